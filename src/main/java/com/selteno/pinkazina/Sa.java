/*
 * Splash screen: shows the asas layout, waits two seconds on a background thread, then opens
 * Firstact when no user is signed in or Mama when one is, and finishes.
 */
package com.selteno.pinkazina;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Sa extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selteno.pinkazina.R.layout.asas);

        // The user is read once here, before the wait, so a sign-in change during the two seconds
        // is not seen.
        final FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        DatabaseReference adHocUserNamesRef = FirebaseDatabase.getInstance().getReference().child("adHocUserNames");


        // Waits two seconds, then opens the next screen.
        Thread splash = new Thread() {
            public void run() {
                // Any exception during the wait or the start, including an interrupt, is
                // swallowed, and then no next screen opens.
                try {
                    sleep(2000);
                    Intent i;
                    if (currentUser == null) {
                        i = new Intent(getBaseContext(), Firstact.class);

                    } else {
                        i = new Intent(getBaseContext(), Mama.class);
                    }
                    startActivity(i);
                    finish();
                } catch (Exception ex) {
                }
            }

        };
        splash.start();
    }

}
