/*
 * Answers a channel message by calling NativeAppApi.bindWeibo with a BindingQqReply. On success
 * that reply stores the binding result's map under "result" in the shared map and sends it.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts a binding; the callback sends the reply, errors are replied at once.
 */
public final class BindingQqHandler implements BasicMessageChannel.MessageHandler<Object> {
    public BindingQqHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // The incoming message is ignored, because bindWeibo receives only the callback.
        api.bindWeibo(new BindingQqReply(wrapped, reply));
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
        reply.reply(wrapped);
    }
}
}
