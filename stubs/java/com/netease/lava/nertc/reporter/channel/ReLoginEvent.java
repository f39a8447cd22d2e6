package com.netease.lava.nertc.reporter.channel;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.ImmediatelyEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the RTC SDK part (not served): a rejoin after reconnecting. */
public class ReLoginEvent extends AbsEvent {
    private final String server;
    private final boolean meetingMode;
    private final boolean audioRecord;
    private final boolean videoRecord;
    private final boolean hostSpeaker;
    private final int recordType;
    private final int result;

    private ReLoginEvent(String server, boolean meetingMode, boolean audioRecord, boolean videoRecord,
            boolean hostSpeaker, int recordType, int result) {
        this.server = server;
        this.meetingMode = meetingMode;
        this.audioRecord = audioRecord;
        this.videoRecord = videoRecord;
        this.hostSpeaker = hostSpeaker;
        this.recordType = recordType;
        this.result = result;
        setTime(PluginManager.getEventTimestamp());
    }

    public static void commit(String server, boolean meetingMode, boolean audioRecord, boolean videoRecord,
            boolean hostSpeaker, int recordType, int result) {
        PluginManager.reportEvent(new ReLoginEvent(server, meetingMode, audioRecord, videoRecord, hostSpeaker,
                recordType, result));
    }
    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("server_ip", server);
        json.put("meeting_mode", meetingMode ? 1 : 0);
        json.put("a_record", audioRecord);
        json.put("v_record", videoRecord);
        json.put("host_speaker", hostSpeaker);
        json.put("record_type", recordType);
        json.put("result", result);
    }

    @Override
    public Class reportClass() {
        return ImmediatelyEventReporter.class;
    }
}
