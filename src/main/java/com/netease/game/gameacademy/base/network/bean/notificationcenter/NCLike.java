/*
 * Holds one like notification: who liked, when, and the resource and parent content the like
 * refers to. Gson binds each private field to the JSON key in its annotation, and each field has a
 * matching getter and setter. resourceType and resourceContentType are two separate int codes
 * passed through unchanged, so a caller that tells kinds of liked content apart reads both.
 * resourceId and userId are ints, so a JSON value outside the int range fails to parse rather than
 * truncating.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

public class NCLike {

    /**
     * Null when the JSON omits the key. getParentContent returns it as is.
     */
    @SerializedName("parentContent")
    private String mParentContent;
    @SerializedName("resourceContentType")
    private int mResourceContentType;
    @SerializedName("resourceId")
    private int mResourceId;
    @SerializedName("resourceTitle")
    private String mResourceTitle;
    @SerializedName("resourceType")
    private int mResourceType;
    /**
     * time is copied as a long with no unit conversion.
     */
    @SerializedName("time")
    private long mTime;
    @SerializedName("userId")
    private int mUserId;
    @SerializedName("userName")
    private String mUserName;
    @SerializedName("userPicUrl")
    private String mUserPicUrl;

    public String getParentContent() {
        return mParentContent;
    }

    public int getResourceContentType() {
        return mResourceContentType;
    }

    public int getResourceId() {
        return mResourceId;
    }

    public String getResourceTitle() {
        return mResourceTitle;
    }

    public int getResourceType() {
        return mResourceType;
    }

    public long getTime() {
        return mTime;
    }

    @SerializedName("userPicUrl")
    public int getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserPicUrl() {
        return mUserPicUrl;
    }

    public void setParentContent(String parentContent) {
        mParentContent = parentContent;
    }

    public void setResourceContentType(int resourceContentType) {
        mResourceContentType = resourceContentType;
    }

    public void setResourceId(int resourceId) {
        mResourceId = resourceId;
    }

    public void setResourceTitle(String resourceTitle) {
        mResourceTitle = resourceTitle;
    }

    public void setResourceType(int resourceType) {
        mResourceType = resourceType;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setUserPicUrl(String userPicUrl) {
        mUserPicUrl = userPicUrl;
    }
}
