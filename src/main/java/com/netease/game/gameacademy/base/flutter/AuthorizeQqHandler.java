/*
 * Passes each Flutter call straight to api.authorizeQq, handing an AuthorizeQqResult the fresh
 * reply map and the channel reply so the answer can be sent later.
 */
package com.netease.game.gameacademy.base.flutter;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Asynchronous handler. The reply is sent through AuthorizeQqResult once the api completes it.
 */
public final class AuthorizeQqHandler implements BasicMessageChannel.MessageHandler<Object> {
  public final GamePigeon.NativeAppApi api;
  public AuthorizeQqHandler(GamePigeon.NativeAppApi api) {
    this.api = api;
  }

  @Override
  public final void onMessage(
      Object message, @NonNull BasicMessageChannel.Reply<Object> reply) {
    Map<String, Object> wrapped = new HashMap<>();
    try {
      api.authorizeQq(new AuthorizeQqResult(wrapped, reply));
    }
    catch (Error | RuntimeException exception) {
      // Only a throw from the api call is answered here, with the error placed in the same map
      // that the result object would have filled.
      wrapped.put("error", GamePigeon.wrapError(exception));
      reply.reply(wrapped);
    }
  }
}
