/*
 * Completion callback for a task started from a VoteConfirmDialogListener on the PicDetail screen.
 * On success it hides both side layouts and the activity's top and bottom bars and images,
 * switches the given image to vote_again_false, and disables thumbChangeVote. It then stores
 * "isClickable" as "Yes" in the default shared preferences and shows the interstitial ad if one is
 * present, or a "You can vote again" toast if not. On failure it only re-enables thumbChangeVote.
 * Both paths end by logging a status line.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selteno.pinkazina.PicDetail;
import com.selteno.pinkazina.R;

public final class VoteAgainListener implements OnCompleteListener {
    /**
     * Gives access, through detailBinder, to the PicDetail activity whose views and ad this
     * listener changes.
     */
    public final VoteConfirmDialogListener owner;
    public final RelativeLayout layoutLeft;
    public final RelativeLayout layoutRight;
    public final ImageView imageView;


    @Override
    public final void onComplete(Task it) {
        String str;
        VoteConfirmDialogListener owner = this.owner;
        RelativeLayout layoutLeft = this.layoutLeft;
        RelativeLayout layoutRight = this.layoutRight;
        ImageView imageView = this.imageView;
        if (it.isSuccessful()) {
            layoutLeft.setVisibility(View.INVISIBLE);
            layoutRight.setVisibility(View.INVISIBLE);
            owner.detailBinder.activity.topBar.setVisibility(View.INVISIBLE);
            owner.detailBinder.activity.bottomBar.setVisibility(View.INVISIBLE);
            owner.detailBinder.activity.topImage.setVisibility(View.INVISIBLE);
            owner.detailBinder.activity.bottomImage.setVisibility(View.INVISIBLE);
            imageView.setBackgroundResource(R.drawable.vote_again_false);
            // Disabling here blocks a further change until something enables the control again, as
            // the failure branch does.
            owner.detailBinder.activity.thumbChangeVote.setEnabled(false);
            str = "userRef task.isSuccessful() :ClickSuccess>>>>>>>>>>";
            Log.i("zesty", "IN if task suuccess BEFORE layoutLeft.setEnabled = " + layoutLeft.isEnabled());
            Log.i("zesty", "IN if task suuccess AFTER layoutLeft.setEnabled = " + layoutLeft.isEnabled());
            // apply updates the in-memory value at once and writes to disk in the background, so
            // later reads in this process see "Yes" right away.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(owner.detailBinder.activity).edit();
            editor.putString("isClickable", "Yes");
            editor.apply();
            PicDetail picDetail = owner.detailBinder.activity;
            InterstitialAd aVar = picDetail.interstitialAd;
            // A null ad falls back to the toast, so the user still gets feedback after a
            // successful change.
            if (aVar != null) {
                aVar.show(picDetail);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Toast.makeText(picDetail, "You can vote again", 0).show();
            }
        } else {
            // Turned back on so the user can try the change again after a failure.
            owner.detailBinder.activity.thumbChangeVote.setEnabled(true);
            str = "userRef FAILURE to Update profile :nosuccess>>>>>>>>>>";
        }
        // str is assigned on both branches, so it always has a value here.
        Log.d("TAG", str);
    }

    public VoteAgainListener(VoteConfirmDialogListener owner, RelativeLayout layoutLeft1, RelativeLayout layoutRight1, ImageView imageView1) {
        this.owner = owner;
        this.layoutLeft = layoutLeft1;
        this.layoutRight = layoutRight1;
        this.imageView = imageView1;
    }
}
