/*
 * Second step of a vote change. Once the first database write completes, it sets mclickable to
 * true under the user's votedImageSets entry for the given set and post. That write reports to
 * VoteAgainListener, which gets the post layouts and image to update. If the first write fails,
 * the change-vote control is enabled again so the user can retry.
 */
package app.ui;

import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class VoteCheckListener implements OnCompleteListener<Void> {
    private final VoteConfirmDialogListener host;
    private final String imageSet;
    private final String imagePost;
    private final RelativeLayout postImage;
    private final RelativeLayout voteLayer;
    private final ImageView imageView;

    public VoteCheckListener(final VoteConfirmDialogListener host, final String imageSet, final String imagePost, final RelativeLayout postImage, final RelativeLayout voteLayer, final ImageView imageView) {
        this.host = host;
        this.imageSet = imageSet;
        this.imagePost = imagePost;
        this.postImage = postImage;
        this.voteLayer = voteLayer;
        this.imageView = imageView;
    }

    @Override
    public final void onComplete(final Task<Void> task) {
        // The clickable flag is written only after the first write succeeds.
        // VoteAgainListener then finishes the view update.
        if (task.isSuccessful()) {
            Log.d("TAG", "userRef task.isSuccessful() :unVotedSuccess>>>>>>>>>>");
            // mark the voted image as clickable again
            host.detailBinder.activity.userRef.child("votedImageSets").child(imageSet).child(imagePost).child("mclickable")
                    .setValue(Boolean.TRUE)
                    .addOnCompleteListener(new VoteAgainListener(host, postImage, voteLayer, imageView));
        } else {
            Log.d("TAG", "userRef FAILURE to Update profile :nosuccess>>>>>>>>>>");
            host.detailBinder.activity.thumbChangeVote.setEnabled(true);
        }
    }
}
