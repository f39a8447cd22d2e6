package com.netease.lava.webrtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, watches connectivity and tells observers when the type changes. */
public class NetworkMonitor {
    public interface NetworkObserver {
        void onConnectionTypeChanged(NetworkMonitorAutoDetect.ConnectionType connectionType);
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    private final List<NetworkObserver> observers = new ArrayList<>();
    private Context context;
    private BroadcastReceiver receiver;
    private NetworkMonitorAutoDetect.ConnectionType current = NetworkMonitorAutoDetect.ConnectionType.CONNECTION_UNKNOWN;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void addObserver(NetworkObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(NetworkObserver observer) {
        observers.remove(observer);
    }

    /**
     * In this stub a second start is ignored and one stop unregisters at once, unlike WebRTC,
     * which counts starts and stops watching only when each start has been matched by a stop.
     */
    public synchronized void startMonitoring(Context ctx) {
        if (receiver != null) {
            return;
        }
        context = ctx.getApplicationContext();
        current = NetworkMonitorAutoDetect.connectionType(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                update();
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public synchronized void stopMonitoring() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public synchronized NetworkMonitorAutoDetect.ConnectionType getCurrentConnectionType() {
        return current;
    }

    private void update() {
        List<NetworkObserver> copy;
        NetworkMonitorAutoDetect.ConnectionType type;
        synchronized (this) {
            type = NetworkMonitorAutoDetect.connectionType(context);
            if (type == current) {
                return;
            }
            current = type;
            copy = new ArrayList<>(observers);
        }
        for (NetworkObserver o : copy) {
            o.onConnectionTypeChanged(type);
        }
    }
}
