/*
 * The stand-in's practice questions (the Test tab): chapter and root tests, the question pages of
 * each source, answer batches, clear-and-redo, the wrong book, favourites, notes and feedback.
 * Everything is computed from seed "practiceChapters" / "practiceQuestions" (stubs/server/seed/questions.json)
 * and the member's answers. The AI scoring socket is ScoreSocket.
 */
package kbdao.server;

import static kbdao.server.StubServer.Answer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Registers practice-question routes on the StubServer, most answering from the seed
 * "practiceQuestions" filtered through questions() and from per-member state. Answers live in
 * Member.questionAnswers under the key "category:questionId", so a batch post changes later
 * counts, pages and startSeq until a clear removes them. Wrong-book and favourite entries are maps
 * of kind "chapter" built by record(), and questionPage() marks deep copies of seed questions with
 * them, leaving the seed untouched. Error and note ids come from one synchronized counter, and
 * note lookups walk every member's notes under the store's lock.
 */
class QuestionRoutes {

    /** questionCategory of root tests (typeId 2) and chapter tests (typeId 3). */
    static final int ROOT = 2, CHAPTER = 3;
    /** Objective types (server codes): single, multiple, true/false, one-or-many. */
    static final List<Integer> OBJECTIVE = List.of(1, 2, 3, 6);

    private static int nextId = 1;

