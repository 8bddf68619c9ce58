/*
 * Click handler for a button on the Retuse screen. It plays the pokuhg animation on that button
 * and starts a RetuseButtonCountDownTimer on the activity with the values 160 and 40.
 */
package app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.selteno.pinkazina.R;
import com.selteno.pinkazina.Retuse;

public final class RetuseButtonClickListener implements View.OnClickListener {
    public final Retuse activity;
    public final Button button;

    @Override
    public final void onClick(View it) {
        Retuse activity = this.activity;
        Button button = this.button;
        button.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pokuhg));
        // The timer starts at once, because startAnimation does not wait for the animation to
        // finish.
        new RetuseButtonCountDownTimer(activity, 160L, 40L).start();
    }
    public RetuseButtonClickListener(Retuse activity, Button button) {
        this.activity = activity;
        this.button = button;
    }
}
