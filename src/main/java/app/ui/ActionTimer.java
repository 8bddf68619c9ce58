/*
 * Counts down without acting on ticks, and when the full duration has elapsed it calls
 * openNextScreen on the Eaea activity it was built with.
 */
package app.ui;

import android.os.CountDownTimer;

import com.selteno.pinkazina.Eaea;

public class ActionTimer extends CountDownTimer {
    public final Eaea activity;

    public ActionTimer(Eaea activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.openNextScreen();
    }
}
