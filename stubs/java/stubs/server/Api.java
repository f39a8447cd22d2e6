package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import stubs.server.Backend.Fail;
import stubs.server.Backend.Raw;
import stubs.server.Backend.Req;

import static stubs.server.Backend.newest;
import static stubs.server.Backend.num;
import static stubs.server.Backend.object;
import static stubs.server.Backend.text;

/** Stand-in for the app's backend (not to be had): the routes of {@link Backend}, one per endpoint the jobs call. */
final class Api {
    private static final String A = "/api/academy/";
    /** Resource types shared by comments, favourites, likes and statistics, and the tables that hold them. */
    private static final Map<Integer, String> TABLE = Map.of(1, "courses", 2, "subjects", 3, "master_shares",
            4, "nshows", 5, "news", 20, "fresh_courses");
    /** Keys under which a favourite carries its resource (FavoriteListBean.DatasBean). */
    private static final Map<Integer, String> FAVORITE_KEY = Map.of(1, "course", 2, "subject", 3, "masterShare",
            4, "nshow", 5, "news");
    /** Study-history types (StudyHistoryListBean.getRealCourse): 1 course, 2 master share, 3 newcomer course; 99 a live. */
    private static final Map<Integer, String> HISTORY_TABLE = Map.of(1, "courses", 2, "master_shares", 3, "fresh_courses");
    private static final Map<Integer, String> HISTORY_KEY = Map.of(1, "course", 2, "masterShare", 3, "freshCourse");
    /** The resource type (as in TABLE) of a study-history type, as the distribution's rows carry it; a live stays 99. */
    private static final Map<Long, Long> HISTORY_RESOURCE_TYPE = Map.of(1L, 1L, 2L, 3L, 3L, 20L);

    private final Backend b;

    private Api(Backend b) {
        this.b = b;
    }

    static void install(Backend b) {
        Api api = new Api(b);
        LiveRoom live = new LiveRoom(b);
        live.install();
        new Fresh(b, api, live).install();   // first: its literal paths (activity/activity/participants) before {id} ones
        api.user();
        api.catalogue();
        api.comments();
        api.favouritesAndLikes();
        api.studyHistory();
        api.misc();
        new Videos(b).install();
    }

    // ---- account: login, tokens, profile

