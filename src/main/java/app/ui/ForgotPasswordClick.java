/*
 * Switches the Lala screen from the login layout to the reset-password layout and wires up the
 * reset button.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.selteno.pinkazina.Lala;
import com.selteno.pinkazina.R;

/***
 * Change the layout to reset password layout.
 */
public final class ForgotPasswordClick implements View.OnClickListener {

    public final Lala activity;

    public ForgotPasswordClick(Lala activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loginLayout.setVisibility(View.GONE);
        activity.resetPasswordLayout.setVisibility(View.VISIBLE);
        Log.d("Zesty","forgotPassword.setOnClickListener");
        Log.d("Zesty", "updateToResetPassword");
        // signInButton and resetEmailField are reassigned before ResetPasswordClick is attached,
        // because that handler reads both from the activity on each click; any later code that
        // uses signInButton then gets the reset button.
        activity.signInButton = activity.findViewById(R.id.btnResetPsw);
        activity.resetEmailField = activity.findViewById(R.id.inputEmailResetPsw);
        activity.signInButton.setOnClickListener(new ResetPasswordClick(activity));
    }
}
