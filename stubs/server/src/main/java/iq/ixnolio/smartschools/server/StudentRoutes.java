// The stand-in school server: StudentRemote's routes under /api3/student/, incl. the info sync aggregate.
package iq.ixnolio.smartschools.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static iq.ixnolio.smartschools.server.StubServer.item;
import static iq.ixnolio.smartschools.server.StubServer.items;
import static iq.ixnolio.smartschools.server.StubServer.ok;
import static iq.ixnolio.smartschools.server.StubServer.status;
import static iq.ixnolio.smartschools.server.Store.inArray;
import static iq.ixnolio.smartschools.server.Store.lng;
import static iq.ixnolio.smartschools.server.Store.str;

final class StudentRoutes {
    private final StubServer s;
    private final Store st;

    StudentRoutes(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    interface SpyHandler {
        JsonObject handle(Req r, StubServer.Caller c, JsonObject spy) throws Exception;
    }

    /** A student route: the spy named by "spy" must be one of the caller's, else status 4. */
    private void on(String method, String path, SpyHandler h) {
        s.on(method, "student/" + path, (r, c) -> {
            JsonObject spy = st.first("spys", x -> lng(x, "id") == r.num("spy") && lng(x, "personId") == c.personId());
            if (spy == null) return status(4, "not this student's year");
            // every answer in the student's shape (the info sync converts its own lists)
            JsonObject out = h.handle(r, c, spy);
            return path.equals("info") ? out : (JsonObject) seconds(out.deepCopy(), path.startsWith("lectures") ? "|seen" : "");
        });
    }

    void register() {
        on("GET", "info", this::info);
        on("GET", "notifications/get", (r, c, spy) -> item(notification(st.byId("notifications", r.num("id")), spy)));
        on("POST", "notifications/view", (r, c, spy) -> mark(r.num("id"), c.personId(), "seenAt", StubServer.today()));
        on("POST", "notifications/delivered", (r, c, spy) -> mark(r.num("id"), c.personId(), "deliveredAt", r.get("deliveredAt", StubServer.today())));
        on("GET", "homeworks/active", (r, c, spy) -> {
            JsonObject o = items(homeworks(spy, 0, 0).stream().filter(h -> lng(h, "isActive") == 1).toList());
            JsonArray courses = new JsonArray();
            for (JsonObject co : courses(spy)) {
                JsonObject hc = new JsonObject();
                hc.add("id", co.get("id"));
                hc.add("courseName", co.get("title"));
                hc.add("spyId", spy.get("id"));
                hc.add("classId", spy.get("classId"));
                courses.add(hc);
            }
            o.add("courses", courses);
            return o;
        });
        on("GET", "homeworks/get", (r, c, spy) -> item(homeworks(spy, r.num("hwId"), 0).stream().findFirst().orElse(null)));
        on("GET", "homeworks", (r, c, spy) -> items(homeworks(spy, 0, r.num("courseId"))));
        on("POST", "homeworks/answer", (r, c, spy) -> {
            long hwId = r.num("hwId");
            JsonObject hw = st.byId("homeworks", hwId);
            if (hw == null || !inArray(hw, "classIds", lng(spy, "classId"))) return status(2, "no such homework");
            if (lng(hw, "isActive") == 0) return status(3, "the homework is locked");
            JsonObject a = st.first("hwAnswers", x -> lng(x, "hwId") == hwId && lng(x, "spyId") == lng(spy, "id"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("hwId", hwId);
                a.addProperty("spyId", lng(spy, "id"));
                a.addProperty("isDone", 0);
            }
            a.addProperty("answer", r.get("answer", ""));
            a.addProperty("date", StubServer.today());
            a.add("files", s.mergeFiles(a.get("files"), r, "fileUrl", u -> true));
            return item(st.put("hwAnswers", a));
        });
        on("GET", "lectures/get", (r, c, spy) -> item(lectures(spy, r.num("id"), 0).stream().findFirst().orElse(null)));
        on("GET", "lectures", (r, c, spy) -> items(lectures(spy, 0, r.num("courseId"))));
        on("POST", "lectures/view", (r, c, spy) -> {
            JsonObject page = st.byId("lecturePages", r.num("pageId"));
            if (page == null) return status(2, "no such page");
            if (st.first("pageViews", v -> lng(v, "pageId") == lng(page, "id") && lng(v, "spyId") == lng(spy, "id")) == null) {
                JsonObject v = new JsonObject();
                v.add("pageId", page.get("id"));
                v.add("lectureId", page.get("lectureId"));
                v.add("spyId", spy.get("id"));
                v.addProperty("date", StubServer.today());
                st.put("pageViews", v);
            }
            return ok();
        });
        on("POST", "lectures/answer", this::lectureAnswer);
        on("GET", "quizzes/get", (r, c, spy) -> item(quizzes(spy, r.num("id")).stream().findFirst().orElse(null)));
        on("GET", "quizzes", (r, c, spy) -> StubServer.paged(quizzes(spy, 0), r.num("page")));
        on("POST", "quizzes/answer", this::quizAnswer);
        on("POST", "updateInfo", (r, c, spy) -> {
            JsonObject p = c.person();
            for (String required : new String[]{"address", "phone_number"})
                if (r.has(required) && r.get(required).isBlank()) throw new StubServer.Invalid(required + " is empty");
            if (r.has("address")) p.addProperty("address", r.get("address"));
            if (r.has("phone_number")) p.addProperty("phone", r.get("phone_number"));
            if (r.has("birth_date")) // the app sends a date (yyyy-MM-dd); Person.birthDate holds seconds
                p.addProperty("birthDate", Store.seconds(r.get("birth_date").substring(0, 10)));
            if (r.has("free_phone_number")) spy.addProperty("free_phone_number", r.get("free_phone_number"));
            st.touch(p);
            st.touch(spy);
            return ok();
        });
    }

    // ---- views of stored data for one spy ----------------------------------------------------

    List<JsonObject> courses(JsonObject spy) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject co : st.find("courses", x -> inArray(x, "classIds", lng(spy, "classId")))) {
            JsonObject o = new JsonObject();
            o.add("id", co.get("id"));
            o.add("title", co.get("title"));
            o.add("spyId", spy.get("id"));
            out.add(o);
        }
        return out;
    }

