/*
 * Holds one video's data: a title, three quality URLs with their byte sizes, duration, id, a
 * download state, local file details and the course it belongs to. buildUrls builds the three URLs
 * from a host and a string-resource format picked by the clipped and replay flags, so duration,
 * videoId, clipped and replay must be set before it runs. getPlayUrl then asks VideoCacheManager
 * whether any quality is already downloaded and returns that one. If none is, it returns the URL
 * for the requested level. Levels are numbered the same way in every method here: 0 normal, 1
 * high, anything else super.
 */
package com.netease.game.gameacademy.base.video;

import android.content.Context;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    private String title;
    private String normalUrl;
    private String superUrl;
    private String highUrl;
    private long duration;
    private long superSize;
    private long highSize;
    private long normalSize;
    private long totalSize;
    private long videoId;
    private boolean clipped;
    private boolean replay;
    private int sharpness;

    public void setClipped(boolean clipped) {
        this.clipped = clipped;
    }

    public void setNormalSize(long normalSize) {
        this.normalSize = normalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    private int sortOrder;
    /**
     * Read by VideoSelectionBinder to show the check icon and the highlight text color for this
     * row.
     */
    private boolean selected;
    //下载状态：0 未下载，1 正在下载，2 下载完成
    private int downloadState = 0;

    public void setSelected(boolean selected) { this.selected = selected; }

    public void setSuperSize(long superSize) {
        this.superSize = superSize;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A downloaded copy wins over the requested level. Qualities are tried in the order normal,
     * high, super, and the first one VideoCacheManager reports as downloaded for this videoId is
     * returned. For example, with only the high version downloaded, getPlayUrl(2) returns highUrl;
     * with nothing downloaded it returns getUrlAt(2), the super URL.
     */
    public String getPlayUrl(int level){
        if (VideoCacheManager.getInstance().isDownloaded(normalUrl, videoId)){
            return normalUrl;
        } else if (VideoCacheManager.getInstance().isDownloaded(highUrl, videoId)){
            return highUrl;
        } else if (VideoCacheManager.getInstance().isDownloaded(superUrl, videoId)){
            return superUrl;
        } else {
            return getUrlAt(level);
        }
    }

    /**
     * Details of a local file, filled in by callers; nothing in this class derives them from the
     * URLs or sizes.
     */
    private long fileSize;
    private String fileName;
    private String filePath;

    public long getFileSize() { return fileSize; }

    public long getVideoId() { return videoId; }

    public String getFileName() { return fileName; }

    public String getFilePath() { return filePath; }

    public int getDownloadState() { return downloadState; }

    public String getSuperUrl() {
        return superUrl;
    }

    public String getHighUrl() {
        return highUrl;
    }

    public long getHighSize() {
        return highSize;
    }

    public long getNormalSize() {
        return normalSize;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getNormalUrl() {
        return normalUrl;
    }

    public long getSuperSize() {
        return superSize;
    }

    public int getSharpness() {
        return sharpness;
    }

    /**
     * Any level other than 0 or 1, including negative ones, maps to the super URL, so getUrlAt(5)
     * and getUrlAt(-1) both return superUrl.
     */
    public String getUrlAt(int level){
        if (level==0) return normalUrl;
        if (level==1) return highUrl;
        return superUrl;
    }

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Uses the same level mapping as getUrlAt, so the size for a level always pairs with that
     * level's URL.
     */
    public long getSizeAt(int level) {
        if(level==0) return normalSize;
        if(level==1) return highSize;
        return superSize;
    }

    public boolean isSelected() { return selected; }

    /**
     * All three URLs start with whatever HttpUtils.host returns for base. Clipped videos use the
     * replay or fresh format, which take videoId, duration and the quality word. Unclipped videos
     * use video_url, which takes only duration and the quality word, so videoId is not part of
     * their URL. When duration is 0 or negative nothing is assigned, and any earlier URLs stay as
     * they were. The words normal, high and super follow the level order that getUrlAt expects.
     */
    public void buildUrls(String base, Context context) {
        base = HttpUtils.host(base);
        if(duration > 0) {
            if (clipped){
                if (replay){
                    normalUrl = new StringBuilder(base).append(context.getResources().getString(R.string.video_url_replay, videoId, duration, "normal")).toString();
                    highUrl = new StringBuilder(base).append(context.getResources().getString(R.string.video_url_replay, videoId, duration, "high")).toString();
                    superUrl = new StringBuilder(base).append(context.getResources().getString(R.string.video_url_replay, videoId, duration, "super")).toString();
                } else {
                    normalUrl = new StringBuilder(base).append(context.getResources().getString(R.string.video_url_fresh, videoId, duration, "normal")).toString();
                    highUrl = new StringBuilder(base).append(context.getResources().getString(R.string.video_url_fresh, videoId, duration, "high")).toString();
                    superUrl = new StringBuilder(base).append(context.getResources().getString(R.string.video_url_fresh, videoId, duration, "super")).toString();
                }
            } else {
                normalUrl = new StringBuilder(base).append(context.getResources().getString(R.string.video_url, duration, "normal")).toString();
                highUrl = new StringBuilder(base).append(context.getResources().getString(R.string.video_url, duration, "high")).toString();
                superUrl = new StringBuilder(base).append(context.getResources().getString(R.string.video_url, duration, "super")).toString();
            }
        }
    }

    public void setFileSize(long fileSize) { this.fileSize = fileSize; }

    public void setVideoId(long videoId) { this.videoId = videoId; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public void setFilePath(String filePath) { this.filePath = filePath; }

    public void setDownloadState(int downloadState) { this.downloadState = downloadState; }

    public void setHighSize(long highSize) {
        this.highSize = highSize;
    }

    // what the course's video list records of each video: its course, place and cover
    private String coverUrl;
    private boolean fresh;
    private long originalSize;
    private String courseTitle;
    private int courseType;
    private int index;
    private long categoryId;

    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }

    public void setFresh(boolean fresh) { this.fresh = fresh; }

    public void setOriginalSize(long originalSize) { this.originalSize = originalSize; }

    public void setCourseTitle(String courseTitle) { this.courseTitle = courseTitle; }

    public void setCourseType(int courseType) { this.courseType = courseType; }

    public void setIndex(int index) { this.index = index; }

    public void setCategoryId(long categoryId) { this.categoryId = categoryId; }

    public String getCoverUrl() { return coverUrl; }

    public String getCourseTitle() { return courseTitle; }

    public int getCourseType() { return courseType; }

    public long getCategoryId() { return categoryId; }
}
