package com.netease.lava.api.model.stats;

/** Stand-in for the RTC SDK part (not served): bandwidth-estimate statistics filled by the engine. */
public class RTCEngineAudioSendBweStats {
    private long transmitBitrate;
    private long retransmitBitrate;

    public long getTransmitBitrate() {
        return transmitBitrate;
    }

    public void setTransmitBitrate(long transmitBitrate) {
        this.transmitBitrate = transmitBitrate;
    }

    public long getRetransmitBitrate() {
        return retransmitBitrate;
    }

    public void setRetransmitBitrate(long retransmitBitrate) {
        this.retransmitBitrate = retransmitBitrate;
    }
}
