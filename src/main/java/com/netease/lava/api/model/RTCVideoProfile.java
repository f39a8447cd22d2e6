/*
 * Video profile levels as ordered ints from 0 (lowest) to 4 (1080p). kVideoProfileMAX repeats the
 * top value, 4, to mark the upper bound rather than name another profile.
 */
package com.netease.lava.api.model;

//视频参数模板
public interface RTCVideoProfile {
    int kVideoProfileLowest = 0;
    int kVideoProfileLow = 1;
    int kVideoProfileStandard = 2;
    int kVideoProfileHD720P = 3;
    int kVideoProfileHD1080p = 4;
    int kVideoProfileMAX = 4;
}
