package com.netease.lava.nertc.interact;

import org.json.JSONObject;

/** Stand-in for the RTC SDK part (not served): the server's request to upload logs. */
public class RtcLogTrace {
    public String json;

    public static RtcLogTrace fromJson(JSONObject obj) {
        RtcLogTrace trace = new RtcLogTrace();
        trace.json = obj.toString();
        return trace;
    }
}
