/*
 * Gson fills the three strings straight from the preview's keys. Any key the preview omits leaves
 * its getter returning null, so callers must allow for that.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

/** contentPreview of a recruitment notification. */
public class RecruitmentBean {
    @SerializedName("title")
    private String mTitle;
    @SerializedName("content")
    private String mContent;
    @SerializedName("url")
    private String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public String getUrl() {
        return mUrl;
    }
}
