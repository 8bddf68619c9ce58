package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selteno.pinkazina.CommentSet;

/**
 * After the left vote's record is written in PicDetail, pushes CommentSet(uid, "left") under
 * Comments/<setId>/<postId>, so the voter shows in the post's voters list. A failed write adds
 * nothing. Then the binder reads the vote's votedImageSets record again, as PicDetail's own read
 * is answered once. VoteResultClickListener passes the uid, the set and the post in that order,
 * under other field names (PicDetail hands VoteViewBinder the uid and the post id crossed).
 */
public final class VoteSavedListener implements OnCompleteListener<Void> {
    public final VoteViewBinder owner;
    public final String uid;
    public final String setId;
    public final String postId;

    public VoteSavedListener(VoteViewBinder owner, String uid, String setId, String postId) {
        this.owner = owner;
        this.uid = uid;
        this.setId = setId;
        this.postId = postId;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            owner.activity.commentsRef.child(setId).child(postId).push().setValue(new CommentSet(uid, "left"));
            // reads the post's record again, so the binder holds the vote that change-vote withdraws
            owner.activity.userRef.child("votedImageSets").child(setId).child(postId).addListenerForSingleValueEvent(owner);
        }
    }
}
