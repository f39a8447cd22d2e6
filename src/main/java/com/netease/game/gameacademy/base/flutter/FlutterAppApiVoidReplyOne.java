package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Adapts a channel reply to a FlutterAppApi callback for Dart calls that return nothing.
 */
public final class FlutterAppApiVoidReplyOne implements BasicMessageChannel.Reply<Object> {
  public final GamePigeon.FlutterAppApi.Reply callback;
  public FlutterAppApiVoidReplyOne(GamePigeon.FlutterAppApi.Reply callback) {
    this.callback = callback;}

  /**
   * Whatever Dart sends back is discarded, and the callback always receives null.
   */
  public final void reply(Object reply) {
    callback.reply(null);
  }
}
