// Stand-in for Google Mobile Ads' RewardedAdCallback, under the obfuscated name the app's files use.
package d.c.b.c.a.f0;

public class b_2 {
    public void onRewardedAdOpened() {
    }

    public void onUserEarnedReward(String type, int amount) {
    }

    public void onRewardedAdClosed() {
    }
}
