/*
 * Sends a binding outcome back to Flutter. success writes result.toMap() under "result" into the
 * map the handler created and replies with it once. A null result throws first.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public final class BindingWeiboReply implements GamePigeon.Result<GamePigeon.BindingResultMessage> {
  public final Map map;
  public final BasicMessageChannel.Reply reply;
  public BindingWeiboReply(Map map, BasicMessageChannel.Reply reply) {
    this.map = map;
    this.reply = reply;}

  public final void success(GamePigeon.BindingResultMessage result) {
    map.put("result", result.toMap());
    reply.reply(map);
  }
}
