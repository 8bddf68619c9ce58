/*
 * Shows a button after a delay, the same way ButtonFadeInTimer does: on finish the button becomes
 * visible and plays the rxerxtvtyv animation. PickLisaListener starts one with a 1000 ms total
 * after a pick.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.selteno.pinkazina.Firstact;
import com.selteno.pinkazina.R;

public class ButtonRevealTimer extends CountDownTimer {
    private final Firstact activity;
    private final Button button;

    public ButtonRevealTimer(final Firstact activity, final long millisInFuture, final long countDownInterval, final Button next) {
        super(millisInFuture, countDownInterval);
        this.activity = (activity);
        this.button = next;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The view must be made visible first, because an animation on an invisible button would
        // not be seen.
        button.setVisibility(View.VISIBLE);
        Animation rxerxtvtyv = AnimationUtils.loadAnimation(activity, R.anim.rxerxtvtyv);
        button.startAnimation(rxerxtvtyv);
    }
}
