/*
 * Integer string-resource identifiers exposed as constants; the private constructor keeps the
 * class from being instantiated.
 */
package com.netease.g0.gamecenter;

public final class R$string {
  public static final int ngpush_oppo_appid = 2131821252;

  public static final int ngpush_oppo_appkey = 2131821253;

  public static final int system_default_channel = 2131821474;

  private R$string() {
  }
}
