/*
 * Holds the display and selection state of one cache list row. The activity fills the course
 * fields, and the editing and checked flags are toggled by the activity and read and written by
 * the binder. In course rows, size carries the category id rather than a byte count; entity is set
 * for the in-progress row.
 */
package com.netease.game.gameacademy.me.cache;

import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

public class MyCacheData {
    private String coverUrl;
    private String title;
    private boolean editing;
    /**
     * Written by the binder's checkbox listener and by select-all; read when counting checked rows
     * and collecting rows to delete.
     */
    private boolean checked;
    private int favoriteType;
    private long courseId;
    private long size;
    private int videoCount;
    private VideoCacheEntity entity;

    public int getVideoCount() {
        return videoCount;
    }

    public long getSize() {
        return size;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public VideoCacheEntity getEntity() {
        return entity;
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEntity(VideoCacheEntity entity) {
        this.entity = entity;
    }
}
