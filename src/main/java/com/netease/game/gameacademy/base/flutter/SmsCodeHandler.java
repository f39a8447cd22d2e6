package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests an SMS code with the info from the message map; the callback sends the reply, errors are replied at once.
 */
public final class SmsCodeHandler implements BasicMessageChannel.MessageHandler<Object> {
    public SmsCodeHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // The map is parsed before the call; a bad message throws before the callback exists and
        // is replied to below.
        api.acquireSmsCode(GamePigeon.AcquireSmsCodeInfo.fromMap((Map) message), new SmsCodeReply(wrapped, reply));
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
        // Replying here only, never after a normal return, avoids a second reply once the callback
        // answers.
        reply.reply(wrapped);
    }
}
}
