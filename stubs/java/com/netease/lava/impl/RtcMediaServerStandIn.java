package com.netease.lava.impl;

import android.os.Handler;
import android.os.HandlerThread;

import com.netease.lava.api.ILavaRTCEngineSink;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the RTC media server (remote, not reachable): keeps who is in each room and tells
 * every engine in the room, on the engine's own thread, when a user joins or leaves. A member
 * without a sink is a user on another device.
 */
public final class RtcMediaServerStandIn {
    private static final Map<Long, Map<Long, ILavaRTCEngineSink>> ROOMS = new LinkedHashMap<>();
    private static Handler engineThread;

    private RtcMediaServerStandIn() {
    }

    private static synchronized Handler engineThread() {
        if (engineThread == null) {
            HandlerThread t = new HandlerThread("lava-engine");
            t.start();
            engineThread = new Handler(t.getLooper());
        }
        return engineThread;
    }

    /** Returns 0, or -1 when the user is already in the room. */
    public static synchronized int join(long roomId, long uid, ILavaRTCEngineSink sink) {
        Map<Long, ILavaRTCEngineSink> room = ROOMS.get(roomId);
        if (room == null) {
            room = new LinkedHashMap<>();
            ROOMS.put(roomId, room);
        }
        if (room.containsKey(uid)) {
            return -1;
        }
        Map<Long, ILavaRTCEngineSink> others = new LinkedHashMap<>(room);
        room.put(uid, sink);
        engineThread().post(() -> {
            if (sink != null) {
                sink.onJoinRoom(uid, 0);
            }
            for (Map.Entry<Long, ILavaRTCEngineSink> other : others.entrySet()) {
                if (sink != null) {
                    sink.onUserJoin(other.getKey(), String.valueOf(other.getKey()));
                }
                if (other.getValue() != null) {
                    other.getValue().onUserJoin(uid, String.valueOf(uid));
                }
            }
        });
        return 0;
    }

    /** Returns 0, or -1 when the user is not in the room. */
    public static synchronized int leave(long roomId, long uid, int reason) {
        Map<Long, ILavaRTCEngineSink> room = ROOMS.get(roomId);
        if (room == null || !room.containsKey(uid)) {
            return -1;
        }
        ILavaRTCEngineSink sink = room.remove(uid);
        if (room.isEmpty()) {
            ROOMS.remove(roomId);
        }
        Map<Long, ILavaRTCEngineSink> others = new LinkedHashMap<>(room);
        engineThread().post(() -> {
            if (sink != null) {
                sink.onLeaveRoom(0);
            }
            for (ILavaRTCEngineSink other : others.values()) {
                if (other != null) {
                    other.onUserLeave(uid, reason);
                }
            }
        });
        return 0;
    }

    /** Takes an engine out of every room without telling it (the engine is gone). */
    static synchronized void drop(ILavaRTCEngineSink sink) {
        for (Map<Long, ILavaRTCEngineSink> room : ROOMS.values()) {
            room.values().removeIf(s -> s == sink);
        }
        ROOMS.values().removeIf(Map::isEmpty);
    }
}
