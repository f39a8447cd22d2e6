package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

/** Stand-in for the IM SDK's chat-room service (vendor SDK, not served): requests to the IM server stand-in. */
public class ChatRoomService {
    /**
     * In this stub retryCount is ignored and entry is tried once. The SDK retries entering up to
     * that many times.
     */
    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        ChatRoomServer server = ChatRoomServer.get();
        int code = server.enter(data.getRoomId());
        return code == 200 ? InvocationFuture.success(new EnterChatRoomResultData(data.getRoomId(), server.account()))
                : InvocationFuture.<EnterChatRoomResultData>failed(code);
    }

    public void exitChatRoom(String roomId) {
        ChatRoomServer.get().exit(roomId);
    }

    /**
     * In this stub resend is ignored, so a resent message goes through the same path as a first
     * send. The SDK uses the flag to mark a resend of a message that failed.
     */
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        int code = ChatRoomServer.get().send(message);
        return code == 200 ? InvocationFuture.<Void>success(null) : InvocationFuture.<Void>failed(code);
    }

    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryEx(String roomId, long time, int limit,
                                                                      QueryDirectionEnum direction) {
        return InvocationFuture.success(ChatRoomServer.get().history(roomId, time, limit, direction));
    }
}
