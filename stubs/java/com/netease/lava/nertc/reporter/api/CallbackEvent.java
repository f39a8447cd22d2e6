package com.netease.lava.nertc.reporter.api;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the RTC SDK part (not served): a callback answering an API call. */
public class CallbackEvent extends AbsEvent {
    private final String name;
    private final long requestId;
    private final int code;
    private final Object extra;

    public CallbackEvent(String name, long requestId, int code, Object extra) {
        this.name = name;
        this.requestId = requestId;
        this.code = code;
        this.extra = extra;
        setTime(PluginManager.getEventTimestamp());
    }
    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("name", name);
        json.put("request_id", requestId);
        json.put("code", code);
        json.putOpt("extra", extra);
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
