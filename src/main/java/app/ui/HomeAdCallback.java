/*
 * Follows the home screen's interstitial ad through its full-screen lifecycle. The activity's
 * interstitialAd is cleared as soon as an ad shows. It is cleared again on dismissal, and
 * loadInterstitialAd is then called for the next ad. A failure to show only logs and leaves the
 * field as it was.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selteno.pinkazina.HomeActivity;

public class HomeAdCallback extends FullScreenContentCallback {

    public final HomeActivity activity;

    public HomeAdCallback(HomeActivity activity)
    {
        this.activity= activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }


}
