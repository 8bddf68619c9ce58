/*
 * Moves from the Retuse screen to Lala after a delay the caller chooses; the caller must call
 * start(), and the Retuse screen is not finished here.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.selteno.pinkazina.Lala;
import com.selteno.pinkazina.Retuse;

/**
 * Opens the Lala login screen once the countdown ends; ticks are ignored.
 */
public class RetuseButtonCountDownTimer extends CountDownTimer {

    /**
     * Used both as the Intent's Context and as the activity that launches Lala.
     */
    public final Retuse activity;

    public RetuseButtonCountDownTimer(Retuse activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {}

    @Override
    public void onFinish() {
        // The Intent carries no extras or flags.
        Intent intent = new Intent(activity, Lala.class);
        activity.startActivity(intent);
    }
}
