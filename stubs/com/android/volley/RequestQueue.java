// Stand-in for Volley's RequestQueue (a replacement doing the real work), with the fields the app's
// inlined queue code sets and reads under one-letter names: Volley keeps them private and has no
// public names for them.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import com.android.volley.toolbox.BasicNetwork;

public class RequestQueue {
    /** Sequence number generator. */
    private final AtomicInteger sequenceGenerator = new AtomicInteger();
    /** Requests added and not yet finished; also their lock. */
    public final Set<Request<?>> b = new HashSet<>();
    /** The queue the cache dispatcher reads. */
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    /** The queue the network dispatchers read. */
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    private final Cache cache;
    /** The network. */
    public final BasicNetwork f;
    /** Delivers responses and errors on the main thread. */
    public final Handler g = new Handler(Looper.getMainLooper());
    /** The network dispatchers. */
    public final NetworkDispatcher[] h = new NetworkDispatcher[4];
    /** The cache dispatcher. */
    public CacheDispatcher i;

    public RequestQueue(Cache cache, BasicNetwork network) {
        this.cache = cache;
        this.f = network;
    }

    /** The next sequence number for a request. */
    public int getSequenceNumber() {
        return sequenceGenerator.incrementAndGet();
    }

    public Cache getCache() {
        return cache;
    }

    /** Reports a request event (0 = queued); no event listeners are registered. */
    public void sendRequestEvent(Request<?> request, int event) {
    }
}
