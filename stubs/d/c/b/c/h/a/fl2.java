// Stand-in for the Google Mobile Ads SDK's internal singleton holder of the client factory, under
// the obfuscated name the app's files use.
package d.c.b.c.h.a;

public class fl2 {
    public static final fl2 a = new fl2();

    public final uk2 c = new uk2();
}
