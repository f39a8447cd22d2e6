package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/** Stand-in for the IM SDK's chat-room entry answer (vendor SDK, not served): the room entered and the account. */
public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final String account;

    public EnterChatRoomResultData(String roomId, String account) {
        this.roomId = roomId;
        this.account = account;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAccount() {
        return account;
    }
}
