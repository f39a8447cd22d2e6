/*
 * Adapts a channel reply to a FlutterAppApi.Reply callback. The callback fires once for each
 * channel reply and always receives null, whatever Flutter returned.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

public final class PushJumpReply implements BasicMessageChannel.Reply<Object> {
  public final GamePigeon.FlutterAppApi.Reply callback;
  public PushJumpReply(GamePigeon.FlutterAppApi.Reply callback) {
    this.callback = callback;}

  public final void reply(Object reply) {
    callback.reply(null);
  }
}
