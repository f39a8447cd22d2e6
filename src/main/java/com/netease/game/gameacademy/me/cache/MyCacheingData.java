/*
 * Holds the per-row state that the cache binder reads: a title, edit and checked flags, a progress
 * fraction and a status string. It overrides MyCacheData's accessors so they use this class's own
 * fields. The course id is kept in size2 and the video count in status, so each getter returns
 * whatever its matching setter last stored.
 */
package com.netease.game.gameacademy.me.cache;

public class MyCacheingData extends MyCacheData {

    private String name;
    private long size2;
    private int status;
    private boolean editMode;
    private boolean checked2;
    /**
     * The binder treats this as a fraction and multiplies it by 100 both for the progress bar and
     * for the size percent.
     */
    private float progress;
    /**
     * Shown by the binder only when the entity's status is not 0.
     */
    private String statusText;
    private long speed;

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    @Override
    public int getVideoCount() {
        return status;
    }

    @Override
    public long getCourseId() {
        return size2;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public boolean isEditing() {
        return editMode;
    }

    @Override
    public boolean isChecked() {
        return checked2;
    }

    @Override
    public void setVideoCount(int videoCount) {
        this.status = videoCount;
    }

    @Override
    public void setCourseId(long courseId) {
        this.size2 = courseId;
    }

    @Override
    public void setTitle(String title) {
        this.name = title;
    }

    @Override
    public void setEditing(boolean edit) {
        this.editMode = edit;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked2 = checked;
    }

    public float getProgress() {
        return progress;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
