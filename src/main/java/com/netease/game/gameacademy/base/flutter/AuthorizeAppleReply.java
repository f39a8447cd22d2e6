package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

/**
 * Stores the response's map under "result" and sends the map as the reply.
 */
public final class AuthorizeAppleReply implements GamePigeon.Result<GamePigeon.URSResponse> {
    /**
     * Shares the handler's map, so the reply carries whatever the handler already put in it.
     */
    public AuthorizeAppleReply(Map resultMap, BasicMessageChannel.Reply reply) {
this.resultMap = resultMap;
this.reply = reply;
}
public final Map resultMap;
public final BasicMessageChannel.Reply reply;

@Override
public final void success(GamePigeon.URSResponse result) {
    this.resultMap.put("result", result.toMap());
    // This reply is sent only from success.
    this.reply.reply(this.resultMap);
}
}
