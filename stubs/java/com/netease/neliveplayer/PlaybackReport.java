package com.netease.neliveplayer;

/** Stand-in for the live player SDK's PlaybackReport (vendor SDK, not served): what one playback session reports to the statistics service. */
public class PlaybackReport {
    public String version;
    public String sessionId;
    public int type;
    public String dataSource;
    public String playUrl;
    public String cdnType;
    public long startTime;
    public int errorCode;
    public long gslbDuration;
    public long firstScreenDuration;
    public int firstFrameDuration;
    public int dnsParseDuration;
    public int httpConnectDuration;
    public int openInputDuration;
    public int findStreamInfoDuration;
    public int firstVideoPacketDuration;
    public int firstVideoDecodeDuration;
    public int firstVideoRenderDuration;
}
