package com.netease.game.gameacademy.base.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class LoginUrsHandler implements BasicMessageChannel.MessageHandler<Object> {
  public final GamePigeon.NativeAppApi api;

  public LoginUrsHandler(GamePigeon.NativeAppApi api) {
    this.api = api;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
    GamePigeon.NativeAppApi api = this.api;
    Map<String, Object> wrapped = new HashMap<>();
    try {
      // A message that is null or not a Map throws inside the try and becomes an error reply.
      // Successful answers come later through LoginUrsReply.
      GamePigeon.URSLoginInfo infoArg = GamePigeon.URSLoginInfo.fromMap((Map<String, Object>) message);
      api.loginUrs(infoArg, new LoginUrsReply(wrapped, reply));
    }
    catch (Error | RuntimeException exception) {
      wrapped.put("error", GamePigeon.wrapError(exception));
      reply.reply(wrapped);
    }
  }
}
