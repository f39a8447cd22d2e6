package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Passes the token info from the message map on and replies with an empty result or the wrapped error.
 */
public final class TokenInfoHandler implements BasicMessageChannel.MessageHandler<Object> {
    public TokenInfoHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // A message that is not a Map throws ClassCastException here, which the catch turns into
        // an "error" reply.
        api.setTokenInfo(GamePigeon.TokenInfoMessage.fromMap((Map) message));
        // Reached only if setTokenInfo returns; a null value under "result" marks success.
        wrapped.put("result", null);
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
    }
    reply.reply(wrapped);
}
}
