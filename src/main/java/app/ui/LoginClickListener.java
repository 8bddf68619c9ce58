/*
 * Click handler for the Lala login screen. It reads and trims the e-mail and password fields and
 * validates them in order. When every check passes, it disables the login button and starts an
 * e-mail/password sign-in whose result goes to a LoginCompleteListener bound to the same screen.
 * The first failing check sets an error on its field, focuses that field and stops, so each click
 * shows at most one error.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.selteno.pinkazina.Lala;
import com.selteno.pinkazina.R;

public final class LoginClickListener implements View.OnClickListener {
    public final Lala screen;

    @Override
    public final void onClick(View view) {
        Lala screen = this.screen;
        String mEmail = screen.emailField.getText().toString().trim();
        String mPassword = screen.passwordField.getText().toString().trim();
        if (TextUtils.isEmpty(mEmail)) {
            screen.emailField.setError("Email is required");
            screen.emailField.requestFocus();
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(mEmail).matches()) {
            screen.emailField.setError("Email is not valid");
            screen.emailField.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(mPassword)) {
            screen.passwordField.setError("Password is required");
            screen.passwordField.requestFocus();
            return;
        }
        // Blocks further taps so that a second sign-in can't start while this one is running.
        screen.findViewById(R.id.btnLogin).setClickable(false);
        // Sign in with e-mail and password through the auth backend
        FirebaseAuth firebaseAuth = screen.auth;
        // The isEmpty checks above already guarantee that both of these pass.
        Preconditions.checkNotEmpty(mEmail);
        Preconditions.checkNotEmpty(mPassword);
        // Passing the screen as the first argument scopes the callback to that activity's
        // lifecycle.
        firebaseAuth.signInWithEmailAndPassword(mEmail, mPassword).addOnCompleteListener(screen, new LoginCompleteListener(screen));
    }

    public LoginClickListener(Lala screen) {
        this.screen = screen;
    }
}
