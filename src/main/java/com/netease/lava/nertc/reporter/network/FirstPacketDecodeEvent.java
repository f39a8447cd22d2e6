/*
 * Builds a report event from a media type, a caller-supplied timestamp and a remote id, and hands
 * it straight to PluginManager.reportEvent through commit. The reporting framework then reads the
 * JSON fields, the event time and the reporter class from the overrides below.
 */
package com.netease.lava.nertc.reporter.network;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstPacketDecodeEvent extends AbsEvent {

    private int mediaType;
    private long timeMs;
    private long remoteId;

    /**
     * Private, so instances exist only through commit, which reports each one as soon as it is
     * created.
     */
    private FirstPacketDecodeEvent(int mediaType, long timeMs, long remoteId) {
        this.mediaType = mediaType;
        this.timeMs = timeMs;
        this.remoteId = remoteId;
    }

    public static void commit(int mediaType, long timeMs, long remoteId) {
        PluginManager.reportEvent(new FirstPacketDecodeEvent(mediaType, timeMs, remoteId));
    }

    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("media_type", mediaType);
        json.put("pull_uid", remoteId);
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
