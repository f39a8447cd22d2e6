/*
 * Registered through HttpUtils.setTokenRefreshListener; only the latest one is kept, and it is
 * called at the end of saveLoginInfo.
 */
package com.netease.game.gameacademy.base.network;

public interface ITokenRefreshListener {

    /** 当token刷新后的回调，通知token变更 */
    void onTokenRefreshed();

}
