/*
 * Completes a pending Flutter reply for uploadLog. It stores the UploadLogMessage, converted by
 * toMap, under the result key of the handler's map and sends that map.
 */
package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public final class UploadLogResult implements GamePigeon.Result<GamePigeon.UploadLogMessage> {
  public final Map resultMap;
  public final BasicMessageChannel.Reply replyChannel;

  public UploadLogResult(Map resultMap, BasicMessageChannel.Reply replReplyChannel) {
    this.resultMap = resultMap;
    this.replyChannel = replReplyChannel;
  }

  @Override
  public void success(GamePigeon.UploadLogMessage result) {
    resultMap.put("result", result.toMap());
    replyChannel.reply(resultMap);
  }
}
