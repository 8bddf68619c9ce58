// Stand-in for Google Mobile Ads' LoadAdError, under the obfuscated name the app's files use. The
// stand-in's loads never fail, so nothing creates one.
package d.c.b.c.a;

public class o {
    /** The error message. */
    public String b;
}
