/*
 * Completes a pending channel reply by putting the serialised DoTicketLoginResult under "result"
 * in the handler's map and sending that map.
 */
package com.netease.urs.one_key_login;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public final class DoTicketLoginResultReplier implements PigeonAndroid.Result {
  public final Map map;
  public final BasicMessageChannel.Reply reply;

  public DoTicketLoginResultReplier(final Map map, final BasicMessageChannel.Reply reply) {
    this.map = map;
    this.reply = reply;
  }

  @Override
  public final void success(Object result) {
    final Map mapFinal = map;
    final BasicMessageChannel.Reply replyFinal = reply;
    // The result must be a DoTicketLoginResult; any other type throws ClassCastException.
    mapFinal.put("result", ((PigeonAndroid.DoTicketLoginResult)result).toMap());
    replyFinal.reply(mapFinal);
  }

}
