/*
 * Builds the message that ends a call for the current user. endCall creates a bean with type code
 * 106 and an ExtraBean holding four values: the literal platform android, the given room name,
 * LianmaiHelper's live number and LiveSdk's IM uid. Unlike the hand-raise and response beans, it
 * carries no agree flag.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.utils.LianmaiHelper;

public class UserEndCallBean extends NimBean {

  private ExtraBean extra;

  /**
   * The room name comes from the caller, while the live number and uid are read from the
   * singletons at call time.
   */
  public static UserEndCallBean endCall(String roomName) {
    UserEndCallBean bean = new UserEndCallBean();
    bean.setType(106);
    UserEndCallBean.ExtraBean extraBean = new UserEndCallBean.ExtraBean();
    extraBean.setPlatform("android");
    extraBean.setRoom_name(roomName);
    extraBean.setLive_no(LianmaiHelper.getInstance().getLiveNo());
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

    private String live_no;
    private String platform;
    private String room_name;
    private String uid;

    public String getLive_no() {
      return live_no;
    }

    public String getPlatform() {
      return platform;
    }

    public String getRoom_name() {
      return room_name;
    }

    public String getUid() {
      return uid;
    }

    public void setLive_no(String live_no) {
      this.live_no = live_no;
    }

    public void setPlatform(String platform) {
      this.platform = platform;
    }

    public void setRoom_name(String room_name) {
      this.room_name = room_name;
    }

    public void setUid(String uid) {
      this.uid = uid;
    }
  }
}
