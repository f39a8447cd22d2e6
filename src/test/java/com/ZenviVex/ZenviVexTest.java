/*
 * Drives the ZenviVex client end to end against two local servers. An HTTP endpoint answers
 * /serviceip with the WebSocket server's address. A WebSocket server acknowledges regist and
 * pushes one line per sub. The test configures the client through JSON commands passed to send. It
 * then polls the client's message queue until the push arrives, advancing the Robolectric main
 * looper alongside real time.
 */
package com.ZenviVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZenviVexTest {
    /** A room-message server: answers regist with OK and pushes one chat line to each group subscribed. */
    static class RoomServer extends WebSocketServer {
        /**
         * Copy-on-write, because the server's thread adds commands while the test thread reads
         * them.
         */
        final List<JSONObject> received = new CopyOnWriteArrayList<>();

        RoomServer() {
            // Port 0 lets the system pick a free port, and the test waits until getPort reports
            // the chosen one.
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { }
        @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
        @Override public void onError(WebSocket conn, Exception ex) { }
        @Override public void onStart() { }

        @Override public void onMessage(WebSocket conn, String text) {
            try {
                JSONObject cmd = new JSONObject(text);
                received.add(cmd);
                if (cmd.optString("cmd").equals("regist")) {
                    conn.send("{\"cmd\":\"regist\",\"code\":\"OK\"}");
                } else if (cmd.optString("cmd").equals("sub")) {
                    // Only the first group is answered, and the push echoes its name so the test
                    // can match it.
                    String group = cmd.getJSONObject("data").getJSONArray("groups").getString(0);
                    conn.send(new JSONObject().put("cmd", "push").put("group", group).put("text", "hello").toString());
                }
            } catch (Exception e) {
                // Rethrows parse failures from onMessage rather than dropping them silently.
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void registersSubscribesAndPollsPushedMessages() throws Exception {
        RoomServer ws = new RoomServer();
        ws.start();
        while (ws.getPort() == 0) Thread.sleep(20);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/serviceip", exchange -> {
            // The body lists one address, the host and port of the WebSocket server, under
            // addr_list.
            byte[] body = ("{\"code\":\"OK\",\"data\":{\"addr_list\":[\"127.0.0.1:" + ws.getPort() + "\"]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        try {
            // the client is one per process: an earlier test's one keeps its room and its stopped server
            java.lang.reflect.Field client = ZenviVex.class.getDeclaredField("instance");
            client.setAccessible(true);
            client.set(null, null);
            ZenviVex msg = ZenviVex.getInstance();
            String address = "http://127.0.0.1:" + http.getAddress().getPort() + "/serviceip";
            // Commands are accepted with 0 even before any connection exists. The sub sent here
            // reaches the server only after regist, as the checks at the end require.
            assertEquals(0, msg.send("{\"cmd\":\"config-http\",\"address\":\"" + address + "\"}", 0));
            assertEquals(0, msg.send("{\"cmd\":\"sub\",\"groups\":[\"roomchat_42\"]}", 0));
            assertEquals(0, msg.send("{\"cmd\":\"regist\",\"info\":{\"uid\":\"u1\",\"region\":\"China\"}}", 0));
            assertEquals(-2, msg.send("{\"cmd\":\"unknown\"}", 0));

            List<String> polled = new ArrayList<>();
            // Up to 30 seconds of polling, which leaves room for the address lookup, the connect
            // and the push.
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end && polled.stream().noneMatch(s -> s.contains("\"push\""))) {
                polled.addAll(msg.pollMessages());
                Thread.sleep(50);
                // the client's reconnect and heartbeat timers run on the host's clock: let it move on too
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            // Both the server's regist reply and the pushed line come out of pollMessages as the
            // exact JSON text the server sent.
            assertTrue(polled.toString(), polled.contains("{\"cmd\":\"regist\",\"code\":\"OK\"}"));
            assertTrue(polled.toString(), polled.contains("{\"cmd\":\"push\",\"group\":\"roomchat_42\",\"text\":\"hello\"}"));
            // The server saw regist first, carrying the uid under data, and sub second.
            assertEquals("u1", ws.received.get(0).getJSONObject("data").getString("uid"));
            assertEquals("sub", ws.received.get(1).getString("cmd"));
        } finally {
            // Both servers are stopped even when an assertion fails, which frees their ports.
            http.stop(0);
            ws.stop();
        }
    }
}
