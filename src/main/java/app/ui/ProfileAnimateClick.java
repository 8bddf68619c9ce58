package app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.R;

/**
 * Plays the press animation on the view and starts a short timer.
 */
public final class ProfileAnimateClick implements View.OnClickListener {
    public final ProfileActivity activity;
    public final View view;

    @Override
    public final void onClick(View v) {
        // The animation runs on the stored view, not on the clicked view v.
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pokuhg));
        // Started right after the animation so both run together; 160 and 40 go to
        // SettingsRedirectTimer unchanged.
        new SettingsRedirectTimer(activity, 160L, 40L).start();
    }

    public ProfileAnimateClick(ProfileActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
}
