/*
 * Reports a change of network connection: commit converts the connection-type enum to a short
 * label via getNetwork, keeps it with the caller's timestamp, and hands the event to
 * PluginManager.reportEvent for CycleEventReporter. Both values go into the JSON body, and because
 * getTime is not overridden the timestamp appears only as the time field.
 */
package com.netease.lava.nertc.reporter.network;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.lava.webrtc.NetworkMonitorAutoDetect;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkChangeEvent extends AbsEvent {

    private String state;
    private long timeMs;

    private NetworkChangeEvent(NetworkMonitorAutoDetect.ConnectionType state, long timeMs) {
        this.state = getNetwork(state);
        this.timeMs = timeMs;
    }

    public static void commit(NetworkMonitorAutoDetect.ConnectionType state, long timeMs){
        PluginManager.reportEvent(new NetworkChangeEvent(state, timeMs));
    }

    /**
     * Maps each listed connection type to an uppercase label, for example CONNECTION_WIFI to WIFI.
     * Any constant not listed falls to UNKNOWN through the default branch, and a null argument
     * throws NullPointerException when the switch evaluates it. It is public and static, so it can
     * be used without building an event.
     */
    public static String getNetwork(NetworkMonitorAutoDetect.ConnectionType connectionType) {
        String network;
        switch (connectionType) {
            case CONNECTION_UNKNOWN:
                network = "UNKNOWN";
                break;
            case CONNECTION_ETHERNET:
                network = "ETHERNET";
                break;
            case CONNECTION_WIFI:
                network = "WIFI";
                break;
            case CONNECTION_2G:
                network = "2G";
                break;
            case CONNECTION_3G:
                network = "3G";
                break;
            case CONNECTION_4G:
                network = "4G";
                break;
            case CONNECTION_NONE:
                network = "NONE";
                break;
            case CONNECTION_BLUETOOTH:
                network = "BLUETOOTH";
                break;
            case CONNECTION_VPN:
                network = "VPN";
                break;
            default:
                network = "UNKNOWN";
                break;
        }
        return network;
    }

    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("state", state);
        json.put("time", timeMs);
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
