/*
 * Handles the do-ticket-login message from a Flutter BasicMessageChannel: it decodes the map,
 * pairs a DoTicketLoginResultReplier with the reply, and calls the plugin's doTicketLogin2. The
 * reply is sent later, when the login finishes.
 */
package com.netease.urs.one_key_login;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class DoTicketLoginMessageHandler implements BasicMessageChannel.MessageHandler {
  public final PigeonAndroid.OklNativeAppApi api;

  public DoTicketLoginMessageHandler(final PigeonAndroid.OklNativeAppApi api) {
    this.api = api;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    // The api must be a OneKeyLoginPlugin; a failed cast is caught below as a RuntimeException.
    final PigeonAndroid.OklNativeAppApi nativeApi = this.api;
    final Map pigeonResultMap = new HashMap();

    // api call
    try {
      PigeonAndroid.DoTicketLoginMessage msgArg =
        PigeonAndroid.DoTicketLoginMessage.fromMap((Map<String, Object>) message);

      PigeonAndroid.Result resultCallback =
          new DoTicketLoginResultReplier(pigeonResultMap,reply);

      ((OneKeyLoginPlugin)nativeApi).doTicketLogin2(msgArg, resultCallback);
    } catch (Error | RuntimeException exception) {
      pigeonResultMap.put("error", PigeonAndroid.wrapError(exception));
      reply.reply(pigeonResultMap);
    }
  }
}
