// Stand-in for the Google Mobile Ads SDK's internal ad request builder data, under the obfuscated
// name the app's files use.
package d.c.b.c.h.a;

import java.util.HashSet;
import java.util.Set;

public class sn2 {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
