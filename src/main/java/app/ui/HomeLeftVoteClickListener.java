/*
 * Records a vote for the left image of a home-feed post and shows the result at once. When the
 * votes object is clickable, a click stores "No" under "isClickable", reveals and animates the
 * result bars, percentages and thumbs, disables both vote areas, and writes the vote to the
 * database. The percentages come from the imageSet counts plus this vote, so the display does not
 * wait for the server. A VoteAgainCountdown is started last with the row position and a
 * one-element counter.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ServerValue;
import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.HomeActivity.PostAdapter.PostHandler;
import com.selteno.pinkazina.HomeActivity.PostAdapter.PostViewHolder;
import com.selteno.pinkazina.ImagePost;
import com.selteno.pinkazina.ImgPp;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.VotedImagePost;

public final class HomeLeftVoteClickListener implements View.OnClickListener {
    public final PostHandler parent;
    public final ImagePost votes;
    public final RecyclerView.ViewHolder holder;
    public final ImagePost imageSet;
    public final String postId;
    public final String userId;
    public final int position;

    public HomeLeftVoteClickListener(PostHandler parent, ImagePost votes, RecyclerView.ViewHolder holder, ImagePost imageSet,
                              String postId, String userId, int position) {
        this.parent = parent;
        this.votes = votes;
        this.holder = holder;
        this.imageSet = imageSet;
        this.postId = postId;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        PostHandler parent = this.parent;
        ImagePost votes = this.votes;
        RecyclerView.ViewHolder holder = this.holder;
        ImagePost imageSet = this.imageSet;
        String postId = this.postId;
        String userId = this.userId;
        int position = this.position;


        // When isMclickable() is false, the click does nothing at all.
        if (votes.isMclickable()) {
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(parent.activity).edit();
            // The flag is saved as the string "No", and apply() writes it asynchronously.
            editor.putString("isClickable", "No");
            editor.apply();
            PostViewHolder vHolder = (PostViewHolder) holder;
            // reveal the results after a vote for the left option
            vHolder.leftBar.setVisibility(View.VISIBLE);
            vHolder.rightBar.setVisibility(View.VISIBLE);
            vHolder.layoutLeft1.setVisibility(View.VISIBLE);
            vHolder.layoutRight1.setVisibility(View.VISIBLE);
            vHolder.leftPercentText.setVisibility(View.VISIBLE);
            vHolder.rightPercentText.setVisibility(View.VISIBLE);
            vHolder.thumbLeft.setVisibility(View.VISIBLE);
            vHolder.thumbRight.setVisibility(View.INVISIBLE);
            vHolder.thumbLeftLayout.setVisibility(View.VISIBLE);
            vHolder.thumbRightLayout.setVisibility(View.INVISIBLE);
            float leftOption;
            float rightOption;
            // Both shares count this vote on the left. With 4 left and 6 right out of 10 total,
            // left is 5/11*100 = 45.45 and right is 6/11*100 = 54.54.
            leftOption = (imageSet.getVotesLeft() + 1.0F)
                    / (imageSet.getTotalVotes() + 1.0F) * 100.0F;
            rightOption = imageSet.getVotesRight()
                    / (imageSet.getTotalVotes() + 1.0F) * 100.0F;
            // Truncation can lose a point. Here 45 + 54 = 99 is below 100, so left becomes 46.45
            // and shows as 46, and the two labels add up to 100.
            if ((int) (leftOption) + (int) (rightOption) < 100) {
                int err = 1;
                leftOption += err;
            }
            RelativeLayout activeLayout;
            // The larger share's thumb layout gets rounded_bar_right, with left winning a tie, and
            // the other layout gets rounded_bar_left. In the example, the right layout gets
            // rounded_bar_right.
            if (leftOption >= rightOption) {
                vHolder.thumbLeftLayout.setBackgroundResource(R.drawable.rounded_bar_right);
                activeLayout = vHolder.thumbRightLayout;
            } else {
                vHolder.thumbRightLayout.setBackgroundResource(R.drawable.rounded_bar_right);
                activeLayout = vHolder.thumbLeftLayout;
            }
            activeLayout.setBackgroundResource(R.drawable.rounded_bar_left);

            //progressbar animation
            ProgressBarAnimation anim = new ProgressBarAnimation(
                    vHolder.leftBar, 0, leftOption);
            // Each bar animates from 0 to its percentage over 150 ms, and ProgressBarAnimation
            // truncates the value on each frame.
            anim.setDuration(150);
            ProgressBarAnimation anim2 = new ProgressBarAnimation(
                    vHolder.rightBar, 0, rightOption);
            anim2.setDuration(150);
            vHolder.leftBar.startAnimation(anim);
            vHolder.rightBar.startAnimation(anim2);

            Animation tumb1Animation = AnimationUtils.loadAnimation(
                    parent.activity, R.anim.xzwezx
            );
            vHolder.thumbLeftLayout.startAnimation(tumb1Animation);

            Animation pktAnimation = AnimationUtils.loadAnimation(
                    parent.activity, R.anim.pojiy
            );
            vHolder.leftPercentText.startAnimation(pktAnimation);

            vHolder.leftPercentText.setText(
                    String.valueOf((int) leftOption) + "%"
            );
            vHolder.rightPercentText.setText(
                    String.valueOf((int) rightOption) + "%"
            );

            // Both clickability and the listeners are removed, so no further tap on either side
            // can vote again on this row.
            vHolder.layoutLeft.setClickable(false);
            vHolder.layoutLeft.setOnClickListener(null);
            vHolder.layoutRight.setClickable(false);
            vHolder.layoutRight.setOnClickListener(null);
            vHolder.thumbUpButton.setBackgroundResource(R.drawable.vote_again_true);

            // The shown count includes this vote before the server increments arrive, so 10 stored
            // votes show "11 votes".
            vHolder.voteCountText.setText(
                    String.valueOf((int) imageSet.getTotalVotes() + 1) + " votes"
            );

            // The adapter's inverted time key becomes the child key of the user's ImagePosts
            // entry. CommentWriteListener receives the completion of that write.
            String timeStr = HomeActivity.PostAdapter.invertedTimeKey(parent.adapter);
            ImgPp imagePost = new ImgPp(
                    parent.activity.imageSetId, postId, "left");
            parent.activity.usersRef
                    .child(userId).child("ImagePosts").child(timeStr)
                    .setValue(imagePost).addOnCompleteListener(new CommentWriteListener(parent, userId, postId));
            // A copy of the post after this vote, with "left" as the choice and the left and total
            // counts raised by one, is stored under votedImageSets for this image set and post.
            VotedImagePost newPoll = new VotedImagePost(
                    imageSet.getQuestion(),
                    imageSet.getLink(),
                    "left",
                    imageSet.getTotalVotes() + 1.0F,
                    imageSet.getVotesLeft() + 1.0F,
                    imageSet.getVotesRight(),
                    false
            );
            parent.activity.usersRef.child(userId).child("votedImageSets").child(parent.activity.imageSetId)
                    .child(postId).setValue(newPoll);
            // ServerValue.increment adds on the server, so concurrent votes from other users are
            // not overwritten the way a read-then-write would overwrite them.
            parent.activity.usersRef.child(userId).child("votes").setValue(ServerValue.increment(1L));
            // The counts are raised in two places, the adapter's dataRef and the image set's
            // ImagePosts. Each write is sent separately, with no shared transaction.
            parent.adapter.dataRef.child(postId).child("totalVotes").setValue(ServerValue.increment(1L));
            parent.adapter.dataRef.child(postId).child("votesLeft").setValue(ServerValue.increment(1L));

            parent.activity.imageSetsRef.child(parent.activity.imageSetId)
                    .child("ImagePosts").child(postId).child("totalVotes").setValue(ServerValue.increment(1L));
            parent.activity.imageSetsRef.child(parent.activity.imageSetId)
                    .child("ImagePosts").child(postId).child("votesLeft").setValue(ServerValue.increment(1L));
            // The counter is passed as a one-element array, so whatever holds it can change
            // count[0] in place.
            final int[] count = {0};
            VoteAgainCountdown voteAgainCountdown =
                    new VoteAgainCountdown(parent,
                            1400, 100, count,
                            position);
            voteAgainCountdown.start();
        }
    }
}
