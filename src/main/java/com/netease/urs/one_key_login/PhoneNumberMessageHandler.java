/*
 * Handles the phone-number message by decoding the product, fetching that product's OnePassSdk
 * from the factory and starting tryGetPhoneNumber. A PhoneNumberCallback converts the outcome and
 * a PhoneNumberResultReplier sends it later over the channel.
 */
package com.netease.urs.one_key_login;

import com.netease.urs.android.sfl.OnePassSdkFactory;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class PhoneNumberMessageHandler implements BasicMessageChannel.MessageHandler {
  public final PigeonAndroid.OklNativeAppApi api;

  public PhoneNumberMessageHandler(final PigeonAndroid.OklNativeAppApi api) {
    this.api = api;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    final PigeonAndroid.OklNativeAppApi nativeApi = this.api;
    final Map pigeonResultMap = new HashMap();

    // api call
    try {
      PigeonAndroid.PhoneNumberMessage msgArg =
        PigeonAndroid.PhoneNumberMessage.fromMap((Map<String, Object>) message);

      PigeonAndroid.Result resultCallback =
          new PhoneNumberResultReplier(pigeonResultMap,reply);

      // The api must be the plugin; a failed cast is caught below.
      OneKeyLoginPlugin plugin = (OneKeyLoginPlugin) nativeApi;
      OnePassSdkFactory.getInstance(msgArg.getProduct()).tryGetPhoneNumber(new OneKeyLoginPlugin.PhoneNumberCallback(plugin, resultCallback));
    } catch (Error | RuntimeException exception) {
      pigeonResultMap.put("error", PigeonAndroid.wrapError(exception));
      reply.reply(pigeonResultMap);
    }
  }
}