    /** The spy's homeworks (one by id, or of one course, or all), newest first, each with its own answer. */
    List<JsonObject> homeworks(JsonObject spy, long id, long courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject hw : st.find("homeworks", h -> inArray(h, "classIds", lng(spy, "classId"))
                && (id == 0 || lng(h, "id") == id) && (courseId == 0 || lng(h, "courseId") == courseId))) {
            JsonObject o = hw.deepCopy();
            o.remove("classIds");
            o.add("spyId", spy.get("id"));
            o.add("classId", spy.get("classId"));
            JsonObject a = st.first("hwAnswers", x -> lng(x, "hwId") == lng(hw, "id") && lng(x, "spyId") == lng(spy, "id"));
            if (a != null) o.add("answer", a);
            out.add(o);
        }
        out.sort(Comparator.comparingLong((JsonObject h) -> lng(h, "id")).reversed()); // newest first, as the app keeps them
        return out;
    }

    /** The visible lectures of the spy's class, each with its pages and the spy's answers and views. */
    List<JsonObject> lectures(JsonObject spy, long id, long courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.find("lectures", x -> inArray(x, "classIds", lng(spy, "classId")) && lng(x, "visible") == 1
                && (id == 0 || lng(x, "id") == id) && (courseId == 0 || lng(x, "courseId") == courseId))) {
            JsonObject o = l.deepCopy();
            o.remove("classIds");
            o.add("classId", spy.get("classId"));
            o.add("spyId", spy.get("id"));
            JsonArray pages = new JsonArray();
            for (JsonObject p : TeacherRoutes.pagesOf(st, lng(l, "id"))) {
                JsonObject po = p.deepCopy();
                po.add("spyId", spy.get("id"));
                po.addProperty("viewed", st.first("pageViews", v -> lng(v, "pageId") == lng(p, "id") && lng(v, "spyId") == lng(spy, "id")) != null ? 1 : 0);
                JsonObject a = st.first("lectureAnswers", x -> lng(x, "pageId") == lng(p, "id") && lng(x, "spyId") == lng(spy, "id"));
                if (a != null) po.add("myAnswer", a);
                pages.add(po);
            }
            o.add("pages", pages);
            o.addProperty("seen", 0);
            out.add(o);
        }
        return out;
    }

    /** The quizzes of the spy's class in the student's shape, with questions, own answers and degree. */
    List<JsonObject> quizzes(JsonObject spy, long id) {
        List<JsonObject> out = new ArrayList<>();
        long now = StubServer.nowSeconds();
        for (JsonObject q : st.find("quizzes", x -> inArray(x, "classIds", lng(spy, "classId")) && (id == 0 || lng(x, "id") == id))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "description"}) o.add(k, q.get(k));
            o.add("startDate", q.get("start_date"));
            o.add("endDate", q.get("end_date"));
            o.add("quizTime", q.get("quiz_time"));
            o.add("maxDegree", q.get("max_degree"));
            o.add("spyId", spy.get("id"));
            o.addProperty("started", lng(q, "start_date") <= now ? 1 : 0);
            o.addProperty("finished", lng(q, "end_date") > 0 && lng(q, "end_date") < now ? 1 : 0);
            double degree = 0;
            JsonArray questions = new JsonArray();
            for (JsonElement e : q.getAsJsonArray("questions")) {
                JsonObject qq = e.getAsJsonObject().deepCopy();
                qq.addProperty("quizId", lng(q, "id"));
                qq.add("spyId", spy.get("id"));
                JsonObject a = st.first("quizAnswers", x -> lng(x, "questionId") == lng(qq, "id") && lng(x, "spyId") == lng(spy, "id"));
                qq.addProperty("answered", a != null);
                if (a != null) {
                    qq.add("myAnswer", a);
                    qq.add("degree", a.get("degree"));
                    degree += a.get("degree").getAsDouble();
                }
                questions.add(qq);
            }
            o.add("questions", questions);
            o.addProperty("degree", degree);
            out.add(o);
        }
        return out;
    }

    JsonObject notification(JsonObject n, JsonObject spy) {
        if (n == null) return null;
        JsonObject o = n.deepCopy();
        o.remove("recipients");
        o.add("spyId", spy.get("id"));
        JsonObject v = st.first("notificationViews", x -> lng(x, "notificationId") == lng(n, "id") && lng(x, "personId") == lng(spy, "personId"));
        o.addProperty("seen", v != null && v.has("seenAt") ? 1 : 0);
        o.addProperty("isdeleted", 0);
        o.add("u_date", o.get("date"));
        return o;
    }

    /** Records a seen or delivered time of a notification for one person. */
    private JsonObject mark(long notificationId, long personId, String key, String when) {
        if (st.byId("notifications", notificationId) == null) return status(2, "no such notification");
        JsonObject v = st.first("notificationViews", x -> lng(x, "notificationId") == notificationId && lng(x, "personId") == personId);
        if (v == null) {
            v = new JsonObject();
            v.addProperty("notificationId", notificationId);
            v.addProperty("personId", personId);
        }
        if (!v.has(key)) v.addProperty(key, when);
        st.put("notificationViews", v);
        return ok();
    }

    // ---- answers -------------------------------------------------------------------------------

    private JsonObject lectureAnswer(Req r, StubServer.Caller c, JsonObject spy) {
        JsonObject page = st.byId("lecturePages", r.num("pageId"));
        if (page == null) return status(2, "no such page");
        JsonObject a = st.first("lectureAnswers", x -> lng(x, "pageId") == lng(page, "id") && lng(x, "spyId") == lng(spy, "id"));
        if (a != null && "SINGLE_CHOICE MULTI_CHOICE".contains(String.valueOf(str(page, "type")))) {
            // a choice page takes one answer: the stored one comes back with status 4
            JsonObject o = status(4, "already answered");
            o.add("correct_choice", correctChoices(page).isEmpty() ? null : correctChoices(page).get(0));
            o.add("answer_choice", a.getAsJsonArray("choiceIds").isEmpty() ? null : a.getAsJsonArray("choiceIds").get(0));
            o.add("correct_choices", correctChoices(page));
            o.add("answer_choices", a.get("choiceIds"));
            return o;
        }
        a = new JsonObject();
        a.add("pageId", page.get("id"));
        a.add("lectureId", page.get("lectureId"));
        a.add("spyId", spy.get("id"));
        a.add("spy", spy.get("id"));
        a.addProperty("date", StubServer.today());
        JsonArray chosen = new JsonArray();
        if (r.has("choiceId")) chosen.add(r.num("choiceId"));
        for (String v : r.all("choiceIds")) chosen.add(Long.parseLong(v));
        a.add("choiceIds", chosen);
        a.addProperty("answer", r.get("answer"));
        JsonArray correct = correctChoices(page);
        if (r.has("choiceId")) {
            a.addProperty("iscorrect", correct.equals(chosen) ? 1 : 0);
            st.put("lectureAnswers", a);
            JsonObject o = ok();
            o.add("correct_choice", correct.isEmpty() ? null : correct.get(0));
            o.addProperty("answer_choice", r.num("choiceId"));
            return o;
        }
        if (r.has("choiceIds")) {
            a.addProperty("iscorrect", set(correct).equals(set(chosen)) ? 1 : 0);
            st.put("lectureAnswers", a);
            JsonObject o = ok();
            o.add("correct_choices", correct);
            o.add("answer_choices", chosen);
            return o;
        }
        if ("BLANKS".equals(str(page, "type"))) {
            JsonArray result = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.get("answer", "[]")).getAsJsonArray()) {
                JsonObject given = e.getAsJsonObject();
                JsonObject blank = null;
                for (JsonElement b : page.getAsJsonArray("values"))
                    if (lng(b.getAsJsonObject(), "id") == lng(given, "id")) blank = b.getAsJsonObject();
                if (blank == null) continue;
                JsonObject item = new JsonObject();
                item.add("id", blank.get("id"));
                item.add("content", blank.get("content"));
                item.add("uuid", given.get("uuid"));
                item.add("correct_uuid", blank.get("uuid"));
                item.add("pageId", page.get("id"));
                item.add("lectureId", page.get("lectureId"));
                item.add("spy", spy.get("id"));
                result.add(item);
            }
            a.add("blanks", result);
            st.put("lectureAnswers", a);
            JsonObject o = ok();
            o.add("items", result);
            return o;
        }
        a.addProperty("iscorrect", 0);
        return item(st.put("lectureAnswers", a));
    }

    private static Set<Long> set(JsonArray a) {
        Set<Long> out = new HashSet<>();
        for (JsonElement e : a) out.add(e.getAsLong());
        return out;
    }

    private static JsonArray correctChoices(JsonObject page) {
        JsonArray out = new JsonArray();
        if (page.has("choices"))
            for (JsonElement ch : page.getAsJsonArray("choices"))
                if (lng(ch.getAsJsonObject(), "iscorrect") == 1) out.add(lng(ch.getAsJsonObject(), "id"));
        return out;
    }

    /** Grades one answer: choices against the correct ones, text and numbers against the stored answer; files wait for the teacher. */
    private JsonObject quizAnswer(Req r, StubServer.Caller c, JsonObject spy) {
        long qid = r.num("question");
        JsonObject quiz = null, question = null;
        for (JsonObject q : st.find("quizzes", x -> inArray(x, "classIds", lng(spy, "classId"))))
            for (JsonElement e : q.getAsJsonArray("questions"))
                if (lng(e.getAsJsonObject(), "id") == qid) {
                    quiz = q;
                    question = e.getAsJsonObject();
                }
        if (question == null) return status(2, "no such question");
        long now = StubServer.nowSeconds();
        if (lng(quiz, "end_date") > 0 && lng(quiz, "end_date") < now) return status(3, "the quiz has ended");
        final long quizId = lng(quiz, "id");
        JsonObject a = st.first("quizAnswers", x -> lng(x, "questionId") == qid && lng(x, "spyId") == lng(spy, "id"));
        if (a == null) a = new JsonObject();
        a.addProperty("questionId", qid);
        a.addProperty("quizId", quizId);
        a.add("spyId", spy.get("id"));
        a.addProperty("name", str(c.person(), "name"));
        double weight = question.has("weight") ? question.get("weight").getAsDouble() : 1;
        Set<Long> correct = new HashSet<>(), chosen = new HashSet<>();
        String correctText = null;
        if (question.has("answers"))
            for (JsonElement ch : question.getAsJsonArray("answers")) {
                JsonObject cho = ch.getAsJsonObject();
                if (lng(cho, "correct") == 1) {
                    correct.add(lng(cho, "id"));
                    correctText = str(cho, "answer");
                }
            }
        double degree;
        if (!r.all("ids").isEmpty()) {
            for (String v : r.all("ids")) chosen.add(Long.parseLong(v));
            a.add("ids", StubServer.GSON.toJsonTree(chosen));
            a.addProperty("answer", chosen.toString());
            degree = correct.equals(chosen) ? weight : 0;
        } else if (!r.uploads.isEmpty() || r.has("deletedFiles")) {
            a.add("files", s.mergeFiles(a.get("files"), r, "url", u -> true));
            degree = a.has("degree") ? a.get("degree").getAsDouble() : 0;
        } else {
            String ans = r.get("answer", "").trim();
            a.addProperty("answer", ans);
            degree = correctText != null && correctText.trim().equalsIgnoreCase(ans) ? weight : 0;
        }
        a.addProperty("degree", degree);
        a.addProperty("correct", degree > 0 ? 1 : 0);
        a.addProperty("myAnswer", 1);
        return item(st.put("quizAnswers", a));
    }

    // ---- the info sync -------------------------------------------------------------------------

    /** Everything of the spy changed after m_date (clock value), full sets where the app replaces them, and the deletion log. */
    private JsonObject info(Req r, StubServer.Caller c, JsonObject spy) {
        long since = r.num("m_date");
        long spyId = lng(spy, "id"), classId = lng(spy, "classId");
        JsonObject info = new JsonObject();
        info.add("ratings", Store.arr(Store.since(st.find("ratings", x -> lng(x, "spyId") == spyId), since).stream().map(new TeacherRoutes(s)::rating).toList()));
        info.add("behaviors", Store.arr(Store.since(st.find("behaviors", x -> lng(x, "spyId") == spyId), since)));
        info.add("feeTransactions", Store.arr(Store.since(st.find("fees", x -> lng(x, "spyId") == spyId), since)));
        info.add("attendances", Store.arr(Store.since(st.find("attendances", x -> lng(x, "spyId") == spyId), since).stream().map(TeacherRoutes::studentAttendance).toList()));
        info.add("contacts", Store.arr(new CommonRoutes(s).contacts(c)));
        info.add("messages", Store.arr(Store.since(st.find("messages", m -> lng(m, "destid") == c.personId() || lng(m, "sourceid") == c.personId()), since)));
        JsonObject passenger = st.first("passengers", x -> lng(x, "spyId") == spyId);
        if (passenger != null) {
            JsonObject dpy = st.byId("dpys", lng(passenger, "dpyId"));
            JsonObject dp = st.byId("persons", lng(dpy, "personId"));
            JsonObject d = new JsonObject();
            d.addProperty("id", spyId);
            d.add("name", dp.get("name"));
            d.add("phone", dp.get("phone"));
            d.add("imageUrl", dp.get("imageUrl"));
            for (String k : new String[]{"carName", "carColor", "carNumber"}) d.add(k, dpy.get(k));
            info.add("driver", d);
            JsonObject trip = st.first("trips", t -> lng(t, "dpyId") == lng(dpy, "id") && lng(t, "open") == 1);
            if (trip != null) {
                JsonObject t = new JsonObject();
                t.add("id", trip.get("id"));
                t.addProperty("spyId", spyId);
                t.add("startDate", trip.get("startDate"));
                info.add("trip", t);
            }
        }
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject t : st.find("topics", x -> lng(x, "classId") == classId || lng(x, "classId") == 0)) {
            JsonObject o = t.deepCopy();
            o.addProperty("personId", c.personId());
            o.add("yearId", spy.get("yearid"));
            topics.add(o);
        }
        info.add("topics", Store.arr(topics));
        Set<Long> topicIds = new HashSet<>();
        topics.forEach(t -> topicIds.add(lng(t, "id")));
        info.add("notifications", Store.arr(Store.since(st.find("notifications", n -> topicIds.contains(lng(n, "topicid"))
                || inArray(n, "recipients", c.personId())), since).stream().map(n -> notification(n, spy)).toList()));
        info.add("timetableItems", Store.whole(st.find("timetable", x -> lng(x, "classId") == classId).stream().map(x -> {
            JsonObject o = x.deepCopy();
            o.add("order", x.get("orderno")); // the student's rows read the lesson's number as order (the teacher's as orderno)
            return o;
        }).toList(), since));
        info.add("monthlyTimetableItems", Store.whole(st.find("monthlyTimetable", x -> lng(x, "classId") == classId), since));
        info.add("schoolCalendarItems", Store.arr(Store.since(st.list("calendar"), since)));
        info.add("courses", Store.arr(courses(spy)));
        List<JsonObject> exams = new ArrayList<>(), marks = new ArrayList<>();
        for (JsonObject ex : st.find("exams", x -> inArray(x, "classIds", classId))) {
            JsonObject e = studentExam(ex, spy);
            exams.add(e);
            JsonObject m = st.first("examMarks", x -> lng(x, "examId") == lng(ex, "id") && lng(x, "spy_id") == spyId);
            if (m != null && (lng(m, Store.V) > since || lng(ex, Store.V) > since)) {
                JsonObject mo = new JsonObject();
                mo.add("id", m.get("id"));
                mo.add("mark", m.get("mark"));
                mo.add("markValue", m.get("mark"));
                mo.add("note", m.get("note"));
                mo.add("date", m.get("date"));
                mo.addProperty("spyId", spyId);
                mo.add("courseId", ex.get("course_id"));
                mo.add("typeId", ex.get("type"));
                mo.add("monthId", ex.get("month"));
                mo.add("subType", ex.get("childtype"));
                mo.add("exam", e);
                marks.add(mo);
            }
        }
        info.add("exams", Store.arr(exams));
        info.add("marks", Store.arr(marks));
        List<JsonObject> quizzes = quizzes(spy, 0);
        JsonArray questions = new JsonArray(), answers = new JsonArray();
        for (JsonObject q : quizzes) {
            for (JsonElement qq : q.getAsJsonArray("questions")) {
                questions.add(qq);
                if (qq.getAsJsonObject().has("myAnswer")) answers.add(qq.getAsJsonObject().get("myAnswer"));
            }
        }
        info.add("quizzes", Store.arr(quizzes));
        info.add("quizQuestions", questions);
        info.add("quizAnswers", answers);
        info.add("homeworks", Store.arr(homeworks(spy, 0, 0)));
        info.add("lectures", Store.arr(lectures(spy, 0, 0)));
        info.add("deletedIds", Store.arr(Store.since(st.find("deletions", d -> str(d, "spyId") == null || lng(d, "spyId") == spyId), since)));
        // the student's models hold their dates as seconds and their flags as booleans; the store keeps them as the teacher's app sends them
        for (Map.Entry<String, JsonElement> list : info.entrySet()) if (list.getValue().isJsonArray()) list.setValue(seconds(list.getValue().deepCopy(), list.getKey().equals("lectures") ? "|seen" : ""));
        JsonObject o = ok();
        o.add("info", info);
        o.addProperty("mDate", String.valueOf(st.now()));
        o.addProperty("m_date", String.valueOf(st.now()));
        return o;
    }

    /** The element with each text date ("yyyy-MM-dd[ HH:mm:ss]") under a date key turned into seconds (UTC), each 0/1 flag into a boolean (and a lecture's seen). */
    private static JsonElement seconds(JsonElement e, String flags) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> seconds(x, flags));
        if (!e.isJsonObject()) return e;
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            String v = m.getValue().isJsonPrimitive() ? m.getValue().getAsString() : "";
            if (m.getKey().matches("date|u_date|startDate|endDate|updateDate|expireDate") && v.matches("\\d{4}-\\d\\d-\\d\\d.*"))
                m.setValue(new com.google.gson.JsonPrimitive(Store.seconds(v)));
            else if (m.getKey().matches("correct|started|finished|isActive|autoLock|viewed|myAnswer" + flags) && m.getValue().isJsonPrimitive()) m.setValue(new com.google.gson.JsonPrimitive(m.getValue().getAsInt() == 1));
            else seconds(m.getValue(), flags);
        }
        return e;
    }

    JsonObject studentExam(JsonObject ex, JsonObject spy) {
        JsonObject e = new JsonObject();
        e.add("id", ex.get("id"));
        e.add("name", ex.get("name"));
        e.add("date", ex.get("date"));
        e.add("maxDegree", ex.get("max_degree"));
        e.add("passDegree", ex.get("pass_degree"));
        e.add("markType", ex.get("mark_type"));
        e.add("description", ex.get("description"));
        e.add("spyId", spy.get("id"));
        JsonObject course = st.byId("courses", lng(ex, "course_id"));
        JsonObject co = new JsonObject();
        co.add("id", ex.get("course_id"));
        co.add("title", course == null ? null : course.get("title"));
        co.add("spyId", spy.get("id"));
        e.add("course", co);
        JsonObject type = new JsonObject();
        type.add("id", ex.get("type"));
        type.add("monthId", ex.get("month"));
        type.add("subType", ex.get("childtype"));
        JsonObject t = st.first("markTypes", x -> lng(x, "id") == lng(ex, "type"));
        type.add("title", t == null ? null : t.get("title"));
        JsonObject month = st.byId("markMonths", lng(ex, "month"));
        type.add("monthTitle", month == null ? null : month.get("title"));
        e.add("examType", type);
        return e;
    }
}
