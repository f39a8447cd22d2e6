package com.netease.game.gameacademy.m3u8.bean;

import com.netease.game.gameacademy.base.video.VideoView;

/**
 * One playlist download: its URL, state, progress (0..1, stored segments over all segments) and
 * speed (bytes per second over the last segment).
 */
public class M3U8Task {
    public static final int PREPARE = 0;
    public static final int DOWNLOADING = 1;
    public static final int SUCCESS = 2;
    public static final int PAUSE = 3;
    public static final int CANCEL = 4;
    public static final int ERROR = 5;

    private final String url;
    private final long courseId;
    private volatile int state = PREPARE;
    private volatile float progress;
    private volatile long speed;

    public M3U8Task(String url, long courseId) {
        this.url = url;
        this.courseId = courseId;
    }

    public String getUrl() {
        return url;
    }

    public long getCourseId() {
        return courseId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    /** What a caching row shows under the running download: its speed. */
    public String getStatusText() {
        return VideoView.formatSize(speed) + "/s";
    }
}
