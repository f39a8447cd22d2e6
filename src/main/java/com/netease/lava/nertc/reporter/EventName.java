/*
 * Holds the string names that PluginManager pairs with event classes when it registers immediate,
 * cycle and heartbeat trackers.
 */
package com.netease.lava.nertc.reporter;

public interface EventName {
  String LOGIN = "login";
  String RELOGIN = "relogin";
  String LOGOUT = "logout";
  String AUDIO_DUMP = "audioDump";
  String LOG_FILE = "logFile";
  String CRASH_EVENT = "crash";

  String FIRST_PACKET_SENT = "firstPacketSent";
  /**
   * The reported names here differ from the constant names: "recvFirstPackage" and
   * "recvFirstFrame".
   */
  String FIRST_PACKET_RECV = "recvFirstPackage";
  String FIRST_PACKET_DECODE = "recvFirstFrame";
  String FUNCTION = "function";
  String NETWORK_CHANGE = "networkChange";
  String DEVICE_ABNORMAL = "deviceAbnormal";
  String API_EVENT = "apiEvent";
  String CALLBACK_EVENT = "callbackEvent";
  String STATS_CHANGE_EVENT = "statsChange";

  String HEARTBEAT_EVENT = "heartbeat";
  // 静态事件
  String STATIC = "static";
}
