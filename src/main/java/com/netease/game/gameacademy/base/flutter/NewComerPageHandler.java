/*
 * Turns the incoming map into a UserRoleMessage, passes it to api.openNewComerPage, and sends one
 * reply holding either a null "result" or the wrapped exception.
 */
package com.netease.game.gameacademy.base.flutter;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class NewComerPageHandler implements BasicMessageChannel.MessageHandler<Object> {
  public final GamePigeon.NativeAppApi api;
  public NewComerPageHandler(GamePigeon.NativeAppApi api) {
    this.api = api;
  }

  @Override
  public final void onMessage(
      Object message, @NonNull BasicMessageChannel.Reply<Object> reply) {
    Map<String, Object> wrapped = new HashMap<>();
    try {
      // The cast checks only that the message is a Map and leaves the keys and value types to
      // fromMap. A non-Map throws ClassCastException, which is caught below.
      Map<String,Object> inputMap = (Map<String,Object>)message;
    api.openNewComerPage(GamePigeon.UserRoleMessage.fromMap(inputMap));
      wrapped.put("result", null);
    }
    catch (Error | RuntimeException exception) {
      wrapped.put("error", GamePigeon.wrapError(exception));
    }
    reply.reply(wrapped);
  }
}
