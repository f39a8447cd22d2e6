package com.netease.lava.nertc.reporter.api;

/** Stand-in for the RTC SDK part (not served): an API call's pending callback, tied to its report id. */
public class APICallback {
    private long requestId;

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
