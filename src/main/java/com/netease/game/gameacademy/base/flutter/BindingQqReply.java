package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

/**
 * Stores the binding result's map under "result" and sends the map as the reply.
 */
public final class BindingQqReply implements GamePigeon.Result<GamePigeon.BindingResultMessage> {
    /**
     * The map and reply come from the handler; this object replies on success.
     */
    public BindingQqReply(Map resultMap, BasicMessageChannel.Reply reply) {
this.resultMap = resultMap;
this.reply = reply;
}
public final Map resultMap;
public final BasicMessageChannel.Reply reply;

@Override
public final void success(GamePigeon.BindingResultMessage result) {
    // Stored before replying, since the map is sent as is.
    this.resultMap.put("result", result.toMap());
    this.reply.reply(this.resultMap);
}
}
