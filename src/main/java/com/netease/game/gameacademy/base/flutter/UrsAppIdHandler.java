/*
 * Answers a Flutter request synchronously with the URS app id from NativeAppApi, replying with a
 * map that holds either a result or an error.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class UrsAppIdHandler implements BasicMessageChannel.MessageHandler<Object> {
  public final GamePigeon.NativeAppApi api;

  public UrsAppIdHandler(GamePigeon.NativeAppApi api) {
    this.api = api;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
    GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
      // A null return from getUrsAppId throws NullPointerException here, and the catch sends it
      // back as an error reply.
      wrapped.put("result", api.getUrsAppId().toMap());
    }
    catch (Error | RuntimeException exception) {
      wrapped.put("error", GamePigeon.wrapError(exception));
    }
    reply.reply(wrapped);
  }
}
