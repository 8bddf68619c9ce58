// Stand-in for the Google Mobile Ads SDK's internal rewarded ad load callback wrapper, under the
// obfuscated name the app's files use.
package d.c.b.c.h.a;

import d.c.b.c.a.f0.c_2;

public class ni {
    private final c_2 callback;
    private final ki ad;

    public ni(c_2 callback, ki ad) {
        this.callback = callback;
        this.ad = ad;
    }

    void onLoaded() {
        ad.loaded = true;
        callback.onRewardedAdLoaded();
    }
}
