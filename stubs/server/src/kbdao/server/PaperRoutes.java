/*
 * Papers (seed "papers", "paperTypes", "paperSubmitTypes"): the paper lists by type, each paper's
 * question groups and questions, the submit (scored here from the answers), the report with group
 * scores and weak points, hand scores, the paper wrong book and favourites. A member's state:
 * Member.paperSubmits (the last submit of each paper), and the paper records (kind "paper") of
 * Member.favoriteQuestions, wrongAnswers and notes, which MineRoutes lists by paper.
 */
package kbdao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static kbdao.server.StubServer.Answer.fail;
import static kbdao.server.StubServer.Answer.ok;

class PaperRoutes {

    static void register(StubServer s) {
        Store store = s.store;
        // the enums behind Module.getPaperType / getPaperSubmitType
        s.on("GET", "kbdao-paper/api/paper-global/v1/enum/list", false, req -> {
            JsonObject e = new JsonObject();
            e.add("paperType", store.seed("paperTypes"));
            e.add("paperSubmitType", store.seed("paperSubmitTypes"));
            return ok(e);
        });
        // one page of a course's papers of one type, each with the member's last score (none: null)
        s.on("POST", "kbdao-paper/api/paper/v3/page", true, req -> {
            JsonObject b = req.json();
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : papers(store)) {
                if (p.get("typeId").getAsInt() == num(b, "typeId", -1) && p.get("courseId").getAsInt() == num(b, "courseId", -1)) {
                    rows.add(overview(p, req.member));
                }
            }
            return ok(page(rows, num(b, "pageNum", 1), num(b, "pageSize", 20)));
        });
        // the number of papers of each type the member has handed in on a course
        s.on("POST", "kbdao-paper/api/paper/v3/test/stats/{courseId}", true, req -> {
            int courseId = Integer.parseInt(req.groups.get(0));
            List<Object> stats = new ArrayList<>();
            for (JsonElement t : store.seed("paperTypes").getAsJsonArray()) {
                int count = 0;
                for (JsonObject p : papers(store)) {
                    if (p.get("courseId").getAsInt() == courseId && p.get("typeId").getAsInt() == t.getAsJsonObject().get("value").getAsInt()
                            && req.member.paperSubmits.containsKey(p.get("paperId").getAsInt())) {
                        count++;
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("testStatsTypeId", t.getAsJsonObject().get("value").getAsInt());
                m.put("testStatsTypeName", t.getAsJsonObject().get("text").getAsString());
                m.put("testStatsCount", count);
                stats.add(m);
            }
            return ok(stats);
        });
        // a paper's groups; each group names its questions by id only (their content comes per group)
        s.on("POST", "kbdao-paper/api/paper-question-group/v3/list", true, req -> {
            JsonObject p = paper(store, num(req.json(), "paperId", -1));
            if (p == null) return fail("B0404", "试卷不存在");
            JsonObject o = overview(p, req.member);
            o.addProperty("serverTimestamp", System.currentTimeMillis());
            JsonArray groups = new JsonArray();
            for (JsonElement g : p.getAsJsonArray("groups")) {
                JsonObject group = head(g.getAsJsonObject(), p);
                JsonArray ids = new JsonArray();
                for (JsonElement q : g.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject id = new JsonObject();
                    id.add("questionId", q.getAsJsonObject().get("questionId"));
                    ids.add(id);
                }
                group.add("questions", ids);
                groups.add(group);
            }
            o.add("groups", groups);
            return ok(o);
        });
        // one group's questions, with the member's favourites and the answers of the last submit
        s.on("POST", "kbdao-paper/api/paper-question-group/v3/question/list", true, req -> {
            JsonObject b = req.json();
            JsonObject p = paper(store, num(b, "paperId", -1));
            if (p == null) return fail("B0404", "试卷不存在");
            JsonArray out = new JsonArray();
            for (JsonElement g : p.getAsJsonArray("groups")) {
                if (g.getAsJsonObject().get("groupId").getAsInt() == num(b, "groupId", -1)) {
                    for (JsonElement q : g.getAsJsonObject().getAsJsonArray("questions")) {
                        out.add(question(q.getAsJsonObject(), g.getAsJsonObject(), p, req.member));
                    }
                }
            }
            return ok(out);
        });
        // hand in: each answer is scored against the seed; wrong ones go to the paper wrong book
        s.on("POST", "kbdao-paper/api/paper-user-answer/v3/submit", true, req -> {
            JsonObject b = req.json();
            JsonObject p = paper(store, num(b, "paperId", -1));
            if (p == null) return fail("B0404", "试卷不存在");
            Map<Integer, JsonObject> infos = new LinkedHashMap<>();
            if (b.has("answerInfos")) {
                for (JsonElement a : b.getAsJsonArray("answerInfos")) {
                    infos.put(a.getAsJsonObject().get("questionId").getAsInt(), a.getAsJsonObject());
                }
            }
            JsonObject submit = new JsonObject();
            submit.addProperty("doTime", num(b, "doTime", 0));
            submit.addProperty("submitType", num(b, "submitType", 0));
            submit.addProperty("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            JsonObject answers = new JsonObject();
            for (JsonElement g : p.getAsJsonArray("groups")) {
                for (JsonElement qe : g.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject q = qe.getAsJsonObject();
                    int id = q.get("questionId").getAsInt();
                    JsonObject info = infos.get(id);
                    JsonObject a = new JsonObject();
                    List<String> chosen = new ArrayList<>();
                    if (info != null && info.has("answers")) {
                        for (JsonElement c : info.getAsJsonArray("answers")) chosen.add(c.getAsString());
                    }
                    a.addProperty("userAnswer", String.join(",", chosen));
                    a.addProperty("aiScore", info != null && info.has("aiScore") ? info.get("aiScore").getAsFloat() : -3f);
                    if (info != null && info.has("aiAnswer")) a.add("aiAnswer", info.get("aiAnswer"));
                    a.addProperty("userHandScore", info != null && info.has("userHandScore") ? info.get("userHandScore").getAsFloat() : -1f);
                    int mark = mark(q, g.getAsJsonObject().get("questionType").getAsInt(), chosen);
                    a.addProperty("mark", mark);
                    a.addProperty("userScore", mark == RIGHT ? q.get("score").getAsDouble() : mark == PART ? q.get("score").getAsDouble() / 2 : 0);
                    answers.add(String.valueOf(id), a);
                    if (mark != RIGHT && !chosen.isEmpty() && wrong(req.member, id) == null) {
                        Map<String, Object> w = new LinkedHashMap<>();
                        w.put("kind", "paper");
                        w.put("courseId", p.get("courseId").getAsInt());
                        w.put("questionId", id);
                        w.put("paperId", p.get("paperId").getAsInt());
                        w.put("paperName", p.get("paperName").getAsString());
                        w.put("knowledgeId", q.get("knowledgeId").getAsInt());
                        w.put("tagId", 0);
                        req.member.wrongAnswers.add(w);
                    }
                }
            }
            submit.add("answers", answers);
            req.member.paperSubmits.put(p.get("paperId").getAsInt(), submit);
            return ok(true);
        });
        // the report of the last submit: counts, score, and each group's questions with the answers
        s.on("POST", "kbdao-paper/api/paper-user-answer/v3/report", true, req -> {
            int paperId = num(req.json(), "paperId", -1);
            JsonObject p = paper(store, paperId);
            JsonObject submit = req.member.paperSubmits.get(paperId);
            if (p == null || submit == null) return fail("B0404", "还没有这套试卷的报告");
            JsonObject o = overview(p, req.member);
            o.addProperty("submitTime", submit.get("submitTime").getAsString());
            int all = 0, right = 0, part = 0, wrong = 0, none = 0;
            JsonArray groups = new JsonArray();
            for (JsonElement g : p.getAsJsonArray("groups")) {
                JsonObject group = head(g.getAsJsonObject(), p);
                JsonArray qs = new JsonArray();
                for (JsonElement qe : g.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject q = question(qe.getAsJsonObject(), g.getAsJsonObject(), p, req.member);
                    qs.add(q);
                    all++;
                    int mark = submit.getAsJsonObject("answers").getAsJsonObject(q.get("questionId").getAsString()).get("mark").getAsInt();
                    if (mark == RIGHT) right++;
                    else if (mark == PART) part++;
                    else if (mark == WRONG) wrong++;
                    else none++;
                }
                group.add("questions", qs);
                groups.add(group);
            }
            o.add("groups", groups);
            JsonObject info = new JsonObject();
            info.addProperty("score", score(submit));
            info.addProperty("totalNum", all);
            info.addProperty("allRightNum", right);
            info.addProperty("partRightNum", part);
            info.addProperty("errorNum", wrong);
            info.addProperty("nodoNum", none);
            info.addProperty("doTime", submit.get("doTime").getAsInt());
            o.add("info", info);
            return ok(o);
        });
        // the questions of the last submit that were not wholly right (redo wrong / their analysis)
        s.on("POST", "kbdao-paper/api/paper-user-answer/v3/question/error/list", true, req -> {
            int paperId = num(req.json(), "paperId", -1);
            JsonObject p = paper(store, paperId);
            JsonObject submit = req.member.paperSubmits.get(paperId);
            JsonArray out = new JsonArray();
            if (p != null && submit != null) {
                for (JsonElement g : p.getAsJsonArray("groups")) {
                    for (JsonElement qe : g.getAsJsonObject().getAsJsonArray("questions")) {
                        JsonObject q = question(qe.getAsJsonObject(), g.getAsJsonObject(), p, req.member);
                        if (q.get("rightFlag").getAsInt() != 1) out.add(q);
                    }
                }
            }
            return ok(out);
        });
        // a hand score for a subjective question of the last submit
        s.on("POST", "kbdao-paper/api/paper-user-answer/v3/hand/submit", true, req -> {
            JsonObject b = req.json();
            JsonObject submit = req.member.paperSubmits.get(num(b, "paperId", -1));
            JsonObject a = submit == null ? null : submit.getAsJsonObject("answers").getAsJsonObject(String.valueOf(num(b, "questionId", -1)));
            if (a == null) return fail("B0404", "没有这道题的作答");
            float hand = b.get("userHandScore").getAsFloat();
            a.addProperty("userHandScore", hand);
            a.addProperty("userScore", hand);
            return ok(true);
        });
        // weak points of a paper: the wrongly answered questions of the last submit by chapter and knowledge
        s.on("GET", "kbdao-course/api/v1/paper/error/question/chapter/knowledgeId/list/{paperId}", true, req -> {
            int paperId = Integer.parseInt(req.groups.get(0));
            JsonObject p = paper(store, paperId);
            JsonObject submit = req.member.paperSubmits.get(paperId);
            if (p == null) return fail("B0404", "试卷不存在");
            Map<Integer, JsonObject> chapters = new LinkedHashMap<>();
            Map<Integer, JsonObject> knowledges = new LinkedHashMap<>();
            int total = 0;
            for (JsonElement g : p.getAsJsonArray("groups")) {
                for (JsonElement qe : g.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject q = qe.getAsJsonObject();
                    if (submit == null || submit.getAsJsonObject("answers").getAsJsonObject(q.get("questionId").getAsString()).get("mark").getAsInt() == RIGHT) {
                        continue;
                    }
                    total++;
                    JsonObject chapter = chapters.computeIfAbsent(q.get("chapterId").getAsInt(), id -> {
                        JsonObject c = new JsonObject();
                        c.addProperty("chapterId", id);
                        c.add("chapterName", q.get("chapterName"));
                        c.add("errorKnowlegeVoList", new JsonArray()); // the key as the app's Chapter spells it
                        return c;
                    });
                    JsonObject k = knowledges.get(q.get("knowledgeId").getAsInt());
                    if (k == null) {
                        k = new JsonObject();
                        k.add("knowledgeId", q.get("knowledgeId"));
                        k.add("knowledgeName", q.get("knowledgeName"));
                        k.addProperty("currentSeqNo", knowledges.size() + 1);
                        k.addProperty("totalQuestionCount", 0);
                        knowledges.put(q.get("knowledgeId").getAsInt(), k);
                        chapter.getAsJsonArray("errorKnowlegeVoList").add(k);
                    }
                    k.addProperty("totalQuestionCount", k.get("totalQuestionCount").getAsInt() + 1);
                }
            }
            JsonObject course = new JsonObject();
            course.add("courseId", p.get("courseId"));
            course.addProperty("totalErrorQuestionCount", total);
            JsonArray list = new JsonArray();
            chapters.values().forEach(list::add);
            course.add("errorChapterList", list);
            return ok(course);
        });
        // collect (opType 1) or drop (0) a paper question
        s.on("POST", "kbdao-paper/api/paper-user-question-favorite/v1/op", true, req -> {
            JsonObject b = req.json();
            int id = num(b, "questionId", -1);
            JsonObject[] found = find(store, id);
            if (found == null) return fail("B0404", "试题不存在");
            Map<String, Object> f = record(req.member.favoriteQuestions, id);
            if (num(b, "opType", 0) == 1 && f == null) {
                f = new LinkedHashMap<>();
                f.put("kind", "paper");
                f.put("courseId", found[0].get("courseId").getAsInt());
                f.put("questionId", id);
                f.put("paperId", found[0].get("paperId").getAsInt());
                f.put("paperName", found[0].get("paperName").getAsString());
                req.member.favoriteQuestions.add(f);
            } else if (num(b, "opType", 0) == 0) {
                req.member.favoriteQuestions.remove(f);
            }
            return ok(true);
        });
        // the collected questions of one paper / its questions in the wrong book (tagId 0: any tag)
        s.on("POST", "kbdao-paper/api/paper-user-question-favorite/v3/paper/question/page", true, req ->
                ok(questionsHolding(store, req.member, ids(req.member.favoriteQuestions), req.json(), 0)));
        s.on("POST", "kbdao-paper/api/paper-user-answer-error/v3/paper/question/page", true, req ->
                ok(questionsHolding(store, req.member, ids(req.member.wrongAnswers), req.json(), num(req.json(), "tagId", 0))));
        // a wrong-type tag on a question of the wrong book, and its removal from the book
        s.on("POST", "kbdao-paper/api/paper-user-answer-error/v1/tag", true, req -> {
            JsonObject b = req.json();
            int id = num(b, "questionId", -1);
            Map<String, Object> w = wrong(req.member, id);
            if (w == null) return fail("B0404", "错题本里没有这道题");
            w.put("tagId", num(b, "tagId", 0));
            return ok(true);
        });
        s.on("POST", "kbdao-paper/api/paper-user-answer-error/v1/del", true, req ->
                ok(req.member.wrongAnswers.remove(wrong(req.member, num(req.json(), "questionId", -1)))));
    }

    private static int nextNoteId = 1;

    /**
     * The notes of paper questions (Member.notes, kind "paper"): a question's notes (typeId 0),
     * publish, praise and delete. Registered before MineRoutes, which lists the member's own and
     * liked paper notes (typeId 1/2): those pages are passed on.
     */
    static void registerNotes(StubServer s) {
        Store store = s.store;
        // everyone's notes of one question, newest first, with this member's praise
        s.on("POST", "kbdao-ums/api/v1/members/paper/note/pages", true, req -> {
            JsonObject b = req.json();
            if (num(b, "typeId", 0) != 0) return null;
            List<Member> authors;
            synchronized (store) {
                authors = new ArrayList<>(store.membersByPhone.values());
            }
            List<Object> found = new ArrayList<>();
            for (Member author : authors) {
                for (Map<String, Object> n : author.notes) {
                    if (!"paper".equals(n.get("kind")) || !Integer.valueOf(num(b, "questionId", -1)).equals(n.get("questionId"))) continue;
                    found.add(QuestionRoutes.noteView(n, author, req.member));
                }
            }
            found.sort((x, y) -> Integer.compare(Integer.parseInt((String) ((Map<?, ?>) y).get("noteId")), Integer.parseInt((String) ((Map<?, ?>) x).get("noteId"))));
            return ok(page(found, num(b, "pageNum", 1), num(b, "pageSize", 10)));
        });
        // a note on a paper question; its course and paper come from the question
        s.on("POST", "kbdao-ums/api/v1/members/paper/note/publish", true, req -> {
            JsonObject b = req.json();
            JsonObject[] found = find(store, num(b, "questionId", -1));
            if (found == null) return fail("B0404", "试题不存在");
            if (!b.has("content") || b.get("content").getAsString().trim().isEmpty()) return fail("A0410", "笔记内容不能为空");
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("kind", "paper");
            synchronized (PaperRoutes.class) {
                n.put("noteId", String.valueOf(nextNoteId++));
            }
            n.put("courseId", found[0].get("courseId").getAsInt());
            n.put("paperId", found[0].get("paperId").getAsInt());
            n.put("questionId", found[2].get("questionId").getAsInt());
            n.put("knowledgeId", found[2].get("knowledgeId").getAsInt());
            n.put("content", b.get("content").getAsString());
            n.put("questionTitle", found[2].get("title").getAsString());
            n.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            n.put("level", 0);
            n.put("praisedBy", new ArrayList<Integer>());
            req.member.notes.add(n);
            return ok("");
        });
        // praise toggles this member's praise of the note
        s.on("GET", "kbdao-ums/api/v1/members/paper/note/praise/{noteId}", true, req -> {
            Map<String, Object> n = null;
            synchronized (store) {
                for (Member m : store.membersByPhone.values()) {
                    for (Map<String, Object> x : m.notes) {
                        if ("paper".equals(x.get("kind")) && req.groups.get(0).equals(x.get("noteId"))) n = x;
                    }
                }
            }
            if (n == null) return fail("A0400", "笔记不存在");
            @SuppressWarnings("unchecked")
            List<Integer> praisedBy = (List<Integer>) n.get("praisedBy");
            if (!praisedBy.remove(Integer.valueOf(req.member.memberId))) praisedBy.add(req.member.memberId);
            return ok("");
        });
        // delete: the member's own paper notes
        s.on("DELETE", "kbdao-ums/api/v1/members/paper/note/delete/{noteIds}", true, req -> {
            List<String> ids = Arrays.asList(req.groups.get(0).split(","));
            req.member.notes.removeIf(n -> "paper".equals(n.get("kind")) && ids.contains(n.get("noteId")));
            return ok("");
        });
    }

    static final int NONE = 0, RIGHT = 1, PART = 2, WRONG = 3;

    /** An objective answer against the seed's "A,B" answer: half right needs no wrong option and two
     *  right ones (one for the indefinite type 6), as the report's grid shows it. */
    static int mark(JsonObject q, int questionType, List<String> chosen) {
        if (chosen.isEmpty()) return NONE;
        List<String> correct = Arrays.asList(q.get("correct").getAsString().split(","));
        int hit = 0, miss = 0;
        for (String c : chosen) {
            if (correct.contains(c)) hit++;
            else miss++;
        }
        if (miss == 0 && hit == correct.size()) return RIGHT;
        if (miss == 0 && hit >= (questionType == 6 ? 1 : 2)) return PART;
        return WRONG;
    }

    static double score(JsonObject submit) {
        double sum = 0;
        for (Map.Entry<String, JsonElement> e : submit.getAsJsonObject("answers").entrySet()) {
            sum += e.getValue().getAsJsonObject().get("userScore").getAsDouble();
        }
        return sum;
    }

    static List<JsonObject> papers(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seed("papers").getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject paper(Store store, int paperId) {
        for (JsonObject p : papers(store)) {
            if (p.get("paperId").getAsInt() == paperId) return p;
        }
        return null;
    }

    /** The seed question with this id, as {paper, group, question}. */
    static JsonObject[] find(Store store, int questionId) {
        for (JsonObject p : papers(store)) {
            for (JsonElement g : p.getAsJsonArray("groups")) {
                for (JsonElement q : g.getAsJsonObject().getAsJsonArray("questions")) {
                    if (q.getAsJsonObject().get("questionId").getAsInt() == questionId) {
                        return new JsonObject[]{p, g.getAsJsonObject(), q.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** A paper row: name, type, limit, paper score and the member's last score (null: not handed in). */
    static JsonObject overview(JsonObject p, Member member) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"paperId", "paperName", "typeId", "courseId", "sort", "updateTime", "paperLimitTime"}) {
            o.add(key, p.get(key));
        }
        double total = 0;
        for (JsonElement g : p.getAsJsonArray("groups")) {
            for (JsonElement q : g.getAsJsonObject().getAsJsonArray("questions")) total += q.getAsJsonObject().get("score").getAsDouble();
        }
        o.addProperty("paperScore", total);
        JsonObject submit = member.paperSubmits.get(p.get("paperId").getAsInt());
        if (submit != null) {
            o.addProperty("memberScore", score(submit));
            o.add("submitTime", submit.get("submitTime"));
        }
        return o;
    }

    static JsonObject head(JsonObject g, JsonObject p) {
        JsonObject group = new JsonObject();
        for (String key : new String[]{"groupId", "name", "scoreRule", "questionType"}) group.add(key, g.get(key));
        group.add("paperId", p.get("paperId"));
        double score = 0;
        for (JsonElement q : g.getAsJsonArray("questions")) score += q.getAsJsonObject().get("score").getAsDouble();
        group.addProperty("score", score);
        return group;
    }

    /** A question as the app reads it, with the member's favourite flag, wrong-book tag and last answer. */
    static JsonObject question(JsonObject seed, JsonObject g, JsonObject p, Member member) {
        JsonObject q = seed.deepCopy();
        int id = q.get("questionId").getAsInt();
        q.add("questionType", g.get("questionType"));
        q.add("groupId", g.get("groupId"));
        q.add("paperId", p.get("paperId"));
        q.add("courseId", p.get("courseId"));
        q.add("questionScore", seed.get("score"));
        q.addProperty("nosureFlag", 0);
        q.addProperty("isFavorite", record(member.favoriteQuestions, id) != null ? 1 : 0);
        Map<String, Object> w = wrong(member, id);
        if (w != null) {
            q.addProperty("errorId", id);
            q.addProperty("tagId", (Integer) w.get("tagId"));
        }
        JsonObject submit = member.paperSubmits.get(p.get("paperId").getAsInt());
        JsonObject a = submit == null ? null : submit.getAsJsonObject("answers").getAsJsonObject(String.valueOf(id));
        if (a != null) {
            q.add("userAnswer", a.get("userAnswer"));
            q.add("userScore", a.get("userScore"));
            q.add("aiScore", a.get("aiScore"));
            if (a.has("aiAnswer")) q.add("aiAnswer", a.get("aiAnswer"));
            q.add("userHandScore", a.get("userHandScore"));
            q.addProperty("rightFlag", a.get("mark").getAsInt() == RIGHT ? 1 : 0);
        } else {
            q.addProperty("aiScore", -3f);
            q.addProperty("userHandScore", -1f);
        }
        return q;
    }

    /** One page of a paper's questions whose ids are in this set (and carry this tag, unless 0). */
    static Map<String, Object> questionsHolding(Store store, Member member, java.util.Collection<Integer> ids, JsonObject b, int tagId) {
        JsonObject p = paper(store, num(b, "paperId", -1));
        List<Object> rows = new ArrayList<>();
        if (p != null) {
            for (JsonElement g : p.getAsJsonArray("groups")) {
                for (JsonElement qe : g.getAsJsonObject().getAsJsonArray("questions")) {
                    int id = qe.getAsJsonObject().get("questionId").getAsInt();
                    if (ids.contains(id) && (tagId == 0 || Integer.valueOf(tagId).equals(wrong(member, id).get("tagId")))) {
                        rows.add(question(qe.getAsJsonObject(), g.getAsJsonObject(), p, member));
                    }
                }
            }
        }
        return page(rows, num(b, "pageNum", 1), num(b, "pageSize", 20));
    }

    /** The member's paper wrong-book record (Member.wrongAnswers, kind "paper") of this question, or null. */
    static Map<String, Object> wrong(Member member, int questionId) {
        return record(member.wrongAnswers, questionId);
    }

    /** The record of kind "paper" of this question among the member's records, or null. */
    static Map<String, Object> record(List<Map<String, Object>> records, int questionId) {
        for (Map<String, Object> r : records) {
            if ("paper".equals(r.get("kind")) && Integer.valueOf(questionId).equals(r.get("questionId"))) return r;
        }
        return null;
    }

    static List<Integer> ids(List<Map<String, Object>> records) {
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if ("paper".equals(r.get("kind"))) ids.add((Integer) r.get("questionId"));
        }
        return ids;
    }

    static Map<String, Object> page(List<Object> rows, int pageNum, int pageSize) {
        int from = Math.min(rows.size(), Math.max(0, (pageNum - 1) * pageSize));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", rows.subList(from, Math.min(rows.size(), from + pageSize)));
        page.put("total", rows.size());
        page.put("startSeq", from);
        return page;
    }

    static int num(JsonObject b, String key, int otherwise) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsInt() : otherwise;
    }
}
