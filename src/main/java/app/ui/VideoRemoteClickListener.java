/*
 * Plays the video at a fixed list position in the adapter's YouTube player when a row is clicked.
 * The index is captured at construction, so if videoIDs has shrunk since then, the lookup throws
 * IndexOutOfBoundsException.
 */
package app.ui;

import android.os.RemoteException;
import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;
import com.selteno.pinkazina.VideoActivity;

public final class VideoRemoteClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view) {

        YouTubePlayer youTubePlayer = this.holder.youTubePlayer;
        String videoId = this.holder.videoIDs.get(this.index);
        d.c.b.e.a.g.r player = (d.c.b.e.a.g.r) youTubePlayer;

        // Hand the selected video id to the player service
        try {
            player.b.l3(videoId, 0);
        } catch (RemoteException e) {
            // onClick cannot declare the checked RemoteException, so it is rethrown wrapped in
            // d.c.b.e.a.g.m, which therefore must be unchecked.
            throw new d.c.b.e.a.g.m(e);
        }
    }


    public final VideoActivity.VideoAdapter holder;
    public final int index;


    public VideoRemoteClickListener(VideoActivity.VideoAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }
}
