// Stand-in for Google Mobile Ads' RewardedAdCallback. Its methods do nothing unless overridden; none
// is abstract, so a subclass need not override any.
package com.google.android.gms.ads.rewarded;

public class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onUserEarnedReward(String type, int amount) {
    }

    public void onRewardedAdClosed() {
    }
}
