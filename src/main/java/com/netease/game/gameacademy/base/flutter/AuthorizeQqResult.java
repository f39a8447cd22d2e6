/*
 * Completes a pending Flutter reply with a URSResponse. It stores result.toMap() under the result
 * key of the map it was given and sends that map. The response's accessToken must be non-null.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public final class AuthorizeQqResult implements GamePigeon.Result<GamePigeon.URSResponse> {
  public final Map resultMap;
  public final BasicMessageChannel.Reply replyChannel;

  public AuthorizeQqResult(Map resultMap, BasicMessageChannel.Reply replReplyChannel) {
    this.resultMap = resultMap;
    this.replyChannel = replReplyChannel;
  }

  @Override
  public void success(GamePigeon.URSResponse result) {
    resultMap.put("result", result.toMap());
    replyChannel.reply(resultMap);
  }
}
