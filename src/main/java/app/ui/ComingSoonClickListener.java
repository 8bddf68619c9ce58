/*
 * Click handler for a post item in the OtherProfile image list. It plays the pokuhg animation on
 * the given holder's item view, shows a "Coming soon" toast and starts an EmptyCountdownTimer with
 * the values 150 and 50. Both the animation and the toast take their context from the profile
 * reached through the item's adapter.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selteno.pinkazina.OtherProfile.ImagePostsAdapter.PostViewHolder;
import com.selteno.pinkazina.R;

public final class ComingSoonClickListener implements View.OnClickListener {
    public final PostViewHolder adapterItem;
    public final RecyclerView.ViewHolder viewHolder;


    @Override
    public final void onClick(View view) {
        PostViewHolder item = adapterItem;
        RecyclerView.ViewHolder holder = viewHolder;
        // The context comes from adapterItem, while the animated view comes from viewHolder.
        Animation myOtherAnim = AnimationUtils.loadAnimation(item.adapter.profile, R.anim.pokuhg);
        holder.itemView.startAnimation(myOtherAnim);
        Toast.makeText(item.adapter.profile, "Coming soon \uD83D\uDE03", Toast.LENGTH_SHORT).show();
        new EmptyCountdownTimer(item, 150L, 50L).start();
    }

    public ComingSoonClickListener(PostViewHolder a, RecyclerView.ViewHolder holder) {
        adapterItem = a;
        viewHolder = holder;
    }
}
