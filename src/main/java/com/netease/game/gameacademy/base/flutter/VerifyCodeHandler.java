package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Verifies the code from the message map; the callback sends the reply, errors are replied at once.
 */
public final class VerifyCodeHandler implements BasicMessageChannel.MessageHandler<Object> {
    public VerifyCodeHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // A non-Map message fails the cast before verifyCode runs, so the callback is never
        // created and the catch replies.
        api.verifyCode(GamePigeon.VerifyCodeInfo.fromMap((Map) message), new VerifyCodeResult(wrapped, reply));
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
        // No reply on a normal return; the callback sends it.
        reply.reply(wrapped);
    }
}
}
