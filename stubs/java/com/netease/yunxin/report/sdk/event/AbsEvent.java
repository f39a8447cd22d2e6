package com.netease.yunxin.report.sdk.event;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the RTC SDK's event-report component (not served; its report server is remote): one reportable event. */
public abstract class AbsEvent {
    private long time;

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public abstract void extraJson(JSONObject json) throws JSONException;

    public abstract Class reportClass();

    public String uniqueKey() {
        return getClass().getName();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("time", getTime());
        extraJson(json);
        return json;
    }
}
