/*
 * Callbacks that DownLoadManager invokes on every registered listener, each given the queue entry
 * of the affected task.
 */
package com.netease.game.gameacademy.base.download;

public interface IDownLoadListener {
    void onCancel(DownLoadFile downLoadFile);

    void onComplete(DownLoadFile downLoadFile);

    void onFail(DownLoadFile downLoadFile);

    void onRunning(DownLoadFile downLoadFile);

    void onStart(DownLoadFile downLoadFile);

    void onStop(DownLoadFile downLoadFile);
}
