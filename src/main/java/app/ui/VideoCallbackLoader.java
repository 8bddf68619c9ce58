package app.ui;

import com.android.volley.Response;
import com.selteno.pinkazina.VideoActivity;

/**
 * Holds the activity, url and callback, and adds no behaviour of its own.
 */
public class VideoCallbackLoader implements Response.Listener<String> {
    public final VideoActivity activity;
    public final String url;
    public final d.c.b.e.a.d_2 callback;

    public VideoCallbackLoader(VideoActivity activity, String url, d.c.b.e.a.d_2 callback) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // CachingStringRequest.deliverResponse reads the fields and does the work.
    }

}
