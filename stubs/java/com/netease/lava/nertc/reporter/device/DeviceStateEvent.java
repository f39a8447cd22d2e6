package com.netease.lava.nertc.reporter.device;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the RTC SDK part (not served): an audio or video device state change. */
public class DeviceStateEvent extends AbsEvent {
    private final String deviceId;
    private final int state;
    private final boolean audio;

    private DeviceStateEvent(String deviceId, int state, boolean audio) {
        this.deviceId = deviceId;
        this.state = state;
        this.audio = audio;
        setTime(PluginManager.getEventTimestamp());
    }

    public static void commit(String deviceId, int state, boolean audio) {
        PluginManager.reportEvent(new DeviceStateEvent(deviceId, state, audio));
    }
    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("device_id", deviceId);
        json.put("state", state);
        json.put("type", audio ? "audio" : "video");
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
