/*
 * Validates the Sasa registration form and, when every check passes, links an email and password
 * credential to the current Firebase user. The checks run in the order email, name, password,
 * terms. The first failing field gets an error and focus, and the method stops there. An unchecked
 * terms box opens a dialog whose buttons go to SasaDialogEnableListener and
 * SasaDialogResetListener. On success the form is locked and the link result goes to
 * SignUpResultListener with the email and name.
 */
package app.ui;

import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.Sasa;

public final class RegisterClickListener implements View.OnClickListener {
    private final Sasa activity;

    public RegisterClickListener(final Sasa activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        Sasa act = activity;
        // All three inputs are trimmed, so surrounding spaces do not count toward lengths or reach
        // Firebase. For example, " abc1234 " becomes the 7-character "abc1234".
        String email = act.emailInput.getText().toString().trim();
        String fullName = act.nameInput.getText().toString().trim();
        String password = act.passwordInput.getText().toString().trim();

        if (email.isEmpty()) {
            act.emailInput.setError("Email is required");
            act.emailInput.requestFocus();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            act.emailInput.setError("Email is not valid");
            act.emailInput.requestFocus();
            return;
        }

        if (fullName.isEmpty()) {
            act.nameInput.setError("Name is required");
            act.nameInput.requestFocus();
            return;
        }

        // After trimming, the name must be 3 to 32 characters long. "Al" is too short and a
        // 33-character name is too long.
        if (fullName.length() < 3) {
            act.nameInput.setError("Name is too short");
            act.nameInput.requestFocus();
            return;
        }

        if (fullName.length() > 32) {
            act.nameInput.setError("Name is too long");
            act.nameInput.requestFocus();
            return;
        }

        if (password.isEmpty()) {
            act.passwordInput.setError("Password is required");
            act.passwordInput.requestFocus();
            return;
        }

        // Only length is checked. Any 7 or more characters pass, and 6 characters fail.
        if (password.length() < 7) {
            act.passwordInput.setError("Password is weak");
            act.passwordInput.requestFocus();
            return;
        }

        // The terms check comes last, so the dialog appears only once every field is valid.
        if (!act.termsCheckBox.isChecked()) {
            ContextThemeWrapper cw = new ContextThemeWrapper(act,
                    R.style.Theme_MaterialComponents_DayNight_NoActionBar);
            AlertDialog.Builder builder = new AlertDialog.Builder(cw);
            builder.setTitle("User Generated Content");
            builder.setMessage("You must agree to the Terms of Service\n(ToS) to continue.");
            SasaDialogEnableListener enable = new SasaDialogEnableListener(act);
            builder.setPositiveButton("I agree", enable);
            SasaDialogResetListener easy = new SasaDialogResetListener(act);
            builder.setNegativeButton("Go back", easy);
            builder.show();
            return;
        }

        // execution
        act.termsCheckBox.setClickable(false);
        act.userAgreementText.setClickable(false);
        act.registerProgress.setVisibility(View.VISIBLE);
        act.findViewById(R.id.btnRegister).setEnabled(false);

        final AuthCredential credentialOfAuthCredential = EmailAuthProvider.getCredential(email, password);


        Log.i("nameA", "credential " + credentialOfAuthCredential);

        // link the email credential to the current (anonymous) user
        FirebaseUser firebaseUserA = act.auth.getCurrentUser();
        Task<AuthResult> signUpResult = firebaseUserA.linkWithCredential(credentialOfAuthCredential);

        signUpResult.addOnCompleteListener(act, new SignUpResultListener(act, email, fullName));
    }

}
