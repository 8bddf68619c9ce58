// Stand-in for the YouTube Android Player API's YouTubeBaseActivity: the activity that hosts player
// views and initialises them.
package com.google.android.youtube.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import d.c.b.e.a.g.r;

public class YouTubeBaseActivity extends Activity {

    /**
     * Initialises a player view of this activity. The listener hears, on the main thread, the
     * failure that a test has set with YouTubePlayerView.setInitializationFailure, or else success
     * with a new player.
     */
    public final void b(YouTubePlayerView view, String developerKey, YouTubePlayer.OnInitializedListener listener) {
        YouTubeInitializationResult failure = YouTubePlayerView.initializationFailure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                listener.onInitializationFailure(view, failure);
            } else {
                listener.onInitializationSuccess(view, new r(), false);
            }
        });
    }
}
