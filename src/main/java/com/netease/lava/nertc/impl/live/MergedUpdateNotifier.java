/*
 * Runs on the main thread for updates folded into a newer one. The list keeps submission order
 * with the surviving update last, so that entry gets no call here; each earlier entry is notified
 * only when its stored callback is an UpdateLiveTaskCallback, and any other callback, null
 * included, is skipped.
 */
package com.netease.lava.nertc.impl.live;

import com.netease.lava.nertc.sdk.live.UpdateLiveTaskCallback;

import java.util.ArrayList;

public final class MergedUpdateNotifier implements Runnable {

    public final ArrayList runnables;

    @Override
    public final void run() {
        // every merged update except the last one is reported with code 1301
        for (int i = 0; i < runnables.size() - 1; i++) {
            LiveTaskHelper.TaskRunnable runnable = (LiveTaskHelper.TaskRunnable) runnables.get(i);
            if (runnable.callback instanceof UpdateLiveTaskCallback) {
                ((UpdateLiveTaskCallback) runnable.callback).onUpdateLiveStreamTask(
                    runnable.taskId,
                    1301
                );
            }
        }
    }

    public MergedUpdateNotifier(ArrayList runnables) {
        this.runnables = runnables;
    }
}
