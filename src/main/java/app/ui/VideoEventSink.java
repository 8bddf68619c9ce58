package app.ui;

import com.selteno.pinkazina.VideoActivity;

/**
 * Takes the activity but keeps nothing, and has no behaviour of its own.
 */
public class VideoEventSink implements d.a.b.p.a {
    public VideoEventSink(VideoActivity activity) {
    }
}
