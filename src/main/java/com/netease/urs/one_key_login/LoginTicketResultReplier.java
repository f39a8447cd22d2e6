/*
 * Completes a pending channel reply by putting the serialised LoginTicketResult under "result" in
 * the caller's map and sending that map. A result of any other type throws ClassCastException.
 */
package com.netease.urs.one_key_login;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public final class LoginTicketResultReplier implements PigeonAndroid.Result {
  public final Map map;
  public final BasicMessageChannel.Reply reply;

  public LoginTicketResultReplier(final Map map, final BasicMessageChannel.Reply reply) {
    this.map = map;
    this.reply = reply;
  }

  @Override
  public final void success(Object result) {
    final Map mapFinal = map;
    final BasicMessageChannel.Reply replyFinal = reply;
    mapFinal.put("result", ((PigeonAndroid.LoginTicketResult)result).toMap());
    replyFinal.reply(mapFinal);
  }

}
