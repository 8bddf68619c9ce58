/*
 * Volley success listener that only carries a video activity, a url and a YouTube player in final
 * fields; its own callback does nothing.
 */
package app.ui;

import com.android.volley.Response;
import com.google.android.youtube.player.YouTubePlayer;
import com.selteno.pinkazina.VideoActivity;

public class VideoCallbackLoader implements Response.Listener<String> {
    public final VideoActivity activity;
    public final String url;
    public final YouTubePlayer callback;

    /**
     * Stores the three values unchanged for the request to read.
     */
    public VideoCallbackLoader(VideoActivity activity, String url, YouTubePlayer callback) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // CachingStringRequest.deliverResponse reads the fields and does the work.
    }

}
