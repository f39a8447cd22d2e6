/*
 * Tracks whether a network is available and of which type, and turns connectivity broadcasts into
 * listener events. The receiver compares each broadcast with the stored connected flag and network
 * type, updates both, and only then calls notifyEvent. notifyEvent reads those updated fields for
 * its log line, so the state must be written before the event is sent.
 */
package com.netease.neliveplayer.proxy.gslb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.neliveplayer.proxy.log.impl.base.NELogger;
import com.netease.neliveplayer.util.PermissionChecker;

public final class ConnectivityWatcher {

    Context context;
    private Listener listener;
    String networkType;
    boolean connected;

    BroadcastReceiver receiver = new BroadcastReceiver() {

        public final void onReceive(final Context context, final Intent intent) {
            final ConnectivityManager manager
                    = (ConnectivityManager) context.getSystemService("connectivity");
            // Broadcasts with another action are ignored. So are broadcasts when the network-state
            // permission is missing, so the stored state stays unchanged.
            if (manager == null ||
                    !"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction()) ||
                    !PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE"))
                return;
            final NetworkInfo info = manager.getActiveNetworkInfo();
            final boolean connected = info != null && info.isAvailable();
            final String type = connected ? info.getTypeName() : null;
            // A flip in availability sends AVAILABLE or UNAVAILABLE. When it goes down, the type
            // is cleared to null.
            if (ConnectivityWatcher.this.connected != connected) {
                ConnectivityWatcher.this.connected = connected;
                ConnectivityWatcher.this.networkType = type;
                NENetworkEnums.Event event;
                if (connected) {
                    event = NENetworkEnums.Event.NETWORK_AVAILABLE;
                } else {
                    event = NENetworkEnums.Event.NETWORK_UNAVAILABLE;
                }
                notifyEvent(event);
            } else if (ConnectivityWatcher.this.connected && !type.equals(ConnectivityWatcher.this.networkType)) {
                ConnectivityWatcher.this.networkType = type;
                notifyEvent(NENetworkEnums.Event.NETWORK_CHANGE);
            }
        }
    };

    public ConnectivityWatcher(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    final void notifyEvent(NENetworkEnums.Event event) {
        if (listener != null)
            listener.onNetworkEvent(event);
        // The type is logged only while connected, since it is null otherwise.
        if (connected)
            NELogger.info("NEConnectivityWatcher", "network type changed to: " + networkType);
    }

    public static interface Listener {

        public abstract void onNetworkEvent(NENetworkEnums.Event event);
    }
}
