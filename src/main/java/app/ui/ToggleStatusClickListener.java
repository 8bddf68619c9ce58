/*
 * Flips a button between a "Coming Soon" label at size 12 and "Friends" at size 17, keeping the
 * state in the activity's pendingCount, and plays the pokuhg animation on every click.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.R;

public final class ToggleStatusClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final Button button;

    public ToggleStatusClickListener(final ProfileActivity activity, final Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity activity = this.activity;
        Button button = this.button;

        // A pendingCount of 0 switches to the coming-soon text and a count of 1 restores
        // "Friends". Any other value changes no text, but the button still animates.
        if (activity.pendingCount == 0) {
            button.setText("Coming Soon \ud83d\ude03");
            button.setTextSize(12);
            activity.pendingCount = 1;
        } else if (activity.pendingCount == 1) {
            button.setText("Friends");
            button.setTextSize(17);
            activity.pendingCount = 0;
        }
        Animation pokhAnimation = AnimationUtils.loadAnimation(
                activity, R.anim.pokuhg);
        button.startAnimation(pokhAnimation);
    }
}
