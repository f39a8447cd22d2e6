package com.netease.game.gameacademy.m3u8;

import com.netease.game.gameacademy.m3u8.bean.M3U8Task;

/**
 * Events of {@link M3U8Downloader}, called on its download thread: prepare (queued), start,
 * progress after each segment, then one of success, pause (another download took over), cancel
 * or error.
 */
public interface OnM3U8DownloadListener {
    void onDownloadPrepare(M3U8Task task);

    void onDownloadStart(M3U8Task task);

    /** totalLength: bytes stored so far; totalTs: segments in the playlist; curTs: segments stored. */
    void onDownloadProgress(M3U8Task task, long totalLength, int totalTs, int curTs);

    void onDownloadSuccess(M3U8Task task);

    void onDownloadPause(M3U8Task task);

    void onDownloadCancel(M3U8Task task);

    void onDownloadError(M3U8Task task, Throwable errorMsg);
}
