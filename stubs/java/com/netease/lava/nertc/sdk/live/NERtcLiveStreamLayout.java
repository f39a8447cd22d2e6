package com.netease.lava.nertc.sdk.live;

import java.util.ArrayList;

/** Stand-in for the RTC SDK part (not served): the canvas of a live stream. */
public class NERtcLiveStreamLayout {
    public static class Image {
        public String url;
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public int width;
    public int height;
    public int backgroundColor;
    public Image backgroundImg;
    public ArrayList<NERtcLiveStreamUserTranscoding> userTranscodingList = new ArrayList<>();
}
