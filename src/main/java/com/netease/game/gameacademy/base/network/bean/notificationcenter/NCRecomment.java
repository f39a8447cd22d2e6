/*
 * Pairs an int contentType with a preview payload typed as T. Gson builds the preview as a
 * concrete class only when the caller deserializes with T spelled out; otherwise it yields Gson's
 * own map form.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

public class NCRecomment<T> {

    @SerializedName("contentPreview")
    private T mContentPreview;
    @SerializedName("contentType")
    private int mContentType;

    public T getContentPreview() {
        return mContentPreview;
    }

    public int getContentType() {
        return mContentType;
    }

    public void setContentPreview(T contentPreview) {
        mContentPreview = contentPreview;
    }

    public void setContentType(int contentType) {
        mContentType = contentType;
    }
}
