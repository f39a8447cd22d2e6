package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares with the configuration from the message map and replies with an empty result or the wrapped error.
 */
public final class ShareQqHandler implements BasicMessageChannel.MessageHandler<Object> {
    public ShareQqHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // The cast and fromMap are inside the try, so a malformed message is answered with "error"
        // through this reply.
        api.shareToWechat(GamePigeon.ShareConfiguration.fromMap((Map) message));
        // Null under "result" signals success; it is set only after shareToWechat returns.
        wrapped.put("result", null);
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
    }
    reply.reply(wrapped);
}
}
