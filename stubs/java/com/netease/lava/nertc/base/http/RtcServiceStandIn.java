package com.netease.lava.nertc.base.http;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the RTC service (remote, not reachable): the channel server gives each channel name
 * one channel id and the join details, the room server accepts live-stream task actions for a
 * channel it gave out.
 */
public final class RtcServiceStandIn {
    private static final String CHANNEL_HOST = "nrtc.netease.im";
    private static final String ROOM_HOST = "roomserver.example";
    /** Media server handed to clients; the engine stand-in connects to nothing. */
    static final String MEDIA_SERVER = "turn:media.rtc-stand-in.invalid:3478";

    private static final Map<String, Long> CHANNELS = new HashMap<>();
    private static long nextChannelId = 100001;

    /** The name of the channel that has this id (null when none has). */
    public static synchronized String channelName(long cid) {
        for (Map.Entry<String, Long> channel : CHANNELS.entrySet()) {
            if (channel.getValue() == cid) {
                return channel.getKey().substring(channel.getKey().indexOf('/') + 1);
            }
        }
        return null;
    }

    static boolean serves(String url) {
        String host = URI.create(url.trim().replace(" ", "%20")).getHost();
        return CHANNEL_HOST.equals(host) || ROOM_HOST.equals(host);
    }

    static synchronized HttpStack.HttpStackResponse post(String url, Map<String, String> headers, byte[] body) {
        long t2 = System.currentTimeMillis();
        HttpStack.HttpStackResponse response = new HttpStack.HttpStackResponse();
        response.code = 200;
        try {
            JSONObject reply = new JSONObject();
            URI uri = URI.create(url.trim().replace(" ", "%20"));
            if (ROOM_HOST.equals(uri.getHost())) {
                // /v2/sdk/rooms/<cid>/<action>
                String[] parts = uri.getPath().split("/");
                long cid = parts.length > 4 ? Long.parseLong(parts[4]) : -1;
                String token = headers == null ? null : headers.get("Token");
                if (token == null || token.isEmpty()) {
                    reply.put("code", 403).put("errmsg", "no token");
                } else if (!CHANNELS.containsValue(cid)) {
                    reply.put("code", 404).put("errmsg", "no such room");
                } else {
                    new JSONObject(new String(body, StandardCharsets.UTF_8));
                    reply.put("code", 200);
                }
            } else {
                Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                String appKey = form.get("appkey");
                String channelName = form.get("channelName");
                if (appKey == null || appKey.isEmpty() || appKey.equals("null")) {
                    reply.put("code", 403).put("desc", "invalid appkey");
                } else if (channelName == null || channelName.isEmpty()) {
                    reply.put("code", 414).put("desc", "channel name missing");
                } else {
                    Long cid = CHANNELS.get(appKey + "/" + channelName);
                    if (cid == null) {
                        cid = nextChannelId++;
                        CHANNELS.put(appKey + "/" + channelName, cid);
                    }
                    reply.put("code", 200);
                    reply.put("cid", cid);
                    reply.put("token", form.get("checksum") + "." + cid);
                    reply.put("ips", new JSONObject()
                            .put("turnaddrs", new JSONArray().put(new JSONArray().put(MEDIA_SERVER)))
                            .put("token", "room-" + cid));
                    String t1 = form.get("t1");
                    reply.put("time", new JSONObject().put("t1", t1 == null ? t2 : Long.parseLong(t1))
                            .put("t2", t2).put("t3", System.currentTimeMillis()));
                }
            }
            response.result = reply.toString();
        } catch (Exception e) {
            response.code = 400;
            response.result = "";
        }
        return response;
    }

    private static Map<String, String> parseForm(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
