package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/** Stand-in for the IM SDK's chat-room entry request (vendor SDK, not served): the room to enter. */
public class EnterChatRoomData implements Serializable {
    private final String roomId;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
