/*
 * Describes an app version entry. Most fields are public and mapped straight from JSON, while
 * level is private and read through helpers. Level 1 means a forced upgrade and 2 means an
 * important one. Any other value, including the default 0, matches neither.
 */
package com.netease.game.gameacademy.base.network.bean;

import com.google.gson.annotations.SerializedName;

public class VersionBean {

    @SerializedName("id")
    public long mId;
    @SerializedName("createdAt")
    public String mCreatedAt;
    @SerializedName("updatedAt")
    public String mUpdatedAt;
    @SerializedName("status")
    public long mStatus;
    @SerializedName("version")
    public String mVersion;
    @SerializedName("editor")
    public String mEditor;
    @SerializedName("content")
    public String mContent;
    @SerializedName("downloadUrl")
    public String mDownloadUrl;
    @SerializedName("deviceType")
    public int mDeviceType;
    @SerializedName("level")
    private int level;

    public int getLevel() {
        return level;
    }

    /**
     * Level 1 only. It cannot be true at the same time as isImportantLevel().
     */
    public boolean isForceUpgrade() {
        return 1 == level;
    }

    /**
     * Level 2 only. For example, level 3 makes both helpers return false.
     */
    public boolean isImportantLevel() {
        return 2 == level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
