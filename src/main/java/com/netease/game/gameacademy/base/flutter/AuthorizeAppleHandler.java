/*
 * Passes each channel message to NativeAppApi.authorizeApple together with an AuthorizeAppleReply.
 * That reply shares this call's new map and the channel reply, so its success callback fills
 * "result" in that map and answers.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Replies asynchronously through the result callback; replies at once only with the wrapped error.
 */
public final class AuthorizeAppleHandler implements BasicMessageChannel.MessageHandler<Object> {
    public AuthorizeAppleHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // The incoming message is ignored, because authorizeApple takes only the callback.
        api.authorizeApple(new AuthorizeAppleReply(wrapped, reply));
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
        reply.reply(wrapped);
    }
}
}
