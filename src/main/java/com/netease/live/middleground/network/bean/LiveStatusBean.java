/*
 * Plain holder pairing a liveNo string with an int status, with getters and setters and no parcel
 * support.
 */
package com.netease.live.middleground.network.bean;

public class LiveStatusBean {
  private String liveNo;
  private int status;

  public String getLiveNo() {
    return liveNo;
  }

  public int getStatus() {
    return status;
  }

  public void setLiveNo(String liveNo) {
    this.liveNo = liveNo;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
