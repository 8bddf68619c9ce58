// Stand-in for Firebase Authentication's FirebaseUser (obfuscated name d.c.d.q.q); FirebaseAuth
// makes its users.
package d.c.d.q;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

public abstract class q {
    /** getUid() */
    public abstract String P();

    /** isAnonymous() */
    public abstract boolean S();

    public abstract Task<d_2> linkWithCredential(AuthCredential credential);
}
