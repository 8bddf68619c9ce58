/*
 * Returns the Lala screen from the reset-password layout to the login layout when the dialog
 * button is pressed.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.selteno.pinkazina.Lala;

/**
 * Switches from the reset-password layout back to the login layout.
 */
public class ResetFormDialogListener implements DialogInterface.OnClickListener {

    public final Lala activity;

    public ResetFormDialogListener(Lala activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loginLayout.setVisibility(View.VISIBLE);
        activity.resetPasswordLayout.setVisibility(View.GONE);
        // After ForgotPasswordClick has run, signInButton refers to the reset button, so this
        // undoes the setClickable(false) from ResetPasswordClick.
        activity.signInButton.setClickable(true);
    }
}
