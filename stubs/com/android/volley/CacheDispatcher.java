// Stand-in for Volley's CacheDispatcher (a replacement doing the real work): answers requests from
// the cache, or passes them to the network queue when the entry is missing or must be revalidated.
package com.android.volley;

import android.os.Handler;

import java.util.concurrent.PriorityBlockingQueue;

public class CacheDispatcher extends Thread {
    /** Set to make the thread stop when interrupted (Volley's private mQuit, set by quit()). */
    public volatile boolean u_2;

    private final PriorityBlockingQueue<Request<?>> cacheQueue;
    private final PriorityBlockingQueue<Request<?>> networkQueue;
    private final Cache cache;
    private final Handler delivery;

    public CacheDispatcher(PriorityBlockingQueue<Request<?>> cacheQueue, PriorityBlockingQueue<Request<?>> networkQueue, Cache cache,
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
            Request<?> request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (u_2) {
                    return;
                }
                continue;
            }
            request.addMarker("cache-queue-take");
            Cache.Entry entry = cache.get(request.getCacheKey());
            if (entry == null || entry.refreshNeeded()) {
                request.addMarker(entry == null ? "cache-miss" : "cache-refresh-needed");
                request.cacheEntry = entry;
                networkQueue.put(request);
                continue;
            }
            request.addMarker("cache-hit");
            try {
                request.respond(new NetworkResponse(entry.data, entry.responseHeaders, entry.allResponseHeaders), null,
                        delivery);
            } catch (RuntimeException e) {
                request.fail(new VolleyError(e), delivery);
            }
        }
    }
}
