// Stand-in for Volley's RequestQueue (a replacement doing the real work), under the obfuscated name
// the app's files use, with the fields the app's inlined queue code sets and reads.
package d.a.b;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import d.a.b.w.b_2;

public class o {
    /** Sequence number generator. */
    public final AtomicInteger a = new AtomicInteger();
    /** Requests added and not yet finished; also their lock. */
    public final Set<n<?>> b = new HashSet<>();
    /** The queue the cache dispatcher reads. */
    public final PriorityBlockingQueue<n<?>> c = new PriorityBlockingQueue<>();
    /** The queue the network dispatchers read. */
    public final PriorityBlockingQueue<n<?>> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final b_2 f;
    /** Delivers responses and errors on the main thread. */
    public final Handler g = new Handler(Looper.getMainLooper());
    /** The network dispatchers. */
    public final j_2[] h = new j_2[4];
    /** The cache dispatcher. */
    public d_2 i;

    public o(Cache cache, b_2 network) {
        this.e = cache;
        this.f = network;
    }

    /** Reports a request event (0 = queued); no event listeners are registered. */
    public void a(n<?> request, int event) {
    }
}
