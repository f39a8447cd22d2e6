package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

/**
 * Stores the binding result's map under "result" and sends the map as the reply.
 */
public final class BindingEmailReply implements GamePigeon.Result<GamePigeon.BindingResultMessage> {
    /**
     * Holds the map and reply of the handler that created it, and answers the channel only from
     * success.
     */
    public BindingEmailReply(Map resultMap, BasicMessageChannel.Reply reply) {
this.resultMap = resultMap;
this.reply = reply;
}
public final Map resultMap;
public final BasicMessageChannel.Reply reply;

@Override
public final void success(GamePigeon.BindingResultMessage result) {
    // Stored first, as the map itself is the reply.
    this.resultMap.put("result", result.toMap());
    this.reply.reply(this.resultMap);
}
}
