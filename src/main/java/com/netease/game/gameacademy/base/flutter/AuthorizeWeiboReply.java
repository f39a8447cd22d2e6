package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

/**
 * Stores the response's map under "result" and sends the map as the reply.
 */
public final class AuthorizeWeiboReply implements GamePigeon.Result<GamePigeon.URSResponse> {
    /**
     * Holds the handler's own map and reply; the channel gets its answer only when success runs.
     */
    public AuthorizeWeiboReply(Map resultMap, BasicMessageChannel.Reply reply) {
this.resultMap = resultMap;
this.reply = reply;
}
public final Map resultMap;
public final BasicMessageChannel.Reply reply;

@Override
public final void success(GamePigeon.URSResponse result) {
    // Stored before replying, since the map itself is what is sent.
    this.resultMap.put("result", result.toMap());
    this.reply.reply(this.resultMap);
}
}
