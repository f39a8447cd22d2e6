package com.netease.lava.nertc.reporter.stats;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the RTC SDK part (not served): an engine statistic that changed. */
public class StatsChangeEvent extends AbsEvent {
    private final String key;
    private final Object value;
    private final long userId;

    public StatsChangeEvent(String key, Object value, long userId) {
        this.key = key;
        this.value = value;
        this.userId = userId;
        setTime(PluginManager.getEventTimestamp());
    }
    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("key", key);
        json.put("value", value);
        json.put("uid", userId);
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
