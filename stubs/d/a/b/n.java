// Stand-in for Volley's Request (a replacement doing the real work), under the obfuscated name the
// app's files use. No field or nested type here may be named c or d: subclasses use the c. and d.
// packages.
package d.a.b;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class n<T> implements Comparable<n<T>> {
    /** 0 GET, 1 POST, 2 PUT, 3 DELETE. */
    public final int method;
    public final String url;
    private final Response.ErrorListener errorListener;
    /** Sequence number in the queue. */
    public int v;
    /** The queue that holds the request. */
    public o w;
    /** Whether the response may be cached; a cached request is looked up in the cache first. */
    public boolean x = true;
    /** The cached entry the network must revalidate, if any. */
    public Cache.Entry cacheEntry;

    public n(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Adds a marker to the request's debug log. */
    public void d(String marker) {
        Log.v("Volley", "[" + v + "] " + marker + " " + url);
    }

    public String getCacheKey() {
        return method == 0 ? url : method + "-" + url;
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    /** Parses a response, caches it when allowed, and delivers it through the delivery handler. */
    void respond(NetworkResponse raw, Cache cache, Handler delivery) {
        Response<T> response = parseNetworkResponse(raw);
        if (cache != null && x && response.cacheEntry != null) {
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
        d(marker);
        if (w != null) {
            synchronized (w.b) {
                w.b.remove(this);
            }
        }
    }

    @Override
    public int compareTo(n<T> other) {
        return Integer.compare(v, other.v);
    }
}
