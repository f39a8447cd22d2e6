package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in for the CC room-message service (not to be had) that the CC live room's chat client (com.ZenviVex) talks
 * to: the address look-up /v1/distroommsg/serviceip on the backend's port, and a WebSocket server speaking the
 * client's JSON commands (regist answers OK, sub joins the groups named). Each danmu posted through the app's
 * live/message goes to the subscribers of its live's "roomchat_" group as a "pub".
 */
final class RoomChat extends WebSocketServer {
    private final Map<String, Set<WebSocket>> groups = new ConcurrentHashMap<>();

    RoomChat(HttpServer http) {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
        http.createContext("/v1/distroommsg/serviceip", ex -> {
            waitForPort();
            byte[] body = ("{\"code\":\"OK\",\"data\":{\"addr_list\":[\"127.0.0.1:" + getPort() + "\"]}}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        start();
    }

    private void waitForPort() throws IOException {
        try {
            for (int i = 0; i < 200 && getPort() == 0; i++) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** A danmu of the live whose chat channel is given, from the named sender. */
    void publish(String channel, String uid, String nick, String text) {
        String group = "roomchat_" + channel;
        JsonObject danmu = new JsonObject();
        danmu.addProperty("uid", uid);
        danmu.addProperty("nick", nick);
        danmu.addProperty("msg_body", text);
        danmu.addProperty("time", String.valueOf(System.currentTimeMillis()));
        JsonArray list = new JsonArray();
        list.add(danmu);
        JsonObject data = new JsonObject();
        data.addProperty("group", group);
        data.add("list", list);
        JsonObject pub = new JsonObject();
        pub.addProperty("cmd", "pub");
        pub.add("data", data);
        for (WebSocket conn : groups.getOrDefault(group, Set.of())) {
            conn.send(pub.toString());
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject cmd = JsonParser.parseString(text).getAsJsonObject();
        String name = cmd.has("cmd") ? cmd.get("cmd").getAsString() : "";
        if (name.equals("regist")) {
            conn.send("{\"cmd\":\"regist\",\"code\":\"OK\"}");
        } else if (name.equals("sub") && cmd.has("data")) {
            for (JsonElement group : cmd.getAsJsonObject("data").getAsJsonArray("groups")) {
                groups.computeIfAbsent(group.getAsString(), g -> ConcurrentHashMap.newKeySet()).add(conn);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        groups.values().forEach(members -> members.remove(conn));
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }

    void close() {
        try {
            stop(0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
