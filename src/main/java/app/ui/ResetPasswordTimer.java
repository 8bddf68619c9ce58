package app.ui;

import android.os.CountDownTimer;

import androidx.appcompat.app.AlertController;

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
        // set on params before builder.b() is called.
        c.b.g.c_2 themedContext = new c.b.g.c_2(
                activity, R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        c.b.c.g_2.a builder = new c.b.c.g_2.a(themedContext);
        AlertController.AlertParams params = builder.a;
        params.mTitle = "Reset Password";
        params.mMessage = "Please check your Email and follow the instructions.";

        ResetFormDialogListener resetListener =
                new ResetFormDialogListener(activity);
        params.mPositiveButtonText = "OK";
        params.mPositiveButtonListener = resetListener;
        EmptyDialogListener emptyDialogListener =
                new EmptyDialogListener(activity);
        // AlertController hides a button whose label is empty and has no icon, so OK is the only
        // button shown.
        params.mNegativeButtonText = "";
        params.mNegativeButtonListener = emptyDialogListener;
        builder.b();
    }
}
