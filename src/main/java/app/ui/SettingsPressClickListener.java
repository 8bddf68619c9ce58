/*
 * On click, plays the pokuhg animation on SettingAct's aboutLayout and starts an
 * AboutCountdownTimer with 160L and 40L.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selteno.pinkazina.R;
import com.selteno.pinkazina.SettingAct;

import java.util.Objects;

public final class SettingsPressClickListener implements View.OnClickListener {
    private final SettingAct activity;

    public SettingsPressClickListener(final SettingAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SettingAct uview = this.activity;
        Objects.requireNonNull(uview);
        Animation hide = AnimationUtils.loadAnimation(uview, R.anim.pokuhg);
        uview.aboutLayout.startAnimation(hide);
        // Each click builds and starts a new timer without stopping earlier ones, so quick
        // repeated clicks run several timers at once.
        AboutCountdownTimer pokuhgs = new AboutCountdownTimer(uview, 160L, 40L);
        pokuhgs.start();
    }
}
