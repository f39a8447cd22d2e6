package com.netease.lava.nertc.reporter.channel;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.ImmediatelyEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the RTC SDK part (not served): the leave of a channel. */
public class LogoutEvent extends AbsEvent {
    private final int result;

    private LogoutEvent(int result) {
        this.result = result;
        setTime(PluginManager.getEventTimestamp());
    }

    public static void commit(int result) {
        PluginManager.reportEvent(new LogoutEvent(result));
    }
    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("result", result);
    }

    @Override
    public Class reportClass() {
        return ImmediatelyEventReporter.class;
    }
}
