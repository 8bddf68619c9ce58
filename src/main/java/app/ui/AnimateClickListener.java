/*
 * On each click, plays the pokuhg animation on the share button of one post row. The animation is
 * loaded with the handler's activity as context, and no other state changes.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.selteno.pinkazina.HomeActivity;
import com.selteno.pinkazina.HomeActivity.PostAdapter.PostHandler;
import com.selteno.pinkazina.HomeActivity.PostAdapter.PostViewHolder;
import com.selteno.pinkazina.R;

public final class AnimateClickListener implements View.OnClickListener {
    public final PostHandler handler;
    public final RecyclerView.ViewHolder holder;

    public AnimateClickListener(PostHandler handler, RecyclerView.ViewHolder holder) {
        this.handler = handler;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity.PostAdapter.PostHandler handler = this.handler;
        RecyclerView.ViewHolder holder = this.holder;
        // A fresh Animation is loaded on every click, so a repeated tap restarts it from the
        // beginning. The holder must be a PostViewHolder, or the cast on the next line throws.
        Animation animation = AnimationUtils.loadAnimation(handler.activity, R.anim.pokuhg);
        ((PostViewHolder) holder).shareButton.startAnimation(animation);
    }
}
