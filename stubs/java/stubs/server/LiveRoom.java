/*
 * Answers the live room's HTTP routes from the Backend's tables: install registers each handler
 * with b.on, and the handlers read or change rows such as yx_lives, live_tokens, live_joins and
 * live_room_questions. Viewers come in two kinds: issue and imAccount work from the app's user or
 * visitor token through viewerOfApp, while routes that call viewer look up a token that issue
 * saved, read from the accesstoken header, so issue must run first or those routes fail with
 * TOKEN_EXPIRED. A viewer's userNo is "u" or "v" followed by the id, and user/status reads that
 * prefix to tell users from visitors. Room state is worked out from the clock against startAt and
 * endAt, not stored. Join and user config look up an existing row before inserting, and a message
 * vote deletes any earlier vote first, so each viewer keeps at most one such row per key.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import stubs.server.Backend.Fail;
import stubs.server.Backend.Req;

import static stubs.server.Backend.newest;
import static stubs.server.Backend.num;
import static stubs.server.Backend.text;

/**
 * Stand-in for the live rooms' server (not to be had): the live module's YxLiveService under
 * /live_api/live_app/ (the path of its base URL), on the same envelope as the app's. The viewer is the one
 * whose live token (issued by /api/academy/user/live_access_token) comes in the "accessToken" header.
 */
final class LiveRoom {
    private static final String L = "/live_api/live_app/";
    private static final String LIVE = L + "live/{liveNo}";
    private final Backend b;

    LiveRoom(Backend b) {
        this.b = b;
    }

    /** A new live token for the app's user or visitor (see viewerOfApp). */
    JsonObject issue(Req r, String liveNo) {
        JsonObject v = viewerOfApp(r);
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", UUID.randomUUID().toString());
        t.addProperty("liveNo", liveNo);
        t.add("userNo", v.get("userNo"));
        t.add("name", v.get("name"));
        b.insert("live_tokens", t);
        return t;
    }

    /**
     * The IM account of the app's user or visitor: its account is the viewer's user number, its uid the viewer's id,
     * its password made on the first ask and kept.
     */
    JsonObject imAccount(Req r) {
        JsonObject v = viewerOfApp(r);
        String accid = text(v, "userNo");
        JsonObject account = b.find("im_accounts", o -> accid.equals(text(o, "accid")));
        if (account == null) {
            account = new JsonObject();
            account.addProperty("accid", accid);
            account.addProperty("token", UUID.randomUUID().toString());
            b.insert("im_accounts", account);
        }
        JsonObject o = new JsonObject();
        o.addProperty("accid", accid);
        o.add("token", account.get("token"));
        o.add("uid", v.get("id"));
        o.add("nickname", v.get("name"));
        o.add("avatarUrl", v.get("avatarUrl"));
        return o;
    }

