/*
 * Countdown that ignores ticks and, when the time runs out, starts ProfileActivity from the
 * PicDetail it holds.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.selteno.pinkazina.PicDetail;
import com.selteno.pinkazina.ProfileActivity;

public class ProfileRedirectTimer extends CountDownTimer {
    private final PicDetail activity;

    public ProfileRedirectTimer(final PicDetail activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent(activity, ProfileActivity.class);
        // Every redirect sends the same "origin" value, "from_RegisterActivity", even though this
        // timer is only ever given a PicDetail.
        intent.putExtra("origin", "from_RegisterActivity");
        activity.startActivity(intent);
    }
}
