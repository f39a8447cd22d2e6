/*
 * Carries a remove request's outcome to the main thread, where run() passes the stored task id and
 * code to the delete callback; callers post it only with a non-null callback.
 */
package com.netease.lava.nertc.impl.live;

import com.netease.lava.nertc.sdk.live.DeleteLiveTaskCallback;

public final class DeleteCallbackRunnable implements Runnable {

    public final DeleteLiveTaskCallback callback;
    public final String taskId;
    public final int code;

    @Override
    public final void run() {
        callback.onDeleteLiveStreamTask(taskId, code);
    }

    public DeleteCallbackRunnable(DeleteLiveTaskCallback callback, String taskId, int code) {
        this.callback = callback;
        this.taskId = taskId;
        this.code = code;
    }
}
