// Stand-in for the YouTube Android Player API's binder wrapper of the fullscreen listener, under the
// obfuscated name the app's files use.
package d.c.b.e.a.g;

import com.google.android.youtube.player.YouTubePlayer;

public class o {
    final YouTubePlayer.OnFullscreenListener listener;

    public o(r player, YouTubePlayer.OnFullscreenListener listener) {
        this.listener = listener;
    }
}
