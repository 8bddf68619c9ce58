package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selteno.pinkazina.Lala;

/**
 * Logs the result of the password-reset mail. The user sees ResetPasswordTimer's dialog either way.
 */
public class ResetPasswordCompleteListener implements OnCompleteListener<Void> {

    /**
     * activity is accepted but not kept.
     */
    public ResetPasswordCompleteListener(Lala activity) {
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("Zesty", "sendPasswordResetEmail:success");
        } else {
            Log.e("Zesty", "sendPasswordResetEmail:failure", task.getException());
        }
    }
}
