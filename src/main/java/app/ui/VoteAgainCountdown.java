/*
 * Scrolls the home list one row past a post after a delay. The caller supplies the int[] counter,
 * so the tick count lives in that shared array rather than in this timer.
 */
package app.ui;

import android.os.CountDownTimer;

import com.selteno.pinkazina.HomeActivity;

/**
 * Counts ticks into the shared counter and, when finished, calls smoothScrollToPosition on the activity's list with
 * position + 1.
 */
public class VoteAgainCountdown extends CountDownTimer {

    public final HomeActivity.PostAdapter.PostHandler holder;
    public final int[] counter;
    public final int position;

    public VoteAgainCountdown(HomeActivity.PostAdapter.PostHandler holder, long millisInFuture, long countDownInterval, int[] counter, int position) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
        this.counter = counter;
        this.position = position;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only counts; nothing in this class reads the value.
        counter[0]++;
    }

    @Override
    public void onFinish() {
        // Uses the activity's list at finish time, so the scroll targets whatever list the
        // activity holds then.
        holder.adapter.activity.recyclerView.smoothScrollToPosition(position + 1);
    }
}
