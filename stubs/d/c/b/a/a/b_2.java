// Stand-in for Google Mobile Ads' one-argument MobileAds.initialize(Context), under the obfuscated
// name the app's files use.
package d.c.b.a.a;

import android.content.Context;

import d.c.b.c.h.a.wn2;

public class b_2 {
    public static void f(Context context) {
        wn2.f().c(context, null, null);
    }
}
