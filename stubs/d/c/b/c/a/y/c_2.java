// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, under the obfuscated name the
// app's files use.
package d.c.b.c.a.y;

public interface c_2 {
    void a(b_2 status);
}
