/*
 * Answers a channel message by calling NativeAppApi.bindEmail and handing it a BindingWeixinReply
 * built from a new map and the channel reply. Replying on the normal path is left to that
 * callback.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts a binding; the callback sends the reply, errors are replied at once.
 */
public final class BindingWeixinHandler implements BasicMessageChannel.MessageHandler<Object> {
    public BindingWeixinHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        api.bindEmail(new BindingWeixinReply(wrapped, reply));
    } catch (Error | RuntimeException exception) {
        // The wrapped error goes under "error" in the same map that was handed to the callback.
        wrapped.put("error", GamePigeon.wrapError(exception));
        reply.reply(wrapped);
    }
}
}
