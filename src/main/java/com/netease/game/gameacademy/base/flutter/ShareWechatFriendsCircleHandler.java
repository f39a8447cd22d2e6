package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares with the configuration from the message map and replies with an empty result or the wrapped error.
 */
public final class ShareWechatFriendsCircleHandler implements BasicMessageChannel.MessageHandler<Object> {
    public ShareWechatFriendsCircleHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // The cast and fromMap sit in the try, so a message that is not a Map comes back as
        // "error".
        api.shareToQq(GamePigeon.ShareConfiguration.fromMap((Map) message));
        // Only reached if shareToQq returns; the explicit null marks success for the caller.
        wrapped.put("result", null);
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
    }
    reply.reply(wrapped);
}
}
