// Stand-in for the YouTube Android Player API's YouTubePlayer and its nested types. The player
// itself is d.c.b.e.a.g.r.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Hears the result of a player view's initialisation. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** What provides a player: the player view. */
    interface Provider {
    }

    enum PlayerStyle {
        DEFAULT,
        MINIMAL
    }

    /** Hears the player enter and leave fullscreen. */
    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface PlaybackEventListener {
        default void onPlaying() {
        }

        default void onPaused() {
        }

        default void onStopped() {
        }

        default void onSeekTo(int newPositionMillis) {
        }
    }

    interface PlayerStateChangeListener {
        default void onLoaded(String videoId) {
        }

        default void onVideoStarted() {
        }

        default void onVideoEnded() {
        }
    }
}
