// Stand-in for Firebase Realtime Database's Query (obfuscated name d.c.d.t.l): a path of the
// in-memory tree (h_2) with an optional limit. Reads answer on the main looper.
package d.c.d.t;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import d.c.d.t.t.e1.j_2;

public class l {
    /** The database that holds the data. */
    public final h_2 a_4;
    /** The path, "" for the root. */
    public final String b;
    /** The limit. */
    public final j_2 c;
    /** Whether an order was chosen; this stand-in orders by key. */
    public final boolean d_4;

    public l(h_2 a_4, String b, j_2 c, boolean d_4) {
        this.a_4 = a_4;
        this.b = b;
        this.c = c;
        this.d_4 = d_4;
    }

    /** addListenerForSingleValueEvent(listener): the data as it stands, delivered once. */
    public void b(p listener) {
        h_2.post(() -> listener.b(a_4.snapshot(b, c)));
    }

    /** get() */
    public Task<b_2> c() {
        TaskCompletionSource<b_2> result = new TaskCompletionSource<>();
        h_2.post(() -> result.setResult(a_4.snapshot(b, c)));
        return result.getTask();
    }

    /** limitToFirst(limit) */
    public l f(int limit) {
        j_2 params = c.a();
        params.b = limit;
        params.c_4 = 1;
        return new l(a_4, b, params, d_4);
    }
}
