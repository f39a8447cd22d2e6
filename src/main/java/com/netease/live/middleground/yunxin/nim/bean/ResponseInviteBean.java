/*
 * Builds and carries a reply holding an agree flag. onResponse creates a bean with type code 104
 * whose ExtraBean holds the given room name and agree flag, the literal platform android, the IM
 * uid from LiveSdk and the live number from LianmaiHelper. A received reply is read through
 * getExtra and the nested getters.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.utils.LianmaiHelper;

public class ResponseInviteBean extends NimBean {

  private ExtraBean extra;

  /**
   * Both singletons are read when the reply is built, so the uid and live number are the ones
   * current at that moment.
   */
  public static ResponseInviteBean onResponse(String room_name, boolean agree) {
    ResponseInviteBean bean = new ResponseInviteBean();
    bean.setType(104);
    ExtraBean extraBean = new ExtraBean();
    extraBean.setRoom_name(room_name);
    extraBean.setAgree(agree);
    extraBean.setPlatform("android");
    extraBean.setUid(LiveSdk.getInstance().getImUidStr());
    extraBean.setLive_no(LianmaiHelper.getInstance().getLiveNo());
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

    private boolean agree;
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

    public boolean isAgree() {
      return agree;
    }

    public void setAgree(boolean agree) {
      this.agree = agree;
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

    /**
     * Only this setter returns the payload for chaining.
     */
    public ExtraBean setUid(String uid) {
      this.uid = uid;
      return this;
    }
  }

}
