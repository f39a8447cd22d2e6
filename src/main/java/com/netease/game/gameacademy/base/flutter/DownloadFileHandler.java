package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the download described by the message map and replies with an empty result or the wrapped error.
 */
public final class DownloadFileHandler implements BasicMessageChannel.MessageHandler<Object> {
    public DownloadFileHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        // Parsing happens inside the try, so a malformed message is answered with "error" like any
        // other failure.
        api.downloadFile(GamePigeon.DownloadFileMessage.fromMap((Map) message));
        // Set only after downloadFile returns; null here means success, not missing data.
        wrapped.put("result", null);
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
    }
    reply.reply(wrapped);
}
}
