/*
 * Holds one row of the cache-download list: a video's title, list position, download state, id,
 * and a URL and byte size for each of three qualities. Quality 0 maps to SD, 1 to HD and any other
 * value to FHD. Only the three size setters return this, so they can be chained.
 */
package com.netease.game.gameacademy.course.cache;

public class CacheDownLoadBean {
    /**
     * Position of the row in the activity's list, also stored in the saved cache entity.
     */
    private int index;
    private String title;
    /**
     * As the activity and binder use it, 0 means not queued, 1 queued and 2 cached.
     */
    private int status;
    private long videoId;
    private String sdUrl;
    private String hdUrl;
    private String fhdUrl;
    private long sdSize;
    private long hdSize;
    private long fhdSize;
    private boolean selected;

    /**
     * Any quality other than 0 or 1, such as 2 or -1, falls through to the FHD URL.
     */
    public String getUrl(int quality) {
        if(quality == 0) return sdUrl;
        else if(quality == 1) return hdUrl;
        else return fhdUrl;
    }

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 获取视频 id
     */
    public long getVideoId() {
        return videoId;
    }

    /**
     * 获取下载内容大小
     */
    public long getSize(int quality) {
        // Same quality mapping as getUrl, so the URL and size chosen for one quality always belong
        // together.
        if (quality == 0) return sdSize;
        else if (quality == 1) return hdSize;
        else return fhdSize;
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFhdUrl(String fhdUrl) {
        this.fhdUrl = fhdUrl;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public CacheDownLoadBean setHdSize(long hdSize) {
        this.hdSize = hdSize;
        return this;
    }

    public CacheDownLoadBean setSdSize(long sdSize) {
        this.sdSize = sdSize;
        return this;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CacheDownLoadBean setFhdSize(long fhdSize) {
        this.fhdSize = fhdSize;
        return this;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
