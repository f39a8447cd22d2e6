package com.netease.lava.impl;

import android.os.Handler;
import android.os.HandlerThread;

import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.nertc.base.http.RtcServiceStandIn;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomServer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the RTC media server (remote, not reachable): keeps who is in each room and tells
 * every engine in the room, on the engine's own thread, when a user joins or leaves. A member
 * without a sink is a user on another device. It also plays a live's host on the host's device
 * ({@link #hostsListen}): in the live's chat room the host invites a viewer who raises a hand to
 * its co-streaming room (the anchor the live's server names), and once the viewer accepts, the
 * host is in that room with audio and video when the viewer's engine joins it.
 */
public final class RtcMediaServerStandIn {
    private static final Map<Long, Map<Long, ILavaRTCEngineSink>> ROOMS = new LinkedHashMap<>();
    /** Co-streaming rooms (by name) whose host invited a viewer, and the host's uid. */
    private static final Map<String, Long> INVITED = new HashMap<>();
    /** Rooms whose host waits there for the viewer who accepted. */
    private static final Map<String, Long> HOST_WAITS = new HashMap<>();
    private static boolean hostsListen;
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
        Long host = HOST_WAITS.remove(RtcServiceStandIn.channelName(roomId));
        if (host != null && host != uid) {
            room.putIfAbsent(host, null);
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
            if (sink != null && host != null && others.containsKey(host)) {
                sink.onUserAudioStart(host);
                sink.onUserVideoStart(host, String.valueOf(host), 2);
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
        if (onlyOtherDevices(room)) {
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
        ROOMS.values().removeIf(RtcMediaServerStandIn::onlyOtherDevices);
    }

    /** No engine is left in the room: the users on other devices (a host with its guest gone) leave with the last one. */
    private static boolean onlyOtherDevices(Map<Long, ILavaRTCEngineSink> room) {
        return room.values().stream().allMatch(Objects::isNull);
    }

    /** Hosts hear their live's chat room from now on (once). */
    static synchronized void hostsListen() {
        if (!hostsListen) {
            hostsListen = true;
            ChatRoomServer.get().listen(RtcMediaServerStandIn::hostHears);
        }
    }

    /** What a host does with a viewer's co-streaming message (types and fields of the live's chat). */
    private static void hostHears(ChatRoomMessage message) {
        Map<String, Object> said = message.getRemoteExtension();
        Object extra = said == null ? null : said.get("extra");
        if (!(extra instanceof Map)) {
            return;
        }
        Map<?, ?> ask = (Map<?, ?>) extra;
        Object type = said.get("type");
        String roomName = String.valueOf(ask.get("room_name"));
        boolean agree = Boolean.TRUE.equals(ask.get("agree"));
        if (Integer.valueOf(101).equals(type) && agree) {
            new Thread(() -> invite(message.getSessionId(), ask), "live-host").start();
        } else if (Integer.valueOf(104).equals(type)) {
            synchronized (RtcMediaServerStandIn.class) {
                Long host = INVITED.remove(roomName);
                if (agree && host != null) {
                    HOST_WAITS.put(roomName, host);
                }
            }
        }
    }

    /** The host invites the viewer who raised a hand, when its live's co-streaming is open. */
    private static void invite(String chatRoom, Map<?, ?> ask) {
        JSONObject room;
        try {
            room = liveServer("api/academy/netease/live/" + ask.get("live_no") + "/av/simple").getJSONObject("data").getJSONObject("object");
        } catch (Exception e) {
            return; // the host's side does not reach the live's server
        }
        if (room.optInt("interactionStatus") == 0 || !room.optString("name").equals(ask.get("room_name"))) {
            return;
        }
        synchronized (RtcMediaServerStandIn.class) {
            INVITED.put(room.optString("name"), room.optLong("anchorUid"));
        }
        Map<String, Object> invite = new HashMap<>();
        invite.put("live_no", ask.get("live_no"));
        invite.put("room_name", room.optString("name"));
        invite.put("presenter_uid", room.optString("anchorUid"));
        invite.put("uid", ask.get("uid"));
        Map<String, Object> said = new HashMap<>();
        said.put("type", 103);
        said.put("extra", invite);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(chatRoom, null);
        message.setFromAccount(room.optString("anchorAccid"));
        message.setRemoteExtension(said);
        ChatRoomServer.get().post(message);
    }

    /** A GET on the live's server (the app's backend, at the setting gameacademy.server). */
    private static JSONObject liveServer(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("gameacademy.server") + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
