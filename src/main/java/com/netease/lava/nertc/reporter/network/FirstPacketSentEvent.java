/*
 * Builds a report event from a media type and a caller-supplied timestamp and passes it to
 * PluginManager.reportEvent through commit, tagged for CycleEventReporter. Only media_type goes
 * into the JSON, the timestamp is exposed through getTime instead, and no remote id is recorded.
 */
package com.netease.lava.nertc.reporter.network;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstPacketSentEvent extends AbsEvent {

    private int mediaType;
    private long timeMs;

    private FirstPacketSentEvent(int mediaType, long timeMs) {
        this.mediaType = mediaType;
        this.timeMs = timeMs;
    }

    public static void commit(int mediaType, long timeMs) {
        PluginManager.reportEvent(new FirstPacketSentEvent(mediaType, timeMs));
    }

    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("media_type", mediaType);
    }

    @Override
    public long getTime() {
        return timeMs;
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
