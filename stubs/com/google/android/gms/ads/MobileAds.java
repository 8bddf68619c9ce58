// Stand-in for Google Mobile Ads' MobileAds: the one-argument initialize(Context).
package com.google.android.gms.ads;

import android.content.Context;

import d.c.b.c.h.a.wn2;

public class MobileAds {
    public static void initialize(Context context) {
        wn2.f().c(context, null, null);
    }
}
