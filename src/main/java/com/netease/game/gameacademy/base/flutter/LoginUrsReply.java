package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

/**
 * Stores the response's map under "result" and sends the map as the reply.
 */
public final class LoginUrsReply implements GamePigeon.Result<GamePigeon.URSResponse> {
    /**
     * Keeps the handler's map, so the reply built here is the one the handler set up.
     */
    public LoginUrsReply(Map resultMap, BasicMessageChannel.Reply reply) {
this.resultMap = resultMap;
this.reply = reply;
}
public final Map resultMap;
public final BasicMessageChannel.Reply reply;

@Override
public final void success(GamePigeon.URSResponse result) {
    // No reply goes out until success is called.
    this.resultMap.put("result", result.toMap());
    this.reply.reply(this.resultMap);
}
}
