/*
 * Registers for network changes, choosing the mechanism by SDK level. Up to Android N a broadcast
 * receiver listens for connectivity and Wi-Fi state actions; later versions file a
 * ConnectivityManager network request whose callbacks have empty bodies.
 */
package com.netease.game.gameacademy.base.video;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;

public class NetworkManager {

    // 注册网络状态监听
    public static void registerNetworkListener(Context context) {
        // Build.VERSION_CODES.N is API 24, so API 24 and below take the receiver path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // The receiver is created per call and not kept, so each call registers another
            // receiver.
            NetWorkListener netWorkListener = new NetWorkListener();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            context.registerReceiver(netWorkListener, intentFilter);
        } else {
            try {
                ConnectivityManager connMgr = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // getSystemService can return null, in which case nothing is registered.
                if (connMgr != null) {
                    NetworkRequest.Builder builder = new NetworkRequest.Builder();
                    connMgr.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                        }

                        @Override
                        public void onLost(Network network) {
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, so the caller gets no signal that
                // registration failed.
                e.printStackTrace();
            }
        }
    }
}
