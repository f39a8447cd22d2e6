package com.netease.lava.nertc.sdk.live;

/** Stand-in for the RTC SDK part (not served): result of removing a live-stream task. */
public interface DeleteLiveTaskCallback {
    void onDeleteLiveStreamTask(String taskId, int errCode);
}
