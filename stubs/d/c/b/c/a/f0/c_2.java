// Stand-in for Google Mobile Ads' RewardedAdLoadCallback, under the obfuscated name the app's files
// use.
package d.c.b.c.a.f0;

public class c_2 {
    public void onRewardedAdLoaded() {
    }
}
