/*
 * Starts api.uploadLog and returns without replying. The UploadLogResult, given the fresh map and
 * the channel reply, answers Flutter when the api reports back.
 */
package com.netease.game.gameacademy.base.flutter;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class UploadLogHandler implements BasicMessageChannel.MessageHandler<Object> {
  public final GamePigeon.NativeAppApi api;
  public UploadLogHandler(GamePigeon.NativeAppApi api) {
    this.api = api;
  }

  @Override
  public final void onMessage(
      Object message, @NonNull BasicMessageChannel.Reply<Object> reply) {
    Map<String, Object> wrapped = new HashMap<>();
    try {
      api.uploadLog(new UploadLogResult(wrapped, reply));
    }
    catch (Error | RuntimeException exception) {
      // The api threw synchronously, so the reply is sent directly with the error entry.
      wrapped.put("error", GamePigeon.wrapError(exception));
      reply.reply(wrapped);
    }
  }
}
