// Stand-in for Google Mobile Ads' RewardedAd (plain ad service stand-in). Once loaded, showing it
// reports shown, the reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.c.b.c.h.a.ki;

public class RewardedAd {
    /** The internal ad that loads. */
    public final ki a_4;

    public RewardedAd(Context context, String adUnitId) {
        this.a_4 = new ki(context);
    }

    /** Whether an ad has loaded and not been shown yet. */
    public boolean isLoaded() {
        return a_4.loaded;
    }

    /** Shows the loaded ad. */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (!a_4.loaded) {
            return;
        }
        a_4.loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward("reward", 1);
            callback.onRewardedAdClosed();
        });
    }
}
