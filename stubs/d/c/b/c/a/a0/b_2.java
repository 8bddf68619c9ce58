// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback, under the obfuscated name the app's
// files use: a(LoadAdError) on failure, b(ad) on success.
package d.c.b.c.a.a0;

import d.c.b.c.a.o;

public abstract class b_2 {
    public void a(o loadAdError) {
    }

    public void b(Object ad) {
    }
}
