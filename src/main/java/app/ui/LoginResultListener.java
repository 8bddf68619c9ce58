/*
 * Handles the completion of a sign-in task. On success, it finishes the Lala activity and starts
 * Mama with NEW_TASK and CLEAR_TASK, so Mama becomes the root of a fresh task and Back cannot
 * return to the login screen. On failure, it shows a short "Authentication Failed." toast and the
 * screen stays open.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selteno.pinkazina.Lala;
import com.selteno.pinkazina.Mama;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public class LoginResultListener implements OnCompleteListener<AuthResult> {
    public final Lala activity;

    public LoginResultListener(Lala activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Sign in success, open the main screen
            FirebaseUser user = activity.auth.getCurrentUser();
            activity.finish();
            Intent loginToMama = new Intent(activity, Mama.class);
            loginToMama.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginToMama.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(loginToMama);
        } else {
            // If sign in fails, display a message to the user.
            Toast.makeText(activity, "Authentication Failed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
