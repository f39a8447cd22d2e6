/*
 * Adds to the Backend the routes for activity sign-ups and teams, newcomer lives and their
 * questions, student questions to teachers, tasks, plans, students, surveys and the app's
 * live-room calls. Each handler reads and changes Backend's in-memory tables while Backend's lock
 * is held around the call. The caller is found through Req.user(), and studentId and teacherId
 * fail with 403 when that user's matching field is 0 or absent. Rule breaches such as a taken team
 * name or empty content fail with status 0. Rows sent out with added fields are deep copies, so
 * stored rows keep their shape, while answers, captain changes and agree counts change the stored
 * rows in place.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.Backend.Fail;
import stubs.server.Backend.Req;

import static stubs.server.Backend.newest;
import static stubs.server.Backend.num;
import static stubs.server.Backend.object;
import static stubs.server.Backend.text;

/**
 * Stand-in for the app's backend (not to be had): routes of {@link Backend} for activities and teams, the
 * newcomer programme (lives and their questions, student questions, tasks, plans, students, surveys) and the
 * live rooms' app-side calls. Students and teachers are the users' studentId and teacherId.
 */
final class Fresh {
    private static final String A = "/api/academy/";
    private final Backend b;
    private final Api api;
    private final LiveRoom live;

    Fresh(Backend b, Api api, LiveRoom live) {
        this.b = b;
        this.api = api;
        this.live = live;
    }

    void install() {
        activities();
        lives();
        questions();
        plans();
        rooms();
    }

    private static JsonObject array(List<JsonObject> rows) {
        return Backend.page(rows, 0, rows.size());
    }

    private static Predicate<JsonObject> eq(String field, long value) {
        return o -> num(o, field) == value;
    }

    /** {datas, list, total, pages} of NewCommerData, one page by pageNum (from 1) and pageSize. */
    private static JsonObject pages(Req r, List<JsonObject> rows) {
        JsonArray page = r.page(rows).getAsJsonObject("array").getAsJsonArray("datas");
        long size = Math.max(1, r.num("pageSize", 10));
        JsonObject o = new JsonObject();
        o.add("datas", page);
        o.add("list", page);
        o.addProperty("total", rows.size());
        o.addProperty("pages", (rows.size() + size - 1) / size);
        return o;
    }

    private long studentId(Req r) {
        long id = num(r.user(), "studentId");
        if (id == 0) {
            throw new Fail(403, "not a student");
        }
        return id;
    }

    private long teacherId(Req r) {
        long id = num(r.user(), "teacherId");
        if (id == 0) {
            throw new Fail(403, "not a teacher");
        }
        return id;
    }

    /** The student's homework for the task: the one handed in, else a pending one (a task set to the batch is pending for each student until handed in). */
    private JsonObject homework(JsonObject task, long student) {
        JsonObject h = b.find("homeworks", x -> num(x, "freshTaskId") == num(task, "id") && num(x, "studentId") == student);
        if (h == null) {
            h = new JsonObject();
            h.add("freshTaskId", task.get("id"));
            h.addProperty("studentId", student);
            h.addProperty("status", 1);
        }
        return h;
    }

    /** An attachment, with the address the file host serves its file at, when there is one. */
    private JsonObject attachment(long id) {
        JsonObject a = b.need("attachments", id).deepCopy();
        if (b.files.containsKey(text(a, "fileId"))) {
            a.addProperty("url", b.fileHost.url() + text(a, "fileId"));
        }
        return object(a);
    }

    // ---- activities: sign-up, teams

