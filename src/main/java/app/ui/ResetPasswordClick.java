/*
 * Checks the email typed on the reset-password layout. If it passes, it disables the reset button
 * and plays its press animation with a timer. It then asks FirebaseAuth to send a password reset
 * email, and ResetPasswordCompleteListener handles the result on the main thread.
 */
package app.ui;

import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.selteno.pinkazina.Lala;
import com.selteno.pinkazina.R;

/***
 * Reset password click
 */
public final class ResetPasswordClick implements View.OnClickListener {


    public final Lala activity;

    public ResetPasswordClick(Lala activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Because the text is trimmed first, input made only of spaces counts as empty and gets
        // "Email is required".
        String userEmail = activity.resetEmailField.getText().toString().trim();
        if (userEmail.isEmpty()){
            activity.resetEmailField.setError("Email is required");
            activity.resetEmailField.requestFocus();
        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()){
            activity.resetEmailField.setError("Email is not valid");
            activity.resetEmailField.requestFocus();
        }else{
            // Disabling clicks blocks repeat requests while one is pending;
            // ResetFormDialogListener makes the button clickable again.
            activity.signInButton.setClickable(false);
            Animation button_press = AnimationUtils.loadAnimation(activity, R.anim.pokuhg);
            activity.signInButton.startAnimation(button_press);
            new ResetPasswordTimer(activity, 160L, 40L).start();
            Log.d("Zesty","btnRestPsw clicked");
            FirebaseAuth auth=FirebaseAuth.getInstance();
            // userEmail is never empty here, because the empty case was handled above.
            Preconditions.checkNotEmpty(userEmail);
            Preconditions.checkNotEmpty(userEmail);
            Task task = auth.sendPasswordResetEmail(userEmail);
            ResetPasswordCompleteListener onCompleteListener = new ResetPasswordCompleteListener(activity);
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onCompleteListener);
        }
    }
}
