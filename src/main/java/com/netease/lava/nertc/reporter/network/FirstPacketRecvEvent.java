/*
 * Builds a report event from a media type and a remote id and sends it straight to
 * PluginManager.reportEvent through commit, writing the id under the pull_uid JSON key. Unlike the
 * decode and sent events it takes no timestamp and does not override getTime, so its time is
 * whatever the AbsEvent base provides.
 */
package com.netease.lava.nertc.reporter.network;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * first packet arrived
 */
public class FirstPacketRecvEvent extends AbsEvent {

    private int mediaType;
    private long remoteId;

    private FirstPacketRecvEvent(int mediaType, long remoteId) {
        this.mediaType = mediaType;
        this.remoteId = remoteId;
    }

    public static void commit(int mediaType, long remoteId){
        PluginManager.reportEvent(new FirstPacketRecvEvent(mediaType, remoteId));
    }

    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("media_type", mediaType);
        json.put("pull_uid", remoteId);
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
