/*
 * Builds and carries a video device status message. deviceStatusChange creates a bean with type
 * code 108. Its ExtraBean combines the caller's status with the avatar, nickname and IM uid from
 * LiveSdk and with the live number and room name from LianmaiHelper. Unlike the other message
 * builders here, it takes the room name from LianmaiHelper rather than from the caller.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.utils.LianmaiHelper;

public class VideoDeviceStatus extends NimBean {

  private ExtraBean extra;

  public static VideoDeviceStatus deviceStatusChange(int status) {
    VideoDeviceStatus bean = new VideoDeviceStatus();
    bean.setType(108);
    VideoDeviceStatus.ExtraBean extraBean = new VideoDeviceStatus.ExtraBean();
    extraBean.setAvatar(LiveSdk.getInstance().getAvatarUrl());
    // The status int is passed through unchanged; no range is checked here.
    extraBean.setDevice_state(status);
    extraBean.setNickname(LiveSdk.getInstance().getUserName());
    // Role is fixed at 2 for every message this factory builds, the same value
    // UserLoginBean.isPresenter treats as presenter.
    extraBean.setRole(2);
    extraBean.setLive_no(LianmaiHelper.getInstance().getLiveNo());
    extraBean.setRoom_name(LianmaiHelper.getInstance().getRoomName());
    extraBean.setUid(LiveSdk.getInstance().getImUidStr());
    bean.setExtra(extraBean);
    return bean;
  }

  public ExtraBean getExtra() {
    return extra;
  }

  public void setExtra(ExtraBean extra) {
    this.extra = extra;
  }

  public static class ExtraBean {

    private String avatar;
    /**
     * Holds the raw status value given to deviceStatusChange.
     */
    private int device_state;
    private String live_no;
    private String nickname;
    private int role;
    private String room_name;
    private String uid;

    public String getAvatar() {
      return avatar;
    }

    public int getDevice_state() {
      return device_state;
    }

    public String getLive_no() {
      return live_no;
    }

    public String getNickname() {
      return nickname;
    }

    public int getRole() {
      return role;
    }

    public String getRoom_name() {
      return room_name;
    }

    public String getUid() {
      return uid;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    public void setDevice_state(int device_state) {
      this.device_state = device_state;
    }

    public void setLive_no(String live_no) {
      this.live_no = live_no;
    }

    public void setNickname(String nickname) {
      this.nickname = nickname;
    }

    public void setRole(int role) {
      this.role = role;
    }

    public void setRoom_name(String room_name) {
      this.room_name = room_name;
    }

    public void setUid(String uid) {
      this.uid = uid;
    }
  }
}
