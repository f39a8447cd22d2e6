/*
 * Handles the init message by decoding product and biz id, registering them with
 * OnePassSdkFactory, and replying synchronously. The reply is a success InitResult, or an error
 * map if anything throws.
 */
package com.netease.urs.one_key_login;

import com.netease.urs.android.sfl.OnePassSdkConfig;
import com.netease.urs.android.sfl.OnePassSdkFactory;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

public final class InitMessageHandler implements BasicMessageChannel.MessageHandler {
  public final PigeonAndroid.OklNativeAppApi api;

  public InitMessageHandler(final PigeonAndroid.OklNativeAppApi api) {
    this.api = api;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    final PigeonAndroid.OklNativeAppApi nativeApi = this.api;
    final Map pigeonResultMap = new HashMap();

    // api call
    try {
      PigeonAndroid.InitMessage msgArg =
        PigeonAndroid.InitMessage.fromMap((Map<String, Object>) message);
      OneKeyLoginPlugin plugin = (OneKeyLoginPlugin) nativeApi;
      // The biz id comes from the lowercase "bizid" key in the incoming map, decoded by
      // InitMessage.fromMap.
      OnePassSdkFactory.init(msgArg.getProduct(), new OnePassSdkConfig(msgArg.getBizId()));

      // Reported as a success with an empty error message whenever init returns without throwing.
      PigeonAndroid.InitResult result = new PigeonAndroid.InitResult();
      result.setSuccess(true);
      result.setErrorMessage("");
      pigeonResultMap.put("result", result.toMap());

      reply.reply(pigeonResultMap);
    } catch (Error | RuntimeException exception) {
      pigeonResultMap.put("error", PigeonAndroid.wrapError(exception));
      reply.reply(pigeonResultMap);
    }
  }
}
