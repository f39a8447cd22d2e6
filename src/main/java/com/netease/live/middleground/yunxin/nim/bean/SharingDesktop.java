/*
 * Holds a desktop-sharing status message. Unlike the beans with factory methods, it offers no
 * builder, so its payload is attached through setExtra. The payload pairs an open flag with the
 * uid of the sharing user, along with the live number, room name and a uid.
 */
package com.netease.live.middleground.yunxin.nim.bean;

public class SharingDesktop extends NimBean {

  private ExtraBean extra;

  public ExtraBean getExtra() {
    return extra;
  }

  public void setExtra(ExtraBean extra) {
    this.extra = extra;
  }

  public static class ExtraBean {

    private String live_no;
    /**
     * True when sharing is reported as open; it stays false if never set.
     */
    private boolean open;
    private String room_name;
    private String sharing_desktop_uid;
    private String uid;

    public String getLive_no() {
      return live_no;
    }

    public String getRoom_name() {
      return room_name;
    }

    public String getSharing_desktop_uid() {
      return sharing_desktop_uid;
    }

    public String getUid() {
      return uid;
    }

    public boolean isOpen() {
      return open;
    }

    public void setLive_no(String live_no) {
      this.live_no = live_no;
    }

    public void setOpen(boolean open) {
      this.open = open;
    }

    public void setRoom_name(String room_name) {
      this.room_name = room_name;
    }

    public void setSharing_desktop_uid(String sharing_desktop_uid) {
      this.sharing_desktop_uid = sharing_desktop_uid;
    }

    public void setUid(String uid) {
      this.uid = uid;
    }
  }

}
