package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the IM SDK's chat-room message (vendor SDK, not served). The IM server stand-in stamps the sender,
 * time and sender details when the message is sent.
 */
public class ChatRoomMessage implements Serializable {
    private final String uuid;
    private final String roomId;
    private final MsgAttachment attachment;
    private String fromAccount;
    private long time;
    private Map<String, Object> remoteExtension;
    private NIMAntiSpamOption antiSpamOption;
    private ChatRoomMessageExtension chatRoomMessageExtension;

    public ChatRoomMessage(String uuid, String roomId, MsgAttachment attachment) {
        this.uuid = uuid == null ? UUID.randomUUID().toString() : uuid;
        this.roomId = roomId;
        this.attachment = attachment;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return roomId;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
        // In this stub the sender details are just the account as nick and an empty avatar. The
        // SDK fills them from the sender's chat-room profile.
        this.chatRoomMessageExtension = new ChatRoomMessageExtension(fromAccount, "");
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    /**
     * In this stub the option is only stored: nothing reads it, so it has no effect on sending.
     * The SDK passes it to the server's anti-spam check.
     */
    public void setNIMAntiSpamOption(NIMAntiSpamOption option) {
        this.antiSpamOption = option;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return chatRoomMessageExtension;
    }
}
