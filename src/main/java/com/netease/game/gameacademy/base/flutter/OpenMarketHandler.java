package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's market page and replies with an empty result or the wrapped error.
 */
public final class OpenMarketHandler implements BasicMessageChannel.MessageHandler<Object> {
    public OpenMarketHandler(GamePigeon.NativeAppApi api) {
this.api = api;
}
public final GamePigeon.NativeAppApi api;

@Override
public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
        api.openMarket();
        // Runs only if openMarket returns, so the map holds "result" or "error", never both.
        wrapped.put("result", null);
    } catch (Error | RuntimeException exception) {
        wrapped.put("error", GamePigeon.wrapError(exception));
    }
    // After the try, so the channel gets one answer on either path.
    reply.reply(wrapped);
}
}
