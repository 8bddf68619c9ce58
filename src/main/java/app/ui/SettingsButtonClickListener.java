/*
 * On click, plays the pokuhg animation on SettingAct's editProfileLayout and at once starts a
 * SettingsCountDownTimer with 160L and 40L. The timer is handed the FirebaseUser captured when the
 * listener was built.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selteno.pinkazina.R;
import com.selteno.pinkazina.SettingAct;

import com.google.firebase.auth.FirebaseUser;

import java.util.Objects;

public final class SettingsButtonClickListener implements View.OnClickListener {
    private final FirebaseUser callback;
    private final SettingAct activity;

    public SettingsButtonClickListener(final SettingAct activity, final FirebaseUser callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        SettingAct uview = this.activity;
        FirebaseUser callback = this.callback;
        Objects.requireNonNull(uview);
        Animation hide = AnimationUtils.loadAnimation(uview, R.anim.pokuhg);
        uview.editProfileLayout.startAnimation(hide);
        // Started as soon as startAnimation returns, so the timer runs alongside the animation
        // rather than after it.
        SettingsCountDownTimer pokuhgs = new SettingsCountDownTimer(uview, 160L, 40L, callback);
        pokuhgs.start();
    }
}
