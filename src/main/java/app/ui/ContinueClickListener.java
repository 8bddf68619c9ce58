/*
 * Handles the continue button on the Retuse screen. It plays a press animation and disables the
 * button against repeat taps. If Firebase Auth has no current user, it signs in anonymously and
 * passes the result, the profile reference and the button to AnonymousSignInListener. Otherwise it
 * opens Mama directly.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.selteno.pinkazina.Mama;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.Retuse;

public final class ContinueClickListener implements View.OnClickListener {
    private final Retuse activity;
    private final Button button;
    private final DatabaseReference profileRef;

    public ContinueClickListener(final Retuse activity, final Button button, final DatabaseReference profileRef) {
        this.activity = activity;
        this.button = button;
        this.profileRef = profileRef;
    }

    @Override
    public final void onClick(final View view) {
        Retuse act = activity;
        button.startAnimation(AnimationUtils.loadAnimation(act, R.anim.pokuhg));
        // The button is disabled before the asynchronous sign-in starts, so a second tap cannot
        // start a second sign-in. In the signed-in branch nothing here enables it again.
        button.setClickable(false);
        String.valueOf(999999999L - System.currentTimeMillis() / 10000L);
        FirebaseAuth auth = act.auth;
        if (auth.getCurrentUser() == null) {
            // no user yet: sign in anonymously first
            auth.signInAnonymously().addOnCompleteListener(act, new AnonymousSignInListener(act, profileRef, button));
        } else {
            act.startActivity(new Intent(act, Mama.class));
        }
    }
}
