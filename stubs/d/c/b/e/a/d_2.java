// Stand-in for the YouTube Android Player API's YouTubePlayer and its nested types, under the
// obfuscated names the app's files use (b_2 OnInitializedListener, g_2 Provider, f_2 PlayerStyle,
// d_3 PlaybackEventListener, e_2 PlayerStateChangeListener). The player itself is d.c.b.e.a.g.r.
package d.c.b.e.a;

import com.google.android.youtube.player.YouTubeInitializationResult;

public interface d_2 {

    /** Hears the result of a player view's initialisation. */
    interface b_2 {
        void b(g_2 provider, d_2 player, boolean wasRestored);

        void onInitializationFailure(g_2 provider, YouTubeInitializationResult result);
    }

    /** What provides a player: the player view. */
    interface g_2 {
    }

    enum f_2 {
        DEFAULT,
        MINIMAL
    }

    /** Hears the player enter and leave fullscreen. */
    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface d_3 {
        default void onPlaying() {
        }

        default void onPaused() {
        }

        default void onStopped() {
        }

        default void onSeekTo(int newPositionMillis) {
        }
    }

    interface e_2 {
        default void onLoaded(String videoId) {
        }

        default void onVideoStarted() {
        }

        default void onVideoEnded() {
        }
    }
}
