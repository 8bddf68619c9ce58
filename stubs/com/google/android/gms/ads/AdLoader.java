// Stand-in for Google Mobile Ads' AdLoader and AdLoader.Builder (plain ad service stand-in). The
// builder goes through the same internal loader as the app's own loader code, so both deliver one
// plain native ad to the registered listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import d.c.b.c.h.a.al2;
import d.c.b.c.h.a.eb;
import d.c.b.c.h.a.fl2;
import d.c.b.c.h.a.ik2;
import d.c.b.c.h.a.r5;
import d.c.b.c.h.a.vl2;

public class AdLoader {
    public final Context a_4;
    /** The internal loader; its t1 requests an ad. */
    public final vl2 b;

    public AdLoader(Context context, vl2 loader) {
        this.a_4 = context;
        this.b = loader;
    }

    public void loadAd(AdRequest request) {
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

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            try {
                builder.m6(new r5(listener));
            } catch (RemoteException e) {
                d.c.b.c.c.a.u2("Failed to add google native ad listener", e);
            }
            return this;
        }

        public AdLoader build() {
            try {
                return new AdLoader(context, builder.h5());
            } catch (RemoteException e) {
                d.c.b.c.c.a.p2("Failed to build AdLoader.", e);
                return null;
            }
        }
    }
}
