/*
 * Carries an update request's outcome to the main thread, where run() calls the update callback
 * with the stored task info's id and the code; callers post it only with a non-null callback.
 */
package com.netease.lava.nertc.impl.live;

import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo;
import com.netease.lava.nertc.sdk.live.UpdateLiveTaskCallback;

public final class UpdateCallbackRunnable implements Runnable {

    public final UpdateLiveTaskCallback callback;
    public final NERtcLiveStreamTaskInfo info;
    public final int code;

    @Override
    public final void run() {
        callback.onUpdateLiveStreamTask(info.taskId, code);
    }

    public UpdateCallbackRunnable(UpdateLiveTaskCallback callback, NERtcLiveStreamTaskInfo info, int code) {
        this.callback = callback;
        this.info = info;
        this.code = code;
    }
}
