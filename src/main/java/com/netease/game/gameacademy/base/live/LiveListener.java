package com.netease.game.gameacademy.base.live;

/**
 * Callbacks from LiveView. onLiveEnd can fire both on a stream stop and when the end time passes.
 */
public interface LiveListener {

  void onLiveEnd();

  void onRetry();

  void onCacheClick();

  void onMobileNetworkTip();
}
