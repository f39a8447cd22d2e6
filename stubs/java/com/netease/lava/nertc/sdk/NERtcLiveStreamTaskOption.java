package com.netease.lava.nertc.sdk;

/** Stand-in for the RTC SDK part (not served): a live-stream task given when a channel is created. */
public class NERtcLiveStreamTaskOption {
    public enum LayoutMode { FLOAT_RIGHT, FLOAT_LEFT, SPLIT, CUSTOM }

    public String taskId;
    public String url;
    public LayoutMode layoutMode = LayoutMode.FLOAT_RIGHT;
    public String layoutParamters;
    public boolean serverRecordEnabled;
    public long mainPictureUid;
}