    private void user() {
        b.on("POST", A + "user/login", r -> login(r, account(r)));
        b.on("POST", A + "user/login/{refreshToken}", r -> {
            Long userId = b.endSession(r.str("refreshToken"));
            if (userId == null) {
                throw new Fail(Backend.TOKEN_EXPIRED, "refresh token expired");
            }
            return object(b.issueTokens(userId));
        });
        b.on("POST", A + "user/bind", r -> {
            JsonObject u = r.user();
            String account = r.params.containsKey("inputMail") ? r.str("inputMail") : account(r);
            JsonObject other = b.find("users", o -> o != u && (account.equals(text(o, "account"))
                    || account.equals(text(o, "phone")) || account.equals(text(o, "mail"))));
            if (other != null && !text(other, "phone").isEmpty()) {
                throw new Fail(0, "account already bound to another user");
            }
            // the unregistered user (no phone) that the account's first login made joins this one
            b.delete("users", o -> o == other);
            u.addProperty(account.contains("@") ? "mail" : "phone", account);
            return object(b.issueTokens(num(u, "id")));
        });
        b.on("POST", A + "user/corp_login", r -> {
            String mail = corpAccount(r);
            JsonObject u = b.find("users", o -> mail.equals(text(o, "corpMail")));
            JsonObject result = login(r, u == null ? mail : text(u, "account"));
            if (u == null) {
                b.find("users", o -> mail.equals(text(o, "account"))).addProperty("corpMail", mail);
            }
            return result;
        });
        b.on("POST", A + "user/corp_bind", r -> {
            JsonObject u = r.user();
            String mail = corpAccount(r);
            JsonObject other = b.find("users", o -> mail.equals(text(o, "corpMail")) && o != u);
            if (other != null && !text(other, "phone").isEmpty()) {
                throw new Fail(0, "staff account already bound to another user");
            }
            // the unregistered user (no phone) that the staff mail's first login made joins this one
            b.delete("users", o -> o == other);
            u.addProperty("corpMail", mail);
            return object(b.issueTokens(num(u, "id")));
        });
        b.on("DELETE", A + "user/logout", r -> {
            r.user();
            String token = r.headers.get(Backend.TOKEN_HEADER.toLowerCase());
            b.accessOfRefresh.entrySet().stream().filter(e -> token.equals(e.getValue())).map(Map.Entry::getKey)
                    .findFirst().ifPresent(b::endSession);
            b.accessTokens.remove(token);
            return null;
        });
        for (String method : new String[]{"POST", "GET"}) {   // GET: the WebView loads it with the token header
            b.on(method, A + "user/token_to_cookie", r -> {
                r.user();
                r.cookie = Backend.TOKEN_HEADER + "=" + r.headers.get(Backend.TOKEN_HEADER.toLowerCase()) + "; Path=/";
                return null;
            });
        }
        b.on("GET", A + "user/visitor/visitor_id", r -> {
            JsonObject v = b.insert("visitors", new JsonObject());
            v.addProperty("visitorToken", UUID.randomUUID().toString());
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(num(v, "id")));
            o.add("visitorToken", v.get("visitorToken"));
            return object(o);
        });
        b.on("GET", A + "user/user/authentication", r -> {
            JsonObject auth = b.find("authentications", o -> num(o, "userId") == r.userId());
            return object(auth == null ? new JsonObject() : auth);
        });
        b.on("POST", A + "user/user/authentication", r -> {
            long id = r.userId();
            b.delete("authentications", o -> num(o, "userId") == id);
            JsonObject auth = copy(r, "company", "degree", "enrollmentYear", "expertise", "identify", "job",
                    "realName", "school");
            auth.addProperty("userId", id);
            auth.addProperty("status", 3);   // under review (InfoAuthFragment: 0 not submitted, 1 verified, 2 rejected)
            b.insert("authentications", auth);
            return null;
        });
        b.on("GET", A + "user/user/{id}", r -> {
            long id = r.id();
            return object(id == 0 ? r.user() : b.need("users", id));
        });
        b.on("GET", A + "user/user", r -> r.page(b.rows("users", o -> true)));
        b.on("POST", A + "user/user", r -> {
            JsonObject u = r.user();
            set(u, r, "name", "name");
            set(u, r, "sign", "sign");
            set(u, r, "sex", "sex");
            set(u, r, "headPicUrl", "headPic");
            u.addProperty("updatedAt", System.currentTimeMillis());
            return null;
        });
        b.on("POST", A + "user/user/register", r -> {
            JsonObject u = r.user();
            for (String f : new String[]{"name", "realName", "degree", "identify"}) {
                set(u, r, f, f);
            }
            set(u, r, "headPicUrl", "headPic");
            u.addProperty("registerSkipped", "true".equals(r.str("skip")));
            return null;
        });
        b.on("POST", A + "user/user/career_direction", r -> {
            r.user().addProperty("careerDirection", r.num("careerDirection", 0));
            return null;
        });
        b.on("POST", A + "user/user/feedback", r -> {
            JsonObject f = copy(r, "content", "deviceType", "osVersion", "version");
            JsonObject u = r.userOrNull();
            f.addProperty("userId", u == null ? r.num("userId", 0) : num(u, "id"));
            if (text(f, "content").trim().isEmpty()) {
                throw new Fail(0, "content is empty");
            }
            b.insert("feedback", f);
            return null;
        });
    }

    /** The URS account a login or bind names: the one the sign-in stand-in issued the URS token for (else the token stands for it). */
    private static String account(Req r) {
        String account = r.str("ursToken");
        if (account.isEmpty()) {
            throw new Fail(0, "ursToken missing");
        }
        String signedIn = com.netease.loginapi.http.impl.SignInServer.get().accountOf(account);
        return signedIn == null ? account : signedIn;
    }

    /**
     * The staff mail of a corp login or bind, checked against the staff accounts: fields mail and password,
     * or secret = "mail:password".
     */
    private String corpAccount(Req r) {
        String secret = r.str("secret");
        int colon = secret.indexOf(':');
        String mail = colon > 0 ? secret.substring(0, colon) : r.str("mail");
        String password = colon > 0 ? secret.substring(colon + 1) : r.str("password");
        if (b.find("corp_accounts", o -> mail.equals(text(o, "mail")) && password.equals(text(o, "password"))) == null) {
            throw new Fail(0, "wrong staff mail or password");
        }
        return mail;
    }

    /**
     * Logs the URS account (a phone number or mail, or a bound one) in, creating its user on first sight
     * (firstLogin); registered = has a phone.
     */
    private JsonObject login(Req r, String account) {
        JsonObject u = b.find("users", o -> account.equals(text(o, "account")) || account.equals(text(o, "phone"))
                || account.equals(text(o, "mail")));
        boolean created = u == null;
        if (created) {
            u = new JsonObject();
            u.addProperty("account", account);
            if (account.contains("@")) {
                u.addProperty("mail", account);
            } else if (account.matches("\\+?\\d{5,}")) {
                u.addProperty("phone", account);
            }
            b.insert("users", u);
            u.addProperty("name", "user" + num(u, "id"));
        }
        JsonObject o = b.issueTokens(num(u, "id"));
        o.addProperty("firstLogin", created);
        o.addProperty("registered", !text(u, "phone").isEmpty());
        o.addProperty("oldUserExists", !created);
        return object(o);
    }

    // ---- catalogue: courses, news, subjects, master shares, NShow, activities

    private void catalogue() {
        b.on("GET", A + "course/categories", r -> list("course_categories"));
        b.on("GET", A + "course/courses", r -> r.page(ordered(r, filter(r, "courses", "categoryId"))));
        b.on("GET", A + "course/recommend_courses", r -> {   // the user's career direction first, as the app lists them
            List<JsonObject> rows = b.rows("courses", o -> bool(o, "recommend"));
            rows.sort(Comparator.comparing(o -> num(o, "careerDirection") != r.num("direction", 0)));
            return r.page(view(r, rows));
        });
        b.on("GET", A + "course/course/{id}", r -> object(view(r, b.need("courses", r.id()))));
        b.on("GET", A + "course/article_content/{id}", r -> object(content(b.need("courses", r.id()))));
        b.on("GET", A + "course/related_courses/{id}", r -> {
            JsonObject c = b.need("courses", r.id());
            return Backend.page(view(r, b.rows("courses", o -> o != c
                    && num(o, "categoryId") == num(c, "categoryId"))), 0, 10);
        });
        b.on("GET", A + "course/related_subjects/{id}", r ->
                Backend.page(subjects(r, b.rows("subjects", s -> courseIds(s).contains(r.id()))), 0, 10));
        b.on("GET", A + "news/news", r -> r.page(newestFirst(b.rows("news", o -> true))));
        b.on("GET", A + "news/news/{id}", r -> object(b.need("news", r.id())));
        b.on("GET", A + "news/article_content/{id}", r -> object(content(b.need("news", r.id()))));
        b.on("GET", A + "fresh/v1/course/article_content/{id}", r -> object(content(b.need("fresh_courses", r.id()))));
        b.on("GET", A + "fresh/course/courses", r -> r.page(newestFirst(b.rows("fresh_courses", o -> true))));
        b.on("GET", A + "fresh/v1/course/{id}", r -> object(b.need("fresh_courses", r.id())));
        b.on("GET", A + "article/view", r -> object(first("html_mould_board")));

        b.on("GET", A + "subject/categories", r -> list("subject_categories"));
        b.on("GET", A + "subject/subjects", r -> r.page(subjects(r, ordered(r, filter(r, "subjects", "categoryId")))));
        b.on("GET", A + "subject/recommend_subjects", r ->
                r.page(subjects(r, b.rows("subjects", o -> bool(o, "recommend")))));
        b.on("GET", A + "subject/subject/{id}", r -> {
            JsonObject s = subjects(r, List.of(b.need("subjects", r.id()))).get(0);
            JsonArray catalogs = new JsonArray();
            for (JsonElement c : s.getAsJsonArray("catalogs")) {
                JsonObject cat = c.getAsJsonObject().deepCopy();
                JsonArray courses = new JsonArray();
                for (JsonElement id : cat.getAsJsonArray("courseIds")) {
                    JsonObject course = b.byId("courses", id.getAsLong());
                    if (course != null) {
                        courses.add(view(r, course));
                    }
                }
                cat.add("courses", courses);
                catalogs.add(cat);
            }
            s.add("catalogs", catalogs);
            return object(s);
        });

        b.on("GET", A + "master_share/categories", r -> list("master_share_categories"));
        b.on("GET", A + "master_share/master_shares", r -> r.page(ordered(r, filter(r, "master_shares", "categoryId"))));
        b.on("GET", A + "master_share/recommend_master_shares", r ->
                r.page(view(r, b.rows("master_shares", o -> bool(o, "recommend")))));
        b.on("GET", A + "master_share/related_master_shares/{id}", r -> {
            JsonObject m = b.need("master_shares", r.id());
            return Backend.page(view(r, b.rows("master_shares", o -> o != m
                    && num(o, "categoryId") == num(m, "categoryId"))), 0, 10);
        });
        b.on("GET", A + "master_share/master_share/{id}", r -> object(view(r, b.need("master_shares", r.id()))));
        b.on("GET", A + "master_share/article_content/{id}", r -> object(content(b.need("master_shares", r.id()))));

        b.on("GET", A + "nshow/categories", r -> list("nshow_categories"));
        b.on("GET", A + "nshow/nshows", r -> r.page(newestFirst(filter(r, "nshows", "categoryId"))));
        b.on("GET", A + "nshow/recommend_nshows", r -> r.page(newestFirst(b.rows("nshows", o -> bool(o, "recommend")))));
        b.on("GET", A + "nshow/nshow/{id}", r -> object(b.need("nshows", r.id())));

        b.on("GET", A + "search/course", r -> r.page(view(r, search(r, "courses", "keyword"))));
        b.on("GET", A + "search/subject", r -> r.page(subjects(r, search(r, "subjects", "keyword"))));
        b.on("GET", A + "search/master_share", r -> r.page(view(r, search(r, "master_shares", "keyword"))));
        b.on("GET", A + "search/activity", r -> Backend.page(search(r, "activities", "keyword"), 0, 100));

        b.on("GET", A + "activity/categories", r -> list("activity_categories"));
        b.on("GET", A + "activity/activities", r -> r.page(activities(r)));
        b.on("GET", A + "activity/activity_count", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", activities(r).size());
            return object(o);
        });
        b.on("GET", A + "activity/activity/{id}", r -> object(b.need("activities", r.id())));
        b.on("GET", A + "advert/banners", r -> list("banners"));
        b.on("GET", A + "advert/splash_screen", r -> object(newestFirst(b.rows("splash_screens", o -> true)).get(0)));
        b.on("GET", A + "version/version", r -> object(newestFirst(b.rows("versions",
                o -> num(o, "deviceType") == r.num("deviceType", 2))).get(0)));
        b.on("GET", A + "config/index/employment", r -> object(first("employment")));
    }

    /** Rows whose given fields equal the query values sent (a missing or 0 value does not filter). */
    private List<JsonObject> filter(Req r, String table, String... fields) {
        return b.rows(table, o -> {
            for (String f : fields) {
                long want = r.num(f, 0);
                if (want != 0 && num(o, f) != want) {
                    return false;
                }
            }
            return true;
        });
    }

    /** order 2 (the library's "hottest" tab): most viewed first; else (1, "up to date") newest first. */
    private List<JsonObject> ordered(Req r, List<JsonObject> rows) {
        rows.sort(r.num("order", 0) == 2 ? newest("viewCount") : newest("publishAt"));
        return view(r, rows);
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(newest("publishAt").thenComparing(newest("id")));
        return rows;
    }

    private List<JsonObject> search(Req r, String table, String param) {
        String k = r.str(param).trim().toLowerCase();
        return newestFirst(b.rows(table, o -> !k.isEmpty()
                && (text(o, "title").toLowerCase().contains(k) || text(o, "intro").toLowerCase().contains(k))));
    }

    private List<JsonObject> activities(Req r) {
        List<JsonObject> rows = filter(r, "activities", "categoryId");
        long stage = r.num("activityStage", 0);
        rows.forEach(Api::staged);
        rows.removeIf(o -> stage != 0 && stage != num(o, "stage"));
        rows.sort(newest("startTime"));
        return rows;
    }

    /** The activity with its stage, 1 upcoming, 2 ongoing, 3 ended: from its times now (the cards show it). */
    static JsonObject staged(JsonObject activity) {
        long now = System.currentTimeMillis();
        activity.addProperty("stage", now < num(activity, "startTime") ? 1 : now <= num(activity, "endTime") ? 2 : 3);
        return activity;
    }

    /** The whole table, ordered by position. */
    private JsonObject list(String table) {
        List<JsonObject> rows = b.rows(table, o -> true);
        rows.sort(Comparator.comparingLong(o -> num(o, "position")));
        return Backend.page(rows, 0, rows.size());
    }

    private JsonObject first(String table) {
        List<JsonObject> rows = b.rows(table, o -> true);
        if (rows.isEmpty()) {
            throw new Fail(404, "no " + table);
        }
        return rows.get(0);
    }

    private static JsonObject content(JsonObject row) {
        JsonObject o = new JsonObject();
        o.add("id", row.get("id"));
        o.add("type", row.get("type"));
        o.addProperty("content", text(row, "content"));
        return o;
    }

    static boolean bool(JsonObject o, String field) {
        return o.has(field) && o.get(field).getAsBoolean();
    }

    /** Copies of the rows with the signed-in user's study progress in "history". */
    private List<JsonObject> view(Req r, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            out.add(view(r, o));
        }
        return out;
    }

    private JsonObject view(Req r, JsonObject row) {
        JsonObject o = row.deepCopy();
        JsonObject u = r.userOrNull();
        if (u != null) {
            for (JsonObject h : b.rows("study_history", h -> num(h, "userId") == num(u, "id")
                    && num(h, "resourceId") == num(row, "id") && row == b.byId(HISTORY_TABLE.getOrDefault(
                    (int) num(h, "type"), ""), num(h, "resourceId")))) {
                o.addProperty("history", text(h, "history"));
            }
        }
        return o;
    }

    private static Set<Long> courseIds(JsonObject subject) {
        Set<Long> ids = new HashSet<>();
        for (JsonElement c : subject.getAsJsonArray("catalogs")) {
            for (JsonElement id : c.getAsJsonObject().getAsJsonArray("courseIds")) {
                ids.add(id.getAsLong());
            }
        }
        return ids;
    }

    /** Subjects with courseNum counted from their catalogues. */
    private List<JsonObject> subjects(Req r, List<JsonObject> rows) {
        List<JsonObject> out = view(r, rows);
        for (JsonObject s : out) {
            s.addProperty("courseNum", courseIds(s).size());
        }
        return out;
    }

    // ---- comments

    private void comments() {
        b.on("POST", A + "comment/comment", r -> {
            JsonObject u = r.user();
            String content = r.str("content").trim();
            if (content.isEmpty()) {
                throw new Fail(0, "content is empty");
            }
            int type = (int) r.num("resourceType", 0);
            JsonObject resource = resource(type, r.num("resourceId", 0));
            JsonObject c = new JsonObject();
            c.addProperty("resourceId", num(resource, "id"));
            c.addProperty("resourceType", type);
            c.addProperty("content", content);
            c.addProperty("userId", num(u, "id"));
            c.addProperty("userName", text(u, "name"));
            c.addProperty("userAvatar", text(u, "headPicUrl"));
            c.addProperty("status", 1);
            long parentId = r.num("parentId", 0);
            if (parentId != 0) {
                JsonObject replied = b.need("comments", parentId);
                JsonObject root = num(replied, "parentId") == 0 ? replied : b.need("comments", num(replied, "parentId"));
                c.addProperty("parentId", num(root, "id"));
                c.addProperty("replyUserId", num(replied, "userId"));
                c.addProperty("replyUserName", text(replied, "userName"));
                Backend.add(root, "childCommentCount", 1);
                notify(num(replied, "userId"), 2, c, replied, resource);
            } else {
                c.addProperty("parentId", 0);
            }
            b.insert("comments", c);
            Backend.add(resource, "replyCount", 1);
            return object(withChildren(c));
        });
        b.on("GET", A + "comment/comments", r -> r.page(topComments(r, newest("id"))));
        b.on("GET", A + "comment/comments/hot", r -> r.page(topComments(r,
                newest("likeCount").thenComparing(newest("childCommentCount")).thenComparing(newest("id")))));
        b.on("GET", A + "comment/child_comments/{parentId}", r -> {
            List<JsonObject> rows = b.rows("comments", o -> num(o, "parentId") == r.num("parentId", -1));
            rows.sort(Comparator.comparingLong(o -> num(o, "id")));
            return r.page(rows);
        });
        b.on("DELETE", A + "comment/comment/{id}", r -> {
            JsonObject c = b.need("comments", r.id());
            if (num(c, "userId") != r.userId()) {
                throw new Fail(403, "not your comment");
            }
            long id = num(c, "id");
            List<JsonObject> gone = b.rows("comments", o -> o == c || num(o, "parentId") == id);
            if (num(c, "parentId") != 0) {
                Backend.add(b.need("comments", num(c, "parentId")), "childCommentCount", -1);
            }
            JsonObject resource = b.byId(TABLE.getOrDefault((int) num(c, "resourceType"), ""), num(c, "resourceId"));
            if (resource != null) {
                Backend.add(resource, "replyCount", -gone.size());
            }
            b.delete("comments", gone::contains);
            return null;
        });
        b.on("POST", A + "comment/impeachment", r -> report(r, "comments", "commentId"));
    }

    private List<JsonObject> topComments(Req r, Comparator<JsonObject> order) {
        long id = r.num("resourceId", 0);
        long type = r.num("resourceType", 0);
        List<JsonObject> rows = b.rows("comments", o -> num(o, "parentId") == 0
                && num(o, "resourceId") == id && num(o, "resourceType") == type);
        rows.sort(order);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            out.add(withChildren(o));
        }
        return out;
    }

    /** The comment with its first three replies in childComments. */
    private JsonObject withChildren(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonArray children = new JsonArray();
        List<JsonObject> rows = b.rows("comments", x -> num(c, "parentId") == 0 && num(x, "parentId") == num(c, "id"));
        rows.sort(Comparator.comparingLong(x -> num(x, "id")));
        rows.stream().limit(3).forEach(children::add);
        o.add("childComments", children);
        return o;
    }

    private JsonObject resource(int type, long id) {
        String table = TABLE.get(type);
        if (table == null) {
            throw new Fail(0, "unknown resourceType " + type);
        }
        return b.need(table, id);
    }

    Object report(Req r, String table, String idParam) {
        JsonObject u = r.user();
        b.need(table, r.num(idParam, 0));
        JsonObject o = copy(r, idParam, "reason", "type");
        o.addProperty("table", table);
        o.addProperty("userId", num(u, "id"));
        b.insert("reports", o);
        return null;
    }

    /** A notification-centre message to the user (type 2: a reply to their comment), its preview under contentPreview. */
    private void notify(long toUser, int type, JsonObject from, JsonObject parent, JsonObject resource) {
        JsonObject content = new JsonObject();
        content.add("content", from.get("content"));
        content.addProperty("parentContent", parent == null ? "" : text(parent, "content"));
        content.add("resourceId", from.get("resourceId"));
        content.add("resourceType", from.get("resourceType"));
        content.addProperty("resourceTitle", text(resource, "title"));
        content.add("userId", from.get("userId"));
        content.add("userName", from.get("userName"));
        content.add("userPicUrl", from.get("userAvatar"));
        content.addProperty("time", System.currentTimeMillis());
        JsonObject m = new JsonObject();
        m.addProperty("userId", toUser);
        m.addProperty("type", type);
        JsonObject message = new JsonObject();
        message.add("contentPreview", content);
        m.addProperty("content", message.toString());
        m.addProperty("read", false);
        b.insert("messages", m);
    }

    // ---- favourites and likes

    private void favouritesAndLikes() {
        b.on("GET", A + "favorite/favorite_status", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("favorited", mark(r, "favorites") != null);
            return object(o);
        });
        b.on("POST", A + "favorite/favorite", r -> {
            if (mark(r, "favorites") == null) {
                JsonObject res = resource((int) r.num("resourceType", 0), r.num("resourceId", 0));
                b.insert("favorites", markRow(r));
                Backend.add(res, "favCount", 1);
            }
            return null;
        });
        b.on("DELETE", A + "favorite/favorite", r -> {
            JsonObject f = mark(r, "favorites");
            if (f != null) {
                b.delete("favorites", o -> o == f);
                JsonObject res = b.byId(TABLE.getOrDefault((int) r.num("resourceType", 0), ""), r.num("resourceId", 0));
                if (res != null) {
                    Backend.add(res, "favCount", -1);
                }
            }
            return null;
        });
        b.on("GET", A + "favorite/favorites", r -> r.page(favorites(r, r.num("resourceType", 0), "")));
        b.on("GET", A + "favorite/search", r -> r.page(favorites(r, 0, r.str("title").trim().toLowerCase())));
        b.on("GET", A + "user_like/liked", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("liked", r.userOrNull() != null && mark(r, "likes") != null);
            return object(o);
        });
        b.on("POST", A + "user_like/user_like", r -> {
            if (mark(r, "likes") == null) {
                JsonObject res = resource((int) r.num("resourceType", 0), r.num("resourceId", 0));
                b.insert("likes", markRow(r));
                Backend.add(res, "likeCount", 1);
            }
            return null;
        });
    }

    /** The user's favourite or like of the resource named by resourceId and resourceType, or null. */
    private JsonObject mark(Req r, String table) {
        long user = r.userId();
        long id = r.num("resourceId", 0);
        long type = r.num("resourceType", 0);
        return b.find(table, o -> num(o, "userId") == user && num(o, "resourceId") == id
                && num(o, "resourceType") == type);
    }

    private JsonObject markRow(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", r.userId());
        o.addProperty("resourceId", r.num("resourceId", 0));
        o.addProperty("resourceType", r.num("resourceType", 0));
        o.addProperty("status", 1);
        return o;
    }

    /** The user's favourites of a type (0: all), newest first, each with its resource; title filters. */
    private List<JsonObject> favorites(Req r, long type, String title) {
        long user = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : b.rows("favorites", o -> num(o, "userId") == user && (type == 0 || num(o, "resourceType") == type))) {
            int t = (int) num(f, "resourceType");
            JsonObject res = b.byId(TABLE.getOrDefault(t, ""), num(f, "resourceId"));
            if (res != null && FAVORITE_KEY.containsKey(t) && text(res, "title").toLowerCase().contains(title)) {
                JsonObject o = f.deepCopy();
                o.add(FAVORITE_KEY.get(t), view(r, res));
                out.add(o);
            }
        }
        out.sort(newest("id"));
        return out;
    }

    // ---- study history and statistics

    private void studyHistory() {
        b.on("POST", A + "learning_history/history", r -> {
            long user = r.userId();
            int type = (int) r.num("type", 0);
            long id = r.num("resourceId", 0);
            long duration = Math.max(0, r.num("duration", 0));
            JsonObject h = b.find("study_history", o -> num(o, "userId") == user && num(o, "type") == type
                    && num(o, "resourceId") == id);
            if (h == null) {
                h = new JsonObject();
                h.addProperty("userId", user);
                h.addProperty("type", type);
                h.addProperty("resourceId", id);
                h.addProperty("status", 1);
                b.insert("study_history", h);
            }
            JsonObject progress = new JsonObject();
            progress.addProperty("type", type);
            for (String f : new String[]{"percent", "videoId", "videoNo", "videoWatchTime"}) {
                progress.addProperty(f, r.num(f, 0));
            }
            h.addProperty("history", progress.toString());
            h.addProperty("updatedAt", System.currentTimeMillis());
            Backend.add(h, "duration", duration);
            JsonObject res = b.byId(HISTORY_TABLE.getOrDefault(type, ""), id);
            JsonObject log = new JsonObject();
            log.addProperty("userId", user);
            log.addProperty("type", type);
            log.addProperty("resourceId", id);
            log.addProperty("categoryId", res == null ? 0 : num(res, "categoryId"));
            log.addProperty("duration", duration);
            b.insert("study_log", log);
            return null;
        });
        b.on("GET", A + "learning_history/histories", r -> {
            long user = r.userId();
            List<JsonObject> rows = b.rows("study_history", o -> num(o, "userId") == user);
            rows.sort(newest("updatedAt").thenComparing(newest("id")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : rows) {
                JsonObject o = h.deepCopy();
                int type = (int) num(h, "type");
                JsonObject res = b.byId(HISTORY_TABLE.getOrDefault(type, ""), num(h, "resourceId"));
                if (res != null) {
                    o.add(HISTORY_KEY.get(type), res);
                }
                out.add(o);
            }
            return r.page(out);
        });
        b.on("DELETE", A + "learning_history/history/{id}", r -> {
            long user = r.userId();
            JsonObject h = b.need("study_history", r.id());
            if (num(h, "userId") != user) {
                throw new Fail(403, "not your history");
            }
            b.delete("study_history", o -> o == h);
            return null;
        });
        b.on("GET", A + "learning_history/statistics", r -> {
            List<JsonObject> log = studyLog(r, 0);
            long today = dayStart(LocalDate.now());
            JsonObject o = new JsonObject();
            o.addProperty("total", log.stream().mapToLong(x -> num(x, "duration")).sum());
            o.addProperty("daily", log.stream().filter(x -> num(x, "createdAt") >= today)
                    .mapToLong(x -> num(x, "duration")).sum());
            Map<Long, Set<Long>> byType = new HashMap<>();
            for (JsonObject x : log) {
                byType.computeIfAbsent(num(x, "type"), k -> new HashSet<>()).add(num(x, "resourceId"));
            }
            Set<Long> courses = byType.getOrDefault(1L, Set.of());
            o.addProperty("courseCount", courses.size());
            o.addProperty("masterShareCount", byType.getOrDefault(2L, Set.of()).size());
            o.addProperty("liveCount", byType.getOrDefault(99L, Set.of()).size());
            o.addProperty("subjectCount", b.rows("subjects", s -> courseIds(s).stream().anyMatch(courses::contains)).size());
            return object(o);
        });
        // the week curve's last seven days, the month bars' days of this month
        b.on("GET", A + "learning_history/statistics/week", r -> days(r, LocalDate.now().minusDays(6)));
        b.on("GET", A + "learning_history/statistics/month", r -> days(r, LocalDate.now().withDayOfMonth(1)));
        b.on("GET", A + "learning_history/statistics/distribution", r -> {
            Map<Long, Map<Long, Long>> byType = new TreeMap<>();
            for (JsonObject x : studyLog(r, 0)) {
                byType.computeIfAbsent(HISTORY_RESOURCE_TYPE.getOrDefault(num(x, "type"), num(x, "type")), k -> new TreeMap<>())
                        .merge(num(x, "categoryId"), num(x, "duration"), Long::sum);
            }
            List<JsonObject> out = new ArrayList<>();
            byType.forEach((t, byCategory) -> byCategory.forEach((c, d) -> out.add(stat(r, t, c, d, 0))));
            return Backend.page(out, 0, out.size());
        });
    }

    private List<JsonObject> studyLog(Req r, long since) {
        long user = r.userId();
        return b.rows("study_log", o -> num(o, "userId") == user && num(o, "createdAt") >= since);
    }

    /** Study time per day (this machine's days) from the first day to today, oldest first. */
    private JsonObject days(Req r, LocalDate first) {
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = first; !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            long end = dayStart(d.plusDays(1));
            out.add(stat(r, 0, 0, studyLog(r, dayStart(d)).stream().filter(x -> num(x, "createdAt") < end)
                    .mapToLong(x -> num(x, "duration")).sum(), dayStart(d)));
        }
        return Backend.page(out, 0, out.size());
    }

    private static long dayStart(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A row of StatisticsDistribution: the resource type and category studied, and the day (updatedAt) of a chart's point. */
    private static JsonObject stat(Req r, long type, long category, long duration, long at) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", r.userId());
        o.addProperty("type", type);
        o.addProperty("categoryId", category);
        o.addProperty("duration", duration);
        o.addProperty("updatedAt", at);
        return o;
    }

    // ---- statistics, push, files, notification centre, H5 hosts

    private void misc() {
        for (String kind : new String[]{"view", "share", "banner_click", "splash_click", "app/launch", "app/install", "install"}) {
            b.on("POST", A + "statistics/" + kind, r -> {
                JsonObject e = new JsonObject();
                e.addProperty("kind", kind);
                r.params.forEach(e::addProperty);
                JsonObject u = r.userOrNull();
                e.addProperty("userId", u == null ? 0 : num(u, "id"));
                e.addProperty("deviceId", r.headers.getOrDefault("neteasegadeviceid", ""));
                b.insert("events", e);
                if (kind.equals("view")) {
                    JsonObject res = b.byId(TABLE.getOrDefault((int) r.num("resourceType", 0), ""), r.num("resourceId", 0));
                    if (res != null) {
                        Backend.add(res, "viewCount", 1);
                    }
                }
                return null;
            });
        }
        b.on("POST", A + "push/reg_id", r -> {
            JsonObject u = r.userOrNull();
            String regId = r.str("regId");
            b.delete("push_registrations", o -> regId.equals(text(o, "regId")));
            JsonObject o = copy(r, "regId", "subscriber");
            o.addProperty("userId", u == null ? 0 : num(u, "id"));
            return object(b.insert("push_registrations", o));
        });
        b.on("DELETE", A + "push/reg_id", r -> {
            String regId = r.str("regId");
            b.delete("push_registrations", o -> regId.equals(text(o, "regId")));
            return null;
        });
        b.on("GET", A + "file/file_picker/upload_token", r -> {
            JsonObject t = b.insert("upload_tokens", new JsonObject());
            t.addProperty("token", UUID.randomUUID().toString());
            t.addProperty("pathnUrl", b.url() + "upload");
            return object(t);
        });
        b.on("POST", "/upload", r -> {
            String token = r.headers.getOrDefault("authorization", "");
            if (b.find("upload_tokens", o -> token.equals(text(o, "token"))) == null) {
                return new Raw("application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            }
            JsonObject o = new JsonObject();
            o.addProperty("url", b.store(r.body));
            return new Raw("application/json", o.toString().getBytes(StandardCharsets.UTF_8));
        });
        b.on("GET", "/files/{name}", r -> {
            byte[] bytes = b.files.get(r.str("name"));
            if (bytes == null) {   // an HTTP 404, so that no image or download takes an answer for the file
                return new Raw(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            }
            return new Raw("application/octet-stream", bytes);
        });
        b.on("GET", A + "message/unread_count", r -> {
            Map<Long, Integer> counts = new TreeMap<>();
            for (JsonObject m : messages(r, 0)) {
                if (!bool(m, "read")) {
                    counts.merge(num(m, "type"), 1, Integer::sum);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            counts.forEach((t, c) -> {
                JsonObject o = new JsonObject();
                o.addProperty("type", t);
                o.addProperty("count", c);
                out.add(o);
            });
            return Backend.page(out, 0, out.size());
        });
        b.on("GET", A + "message/messages/{type}", r -> r.page(messages(r, r.num("type", 0))));
        b.on("PUT", A + "message/messages/{type}", r -> read(r, r.num("type", 0)));
        b.on("PUT", A + "message/messages", r -> read(r, 0));
        b.on("POST", "/", r -> {   // the native log upload (NativeLogService's own host)
            JsonObject log = new JsonObject();
            r.params.forEach(log::addProperty);
            log.addProperty("user", r.headers.getOrDefault("x-auth-user", ""));
            b.insert("native_logs", log);
            return new Raw("text/plain", "ok".getBytes(StandardCharsets.UTF_8));
        });
        b.on("GET", A + "authority/h5/auth_info", r -> {
            String host = r.str("host");
            if (b.find("h5_hosts", o -> host.equals(text(o, "host"))) == null) {
                throw new Fail(0, "host not allowed: " + host);
            }
            return null;
        });
    }

    /** The signed-in user's messages of a type (0: all), newest first; a visitor has none. */
    private List<JsonObject> messages(Req r, long type) {
        JsonObject u = r.userOrNull();
        long user = u == null ? -1 : num(u, "id");
        List<JsonObject> rows = b.rows("messages", o -> num(o, "userId") == user && (type == 0 || num(o, "type") == type));
        rows.sort(newest("id"));
        return rows;
    }

    private Object read(Req r, long type) {
        for (JsonObject m : messages(r, type)) {
            m.addProperty("read", true);
        }
        return null;
    }

    static JsonObject copy(Req r, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            set(o, r, f, f);
        }
        return o;
    }

    /** Copies a sent value; a whole number is kept as a number. */
    static void set(JsonObject o, Req r, String field, String param) {
        if (r.params.containsKey(param)) {
            String v = r.str(param);
            if (v.matches("-?(0|[1-9]\\d{0,15})")) {
                o.addProperty(field, Long.parseLong(v));
            } else {
                o.addProperty(field, v);
            }
        }
    }
}
