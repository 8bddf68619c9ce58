// Stand-in for the YouTube Android Player API's binder wrapper of the playback event listener,
// under the obfuscated name the app's files use.
package d.c.b.e.a.g;

import com.google.android.youtube.player.YouTubePlayer;

public class q {
    final YouTubePlayer.PlaybackEventListener listener;

    public q(r player, YouTubePlayer.PlaybackEventListener listener) {
        this.listener = listener;
    }
}
