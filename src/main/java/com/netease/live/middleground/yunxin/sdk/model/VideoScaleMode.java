package com.netease.live.middleground.yunxin.sdk.model;

/**
 * Declaration order fixes the ordinal values; keep it if anything stores or compares ordinals.
 */
public enum VideoScaleMode {

  //不处理
  NONE,
  //按内容居中
  FIT,
  //按内容填充满窗口
  FILL,
  //直拉拉伸填充窗口
  FULL;

}
