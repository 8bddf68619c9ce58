/*
 * Signup form screen. onCreate binds the name, email and password fields, the agreement text, the
 * progress bar and the terms checkbox to public fields. It then starts a single read of the
 * signed-in user's Users/<uid>/myProfile node, handed to ProfileDataListener with this activity.
 * The register button's RegisterClickListener is also given this activity, so both listeners
 * receive the same instance and its public fields.
 */
package com.selteno.pinkazina;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import app.ui.ProfileDataListener;
import app.ui.RegisterClickListener;

public class Sasa extends AppCompatActivity {


    public FirebaseAuth auth;
    public DatabaseReference usersRef;
    public EditText nameInput;
    public EditText emailInput;
    public EditText passwordInput;
    public TextView userAgreementText;
    public ProgressBar registerProgress;
    public CheckBox termsCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(com.selteno.pinkazina.R.layout.signuping);

        auth = FirebaseAuth.getInstance();
        // Root of all users; the single read below goes to the current user's child of it.
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
        // This requires a signed-in user, because auth.getCurrentUser() is dereferenced without a null check.
        String myuserID = auth.getCurrentUser().getUid();

        ImageView imageProfile = findViewById(R.id.imageProfile);
        ImageView imageBannerAdd = findViewById(R.id.imageBannerAdd);
        ImageView imageBanner = findViewById(R.id.banner_profile);
        nameInput = findViewById(R.id.inputName);
        emailInput = findViewById(R.id.inputEmail);
        passwordInput = findViewById(R.id.inputPassword);
        userAgreementText = findViewById(R.id.useragreement);
        RadioButton maleRadioButton = findViewById(R.id.rbMale);
        RadioButton femaleRadioButton = findViewById(R.id.rbFemale);
        registerProgress = (ProgressBar) findViewById(R.id.barRegister);
        termsCheckBox = findViewById(R.id.checkBox);


         // Makes the links inside the agreement text respond to taps.
         userAgreementText.setMovementMethod(LinkMovementMethod.getInstance());


        Log.i("nameA", "nameeee");





        // One-time read, so later changes to myProfile are not delivered to this listener.
        usersRef.child(myuserID).child("myProfile").addListenerForSingleValueEvent(new ProfileDataListener(this));

        findViewById(R.id.btnRegister).setOnClickListener(new RegisterClickListener(this));

    }

}
