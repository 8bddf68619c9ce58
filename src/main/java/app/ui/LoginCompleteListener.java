/*
 * Handles the outcome of a sign-in from the Lala login screen. On success it replaces that screen
 * with Mama in a fresh task. On failure it shows the error and re-enables the login button.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.selteno.pinkazina.Lala;
import com.selteno.pinkazina.Mama;
import com.selteno.pinkazina.R;

public class LoginCompleteListener implements OnCompleteListener<AuthResult> {

    public final Lala activity;

    public LoginCompleteListener(Lala activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Activity activity = this.activity;
            // finish() closes the login screen, and the two flags below also clear the whole task,
            // so Back from Mama does not return to login.
            activity.finish();
            Intent intent = new Intent(activity, Mama.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            // The login button is made clickable again so the user can retry after the error
            // toast.
            activity.findViewById(R.id.btnLogin).setClickable(true);
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
