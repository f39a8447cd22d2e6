/*
 * Sets up the upload, event-reporting and crash-catching SDKs, and gives the event classes shown
 * here a static entry point for submitting reports. All state lives in static fields. Until
 * install runs, reportEvent only stamps and queues events; install then replays that queue once
 * every tracker is registered. The report manager routes each event class through the tracker map
 * it was registered in (immediate, cycle or heartbeat). Crashes caught after install become
 * CrashEvent reports through the same reportEvent path.
 */
package com.netease.lava.nertc.plugin;

import android.content.Context;

import com.netease.lava.api.Trace;
import com.netease.lava.base.util.SystemUtils;
import com.netease.lava.nertc.base.device.DeviceUtils;
import com.netease.lava.nertc.reporter.EventName;
import com.netease.lava.nertc.reporter.api.ApiEvent;
import com.netease.lava.nertc.reporter.api.CallbackEvent;
import com.netease.lava.nertc.reporter.channel.LoginEvent;
import com.netease.lava.nertc.reporter.channel.LogoutEvent;
import com.netease.lava.nertc.reporter.channel.ReLoginEvent;
import com.netease.lava.nertc.reporter.crash.CrashEvent;
import com.netease.lava.nertc.reporter.device.DeviceStateEvent;
import com.netease.lava.nertc.reporter.dump.AudioDumpEvent;
import com.netease.lava.nertc.reporter.function.FunctionEvent;
import com.netease.lava.nertc.reporter.log.LogFileEvent;
import com.netease.lava.nertc.reporter.network.FirstPacketDecodeEvent;
import com.netease.lava.nertc.reporter.network.FirstPacketRecvEvent;
import com.netease.lava.nertc.reporter.network.FirstPacketSentEvent;
import com.netease.lava.nertc.reporter.network.NetworkChangeEvent;
import com.netease.lava.nertc.reporter.statistic.StatisticEvent;
import com.netease.lava.nertc.reporter.stats.StatsChangeEvent;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.NERtcVersion;
import com.netease.yunxin.catcher.sdk.YXCatcher;
import com.netease.yunxin.catcher.sdk.YXCatcherComponent;
import com.netease.yunxin.nos.sdk.NosComponent;
import com.netease.yunxin.nos.sdk.NosFacade;
import com.netease.yunxin.nos.sdk.NosToken;
import com.netease.yunxin.nos.sdk.UploadCallback;
import com.netease.yunxin.report.sdk.ReportComponent;
import com.netease.yunxin.report.sdk.ReportManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.tracker.AbsEventTracker;
import com.netease.yunxin.report.sdk.tracker.CommonTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PluginManager {
  /**
   * Both SDK log callbacks forward to localLog, which maps each numeric level onto a Trace call.
   */
  private static NosComponent.LogCallback sNosLogCallback = (level, tag, msg) -> localLog(level, tag, msg);
  private static ReportComponent.LogCallback sReportLogCallback = (level, tag, msg) -> localLog(level, tag, msg);
  /**
   * Stays null until install runs, so every method that checks it either does nothing or falls
   * back to local behaviour before that point.
   */
  private static ReportManager sReportManager;
  /**
   * Holds events reported before install. Install drains the queue and unInstall clears it.
   */
  private static ArrayList<AbsEvent> sPendingEvents = new ArrayList<>();

  /**
   * Before install this is silently ignored, so a session id or timing set too early is lost
   * rather than stored for later.
   */
  public static void configReportInfo(String sessionId, long start, long delayTime) {
    if (sReportManager == null) {
      return;
    }

    sReportManager.setSessionId(sessionId);
    sReportManager.configBaseInfo(start, delayTime);
  }

  /**
   * Before install this falls back to the device wall clock, so events built early carry local
   * time instead of the manager's timestamp.
   */
  public static long getEventTimestamp() {
    if (sReportManager == null) {
      return System.currentTimeMillis();
    }

    return sReportManager.getEventTimestamp();
  }

  public static void install(Context context, String appKey, String logDir) {
    // Upload sdk init
    NosComponent.Builder nosBuilder = new NosComponent.Builder(
        context,
        appKey
    );
    nosBuilder.logCallback(sNosLogCallback);
    NosFacade.setupOnce(nosBuilder.build(), false);

    ReportComponent.Builder reportBuilder = new ReportComponent.Builder(
        context,
        appKey,
        "nrtc2",
        "3.5.2",
        DeviceUtils.getDeviceId(context)
    );
    // The event threshold count is set to Integer.MAX_VALUE. The dev flag is true only when both
    // SystemUtils checks pass.
    ReportComponent reportComponent = reportBuilder.logCallback(
        sReportLogCallback
    ).eventThresholdCount(Integer.MAX_VALUE).dev(SystemUtils.isAppDebug(context) && SystemUtils.isHostLava(context)).build();
    sReportManager = ReportManager.createInstance(
        "nrtc2",
        reportComponent
    );
    // 1. 加入上报
    HashMap<Class, AbsEventTracker> immediatelyEvents = new HashMap<>();
    // Event classes in this map get immediate trackers. LoginEvent, for example, returns
    // ImmediatelyEventReporter from reportClass, which matches its entry here.
    immediatelyEvents.put(LoginEvent.class, new CommonTracker(EventName.LOGIN));
    immediatelyEvents.put(ReLoginEvent.class, new CommonTracker(EventName.RELOGIN));
    immediatelyEvents.put(LogoutEvent.class, new CommonTracker(EventName.LOGOUT));
    immediatelyEvents.put(AudioDumpEvent.class, new CommonTracker(EventName.AUDIO_DUMP));
    immediatelyEvents.put(LogFileEvent.class, new CommonTracker(EventName.LOG_FILE));
    immediatelyEvents.put(CrashEvent.class, new CommonTracker(EventName.CRASH_EVENT));
    sReportManager.setupImmediatelyEventTrackers(immediatelyEvents);
    // 2. cycle事件
    HashMap<Class, AbsEventTracker> cycleEvents = new HashMap<>();
    // Event classes here get cycle trackers. FunctionEvent, for instance, returns
    // CycleEventReporter from reportClass.
    cycleEvents.put(FirstPacketSentEvent.class, new CommonTracker(EventName.FIRST_PACKET_SENT));
    cycleEvents.put(FirstPacketRecvEvent.class, new CommonTracker(EventName.FIRST_PACKET_RECV));
    cycleEvents.put(FirstPacketDecodeEvent.class, new CommonTracker(EventName.FIRST_PACKET_DECODE));
    cycleEvents.put(FunctionEvent.class, new CommonTracker(EventName.FUNCTION));
    cycleEvents.put(NetworkChangeEvent.class, new CommonTracker(EventName.NETWORK_CHANGE));
    cycleEvents.put(DeviceStateEvent.class, new CommonTracker(EventName.DEVICE_ABNORMAL));
    cycleEvents.put(ApiEvent.class, new CommonTracker(EventName.API_EVENT));
    cycleEvents.put(CallbackEvent.class, new CommonTracker(EventName.CALLBACK_EVENT));
    cycleEvents.put(StatsChangeEvent.class, new CommonTracker(EventName.STATS_CHANGE_EVENT));
    sReportManager.setupCycleEventTrackers(cycleEvents);
    // 3. heartbeat event
    sReportManager.setupHeartbeatEventClass(StatisticEvent.class, EventName.HEARTBEAT_EVENT);
    // Queued events are replayed only after the immediate, cycle and heartbeat setup, so each one
    // finds its tracker. Because sReportManager is already set, reportEvent forwards them instead
    // of queueing them again.
    for (AbsEvent item : sPendingEvents) {
      reportEvent(item);
    }
    sPendingEvents.clear();
    // Crash sdk init
    ArrayList<String> catchableException = new ArrayList<>();
    // The package prefix is passed to the crash SDK as its catchable-exception list. The crash log
    // header carries the build branch, host and revision taken from NERtc.version().
    catchableException.add("com.netease.lava.nertc");
    HashMap<String, String> commonValues = new HashMap<>();
    NERtcVersion version = NERtc.version();
    commonValues.put("buildBranch", version.buildBranch);
    commonValues.put("buildHost", version.buildHost);
    commonValues.put("buildRevision", version.buildRevision);
    YXCatcherComponent yxCatcherComponent = new YXCatcherComponent.Builder(
        context,
        "nrtc2",
        catchableException,
        sCrashHandler
    ).crashLogHeader(commonValues).logDir(logDir).build();
    YXCatcher.setup(
        "nrtc2",
        yxCatcherComponent
    );
  }

  /**
   * Passes a null session id and -1 for both the start and delay values to the report manager.
   */
  public static void leaveRoomDone() {
    configReportInfo(null, -1, -1);
  }

  /**
   * Returns 0 when the event is only queued. Otherwise it returns whatever addEvent gives back.
   * setTime records the moment of queueing, so a replayed event keeps its original time.
   */
  public static long reportEvent(AbsEvent event) {
    if (sReportManager == null) {
      event.setTime(System.currentTimeMillis());
      sPendingEvents.add(event);
      return 0;
    }
    return sReportManager.addEvent(event);
  }

  public static void setServerStartTime(long serverStartTime) {
    if (sReportManager == null) {
      return;
    }
    sReportManager.setServerStartTime(serverStartTime);
  }

  /**
   * Releases the crash catcher and drops queued events even when install never ran. Only the
   * manager release depends on install.
   */
  public static void unInstall() {
    YXCatcher.release("nrtc2");
    sPendingEvents.clear();
    if (sReportManager == null) {
      return;
    }
    sReportManager.release();
  }

  /**
   * Uploads one file with the same fixed product name and SDK version strings used by the report
   * component.
   */
  public static void uploadFileSync(String file, Object logSessionId, NosToken token, UploadCallback callback) {
    NosFacade.uploadSync("nrtc2", "3.5.2", file, logSessionId, token, callback);
  }

  /**
   * List form of the single-file upload. It uses the same identifiers, token and callback
   * handling.
   */
  public static void uploadFileSync(ArrayList<String> files, Object logSessionId, NosToken token,
      UploadCallback callback) {
    NosFacade.uploadSync("nrtc2", "3.5.2", files, logSessionId, token, callback);
  }

  /**
   * Level 4 goes to info, 5 to warn and 6 to error. Any other value goes to debug, so a level 3 or
   * 7 message is logged with Trace.d.
   */
  private static void localLog(int level, String tag, String msg) {
    switch (level) {
      case 4:
        Trace.i(tag, msg);
        break;
      case 5:
        Trace.w(tag, msg);
        break;
      case 6:
        Trace.e(tag, msg);
        break;
      default:
        Trace.d(tag, msg);
        break;
    }
  }

  /**
   * Initialized during class initialization, so it is ready when install passes it to the crash
   * SDK builder. Both callbacks turn crashes into CrashEvent reports through reportEvent.
   */
  private static YXCatcherComponent.CrashHandler sCrashHandler = new YXCatcherComponent.CrashHandler() {
    @Override
    public void onCrash(String exceptionName, File crashFile, String sessionId) {
      PluginManager.reportEvent(new CrashEvent(exceptionName, crashFile, sessionId));
    }

    @Override
    public void onOldCrash(List<String> exceptionNames, List<File> crashFiles, String sessionId) {
      PluginManager.reportEvent(new CrashEvent(exceptionNames, crashFiles, sessionId));
    }
  };
}
