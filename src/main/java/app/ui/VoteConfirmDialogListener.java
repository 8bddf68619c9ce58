/*
 * Dialog button handler that undoes a recorded vote on one post. It acts only when the post's
 * voted field is "left" or "right". It gives DeletePostListener one read of the user's ImagePosts
 * along with the post id. It also blanks the user's stored vote for that post and hands the
 * layouts and thumbnail to VoteCheckListener once that write completes.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selteno.pinkazina.ImagePost;

public class VoteConfirmDialogListener implements DialogInterface.OnClickListener {

    public final VoteViewBinder detailBinder; 
    public final ImagePost voteModel; 
    public final String postId; 
    public final String imageSetId; 
    public final RelativeLayout leftLayout; 
    public final RelativeLayout rightLayout; 
    public final ImageView thumbView; 
 


    public VoteConfirmDialogListener(VoteViewBinder detailBinder, ImagePost voteModel, String postId, String imageSetId, RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView thumbView) {
        this.detailBinder =  detailBinder;
        this.voteModel =  voteModel;
        this.postId =  postId;
        this.imageSetId =  imageSetId;
        this.leftLayout =  leftLayout;
        this.rightLayout =  rightLayout;
        this.thumbView =  thumbView;
    }

    @Override
    public void onClick(DialogInterface dialog, int witch) {
        String votedString = voteModel.getVoted();

        if (votedString.equals("left") || votedString.equals("right")) {

            detailBinder.activity.userRef.child("ImagePosts").addListenerForSingleValueEvent(new DeletePostListener(detailBinder.activity, postId));

            // A single space is written rather than removing the child, so "voted" stays present
            // but matches neither side.
            detailBinder.activity.userRef.child("votedImageSets").child(imageSetId).child(postId).child("voted").setValue(" ").addOnCompleteListener(new VoteCheckListener(this, imageSetId, postId,  leftLayout, rightLayout, thumbView));

        }

    }

}
