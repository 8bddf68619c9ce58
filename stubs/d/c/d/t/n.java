// Stand-in for Firebase Realtime Database's ServerValue (obfuscated name d.c.d.t.n).
package d.c.d.t;

import java.util.Collections;

public class n {
    /** increment(delta): written with setValue, it adds delta to the number stored there. */
    public static Object a(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
