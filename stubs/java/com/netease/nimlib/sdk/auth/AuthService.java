package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.ChatRoomServer;

/** Stand-in for the IM SDK's login service (vendor SDK, not served): signs in to the IM server stand-in. */
public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        int code = ChatRoomServer.get().login(info);
        return code == 200 ? InvocationFuture.success(info) : InvocationFuture.<LoginInfo>failed(code);
    }
}
