package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selteno.pinkazina.Eaea;
import com.selteno.pinkazina.R;

/**
 * Plays the press animation on the button and starts a short timer.
 */
public final class AnimateButtonClick implements View.OnClickListener {
    /**
     * Set only by the constructor and read on every click.
     */
    public final Eaea activity;

    @Override
    public final void onClick(View v) {
        Eaea activity = this.activity;
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pokuhg);
        // The animation plays on cancelButton, not on the clicked view v.
        activity.cancelButton.startAnimation(animation);
        // ActionTimer gets 150 and 50, which differ from the 160 and 40 the other press timers
        // use.
        new ActionTimer(activity, 150L, 50L).start();
    }

    public AnimateButtonClick(Eaea activity) {
        this.activity = activity;
    }
}
