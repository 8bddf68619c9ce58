/*
 * Counts down without acting on ticks, and when it ends it shows a "Reset Password" alert telling
 * the user to check their email. The dialog uses a DayNight MaterialComponents theme wrapped
 * around the Lala activity. OK goes to ResetFormDialogListener, and the negative button goes to
 * EmptyDialogListener.
 */
package app.ui;

import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.selteno.pinkazina.Lala;
import com.selteno.pinkazina.R;

public class ResetPasswordTimer extends CountDownTimer {
    public final Lala activity;

    public ResetPasswordTimer(Lala activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // The dialog is built only when the countdown ends. Title, message and both buttons are
        // set on the builder before builder.show() is called.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(
                activity, R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
        builder.setTitle("Reset Password");
        builder.setMessage("Please check your Email and follow the instructions.");

        ResetFormDialogListener resetListener =
                new ResetFormDialogListener(activity);
        builder.setPositiveButton("OK", resetListener);
        EmptyDialogListener emptyDialogListener =
                new EmptyDialogListener(activity);
        // An empty label leaves the negative button hidden, so OK is the only visible choice.
        builder.setNegativeButton("", emptyDialogListener);
        builder.show();
    }
}
