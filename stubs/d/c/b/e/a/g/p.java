// Stand-in for the YouTube Android Player API's binder wrapper of the player state change listener,
// under the obfuscated name the app's files use.
package d.c.b.e.a.g;

import com.google.android.youtube.player.YouTubePlayer;

public class p {
    final YouTubePlayer.PlayerStateChangeListener listener;

    public p(r player, YouTubePlayer.PlayerStateChangeListener listener) {
        this.listener = listener;
    }
}
