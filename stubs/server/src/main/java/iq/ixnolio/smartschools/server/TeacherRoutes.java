// The stand-in school server: StaffRemote's routes under /api3/teacher/, incl. the teacher info aggregate.
package iq.ixnolio.smartschools.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static iq.ixnolio.smartschools.server.StubServer.item;
import static iq.ixnolio.smartschools.server.StubServer.items;
import static iq.ixnolio.smartschools.server.StubServer.ok;
import static iq.ixnolio.smartschools.server.StubServer.status;
import static iq.ixnolio.smartschools.server.Store.inArray;
import static iq.ixnolio.smartschools.server.Store.lng;
import static iq.ixnolio.smartschools.server.Store.str;

final class TeacherRoutes {
    private final StubServer s;
    private final Store st;

    TeacherRoutes(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    interface TpyHandler {
        JsonObject handle(Req r, StubServer.Caller c, JsonObject tpy) throws Exception;
    }

    /** A teacher route: the caller's teaching year (tpyid, else the first); none gives status 4. */
    private void on(String method, String path, TpyHandler h) {
        s.on(method, "teacher/" + path, (r, c) -> {
            JsonObject tpy = st.first("tpys", x -> lng(x, "personId") == c.personId() && (!r.has("tpyid") || lng(x, "id") == r.num("tpyid")));
            return tpy == null ? status(4, "not a teacher of this school") : h.handle(r, c, tpy);
        });
    }

    static List<JsonObject> pagesOf(Store st, long lectureId) {
        List<JsonObject> pages = st.find("lecturePages", p -> lng(p, "lectureId") == lectureId);
        pages.sort(Comparator.comparingLong(p -> lng(p, "index")));
        return pages;
    }

    /** An attendance row in the student's shape. */
    static JsonObject studentAttendance(JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("spyId", a.get("spyId"));
        o.add("type", a.get("type"));
        o.add("details", a.get("details"));
        o.add("date", a.get("reldate"));
        o.add("formattedDate", a.get("reldate"));
        o.add("updateDate", a.get("created_date"));
        return o;
    }

    /** A copy with each named date ("yyyy-MM-dd[ HH:mm:ss]") in epoch seconds, as the teacher's models read them. */
    static JsonObject secs(JsonObject o, String... keys) {
        if (o == null) return null;
        JsonObject c = o.deepCopy();
        for (String k : keys) {
            String v = str(c, k);
            if (v != null && v.contains("-")) c.addProperty(k, Store.seconds(v));
        }
        return c;
    }

    /** A homework in the teacher's shape: dates (its files' too) in seconds, isActive and autoLock as booleans. */
    private JsonObject homework(JsonObject h) {
        JsonObject o = secs(h, "date", "expireDate");
        if (o == null) return null;
        o.addProperty("isActive", lng(h, "isActive") == 1);
        o.addProperty("autoLock", lng(h, "autoLock") == 1);
        o.add("classes", classes(h));
        JsonArray files = new JsonArray();
        if (h.get("files") instanceof JsonArray fs) for (JsonElement f : fs) files.add(secs(f.getAsJsonObject(), "date"));
        o.add("files", files);
        return o;
    }

    /** The classes named by a row's classIds, as TeachingClass reads them. */
    private JsonArray classes(JsonObject row) {
        JsonArray out = new JsonArray();
        for (JsonElement id : row.getAsJsonArray("classIds")) {
            JsonObject cl = st.byId("classes", id.getAsLong());
            JsonObject o = new JsonObject();
            o.add("id", id);
            o.add("title", cl == null ? null : cl.get("title"));
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> teaching(JsonObject tpy) {
        return st.find("teaching", t -> lng(t, "tpyId") == lng(tpy, "id"));
    }

    private List<JsonObject> classStudents(long classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject spy : st.find("spys", x -> lng(x, "classId") == classId)) {
            JsonObject p = st.byId("persons", lng(spy, "personId"));
            JsonObject o = new JsonObject();
            o.add("id", spy.get("id"));
            o.add("personId", p.get("id"));
            o.add("name", p.get("name"));
            o.add("fullName", p.get("name"));
            o.add("gender", p.get("gender"));
            o.add("image", p.get("imageUrl"));
            o.addProperty("classId", classId);
            out.add(o);
        }
        return out;
    }

    private static long[] ids(List<String> l) {
        return l.stream().filter(x -> !x.isEmpty() && !x.equals("null")).mapToLong(x -> (long) Double.parseDouble(x)).toArray();
    }

    private static JsonArray jsonIds(long[] ids) {
        JsonArray a = new JsonArray();
        for (long i : ids) a.add(i);
        return a;
    }

    void register() {
        on("GET", "info", this::info);
        on("GET", "classes", (r, c, tpy) -> items(teaching(tpy)));
        on("GET", "students", (r, c, tpy) -> {
            List<JsonObject> out = classStudents(r.num("classId"));
            for (JsonObject o : out) {
                List<JsonObject> ratings = st.find("ratings", x -> lng(x, "spyId") == lng(o, "id")).stream().map(this::rating).toList();
                o.add("ratings", Store.arr(ratings));
                o.add("behaviors", Store.arr(st.find("behaviors", x -> lng(x, "spyId") == lng(o, "id")).stream().map(x -> secs(x, "date")).toList()));
                ratings.stream().filter(x -> lng(x, "courseId") == r.num("courseId")).reduce((a, b) -> b).ifPresent(x -> o.add("courseRating", x));
            }
            JsonObject o = items(out);
            o.add("messaging_permission", tpy.get("messaging_permission"));
            return o;
        });
        on("GET", "students/{n}/ratings", (r, c, tpy) -> {
            long spyId = r.num("_p");
            JsonObject o = new JsonObject();
            o.add("ratings", Store.arr(st.find("ratings", x -> lng(x, "spyId") == spyId && lng(x, "courseId") == 0).stream().map(this::rating).toList()));
            o.add("behaviors", Store.arr(st.find("behaviors", x -> lng(x, "spyId") == spyId).stream().map(x -> secs(x, "date")).toList()));
            o.add("course_ratings", Store.arr(st.find("ratings", x -> lng(x, "spyId") == spyId && lng(x, "courseId") == r.num("courseId") && r.num("courseId") != 0).stream().map(this::rating).toList()));
            return item(o);
        });
        on("POST", "students/{n}/ratings", (r, c, tpy) -> {
            if (st.byId("spys", r.num("_p")) == null) return status(2, "no such student");
            JsonObject x = new JsonObject();
            x.addProperty("spyId", r.num("_p"));
            x.addProperty("courseId", r.num("courseId"));
            x.add("tpyId", tpy.get("id"));
            x.addProperty("rating", r.num("rating"));
            x.addProperty("value", r.num("rating"));
            x.addProperty("date", StubServer.today());
            st.put("ratings", x);
            return ok();
        });
        on("POST", "students/ratings", (r, c, tpy) -> {
            for (int i = 0; r.has("rating[" + i + "][spy_id]"); i++) {
                JsonObject x = new JsonObject();
                x.addProperty("spyId", r.num("rating[" + i + "][spy_id]"));
                x.addProperty("rating", r.num("rating[" + i + "][rating]"));
                x.addProperty("value", r.num("rating[" + i + "][rating]"));
                x.addProperty("date", StubServer.today());
                st.put("ratings", x);
            }
            return ok();
        });
        registerHomeworks();
        registerLectures();
        registerQuizzes();
        registerAttendanceExams();
        registerNotifications();
    }

    private void registerHomeworks() {
        on("POST", "homeworks", (r, c, tpy) -> {
            long id = r.num("hwId");
            JsonObject old = id == 0 ? null : st.byId("homeworks", id);
            if (id != 0 && (old == null || lng(old, "tpyId") != lng(tpy, "id"))) return status(2, "no such homework");
            JsonObject h = new JsonObject();
            h.addProperty("id", id);
            h.add("tpyId", tpy.get("id"));
            h.add("classIds", jsonIds(ids(r.all("classIds"))));
            h.addProperty("courseId", r.num("courseId"));
            JsonObject course = st.byId("courses", r.num("courseId"));
            h.add("courseName", course == null ? null : course.get("title"));
            h.addProperty("title", r.get("title", ""));
            h.addProperty("content", r.get("content", ""));
            h.addProperty("date", old == null ? StubServer.today() : str(old, "date"));
            h.addProperty("expireDate", r.get("lockDate"));
            h.addProperty("isActive", r.num("isActive"));
            h.addProperty("autoLock", r.num("autoLock"));
            h.add("files", s.mergeFiles(old == null ? null : old.get("files"), r, "fileUrl", u -> true));
            return item(homework(st.put("homeworks", h)));
        });
        on("GET", "homeworks/get", (r, c, tpy) -> {
            JsonObject h = st.byId("homeworks", r.num("hwId"));
            JsonObject o = item(homework(h));
            if (h != null) {
                long classId = h.getAsJsonArray("classIds").isEmpty() ? 0 : h.getAsJsonArray("classIds").get(0).getAsLong();
                o.add("classCourse", st.first("teaching", t -> lng(t, "classid") == classId && lng(t, "courseid") == lng(h, "courseId")));
            }
            return o;
        });
        on("GET", "homeworks", (r, c, tpy) -> items(st.find("homeworks", h -> lng(h, "tpyId") == lng(tpy, "id")
                && inArray(h, "classIds", r.num("classId")) && lng(h, "courseId") == r.num("courseId")).stream().map(h -> homework(h)).toList()));
        on("GET", "homeworks/answers", (r, c, tpy) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.find("hwAnswers", x -> lng(x, "hwId") == r.num("hwId"))) {
                JsonObject o = secs(a, "date", "comment_date");
                JsonObject spy = st.byId("spys", lng(a, "spyId"));
                o.add("spyid", a.get("spyId"));
                o.add("tpyid", tpy.get("id"));
                o.add("studentName", st.byId("persons", lng(spy, "personId")).get("name"));
                out.add(o);
            }
            return items(out);
        });
        on("POST", "homeworks/comment", (r, c, tpy) -> {
            JsonObject a = st.byId("hwAnswers", r.num("answerId"));
            if (a == null) return status(2, "no such answer");
            a.addProperty("teacher_comment", r.get("comment", ""));
            a.addProperty("rating", r.num("rating"));
            a.addProperty("isDone", r.num("isDone"));
            a.addProperty("comment_date", StubServer.today());
            st.touch(a);
            JsonObject o = ok();
            o.add("date", secs(a, "comment_date").get("comment_date"));
            return o;
        });
        on("DELETE", "homeworks", (r, c, tpy) -> st.delete("homeworks", r.num("hwId"), "homeworks", Map.of())
                ? ok() : status(2, "no such homework"));
    }

