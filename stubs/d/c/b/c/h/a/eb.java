// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator, under the obfuscated
// name the app's files use.
package d.c.b.c.h.a;

public class eb {
}
