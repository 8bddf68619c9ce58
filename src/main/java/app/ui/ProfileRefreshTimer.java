/*
 * Counts down without acting on ticks, and when it finishes it calls openPicDetail on the vote
 * handler's activity with the stored uid and name. Both strings are captured at construction, so
 * later changes to their sources do not affect the call.
 */
package app.ui;

import android.os.CountDownTimer;

import com.selteno.pinkazina.ProfileActivity.VotePostAdapter.VotePostHandler;

public class ProfileRefreshTimer extends CountDownTimer {
    public final int position;
    public final String uid;
    public final String name;
    public final VotePostHandler parent;

    public ProfileRefreshTimer(VotePostHandler parent,
                               long millisInFuture, long countDownInterval,
                               int position, String uid, String name) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
        this.position = position;
        this.uid = uid;
        this.name = name;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        parent.activity.openPicDetail(uid, name);
    }
}
