// Stand-in for Google Mobile Ads' AdLoader and AdLoader.Builder (plain ad service stand-in), under
// the obfuscated name the app's files use. The builder goes through the same internal loader as the
// app's inlined loader code, so both deliver one plain native ad to the registered listener.
package d.c.b.c.a;

import android.content.Context;
import android.os.RemoteException;

import d.c.b.c.a.w.k_2;
import d.c.b.c.h.a.al2;
import d.c.b.c.h.a.eb;
import d.c.b.c.h.a.fl2;
import d.c.b.c.h.a.ik2;
import d.c.b.c.h.a.r5;
import d.c.b.c.h.a.vl2;

public class e_2 {
    public final Context a_4;
    /** The internal loader; its t1 requests an ad. */
    public final vl2 b;

    public e_2(Context context, vl2 loader) {
        this.a_4 = context;
        this.b = loader;
    }

    public void loadAd(f_2 request) {
        try {
            b.t1(ik2.a(a_4, request.data));
        } catch (RemoteException e) {
            d.c.b.c.c.a.p2("Failed to load ad.", e);
        }
    }

    public static class Builder {
        private final Context context;
        private final vl2 builder;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.builder = (vl2) new al2(fl2.a.c, context, adUnitId, new eb()).b(context, false);
        }

        public Builder forUnifiedNativeAd(k_2.a listener) {
            try {
                builder.m6(new r5(listener));
            } catch (RemoteException e) {
                d.c.b.c.c.a.u2("Failed to add google native ad listener", e);
            }
            return this;
        }

        public e_2 build() {
            try {
                return new e_2(context, builder.h5());
            } catch (RemoteException e) {
                d.c.b.c.c.a.p2("Failed to build AdLoader.", e);
                return null;
            }
        }
    }
}
