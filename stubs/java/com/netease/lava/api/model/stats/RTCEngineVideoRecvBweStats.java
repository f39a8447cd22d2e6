package com.netease.lava.api.model.stats;

/** Stand-in for the RTC SDK part (not served): bandwidth-estimate statistics filled by the engine. */
public class RTCEngineVideoRecvBweStats {
    private long userID;
    private long availableReceiveBandwidth;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getAvailableReceiveBandwidth() {
        return availableReceiveBandwidth;
    }

    public void setAvailableReceiveBandwidth(long availableReceiveBandwidth) {
        this.availableReceiveBandwidth = availableReceiveBandwidth;
    }
}
