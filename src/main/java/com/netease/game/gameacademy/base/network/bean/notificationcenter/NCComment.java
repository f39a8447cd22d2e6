/*
 * Holds one comment notification: the comment text, the content it replied to, the commenting
 * user, and the resource it belongs to. Gson binds each private field to the JSON key named in its
 * annotation. Every field has a plain getter and setter with no checks or trimming, so values pass
 * through exactly as received. id and userId are ints while resourceId is a long. A JSON id above
 * the int range therefore fails Gson's parse instead of wrapping.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

public class NCComment {

    @SerializedName("content")
    private String mContent;
    @SerializedName("id")
    private int mId;
    /**
     * Null when the JSON omits the key. getParentContent returns it as is.
     */
    @SerializedName("parentContent")
    private String mParentContent;
    @SerializedName("resourceId")
    private long mResourceId;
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

    public String getContent() {
        return mContent;
    }

    public int getId() {
        return mId;
    }

    public String getParentContent() {
        return mParentContent;
    }

    public long getResourceId() {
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

    public int getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserPicUrl() {
        return mUserPicUrl;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setParentContent(String parentContent) {
        mParentContent = parentContent;
    }

    public void setResourceId(long resourceId) {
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
