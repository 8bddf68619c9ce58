// Stand-in for Google Mobile Ads' UnifiedNativeAd (a plain ad with a headline) and its
// OnUnifiedNativeAdLoadedListener.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    /** Receives a loaded native ad, on the main thread. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
