// Stand-in for the Google Mobile Ads SDK's internal native ad loader builder and loader (plain ad
// service stand-in), under the obfuscated name the app's files use. The built loader is the builder
// itself; each request delivers one plain ad to the registered listener on the main thread.
package d.c.b.c.h.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class vl2 {
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    /** Registers the native ad listener. */
    public void m6(r5 wrapper) throws RemoteException {
        listener = wrapper.a;
    }

    /** Builds the loader. */
    public vl2 h5() throws RemoteException {
        return this;
    }

    /** Requests an ad. Without a registered listener nothing is delivered. */
    public void t1(tn2 request) throws RemoteException {
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper())
                    .post(() -> target.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Test ad")));
        }
    }
}
