// Stand-in for Google Mobile Ads' UnifiedNativeAd and its OnUnifiedNativeAdLoadedListener (a plain
// ad with a headline), under the obfuscated names the app's files use.
package d.c.b.c.a.w;

public class k_2 {
    private final String headline;

    public k_2(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    /** Receives a loaded native ad, on the main thread. */
    public interface a {
        void j(k_2 ad);
    }
}
