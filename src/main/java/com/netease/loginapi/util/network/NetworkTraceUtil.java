/*
 * Coalesces requests for a network trace. The first listener added while none are waiting starts
 * one diagnosis of a fixed host, and later listeners wait for that same run. The result string is
 * delivered to all of them, and then the list is cleared.
 */
package com.netease.loginapi.util.network;

import com.netease.loginapi.util.network.diagno.NetDiagno;
import com.netease.loginapi.util.network.diagno.OnNetDiagnoListener;
import com.netease.loginapi.util.network.diagno.UserDiagnoListener;

import java.util.ArrayList;
import java.util.Objects;

public class NetworkTraceUtil implements OnNetDiagnoListener {

    public interface NetworkTraceListener {
        void onResult(String result);
    }

    private static NetworkTraceUtil instance = new NetworkTraceUtil();

    public static NetworkTraceUtil getInstance() {
        synchronized (NetworkTraceUtil.class) {
            return instance;
        }
    }

    ArrayList<NetworkTraceListener> listeners = new ArrayList<>();

    public void addListener(NetworkTraceListener netListener) {
        synchronized (NetworkTraceUtil.class) {
            // Example: adding A to an empty list starts a diagnosis, and adding B next only queues
            // B, so one result reaches both. Callbacks later run under this same class lock.
            if (listeners.size() <= 0) {
                Objects.requireNonNull(MamAgent.getInstance());
                int networkType = NetworkUtils.getNetworkType(null);
                NetDiagno.getInstance().diagnose("diagnose-host.example", "urs测试", 1,
                        new UserDiagnoListener(this), networkType);
            }
            listeners.add(netListener);
        }
    }

    public void dispatchResult(String result) {
        synchronized (NetworkTraceUtil.class) {
            for (NetworkTraceListener listener : listeners) {
                listener.onResult(result);
            }
            // Clearing lets the next addListener start a fresh diagnosis instead of waiting for a
            // result that has already been delivered.
            listeners.clear();
        }
    }
}
