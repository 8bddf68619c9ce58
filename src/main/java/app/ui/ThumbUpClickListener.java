package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.R;

/**
 * Plays the press animation, records in the default preferences that the next step comes from the
 * home vote-again path, then starts HomeRefreshTimer.
 */
public final class ThumbUpClickListener implements View.OnClickListener {
    public final HomeActivity.PostAdapter.PostHandler holder;
    public final RecyclerView.ViewHolder viewHolder;
    public final int position;
    public final String imageId;
    public ThumbUpClickListener(HomeActivity.PostAdapter.PostHandler holder, RecyclerView.ViewHolder viewHolder, int position, String imageId) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
        this.imageId = imageId;
    }

    @Override
    public final void onClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(holder.adapter.activity, R.anim.pokuhg);
        ((HomeActivity.PostAdapter.PostViewHolder) viewHolder).thumbUpButton.startAnimation(animation);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(holder.adapter.activity).edit();
        editor.putString("from", "home");
        editor.putString("fromVoteAgain", "giggleVote");
        // apply() updates the in-memory preferences at once, so code run by the timer already sees
        // these values.
        editor.apply();
        // HomeRefreshTimer finishes 200 ms after the click, ticking every 100 ms.
        new HomeRefreshTimer(holder, 200L, 100L, position, imageId).start();
    }
}
