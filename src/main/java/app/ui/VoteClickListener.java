/*
 * Records a vote for the right-hand side of a two-sided image poll and switches the screen to show
 * results. A click counts only while the shared preference isClickable is "Yes". The click then
 * flips it to "No", the state ChangeVoteClickListener waits for. Results are computed locally with
 * this vote already added, since the counts in imagePostVotes do not include it yet. Database
 * writes follow only when postId is non-null: user records keyed by timestamp and by set and
 * image, then server-side increments.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.Outlined;

import com.google.firebase.database.ServerValue;
import com.selteno.pinkazina.ImagePost;
import com.selteno.pinkazina.ImgPp;
import com.selteno.pinkazina.PicDetail;
import com.selteno.pinkazina.R;
import com.selteno.pinkazina.VerticalProgressBar;
import com.selteno.pinkazina.VotedImagePost;

import java.util.Objects;

public final class VoteClickListener implements View.OnClickListener {
    /**
     * Reaches the hosting activity's shared views (thumbChangeVote, the top and bottom bars and
     * images) and is also passed to ImagePostSuccessListener.
     */
    private VoteViewBinder owner;
    private final SharedPreferences prefs;
    private final ImageView thumbImage;
    private final VerticalProgressBar leftBar;
    private final VerticalProgressBar rightBar;
    private final RelativeLayout leftLayout;
    private final RelativeLayout rightLayout;
    private final RelativeLayout leftLabelLayout;
    private final RelativeLayout rightLabelLayout;
    private final TextView leftPercentText;
    private final TextView rightPercentText;
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    private final RelativeLayout leftOverlay;
    private final RelativeLayout rightOverlay;
    /**
     * Poll counts as supplied at construction; this listener only reads them through getters.
     */
    private final ImagePost imagePostVotes;
    private final TextView totalVotesText;
    /**
     * Gates every database write below; when it is null, the vote shows on screen only.
     */
    private final String postId;
    private final String setId;
    private final String imageId;

    @Override
    public final void onClick(View view) {
        String s = this.prefs.getString("isClickable", "nothing");
        // A missing key returns "nothing", so clicks are ignored until some code has stored "Yes".
        if (s.equals("Yes")) {
            VoteViewBinder voteViewBinder = this.owner;
            ImagePost pollPost = this.imagePostVotes;
            Objects.requireNonNull(voteViewBinder);
            this.thumbImage.setBackgroundResource(R.drawable.vote_again_true);
            this.owner.activity.thumbChangeVote.setEnabled(true);
            this.owner.activity.topBar.setVisibility(View.INVISIBLE);
            this.owner.activity.bottomBar.setVisibility(View.VISIBLE);
            this.owner.activity.topImage.setVisibility(View.INVISIBLE);
            this.owner.activity.bottomImage.setVisibility(View.VISIBLE);
            // apply updates the in-memory preferences at once and writes to disk later, so a
            // second tap right after this one already sees "No" and is ignored.
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("isClickable", "No");
            editor.apply();
            this.leftBar.setVisibility(View.VISIBLE);
            this.rightBar.setVisibility(View.VISIBLE);
            this.leftLayout.setVisibility(View.VISIBLE);
            this.rightLayout.setVisibility(View.VISIBLE);
            this.leftLabelLayout.setVisibility(View.VISIBLE);
            this.rightLabelLayout.setVisibility(View.VISIBLE);
            this.leftPercentText.setVisibility(View.VISIBLE);
            this.rightPercentText.setVisibility(View.VISIBLE);
            // Showing the right icon and overlay and hiding the left ones marks the right side as
            // the user's pick.
            this.leftIcon.setVisibility(View.INVISIBLE);
            this.rightIcon.setVisibility(View.VISIBLE);
            this.leftOverlay.setVisibility(View.INVISIBLE);
            this.rightOverlay.setVisibility(View.VISIBLE);
            // The right count gets +1.0F for the vote being cast; the left count is used as
            // stored.
            float votesLeftPercent = Outlined.votePercent(pollPost, 1.0F, pollPost.getVotesLeft(), 100.0F);
            float votesRightPercent = Outlined.votePercent(pollPost, 1.0F, pollPost.getVotesRight() + 1.0F, 100.0F);
            int votesRightPercentInt = (int) votesRightPercent;
            // Truncating both values can leave the shown total short of 100. For example, 33.3 and
            // 66.6 truncate to 33 and 66, and 99 is below 100, so left becomes 34.3 and is shown
            // as 34.
            if ((int) votesLeftPercent + votesRightPercentInt < 100) {
                votesLeftPercent++;
            }
            // The comparison uses the adjusted left value; equal values take the else branch.
            if (votesLeftPercent > votesRightPercent) {
                this.rightOverlay.setBackgroundResource(R.drawable.rounded_bar_left);
                this.leftOverlay.setBackgroundResource(R.drawable.rounded_bar_right);
            } else {
                this.leftOverlay.setBackgroundResource(R.drawable.rounded_bar_left);
                this.rightOverlay.setBackgroundResource(R.drawable.rounded_bar_right);
            }
            // The left bar animates to the adjusted value, so the bar and the percent text agree.
            ProgressBarAnimation animationLeft = Outlined.progressAnimation(this.leftBar, 0f, votesLeftPercent, 300L);
            ProgressBarAnimation animationRight = Outlined.progressAnimation(this.rightBar, 0f, votesRightPercent, 200L);
            this.leftBar.startAnimation(animationLeft);
            this.rightBar.startAnimation(animationRight);
            // Only the chosen right side gets the overlay and percent-text animations.
            this.rightOverlay.startAnimation(AnimationUtils.loadAnimation(this.owner.activity.getApplicationContext(), R.anim.xzwezx));
            this.rightPercentText.startAnimation(AnimationUtils.loadAnimation(this.owner.activity.getApplicationContext(), R.anim.pojiy));
            this.leftPercentText.setText((int) votesLeftPercent + "%");
            this.rightPercentText.setText(votesRightPercentInt + "%");
            // Both listeners are removed, so these layouts cannot start another vote on this poll.
            this.leftLayout.setClickable(false);
            this.leftLayout.setOnClickListener(null);
            this.rightLayout.setClickable(false);
            this.rightLayout.setOnClickListener(null);
            this.thumbImage.setBackgroundResource(R.drawable.vote_again_true);
            // The int cast applies before the +1, and integer addition happens before string
            // concatenation, so a stored total of 41.0 shows as "42 votes".
            this.totalVotesText.setText((int) pollPost.getTotalVotes() + 1 + " votes");
            if (this.postId != null) {
                // The ImagePosts entry is keyed by PicDetail.reversedTimestamp, and its completion
                // goes to ImagePostSuccessListener with the post, set and image ids.
                String reversedTimestamp = PicDetail.reversedTimestamp(this.owner.activity);
                ImgPp votedPost = new ImgPp(this.setId, this.imageId, "right");
                this.owner.activity.userRef.child("ImagePosts")
                        .child(reversedTimestamp)
                        .setValue(votedPost)
                        .addOnCompleteListener(new ImagePostSuccessListener(this.owner, this.postId, this.setId, this.imageId));
                // Snapshot of the poll with this vote applied: total and right count each +1, left
                // count unchanged, side "right", final flag false.
                VotedImagePost votedImage = new VotedImagePost(
                        pollPost.getQuestion(), pollPost.getLink(), "right",
                        pollPost.getTotalVotes() + 1.0F, pollPost.getVotesLeft(), pollPost.getVotesRight() + 1.0F,
                        false);
                // Keyed by set and image, so voting again on the same image replaces this entry
                // rather than adding a second one.
                this.owner.activity.userRef.child("votedImageSets")
                        .child(this.setId)
                        .child(this.imageId)
                        .setValue(votedImage);
                // The same ServerValue.increment(1L) value is written to the user's votes and to totalVotes and
                // votesRight in both the ImagePostsTok and ImagePosts trees. Keep these paths in
                // step when changing one.
                this.owner.activity.userRef.child("votes")
                        .setValue(ServerValue.increment(1L));
                // ServerValue.increment is applied on the server, so votes cast at the same time
                // by different users add up instead of overwriting each other, as a locally
                // computed count would.
                Outlined.childPath(this.owner.activity.imageSetsTokRef, this.setId, "ImagePostsTok", this.imageId, "totalVotes")
                        .setValue(ServerValue.increment(1L));
                Outlined.childPath(this.owner.activity.imageSetsTokRef, this.setId, "ImagePostsTok", this.imageId, "votesRight")
                        .setValue(ServerValue.increment(1L));
                Outlined.childPath(this.owner.activity.imageSetsRef, this.setId, "ImagePosts", this.imageId, "totalVotes")
                        .setValue(ServerValue.increment(1L));
                Outlined.childPath(this.owner.activity.imageSetsRef, this.setId, "ImagePosts", this.imageId, "votesRight")
                        .setValue(ServerValue.increment(1L));
            }
        }
    }

    public VoteClickListener(VoteViewBinder voteViewBinder, SharedPreferences prefs, ImageView thumbImage, VerticalProgressBar leftBar, VerticalProgressBar rightBar, RelativeLayout leftLayout, RelativeLayout rightLayout, RelativeLayout leftLabelLayout, RelativeLayout rightLabelLayout, TextView leftPercentText, TextView rightPercentText, ImageView leftIcon, ImageView rightIcon, RelativeLayout leftOverlay, RelativeLayout rightOverlay, ImagePost pollPost, TextView totalVotesText, String postId, String setId, String imageId) {
        this.owner = voteViewBinder;
        this.prefs = prefs;
        this.thumbImage = thumbImage;
        this.leftBar = leftBar;
        this.rightBar = rightBar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftLabelLayout = leftLabelLayout;
        this.rightLabelLayout = rightLabelLayout;
        this.leftPercentText = leftPercentText;
        this.rightPercentText = rightPercentText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
        this.imagePostVotes = pollPost;
        this.totalVotesText = totalVotesText;
        this.postId = postId;
        this.setId = setId;
        this.imageId = imageId;
    }
}
