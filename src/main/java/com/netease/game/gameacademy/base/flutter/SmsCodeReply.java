/*
 * Completes a call that awaits a URSResponse. success puts the response's toMap() under "result"
 * in the handler's map and sends it as the reply.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public final class SmsCodeReply implements GamePigeon.Result<GamePigeon.URSResponse> {
  public final Map map;
  public final BasicMessageChannel.Reply reply;
  public SmsCodeReply(Map map, BasicMessageChannel.Reply reply) {
    this.map = map;
    this.reply = reply;}

  public final void success(GamePigeon.URSResponse result) {
    map.put("result", result.toMap());
    reply.reply(map);
  }
}
