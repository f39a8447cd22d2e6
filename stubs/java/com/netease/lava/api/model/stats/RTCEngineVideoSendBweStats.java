package com.netease.lava.api.model.stats;

/** Stand-in for the RTC SDK part (not served): bandwidth-estimate statistics filled by the engine. */
public class RTCEngineVideoSendBweStats {
    private long availableSendBandwidth;
    private long targetEncBitrate;
    private long actualEncBitrate;
    private long transmitBitrate;
    private long retransmitBitrate;
    private long bucketDelay;
    private long fecBitrate;

    public long getAvailableSendBandwidth() {
        return availableSendBandwidth;
    }

    public void setAvailableSendBandwidth(long availableSendBandwidth) {
        this.availableSendBandwidth = availableSendBandwidth;
    }

    public long getTargetEncBitrate() {
        return targetEncBitrate;
    }

    public void setTargetEncBitrate(long targetEncBitrate) {
        this.targetEncBitrate = targetEncBitrate;
    }

    public long getActualEncBitrate() {
        return actualEncBitrate;
    }

    public void setActualEncBitrate(long actualEncBitrate) {
        this.actualEncBitrate = actualEncBitrate;
    }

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

    public long getBucketDelay() {
        return bucketDelay;
    }

    public void setBucketDelay(long bucketDelay) {
        this.bucketDelay = bucketDelay;
    }

    public long getFecBitrate() {
        return fecBitrate;
    }

    public void setFecBitrate(long fecBitrate) {
        this.fecBitrate = fecBitrate;
    }
}
