/*
 * Reads the native info synchronously and converts it with toMap inside the try block, so a
 * failure in either step becomes an "error" reply.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Replies with the native info's map as the result, or with the wrapped error.
 */
public final class NativeInfoHandler implements BasicMessageChannel.MessageHandler<Object> {
    public NativeInfoHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // If getNativeInfo returns null, toMap throws a NullPointerException, which the catch
        // turns into an "error" reply.
        wrapped.put("result", api.getNativeInfo().toMap());
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
    }
    reply.reply(wrapped);
}
}
