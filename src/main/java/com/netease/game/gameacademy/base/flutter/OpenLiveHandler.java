package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the live view described by the message map and replies with an empty result or the wrapped error.
 */
public final class OpenLiveHandler implements BasicMessageChannel.MessageHandler<Object> {
    public OpenLiveHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // A non-Map message fails the cast here and is reported as "error" through the same reply.
        api.openLive(GamePigeon.OpenLiveMessage.fromMap((Map) message));
        // Skipped on a throw, so the map holds "result" or "error", never both.
        wrapped.put("result", null);
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
    }
    reply.reply(wrapped);
}
}
