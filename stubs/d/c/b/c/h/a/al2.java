// Stand-in for the Google Mobile Ads SDK's internal task that creates an ad loader builder, under
// the obfuscated name the app's files use.
package d.c.b.c.h.a;

import android.content.Context;

public class al2 {
    public al2(uk2 client, Context context, String adUnitId, eb adapterCreator) {
    }

    /** Creates the loader builder (a vl2). */
    public Object b(Context context, boolean unused) {
        return new vl2();
    }
}
