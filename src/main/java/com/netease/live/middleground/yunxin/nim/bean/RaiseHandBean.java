/*
 * Builds and carries a hand-raise message. raiseHand creates a bean with type code 101 and fills
 * an ExtraBean from three sources: the caller's agree flag and room name, LianmaiHelper's live
 * number, and LiveSdk's IM uid and stored user profile. The payload lives only in the nested
 * ExtraBean, whose getters expose it when the message is read.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.network.bean.UserInfoBean;
import com.netease.live.middleground.utils.LianmaiHelper;

public class RaiseHandBean extends NimBean {

  // 消息体
  private ExtraBean extra;

  /**
   * LiveSdk and LianmaiHelper are read at call time, so the live number, uid and profile are
   * whatever those singletons hold when the message is built; platform is always the literal
   * android.
   */
  public static RaiseHandBean raiseHand(boolean agree, String roomName) {
    RaiseHandBean bean = new RaiseHandBean();
    bean.setType(101);
    ExtraBean extraBean = new ExtraBean();
    extraBean.setLive_no(LianmaiHelper.getInstance().getLiveNo());
    extraBean.setAgree(agree);
    extraBean.setRoom_name(roomName);
    extraBean.setUid(LiveSdk.getInstance().getImUidStr());
    extraBean.setPlatform("android");
    // Nickname, avatar, sex and phone number are copied from this profile object one field at a
    // time.
    UserInfoBean infoBean = LiveSdk.getInstance().getUserInfoBean();
    extraBean.setNickname(infoBean.getUserName());
    extraBean.setAvatar(infoBean.getAvatarUrl());
    extraBean.setSex(infoBean.getSex());
    extraBean.setPhonenum(infoBean.getPhoneNum());
    bean.setExtra(extraBean);
    return bean;
  }

  public ExtraBean getExtra() {
    return extra;
  }

  public void setExtra(ExtraBean tracedUserInfo) {
    this.extra = tracedUserInfo;
  }

  /**
   * Payload of the hand-raise message; setAvatar, setNickname, setPhonenum and setSex return this
   * for chaining, while the other setters return void.
   */
  public static class ExtraBean {

    // 是否同意连麦
    private boolean agree;

    // 用户头像
    private String avatar;

    private String live_no;
    // 用户nick
    private String nickname;
    // 用户手机
    private String phonenum;
    // 用户端平台信息
    private String platform;
    private String room_name;
    // 用户性别
    private int sex;
    private String uid;

    public String getAvatar() {
      return avatar;
    }

    public String getLive_no() {
      return live_no;
    }

    public String getNickname() {
      return nickname;
    }

    public String getPhonenum() {
      return phonenum;
    }

    public String getPlatform() {
      return platform;
    }

    public String getRoom_name() {
      return room_name;
    }

    public int getSex() {
      return sex;
    }

    public String getUid() {
      return uid;
    }

    public boolean isAgree() {
      return agree;
    }

    public void setAgree(boolean agree) {
      this.agree = agree;
    }

    public ExtraBean setAvatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    public void setLive_no(String live_no) {
      this.live_no = live_no;
    }

    public ExtraBean setNickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public ExtraBean setPhonenum(String phonenum) {
      this.phonenum = phonenum;
      return this;
    }

    public void setPlatform(String platform) {
      this.platform = platform;
    }

    public void setRoom_name(String room_name) {
      this.room_name = room_name;
    }

    public ExtraBean setSex(int sex) {
      this.sex = sex;
      return this;
    }

    public void setUid(String uid) {
      this.uid = uid;
    }
  }

}
