// Stand-in for Volley's NetworkDispatcher (a replacement doing the real work), under the obfuscated
// name the app's files use: performs requests over the network, caches and delivers the responses.
package d.a.b;

import android.os.Handler;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

import java.util.concurrent.PriorityBlockingQueue;

import d.a.b.w.b_2;

public class j_2 extends Thread {
    /** Set to make the thread stop when interrupted. */
    public volatile boolean t;

    private final PriorityBlockingQueue<n<?>> networkQueue;
    private final b_2 network;
    private final Cache cache;
    private final Handler delivery;

    public j_2(PriorityBlockingQueue<n<?>> networkQueue, b_2 network, Cache cache, Handler delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            n<?> request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException e) {
                if (t) {
                    return;
                }
                continue;
            }
            request.d("network-queue-take");
            try {
                request.respond(network.performRequest(request), cache, delivery);
            } catch (VolleyError e) {
                request.fail(e, delivery);
            } catch (RuntimeException e) {
                request.fail(new VolleyError(e), delivery);
            }
        }
    }
}
