// Stand-in for Volley's NetworkDispatcher (a replacement doing the real work): performs requests
// over the network, caches and delivers the responses.
package com.android.volley;

import android.os.Handler;

import java.util.concurrent.PriorityBlockingQueue;

import com.android.volley.toolbox.BasicNetwork;

public class NetworkDispatcher extends Thread {
    /** Set to make the thread stop when interrupted (Volley's private mQuit, set by quit()). */
    public volatile boolean t;

    private final PriorityBlockingQueue<Request<?>> networkQueue;
    private final BasicNetwork network;
    private final Cache cache;
    private final Handler delivery;

    public NetworkDispatcher(PriorityBlockingQueue<Request<?>> networkQueue, BasicNetwork network, Cache cache, Handler delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            Request<?> request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException e) {
                if (t) {
                    return;
                }
                continue;
            }
            request.addMarker("network-queue-take");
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
