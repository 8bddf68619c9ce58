/*
 * Handles the settings screen's "Rate us" press: it plays the pokuhg press animation on
 * rateUsLayout, and SettingsButtonTimer opens the store page 160 ms later.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selteno.pinkazina.R;
import com.selteno.pinkazina.SettingAct;

public final class RateUsClickListener implements View.OnClickListener {
    public final SettingAct activity;

    public RateUsClickListener(SettingAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pokuhg);
        // Nothing blocks repeated presses, so two clicks within 160 ms start two timers and open
        // the store page twice.
        activity.rateUsLayout.startAnimation(animation);
        // The timer starts together with the press animation rather than after it finishes.
        new SettingsButtonTimer(activity, 160L, 40L).start();
    }
}
