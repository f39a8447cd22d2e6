/*
 * Handles a channel message by calling NativeAppApi.restartApp, then makes one reply call with a
 * map holding a null "result" or the wrapped "error".
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Restarts the app and replies with an empty result or the wrapped error.
 */
public final class OpenLoginPageHandler implements BasicMessageChannel.MessageHandler<Object> {
    public OpenLoginPageHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        api.restartApp();
        // This is reached only when restartApp returns normally. A thrown Error or
        // RuntimeException skips it and is wrapped under "error" instead.
        wrapped.put("result", null);
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
    }
    reply.reply(wrapped);
}
}
