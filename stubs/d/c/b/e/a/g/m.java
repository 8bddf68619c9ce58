// Stand-in for the YouTube Android Player API's unchecked wrapper of a RemoteException, under the
// obfuscated name the app's files use.
package d.c.b.e.a.g;

import android.os.RemoteException;

public class m extends RuntimeException {
    public m(RemoteException cause) {
        super(cause);
    }
}
