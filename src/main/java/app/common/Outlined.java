package app.common;

import android.widget.ProgressBar;

import app.ui.ProgressBarAnimation;
import com.google.firebase.database.DatabaseReference;
import com.selteno.pinkazina.ImagePost;

/**
 * Steps of the vote listeners kept apart: a side's share, its bar animation and a counter's path.
 */
public final class Outlined {

    /**
     * count out of the poll's total plus add, times scale. With 3 left, 1 right, 4 total and this
     * vote on the right: votePercent(p, 1, 2, 100) is 40.
     */
    public static float votePercent(ImagePost poll, float add, float count, float scale) {
        return count / (poll.getTotalVotes() + add) * scale;
    }

    /**
     * The bar's animation from from to to over durationMs; the caller starts it.
     */
    public static ProgressBarAnimation progressAnimation(ProgressBar bar, float from, float to, long durationMs) {
        ProgressBarAnimation animation = new ProgressBarAnimation(bar, from, to);
        animation.setDuration(durationMs);
        return animation;
    }

    /**
     * ref/a/b/c/d.
     */
    public static DatabaseReference childPath(DatabaseReference ref, String a, String b, String c, String d) {
        return ref.child(a).child(b).child(c).child(d);
    }
}