    private void activities() {
        b.on("POST", A + "activity/activity/participant", r -> {
            long user = r.userId();
            JsonObject activity = b.need("activities", r.num("activityId", 0));
            if (num(activity, "endTime") < System.currentTimeMillis()) {
                throw new Fail(0, "activity has ended");
            }
            if (b.find("participants", o -> num(o, "userId") == user && num(o, "activityId") == num(activity, "id")) != null) {
                throw new Fail(0, "already signed up");
            }
            JsonObject p = Api.copy(r, "info");
            p.addProperty("userId", user);
            p.add("activityId", activity.get("id"));
            String teamName = r.str("teamName").trim();
            boolean captain = "true".equals(r.str("captain")) || "1".equals(r.str("captain"));
            p.addProperty("captain", captain && !teamName.isEmpty());
            if (!teamName.isEmpty()) {
                JsonObject team = b.find("teams", o -> num(o, "activityId") == num(activity, "id")
                        && teamName.equals(text(o, "name")));
                if (captain) {
                    if (team != null) {
                        throw new Fail(0, "team name taken");
                    }
                    team = new JsonObject();
                    team.add("activityId", activity.get("id"));
                    team.addProperty("name", teamName);
                    team.addProperty("captainId", user);
                    b.insert("teams", team);
                } else if (team == null) {
                    throw new Fail(0, "no such team");
                }
                p.add("teamId", team.get("id"));
            }
            return object(b.insert("participants", p));
        });
        b.on("GET", A + "activity/activity/participants", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : b.rows("participants", eq("userId", r.userId()))) {
                out.add(participant(p));
            }
            out.sort(newest("id"));
            return r.page(out);
        });
        b.on("GET", A + "activity/activity/participant/{id}", r -> object(participant(own(r, r.id()))));
        b.on("PUT", A + "activity/activity/participant/{id}", r -> {
            own(r, r.id()).addProperty("info", r.str("info"));
            return null;
        });
        b.on("DELETE", A + "activity/activity/participant/{id}", r -> leave(own(r, r.id())));
        b.on("DELETE", A + "activity/activity/record/{id}", r -> leave(own(r, r.id())));
        b.on("GET", A + "activity/activity/team/{id}", r -> {
            JsonObject team = b.need("teams", r.id()).deepCopy();
            JsonArray members = new JsonArray();
            b.rows("participants", eq("teamId", num(team, "id"))).forEach(members::add);
            team.addProperty("info", members.toString());
            return object(team);
        });
        b.on("PUT", A + "activity/activity/team/{teamId}", r -> {
            JsonObject team = b.need("teams", r.num("teamId", 0));
            if (num(team, "captainId") != r.userId()) {
                throw new Fail(403, "only the captain can change the team");
            }
            if (r.params.containsKey("teamName")) {
                team.addProperty("name", r.str("teamName"));
            }
            if (r.params.containsKey("captainId")) {
                long to = r.num("captainId", 0);
                member(team, to);
                team.addProperty("captainId", to);
                for (JsonObject p : b.rows("participants", eq("teamId", num(team, "id")))) {
                    p.addProperty("captain", num(p, "userId") == to);
                }
            }
            if (r.params.containsKey("kickUserId")) {
                long kick = r.num("kickUserId", 0);
                if (kick == num(team, "captainId")) {
                    throw new Fail(0, "the captain cannot be removed");
                }
                JsonObject m = member(team, kick);
                b.delete("participants", o -> o == m);
            }
            return object(team);
        });
        b.on("DELETE", A + "activity/activity/team/{teamId}", r -> {
            JsonObject team = b.need("teams", r.num("teamId", 0));
            return leave(member(team, r.userId()));
        });
        b.on("PUT", A + "activity/activity/team_member", r -> {
            JsonObject team = b.need("teams", r.num("teamId", 0));
            long user = r.userId();
            JsonObject m = member(team, r.num("memberId", 0));
            if (num(m, "userId") != user && num(team, "captainId") != user) {
                throw new Fail(403, "not your team");
            }
            m.addProperty("info", r.str("info"));
            return object(m);
        });
        b.on("GET", A + "activity/works/works/url/{id}", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("workUrl", text(b.need("activities", r.id()), "workUrl"));
            return object(o);
        });
    }

    private JsonObject participant(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.add("activity", Api.staged(b.byId("activities", num(p, "activityId"))));
        return o;
    }

    private JsonObject own(Req r, long id) {
        JsonObject p = b.need("participants", id);
        if (num(p, "userId") != r.userId()) {
            throw new Fail(403, "not your sign-up");
        }
        return p;
    }

    /** The team member row of the user (by user id or row id). */
    private JsonObject member(JsonObject team, long user) {
        JsonObject m = b.find("participants", o -> num(o, "teamId") == num(team, "id")
                && (num(o, "userId") == user || num(o, "id") == user));
        if (m == null) {
            throw new Fail(0, "not a member of the team");
        }
        return m;
    }

    /** Removes a sign-up; a leaving captain hands the team to the next member, the last one closes it. */
    private Object leave(JsonObject p) {
        b.delete("participants", o -> o == p);
        JsonObject team = b.byId("teams", num(p, "teamId"));
        if (team != null) {
            List<JsonObject> rest = b.rows("participants", eq("teamId", num(team, "id")));
            if (rest.isEmpty()) {
                b.delete("teams", o -> o == team);
            } else if (num(team, "captainId") == num(p, "userId")) {
                team.add("captainId", rest.get(0).get("userId"));
                rest.get(0).addProperty("captain", true);
            }
        }
        return null;
    }

    // ---- newcomer lives and their questions

    private void lives() {
        b.on("GET", A + "fresh/live/lives", r -> r.page(stage(r)));
        b.on("GET", A + "fresh/live/live_count", r -> count(stage(r).size()));
        b.on("GET", A + "fresh/live/live/{id}", r -> object(b.need("fresh_lives", r.id())));
        b.on("GET", A + "fresh/live/play_url/{ccId}", r -> {
            JsonObject live = b.find("fresh_lives", o -> o.has("channel")
                    && text(o.getAsJsonObject("channel"), "ccId").equals(r.str("ccId")));
            if (live == null) {
                throw new Fail(404, "no such channel");
            }
            JsonObject o = new JsonObject();
            o.add("mobileUrl", live.getAsJsonObject("channel").get("mobileUrl"));
            return object(o);
        });
        b.on("POST", A + "fresh/live/sign_in", r -> {
            long user = r.userId();
            long live = num(b.need("fresh_lives", r.num("liveId", 0)), "id");
            if (b.find("live_sign_ins", o -> num(o, "userId") == user && num(o, "liveId") == live) == null) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", user);
                o.addProperty("liveId", live);
                b.insert("live_sign_ins", o);
            }
            return null;
        });
        b.on("GET", A + "fresh/live/questions", r -> {
            List<JsonObject> rows = b.rows("live_questions", eq("freshLiveId", r.num("liveId", 0)));
            rows.sort(r.num("order", 0) == 2 ? newest("agreeCount").thenComparing(newest("id")) : newest("id"));
            return r.page(agreed(r, rows));
        });
        b.on("GET", A + "fresh/live/recommend_questions/{liveId}", r -> {
            List<JsonObject> rows = b.rows("live_questions", eq("freshLiveId", r.num("liveId", 0)));
            rows.sort(newest("agreeCount").thenComparing(newest("id")));
            return array(agreed(r, rows.subList(0, Math.min(3, rows.size()))));
        });
        b.on("POST", A + "fresh/live/question", r -> {
            JsonObject u = r.user();
            JsonObject live = b.need("fresh_lives", r.num("liveId", 0));
            if (!Api.bool(live, "questionOpen")) {
                throw new Fail(0, "questions are closed");
            }
            String content = r.str("content").trim();
            if (content.isEmpty()) {
                throw new Fail(0, "content is empty");
            }
            JsonObject q = new JsonObject();
            q.add("freshLiveId", live.get("id"));
            q.add("studentId", u.get("studentId"));
            q.add("studentName", u.get("name"));
            q.addProperty("userId", num(u, "id"));
            q.addProperty("content", content);
            q.addProperty("type", 0);
            q.addProperty("agreeCount", 0);
            return object(b.insert("live_questions", q));
        });
        b.on("POST", A + "fresh/live/question_agree", r -> {
            long user = r.userId();
            JsonObject q = b.need("live_questions", r.num("questionId", 0));
            if (b.find("question_agrees", o -> num(o, "userId") == user && num(o, "questionId") == num(q, "id")) == null) {
                JsonObject a = new JsonObject();
                a.addProperty("userId", user);
                a.add("questionId", q.get("id"));
                b.insert("question_agrees", a);
                Backend.add(q, "agreeCount", 1);
            }
            return null;
        });
        b.on("GET", A + "fresh/live/last_question_id/{liveId}", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", b.rows("live_questions", eq("freshLiveId", r.num("liveId", 0))).stream()
                    .mapToLong(q -> num(q, "id")).max().orElse(0));
            return object(o);
        });
        b.on("GET", A + "fresh/live/live_board/{liveId}", r -> {
            JsonObject live = b.need("fresh_lives", r.num("liveId", 0));
            return object(live.has("board") ? live.get("board") : new JsonObject());
        });
        b.on("POST", A + "fresh/live/question/impeachment", r -> api.report(r, "live_questions", "questionId"));
        b.on("POST", A + "fresh/student_question/impeachment", r -> api.report(r, "student_questions", "questionId"));
    }

    private List<JsonObject> stage(Req r) {
        long stage = r.num("stage", 0);
        List<JsonObject> rows = b.rows("fresh_lives", o -> stage == 0 || num(o, "stage") == stage);
        rows.sort(Comparator.comparingLong(o -> num(o, "startTime")));
        return rows;
    }

    private static JsonObject count(long n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return object(o);
    }

    /** Copies with "agreed" set for the signed-in user. */
    private List<JsonObject> agreed(Req r, List<JsonObject> rows) {
        JsonObject u = r.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : rows) {
            JsonObject o = q.deepCopy();
            o.addProperty("agreed", u != null && b.find("question_agrees", a -> num(a, "userId") == num(u, "id")
                    && num(a, "questionId") == num(q, "id")) != null);
            out.add(o);
        }
        return out;
    }

    // ---- student questions to teachers

    private void questions() {
        b.on("GET", A + "fresh/student/teachers", r -> array(b.rows("fresh_teachers", o -> true)));
        b.on("GET", A + "fresh/student_question/questions", r -> {
            long student = studentId(r);
            long resource = r.num("resourceId", 0);
            List<JsonObject> rows = b.rows("student_questions", o -> num(o, "studentId") == student
                    && (resource == 0 || num(o, "resourceId") == resource));
            rows.sort(newest("id"));
            return r.page(withPeople(rows));
        });
        b.on("GET", A + "fresh/student_question/question/{id}", r -> {
            JsonObject q = b.need("student_questions", r.id());
            if (num(q, "studentId") != studentId(r)) {
                throw new Fail(403, "not your question");
            }
            return object(withPeople(List.of(q)).get(0));
        });
        b.on("POST", A + "fresh/student_question/question", r -> {
            JsonObject q = Api.copy(r, "question", "teacherId", "resourceId");
            q.addProperty("studentId", studentId(r));
            b.need("fresh_teachers", num(q, "teacherId"));
            if (text(q, "question").trim().isEmpty()) {
                throw new Fail(0, "question is empty");
            }
            q.addProperty("status", 1); // 1 waiting for an answer, 2 answered
            q.addProperty("answer", "");
            b.insert("student_questions", q);
            return null;
        });
        b.on("GET", A + "fresh/student_question/count/new", r -> {
            long student = studentId(r);
            long since = r.num("lastQueryTimestamp", 0) * 1000; // sent in whole seconds (an int)
            return count(b.rows("student_questions", o -> num(o, "studentId") == student
                    && num(o, "status") == 2 && num(o, "answeredAt") > since).size());
        });
        b.on("GET", A + "fresh/student_question/teacher/questions", r -> {
            long teacher = teacherId(r);
            String status = r.str("status");
            List<JsonObject> rows = b.rows("student_questions", o -> num(o, "teacherId") == teacher
                    && (status.isEmpty() || text(o, "status").equals(status)));
            rows.sort(newest("id"));
            return r.page(withPeople(rows));
        });
        b.on("GET", A + "fresh/student_question/teacher/question/{id}", r -> object(withPeople(List.of(mine(r, r.id()))).get(0)));
        b.on("PUT", A + "fresh/student_question/teacher/question/{id}", r -> {
            answer(mine(r, r.id()), r.str("answer"));
            return null;
        });
        b.on("PUT", A + "fresh/student_question/teacher/questions", r -> {
            for (String id : r.str("ids").split("[,\\s\\[\\]]+")) {
                if (!id.isEmpty()) {
                    answer(mine(r, Long.parseLong(id)), r.str("answer"));
                }
            }
            return null;
        });
    }

    private JsonObject mine(Req r, long id) {
        JsonObject q = b.need("student_questions", id);
        if (num(q, "teacherId") != teacherId(r)) {
            throw new Fail(403, "not asked to you");
        }
        return q;
    }

    private static void answer(JsonObject q, String answer) {
        if (answer.trim().isEmpty()) {
            throw new Fail(0, "answer is empty");
        }
        q.addProperty("answer", answer);
        q.addProperty("status", 2);
        q.addProperty("answeredAt", System.currentTimeMillis());
        q.addProperty("updatedAt", System.currentTimeMillis());
    }

    /**
     * A copy of a student with its job and the job's parent category (jobCategory.parentCategory), and the latest
     * communication record's wish level and time (entryDesire; none: an empty one).
     */
    private JsonObject withJob(JsonObject student) {
        if (student == null) {
            return null;
        }
        JsonObject o = student.deepCopy();
        List<JsonObject> entries = b.rows("student_entries", eq("studentId", num(student, "id")));
        entries.sort(newest("id"));
        o.add("entryDesire", entries.isEmpty() ? new JsonObject() : entries.get(0));
        JsonObject job = b.byId("fresh_job_categories", num(student, "jobCategoryId"));
        if (job != null) {
            JsonObject j = job.deepCopy();
            j.add("parentCategory", b.byId("fresh_job_categories", num(job, "parentId")));
            o.add("jobCategory", j);
        }
        return o;
    }

    private List<JsonObject> withJobs(List<JsonObject> students) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : students) {
            out.add(withJob(s));
        }
        return out;
    }

    /** Copies with the student, teacher and course they name. */
    private List<JsonObject> withPeople(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : rows) {
            JsonObject o = q.deepCopy();
            o.add("student", withJob(b.byId("fresh_students", num(q, "studentId"))));
            o.add("teacher", b.byId("fresh_teachers", num(q, "teacherId")));
            o.add("course", b.byId("fresh_courses", num(q, "resourceId")));
            out.add(o);
        }
        return out;
    }

    // ---- plans, tasks, students, surveys

    private void plans() {
        b.on("GET", A + "fresh/task/tasks", r -> {
            JsonObject student = b.need("fresh_students", studentId(r));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : b.rows("fresh_tasks", eq("freshBatchId", num(student, "batchId")))) {
                JsonObject o = t.deepCopy();
                o.add("homework", homework(t, num(student, "id")));
                out.add(o);
            }
            out.sort(newest("endTime"));
            return r.page(out);
        });
        b.on("GET", A + "fresh/v1/task/{id}", r -> {
            long student = studentId(r);
            JsonObject task = b.need("fresh_tasks", r.id());
            JsonObject o = homework(task, student).deepCopy();
            o.add("freshTask", task);
            o.add("deadLine", task.get("endTime"));
            o.add("attachmentList", attachments(task));
            return object(o);
        });
        b.on("GET", A + "fresh/v1/course/attachment/{id}", r -> attachment(r.id()));
        b.on("GET", A + "fresh/v1/task/attachment/{id}", r -> attachment(r.id()));
        b.on("GET", A + "fresh/v1/teachers/plans/{planId}/fresh_task/{taskId}/attachment/{attachmentId}",
                r -> attachment(r.num("attachmentId", 0)));
        b.on("GET", A + "fresh_student_plan/plans", r -> {
            JsonObject student = b.need("fresh_students", studentId(r));
            long batch = num(student, "batchId");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : b.rows("fresh_tasks", eq("freshBatchId", batch))) {
                JsonObject task = t.deepCopy();
                task.add("homework", b.find("homeworks", h -> num(h, "freshTaskId") == num(t, "id")
                        && num(h, "studentId") == num(student, "id")));
                items.add(item("freshTask", task));
            }
            for (JsonObject s : b.rows("fresh_investigations", eq("freshBatchId", batch))) {
                JsonObject survey = s.deepCopy();
                survey.addProperty("recordCounts", b.rows("survey_answers", a -> num(a, "freshInvestigationId")
                        == num(s, "id") && num(a, "studentId") == num(student, "id")).size());
                items.add(item("freshInvestigation", survey));
            }
            for (JsonObject l : b.rows("fresh_lives", eq("freshBatchId", batch))) {
                items.add(item("freshLive", l));
            }
            items.sort(newest("endTime"));
            return r.page(items);
        });
        b.on("GET", A + "fresh/v1/students/study_plan/resources", r -> {
            JsonObject student = b.need("fresh_students", studentId(r));
            JsonObject group = b.need("fresh_groups", num(student, "groupId"));
            return pages(r, resources(num(group, "planId")));
        });
        b.on("GET", A + "fresh/v1/teachers/batches", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("teacherId", teacherId(r));
            JsonArray list = new JsonArray();
            for (JsonObject batch : b.rows("fresh_batches", x -> true)) {
                JsonObject x = batch.deepCopy();
                x.addProperty("studentNum", b.rows("fresh_students", eq("batchId", num(batch, "id"))).size());
                x.addProperty("studyPlanNum", b.rows("study_plans", eq("batchId", num(batch, "id"))).size());
                list.add(x);
            }
            o.add("freshBatchList", list);
            return o;
        });
        b.on("GET", A + "fresh/v1/teachers/batches/{batchId}/groups", r -> {
            teacherId(r);
            JsonArray out = new JsonArray();
            for (JsonObject g : b.rows("fresh_groups", eq("batchId", r.num("batchId", 0)))) {
                JsonObject x = g.deepCopy();
                x.addProperty("id", String.valueOf(num(g, "id")));
                x.addProperty("studentNum", b.rows("fresh_students", eq("groupId", num(g, "id"))).size());
                out.add(x);
            }
            return out;
        });
        b.on("GET", A + "fresh/v1/teachers/batches/{batchId}/study_plan", r ->
                pages(r, b.rows("study_plans", eq("batchId", r.num("batchId", 0)))));
        b.on("GET", A + "fresh/v1/teachers/plans/{planId}/study_plan/resources", r -> pages(r, resources(r.num("planId", 0))));
        b.on("GET", A + "fresh/v1/teachers/groups/{groupId}/study_plan/resources", r ->
                pages(r, resources(num(b.need("fresh_groups", r.num("groupId", 0)), "planId"))));
        b.on("GET", A + "fresh/v1/teachers/groups/{groupId}/students", r ->
                pages(r, withJobs(b.rows("fresh_students", eq("groupId", r.num("groupId", 0))))));
        b.on("GET", A + "fresh/v1/teachers/groups/{groupId}/home_works", r -> {
            JsonObject group = b.need("fresh_groups", r.num("groupId", 0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : b.rows("fresh_tasks", eq("freshBatchId", num(group, "batchId")))) {
                out.add(homeworkSummary(t, group));
            }
            return pages(r, out);
        });
        b.on("GET", A + "fresh/v1/teachers/plans/{planId}/fresh_task/{taskId}", r -> {
            JsonObject o = b.need("fresh_tasks", r.num("taskId", 0)).deepCopy();
            o.add("startAt", o.get("startTime"));
            o.add("endAt", o.get("endTime"));
            o.add("attachmentList", attachments(o));
            o.add("studentHomeWorkPage", pages(r, b.rows("homeworks", eq("freshTaskId", num(o, "id")))));
            return o;
        });
        b.on("GET", A + "fresh/v1/teachers/students/{studentId}/info", r -> object(withJob(b.need("fresh_students", r.num("studentId", 0)))));

        b.on("GET", A + "fresh/student/students", r -> {
            long batch = r.num("batchId", 0);
            List<String> jobs = Arrays.asList(r.str("jobCategoryIds").split("[,\\s]+"));
            return r.page(withJobs(b.rows("fresh_students", o -> (batch == 0 || num(o, "batchId") == batch)
                    && (r.str("jobCategoryIds").isEmpty() || jobs.contains(text(o, "jobCategoryId"))))));
        });
        b.on("GET", A + "fresh/student/batches", r -> array(b.rows("fresh_batches", o -> true)));
        b.on("GET", A + "fresh/teacher/batches", r -> array(b.rows("fresh_batches", o -> true)));
        b.on("GET", A + "fresh/student/job_categories", r -> array(b.rows("fresh_job_categories", o -> true)));
        b.on("GET", A + "fresh/teacher/job_categories", r -> array(b.rows("fresh_job_categories", o -> true)));
        b.on("GET", A + "fresh/student/entries", r -> {
            List<JsonObject> rows = b.rows("student_entries", eq("studentId", r.num("studentId", 0)));
            rows.sort(newest("id"));
            int size = 10;
            return Backend.page(rows, (int) Math.max(0, r.num("page", 1) - 1) * size, size);
        });
        b.on("POST", A + "fresh/student/entry", r -> {
            JsonObject t = b.need("fresh_teachers", teacherId(r));
            JsonObject e = Api.copy(r, "studentId", "content", "desireLevel", "sourceFrom", "offerId");
            b.need("fresh_students", num(e, "studentId"));
            e.add("teacherName", t.get("name"));
            e.add("teacherJobNumber", t.get("jobNumber"));
            e.addProperty("status", 1);
            return object(b.insert("student_entries", e));
        });
        b.on("GET", A + "fresh/student/job/info", r -> {
            JsonObject info = b.find("recruitment_info", eq("studentId", r.num("studentId", 0)));
            return object(info == null ? new JsonObject() : info);
        });
        b.on("GET", A + "fresh/teacher/tasks", r -> {
            long batch = r.num("batchId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : b.rows("fresh_tasks", o -> batch == 0 || num(o, "freshBatchId") == batch)) {
                out.add(homeworkSummary(t, null));
            }
            out.sort(newest("endTime"));
            return r.page(out);
        });
        b.on("GET", A + "fresh/teacher/correct/tasks", r -> {
            teacherId(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : b.rows("fresh_tasks", o -> true)) {
                JsonObject s = homeworkSummary(t, null);
                if (num(s, "notCorrectNum") > 0) {
                    out.add(s);
                }
            }
            return r.page(out);
        });
        b.on("GET", A + "fresh/teacher/task/{id}", r -> {
            JsonObject t = b.need("fresh_tasks", r.id()).deepCopy();
            t.add("batch", b.byId("fresh_batches", num(t, "freshBatchId")));
            return object(t);
        });
        b.on("GET", A + "fresh/teacher/task/{taskId}/scores", r ->
                r.page(b.rows("homeworks", eq("freshTaskId", r.num("taskId", 0)))));
        b.on("GET", A + "fresh/investigation/investigations", r -> {
            long student = studentId(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : b.rows("fresh_investigations", o -> true)) {
                JsonObject o = s.deepCopy();
                o.addProperty("num", b.rows("survey_answers", a -> num(a, "freshInvestigationId") == num(s, "id")
                        && num(a, "studentId") == student).size());
                out.add(o);
            }
            return r.page(out);
        });
        b.on("GET", A + "fresh/investigation/investigation/{id}", r -> object(b.need("fresh_investigations", r.id())));
        b.on("POST", A + "fresh/investigation/investigation", r -> {
            JsonElement form = JsonParser.parseString(r.str("freshStudentInvestigationForm"));
            if (!form.isJsonObject()) {
                throw new Fail(0, "no answer form");
            }
            JsonObject a = form.getAsJsonObject();
            b.need("fresh_investigations", num(a, "freshInvestigationId"));
            a.addProperty("studentId", studentId(r));
            b.insert("survey_answers", a);
            return null;
        });
    }

    /** The task's attachments as TaskDetailFragment reads them: each by its attachment's id, the file facts (AttachInfo) as JSON in content. */
    private JsonArray attachments(JsonObject task) {
        JsonArray out = new JsonArray();
        for (JsonElement e : task.getAsJsonArray("attachmentList")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonObject file = b.need("attachments", num(a, "resourceId"));
            a.add("id", file.get("id"));
            a.addProperty("content", file.toString());
            out.add(a);
        }
        return out;
    }

    private static JsonObject item(String key, JsonObject o) {
        JsonObject item = new JsonObject();
        item.add(key, o);
        item.add("endTime", o.get("endTime"));
        return item;
    }

    /** A plan's resources by start, each marked started or not; the last started is the recent one (the student's plan scrolls to it). */
    private List<JsonObject> resources(long planId) {
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : b.rows("plan_resources", eq("planId", planId))) {
            JsonObject x = o.deepCopy();
            x.addProperty("isStart", num(o, "startAt") <= now);
            rows.add(x);
        }
        rows.sort(Comparator.comparingLong(o -> num(o, "startAt")));
        rows.stream().filter(o -> Api.bool(o, "isStart")).reduce((a, c) -> c).ifPresent(o -> o.addProperty("isRecent", true));
        return rows;
    }

    /** A task with its homework counts (for a group's students, or all). */
    private JsonObject homeworkSummary(JsonObject task, JsonObject group) {
        List<JsonObject> students = b.rows("fresh_students", o -> group == null || num(o, "groupId") == num(group, "id"));
        int submitted = 0;
        int corrected = 0;
        java.util.TreeMap<Long, Integer> byStatus = new java.util.TreeMap<>(); // a homework not handed in is pending (1)
        for (JsonObject s : students) {
            JsonObject h = b.find("homeworks", o -> num(o, "freshTaskId") == num(task, "id") && num(o, "studentId") == num(s, "id"));
            byStatus.merge(h == null ? 1 : num(h, "status"), 1, Integer::sum);
            if (h != null && num(h, "status") >= 2) {
                submitted++;
                if (num(h, "status") >= 3) {
                    corrected++;
                }
            }
        }
        JsonObject o = task.deepCopy();
        o.add("startAt", task.get("startTime"));
        o.add("endAt", task.get("endTime"));
        o.addProperty("isEnd", num(task, "endTime") < System.currentTimeMillis());
        o.addProperty("homeworkTotal", students.size());
        o.addProperty("notSubmitNum", students.size() - submitted);
        o.addProperty("notCorrectNum", submitted - corrected);
        o.addProperty("correctedNum", corrected);
        JsonArray statistic = new JsonArray();
        byStatus.forEach((status, count) -> {
            JsonObject c = new JsonObject();
            c.addProperty("status", status);
            c.addProperty("homeworkCount", count);
            statistic.add(c);
        });
        o.add("homeworkStatisticList", statistic);
        if (group != null) {
            o.add("groupId", group.get("id"));
            o.add("planId", group.get("planId"));
        }
        return o;
    }

    // ---- live rooms: the app backend's side (tokens, subscriptions) and the CC live

    private void rooms() {
        b.on("GET", A + "user/live_access_token", r -> object(live.issue(r, text(yx(r), "liveNo"))));
        b.on("GET", A + "user/live_user", r -> object(live.imAccount(r)));
        b.on("GET", A + "netease/live/{liveNo}/av/simple", r -> object(yx(r).getAsJsonObject("room")));
        b.on("GET", A + "netease/live/{liveNo}/video", r -> object(yx(r).getAsJsonObject("video")));
        b.on("GET", A + "appointment/appointment/99/{liveNo}", r ->
                new JsonPrimitive(appointment(r.userId(), r.str("liveNo")) != null));
        b.on("POST", A + "appointment/appointment/99/{liveNo}", r -> {
            long user = r.userId();
            String no = text(yx(r), "liveNo");
            if (appointment(user, no) == null) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", user);
                o.addProperty("liveNo", no);
                b.insert("appointments", o);
            }
            return null;
        });
        b.on("DELETE", A + "appointment/appointment/99/{liveNo}", r -> {
            JsonObject a = appointment(r.userId(), r.str("liveNo"));
            b.delete("appointments", o -> o == a);
            return null;
        });
        b.on("GET", A + "live/info", r -> {
            JsonObject live = b.find("cc_lives", o -> text(o, "ccid").equals(r.str("ccid")));
            if (live == null) {
                throw new Fail(404, "no such live");
            }
            return object(live);
        });
        b.on("POST", A + "live/message", r -> {
            JsonObject m = Api.copy(r, "cid", "content");
            m.addProperty("userId", r.userId());
            if (text(m, "content").trim().isEmpty()) {
                throw new Fail(0, "content is empty");
            }
            b.insert("danmu", m);
            JsonObject u = r.userOrNull();
            b.roomChat.publish(text(m, "cid"), text(m, "userId"), u == null ? "" : text(u, "name"), text(m, "content"));
            return null;
        });
    }

    private JsonObject yx(Req r) {
        JsonObject live = b.find("yx_lives", o -> text(o, "liveNo").equals(r.str("liveNo")));
        if (live == null) {
            throw new Fail(404, "no such live");
        }
        return live;
    }

    private JsonObject appointment(long user, String liveNo) {
        return b.find("appointments", o -> num(o, "userId") == user && text(o, "liveNo").equals(liveNo));
    }
}
