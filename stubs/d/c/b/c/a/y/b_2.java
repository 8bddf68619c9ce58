// Stand-in for Google Mobile Ads' InitializationStatus, under the obfuscated name the app's files use.
package d.c.b.c.a.y;

public class b_2 {
}
