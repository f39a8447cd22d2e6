package com.netease.lava.nertc.reporter.dump;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.ImmediatelyEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the RTC SDK part (not served): an audio dump file. */
public class AudioDumpEvent extends AbsEvent {
    private final String path;

    public AudioDumpEvent(String path) {
        this.path = path;
        setTime(PluginManager.getEventTimestamp());
    }
    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("path", path);
    }

    @Override
    public Class reportClass() {
        return ImmediatelyEventReporter.class;
    }
}
