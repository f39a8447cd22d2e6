/*
 * Holds a notice message with a content string and a nested extra object. getText reads the text
 * inside extra and yields an empty string when extra is absent.
 */
package com.netease.live.middleground.yunxin.nim.bean;

import com.google.gson.annotations.SerializedName;

public class NoticeBean extends NimBean {

  @SerializedName("content")
  private String mContent;
  @SerializedName("extra")
  private ExtraBean mExtra;

  public String getContent() {
    return mContent;
  }

  public ExtraBean getExtra() {
    return mExtra;
  }

  public String getText() {
    return getExtra() != null ? getExtra().getText() : "";
  }

  public void setContent(String content) {
    mContent = content;
  }

  public void setExtra(ExtraBean extra) {
    mExtra = extra;
  }

  /**
   * Maps the JSON key "text" inside the "extra" object.
   */
  public static class ExtraBean {
    @SerializedName("text")
    private String text;

    public String getText() {
      return text;
    }

    public void setText(String text) {
      this.text = text;
    }
  }

}
