/*
 * Decides what happens on the home screen when a countdown ends. With no signed-in user it opens
 * Firstact. Otherwise it shows a loaded rewarded ad, or, if an image set is selected, records the
 * vote and reloads the voted list. With a user, no loaded rewarded ad and a null imageSetId,
 * finishing does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.selteno.pinkazina.Firstact;
import com.selteno.pinkazina.HomeActivity;

public class VoteCountDownTimer extends CountDownTimer {

    public final HomeActivity activity;

    public VoteCountDownTimer(HomeActivity activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture,countDownInterval);
        this.activity = activity;
    }

    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {

        if(activity.auth.getCurrentUser() != null) {

            // When rewardedAd.isLoaded() is true, only the rewarded path runs and nothing is written
            // here.
            if (activity.rewardedAd.isLoaded()) {
                Activity mActivity = activity;
                activity.rewardedAd.show(mActivity, new HomeAdLoadCallback(activity));


            } else if (activity.imageSetId != null) {

                // The vote write below happens whether or not an interstitial ad was ready.
                if (activity.interstitialAd != null)
                    activity.interstitialAd.show(activity);


                else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // Stores the string "true", not a boolean, at
                // usersRef/<uid>/ImageSets/<imageSetId>/voted. The progress bar is shown before
                // loadUserVotedList runs.
                activity.usersRef.child(activity.auth.getCurrentUser().getUid()).
                        child("ImageSets").child(activity.imageSetId).child("voted").setValue("true");

                activity.progressBar.setVisibility(View.VISIBLE);
                activity.loadUserVotedList();
            }

        } else {
            Intent intent1 = new Intent(activity, Firstact.class);
            activity.startActivity(intent1);
        }


    }
}
