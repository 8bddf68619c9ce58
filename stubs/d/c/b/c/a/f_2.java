// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder, under the obfuscated names the
// app's files use.
package d.c.b.c.a;

import d.c.b.c.h.a.sn2;
import d.c.b.c.h.a.tn2;

public class f_2 {
    final tn2 data;

    public f_2(a builder) {
        this.data = new tn2(builder.data);
    }

    public static class a {
        final sn2 data = new sn2();

        public a addTestDevice(String deviceId) {
            data.d.add(deviceId);
            return this;
        }

        public f_2 build() {
            return new f_2(this);
        }
    }
}
