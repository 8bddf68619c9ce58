/*
 * Handles taps on the change-vote control once a vote exists. It plays the pokuhg animation on the
 * activity's thumbChangeVote and asks in a dialog whether to change the vote. The Yes button gets
 * all the poll state held here through VoteConfirmDialogListener, and No goes to
 * EnableButtonListener with only the owner.
 */
package app.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.selteno.pinkazina.ImagePost;
import com.selteno.pinkazina.R;

public final class ChangeVoteClickListener implements View.OnClickListener {
    /**
     * Route to the hosting activity, whose thumbChangeVote is animated and which provides the
     * dialog's themed context.
     */
    private VoteViewBinder owner;
    private final SharedPreferences prefs;
    private final ImagePost votes;
    private final String imageSetId;
    private final String imageId;
    private final RelativeLayout leftLayout;
    private final RelativeLayout rightLayout;
    private final ImageView thumb;

    @Override
    public final void onClick(View view) {
        // VoteClickListener sets isClickable to "No" after a vote. If the key was never written,
        // the default "nothing" comes back, and only the isMclickable check can open the dialog.
        String fromClick = this.prefs.getString("isClickable", "nothing");
        Log.i("zesty", "thumbChangeVote fromClick = " + fromClick);
        Log.i("zesty", "thumbChangeVote clik clik ");
        // When the preference is not "No" and votes.isMclickable() is true, the click does nothing
        // at all.
        if (fromClick.equals("No") || !this.votes.isMclickable()) {
            VoteViewBinder voteViewBinder = this.owner;
            Animation rotateLeanim = AnimationUtils.loadAnimation(this.owner.activity, R.anim.pokuhg);
            voteViewBinder.activity.thumbChangeVote.startAnimation(rotateLeanim);
            ContextThemeWrapper themedContext = new ContextThemeWrapper(this.owner.activity, R.style.Theme_MaterialComponents_DayNight_NoActionBar);
            AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
            builder.setTitle("Change Your Vote?");
            VoteConfirmDialogListener yesListener = new VoteConfirmDialogListener(this.owner, this.votes, this.imageSetId, this.imageId, this.leftLayout, this.rightLayout, this.thumb);
            builder.setPositiveButton(" Yes", yesListener);
            EnableButtonListener noListener = new EnableButtonListener(this.owner);
            builder.setNegativeButton("No ", noListener);
            builder.show();
        }
    }

    public ChangeVoteClickListener(VoteViewBinder voteViewBinder, SharedPreferences prefs, ImagePost votes, String imageSetId, String imageId, RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView thumb) {
        this.owner = voteViewBinder;
        this.prefs = prefs;
        this.votes = votes;
        this.imageSetId = imageSetId;
        this.imageId = imageId;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.thumb = thumb;
    }
}
