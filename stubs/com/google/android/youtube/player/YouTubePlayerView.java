// Stand-in for the YouTube Android Player API's YouTubePlayerView: a plain black FrameLayout, 16:9
// unless its height is given, inside a YouTubeBaseActivity, whose s initialises it.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    static YouTubeInitializationResult initializationFailure;

    /** The activity that initialises this view. */
    public final YouTubeBaseActivity s;

    /** Makes every later initialisation fail with the reason, or succeed again with null. */
    public static void setInitializationFailure(YouTubeInitializationResult reason) {
        initializationFailure = reason;
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!(context instanceof YouTubeBaseActivity)) {
            throw new IllegalStateException(
                    "A YouTubePlayerView can only be created with an Activity which extends YouTubeBaseActivity as its context.");
        }
        s = (YouTubeBaseActivity) context;
        setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
