// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: onAdFailedToLoad(LoadAdError) on
// failure, onAdLoaded(ad) on success. onAdLoaded takes an Object, the erasure of the real generic
// parameter, so that the app's onAdLoaded(Object) overrides it.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(Object ad) {
    }
}
