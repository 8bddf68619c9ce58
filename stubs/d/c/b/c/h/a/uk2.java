// Stand-in for the Google Mobile Ads SDK's internal client factory, under the obfuscated name the
// app's files use. It is only held and handed to al2.
package d.c.b.c.h.a;

public class uk2 {
}
