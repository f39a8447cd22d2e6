package com.netease.urs.one_key_login;

import com.netease.urs.android.sfl.OnePassSdkFactory;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Stand-in for the one-key-login plugin's generated Pigeon setup (not served): binds the
 * OklNativeAppApi channels (init, getPhoneNumber, getLoginTicket, doTicketLogin,
 * getOperatorType) on a messenger to the api's handlers; a null api unbinds them.
 */
public class OklNativeAppApiSetup {
    private static final String PREFIX = "dev.flutter.pigeon.OklNativeAppApi.";

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setup(BinaryMessenger messenger, final PigeonAndroid.OklNativeAppApi api) {
        bind(messenger, "init", api == null ? null : new InitMessageHandler(api));
        bind(messenger, "getPhoneNumber", api == null ? null : new PhoneNumberMessageHandler(api));
        bind(messenger, "getLoginTicket", api == null ? null : (message, reply) -> {
            Map map = new HashMap();
            try {
                PigeonAndroid.LoginTicketMessage msg = PigeonAndroid.LoginTicketMessage.fromMap((Map<String, Object>) message);
                OnePassSdkFactory.getInstance(msg.getProduct()).getOnePassLoginTicket(
                        new OneKeyLoginPlugin.LoginTicketCallback((OneKeyLoginPlugin) api, new LoginTicketResultReplier(map, reply)));
            } catch (Error | RuntimeException e) {
                map.put("error", PigeonAndroid.wrapError(e));
                reply.reply(map);
            }
        });
        bind(messenger, "doTicketLogin", api == null ? null : new DoTicketLoginMessageHandler(api));
        bind(messenger, "getOperatorType", api == null ? null : (message, reply) -> {
            Map map = new HashMap();
            try {
                map.put("result", ((OneKeyLoginPlugin) api).getOperatorType().toMap());
            } catch (Error | RuntimeException e) {
                map.put("error", PigeonAndroid.wrapError(e));
            }
            reply.reply(map);
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BinaryMessenger messenger, String method, BasicMessageChannel.MessageHandler handler) {
        new BasicMessageChannel<Object>(messenger, PREFIX + method, StandardMessageCodec.INSTANCE).setMessageHandler(handler);
    }
}
