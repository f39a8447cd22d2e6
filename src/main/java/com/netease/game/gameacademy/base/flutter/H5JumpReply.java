/*
 * Adapts a channel reply to a FlutterAppApi.Reply callback, dropping whatever Flutter answered and
 * always passing null.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

public final class H5JumpReply implements BasicMessageChannel.Reply<Object> {
  public final GamePigeon.FlutterAppApi.Reply callback;
  public H5JumpReply(GamePigeon.FlutterAppApi.Reply callback) {
    this.callback = callback;}

  public final void reply(Object reply) {
    callback.reply(null);
  }
}
