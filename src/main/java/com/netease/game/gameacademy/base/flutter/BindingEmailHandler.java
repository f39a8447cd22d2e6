/*
 * Answers a channel message by calling NativeAppApi.bindQq with a BindingEmailReply that shares
 * this call's new map and the channel reply. On success that callback puts the binding result's
 * map under "result" and replies.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Replies asynchronously through the binding callback; replies at once only with the wrapped error.
 */
public final class BindingEmailHandler implements BasicMessageChannel.MessageHandler<Object> {
    public BindingEmailHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // The message payload is not read.
        api.bindQq(new BindingEmailReply(wrapped, reply));
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
        reply.reply(wrapped);
    }
}
}
