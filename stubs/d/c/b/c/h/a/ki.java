// Stand-in for the Google Mobile Ads SDK's internal rewarded ad (plain ad service stand-in), under
// the obfuscated name the app's files use. Its remote side is itself; a request loads it on the main
// thread.
package d.c.b.c.h.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class ki {
    public final Context c;
    public final ki b = this;
    public boolean loaded;

    public ki(Context context) {
        this.c = context;
    }

    /** Requests an ad; the callback hears when it has loaded. */
    public void F3(tn2 request, ni callback) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(callback::onLoaded);
    }
}
