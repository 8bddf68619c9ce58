package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.selteno.pinkazina.ProfileActivity;
import com.selteno.pinkazina.R;

/**
 * Plays the press animation, then hands the follow-up to ProfileRefreshTimer, which runs for 150 ms
 * with 50 ms ticks.
 */
public final class ProfileVoteClickListener implements View.OnClickListener {
    public final ProfileActivity.VotePostAdapter.VotePostHandler holder;
    public final RecyclerView.ViewHolder viewHolder;
    public final int position;
    public final String imageId;
    public final String userId;
    public ProfileVoteClickListener(ProfileActivity.VotePostAdapter.VotePostHandler holder, RecyclerView.ViewHolder viewHolder, int position, String imageId, String userId) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
        this.imageId = imageId;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(holder.adapter.activity, R.anim.pokuhg);
        // The animation runs on viewHolder.itemView, not on the clicked view v.
        viewHolder.itemView.startAnimation(animation);
        new ProfileRefreshTimer(holder, 150L, 50L, position, imageId, userId).start();
    }
}
