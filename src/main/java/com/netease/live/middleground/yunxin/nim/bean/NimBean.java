/*
 * Holds the common part of chat-room message beans: a type code plus the received chat-room
 * message the bean came from. Getters fall back to an empty string or zero when no message is
 * attached. Subclasses add their own extra payloads. getPriority ranks DanmuBean instances, and
 * isMeSend compares the sender account with the account LiveSdk currently holds.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.netease.live.middleground.LiveSdk;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class NimBean {

  /**
   * Type code mapped to the JSON key "type"; the subclass factory methods set it before returning
   * a new bean.
   */
  @SerializedName("type")
  private int mType;

  private ChatRoomMessage originMessage;

  public String getMsgId() {
    return originMessage == null ? "" : originMessage.getUuid();
  }

  public ChatRoomMessage getOriginMessage() {
    return originMessage;
  }

  /**
   * Admin is checked before system, so a DanmuBean answering true to both ranks 2, system-only
   * ranks 1, and every other bean ranks 0.
   */
  public byte getPriority() {
    if(this instanceof DanmuBean) {
      DanmuBean bean = (DanmuBean) this;
      if(bean.isAdminDanmu()) {
        return 2;
      } else if(bean.isSystemDanmu()) {
        return 1;
      }
    }
    return 0;
  }

  public String getSenderAvatar() {
    return originMessage == null ? "" : originMessage.getChatRoomMessageExtension().getSenderAvatar();
  }

  public String getSenderNick() {
    return originMessage == null ? "" : originMessage.getChatRoomMessageExtension().getSenderNick();
  }

  public String getSenderUUID() {
    return getOriginMessage() != null ? getOriginMessage().getFromAccount() : "";
  }

  public long getTime() {
    return getOriginMessage() != null ? getOriginMessage().getTime() : 0;
  }

  public int getType() {
    return mType;
  }

  public boolean isMeSend() {
    // TextUtils.equals is used, so two null accounts also count as a match.
    return TextUtils.equals(LiveSdk.getInstance().getImAccount(), getSenderUUID());
  }

  public void setOriginMessage(ChatRoomMessage originMessage) {
    this.originMessage = originMessage;
  }

  public void setType(int type) {
    mType = type;
  }
}