    private void registerLectures() {
        on("POST", "lectures", (r, c, tpy) -> {
            long id = r.num("id");
            JsonObject old = id == 0 ? null : st.byId("lectures", id);
            JsonObject l = old == null ? new JsonObject() : old;
            l.add("tpyId", tpy.get("id"));
            l.add("classIds", jsonIds(ids(r.all("classIds"))));
            l.addProperty("courseId", r.num("courseId"));
            l.addProperty("title", r.get("title", ""));
            l.addProperty("endDate", r.num("endDate"));
            l.addProperty("type", r.get("type", "PAGES"));
            if (!l.has("date")) l.addProperty("date", StubServer.today());
            if (!l.has("visible")) l.addProperty("visible", 0);
            if (r.num("deleteImage") == 1) l.remove("image");
            for (Req.Upload u : r.uploads) l.add("image", pageFile(u));
            if (l.has("image")) l.add("imageUrl", l.getAsJsonObject("image").get("fileUrl"));
            return item(lecture(st.put("lectures", l)));
        });
        on("GET", "lectures/get", (r, c, tpy) -> item(lecture(st.byId("lectures", r.num("id")))));
        on("GET", "lectures", (r, c, tpy) -> items(st.find("lectures", l -> lng(l, "tpyId") == lng(tpy, "id")
                && inArray(l, "classIds", r.num("classId")) && lng(l, "courseId") == r.num("courseId")).stream().map(this::lecture).toList()));
        on("GET", "lectures/reports", (r, c, tpy) -> {
            JsonObject l = lecture(st.byId("lectures", r.num("lectureId")));
            if (l == null) return status(2, "no such lecture");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement cid : st.byId("lectures", r.num("lectureId")).getAsJsonArray("classIds")) all.addAll(classStudents(cid.getAsLong()));
            for (JsonObject x : all) x.add("className", st.byId("classes", lng(x, "classId")).get("title"));
            // the lecture's own report: who opened any page, who answered every page
            java.util.Set<Long> pageIds = new java.util.HashSet<>();
            for (JsonElement pe : l.getAsJsonArray("pages")) pageIds.add(lng(pe.getAsJsonObject(), "id"));
            JsonObject whole = new JsonObject();
            whole.add("all", Store.arr(all));
            whole.add("opened", Store.arr(all.stream().filter(x -> st.first("pageViews", v -> pageIds.contains(lng(v, "pageId")) && lng(v, "spyId") == lng(x, "id")) != null
                    || st.first("lectureAnswers", v -> pageIds.contains(lng(v, "pageId")) && lng(v, "spyId") == lng(x, "id")) != null).toList()));
            whole.add("finished", Store.arr(all.stream().filter(x -> !pageIds.isEmpty() && pageIds.stream().allMatch(pid ->
                    st.first("lectureAnswers", v -> lng(v, "pageId") == pid && lng(v, "spyId") == lng(x, "id")) != null)).toList()));
            whole.addProperty("views", whole.getAsJsonArray("opened").size());
            l.add("report", whole);
            for (JsonElement pe : l.getAsJsonArray("pages")) {
                JsonObject p = pe.getAsJsonObject();
                JsonObject rep = new JsonObject();
                List<JsonObject> opened = all.stream().filter(x -> st.first("pageViews", v -> lng(v, "pageId") == lng(p, "id") && lng(v, "spyId") == lng(x, "id")) != null).toList();
                List<JsonObject> finished = all.stream().filter(x -> st.first("lectureAnswers", v -> lng(v, "pageId") == lng(p, "id") && lng(v, "spyId") == lng(x, "id")) != null).toList();
                rep.add("all", Store.arr(all));
                rep.add("opened", Store.arr(opened));
                rep.add("finished", Store.arr(finished));
                rep.addProperty("views", opened.size());
                JsonArray spys = new JsonArray();
                for (JsonObject x : finished) {
                    JsonObject a = st.first("lectureAnswers", v -> lng(v, "pageId") == lng(p, "id") && lng(v, "spyId") == lng(x, "id"));
                    JsonObject sr = x.deepCopy();
                    JsonArray qas = new JsonArray();
                    JsonObject qa = new JsonObject();
                    qa.add("id", a.get("id"));
                    qa.add("answer", a.get("answer"));
                    qa.add("iscorrect", a.get("iscorrect"));
                    qa.add("date", secs(a, "date").get("date"));
                    // a choice answer gives one row per chosen choice, with the choice's text
                    JsonArray chosen = a.getAsJsonArray("choiceIds");
                    if (chosen.isEmpty()) qas.add(qa);
                    for (JsonElement id : chosen) {
                        JsonObject row = qa.deepCopy();
                        row.add("choiceId", id);
                        for (JsonElement ch : p.has("choices") ? p.getAsJsonArray("choices") : new JsonArray())
                            if (lng(ch.getAsJsonObject(), "id") == id.getAsLong()) row.add("answer", ch.getAsJsonObject().get("title"));
                        qas.add(row);
                    }
                    sr.add("question_answers", qas);
                    if (a.has("blanks")) sr.add("blank_answers", a.get("blanks"));
                    spys.add(sr);
                }
                rep.add("spys", spys);
                p.add("report", rep);
            }
            return item(l);
        });
        on("DELETE", "lectures", (r, c, tpy) -> st.delete("lectures", r.num("id"), "lectures", Map.of()) ? ok() : status(2, "no such lecture"));
        on("POST", "lectures/visibility", (r, c, tpy) -> {
            JsonObject l = st.byId("lectures", r.num("id"));
            if (l == null) return status(2, "no such lecture");
            l.addProperty("visible", r.num("visible"));
            l.addProperty("endDate", r.num("endDate"));
            st.touch(l);
            return ok();
        });
        on("DELETE", "lectures/pages", (r, c, tpy) -> st.delete("lecturePages", r.num("id"), null, null) ? ok() : status(2, "no such page"));
        on("POST", "lectures/pages", (r, c, tpy) -> {
            if (st.byId("lectures", r.num("lectureId")) == null) return status(2, "no such lecture");
            JsonObject old = r.num("id") == 0 ? null : st.byId("lecturePages", r.num("id"));
            JsonObject p = old == null ? new JsonObject() : old;
            p.addProperty("lectureId", r.num("lectureId"));
            p.addProperty("lecture_id", r.num("lectureId"));
            p.addProperty("type", r.get("type"));
            p.addProperty("index", r.num("index"));
            p.addProperty("cat", r.get("cat"));
            p.add("tpy", tpy.get("id"));
            p.add("tpyId", tpy.get("id"));
            for (String k : new String[]{"link", "content", "title"}) if (r.has(k)) p.addProperty(k, r.get(k));
            if (r.has("link")) p.addProperty("videoLink", r.get("link"));
            String type = r.get("type", "");
            if (type.equals("SLIDE")) {
                // the app sends the page itself ({"items": [...], ...}); a bare list of items is taken too
                JsonElement slide = JsonParser.parseString(r.get("slide", "[]"));
                JsonArray items = slide.isJsonArray() ? slide.getAsJsonArray() : slide.getAsJsonObject().getAsJsonArray("items");
                for (JsonElement ie : items) {
                    JsonObject it = ie.getAsJsonObject();
                    String name = str(it, "file_name");
                    for (Req.Upload u : r.uploads) if (u.field().equals(name)) it.add("file", pageFile(u));
                }
                p.add("items", items);
                p.add("slideItems", items);
            } else if (type.equals("BLANKS")) {
                JsonArray values = new JsonArray();
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\[([^\\]]*)]").matcher(r.get("content", ""));
                while (m.find()) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", st.newId());
                    b.addProperty("content", m.group(1));
                    b.addProperty("uuid", java.util.UUID.randomUUID().toString());
                    b.addProperty("pageId", r.num("id"));
                    values.add(b);
                }
                p.add("values", values);
            } else if (r.has("question")) {
                JsonObject q = JsonParser.parseString(r.get("question")).getAsJsonObject();
                JsonArray choices = q.has("choices") ? q.getAsJsonArray("choices") : new JsonArray();
                for (JsonElement ch : choices)
                    if (lng(ch.getAsJsonObject(), "id") == 0) ch.getAsJsonObject().addProperty("id", st.newId());
                p.add("choices", choices);
                if (!r.uploads.isEmpty()) p.add("image", pageFile(r.uploads.get(0)));
            } else if (!r.uploads.isEmpty()) {
                p.add("file", pageFile(r.uploads.get(0)));
                p.add("image", p.get("file"));
            }
            return item(st.put("lecturePages", p));
        });
        on("POST", "lectures/pages/reorder", (r, c, tpy) -> {
            List<String> order = r.all("pages");
            for (int i = 0; i < order.size(); i++) {
                JsonObject p = st.byId("lecturePages", Long.parseLong(order.get(i)));
                if (p != null) {
                    p.addProperty("index", i);
                    st.touch(p);
                }
            }
            return ok();
        });
    }

    /** A lecture's or its page's stored file: its date in seconds, as the lecture and page models read it. */
    private JsonObject pageFile(Req.Upload u) {
        return secs(s.saveFile(u, "fileUrl"), "date");
    }

    private JsonObject lecture(JsonObject l) {
        if (l == null) return null;
        JsonObject o = secs(l, "date");
        o.add("classes", classes(l));
        o.addProperty("visible", lng(l, "visible") == 1);
        o.add("pages", Store.arr(pagesOf(st, lng(l, "id")).stream().map(JsonObject::deepCopy).toList()));
        return o;
    }

    private void registerQuizzes() {
        on("POST", "quizzes", (r, c, tpy) -> {
            JsonObject q = JsonParser.parseString(r.get("quiz", "{}")).getAsJsonObject();
            if (r.num("isDuplicate") == 1) q.addProperty("id", 0);
            q.add("tpyId", tpy.get("id"));
            q.add("classIds", jsonIds(ids(r.all("classIds"))));
            JsonArray questions = q.has("questions") ? q.getAsJsonArray("questions") : new JsonArray();
            for (JsonElement qe : questions) {
                JsonObject qq = qe.getAsJsonObject();
                if (lng(qq, "id") == 0 || r.num("isDuplicate") == 1) qq.addProperty("id", st.newId());
                if (!qq.has("answers") && qq.has("choices")) qq.add("answers", qq.get("choices"));
                if (qq.has("answers"))
                    for (JsonElement ch : qq.getAsJsonArray("answers")) {
                        if (lng(ch.getAsJsonObject(), "id") == 0) ch.getAsJsonObject().addProperty("id", st.newId());
                        JsonElement cor = ch.getAsJsonObject().get("correct");
                        if (cor != null && cor.isJsonPrimitive() && cor.getAsJsonPrimitive().isBoolean())
                            ch.getAsJsonObject().addProperty("correct", cor.getAsBoolean() ? 1 : 0);
                    }
                String name = str(qq, "filesName");
                JsonArray images = new JsonArray();
                for (Req.Upload u : r.uploads) if (u.field().equals(name)) images.add(s.saveFile(u, "url"));
                if (!images.isEmpty()) qq.add("images", images);
            }
            q.add("questions", questions);
            return item(quiz(st.put("quizzes", q)));
        });
        on("GET", "quizzes", (r, c, tpy) -> r.has("id") ? item(quiz(st.byId("quizzes", r.num("id"))))
                : StubServer.paged(st.find("quizzes", q -> lng(q, "tpyId") == lng(tpy, "id")).stream().map(this::quiz).toList(), r.num("page")));
        on("DELETE", "quizzes", (r, c, tpy) -> st.delete("quizzes", r.num("quizId"), "quizzes", Map.of()) ? ok() : status(2, "no such quiz"));
        on("POST", "quizzes/extend", (r, c, tpy) -> {
            JsonObject q = st.byId("quizzes", r.num("quizId"));
            if (q == null) return status(2, "no such quiz");
            // the app sends the new end in milliseconds; the quizzes keep their dates in seconds
            q.addProperty("end_date", r.num("endDate") / 1000);
            st.touch(q);
            return ok();
        });
        on("GET", "quizzes/results", (r, c, tpy) -> {
            long quizId = r.num("quizId");
            List<JsonObject> out = new ArrayList<>();
            java.util.Set<Long> spys = new java.util.TreeSet<>();
            st.find("quizAnswers", a -> lng(a, "quizId") == quizId).forEach(a -> spys.add(lng(a, "spyId")));
            for (long spyId : spys) {
                JsonObject res = new JsonObject();
                res.addProperty("id", spyId);
                res.addProperty("quizId", quizId);
                res.add("name", st.byId("persons", lng(st.byId("spys", spyId), "personId")).get("name"));
                double total = 0;
                JsonArray qs = new JsonArray();
                for (JsonObject a : st.find("quizAnswers", x -> lng(x, "quizId") == quizId && lng(x, "spyId") == spyId)) {
                    total += a.get("degree").getAsDouble();
                    JsonObject qq = new JsonObject();
                    qq.add("id", a.get("questionId"));
                    qq.addProperty("quizId", quizId);
                    qq.addProperty("spyId", spyId);
                    qq.add("degree", a.get("degree"));
                    // the question's text, type and weight, which the results rows show and the degree change checks
                    for (JsonElement qe : st.byId("quizzes", quizId).getAsJsonArray("questions"))
                        if (lng(qe.getAsJsonObject(), "id") == lng(a, "questionId")) {
                            qq.add("question", qe.getAsJsonObject().get("question"));
                            qq.add("type", qe.getAsJsonObject().get("type"));
                        }
                    qq.addProperty("weight", weight(quizId, lng(a, "questionId")));
                    JsonArray answers = new JsonArray();
                    JsonObject ans = a.deepCopy();
                    ans.addProperty("correct", lng(a, "correct") == 1);
                    answers.add(ans);
                    qq.add("answers", answers);
                    qq.add("files", a.get("files"));
                    qs.add(qq);
                }
                res.addProperty("degree", total);
                res.add("questions", qs);
                out.add(res);
            }
            return items(out);
        });
        TpyHandler degree = (r, c, tpy) -> {
            JsonObject a = st.first("quizAnswers", x -> lng(x, "questionId") == r.num("questionId") && lng(x, "spyId") == r.num("spyId"));
            if (a == null) return status(2, "no such answer");
            // setDegree (no degree) gives the question's full weight
            double d = r.has("degree") ? r.dbl("degree") : weight(lng(a, "quizId"), lng(a, "questionId"));
            a.addProperty("degree", d);
            a.addProperty("correct", d > 0 ? 1 : 0);
            st.touch(a);
            JsonObject o = ok();
            o.addProperty("totalDegree", st.find("quizAnswers", x -> lng(x, "quizId") == lng(a, "quizId") && lng(x, "spyId") == lng(a, "spyId"))
                    .stream().mapToDouble(x -> x.get("degree").getAsDouble()).sum());
            return o;
        };
        on("POST", "quizzes/degree", degree);
        on("POST", "quizzes/setDegree", degree);
    }

    /** A quiz in the teacher's shape: started/finished from its dates, its classes (Quiz.selectedClasses), each choice's correct as a boolean (QuizChoice reads it so). */
    private JsonObject quiz(JsonObject q) {
        if (q == null) return null;
        JsonObject o = q.deepCopy();
        if (q.has("classIds")) o.add("classes", classes(q));
        o.addProperty("started", lng(q, "start_date") < StubServer.nowSeconds() ? 1 : 0);
        o.addProperty("finished", lng(q, "end_date") < StubServer.nowSeconds() ? 1 : 0);
        if (o.has("questions"))
            for (JsonElement qe : o.getAsJsonArray("questions"))
                if (qe.getAsJsonObject().has("answers"))
                    for (JsonElement ch : qe.getAsJsonObject().getAsJsonArray("answers"))
                        ch.getAsJsonObject().addProperty("correct", lng(ch.getAsJsonObject(), "correct") == 1);
        return o;
    }

    private double weight(long quizId, long questionId) {
        for (JsonElement q : st.byId("quizzes", quizId).getAsJsonArray("questions"))
            if (lng(q.getAsJsonObject(), "id") == questionId)
                return q.getAsJsonObject().has("weight") ? q.getAsJsonObject().get("weight").getAsDouble() : 1;
        return 0;
    }

    private void registerAttendanceExams() {
        on("GET", "attendances", (r, c, tpy) -> items(st.find("attendances", a -> lng(a, "spyId") == r.num("spyId")).stream().map(a -> {
            JsonObject o = secs(a, "reldate", "created_date");
            o.add("spyid", a.get("spyId"));
            return o;
        }).toList()));
        on("POST", "attendances", (r, c, tpy) -> {
            if (st.byId("spys", r.num("spyid")) == null) return status(2, "no such student");
            JsonObject a = new JsonObject();
            a.addProperty("id", r.num("id"));
            a.addProperty("spyId", r.num("spyid"));
            a.addProperty("spyid", r.num("spyid"));
            a.add("tpyId", tpy.get("id"));
            a.add("stuffname", c.person().get("name"));
            a.addProperty("type", r.num("type"));
            a.addProperty("details", r.get("details", ""));
            a.addProperty("reldate", r.get("reldate"));
            a.addProperty("lessons", r.get("lessons", ""));
            a.addProperty("created_date", r.get("createdDate", StubServer.today()));
            a.addProperty("isadmin", 0);
            return item(secs(st.put("attendances", a), "reldate", "created_date"));
        });
        on("DELETE", "attendances", (r, c, tpy) -> {
            JsonObject a = st.byId("attendances", r.num("id"));
            return a != null && st.delete("attendances", r.num("id"), lng(a, "type") == 1 ? "absence" : "attendance", Map.of("spyId", lng(a, "spyId")))
                    ? ok() : status(2, "no such attendance");
        });
        on("GET", "exams", (r, c, tpy) -> items(st.find("exams", e -> inArray(e, "classIds", r.num("classId")) && lng(e, "course_id") == r.num("courseId")).stream().map(e -> secs(e, "date")).toList()));
        on("POST", "exams", (r, c, tpy) -> {
            JsonObject e = new JsonObject();
            e.add("classIds", jsonIds(ids(r.all("classIds"))));
            e.addProperty("course_id", r.num("courseId"));
            for (String k : new String[]{"type", "childtype", "mark_type", "month"}) e.addProperty(k, r.num(k));
            // whole degrees: the app's Exam reads them as Int
            e.addProperty("max_degree", r.num("max_mark"));
            e.addProperty("pass_degree", r.num("pass_mark"));
            e.addProperty("date", r.get("date", StubServer.today()));
            e.addProperty("name", r.get("name", ""));
            e.addProperty("description", r.get("description", ""));
            e.add("year_id", tpy.get("yearid"));
            st.put("exams", e);
            return ok();
        });
        on("GET", "exams/types", (r, c, tpy) -> {
            JsonObject o = ok();
            o.add("markTypes", Store.arr(st.list("markTypes")));
            o.add("markMonths", Store.arr(st.list("markMonths")));
            o.add("markStringTypes", Store.arr(st.list("markStringTypes")));
            return o;
        });
        on("GET", "exams/students", (r, c, tpy) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : classStudents(r.num("classId"))) {
                JsonObject m = st.first("examMarks", y -> lng(y, "examId") == r.num("examId") && lng(y, "spy_id") == lng(x, "id"));
                JsonObject o = m == null ? new JsonObject() : secs(m, "date");
                o.add("spy_id", x.get("id"));
                o.add("fullName", x.get("name"));
                out.add(o);
            }
            return items(out);
        });
        on("POST", "exams/marks", (r, c, tpy) -> {
            JsonObject body = r.json.getAsJsonObject();
            long examId = lng(body, "examId");
            if (st.byId("exams", examId) == null) return status(2, "no such exam");
            for (JsonElement me : body.getAsJsonArray("marks")) {
                JsonObject m = me.getAsJsonObject().deepCopy();
                JsonObject old = st.first("examMarks", y -> lng(y, "examId") == examId && lng(y, "spy_id") == lng(m, "spy_id"));
                m.addProperty("id", old == null ? 0 : lng(old, "id"));
                m.addProperty("examId", examId);
                if (!m.has("date")) m.addProperty("date", StubServer.today());
                st.put("examMarks", m);
            }
            return ok();
        });
    }

    private void registerNotifications() {
        on("POST", "notification/send", (r, c, tpy) -> {
            JsonObject n = new JsonObject();
            n.add("sender", c.person().get("name"));
            n.add("sender_tpy", tpy.get("id"));
            n.add("tpyId", tpy.get("id"));
            n.add("yearid", tpy.get("yearid"));
            n.addProperty("type", r.num("type"));
            n.addProperty("topicid", r.num("topicid"));
            JsonObject topic = st.byId("topics", r.num("topicid"));
            n.add("topic", topic == null ? null : topic.get("name"));
            n.addProperty("title", r.get("title", ""));
            n.addProperty("message", r.get("message", ""));
            n.addProperty("date", StubServer.today());
            JsonArray images = new JsonArray();
            for (Req.Upload u : r.uploads) {
                JsonObject f = s.saveFile(u, "url");
                f.add("thumbUrl", f.get("url"));
                images.add(f);
            }
            n.add("images", images);
            n.addProperty("imagenumber", images.size());
            n.addProperty("has_images", !images.isEmpty());
            return item(sent(st.put("notifications", n)));
        });
        on("GET", "notification/get", (r, c, tpy) -> {
            JsonObject n = st.byId("notifications", r.num("id"));
            if (n == null) return status(2, "no such notification");
            if (lng(n, "tpyId") == lng(tpy, "id")) return item(sent(n));
            JsonObject o = secs(n, "date");
            o.remove("recipients");
            JsonObject v = st.first("notificationViews", x -> lng(x, "notificationId") == lng(n, "id") && lng(x, "personId") == c.personId());
            o.addProperty("seen", v != null && v.has("seenAt") ? 1 : 0);
            return item(o);
        });
        on("POST", "notification/view", (r, c, tpy) -> {
            if (st.byId("notifications", r.num("id")) == null) return status(2, "no such notification");
            JsonObject v = st.first("notificationViews", x -> lng(x, "notificationId") == r.num("id") && lng(x, "personId") == c.personId());
            if (v == null) {
                v = new JsonObject();
                v.addProperty("notificationId", r.num("id"));
                v.addProperty("personId", c.personId());
                v.addProperty("seenAt", StubServer.today());
                st.put("notificationViews", v);
            }
            return ok();
        });
        on("GET", "notification/views", (r, c, tpy) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : st.find("notificationViews", x -> lng(x, "notificationId") == r.num("id"))) {
                JsonObject p = st.byId("persons", lng(v, "personId"));
                JsonObject o = new JsonObject();
                o.add("id", p.get("id"));
                o.add("fullName", p.get("name"));
                o.add("type", p.get("type"));
                o.add("image", p.get("imageUrl"));
                // NotificationPerson reads these as ISO LocalDateTime
                o.addProperty("seenAt", iso(str(v, "seenAt")));
                o.addProperty("deliveredAt", iso(str(v, "deliveredAt")));
                out.add(o);
            }
            return items(out);
        });
        on("GET", "notifications/reports", (r, c, tpy) -> items(st.find("notifications", n -> lng(n, "tpyId") == lng(tpy, "id")).stream().map(this::sent).toList()));
    }

    /** A rating as the teacher's Rating model reads it: value is the school rating's id, rating its text, date in seconds. */
    JsonObject rating(JsonObject x) {
        JsonObject o = secs(x, "date");
        for (JsonObject school : st.list("schools"))
            if (school.has("ratings"))
                for (JsonElement e : school.getAsJsonArray("ratings"))
                    if (lng(e.getAsJsonObject(), "id") == lng(x, "value")) o.add("rating", e.getAsJsonObject().get("rating"));
        return o;
    }

    private static String iso(String dateTime) {
        return dateTime == null ? null : dateTime.trim().replaceFirst(" ", "T");
    }

    /** A notification in the sender's shape, with its seen count among the receivers. */
    private JsonObject sent(JsonObject n) {
        JsonObject o = secs(n, "date");
        o.remove("recipients");
        o.addProperty("seenByCount", st.find("notificationViews", v -> lng(v, "notificationId") == lng(n, "id") && v.has("seenAt")).size());
        o.addProperty("totalReceiversCount", receivers(n).size());
        o.addProperty("isdeleted", 0);
        return o;
    }

    /** The persons a notification reaches: the students of its topic's class (topic class 0: everyone). */
    private List<Long> receivers(JsonObject n) {
        JsonObject topic = st.byId("topics", lng(n, "topicid"));
        List<Long> out = new ArrayList<>();
        if (topic != null)
            st.find("spys", x -> lng(topic, "classId") == 0 || lng(x, "classId") == lng(topic, "classId")).forEach(x -> out.add(lng(x, "personId")));
        return out;
    }

    /** The teacher's info: lists changed after m_date, full sets of classes, topics and contacts, the timetables whole when one of their rows changed, the driver, the deletion log and timestamp. */
    private JsonObject info(Req r, StubServer.Caller c, JsonObject tpy) {
        long since = r.num("m_date");
        long tpyId = lng(tpy, "id");
        JsonObject o = ok();
        o.add("messages", Store.arr(Store.since(st.find("messages", m -> lng(m, "destid") == c.personId() || lng(m, "sourceid") == c.personId()), since).stream().map(m -> secs(m, "date")).toList()));
        o.add("incomenotifications", Store.arr(Store.since(st.find("notifications", n -> inArray(n, "recipients", c.personId())), since).stream().map(n -> secs(n, "date")).toList()));
        o.add("outcomenotifications", Store.arr(Store.since(st.find("notifications", n -> lng(n, "tpyId") == tpyId), since).stream().map(this::sent).toList()));
        o.add("timetable", Store.whole(st.find("timetable", t -> lng(t, "tpyId") == tpyId), since));
        JsonArray teachingClasses = new JsonArray(), abClasses = new JsonArray();
        java.util.Set<Long> seen = new java.util.HashSet<>();
        for (JsonObject tc : teaching(tpy)) {
            if (!seen.add(lng(tc, "classid"))) continue;
            JsonObject cl = new JsonObject();
            cl.add("id", tc.get("classid"));
            cl.add("title", tc.get("title"));
            cl.addProperty("tpyId", tpyId);
            cl.add("students", Store.arr(classStudents(lng(tc, "classid"))));
            teachingClasses.add(cl);
            JsonObject ab = cl.deepCopy();
            ab.addProperty("type", 1);
            // the class's supervisor may take, edit and delete its attendance; its other teachers may take it
            JsonObject cls = st.byId("classes", lng(tc, "classid"));
            ab.addProperty("permissionType", cls != null && lng(cls, "supervisor") == c.personId() ? 4 : 2);
            abClasses.add(ab);
        }
        o.add("teachingClasses", teachingClasses);
        o.add("atndstudents", abClasses);
        o.add("supervisedClasses", Store.arr(st.find("classes", cl -> lng(cl, "supervisor") == c.personId()).stream().map(cl -> {
            JsonObject x = cl.deepCopy();
            x.add("fullTitle", cl.get("title"));
            x.addProperty("tpyId", tpyId);
            return x;
        }).toList()));
        o.add("mytopics", Store.arr(st.find("topics", t -> lng(t, "classId") == 0)));
        JsonArray sendTopics = new JsonArray();
        for (JsonObject t : st.list("topics")) for (int type = 1; type <= 2; type++) {
            if (lng(t, "classId") != 0 && !seen.contains(lng(t, "classId"))) continue;
            JsonObject x = new JsonObject();
            x.add("topicid", t.get("id"));
            x.add("title", t.get("name"));
            x.add("topicname", t.get("topic"));
            x.add("aliasname", t.get("name"));
            x.addProperty("type", type); // each group is offered on both forms: 1 the students' phones (menu 26), 2 the devices (menu 25)
            x.addProperty("receiversCount", st.find("spys", y -> lng(t, "classId") == 0 || lng(y, "classId") == lng(t, "classId")).size());
            sendTopics.add(x);
        }
        o.add("notificationtopics", sendTopics);
        o.add("contacts", Store.arr(new CommonRoutes(s).contacts(c)));
        o.add("monthly_timetable", Store.whole(st.find("monthlyTimetable", t -> seen.contains(lng(t, "classId"))).stream().map(t -> secs(t, "date")).toList(), since));
        JsonObject dpy = st.byId("dpys", lng(tpy, "dpyId")), dp = st.byId("persons", lng(dpy, "personId"));
        if (dp != null) { // the driver whose bus takes the teacher, as TeacherDriver reads it
            JsonObject d = new JsonObject();
            for (String k : new String[]{"name", "phone"}) d.add(k, dp.get(k));
            d.add("image", dp.get("imageUrl"));
            for (String k : new String[]{"carName", "carColor", "carNumber"}) d.add(k, dpy.get(k));
            o.add("driver", d);
        }
        o.add("deletedids", Store.arr(Store.since(st.find("deletions", d -> str(d, "spyId") == null), since)));
        o.addProperty("timestamp", String.valueOf(st.now()));
        return o;
    }
}
