// Stand-in for the Google Mobile Ads SDK's internal rewarded ad load callback wrapper, under the
// obfuscated name the app's files use.
package d.c.b.c.h.a;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class ni {
    private final RewardedAdLoadCallback callback;
    private final ki ad;

    public ni(RewardedAdLoadCallback callback, ki ad) {
        this.callback = callback;
        this.ad = ad;
    }

    void onLoaded() {
        ad.loaded = true;
        callback.onRewardedAdLoaded();
    }
}
