package app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.R;

import com.google.firebase.auth.FirebaseUser;

/**
 * Plays the press animation on the button and starts a short timer.
 */
public final class ProfileStartClick implements View.OnClickListener {
    public final ProfileActivity activity;
    public final Button button;
    public final FirebaseUser dataRef;

    @Override
    public final void onClick(View v) {
        // Only the button animates, not the clicked view v.
        button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pokuhg));
        // dataRef is passed on to EditProfileRedirectTimer along with 160 and 40, the same values
        // ProfileAnimateClick uses.
        new EditProfileRedirectTimer(activity, 160L, 40L, dataRef).start();
    }

    public ProfileStartClick(ProfileActivity activity, Button button, FirebaseUser dataRef) {
        this.activity = activity;
        this.button = button;
        this.dataRef = dataRef;
    }
}
