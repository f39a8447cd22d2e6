/*
 * Records a feature switch, such as mic, camera, audio or video subscription, or an error, as a
 * cycle-reported event. commit turns the boolean into "1" or "0" and passes the event to
 * PluginManager.reportEvent. extraJson shapes the "value" field according to the name, and
 * uniqueKey joins all four fields into one key.
 */
package com.netease.lava.nertc.reporter.function;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionEvent extends AbsEvent {
  public static String FUNCTION_AUDIO = "set_mic";
  public static String FUNCTION_VIDEO = "set_camera";
  public static String FUNCTION_AUDIO_SUB = "set_audio_sub";
  public static String FUNCTION_VIDEO_SUB = "set_video_sub";
  public static String FUNCTION_ON_ERROR = "on_error";
  private static String FUNCTION_VALUE_ON = "1";
  private static String FUNCTION_VALUE_OFF = "0";

  private String name;
  private String operation;
  private String value;
  private Long uid;

  /**
   * This overload passes a null uid, which only matters for the subscription names and for
   * uniqueKey.
   */
  public static void commit(String name, boolean isEnable, String value) {
    String op;
    if (isEnable) {
      op = FUNCTION_VALUE_ON;
    } else {
      op = FUNCTION_VALUE_OFF;
    }

    PluginManager.reportEvent(new FunctionEvent(name, op, value, null));
  }

  public static void commit(String name, boolean isEnable, String value, Long uid) {
    String op;
    if (isEnable) {
      op = FUNCTION_VALUE_ON;
    } else {
      op = FUNCTION_VALUE_OFF;
    }

    PluginManager.reportEvent(new FunctionEvent(name, op, value, uid));
  }

  private FunctionEvent(String name, String operation, String value, Long uid) {
    this.name = name;
    this.operation = operation;
    this.value = value;
    this.uid = uid;
  }

  @Override
  public void extraJson(JSONObject jsonObject) throws JSONException {
    jsonObject.put("name", name);
    jsonObject.put("oper", operation);
    // For audio subscription, value becomes an object holding only the uid, and the value string
    // is dropped.
    if (FUNCTION_AUDIO_SUB.equals(name)) {
      JSONObject audioSubValue = new JSONObject();
      audioSubValue.put("uid", uid);
      jsonObject.put("value", audioSubValue);
    } else if (FUNCTION_VIDEO_SUB.equals(name)) {
      JSONObject videoSubValue = new JSONObject();
      videoSubValue.put("uid", uid);
      // For video subscription, type is added only when switching on. For example,
      // commit(FUNCTION_VIDEO_SUB, false, "high", 42L) writes value as {"uid":42}.
      if (FUNCTION_VALUE_ON.equals(operation)) {
        videoSubValue.put("type", value);
      }
      jsonObject.put("value", videoSubValue);
    } else {
      // For all other names, value is written only when it is non-null.
      if (value != null) {
        jsonObject.put("value", value);
      }
    }
  }

  @Override
  public String uniqueKey() {
    // Java string concatenation turns a null value into the text "null". For example, ("set_mic",
    // "1", null, null) gives "set_mic1null", and a null uid adds nothing.
    return name + operation + value + (uid != null ? uid.toString() : "");
  }

  @Override
  public Class reportClass() {
    return CycleEventReporter.class;
  }
}
