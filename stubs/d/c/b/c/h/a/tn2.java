// Stand-in for the Google Mobile Ads SDK's internal ad request data, under the obfuscated name the
// app's files use.
package d.c.b.c.h.a;

import java.util.HashSet;
import java.util.Set;

public class tn2 {
    public final Set<String> testDevices;

    public tn2(sn2 builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}
