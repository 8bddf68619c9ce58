/*
 * Counts down without acting on ticks, and when it finishes it asks the handler's activity to open
 * the picture detail for the activity's imageSetId and the stored key.
 */
package app.ui;

import android.os.CountDownTimer;

import com.selteno.pinkazina.HomeActivity.PostAdapter.PostHandler;

public class HomeRefreshTimer extends CountDownTimer {
    public final int position;
    public final PostHandler handler;
    public final String key;

    public HomeRefreshTimer(PostHandler handler, long millisInFuture, long countDownInterval,
            int position, String key) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
        this.position = position;
        this.key = key;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // imageSetId is read when the countdown finishes, not at construction, so a change made
        // during the countdown is the value used.
        handler.activity.openPicDetail(handler.activity.imageSetId, key);
    }
}
