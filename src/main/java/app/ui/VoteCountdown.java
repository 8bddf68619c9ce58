package app.ui;

import android.os.CountDownTimer;
import android.util.Log;

import com.selteno.pinkazina.HomeActivity;

/**
 * Counts and logs each tick into the shared counter; when finished, calls smoothScrollToPosition on the activity's
 * list with position + 1.
 */
public class VoteCountdown extends CountDownTimer {

    public final HomeActivity.PostAdapter.PostHandler holder;
    public final int[] counter;
    public final int position;

    public VoteCountdown(HomeActivity.PostAdapter.PostHandler holder, long millisInFuture, long countDownInterval, int[] counter, int position) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
        this.counter = counter;
        this.position = position;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // counter is a one-element array, so the creator sees how many ticks ran.
        counter[0]++;
        Log.i("cycliterar", "counter2 " + counter[0]);
    }

    @Override
    public void onFinish() {
        holder.adapter.activity.recyclerView.smoothScrollToPosition(position + 1);
    }
}
