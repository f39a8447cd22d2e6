/*
 * Holds a user login message whose payload carries an account id, a numeric role and a uid.
 */
package com.netease.live.middleground.yunxin.nim.bean;

public class UserLoginBean extends NimBean {

  private ExtraBean extra;

  public ExtraBean getExtra() {
    return extra;
  }

  /**
   * Role 2 marks the presenter; the payload must be set before this is called, since getExtra is
   * dereferenced directly.
   */
  public boolean isPresenter(){
    return getExtra().role==2;
  }

  public void setExtra(ExtraBean extra) {
    this.extra = extra;
  }

  public static class ExtraBean {

    private String accid;
    private int role;
    private String uid;

    public String getAccid() {
      return accid;
    }

    public int getRole() {
      return role;
    }

    public String getUid() {
      return uid;
    }

    public void setAccid(String accid) {
      this.accid = accid;
    }

    public void setRole(int role) {
      this.role = role;
    }

    public void setUid(String uid) {
      this.uid = uid;
    }
  }

}
