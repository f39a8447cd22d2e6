/*
 * Describes one share option: a label text, an int image id and an optional IShareCallBack. There
 * are no setters, so all three are fixed when the item is constructed.
 */
package com.netease.live.middleground.network.bean;

import com.netease.live.middleground.network.IShareCallBack;

public class ShareItemBean {

    private String text;

    private int imageId;

    private IShareCallBack mCallBack;

    /**
     * Leaves mCallBack null, so callers of getCallBack must handle null.
     */
    public ShareItemBean(String text, int imageId) {
        this.text = text;
        this.imageId = imageId;
    }

    public IShareCallBack getCallBack() {
        return mCallBack;
    }

    public int getImageId() {
        return imageId;
    }

    public String getText() {
        return text;
    }

    public ShareItemBean(String text, int imageId, IShareCallBack shareCallBack) {
        this.text = text;
        this.imageId = imageId;
        this.mCallBack = shareCallBack;
    }
}
