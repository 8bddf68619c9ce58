// Stand-in for Google's native ad templates' TemplateView: a plain FrameLayout that shows the ad's
// headline.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import d.c.b.a.a.a;
import d.c.b.c.a.w.k_2;

public class TemplateView extends FrameLayout {
    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    /** The default style, which is the only one the app gives, changes nothing. */
    public void setStyles(a styles) {
    }

    public void setNativeAd(k_2 ad) {
        headline.setText(ad.getHeadline());
    }
}
