// Stand-in for the Google Mobile Ads SDK's internal MobileAds singleton (plain ad service stand-in),
// under the obfuscated name the app's files use. Initialisation calls its callback on the main thread.
package d.c.b.c.h.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class wn2 {
    private static final wn2 INSTANCE = new wn2();

    public static wn2 f() {
        return INSTANCE;
    }

    /** Initialises the SDK; the listener, when given, hears that it is done. */
    public void c(Context context, String applicationId, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
