// Stand-in for Google Mobile Ads' InterstitialAd (plain ad service stand-in), under the obfuscated
// name the app's files use. A load delivers a plain ad; showing it reports shown, then dismissed.
package d.c.b.c.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class a {
    private FullScreenContentCallback callback;

    /** Loads an ad and hands it to the load callback's b, on the main thread. */
    public static void a(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a()));
    }

    public void b(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void c(Activity activity) {
        FullScreenContentCallback shown = callback;
        if (shown != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                shown.onAdShowedFullScreenContent();
                shown.onAdDismissedFullScreenContent();
            });
        }
    }
}
