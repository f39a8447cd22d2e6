/*
 * Holds one row of the caching list: the VideoCacheEntity being downloaded plus UI-only state,
 * namely the edit-mode and checked flags, the last accepted progress as a fraction from 0 to 1
 * (the binder scales it to percent), and the latest status text from the download task.
 */
package com.netease.game.gameacademy.me.cache;

import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

public class CachingDetailData
{
    private boolean editMode;
    private boolean checked;
    private float progress;
    private String statusText;
    private VideoCacheEntity entity;

    public float getProgress()
    {
        return progress;
    }

    public String getStatusText()
    {
        return statusText;
    }

    public VideoCacheEntity getEntity()
    {
        return entity;
    }

    public boolean isEditMode()
    {
        return editMode;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setEditMode(boolean editMode)
    {
        this.editMode = editMode;
    }

    public void setProgress(float progress)
    {
        this.progress = progress;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public void setStatusText(String statusText)
    {
        this.statusText = statusText;
    }

    public void setEntity(VideoCacheEntity entity)
    {
        this.entity = entity;
    }
}
