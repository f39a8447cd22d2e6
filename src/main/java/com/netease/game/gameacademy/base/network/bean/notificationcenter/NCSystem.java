/*
 * Gson-mapped holder for a single text value taken from the JSON key "content".
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

public class NCSystem {
    @SerializedName("content")
    private String mContent;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
