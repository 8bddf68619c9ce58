package com.selteno.pinkazina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import app.ui.ForgotPasswordClick;
import app.ui.GoogleSignInClick;
import app.ui.LoginClickListener;
import app.ui.LoginResultListener;

/**
 * Login screen: email and password sign-in, Google sign-in, and a reset-password form that
 * ForgotPasswordClick swaps in.
 */
public class Lala extends AppCompatActivity {

    public FirebaseAuth auth;
    public EditText emailField;
    public EditText passwordField;
    public View loginLayout;
    public View resetPasswordLayout;
    // The Google sign-in button until ForgotPasswordClick repoints it at btnResetPsw.
    public View signInButton;
    // Set by ForgotPasswordClick.
    public EditText resetEmailField;
    public GoogleSignInClient googleSignInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lala);

        auth = FirebaseAuth.getInstance();

        emailField = findViewById(R.id.inputEmail);
        passwordField = findViewById(R.id.inputPassword);
        loginLayout = findViewById(R.id.layoutLogin);
        resetPasswordLayout = findViewById(R.id.layoutResetPsw);
        signInButton = findViewById(R.id.btnGoogleSignIn);

        // An id token is asked for, because the Firebase credential is made from it.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("web-client-id")
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, options);

        findViewById(R.id.btnLogin).setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.forgotPassword).setOnClickListener(new ForgotPasswordClick(this));
        signInButton.setOnClickListener(new GoogleSignInClick(this));
    }

    /**
     * Request code 1 is GoogleSignInClick's: the account signs in to Firebase with its id token. A
     * failed account or sign-in reaches LoginResultListener as a failed task.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .continueWithTask(task -> auth.signInWithCredential(
                            GoogleAuthProvider.getCredential(task.getResult().getIdToken(), null)))
                    .addOnCompleteListener(this, new LoginResultListener(this));
        }
    }
}
