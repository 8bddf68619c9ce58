// Stand-in for Firebase Realtime Database's ServerValue.
package com.google.firebase.database;

import java.util.Collections;

public class ServerValue {
    /** Written with setValue, it adds delta to the number stored there. */
    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
