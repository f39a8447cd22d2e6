package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Authorizes WeChat; the callback sends the reply, errors are replied at once.
 */
public final class AuthorizeWechatHandler implements BasicMessageChannel.MessageHandler<Object> {
    public AuthorizeWechatHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // On a normal return nothing is replied here, so the callback is left to answer.
        api.authorizeWechat(new AuthorizeWechatReply(wrapped, reply));
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
        // Only a synchronous throw from authorizeWechat is answered directly, with "error".
        reply.reply(wrapped);
    }
}
}
