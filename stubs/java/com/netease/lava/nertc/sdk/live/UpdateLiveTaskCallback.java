package com.netease.lava.nertc.sdk.live;

/** Stand-in for the RTC SDK part (not served): result of updating a live-stream task. */
public interface UpdateLiveTaskCallback {
    void onUpdateLiveStreamTask(String taskId, int errCode);
}
