package com.netease.lava.nertc.reporter.api;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsFrequencyEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/** Stand-in for the RTC SDK part (not served): a public API call and its result. */
public class ApiEvent extends AbsFrequencyEvent {
    private final String name;
    private final int code;
    private final HashMap<String, Object> params;

    public ApiEvent(String name, int code, HashMap<String, Object> params) {
        this.name = name;
        this.code = code;
        this.params = params;
        setTime(PluginManager.getEventTimestamp());
    }

    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("name", name);
        json.put("code", code);
        if (params != null) {
            json.put("param", new JSONObject(params));
        }
    }

    @Override
    public String uniqueKey() {
        return name;
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
