/*
 * Lazily created, process-wide entry point that owns the NetworkMonitor. init registers the
 * connectivity receiver with the given context and then initializes NetDiagno with a default
 * config.
 */
package com.netease.loginapi.util.network;

import android.content.Context;

import com.netease.loginapi.util.network.diagno.NetDiagno;
import com.netease.loginapi.util.network.diagno.NetDiagnoseConfig;

public class MamAgent {

    private static MamAgent instance;

    private NetworkMonitor networkMonitor;

    private MamAgent() {
        networkMonitor = new NetworkMonitor();
    }

    public static synchronized MamAgent getInstance() {
        if (instance == null) {
            instance = new MamAgent();
        }
        return instance;
    }

    public NetworkMonitor getNetworkMonitor() {
        return networkMonitor;
    }

    public void init(Context context) {
        // A Throwable from either call is swallowed. If registration throws before NetDiagno.init
        // runs, NetDiagno.getInstance stays null.
        try {
            networkMonitor.register(context);
            NetDiagno.init(new NetDiagnoseConfig());
        } catch (Throwable throwable) {
        }
    }
}