    /** The app's user, else the visitor of the visitor token sent ("u" or "v" and its id, name, avatar); else 4001. */
    private JsonObject viewerOfApp(Req r) {
        JsonObject u = r.userOrNull();
        String visitorToken = r.headers.getOrDefault("neteasegavisitortoken", "");
        JsonObject visitor = visitorToken.isEmpty() ? null : b.find("visitors", o -> visitorToken.equals(text(o, "visitorToken")));
        if (u == null && visitor == null) {
            throw new Fail(Backend.TOKEN_EXPIRED, "login or visitor token required");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", num(u != null ? u : visitor, "id"));
        o.addProperty("userNo", u != null ? "u" + num(u, "id") : "v" + num(visitor, "id"));
        o.addProperty("name", u != null ? text(u, "name") : "visitor" + num(visitor, "id"));
        o.addProperty("avatarUrl", u != null ? text(u, "headPicUrl") : "");
        return o;
    }

    void install() {
        b.on("GET", L + "app/info", r -> first("live_app"));
        b.on("POST", L + "live/verifyMessage", r -> {
            String content = r.str("content");
            for (JsonObject w : b.rows("block_words", o -> true)) {
                if (content.contains(text(w, "word"))) {
                    throw new Fail(0, "message contains a blocked word");
                }
            }
            return null;
        });
        b.on("GET", LIVE + "/channel/status", r -> {
            JsonObject o = new JsonObject();
            o.add("liveNo", live(r).get("liveNo"));
            o.addProperty("status", state(live(r)));
            return o;
        });
        b.on("GET", LIVE + "/streamData", r -> {
            JsonObject live = live(r);
            if (!text(live, "password").isEmpty() && !text(live, "password").equals(r.str("password"))) {
                throw new Fail(0, "wrong password");
            }
            return live.get("stream");
        });
        b.on("GET", LIVE, r -> {
            JsonObject live = live(r);
            JsonObject o = live.getAsJsonObject("info").deepCopy();
            o.add("liveNo", live.get("liveNo"));
            o.addProperty("state", roomState(live));
            o.add("startAt", live.get("startAt"));
            o.add("endAt", live.get("endAt"));
            JsonObject stat = o.has("statistic") ? o.getAsJsonObject("statistic") : new JsonObject();
            stat.addProperty("onlineCount", b.rows("live_joins", o2 -> text(o2, "liveNo").equals(text(live, "liveNo"))).size());
            stat.addProperty("voteCount", num(live, "votes"));
            o.add("statistic", stat);
            return o;
        });
        b.on("GET", LIVE + "/dummies", r -> list(live(r), "dummies"));
        b.on("GET", LIVE + "/barrages", r -> list(live(r), "barrages"));
        b.on("POST", LIVE + "/questions", r -> {
            JsonObject viewer = viewer(r);
            String content = r.str("content").trim();
            if (content.isEmpty()) {
                throw new Fail(0, "content is empty");
            }
            JsonObject q = new JsonObject();
            q.add("liveNo", live(r).get("liveNo"));
            q.addProperty("content", content);
            q.add("creatorUserNo", viewer.get("userNo"));
            q.addProperty("state", 0);
            JsonObject extra = new JsonObject();
            extra.addProperty("avatarUrl", r.str("avatarUrl"));
            extra.addProperty("nickname", r.str("username").isEmpty() ? text(viewer, "name") : r.str("username"));
            q.add("extra", extra);
            return b.insert("live_room_questions", q);
        });
        b.on("GET", LIVE + "/questions", r -> {
            String no = text(live(r), "liveNo");
            long prevId = r.num("prevId", 0);
            int perPage = (int) r.num("perPage", 20);
            List<JsonObject> all = b.rows("live_room_questions", o -> text(o, "liveNo").equals(no));
            all.sort(newest("id"));
            JsonArray page = new JsonArray();
            all.stream().filter(o -> prevId == 0 || num(o, "id") < prevId).limit(perPage).forEach(page::add);
            JsonObject o = new JsonObject();
            o.add("list", page);
            o.addProperty("perPage", perPage);
            o.addProperty("prevId", page.size() == 0 ? 0 : num(page.get(page.size() - 1).getAsJsonObject(), "id"));
            o.addProperty("total", all.size());
            return o;
        });
        b.on("DELETE", LIVE + "/questions/{id}", r -> {
            JsonObject q = b.need("live_room_questions", r.id());
            if (!text(q, "creatorUserNo").equals(text(viewer(r), "userNo"))) {
                throw new Fail(403, "not your question");
            }
            b.delete("live_room_questions", o -> o == q);
            return null;
        });
        b.on("POST", LIVE + "/vote", r -> {
            viewer(r);
            Backend.add(live(r), "votes", Math.max(1, r.num("count", 1)));
            return null;
        });
        b.on("POST", LIVE + "/messages/{msgId}/vote", r -> vote(r, true));
        b.on("DELETE", LIVE + "/messages/{msgId}/vote", r -> vote(r, false));
        b.on("GET", LIVE + "/ads/{adId}/click", r -> {
            JsonObject click = new JsonObject();
            click.add("liveNo", live(r).get("liveNo"));
            click.addProperty("adId", r.num("adId", 0));
            b.insert("ad_clicks", click);
            return null;
        });
        b.on("GET", LIVE + "/user/status", r -> {
            JsonObject viewer = viewer(r);
            JsonObject join = joined(r, viewer);
            JsonObject o = new JsonObject();
            o.add("liveNo", live(r).get("liveNo"));
            o.add("userId", viewer.get("userNo"));
            o.addProperty("type", text(viewer, "userNo").startsWith("u") ? "user" : "visitor");
            o.addProperty("onlineStat", join != null);
            o.addProperty("enterTime", join == null ? 0 : num(join, "createdAt") / 1000);
            return o;
        });
        b.on("GET", LIVE + "/userConfig", r -> {
            JsonObject c = config(r);
            JsonObject o = new JsonObject();
            o.addProperty("liveConfig", c == null ? "" : text(c, "liveConfig"));
            return o;
        });
        b.on("PUT", LIVE + "/userConfig", r -> {
            JsonObject c = config(r);
            if (c == null) {
                c = new JsonObject();
                c.add("userNo", viewer(r).get("userNo"));
                b.insert("live_user_configs", c);
            }
            c.addProperty("liveConfig", new String(r.body, StandardCharsets.UTF_8));
            return null;
        });
        b.on("GET", LIVE + "/av/user/{uid}/token", r -> {
            viewer(r);
            live(r);
            return new JsonPrimitive(UUID.randomUUID().toString());
        });
        b.on("GET", LIVE + "/join", r -> {
            JsonObject viewer = viewer(r);
            if (joined(r, viewer) == null) {
                JsonObject j = new JsonObject();
                j.add("liveNo", live(r).get("liveNo"));
                j.add("userNo", viewer.get("userNo"));
                b.insert("live_joins", j);
            }
            return null;
        });
    }

    private JsonObject first(String table) {
        List<JsonObject> rows = b.rows(table, o -> true);
        if (rows.isEmpty()) {
            throw new Fail(404, "no " + table);
        }
        return rows.get(0);
    }

    private JsonObject live(Req r) {
        JsonObject live = b.find("yx_lives", o -> text(o, "liveNo").equals(r.str("liveNo")));
        if (live == null) {
            throw new Fail(404, "no such live");
        }
        return live;
    }

    /** 0 not started, 1 live, 2 ended (by the clock). */
    private static int state(JsonObject live) {
        long now = System.currentTimeMillis();
        return now < num(live, "startAt") ? 0 : now <= num(live, "endAt") ? 1 : 2;
    }

    /** The live info's state as the live room reads it: 1 not started, 2 on air, 4 over (3 and 7 are pause and replay). */
    private static int roomState(JsonObject live) {
        return new int[]{1, 2, 4}[state(live)];
    }

    private static JsonObject list(JsonObject live, String field) {
        JsonObject o = new JsonObject();
        o.add("list", live.has(field) ? live.get(field) : new JsonArray());
        return o;
    }

    /** The viewer of the live token sent; none is 4001, as for the app's own token. */
    private JsonObject viewer(Req r) {
        String token = r.headers.getOrDefault("accesstoken", "");
        JsonObject t = token.isEmpty() ? null : b.find("live_tokens", o -> token.equals(text(o, "accessToken")));
        if (t == null) {
            throw new Fail(Backend.TOKEN_EXPIRED, "live token missing or unknown");
        }
        return t;
    }

    private JsonObject joined(Req r, JsonObject viewer) {
        String no = text(live(r), "liveNo");
        return b.find("live_joins", o -> text(o, "liveNo").equals(no) && text(o, "userNo").equals(text(viewer, "userNo")));
    }

    private JsonObject config(Req r) {
        String user = text(viewer(r), "userNo");
        return b.find("live_user_configs", o -> text(o, "userNo").equals(user));
    }

    private Object vote(Req r, boolean on) {
        String user = text(viewer(r), "userNo");
        String msg = r.str("msgId");
        b.delete("danmu_votes", o -> text(o, "userNo").equals(user) && text(o, "msgId").equals(msg));
        if (on) {
            JsonObject v = new JsonObject();
            v.addProperty("userNo", user);
            v.addProperty("msgId", msg);
            v.add("liveNo", live(r).get("liveNo"));
            b.insert("danmu_votes", v);
        }
        return null;
    }
}
