/*
 * Holds one cached video entity with its edit-mode and checked flags; the activity sets these
 * flags and the row binder reads them when drawing.
 */
package com.netease.game.gameacademy.me.cache;

import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

public class CacheDetailData {
    private VideoCacheEntity entity;
    private boolean editMode;
    /**
     * Read by countSelected and by the delete handler to choose which entities to remove.
     */
    private boolean checked;

    public VideoCacheEntity getEntity() {
        return entity;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEntity(VideoCacheEntity entity) {
        this.entity = entity;
    }
}
