/*
 * A countdown timer whose tick and finish callbacks do nothing, so starting it schedules callbacks
 * with no visible effect.
 */
package app.ui;

import android.os.CountDownTimer;

import com.selteno.pinkazina.OtherProfile;

public class EmptyCountdownTimer extends CountDownTimer {


    public EmptyCountdownTimer(final OtherProfile.ImagePostsAdapter.PostViewHolder item, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(final long millisUntilFinished) {
    }

    @Override
    public void onFinish() {

    }
}
