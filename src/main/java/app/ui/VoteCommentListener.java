/*
 * Runs when a task completes. Only if the task succeeded does it push a CommentSet built from
 * imageId and "right" under commentsRef, keyed first by the activity's current imageSetId and then
 * by userId.
 */
package app.ui;

import com.selteno.pinkazina.CommentSet;
import com.selteno.pinkazina.HomeActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class VoteCommentListener implements OnCompleteListener {
    public final HomeActivity.PostAdapter.PostHandler holder;
    public final String imageId;
    public final String userId;
    public VoteCommentListener(HomeActivity.PostAdapter.PostHandler holder, String imageId, String userId) {
        this.holder = holder;
        this.imageId = imageId;
        this.userId = userId;
    }

    @Override
    public final void onComplete(Task task) {
        // Nothing is written unless task.isSuccessful() is true.
        if (task.isSuccessful()) {
            CommentSet set = new CommentSet(imageId, "right");
            // imageSetId is read when the task completes, not when this listener was created.
            HomeActivity activity = holder.adapter.activity;
            // push() creates a new unique child key each time, so each successful call adds an
            // entry instead of overwriting one; the outcome of this write is not acted on.
            activity.commentsRef.child(activity.imageSetId).child(userId).push().setValue(set).addOnCompleteListener(Task::isSuccessful);
        }
    }
}
