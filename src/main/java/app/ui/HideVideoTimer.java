/*
 * Countdown whose ticks do nothing; when it finishes, it sets the overlay of the VideoActivity
 * reached through owner to GONE, which also frees the overlay's layout space.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.selteno.pinkazina.VideoActivity;

public class HideVideoTimer extends CountDownTimer {
    private final VideoActivity.OverlayCallback owner;

    public HideVideoTimer(final VideoActivity.OverlayCallback owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.owner.videoActivity.overlay.setVisibility(View.GONE);
    }
}