    static void register(StubServer s) {
        Store store = s.store;
        // the Test tab's counts: done / total of root (2) and chapter (3) tests
        s.on("GET", "kbdao-course/api/v1/exam/planed/home/question/count/{courseId}", true, req -> {
            int courseId = Integer.parseInt(req.groups.get(0));
            List<Object> list = new ArrayList<>();
            for (int typeId : new int[]{ROOT, CHAPTER}) {
                Map<String, Object> o = new LinkedHashMap<>();
                List<JsonObject> qs = questions(store, q -> id(q, "courseId") == courseId && id(q, "questionCategory") == typeId);
                o.put("typeId", typeId);
                o.put("courseId", courseId);
                o.put("totalCount", qs.size());
                o.put("doneCount", qs.stream().filter(q -> answer(req.member, q) != null).count());
                list.add(o);
            }
            return ok(list);
        });
        // chapters of a course with their counts for this member; typeId 2 root, 3 chapter tests
        s.on("POST", "kbdao-course/api/v1/exam/planed/chapter/pages", true, req -> {
            JsonObject b = req.json();
            int typeId = b.has("typeId") ? b.get("typeId").getAsInt() : 0;
            if (typeId != ROOT && typeId != CHAPTER) {
                return null;
            }
            int courseId = b.get("courseId").getAsInt();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : store.seed("practiceChapters").getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (id(c, "courseId") != courseId) continue;
                List<JsonObject> qs = questions(store, q -> id(q, "chapterId") == id(c, "chapterId") && id(q, "questionCategory") == typeId);
                if (qs.isEmpty()) continue;
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("chapterId", id(c, "chapterId"));
                o.put("chapterName", c.get("chapterName").getAsString());
                o.put("courseId", courseId);
                o.put("totalCount", qs.size());
                o.put("doneCount", qs.stream().filter(q -> answer(req.member, q) != null).count());
                o.put("correctCount", qs.stream().filter(q -> answer(req.member, q) != null
                        && ((Number) answer(req.member, q).getOrDefault("rightFlag", 0)).intValue() == 1).count());
                // the recommended time: seconds per question
                o.put("estimateExamTime", qs.size() * c.get("secondsPerQuestion").getAsInt());
                list.add(o);
            }
            return ok(page(list, 0));
        });
        // questions of a chapter (from 0 root, 1 chapter)
        s.on("POST", "kbdao-exam/api/v3/exam/chapter/question/pages", true, req -> {
            JsonObject b = req.json();
            return ok(questionPage(store, req.member, questions(store, q -> id(q, "courseId") == b.get("courseId").getAsInt()
                    && id(q, "chapterId") == b.get("chapterId").getAsInt()
                    && id(q, "questionCategory") == b.get("questionCategory").getAsInt())));
        });
        // questions of a knowledge point (from 5; 3/4 the report's)
        Handler byKnowledge = req -> {
            JsonObject b = req.json();
            int knowledgeId = b.get("knowledgeId").getAsInt();
            return ok(questionPage(store, req.member, questions(store, q -> id(q, "knowledgeId") == knowledgeId)));
        };
        s.on("POST", "kbdao-exam/api/v3/exam/knowledge/question/pages", true, byKnowledge::handle);
        s.on("POST", "kbdao-course/api/v3/report/course/knowledge/questions", true, byKnowledge::handle);
        // the wrong book (from 2), by course and chapter, and by tag when one is asked for
        s.on("POST", "kbdao-exam/api/v3/exam/chapter/question/error/pages", true, req -> {
            JsonObject b = req.json();
            int tagId = b.has("tagId") ? b.get("tagId").getAsInt() : 0;
            List<JsonObject> qs = new ArrayList<>();
            for (Map<String, Object> w : req.member.wrongAnswers) {
                if (!"chapter".equals(w.get("kind")) || !w.containsKey("questionCategory")) continue;
                if (b.has("courseId") && (int) w.get("courseId") != b.get("courseId").getAsInt()) continue;
                if (b.has("chapterId") && b.get("chapterId").getAsInt() != 0 && (int) w.get("chapterId") != b.get("chapterId").getAsInt()) continue;
                if (tagId != 0 && (int) w.get("tagId") != tagId) continue;
                qs.addAll(questions(store, q -> id(q, "questionId") == (int) w.get("questionId") && id(q, "questionCategory") == (int) w.get("questionCategory")));
            }
            return ok(questionPage(store, req.member, qs));
        });
        // favourites (from 6), by chapter when one is asked for
        s.on("POST", "kbdao-exam/api/exam-user-question-favorite/v3/exam/question/page", true, req -> {
            JsonObject b = req.json();
            int chapterId = b.has("chapterId") ? b.get("chapterId").getAsInt() : 0;
            return ok(questionPage(store, req.member, questions(store, q -> favorite(req.member, q) != null
                    && (chapterId == 0 || id(q, "chapterId") == chapterId))));
        });
        // progress: each answer of the batch recorded
        s.on("POST", "kbdao-exam/api/v3/exam/chapter/question/answer/batch", true, req -> {
            JsonArray answers = req.json().getAsJsonArray("userQuestionAnswers");
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                Map<String, Object> record = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : a.entrySet()) {
                    JsonElement v = f.getValue();
                    record.put(f.getKey(), v.isJsonNull() ? null : v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsNumber() : v.getAsString());
                }
                record.put("answeredOn", java.time.LocalDate.now().toString());
                req.member.questionAnswers.put(a.get("questionCategory").getAsInt() + ":" + a.get("questionId").getAsInt(), record);
            }
            return ok("");
        });
        // clear and redo: the answers of the chapter (or of the knowledge points) dropped
        s.on("POST", "kbdao-exam/api/v1/exam/chapter/question/answer/batch/clear", true, req -> {
            JsonObject b = req.json();
            for (JsonObject q : questions(store, q -> (!b.has("courseId") || id(q, "courseId") == b.get("courseId").getAsInt())
                    && (!b.has("chapterId") || id(q, "chapterId") == b.get("chapterId").getAsInt())
                    && (!b.has("questionCategory") || id(q, "questionCategory") == b.get("questionCategory").getAsInt()))) {
                req.member.questionAnswers.remove(key(q));
            }
            return ok("");
        });
        // the wrong book: add (once a question), delete, tag
        s.on("GET", "kbdao-exam/api/v1/exam/chapter/question/error/add", true, req -> {
            int questionId = Integer.parseInt(req.q("questionId"));
            int category = Integer.parseInt(req.q("questionCategory"));
            if (wrong(req.member, questionId, category) == null) {
                Map<String, Object> w = record(store, questionId, category);
                w.put("errorId", nextId());
                w.put("tagId", 0);
                req.member.wrongAnswers.add(w);
            }
            return ok("");
        });
        s.on("POST", "kbdao-exam/api/v1/exam/chapter/question/error/delete/{errorId}", true, req -> {
            int errorId = Integer.parseInt(req.groups.get(0));
            boolean removed = req.member.wrongAnswers.removeIf(w -> "chapter".equals(w.get("kind")) && Integer.valueOf(errorId).equals(w.get("errorId")));
            return removed ? ok("") : StubServer.Answer.fail("A0400", "错题不存在");
        });
        s.on("GET", "kbdao-exam/api/v1/exam/chapter/question/error/tag/add", true, req -> {
            int questionId = Integer.parseInt(req.q("questionId"));
            int category = Integer.parseInt(req.q("questionCategory"));
            Map<String, Object> w = wrong(req.member, questionId, category);
            if (w == null) {
                return StubServer.Answer.fail("A0400", "错题不存在");
            }
            w.put("tagId", Integer.parseInt(req.q("tagId")));
            return ok("");
        });
        // favourites: opType 1 adds, 0 removes; answers whether the question is a favourite now
        s.on("POST", "kbdao-exam/api/exam-user-question-favorite/v1/op", true, req -> {
            JsonObject b = req.json();
            // the app names the question by examChapterQuestionId alone
            List<JsonObject> found = questions(store, q -> id(q, "questionId") == id(b, "examChapterQuestionId"));
            if (found.isEmpty()) {
                return StubServer.Answer.fail("A0400", "题目不存在");
            }
            JsonObject q = found.get(0);
            Map<String, Object> f = favorite(req.member, q);
            if (b.get("opType").getAsInt() == 1 && f == null) {
                req.member.favoriteQuestions.add(record(store, id(q, "questionId"), id(q, "questionCategory")));
            } else if (b.get("opType").getAsInt() == 0) {
                req.member.favoriteQuestions.remove(f);
            }
            return ok(b.get("opType").getAsInt() == 1);
        });
        // notes of a question (typeId 0): everyone's, newest first, with this member's praise; the
        // member's own and liked notes (typeId 1/2) are MineRoutes'
        s.on("POST", "kbdao-ums/api/v1/members/note/pages", true, req -> {
            JsonObject b = req.json();
            if (id(b, "typeId") != 0) {
                return null;
            }
            int questionId = id(b, "examChapterQuestionId");
            List<Map<String, Object>> found = new ArrayList<>();
            List<Member> authors;
            synchronized (store) {
                authors = new ArrayList<>(store.membersByPhone.values());
            }
            for (Member author : authors) {
                for (Map<String, Object> n : author.notes) {
                    if (!"chapter".equals(n.get("kind")) || !Integer.valueOf(questionId).equals(n.get("examChapterQuestionId"))) continue;
                    found.add(noteView(n, author, req.member));
                }
            }
            found.sort((x, y) -> Integer.compare(Integer.parseInt((String) y.get("noteId")), Integer.parseInt((String) x.get("noteId"))));
            return ok(page(found, 0));
        });
        s.on("POST", "kbdao-ums/api/v1/members/note/publish", true, req -> {
            JsonObject b = req.json();
            if (!b.has("content") || b.get("content").getAsString().trim().isEmpty()) {
                return StubServer.Answer.fail("A0410", "笔记内容不能为空");
            }
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("kind", "chapter");
            n.put("noteId", String.valueOf(nextId()));
            n.put("courseId", id(b, "courseId"));
            n.put("chapterId", id(b, "chapterId"));
            n.put("knowledgeId", id(b, "knowledgeId"));
            n.put("examChapterQuestionId", id(b, "examChapterQuestionId"));
            n.put("content", b.get("content").getAsString());
            n.put("questionTitle", b.has("questionTitle") ? b.get("questionTitle").getAsString() : "");
            n.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            n.put("level", 0);
            n.put("praisedBy", new ArrayList<Integer>());
            req.member.notes.add(n);
            return ok("");
        });
        // praise toggles this member's praise of the note
        s.on("GET", "kbdao-ums/api/v1/members/note/praise/{noteId}", true, req -> {
            Map<String, Object> n = note(store, req.groups.get(0));
            if (n == null) return StubServer.Answer.fail("A0400", "笔记不存在");
            @SuppressWarnings("unchecked")
            List<Integer> praisedBy = (List<Integer>) n.get("praisedBy");
            if (!praisedBy.remove(Integer.valueOf(req.member.memberId))) praisedBy.add(req.member.memberId);
            return ok("");
        });
        // delete: the member's own notes
        s.on("DELETE", "kbdao-ums/api/v1/members/note/delete/{noteIds}", true, req -> {
            List<String> ids = List.of(req.groups.get(0).split(","));
            req.member.notes.removeIf(n -> "chapter".equals(n.get("kind")) && ids.contains(n.get("noteId")));
            return ok("");
        });
        // feedback on a question, kept with the question
        s.on("POST", "kbdao-exam/api/v1/exam/question/feedback/add", true, req -> {
            if (req.q("content") == null || req.q("content").trim().isEmpty()) {
                return StubServer.Answer.fail("A0410", "反馈内容不能为空");
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("questionId", req.q("questionId"));
            f.put("memberId", req.member.memberId);
            f.put("content", req.q("content"));
            synchronized (store.questionFeedback) {
                store.questionFeedback.add(f);
            }
            return ok("");
        });
    }

    interface Handler {
        StubServer.Answer handle(StubServer.Req req) throws Exception;
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    static int id(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static String key(JsonObject q) {
        return id(q, "questionCategory") + ":" + id(q, "questionId");
    }

    static List<JsonObject> questions(Store store, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed("practiceQuestions").getAsJsonArray()) {
            if (which.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    static Map<String, Object> answer(Member m, JsonObject q) {
        return m.questionAnswers.get(key(q));
    }

    /** The member's answers to the practice questions that match. */
    static List<Map<String, Object>> answers(Store store, Member m, Predicate<JsonObject> which) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject q : questions(store, which)) {
            if (answer(m, q) != null) list.add(answer(m, q));
        }
        return list;
    }

    private static Map<String, Object> wrong(Member m, int questionId, int category) {
        for (Map<String, Object> w : m.wrongAnswers) {
            if ("chapter".equals(w.get("kind")) && Integer.valueOf(questionId).equals(w.get("questionId"))
                    && Integer.valueOf(category).equals(w.get("questionCategory"))) return w;
        }
        return null;
    }

    private static Map<String, Object> favorite(Member m, JsonObject q) {
        for (Map<String, Object> f : m.favoriteQuestions) {
            if ("chapter".equals(f.get("kind")) && Integer.valueOf(id(q, "questionId")).equals(f.get("questionId"))
                    && Integer.valueOf(id(q, "questionCategory")).equals(f.get("questionCategory"))) return f;
        }
        return null;
    }

    /** A question record of the wrong book or the favourites (Member.wrongAnswers / favoriteQuestions, kind "chapter"). */
    private static Map<String, Object> record(Store store, int questionId, int category) {
        JsonObject q = questions(store, x -> id(x, "questionId") == questionId && id(x, "questionCategory") == category).get(0);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("kind", "chapter");
        r.put("courseId", id(q, "courseId"));
        r.put("questionId", questionId);
        r.put("questionCategory", category);
        r.put("chapterId", id(q, "chapterId"));
        for (JsonElement e : store.seed("practiceChapters").getAsJsonArray()) {
            if (id(e.getAsJsonObject(), "chapterId") == id(q, "chapterId")) {
                r.put("chapterName", e.getAsJsonObject().get("chapterName").getAsString());
            }
        }
        r.put("knowledgeId", id(q, "knowledgeId"));
        return r;
    }

    /** A note as the notes pages show it: its author, its praise count and whether this member praised it. */
    static Map<String, Object> noteView(Map<String, Object> n, Member author, Member me) {
        Map<String, Object> o = new LinkedHashMap<>(n);
        List<?> praisedBy = (List<?>) o.remove("praisedBy");
        o.put("memberId", String.valueOf(author.memberId));
        o.put("memberNickName", author.nickName);
        o.put("praiseTotal", praisedBy.size());
        if (praisedBy.contains(me.memberId)) {
            o.put("praiseId", n.get("noteId"));
            o.put("praiseCanceled", "0");
        }
        return o;
    }

    private static Map<String, Object> note(Store store, String noteId) {
        synchronized (store) {
            for (Member m : store.membersByPhone.values()) {
                for (Map<String, Object> n : m.notes) {
                    if ("chapter".equals(n.get("kind")) && noteId.equals(n.get("noteId"))) return n;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> page(List<?> list, int startSeq) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("list", list);
        p.put("total", list.size());
        p.put("startSeq", startSeq);
        return p;
    }

    /**
     * The questions with the member's answers, favourites and wrong-book entries; startSeq is the
     * first one not answered (1-based), or 1 when all are.
     */
    private static Map<String, Object> questionPage(Store store, Member m, List<JsonObject> qs) {
        List<Object> list = new ArrayList<>();
        int startSeq = 0;
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = qs.get(i).deepCopy();
            boolean objective = OBJECTIVE.contains(id(q, "questionType"));
            q.addProperty("examChapterQuestionId", id(q, "questionId"));
            q.addProperty("seqNo", i + 1);
            q.addProperty("sort", i + 1);
            q.addProperty("nosureFlag", 0);
            q.addProperty("aiScore", objective ? -3 : -2);
            q.addProperty("userHandScore", -1);
            Map<String, Object> a = answer(m, q);
            if (a != null) {
                for (String f : new String[]{"userAnswer", "rightFlag", "nosureFlag", "guessRightFlag", "userScore",
                        "userFinallyScore", "userHandScore", "aiScore", "aiAnswer"}) {
                    Object v = a.get(f);
                    if (v instanceof Number) q.addProperty(f, (Number) v);
                    else if (v != null) q.addProperty(f, (String) v);
                }
            } else if (startSeq == 0) {
                startSeq = i + 1;
            }
            q.addProperty("isFavorite", favorite(m, q) != null ? 1 : 0);
            Map<String, Object> w = wrong(m, id(q, "questionId"), id(q, "questionCategory"));
            if (w != null) {
                q.addProperty("errorId", (Number) w.get("errorId"));
                q.addProperty("tagId", (Number) w.getOrDefault("tagId", 0));
            }
            list.add(q);
        }
        return page(list, startSeq == 0 ? 1 : startSeq);
    }
}
