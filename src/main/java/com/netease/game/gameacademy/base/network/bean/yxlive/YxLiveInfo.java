/*
 * Holds the access token, Lianmai room info and IM info for a live session as a plain mutable
 * bean; nothing is set at construction, so each getter returns null until its setter runs.
 */
package com.netease.game.gameacademy.base.network.bean.yxlive;

import com.netease.live.middleground.network.bean.LianmaiRoomInfo;

public class YxLiveInfo {
    private YxAccessTokenBean mAccessTokenBean;
    private LianmaiRoomInfo lianmaiRoomInfo;
    private YxImInfoBean mYxImInfoBean;

    public YxAccessTokenBean getAccessTokenBean() {
        return this.mAccessTokenBean;
    }

    public LianmaiRoomInfo getLianmaiRoomInfo() {
        return this.lianmaiRoomInfo;
    }

    public YxImInfoBean getYxImInfoBean() {
        return this.mYxImInfoBean;
    }

    public void setAccessTokenBean(YxAccessTokenBean yxAccessTokenBean) {
        this.mAccessTokenBean = yxAccessTokenBean;
    }

    /**
     * Unlike the other setters it returns this, so calls can be chained.
     */
    public YxLiveInfo setLianmaiRoomInfo(LianmaiRoomInfo lianmaiRoomInfo) {
        this.lianmaiRoomInfo = lianmaiRoomInfo;
        return this;
    }

    public void setYxImInfoBean(YxImInfoBean yxImInfoBean) {
        this.mYxImInfoBean = yxImInfoBean;
    }
}
