/*
 * Handles a tap on a channel in the video screen. It shows the play button and hides pause, makes
 * the tapped entry the only selected one in the adapter's hasNewAdapter list, and redraws the
 * entries. It then calls VideoActivity.volley with a YouTube Data API playlistItems URL for
 * playlistId and the adapter's player. The size of isChannelYellowAdapter bounds both loops over
 * hasNewAdapter.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selteno.pinkazina.R;
import com.selteno.pinkazina.VideoActivity;

public final class PlaylistItemClickListener implements View.OnClickListener {
    public final VideoActivity.ChannelAdapter adapter;
    public final String playlistId;
    public final int index;
    public final RecyclerView.ViewHolder viewHolder;
    public PlaylistItemClickListener(VideoActivity.ChannelAdapter adapter, String playlistId, int index, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.playlistId = playlistId;
        this.index = index;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        View playButton = adapter.activity.findViewById(R.id.play_video);
        int i = 0;
        playButton.setVisibility(View.VISIBLE);
        adapter.activity.findViewById(R.id.pause_video).setVisibility(View.GONE);
        // Asks for the snippet part of up to maxResults items of the playlist, with the activity's
        // apiKey as the key parameter.
        String url = "https://www.googleapis.com/youtube/v3/playlistItems?playlistId=" + playlistId + "&part=snippet&maxResults="
                + adapter.activity.maxResults + "&key=" + adapter.activity.apiKey;
        // Every entry is cleared first, so afterwards exactly one entry, at index, holds 1;
        // hasNewAdapter must be at least as long as isChannelYellowAdapter.
        for (int j = 0; j < adapter.isChannelYellowAdapter.size(); j++) {
            adapter.hasNewAdapter.set(j, 0);
            adapter.notifyItemChanged(j);
        }
        // index must be below hasNewAdapter's size, or set throws IndexOutOfBoundsException.
        adapter.hasNewAdapter.set(index, 1);
        Log.d("infox*", "holder.getLayoutPosition()********* = " + viewHolder.getLayoutPosition());
        // Unselected entries get notifyItemChanged(i); the selected one gets notifyItemRangeChanged(index, 1).
        for (; i < adapter.isChannelYellowAdapter.size(); i++) {
            if (adapter.hasNewAdapter.get(i).intValue() == 0) {
                ((VideoActivity.ChannelViewHolder) viewHolder).channelImage.setBackgroundResource(R.drawable.circle_channel);
                adapter.notifyItemChanged(i);
            } else {
                ((VideoActivity.ChannelViewHolder) viewHolder).channelImage.setBackgroundResource(R.drawable.circle_channel_blue);
                adapter.notifyItemRangeChanged(index, 1);
            }
        }
        // The playlist request is sent only after the selection state and redraws above have been
        // updated.
        VideoActivity.volley(adapter.activity, url, adapter.youTubePlayer, "fromgetPlayLisItemsList");
    }
}
