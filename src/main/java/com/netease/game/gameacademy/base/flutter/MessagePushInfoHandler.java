/*
 * Handles a Flutter request for MessagePushInfo. It ignores the payload and asks the NativeAppApi
 * through a callback, so the reply is normally sent later.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class MessagePushInfoHandler implements BasicMessageChannel.MessageHandler<Object> {
  public final GamePigeon.NativeAppApi api;

  public MessagePushInfoHandler(GamePigeon.NativeAppApi api) {
    this.api = api;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
    GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
      api.getMessagePushInfo(new MessagePushInfoReply(wrapped, reply));
    }
    catch (Error | RuntimeException exception) {
      wrapped.put("error", GamePigeon.wrapError(exception));
      // The handler replies here only when the call throws. Otherwise the map and reply were
      // handed to MessagePushInfoReply.
      reply.reply(wrapped);
    }
  }
}
