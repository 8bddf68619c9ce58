/*
 * Plays the pokuhg animation on the settings screen's logout layout and immediately starts a
 * LogoutCountdownTimer.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selteno.pinkazina.R;
import com.selteno.pinkazina.SettingAct;

public final class SettingAnimClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view) {

        Animation logoutAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.pokuhg);
        // The timer runs 160 ms with a 40 ms interval, so it finishes about 0.16 s after the click
        // whether or not the animation has ended.
        this.activity.logoutLayout.startAnimation(logoutAnimation);
        (new LogoutCountdownTimer(this.activity, 160L, 40L)).start();

    }

    public final SettingAct activity;

    public SettingAnimClickListener(SettingAct activity) {
        this.activity = activity;
    }
}
