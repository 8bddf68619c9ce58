/*
 * Plays the pokuhg animation on the settings activity's ctaButton each time the watched view is
 * tapped.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selteno.pinkazina.R;
import com.selteno.pinkazina.SettingAct;

public final class SettingsPanelClickListener implements View.OnClickListener {
    public final SettingAct activity;

    public SettingsPanelClickListener(SettingAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The animation is loaded anew on every click, so each tap starts it from the beginning.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pokuhg);
        activity.ctaButton.startAnimation(animation);
    }
}
