/*
 * Room entity for one cached video row in tb_video_cache, with course, cover and size columns
 * stored beside the video's own data. Every column is a private field with its own getter and
 * setter, which Room needs in order to read and fill a row. Each column name is fixed in
 * @ColumnInfo, so renaming a Java field leaves the table unchanged. The class does no checks of
 * its own, and values are stored as they are set.
 */
package com.netease.game.gameacademy.datasource.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_video_cache")
public class VideoCacheEntity {
    /**
     * When this is 0 on insert, Room generates the next row id; a nonzero value is written as
     * given.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Not unique: only id is the key, so the same video_id can appear in several rows, for example
     * under different course_id values.
     */
    @ColumnInfo(name = "video_id")
    private long videoId;

    @ColumnInfo(name = "video_name")
    private String videoName;

    @ColumnInfo(name = "video_url")
    private String videoUrl;

    /**
     * videoSize and cacheSize are separate columns, and updateVideo in VideoCacheLocalDataSource
     * passes only a videoSize value to the DAO.
     */
    @ColumnInfo(name = "video_size")
    private long videoSize;

    @ColumnInfo(name = "cache_size")
    private long cacheSize;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "position")
    private int position;

    @ColumnInfo(name = "video_sharpness")
    private int videoSharpness;

    @ColumnInfo(name = "time_tag")
    private long timeTag;

    @ColumnInfo(name = "course_id")
    private long courseId;

    @ColumnInfo(name = "course_title")
    private String courseTitle;

    @ColumnInfo(name = "video_count")
    private int videoCount;

    @ColumnInfo(name = "favorite_type")
    private int favoriteType;

    @ColumnInfo(name = "cover_url")
    private String coverUrl;

    @ColumnInfo(name = "category_id")
    private long categoryId;

    /**
     * Setters and getters are not in field order, but each column has exactly one getter and one
     * setter, so a new column needs both.
     */
    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoSharpness(int videoSharpness) {
        this.videoSharpness = videoSharpness;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public long getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public long getTimeTag() {
        return timeTag;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getVideoSharpness() {
        return videoSharpness;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeTag(long timeTag) {
        this.timeTag = timeTag;
    }
}
