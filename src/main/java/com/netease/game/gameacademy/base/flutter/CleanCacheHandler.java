/*
 * Calls NativeAppApi.clearCache synchronously and makes one reply call after the try block. The
 * map it sends holds either "result" or "error".
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Clears the cache and replies with an empty result or the wrapped error.
 */
public final class CleanCacheHandler implements BasicMessageChannel.MessageHandler<Object> {
    public CleanCacheHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
Map<String, Object> wrapped = new HashMap<>();
try {
    GamePigeon.NativeAppApi api = this.api;
        api.clearCache();
    // A null "result" marks success for a call that returns nothing, and it is set only after
    // clearCache returns.
    wrapped.put("result", null);
} catch (Error | RuntimeException exception) {
    wrapped.put("error", GamePigeon.wrapError(exception));
}
reply.reply(wrapped);
}
}
