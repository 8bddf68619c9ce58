package app.ui;

import com.selteno.pinkazina.VideoActivity;

/**
 * Holds the activity, url and callback, and adds no behaviour of its own.
 */
public class VideoCallbackLoader implements d.a.b.p.b_2<String> {
    public final VideoActivity activity;
    public final String url;
    public final d.c.b.e.a.d_2 callback;

    public VideoCallbackLoader(VideoActivity activity, String url, d.c.b.e.a.d_2 callback) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
    }

}
