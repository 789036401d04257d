/*
 * The stand-in's memory cards: the chapters of a course with their cards (typeId 4), the chapter
 * cards page by page and their records, the vague book with its count, add and delete, today's
 * review (the cards the member marked vague and has not reviewed since) with its records, and the
 * review of one knowledge point from the score report with its commit. Everything is computed from
 * seed "memoryCards" (stubs/server/seed/cards.json) and the member's marks (Member.cardMarks,
 * vagueBook, reviewedPushIds).
 */
package kbdao.server;

import static kbdao.server.StubServer.Answer.fail;
import static kbdao.server.StubServer.Answer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class CardRoutes {

    /** The typeId of memory cards in the chapter pages. */
    static final int CARDS = 4;
    static final String MASTER = "master", FUZZY = "fuzzy";

    static void register(StubServer s) {
        Store store = s.store;
        // chapters of a course with their cards: total and done (marked) by this member; other typeIds go on to QuestionRoutes
        s.on("POST", "kbdao-course/api/v1/exam/planed/chapter/pages", true, req -> {
            JsonObject b = req.json();
            if (!b.has("typeId") || b.get("typeId").getAsInt() != CARDS) {
                return null;
            }
            int courseId = b.get("courseId").getAsInt();
            Map<Integer, Map<String, Object>> chapters = new LinkedHashMap<>();
            for (JsonObject c : cards(store, c -> num(c, "courseId") == courseId)) {
                Map<String, Object> o = chapters.computeIfAbsent(num(c, "chapterId"), id -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("chapterId", id);
                    m.put("chapterName", c.get("chapterName").getAsString());
                    m.put("courseId", courseId);
                    m.put("totalCount", 0);
                    m.put("doneCount", 0);
                    return m;
                });
                o.put("totalCount", (int) o.get("totalCount") + 1);
                if (req.member.cardMarks.containsKey(c.get("reviewId").getAsString())) {
                    o.put("doneCount", (int) o.get("doneCount") + 1);
                }
            }
            chapters.values().forEach(o -> o.put("memoryCardShowCount", o.get("doneCount")));
            return ok(page(new ArrayList<>(chapters.values()), 1, Integer.MAX_VALUE));
        });
        // the cards of a chapter: those already marked first, so page doneCount + 1 is the first one not yet marked
        s.on("POST", "kbdao-course/api/v1/exam/planed/chapter/memorycard/pages", true, req -> {
            JsonObject b = req.json();
            List<JsonObject> list = cards(store, c -> num(c, "courseId") == b.get("courseId").getAsInt() && num(c, "chapterId") == b.get("chapterId").getAsInt());
            List<JsonObject> ordered = new ArrayList<>();
            list.stream().filter(c -> req.member.cardMarks.containsKey(id(c))).forEach(ordered::add);
            list.stream().filter(c -> !req.member.cardMarks.containsKey(id(c))).forEach(ordered::add);
            return ok(page(cardsOut(store, ordered, null), b.get("pageNum").getAsInt(), b.get("pageSize").getAsInt()));
        });
        // a chapter's record: the marks of the cards reviewed (the vague ones then go to the vague book by fuzzy/review/add)
        s.on("POST", "kbdao-course/api/v1/exam/planed/chapter/memorycard/dorecord", true, req -> {
            JsonObject b = req.json();
            mark(req.member, str(b, "masterReviewedStr"), MASTER);
            mark(req.member, str(b, "fuzzyReviewedStr"), FUZZY);
            return ok("");
        });
        s.on("POST", "kbdao-course/api/v1/fuzzy/review/add", true, req -> {
            for (String id : ids(str(req.json(), "reviewIds"))) {
                if (card(store, id) == null) {
                    return fail("A0400", "闪记卡不存在: " + id);
                }
                req.member.vagueBook.add(id);
            }
            return ok("");
        });
        // the course's overview: cards in total, done, mastered, and in the vague book
        s.on("GET", "kbdao-course/api/v1/exam/planed/home/memorycard/count/{courseId}", true, req -> {
            int courseId = Integer.parseInt(req.groups.get(0));
            List<JsonObject> list = cards(store, c -> num(c, "courseId") == courseId);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("typeId", CARDS);
            o.put("courseId", courseId);
            JsonObject[] found = CourseRoutes.find(store, courseId);
            o.put("courseName", found == null ? "" : found[1].get("courseName").getAsString());
            o.put("totalCount", list.size());
            o.put("doneCount", list.stream().filter(c -> req.member.cardMarks.containsKey(id(c))).count());
            o.put("masterCount", list.stream().filter(c -> MASTER.equals(req.member.cardMarks.get(id(c)))).count());
            o.put("fuzzyCount", list.stream().filter(c -> req.member.vagueBook.contains(id(c))).count());
            return ok(o);
        });
        // the vague book of a course, in the order the cards were added
        s.on("GET", "kbdao-course/api/v1/fuzzy/review/exam/pages", true, req -> {
            int courseId = Integer.parseInt(req.q("courseId"));
            List<JsonObject> list = new ArrayList<>();
            for (String id : req.member.vagueBook) {
                JsonObject c = card(store, id);
                if (c != null && num(c, "courseId") == courseId) list.add(c);
            }
            return ok(page(cardsOut(store, list, null), Integer.parseInt(req.q("pageNum")), Integer.parseInt(req.q("pageSize"))));
        });
        s.on("DELETE", "kbdao-course/api/v1/fuzzy/review/exam/delete/{reviewId}", true, req -> {
            if (!req.member.vagueBook.remove(req.groups.get(0))) {
                return fail("A0400", "模糊本中没有这张闪记卡");
            }
            req.member.cardMarks.put(req.groups.get(0), MASTER);
            return ok("");
        });
        // today's review: the cards marked vague and not reviewed since, of one course (courseId absent: of all courses)
        s.on("POST", "kbdao-course/api/v1/home/course/push/review/v2/pages", true, req -> {
            JsonObject b = req.json();
            Integer courseId = b.has("courseId") && b.get("courseId").getAsInt() != 0 ? b.get("courseId").getAsInt() : null;
            List<JsonObject> list = cards(store, c -> (courseId == null || num(c, "courseId") == courseId)
                    && FUZZY.equals(req.member.cardMarks.get(id(c))) && !req.member.reviewedPushIds.contains(pushId(req.member, c)));
            int pageNum = b.has("pageNum") ? b.get("pageNum").getAsInt() : 1;
            int pageSize = b.has("pageSize") ? b.get("pageSize").getAsInt() : 10;
            return ok(page(cardsOut(store, list, req.member), pageNum, pageSize));
        });
        // today's review record of one course: the pushes are done, the marks replace the earlier ones; answers the cards left
        s.on("POST", "kbdao-course/api/v1/home/course/push/memorycard/dorecord", true, req -> {
            JsonObject b = req.json();
            req.member.reviewedPushIds.addAll(ids(str(b, "pushIds")));
            mark(req.member, str(b, "masterReviewedStr"), MASTER);
            mark(req.member, str(b, "fuzzyReviewedStr"), FUZZY);
            return ok(cards(store, c -> FUZZY.equals(req.member.cardMarks.get(id(c)))
                    && !req.member.reviewedPushIds.contains(pushId(req.member, c))).size());
        });
        // the card of one knowledge point, for the review from the score report
        s.on("GET", "kbdao-course/api/v2/report/course/knowledge/review/{courseId}/{knowledgeId}", true, req -> {
            int courseId = Integer.parseInt(req.groups.get(0));
            int knowledgeId = Integer.parseInt(req.groups.get(1));
            List<JsonObject> list = cards(store, c -> num(c, "courseId") == courseId && num(c, "knowledgeId") == knowledgeId);
            if (list.isEmpty()) {
                return fail("A0400", "该知识点没有闪记卡");
            }
            return ok(cardsOut(store, list, null).get(0));
        });
        // the report's review commit: marks as in a chapter record; a vague card also goes to the vague book
        s.on("POST", "kbdao-course/api/v2/report/course/knowledge/memory/commit", true, req -> {
            JsonObject b = req.json();
            mark(req.member, str(b, "masterReviewedId"), MASTER);
            mark(req.member, str(b, "fuzzyReviewedId"), FUZZY);
            req.member.vagueBook.addAll(ids(str(b, "fuzzyReviewedId")));
            return ok("");
        });
    }

    private static void mark(Member m, String reviewIds, String mark) {
        for (String id : ids(reviewIds)) {
            m.cardMarks.put(id, mark);
        }
    }

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        if (joined != null) {
            for (String id : joined.split(",")) {
                if (!id.trim().isEmpty()) ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The push of a card to this member's review: one per card and mark. */
    private static String pushId(Member m, JsonObject c) {
        return "push-" + id(c) + "-" + m.cardMarks.getOrDefault(id(c), "");
    }

    private static List<JsonObject> cards(Store store, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed("memoryCards").getAsJsonArray()) {
            if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject card(Store store, String reviewId) {
        List<JsonObject> list = cards(store, c -> id(c).equals(reviewId));
        return list.isEmpty() ? null : list.get(0);
    }

    /** Cards as the app's FastMemoryCard reads them (ids as text); with a member, each carries its review push. */
    private static List<Object> cardsOut(Store store, List<JsonObject> list, Member pushTo) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list) {
            Map<String, Object> o = new LinkedHashMap<>();
            for (String key : new String[]{"reviewId", "courseId", "chapterId", "chapterName", "knowledgeId", "knowledgeName", "title", "reviewContent", "reviewAnswer"}) {
                o.put(key, c.get(key).getAsString());
            }
            JsonObject[] found = CourseRoutes.find(store, num(c, "courseId"));
            o.put("courseName", found == null ? "" : found[1].get("courseName").getAsString());
            if (pushTo != null) o.put("pushId", pushId(pushTo, c));
            out.add(o);
        }
        return out;
    }

    private static Map<String, Object> page(List<Object> all, int pageNum, int pageSize) {
        int from = (int) Math.min(all.size(), (long) (pageNum - 1) * pageSize);
        int to = (int) Math.min(all.size(), (long) from + pageSize);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("total", all.size());
        p.put("list", all.subList(from, to));
        return p;
    }

    private static String id(JsonObject c) {
        return c.get("reviewId").getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
