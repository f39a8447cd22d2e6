/*
 * Opens the about page when Flutter sends a message, ignoring its payload, and replies at once
 * with a map holding either a null result or a wrapped error.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class AboutPageHandler implements BasicMessageChannel.MessageHandler<Object> {
  public final GamePigeon.NativeAppApi api;

  public AboutPageHandler(GamePigeon.NativeAppApi api) {
    this.api = api;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
    GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
      api.openAboutPage();
      // Putting null keeps the result key present on success.
      wrapped.put("result", null);
    }
    catch (Error | RuntimeException exception) {
      wrapped.put("error", GamePigeon.wrapError(exception));
    }
    reply.reply(wrapped);
  }
}
