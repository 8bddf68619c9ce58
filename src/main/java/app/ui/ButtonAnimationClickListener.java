/*
 * Click handler for the Eaea screen. It plays the pokuhg animation on the activity's save button
 * and then starts a ProfileSaveTimer on the same activity with the values 150 and 50.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selteno.pinkazina.Eaea;
import com.selteno.pinkazina.R;

public final class ButtonAnimationClickListener implements View.OnClickListener {
    public final Eaea activity;


    @Override
    public final void onClick(View view) {
        Eaea activity = this.activity;
        Animation myOtherAnim = AnimationUtils.loadAnimation(activity, R.anim.pokuhg);
        activity.saveButton.startAnimation(myOtherAnim);
        // The timer starts right away, because startAnimation returns without waiting for the
        // animation to end.
        new ProfileSaveTimer(activity, 150L, 50L).start();
    }

    public ButtonAnimationClickListener(Eaea a) {
        activity = a;
    }
}
