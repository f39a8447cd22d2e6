/*
 * Calls api.openScannerPage for each message, ignoring the message itself, then replies with a map
 * that has "result" set to null or, if the call threw, "error".
 */
package com.netease.game.gameacademy.base.flutter;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class ScannerPageHandler implements BasicMessageChannel.MessageHandler<Object> {
  public final GamePigeon.NativeAppApi api;
  public ScannerPageHandler(GamePigeon.NativeAppApi api) {
    this.api = api;
  }

  @Override
  public final void onMessage(
      Object message, @NonNull BasicMessageChannel.Reply<Object> reply) {
    Map<String, Object> wrapped = new HashMap<>();
    try {
      api.openScannerPage();
      wrapped.put("result", null);
    }
    catch (Error | RuntimeException exception) {
      // wrapError comes from GamePigeon, and whatever it builds is stored as-is under "error" for
      // the codec to encode.
      wrapped.put("error", GamePigeon.wrapError(exception));
    }
    reply.reply(wrapped);
  }
}
