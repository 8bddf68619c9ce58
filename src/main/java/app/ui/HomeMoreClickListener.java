/*
 * On a tap, copies the saved "lastPos" preference (0 when unset) into the home activity's
 * lastPosition and logs it. It then plays pokuhg on moreButton and starts a VoteCountDownTimer
 * with the arguments 200 and 50.
 */
package app.ui;

import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.R;

public final class HomeMoreClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeMoreClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The copy happens first, so lastPosition already holds the stored value when the timer
        // starts.
        activity.lastPosition = PreferenceManager.getDefaultSharedPreferences(activity).getInt("lastPos", 0);
        Log.i("lifecycle", "btnMore.setOnClickListener position = " + activity.lastPosition);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pokuhg);
        activity.moreButton.startAnimation(animation);
        new VoteCountDownTimer(activity, 200L, 50L).start();
    }
}
