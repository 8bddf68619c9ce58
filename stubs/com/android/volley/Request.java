// Stand-in for Volley's Request (a replacement doing the real work). No field or nested type here
// may be named c or d: subclasses would then not reach the c. and d. packages.
package com.android.volley;

import android.os.Handler;
import android.util.Log;

public abstract class Request<T> implements Comparable<Request<T>> {
    /** 0 GET, 1 POST, 2 PUT, 3 DELETE. */
    public final int method;
    public final String url;
    private final Response.ErrorListener errorListener;
    /** Sequence number in the queue. */
    private int sequence;
    /** The queue that holds the request. */
    private RequestQueue requestQueue;
    /** Whether the response may be cached; a cached request is looked up in the cache first. */
    private boolean shouldCache = true;
    /** The cached entry the network must revalidate, if any. */
    public Cache.Entry cacheEntry;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Adds a marker to the request's debug log. */
    public void addMarker(String marker) {
        Log.v("Volley", "[" + sequence + "] " + marker + " " + url);
    }

    public Request<?> setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        return this;
    }

    public final Request<?> setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public final boolean shouldCache() {
        return shouldCache;
    }

    public String getCacheKey() {
        return method == 0 ? url : method + "-" + url;
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    /** Parses a response, caches it when allowed, and delivers it through the delivery handler. */
    void respond(NetworkResponse raw, Cache cache, Handler delivery) {
        Response<T> response = parseNetworkResponse(raw);
        if (cache != null && shouldCache && response.cacheEntry != null) {
            cache.put(getCacheKey(), response.cacheEntry);
        }
        delivery.post(() -> {
            deliverResponse(response.result);
            finish("done");
        });
    }

    /** Delivers an error through the delivery handler. */
    void fail(VolleyError error, Handler delivery) {
        delivery.post(() -> {
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
            finish("error");
        });
    }

    private void finish(String marker) {
        addMarker(marker);
        if (requestQueue != null) {
            synchronized (requestQueue.b) {
                requestQueue.b.remove(this);
            }
        }
    }

    @Override
    public int compareTo(Request<T> other) {
        return Integer.compare(sequence, other.sequence);
    }
}
