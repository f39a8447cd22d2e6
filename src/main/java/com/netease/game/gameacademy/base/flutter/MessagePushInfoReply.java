/*
 * Finishes a pending push-info request. success converts the MessagePushInfo with toMap(), puts it
 * under "result" in the handler's map, and replies with that map.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public final class MessagePushInfoReply implements GamePigeon.Result<GamePigeon.MessagePushInfo> {
  public final Map map;
  public final BasicMessageChannel.Reply reply;
  public MessagePushInfoReply(Map map, BasicMessageChannel.Reply reply) {
    this.map = map;
    this.reply = reply;}

  public final void success(GamePigeon.MessagePushInfo result) {
    map.put("result", result.toMap());
    reply.reply(map);
  }
}
