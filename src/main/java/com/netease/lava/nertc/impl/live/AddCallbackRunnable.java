/*
 * Carries an add request's outcome to the main thread, where run() calls the add callback with the
 * stored task info's id and the code; callers post it only with a non-null callback.
 */
package com.netease.lava.nertc.impl.live;

import com.netease.lava.nertc.sdk.live.AddLiveTaskCallback;
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo;

public final class AddCallbackRunnable implements Runnable {

    public final AddLiveTaskCallback callback;
    public final NERtcLiveStreamTaskInfo info;
    public final int code;

    @Override
    public final void run() {
        callback.onAddLiveStreamTask(info.taskId, code);
    }

    public AddCallbackRunnable(AddLiveTaskCallback callback, NERtcLiveStreamTaskInfo info, int code) {
        this.callback = callback;
        this.info = info;
        this.code = code;
    }
}
