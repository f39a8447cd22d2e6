/*
 * A process-wide singleton holds the Handler that receives results. A RequestTask performs one
 * blocking request with a new GslbManager on whatever thread runs it. It then posts the callback
 * to that handler.
 */
package com.netease.neliveplayer.proxy.gslb;

import android.os.Handler;

import com.netease.neliveplayer.util.thread.NamedExecutor;

public final class GslbLoader {

    private static GslbLoader instance;

    /**
     * Must be assigned before any RequestTask runs, because run posts through it.
     */
    public Handler handler;
    public NamedExecutor monitor;
    public boolean ready = false;

    private GslbLoader() {
    }

    public static synchronized GslbLoader getInstance() {
        if (instance == null)
            instance = new GslbLoader();
        return instance;
    }

    public final class RequestTask implements Runnable {

        private String url;
        Callback2 callback;

        public RequestTask(String url, Callback2 callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public final void run() {
            // A new manager per task, since GslbManager keeps per-request state in instance
            // fields.
            final GslbManager manager = new GslbManager();
            final GslbResult result = manager.makeRequest(url);
            GslbLoader.this.handler.post(new Runnable() {

                @Override
                public final void run() {
                    if (callback != null)
                        callback.onResult(result);
                }
            });
        }
    }

    public interface Callback2 {

        void onResult(GslbResult result);
    }

}
