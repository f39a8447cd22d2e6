/*
 * Holds where and how one stream can be pulled: a creator account id, a room id, HLS, HTTP and
 * RTMP pull URLs, and a list of web addresses. Gson maps each field from the key named in its
 * @SerializedName. It implements neither Parcelable nor Serializable.
 */
package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStreamDataBean {
    @SerializedName("creatorAccid") private String mCreatorAccid;
    @SerializedName("hlsPullUrl") private String mHlsPullUrl;
    @SerializedName("httpPullUrl") private String mHttpPullUrl;
    @SerializedName("roomId") private String mRoomId;
    @SerializedName("rtmpPullUrl") private String mRtmpPullUrl;
    /**
     * Null when the JSON has no webAddresses array; the getter and setter pass the list by
     * reference, without copying.
     */
    @SerializedName("webAddresses") private List<String> mWebAddresses;

    public String getCreatorAccid() {
        return mCreatorAccid;
    }

    public String getHlsPullUrl() {
        return mHlsPullUrl;
    }

    public String getHttpPullUrl() {
        return mHttpPullUrl;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public String getRtmpPullUrl() {
        return mRtmpPullUrl;
    }

    public List<String> getWebAddresses() {
        return mWebAddresses;
    }

    public void setCreatorAccid(String mCreatorAccid) {
        this.mCreatorAccid = mCreatorAccid;
    }

    public void setHlsPullUrl(String mHlsPullUrl) {
        this.mHlsPullUrl = mHlsPullUrl;
    }

    public void setHttpPullUrl(String mHttpPullUrl) {
        this.mHttpPullUrl = mHttpPullUrl;
    }

    public void setRoomId(String mRoomId) {
        this.mRoomId = mRoomId;
    }

    public void setRtmpPullUrl(String mRtmpPullUrl) {
        this.mRtmpPullUrl = mRtmpPullUrl;
    }

    public void setWebAddresses(List<String> mWebAddresses) {
        this.mWebAddresses = mWebAddresses;
    }
}
