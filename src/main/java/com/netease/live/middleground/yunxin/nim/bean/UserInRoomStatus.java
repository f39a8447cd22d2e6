/*
 * Holds a report of whether a user is in a room, keyed by live number, room name and uid. There is
 * no factory method; the payload is set through setExtra and read through getExtra.
 */
package com.netease.live.middleground.yunxin.nim.bean;

public class UserInRoomStatus extends NimBean {

  private ExtraBean extra;

  public ExtraBean getExtra() {
    return extra;
  }

  public void setExtra(ExtraBean extra) {
    this.extra = extra;
  }

  public static class ExtraBean {

    /**
     * Presence flag; it stays false when the payload never set it.
     */
    private boolean inroom;
    private String live_no;
    private String room_name;
    private String uid;

    public String getLive_no() {
      return live_no;
    }

    public String getRoom_name() {
      return room_name;
    }

    public String getUid() {
      return uid;
    }

    public boolean isInroom() {
      return inroom;
    }

    public void setInroom(boolean inroom) {
      this.inroom = inroom;
    }

    public void setLive_no(String live_no) {
      this.live_no = live_no;
    }

    public void setRoom_name(String room_name) {
      this.room_name = room_name;
    }

    public void setUid(String uid) {
      this.uid = uid;
    }
  }

}
