/*
 * Volley error listener that keeps nothing from its activity and ignores every error.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selteno.pinkazina.VideoActivity;

public class VideoEventSink implements Response.ErrorListener {
    public VideoEventSink(VideoActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
