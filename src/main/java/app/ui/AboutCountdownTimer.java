/*
 * Opens the AboutAct screen from a SettingAct once the countdown ends. Ticks are ignored, so only
 * the total duration passed in matters and the interval has no visible effect.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.selteno.pinkazina.AboutAct;
import com.selteno.pinkazina.SettingAct;

public class AboutCountdownTimer extends CountDownTimer {
    private final SettingAct activity;

    public AboutCountdownTimer(final SettingAct activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The settings activity is the Intent's context, so the new screen opens on top of it.
        Intent intent = new Intent(activity, AboutAct.class);
        activity.startActivity(intent);
    }
}
