package com.netease.live.middleground.network;

/** Opens the page of an advert tapped in the live room. */
public interface IAdClickCallBack {
    void onClickAd(String url);
}
