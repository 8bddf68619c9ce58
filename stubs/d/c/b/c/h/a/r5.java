// Stand-in for the Google Mobile Ads SDK's internal wrapper of the native ad listener, under the
// obfuscated name the app's files use.
package d.c.b.c.h.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class r5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public r5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
