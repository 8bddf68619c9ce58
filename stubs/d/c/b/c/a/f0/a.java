// Stand-in for Google Mobile Ads' RewardedAd (plain ad service stand-in), under the obfuscated name
// the app's files use. Once loaded, showing it reports shown, the reward, then dismissed.
package d.c.b.c.a.f0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import d.c.b.c.h.a.ki;

public class a {
    /** The internal ad that loads. */
    public final ki a_4;

    public a(Context context, String adUnitId) {
        this.a_4 = new ki(context);
    }

    /** Whether an ad has loaded and not been shown yet. */
    public boolean a() {
        return a_4.loaded;
    }

    /** Shows the loaded ad. */
    public void b(Activity activity, RewardedAdCallback callback) {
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
