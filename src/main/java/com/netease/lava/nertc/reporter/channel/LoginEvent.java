/*
 * Records the outcome of a login attempt as an event that is reported immediately. The static
 * commit builds the event and hands it to PluginManager.reportEvent; the private constructor is
 * only reached through it. The constructor snapshots the caller's values, a timestamp and a
 * network label. extraJson later adds device and app details read at serialization time and writes
 * the payload.
 */
package com.netease.lava.nertc.reporter.channel;

import android.os.Build;

import com.netease.lava.nertc.base.device.DeviceUtils;
import com.netease.lava.nertc.impl.GlobalRef;
import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.lava.nertc.reporter.network.NetworkChangeEvent;
import com.netease.lava.webrtc.NetworkMonitorAutoDetect;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.ImmediatelyEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginEvent extends AbsEvent {
  private String server;
  private boolean isMeetingMode;
  private boolean isAudioRecord;
  private boolean isVideoRecord;
  private boolean isHostSpeaker;
  private int result;
  private long elapsed;
  private long signalTimeElapsed;
  private long time;
  private long cid;
  private String network;
  private int recordType;

  /**
   * The constructor is private, so commit is the only way in. Every event therefore goes straight
   * into PluginManager's report or pending queue.
   */
  private LoginEvent(String server, boolean isMeetingMode, boolean isAudioRecord,
                     boolean isVideoRecord, boolean isHostSpeaker, int recordType, int result,
                     long elapsed, long signalTimeElapsed, NetworkMonitorAutoDetect.ConnectionType connectionType) {
    this.server = server;
    this.isMeetingMode = isMeetingMode;
    this.isAudioRecord = isAudioRecord;
    this.isVideoRecord = isVideoRecord;
    this.isHostSpeaker = isHostSpeaker;
    this.recordType = recordType;
    this.result = result;
    this.elapsed = elapsed;
    this.signalTimeElapsed = signalTimeElapsed;
    // The timestamp comes from PluginManager.getEventTimestamp, so a login before install carries
    // the local wall-clock time. This own time field is what extraJson writes.
    this.time = PluginManager.getEventTimestamp();
    // The connection type is turned into a label by NetworkChangeEvent at construction, so later
    // network changes do not alter it.
    this.network = NetworkChangeEvent.getNetwork(connectionType);

  }

  public static void commit(String server, boolean isMeetingMode, boolean isAudioRecord,
                            boolean isVideoRecord, boolean isHostSpeaker, int recordType, int result, long elapsed,
                            long signalTimeElapsed, NetworkMonitorAutoDetect.ConnectionType connectionType) {
    PluginManager.reportEvent(new LoginEvent(server, isMeetingMode, isAudioRecord, isVideoRecord, isHostSpeaker, recordType, result,
        elapsed, signalTimeElapsed, connectionType));
  }

  @Override
  public void extraJson(JSONObject jsonObject) throws JSONException {
    jsonObject.put("sdk_ver", "3.5.2");
    jsonObject.put("platform", "AOS");
    jsonObject.put("os_ver", Build.VERSION.SDK_INT);
    jsonObject.put("manufacturer", Build.MANUFACTURER);
    jsonObject.put("model", Build.MODEL);
    // The device id and app key are read from GlobalRef when serializing, not when the event is
    // created.
    jsonObject.put("device_id", DeviceUtils.getDeviceId(GlobalRef.applicationContext));
    jsonObject.put("app_key", GlobalRef.appKey);
    // meeting_mode is written as 1 or 0. The record and speaker flags below are written as JSON
    // booleans.
    jsonObject.put("meeting_mode", isMeetingMode ? 1 : 0);
    jsonObject.put("a_record", isAudioRecord);
    jsonObject.put("v_record", isVideoRecord);
    jsonObject.put("record_type", recordType);
    jsonObject.put("host_speaker", isHostSpeaker);
    jsonObject.put("server_ip", server);
    jsonObject.put("result", result);
    jsonObject.put("time", time);
    // time_elapsed is left out only when elapsed is exactly 0, while signalling_time is always
    // written, even as 0.
    if (elapsed != 0)
      jsonObject.put("time_elapsed", elapsed);
    jsonObject.put("signalling_time", signalTimeElapsed);
    jsonObject.put("network", network);
  }

  @Override
  public Class reportClass() {
    // This must match the immediate-tracker map in PluginManager.install, where LoginEvent is
    // registered.
    return ImmediatelyEventReporter.class;
  }
}
