package com.netease.neliveplayer.core;

/** Stand-in for the live player SDK's PlayerStats (vendor SDK, not served): timings and facts the engine reports while opening a source (ms). */
public class PlayerStats {
    public int videoWidth;
    public int videoHeight;
    public boolean mediaCodecOn;
    public int netConnectDuration;
    public int parseStreamDuration;
    public int firstPacketDuration;
    public int firstFrameDuration;
    public int firstScreenDuration;
    public int dnsParseDuration;
    public int httpConnectDuration;
    public int openInputDuration;
    public int findStreamInfoDuration;
    public int firstVideoPacketDuration;
    public int firstVideoDecodeDuration;
    public int firstVideoRenderDuration;
}
