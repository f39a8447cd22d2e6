package com.netease.game.gameacademy.m3u8;

import com.netease.game.gameacademy.m3u8.bean.M3U8Task;

/**
 * Events of {@link M3U8Downloader}, called on its download thread. The names are the ones the
 * app's listeners override; each event reports what they do with it (VideoCacheManager stores the
 * task's status, the cache screens show it): prepare when queued, pause when the download gets
 * under way (status 1, caching), start and progress after each stored segment, then one of
 * success when the run stops unfinished (by cancel, or by another download; status 0, paused),
 * cancel when the video is complete (status 2, cached) or error.
 */
public interface OnM3U8DownloadListener {
    void onDownloadPrepare(M3U8Task task);

    /** The task's progress and speed after a stored segment. */
    void onDownloadStart(M3U8Task task);

    /** totalLength: bytes stored so far; totalTs: segments in the playlist; curTs: segments stored. */
    void onDownloadProgress(M3U8Task task, long totalLength, int totalTs, int curTs);

    /** The run stopped before the video was complete; its stored files stay. */
    void onDownloadSuccess(M3U8Task task);

    /** The download got under way. */
    void onDownloadPause(M3U8Task task);

    /** The video is complete: its local playlist is written. */
    void onDownloadCancel(M3U8Task task);

    void onDownloadError(M3U8Task task, Throwable errorMsg);
}
