/*
 * Starts entry into the app from Firstact's lets_begin button. It plays the ppmlpokuh animation on
 * the given button and makes lets_begin unclickable. Then it either signs in anonymously or, when
 * a user already exists, opens Mama.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;
import com.selteno.pinkazina.Firstact;
import com.selteno.pinkazina.Mama;
import com.selteno.pinkazina.R;

public final class SignInClickListener implements View.OnClickListener {
    private final Firstact activity;
    private final Button button;

    public SignInClickListener(final Firstact activity, final Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        Firstact firstact = this.activity;
        Button sletsButt = this.button;
        Animation hiddenAnimation = AnimationUtils.loadAnimation(firstact, R.anim.ppmlpokuh);
        sletsButt.startAnimation(hiddenAnimation);

        // Blocks repeat taps while sign-in runs. Only AnonSignInListener's failure branch makes
        // the button clickable again, so after a success or a direct Mama launch it stays off.
        firstact.findViewById(R.id.lets_begin).setClickable(false);

        // the computed value is not used
        long currentTime = System.currentTimeMillis();
        long maxLongTime = 999999999L;
        long timestamp = (maxLongTime - currentTime / 10000L);
        String reversedTimestamp = String.valueOf(timestamp);

        FirebaseAuth auth = firstact.auth;
        // When auth.getCurrentUser() is null, the result goes to AnonSignInListener. Otherwise Mama opens
        // directly.
        if (auth.getCurrentUser() == null) {
            // Passing firstact ties the listener to that activity, so the Tasks API removes it
            // when the activity stops.
            auth.signInAnonymously().addOnCompleteListener(firstact, new AnonSignInListener(firstact));
        } else {
            firstact.startActivity((new Intent(firstact, Mama.class)));
        }

    }
}
