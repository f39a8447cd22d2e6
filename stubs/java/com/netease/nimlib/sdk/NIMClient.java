package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IM SDK's entry point (vendor SDK, not served): hands out the services, which all talk to the
 * in-process IM server stand-in {@link com.netease.nimlib.sdk.chatroom.ChatRoomServer}.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static void init(Context context, LoginInfo autoLogin, Object options) {
        com.netease.nimlib.SdkContext.init(context, options instanceof SDKOptions ? (SDKOptions) options : null);
        if (autoLogin != null) {
            getService(AuthService.class).login(autoLogin);
        }
    }

    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            if (type == AuthService.class) {
                service = new AuthService();
            } else if (type == ChatRoomService.class) {
                service = new ChatRoomService();
            } else if (type == ChatRoomServiceObserver.class) {
                service = new ChatRoomServiceObserver();
            } else {
                // Unlike the IM SDK, which serves each of its many service interfaces, this stub
                // knows only these three and throws for any other.
                throw new IllegalArgumentException("no IM service " + type.getName());
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
