/*
 * Records a vote for the left image when the left side of the detail screen is tapped. It acts
 * only while the shared "isClickable" preference is "Yes", which VoteViewBinder sets when the
 * loaded post's mclickable flag is true. It flips that flag to "No" and shows both result bars
 * with the new vote already counted. When a post id is known, it also stores the vote and raises
 * the set's counters in two database trees.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.database.ServerValue;
import com.selteno.pinkazina.ImagePost;
import com.selteno.pinkazina.ImgPp;
import com.selteno.pinkazina.PicDetail;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.VerticalProgressBar;
import com.selteno.pinkazina.VotedImagePost;

public final class VoteResultClickListener implements View.OnClickListener {
    public final VoteViewBinder detailBinder;
    public final SharedPreferences prefs;
    public final ImageView thumbUpView;
    public final VerticalProgressBar leftBar;
    public final VerticalProgressBar rightBar;
    public final RelativeLayout leftBarLayout;
    public final RelativeLayout rightBarLayout;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final TextView leftPercent;
    public final TextView rightPercent;
    public final ImageView leftThumb;
    public final ImageView rightThumb;
    public final RelativeLayout leftThumbFrame;
    public final RelativeLayout rightThumbFrame;
    /**
     * The loaded post's counts are only read here; one is added locally, and the model itself is
     * left unchanged.
     */
    public final ImagePost voteModel;
    public final TextView voteCountView;
    /**
     * May be null; then the vote is only shown and nothing is written.
     */
    public final String postId;
    public final String imageSetId;
    public final String userId;

    public VoteResultClickListener(VoteViewBinder detailBinder, SharedPreferences prefs, ImageView thumbUpView, VerticalProgressBar leftBar, VerticalProgressBar rightBar, RelativeLayout leftBarLayout, RelativeLayout rightBarLayout, RelativeLayout leftLayout, RelativeLayout rightLayout, TextView leftPercent, TextView rightPercent, ImageView leftThumb, ImageView rightThumb, RelativeLayout leftThumbFrame, RelativeLayout rightThumbFrame, ImagePost voteModel, TextView voteCountView, String postId, String imageSetId, String userId) {
        this.detailBinder =  detailBinder;
        this.prefs =  prefs;
        this.thumbUpView =  thumbUpView;
        this.leftBar =  leftBar;
        this.rightBar =  rightBar;
        this.leftBarLayout =  leftBarLayout;
        this.rightBarLayout =  rightBarLayout;
        this.leftLayout =  leftLayout;
        this.rightLayout =  rightLayout;
        this.leftPercent =  leftPercent;
        this.rightPercent =  rightPercent;
        this.leftThumb =  leftThumb;
        this.rightThumb =  rightThumb;
        this.leftThumbFrame =  leftThumbFrame;
        this.rightThumbFrame =  rightThumbFrame;
        this.voteModel =  voteModel;
        this.voteCountView =  voteCountView;
        this.postId =  postId;
        this.imageSetId =  imageSetId;
        this.userId =  userId;
    }

    @Override
    public final void onClick(View v) {
        // check button state
        if (prefs.getString("isClickable","nothing").equals("Yes")){
            // if yes show left vote view
            // change button state and make vote button clickable
            thumbUpView.setBackgroundResource(R.drawable.vote_again_true);
            // Enabling the change-vote button lets the user switch sides after this vote.
            detailBinder.activity.thumbChangeVote.setEnabled(true);
            // The top bar and image mark the left side as chosen; the bottom ones stay hidden.
            detailBinder.activity.topBar.setVisibility(View.VISIBLE);
            detailBinder.activity.bottomBar.setVisibility(View.INVISIBLE);
            detailBinder.activity.topImage.setVisibility(View.VISIBLE);
            detailBinder.activity.bottomImage.setVisibility(View.INVISIBLE);
            {
                // The flag is cleared before any writes, so a second tap does nothing until
                // something sets it back to "Yes", as VoteViewBinder does for a clickable post.
                final SharedPreferences.Editor editorr = prefs.edit();
                editorr.putString("isClickable","No" );
                editorr.apply();
            }

            leftBar.setVisibility(View.VISIBLE);
            rightBar.setVisibility(View.VISIBLE);
            leftBarLayout.setVisibility(View.VISIBLE);
            rightBarLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            leftPercent.setVisibility(View.VISIBLE);
            rightPercent.setVisibility(View.VISIBLE);

            // Only the left thumb and its frame show, marking the user's pick.
            leftThumb.setVisibility(View.VISIBLE);
            rightThumb.setVisibility(View.INVISIBLE);
            leftThumbFrame.setVisibility(View.VISIBLE);
            rightThumbFrame.setVisibility(View.INVISIBLE);

            // show voted state
            float percentFake1 = (float) (voteModel.getVotesLeft() + 1) / (voteModel.getTotalVotes() + 1) * 100;
            // Both shares divide by the total plus one, and only the left count also gains the new
            // vote, so the pair sums to about 100.
            float percentFake2 = (float) (voteModel.getVotesRight()) / (voteModel.getTotalVotes() + 1) * 100;


            int percentFakeS1 = (int) percentFake1;
            int percentFakeS2 = (int) percentFake2;

            // Truncation can lose a point, which goes to the left. For example, 1 left, 1 right
            // and 2 total give 66.67 and 33.33, which truncate to 66 and 33. The left then becomes
            // 67 for its label and 67.67 for its bar.
            if (percentFakeS1 + percentFakeS2 < 100) {
                percentFakeS1 = percentFakeS1 + 1;
                percentFake1 = percentFake1 + 1;
            }

            // The larger share, or the left share on a tie, gets rounded_bar_right, and the other
            // frame gets rounded_bar_left.
            if (percentFake1 >= percentFake2) {
                leftThumbFrame.setBackgroundResource(R.drawable.rounded_bar_right);
                rightThumbFrame.setBackgroundResource(R.drawable.rounded_bar_left);
            } else {
                rightThumbFrame.setBackgroundResource(R.drawable.rounded_bar_right);
                leftThumbFrame.setBackgroundResource(R.drawable.rounded_bar_left);
            }

            // Each bar gets a ProgressBarAnimation from 0 to its unrounded share over 150 ms.
            ProgressBarAnimation anim11 = new ProgressBarAnimation(leftBar, 0, percentFake1);
            anim11.setDuration(150);
            ProgressBarAnimation anim111 = new ProgressBarAnimation(rightBar, 0, percentFake2);
            anim111.setDuration(150);
            leftBar.startAnimation(anim11);
            rightBar.startAnimation(anim111);

            // Loaded from the application context, xzwezx and pojiy play only on the left frame
            // and the left percent.
            Animation left1Anim = AnimationUtils.loadAnimation(detailBinder.activity.getApplicationContext(), R.anim.xzwezx);
            leftThumbFrame.startAnimation(left1Anim);
            Animation left2Anim = AnimationUtils.loadAnimation(detailBinder.activity.getApplicationContext(), R.anim.pojiy);
            leftPercent.startAnimation(left2Anim);

            // Labels use the truncated integers, which the step above lifts to 100 when truncation
            // drops a point.
            leftPercent.setText(String.valueOf(percentFakeS1) + "%");
            rightPercent.setText(String.valueOf(percentFakeS2) + "%");

            // The cast applies to the stored total before 1 is added, so the text counts this
            // vote.
            voteCountView.setText(String.valueOf((int) voteModel.getTotalVotes() + 1) + " votes");

            if (postId != null) {

                // The key comes from PicDetail.reversedTimestamp and names the new entry under the
                // user's ImagePosts.
                String key = PicDetail.reversedTimestamp(detailBinder.activity);

                ImgPp downs = new ImgPp(imageSetId, userId, "left");

                // VoteSavedListener runs when this write completes; the writes below are issued
                // right away and do not wait for it.
                detailBinder.activity.userRef.child("ImagePosts").child(key).setValue(downs).addOnCompleteListener(new VoteSavedListener(detailBinder, postId, imageSetId, userId));

                // The user's record keeps the loaded counts plus this vote on the left, with false
                // as the last flag.
                VotedImagePost post = new VotedImagePost(voteModel.getQuestion(), voteModel.getLink(), "left", (voteModel.getTotalVotes() + 1), (voteModel.getVotesLeft() + 1), voteModel.getVotesRight(), false);
                {

                    detailBinder.activity.userRef.child("votedImageSets").child(imageSetId).child(userId).setValue(post);
                    // ServerValue.increment adds on the server, so votes from other clients are
                    // not overwritten by a local count.
                    detailBinder.activity.userRef.child("votes").setValue(ServerValue.increment(1L));

                    {
                        // Total and left counters are raised under both ImagePostsTok and
                        // ImagePosts, four increments per stored vote.
                        detailBinder.activity.imageSetsTokRef.child(imageSetId).child("ImagePostsTok").child(userId).child("totalVotes").setValue(ServerValue.increment(1L));
                        // all votes left
                        detailBinder.activity.imageSetsTokRef.child(imageSetId).child("ImagePostsTok").child(userId).child("votesLeft").setValue(ServerValue.increment(1L));

                        // all votes total
                        detailBinder.activity.imageSetsRef.child(imageSetId).child("ImagePosts").child(userId).child("totalVotes").setValue(ServerValue.increment(1L));
                        // all votes left
                        detailBinder.activity.imageSetsRef.child(imageSetId).child("ImagePosts").child(userId).child("votesLeft").setValue(ServerValue.increment(1L));
                    }

                }

            }
        }
    }
}
