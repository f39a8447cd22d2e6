/*
 * Asks NativeAppApi.getCacheSize for the size, passing a CacheSizeReply that shares a new map and
 * the channel reply. On success that callback puts the size message's map under "result" and
 * answers the channel.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the cache size; the callback sends the reply, errors are replied at once.
 */
public final class CacheSizeHandler implements BasicMessageChannel.MessageHandler<Object> {
    public CacheSizeHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // The message payload is unused.
        api.getCacheSize(new CacheSizeReply(wrapped, reply));
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
        reply.reply(wrapped);
    }
}
}
