package com.netease.yunxin.report.sdk;

import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.tracker.AbsEventTracker;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Stand-in for the RTC SDK's event-report component (not served; its report server is remote): collects the events of a session under their tracker names; nothing is
 * sent. Event times are taken on the server clock once it is known.
 */
public class ReportManager {
    private final ReportComponent component;
    private final HashMap<Class, AbsEventTracker> trackers = new HashMap<>();
    private final List<JSONObject> reported = new ArrayList<>();
    private String sessionId;
    private long serverTimeOffset;
    private long nextId = 1;

    private ReportManager(ReportComponent component) {
        this.component = component;
    }

    public static ReportManager createInstance(String sdkType, ReportComponent component) {
        return new ReportManager(component);
    }

    public synchronized void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public synchronized void configBaseInfo(long cid, long uid) {
    }

    public synchronized void setServerStartTime(long serverTime) {
        serverTimeOffset = serverTime - System.currentTimeMillis();
    }

    public synchronized long getEventTimestamp() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public synchronized void setupImmediatelyEventTrackers(HashMap<Class, AbsEventTracker> map) {
        trackers.putAll(map);
    }

    public synchronized void setupCycleEventTrackers(HashMap<Class, AbsEventTracker> map) {
        trackers.putAll(map);
    }

    public synchronized void setupHeartbeatEventClass(Class<?> cls, String name) {
        trackers.put(cls, new com.netease.yunxin.report.sdk.tracker.CommonTracker(name));
    }

    /** Returns the event's report id, or -1 when no tracker knows its class. */
    public synchronized long addEvent(AbsEvent event) {
        AbsEventTracker tracker = trackers.get(event.getClass());
        if (tracker == null) {
            return -1;
        }
        try {
            JSONObject json = event.toJson();
            json.put("event", tracker.eventName());
            json.put("session", sessionId);
            reported.add(json);
            if (reported.size() > component.eventThresholdCount) {
                reported.remove(0);
            }
        } catch (Exception e) {
            if (component.logCallback != null) {
                component.logCallback.log(6, "ReportManager", "bad event: " + e);
            }
            return -1;
        }
        return nextId++;
    }

    public synchronized void release() {
        reported.clear();
    }
}
