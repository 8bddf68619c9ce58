/*
 * When a task completes successfully, adds a CommentSet holding the stored uid and the text "left"
 * under commentsRef/imageSetId/postId of the home activity, reached through the post handler. A
 * failed task writes nothing.
 */
package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selteno.pinkazina.CommentSet;
import com.selteno.pinkazina.HomeActivity;

public final class CommentWriteListener implements OnCompleteListener {
    public final String uid;
    public final String postId ;
    public final HomeActivity.PostAdapter.PostHandler owner;


    @Override
    public final void onComplete(Task task) {
        String uid = this.uid;
        String postId = this.postId ;
        if (task.isSuccessful()) {
            CommentSet comment = new CommentSet(uid, "left");
            // push() gives each write its own generated child key, so repeated completions add
            // separate entries instead of overwriting one.
            owner.adapter.activity.commentsRef.child(owner.adapter.activity.imageSetId)
                    .child(postId).push().setValue(comment).addOnCompleteListener(Task::isSuccessful);
        }

    }

    public CommentWriteListener(HomeActivity.PostAdapter.PostHandler owner, String uid, String postId) {
        this.owner = owner;
        this.uid = uid;
        this.postId = postId;
    }
}
