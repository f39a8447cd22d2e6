package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

/**
 * Stores the cache size message's map under "result" and sends the map as the reply.
 */
public final class CacheSizeReply implements GamePigeon.Result<GamePigeon.CacheSizeMessage> {
    /**
     * Shares the map created by the cache size handler, so its reply is the one that handler set
     * up.
     */
    public CacheSizeReply(Map resultMap, BasicMessageChannel.Reply reply) {
this.resultMap = resultMap;
this.reply = reply;
}
public final Map resultMap;
public final BasicMessageChannel.Reply reply;

@Override
public final void success(GamePigeon.CacheSizeMessage result) {
    // The reply is sent only from success.
    this.resultMap.put("result", result.toMap());
    this.reply.reply(this.resultMap);
}
}
