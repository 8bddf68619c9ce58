/*
 * Handles a vote for the right image of a home post, but only while the post is clickable. It
 * reveals the result bars with this vote already counted and disables both vote areas. It then
 * writes the vote to the user's history and voted-set records, and atomically increments the
 * user's, post's and set's counters. VoteCommentListener adds a comment entry once the history
 * write succeeds, and a VoteCountdown scrolls the list one row past this post after 1.4 seconds.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.ImagePost;
import com.selteno.pinkazina.ImgPp;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.VotedImagePost;

import com.google.firebase.database.ServerValue;

public final class HomeRightVoteClickListener implements View.OnClickListener {
    public final HomeActivity.PostAdapter.PostHandler holder;
    public final ImagePost votes;
    public final RecyclerView.ViewHolder viewHolder;
    public final ImagePost imageSet;
    public final String imageId;
    public final String userId;
    public final int position;
    public HomeRightVoteClickListener(HomeActivity.PostAdapter.PostHandler holder, ImagePost votes, RecyclerView.ViewHolder viewHolder, ImagePost imageSet, String imageId, String userId, int position) {
        this.holder = holder;
        this.votes = votes;
        this.viewHolder = viewHolder;
        this.imageSet = imageSet;
        this.imageId = imageId;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // isMclickable gates the whole handler; when it is false a click does nothing.
        if (votes.isMclickable()) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(holder.adapter.activity).edit();
            editor.putString("isClickable", "No");
            editor.apply();
            HomeActivity.PostAdapter.PostViewHolder postHolder = (HomeActivity.PostAdapter.PostViewHolder) viewHolder;
            postHolder.leftBar.setVisibility(View.VISIBLE);
            postHolder.rightBar.setVisibility(View.VISIBLE);
            postHolder.layoutLeft1.setVisibility(View.VISIBLE);
            postHolder.layoutRight1.setVisibility(View.VISIBLE);
            postHolder.leftPercentText.setVisibility(View.VISIBLE);
            postHolder.rightPercentText.setVisibility(View.VISIBLE);
            postHolder.thumbLeft.setVisibility(View.INVISIBLE);
            postHolder.thumbRight.setVisibility(View.VISIBLE);
            postHolder.thumbLeftLayout.setVisibility(View.INVISIBLE);
            postHolder.thumbRightLayout.setVisibility(View.VISIBLE);
            // Both shares count this vote: the total grows by one and only the right count gains
            // it. Example: left 3, right 1, total 4 gives 3/5 = 60% and 2/5 = 40%.
            float leftPercent = imageSet.getVotesLeft() / (imageSet.getTotalVotes() + 1.0F) * 100.0F;
            float rightPercent = (imageSet.getVotesRight() + 1.0F) / (imageSet.getTotalVotes() + 1.0F) * 100.0F;
            // Truncated once here; the right share shown is never adjusted, only the left one
            // below.
            int rightPercentInt = (int) rightPercent;
            // keep the two truncated shares adding up to 100
            if ((int) leftPercent + rightPercentInt < 100) {
                // Example: left 1, right 1, total 2 gives 33.3 and 66.7, which truncate to 33 + 66
                // = 99, so left becomes 34.3 and the texts show 34% and 66%.
                leftPercent += 1.0F;
            }
            RelativeLayout layout;
            // Compares the adjusted left value. On a tie or a right lead, the left thumb layout
            // gets the left bar shape and the right one the right shape; otherwise the two shapes
            // swap.
            if (leftPercent <= rightPercent) {
                postHolder.thumbLeftLayout.setBackgroundResource(R.drawable.rounded_bar_left);
                layout = postHolder.thumbRightLayout;
            } else {
                postHolder.thumbRightLayout.setBackgroundResource(R.drawable.rounded_bar_left);
                layout = postHolder.thumbLeftLayout;
            }
            layout.setBackgroundResource(R.drawable.rounded_bar_right);
            Animation animation = new ProgressBarAnimation(postHolder.leftBar, 0.0F, leftPercent);
            animation.setDuration(300L);
            Animation animation1 = new ProgressBarAnimation(postHolder.rightBar, 0.0F, rightPercent);
            animation1.setDuration(200L);
            postHolder.leftBar.startAnimation(animation);
            postHolder.rightBar.startAnimation(animation1);
            Animation animation2 = AnimationUtils.loadAnimation(holder.adapter.activity, R.anim.xzwezx);
            postHolder.thumbRightLayout.startAnimation(animation2);
            Animation animation3 = AnimationUtils.loadAnimation(holder.adapter.activity, R.anim.pojiy);
            postHolder.rightPercentText.startAnimation(animation3);
            postHolder.leftPercentText.setText(String.valueOf((int) leftPercent) + "%");
            postHolder.rightPercentText.setText(String.valueOf(rightPercentInt) + "%");
            // Both vote areas lose their click listeners, so this row cannot be voted on again.
            postHolder.layoutLeft.setClickable(false);
            postHolder.layoutLeft.setOnClickListener(null);
            postHolder.layoutRight.setClickable(false);
            postHolder.layoutRight.setOnClickListener(null);
            postHolder.thumbUpButton.setBackgroundResource(R.drawable.vote_again_true);
            // The shown count is the stored total, cast to int, plus this vote.
            postHolder.voteCountText.setText(String.valueOf((int) imageSet.getTotalVotes() + 1) + " votes");
            String voterId = HomeActivity.PostAdapter.invertedTimeKey(holder.adapter);
            ImgPp imgPp = new ImgPp(holder.adapter.activity.imageSetId, imageId, "right");
            // VoteCommentListener writes its comment entry only after this history write completes
            // successfully.
            holder.adapter.activity.usersRef.child(userId).child("ImagePosts").child(voterId).setValue(imgPp).addOnCompleteListener(new VoteCommentListener(holder, userId, imageId));
            // Records the post's totals as computed locally: total and right count each plus one,
            // left count unchanged.
            VotedImagePost post = new VotedImagePost(imageSet.getQuestion(), imageSet.getLink(), "right", imageSet.getTotalVotes() + 1.0F,
                    imageSet.getVotesLeft(), imageSet.getVotesRight() + 1.0F, false);
            holder.adapter.activity.usersRef.child(userId).child("votedImageSets").child(holder.adapter.activity.imageSetId).child(imageId).setValue(post);
            // The same ServerValue.increment(1L) value goes to the user's votes, the post's two counters and the
            // set's two counters.
            holder.adapter.activity.usersRef.child(userId).child("votes").setValue(ServerValue.increment(1L));
            // ServerValue.increment adds on the server, so votes made at the same time by other
            // clients are kept, which writing the locally computed totals would not ensure.
            holder.adapter.dataRef.child(imageId).child("totalVotes").setValue(ServerValue.increment(1L));
            holder.adapter.dataRef.child(imageId).child("votesRight").setValue(ServerValue.increment(1L));
            HomeActivity activity = holder.adapter.activity;
            activity.imageSetsRef.child(activity.imageSetId).child("ImagePosts").child(imageId).child("totalVotes").setValue(ServerValue.increment(1L));
            HomeActivity activity1 = holder.adapter.activity;
            activity1.imageSetsRef.child(activity1.imageSetId).child("ImagePosts").child(imageId).child("votesRight").setValue(ServerValue.increment(1L));
            // A one-element array gives VoteCountdown a mutable count that it increments on each
            // tick.
            int[] counter = {0};
            // Runs 1400 ms with 100 ms ticks; onFinish scrolls to position + 1, the next row.
            new VoteCountdown(holder, 1400L, 100L, counter, position).start();
        }
    }
}
