/*
 * Follows the detail screen's interstitial ad through its full-screen lifecycle. interstitialAd is
 * cleared when the ad shows and again on dismissal. On dismissal the user also gets a short "You
 * can vote again" toast, and loadInterstitialAd is called. A failure to show only logs and leaves
 * the field unchanged.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selteno.pinkazina.PicDetail;

public class PicDetailAdCallback extends FullScreenContentCallback {

    public final PicDetail detail;

    public PicDetailAdCallback(PicDetail detail)
    {
        this.detail=detail;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        detail.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");

        Toast.makeText(detail,"You can vote again", Toast.LENGTH_SHORT).show();

        detail.interstitialAd = null;
        detail.loadInterstitialAd();
    }


}
