// Stand-in for Volley's CacheDispatcher (a replacement doing the real work), under the obfuscated
// name the app's files use: answers requests from the cache, or passes them to the network queue
// when the entry is missing or must be revalidated.
package d.a.b;

import android.os.Handler;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.concurrent.PriorityBlockingQueue;

public class d_2 extends Thread {
    /** Set to make the thread stop when interrupted. */
    public volatile boolean u_2;

    private final PriorityBlockingQueue<n<?>> cacheQueue;
    private final PriorityBlockingQueue<n<?>> networkQueue;
    private final Cache cache;
    private final Handler delivery;

    public d_2(PriorityBlockingQueue<n<?>> cacheQueue, PriorityBlockingQueue<n<?>> networkQueue, Cache cache,
               Handler delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        cache.initialize();
        while (true) {
            n<?> request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (u_2) {
                    return;
                }
                continue;
            }
            request.d("cache-queue-take");
            Cache.Entry entry = cache.get(request.getCacheKey());
            if (entry == null || entry.refreshNeeded()) {
                request.d(entry == null ? "cache-miss" : "cache-refresh-needed");
                request.cacheEntry = entry;
                networkQueue.put(request);
                continue;
            }
            request.d("cache-hit");
            try {
                request.respond(new NetworkResponse(entry.data, entry.responseHeaders, entry.allResponseHeaders), null,
                        delivery);
            } catch (RuntimeException e) {
                request.fail(new VolleyError(e), delivery);
            }
        }
    }
}
