package com.netease.nimlib.sdk.chatroom;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the IM server (vendor service, not served), in process: signs the device's account in, keeps each chat
 * room's members and messages, and delivers a message another member sends ({@link #post}) to this device's observers
 * on the main thread when its account is in the room, and what this device sends to the members on other devices that
 * listen ({@link #listen}). A message's remote extension goes over the wire as JSON, so stored copies hold what JSON
 * parsing gives back (whole numbers as Integer).
 */
public class ChatRoomServer {
    public static final int OK = 200;
    public static final int BAD_LOGIN = 302;
    public static final int NOT_ALLOWED = 403;
    public static final int NO_ROOM = 404;

    private static final ChatRoomServer instance = new ChatRoomServer();

    private String account;
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, List<ChatRoomMessage>> messages = new HashMap<>();
    private final List<Observer<List<ChatRoomMessage>>> observers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Observer<ChatRoomMessage>> otherDevices = new CopyOnWriteArrayList<>();

    public static ChatRoomServer get() {
        return instance;
    }

    public synchronized int login(LoginInfo info) {
        // Any non-empty account and token sign in here. The real IM server checks the token
        // against the account and refuses a wrong one.
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return BAD_LOGIN;
        }
        account = info.getAccount();
        return OK;
    }

    synchronized String account() {
        return account;
    }

    synchronized int enter(String roomId) {
        if (account == null) {
            return NOT_ALLOWED;
        }
        if (TextUtils.isEmpty(roomId)) {
            return NO_ROOM;
        }
        membersOf(roomId).add(account);
        return OK;
    }

    synchronized void exit(String roomId) {
        Set<String> in = members.get(roomId);
        if (in != null) {
            in.remove(account);
        }
    }

    int send(ChatRoomMessage message) {
        ChatRoomMessage stored;
        synchronized (this) {
            if (account == null || !membersOf(message.getSessionId()).contains(account)) {
                return NOT_ALLOWED;
            }
            message.setFromAccount(account);
            message.setTime(System.currentTimeMillis());
            stored = overWire(message);
            messagesOf(message.getSessionId()).add(stored);
        }
        for (Observer<ChatRoomMessage> other : otherDevices) {
            other.onEvent(stored);
        }
        return OK;
    }

    /** A member's client on another device hears the messages this device sends (once per listener). */
    public void listen(Observer<ChatRoomMessage> other) {
        otherDevices.addIfAbsent(other);
    }

    /** A message that another member (message.getFromAccount()) sends to the room. */
    public void post(ChatRoomMessage message) {
        ChatRoomMessage stored = overWire(message);
        synchronized (this) {
            if (stored.getTime() == 0) {
                stored.setTime(System.currentTimeMillis());
            }
            membersOf(stored.getSessionId()).add(stored.getFromAccount());
            messagesOf(stored.getSessionId()).add(stored);
            if (account == null || !membersOf(stored.getSessionId()).contains(account)) {
                return;
            }
        }
        final List<ChatRoomMessage> batch = Collections.singletonList(stored);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<List<ChatRoomMessage>> observer : observers) {
                observer.onEvent(batch);
            }
        });
    }

    synchronized List<ChatRoomMessage> history(String roomId, long time, int limit, QueryDirectionEnum direction) {
        List<ChatRoomMessage> found = new ArrayList<>();
        for (ChatRoomMessage message : messagesOf(roomId)) {
            if (direction == QueryDirectionEnum.QUERY_OLD ? message.getTime() < time : message.getTime() > time) {
                found.add(message);
            }
        }
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            Collections.reverse(found);
        }
        return new ArrayList<>(found.subList(0, Math.min(limit, found.size())));
    }

    void observe(Observer<List<ChatRoomMessage>> observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    private Set<String> membersOf(String roomId) {
        Set<String> in = members.get(roomId);
        if (in == null) {
            in = new HashSet<>();
            members.put(roomId, in);
        }
        return in;
    }

    private List<ChatRoomMessage> messagesOf(String roomId) {
        List<ChatRoomMessage> list = messages.get(roomId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(roomId, list);
        }
        return list;
    }

    private static ChatRoomMessage overWire(ChatRoomMessage message) {
        ChatRoomMessage copy = new ChatRoomMessage(message.getUuid(), message.getSessionId(), message.getAttachment());
        copy.setFromAccount(message.getFromAccount());
        copy.setTime(message.getTime());
        if (message.getRemoteExtension() != null) {
            try {
                copy.setRemoteExtension(toMap(new JSONObject(new JSONObject(message.getRemoteExtension()).toString())));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return copy;
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(json.get(key)));
        }
        return map;
    }

    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
