package com.netease.live.middleground.network;

/** Reports watched time of a live to the host app's study history. */
public interface StudyCallback {
    void onStudyRecord(int liveId, int courseId, long batchNo);
}
