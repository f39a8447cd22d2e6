package com.netease.game.gameacademy.base.live;

/**
 * Callbacks from LiveView. onLiveEnd fires when the end time passes.
 */
public interface LiveListener {

  void onLiveEnd();

  void onRetry();

  void onCacheClick();

  void onPlaybackStarted();
}
