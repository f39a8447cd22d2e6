/*
 * Keeps the cached network type in NetworkUtils current. register attaches a receiver for
 * connectivity-change broadcasts, and each broadcast queues a refresh on a private single-thread
 * executor, so refreshes run off the broadcast thread and one at a time. If registration throws,
 * the failure flag makes NetworkUtils.getNetworkType recompute on every call instead.
 */
package com.netease.loginapi.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkMonitor {

    private ConnectionChangeReceiver receiver;

    private boolean registerFailed = false;
    private Context context;

    boolean isRegisterFailed() {
        return registerFailed;
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Uses the context saved by register, not the one passed to onReceive, so register must have
     * run first.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            NetworkUtils.updateNetworkType(context);
        }
    };

    public void register(Context context) {
        this.context = context;
        receiver = new NetworkMonitor.ConnectionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            registerFailed = true;
            receiver = null;
            MamLog.log(e.getMessage());
        }
    }

    public class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Repeated broadcasts each queue their own refresh, and the refreshes run in
                // submission order.
                executor.submit(refreshTask);
            }
        }
    }

}
