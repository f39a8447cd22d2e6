/*
 * Fixed integer identifiers for bindable property names, numbered in sequence from 0 for _all to 8
 * for title.
 */
package com.netease.live.middleground;

public class BR {
  public static final int _all = 0;

  public static final int buttonText = 1;

  public static final int clickCallBack = 2;

  public static final int hintText = 3;

  public static final int listener = 4;

  public static final int message = 5;

  public static final int popupListener = 6;

  public static final int settingListener = 7;

  public static final int title = 8;
}
