// Stand-in for the Google Mobile Ads SDK's internal wrapper of the native ad listener, under the
// obfuscated name the app's files use.
package d.c.b.c.h.a;

import d.c.b.c.a.w.k_2;

public class r5 {
    public final k_2.a a;

    public r5(k_2.a listener) {
        this.a = listener;
    }
}
