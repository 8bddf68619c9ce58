package app.ui;

import com.selteno.pinkazina.CommentSet;
import com.selteno.pinkazina.HomeActivity;

import d.c.b.c.l.e_2;
import d.c.b.c.l.j_2;

/**
 * After a completed vote write, adds a CommentSet marked "right" under the current image set and
 * userId.
 */
public final class VoteCommentListener implements e_2 {
    public final HomeActivity.PostAdapter.PostItem holder;
    public final String imageId;
    public final String userId;
    public VoteCommentListener(HomeActivity.PostAdapter.PostItem holder, String imageId, String userId) {
        this.holder = holder;
        this.imageId = imageId;
        this.userId = userId;
    }

    @Override
    public final void a(j_2 task) {
        // Nothing is written unless task.q() is true.
        if (task.q()) {
            CommentSet set = new CommentSet(imageId, "right");
            HomeActivity activity = holder.adapter.activity;
            activity.commentsRef.g(activity.imageSetId).g(userId).i().j(set).d(j_2::q);
        }
    }
}
