// Stand-in for Firebase Realtime Database's DatabaseReference (obfuscated name d.c.d.t.f_2): a
// writable path of the in-memory tree (h_2).
package d.c.d.t;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d.c.d.t.t.e1.j_2;

public class f_2 extends l {
    f_2(h_2 database, String path) {
        super(database, path, new j_2(), false);
    }

    /** child(path) */
    public f_2 g(String path) {
        return new f_2(a_4, b.isEmpty() ? path : b + "/" + path);
    }

    /** push(): a child under a new time-ordered unique key. */
    public f_2 i() {
        return g(a_4.pushKey());
    }

    /** setValue(value): null removes the node; beans are written through their getters. */
    public Task<Void> j(Object value) {
        a_4.write(b, value);
        return Tasks.forResult(null);
    }
}
