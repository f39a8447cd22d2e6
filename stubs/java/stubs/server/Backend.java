package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (not to be had): a small HTTP server on this machine that answers the
 * REST endpoints of base/network/api (routes in {@link Api}). Its tables are seeded from a JSON data file
 * (stubs/server/catalogue.json); what is posted is stored in memory, listed, paged and deleted. The user
 * is the one whose access token comes in the NeteaseGAAccessToken header.
 * Run: java stubs.server.Backend [port [data file]]; the app reaches it through the system property
 * {@value #HOST_PROPERTY} (base URL, e.g. http://127.0.0.1:8080/).
 */
public final class Backend {
    public static final String HOST_PROPERTY = "gameacademy.server";
    public static final String TOKEN_HEADER = "NeteaseGAAccessToken";
    /** The status AccessTokenInterceptor reads as "access token expired or missing". */
    public static final int TOKEN_EXPIRED = 4001;

    interface Handler {
        /** Returns the envelope's data (null for a plain BaseBean), or a {@link Raw} body. */
        Object handle(Req r) throws IOException;
    }

    /** A reply sent as it is (HTTP 200 unless told), not wrapped in the status/message/data envelope. */
    static final class Raw {
        final int code;
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this(200, type, body);
        }

        Raw(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /** A failure reply: HTTP 200 with the given status, as the app's beans read it. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern path, List<String> names, Handler handler) {
            this.method = method;
            this.path = path;
            this.names = names;
            this.handler = handler;
        }
    }

    final Map<String, JsonArray> tables = new HashMap<>();
    final Map<String, long[]> accessTokens = new HashMap<>();   // token -> {userId, expiresAt}
    final Map<String, Long> refreshTokens = new HashMap<>();
    final Map<String, String> accessOfRefresh = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final long tokenLifeMillis;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private long lastId;

    /** The CC live rooms' chat (danmu), on its own port; its address is looked up on this one. */
    final RoomChat roomChat;
    /** The file host, serving {@link #files} (attachments are downloaded from it). */
    final FileHost fileHost;

    static {   // each reply goes out at once (without it a reply's body waits for the client's delayed ACK of its headers)
        System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    private Backend(int port, Path data) throws IOException {
        try (Reader in = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            if (seed.has("reference")) {   // the instant the catalogue's times were written for: they move on with the clock
                shiftTimes(seed, System.currentTimeMillis() - seed.remove("reference").getAsLong());
            }
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    tables.put(e.getKey(), e.getValue().getAsJsonArray());
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        if (row.isJsonObject() && row.getAsJsonObject().has("id")) {
                            lastId = Math.max(lastId, row.getAsJsonObject().get("id").getAsLong());
                        }
                    }
                } else if (e.getKey().equals("files")) {
                    // the catalogue's files (name -> content), served at files/{name} and by the file host
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        files.put(f.getKey(), f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        }
        tokenLifeMillis = Long.getLong(HOST_PROPERTY + ".tokenSeconds", 7200) * 1000;
        Api.install(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        roomChat = new RoomChat(http);
        fileHost = new FileHost(files);
        http.start();
    }

    /** Moves each epoch-millisecond time (a field named ...At, ...Time or ...Date; durations are smaller) by the shift. */
    private static void shiftTimes(JsonElement e, long shift) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> shiftTimes(x, shift));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && f.getKey().matches(".*(At|Time|Date)")
                        && v.getAsLong() > 1_000_000_000_000L) {
                    f.setValue(new JsonPrimitive(v.getAsLong() + shift));
                } else {
                    shiftTimes(v, shift);
                }
            }
        }
    }

    /** Starts a server on the port (0: a free one) seeded from the data file. */
    public static Backend start(int port, Path data) throws IOException {
        return new Backend(port, data);
    }

    /** The data file that ships with the server, relative to the project directory. */
    public static Path defaultData() {
        return Paths.get("stubs", "server", "catalogue.json");
    }

    /** Base URL of this server, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        roomChat.close();
        fileHost.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend b = start(port, args.length > 1 ? Paths.get(args[1]) : defaultData());
        System.out.println("backend listening on " + b.url());
    }

    void on(String method, String path, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuffer re = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(re, "([^/]+)");
        }
        m.appendTail(re);
        routes.add(new Route(method, Pattern.compile(re.toString()), names, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(this, ex);
            Object data = null;
            Route found = null;
            for (Route route : routes) {
                Matcher m = route.path.matcher(r.path);
                if (route.method.equals(r.method) && m.matches()) {
                    for (int i = 0; i < route.names.size(); i++) {
                        r.vars.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                    }
                    found = route;
                    break;
                }
            }
            if (found == null) {
                code = 404;
                out = envelope(404, "no such endpoint: " + r.method + " " + r.path, null);
            } else {
                synchronized (this) {
                    data = found.handler.handle(r);
                }
                if (data instanceof Raw) {
                    code = ((Raw) data).code;
                    type = ((Raw) data).type;
                    out = ((Raw) data).body;
                } else {
                    out = envelope(1, "ok", (JsonElement) data);
                }
                if (r.cookie != null) {
                    ex.getResponseHeaders().add("Set-Cookie", r.cookie);
                }
            }
        } catch (Fail f) {
            out = envelope(f.status, f.getMessage(), null);
        } catch (RuntimeException e) {
            code = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] envelope(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- tables

    JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject find(String table, Predicate<JsonObject> match) {
        List<JsonObject> found = rows(table, match);
        return found.isEmpty() ? null : found.get(0);
    }

    JsonObject byId(String table, long id) {
        return find(table, o -> o.has("id") && o.get("id").getAsLong() == id);
    }

    /** The row, or a failure reply when there is none. */
    JsonObject need(String table, long id) {
        JsonObject o = byId(table, id);
        if (o == null) {
            throw new Fail(404, "not found: " + table + " " + id);
        }
        return o;
    }

    JsonObject insert(String table, JsonObject row) {
        long now = System.currentTimeMillis();
        row.addProperty("id", ++lastId);
        row.addProperty("createdAt", now);
        row.addProperty("updatedAt", now);
        table(table).add(row);
        return row;
    }

    void delete(String table, Predicate<JsonObject> match) {
        JsonArray t = table(table);
        for (int i = t.size() - 1; i >= 0; i--) {
            if (match.test(t.get(i).getAsJsonObject())) {
                t.remove(i);
            }
        }
    }

    static long num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static void add(JsonObject o, String field, long delta) {
        o.addProperty(field, Math.max(0, num(o, field) + delta));
    }

    static Comparator<JsonObject> newest(String field) {
        return Comparator.comparingLong((JsonObject o) -> num(o, field)).reversed();
    }

    // ---- envelopes of the beans

    static JsonObject object(JsonElement o) {
        JsonObject w = new JsonObject();
        w.add("object", o);
        return w;
    }

    /** {"array": {...}} with the items from offset, the total and the cursor the beans read. */
    static JsonObject page(List<JsonObject> items, int offset, int size) {
        JsonArray datas = new JsonArray();
        int end = Math.min(items.size(), offset + size);
        for (int i = Math.max(0, offset); i < end; i++) {
            datas.add(items.get(i));
        }
        JsonObject a = new JsonObject();
        a.add("datas", datas);
        a.addProperty("total", items.size());
        a.addProperty("hasMore", end < items.size());
        a.addProperty("nextOffset", Math.max(end, offset));
        a.addProperty("nextStep", 0);
        a.addProperty("timestamp", System.currentTimeMillis());
        JsonObject w = new JsonObject();
        w.add("array", a);
        return w;
    }

    /** One request: path variables, query and form values (url-encoded, multipart or JSON), the user. */
    static final class Req {
        final Backend b;
        final String method;
        final String path;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        String cookie;

        Req(Backend b, HttpExchange ex) throws IOException {
            this.b = b;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            parseForm(ex.getRequestURI().getRawQuery());
            body = readAll(ex.getRequestBody());
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9));
            } else if (type.startsWith("application/json") && body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive()
                                ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
        }

        private void parseForm(String s) throws IOException {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** Text parts become values; a file part is stored and its value is the address it is served at. */
        private void parseMultipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || split < name.start()) {
                    continue;
                }
                String head = part.substring(0, split);
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    params.put(name.group(1), b.store(bytes));
                } else {
                    params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        /** A path variable, else a form or query value, else "". */
        String str(String name) {
            String v = vars.containsKey(name) ? vars.get(name) : params.get(name);
            return v == null ? "" : v;
        }

        long num(String name, long def) {
            String v = str(name);
            try {
                return v.isEmpty() ? def : Long.parseLong(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long id() {
            return num("id", 0);
        }

        /** The list page asked for: offset and pageSize, or pageNum (from 1) and pageSize. */
        JsonObject page(List<JsonObject> items) {
            int size = (int) num("pageSize", 10);
            int offset = params.containsKey("pageNum") ? (int) Math.max(0, (num("pageNum", 1) - 1) * size)
                    : (int) num("offset", 0);
            return Backend.page(items, offset, size <= 0 ? 10 : size);
        }

        /** The user of the access token sent, or null when none is sent; a stale token fails with 4001. */
        JsonObject userOrNull() {
            String token = headers.get(TOKEN_HEADER.toLowerCase());
            if (token == null || token.isEmpty()) {
                return null;
            }
            long[] session = b.accessTokens.get(token);
            if (session == null || session[1] < System.currentTimeMillis()) {
                throw new Fail(TOKEN_EXPIRED, "access token expired");
            }
            return b.need("users", session[0]);
        }

        /** The signed-in user; without one the reply is 4001, which sends the app to log in. */
        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) {
                throw new Fail(TOKEN_EXPIRED, "login required");
            }
            return u;
        }

        long userId() {
            return Backend.num(user(), "id");
        }
    }

    /** Keeps uploaded bytes and returns the address they are served at. */
    synchronized String store(byte[] bytes) {
        String name = UUID.randomUUID().toString();
        files.put(name, bytes);
        return url() + "files/" + name;
    }

    /** Spends the refresh token and the access token issued with it; returns the user's id, or null. */
    Long endSession(String refresh) {
        accessTokens.remove(accessOfRefresh.remove(refresh));
        return refreshTokens.remove(refresh);
    }

    /** A new access and refresh token for the user. */
    JsonObject issueTokens(long userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new long[]{userId, System.currentTimeMillis() + tokenLifeMillis});
        refreshTokens.put(refresh, userId);
        accessOfRefresh.put(refresh, access);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", access);
        o.addProperty("refreshToken", refresh);
        return o;
    }
}
