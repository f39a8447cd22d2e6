package com.netease.lava.nertc.sdk.live;

/** Stand-in for the RTC SDK part (not served): one user's place in a live-stream layout. */
public class NERtcLiveStreamUserTranscoding {
    public long uid;
    public boolean videoPush = true;
    public boolean audioPush = true;
    public int x;
    public int y;
    public int width;
    public int height;
    public Adaption adaption = Adaption.FIT;

    /** How the user's video fills its box. */
    public enum Adaption { FIT, CROP_FILL }
}
