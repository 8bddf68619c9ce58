/*
 * Handles a post's vote-again click on the home feed. It animates the row's comments button,
 * records in default shared preferences that the flow came from home, and starts a HomeReloadTimer
 * carrying the row position and post id. The view holder must be a
 * HomeActivity.PostAdapter.PostViewHolder for the cast to succeed.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.R;

public final class VoteAgainClickListener implements View.OnClickListener
{


    public final RecyclerView.ViewHolder viewHolder;
    public final String postId;
    public final HomeActivity.PostAdapter.PostHandler owner;
    public final int position;


    @Override
    public final void onClick(View view) {

        Animation settingAnim = AnimationUtils.loadAnimation(this.owner.adapter.activity, R.anim.pokuhg);
        ((HomeActivity.PostAdapter.PostViewHolder)viewHolder).commentsButton.startAnimation(settingAnim);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.owner.adapter.activity).edit();

        // Both keys are written in one apply() before the timer starts, so they are already in the
        // in-memory preferences when the timer runs.
        editor.putString("from","home");
        editor.putString("fromVoteAgain","nothing");
        editor.apply();


        // With 200 ms total and a 100 ms interval, the timer ends about 0.2 s after the click.
        new HomeReloadTimer(owner, 200L, 100L, position, postId).start();

    }

    public VoteAgainClickListener(HomeActivity.PostAdapter.PostHandler owner, RecyclerView.ViewHolder viewHolder, int position, String postId) {

        this.viewHolder = viewHolder;
        this.owner = owner;
        this.position= position;
        this.postId = postId;
    }
}
