/*
 * The home tab's study plan and the score report, computed from the course's knowledge points
 * (seed "knowledgePoints", knowledge.json) and the member's state: the points each member planned
 * per course (Member.plans), what the member did with a point (Member.knowledge: video position,
 * video score), plan changes. Also the shop's hint texts (seed "hintConfigs"), the home pop
 * dialog rules (seed "popDialogRules") and the banners (seed "banners"), all in home.json.
 *
 * The score options 100/90/80/70: the course's points (typeId 2) taken by score, largest first,
 * until they hold that share of the course's score; guide points (typeId 1) are in every option.
 * A point's tag follows the smallest option it is in: 70 必会, 80 and 90 重要, 100 了解. Each chapter
 * has a chapter test (typeId 3, id chapterId * 1000), planned while the chapter has planned points.
 * The rows' done counts are the member's practice answers (QuestionRoutes) to the point's questions,
 * and for a chapter test to the chapter's chapter-test questions.
 */
package kbdao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import static kbdao.server.StubServer.Answer.fail;
import static kbdao.server.StubServer.Answer.ok;

class HomeRoutes {

    private static final String C = "kbdao-course/api/";
    private static final int[] OPTIONS = {100, 90, 80, 70};
    private static final AtomicInteger PLAN_IDS = new AtomicInteger(1000);

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", C + "v1/home/course/pie/info/{courseId}", true, req -> ok(pie(store, req.member, id(req))));
        s.on("GET", C + "v1/home/course/learning/{courseId}", true, req -> {
            int courseId = id(req);
            for (Map<String, Object> row : planRows(store, req.member, courseId)) {
                int typeId = (Integer) row.get("typeId");
                if ((typeId == 1 || typeId == 2) && (Integer) row.get("videoDuration") > 0 && !(Boolean) row.get("learning")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("knowledgeId", row.get("knowledgeId"));
                    m.put("knowledgeName", row.get("knowledgeName"));
                    m.put("seqNo", row.get("currentSeqNo"));
                    return ok(m);
                }
            }
            return fail("B0001", "暂无学习中的知识点");
        });
        s.on("GET", C + "v1/plan/course/filters/{courseId}", true, req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("unit", "分");
            m.put("scoreList", filters(store, id(req)));
            return ok(m);
        });
        s.on("GET", C + "v1/plan/course/quick/filter/result", true, req -> {
            int[] levels = new int[3];
            String ids = req.q("selectedKnowledgeIds");
            if (ids != null && !ids.isEmpty()) {
                for (String id : ids.split(",")) {
                    JsonObject p = KnowledgeRoutes.find(store, Integer.parseInt(id.trim()));
                    if (p != null && p.get("typeId").getAsInt() == 2) {
                        levels[tagId(store, p) - 1]++;
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tips", "(" + levels[0] + "个必会)(" + levels[1] + "个重要)(" + levels[2] + "个了解)");
            return ok(m);
        });
        // a course's whole plan, made when the home tab first opens the course (not while the course is in preparation)
        s.on("PUT", C + "v1/plan/course/add/all/{courseId}", true, req -> {
            int courseId = id(req);
            JsonObject[] found = CourseRoutes.find(store, courseId);
            if (found != null && (found[0].get("statusId").getAsInt() != 1 || found[1].get("statusId").getAsInt() != 1)) {
                return fail("A0400", "课程准备中，敬请期待");
            }
            Set<Integer> ids = new LinkedHashSet<>();
            for (JsonObject p : points(store, courseId)) {
                ids.add(p.get("knowledgeId").getAsInt());
            }
            setPlan(store, req.member, courseId, ids);
            return ok("");
        });
        s.on("DELETE", C + "v1/home/course/planed/delete/{planId}", true, req -> {
            int planId = id(req);
            for (Map<Integer, Integer> plan : req.member.plans.values()) {
                if (plan.values().remove(planId)) {
                    return ok(1);
                }
            }
            return ok(0);
        });
        // what a plan of these points would hold, before it is saved (replacing / adding to the plan)
        s.on("POST", C + "v1/plan/course/pre/remind/add/update", true, req -> preview(store, req, true));
        s.on("POST", C + "v1/plan/course/pre/remind/add", true, req -> preview(store, req, false));
        // the raw calls (their own paths: .../course-service/api/..., .../course/api/...)
        s.on("POST", "api/v1/plan/course/add/update", true, req -> save(store, req, true));
        s.on("POST", "api/v1/plan/course/add", true, req -> save(store, req, false));
        s.on("GET", "api/v1/home/course/knowledge/planed/list/{courseId}", true, req -> {
            int courseId = id(req);
            List<Map<String, Object>> rows = planRows(store, req.member, courseId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userPlanedKnowledgeTotal", countPoints(rows));
            m.put("userPlanedKnowledgeScoreTotal", scoreOf(rows));
            m.put("knowledgeList", byChapter(rows));
            return ok(m);
        });
        // the course's points for choosing: type 1 all, 2 not planned, 3 planned
        s.on("GET", "api/v3/plan/course", true, req -> {
            int courseId = Integer.parseInt(req.q("courseId"));
            int type = req.q("type") == null ? 1 : Integer.parseInt(req.q("type"));
            Map<Integer, Integer> plan = plan(req.member, courseId);
            List<Map<String, Object>> all = rows(store, req.member, courseId, null);
            List<Map<String, Object>> shown = new ArrayList<>();
            List<Map<String, Object>> selected = new ArrayList<>();
            List<String> selectedIds = new ArrayList<>();
            for (Map<String, Object> row : all) {
                boolean planned = plan.containsKey(Integer.parseInt((String) row.get("knowledgeId")));
                if (planned) {
                    selected.add(row);
                    if ((Integer) row.get("typeId") != 3) selectedIds.add((String) row.get("knowledgeId"));
                }
                if (type == 1 || (type == 2) != planned) shown.add(row);
            }
            int unselected = countPoints(all) - countPoints(selected);
            int duration = 0;
            for (Map<String, Object> row : selected) {
                if ((Integer) row.get("typeId") != 3) duration += (Integer) row.get("videoDuration");
            }
            List<String> covered = new ArrayList<>();
            for (Map<String, Object> f : filters(store, courseId)) {
                @SuppressWarnings("unchecked") List<String> ids = (List<String>) f.get("knowledgeIds");
                if (selectedIds.containsAll(ids)) covered.add((String) f.get("id"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("unSelectedKnowledgeTotal", unselected);
            m.put("selectedKnowledgeTotal", countPoints(selected));
            m.put("selectedKnowledgeScoreTotal", scoreOf(selected));
            m.put("selectedKnowledgeVideoDurationTotal", duration);
            m.put("selectedKnowledgeIds", selectedIds);
            m.put("coverKnowledgeScoreIds", covered);
            m.put("knowledgeList", byChapter(shown));
            return ok(m);
        });
        // the score report: what the member's planned points still miss
        s.on("GET", C + "v2/report/course/top/{courseId}", true, req -> {
            double missing = 0;
            for (Map<String, Object> k : missing(store, req.member, id(req))) {
                missing += (Double) k.get("toBeSupplyScore");
            }
            // made up today: the scores of the questions answered today to make up missing score (supplyFlag 1)
            double today = 0;
            for (Map<String, Object> a : QuestionRoutes.answers(store, req.member, q -> QuestionRoutes.id(q, "courseId") == id(req))) {
                if (java.time.LocalDate.now().toString().equals(a.get("answeredOn")) && a.get("supplyFlag") instanceof Number
                        && ((Number) a.get("supplyFlag")).intValue() == 1 && a.get("userFinallyScore") instanceof Number) {
                    today += ((Number) a.get("userFinallyScore")).doubleValue();
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userTodaySupplyScore", round(today));
            m.put("userToSupplementedScore", round(missing));
            return ok(m);
        });
        s.on("POST", C + "v2/report/course/knowledge/page", true, req -> {
            JsonObject b = req.json();
            List<Map<String, Object>> all = missing(store, req.member, b.get("courseId").getAsInt());
            int pageNum = b.has("pageNum") ? b.get("pageNum").getAsInt() : 1;
            int pageSize = b.has("pageSize") ? b.get("pageSize").getAsInt() : 20;
            int from = Math.min(all.size(), (pageNum - 1) * pageSize);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", all.subList(from, Math.min(all.size(), from + pageSize)));
            page.put("total", all.size());
            page.put("startSeq", from);
            return ok(page);
        });
        // the shop's texts, pop dialogs and banners
        s.on("POST", "kbdao-shopping/system/page/conf/noPage", true, req -> ok(store.seed("hintConfigs")));
        s.on("POST", "kbdao-shopping/v2/system/pop/dialog/rule/noPage", true, req -> ok(store.seed("popDialogRules")));
        s.on("GET", "kbdao-ums/app-api/v1/members/member/regTime/{memberId}", true, req -> ok(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(req.member.registeredAt))));
        s.on("POST", "kbdao-shopping/system/home/banner/v2/noPage", true, req -> ok(store.seed("banners")));
        s.on("GET", "shopping/banner/{n}.png", false, req -> StubServer.Answer.bytes(
                Png.solid(690, 260, Integer.parseInt(req.groups.get(0))), "image/png"));
        // a plan change made on the adjust-plan screen
        s.on("POST", "kbdao-shopping/system/change/{uid}", true, req -> {
            req.member.planChanges++;
            return ok(true);
        });
    }

    private static int id(StubServer.Req req) {
        return Integer.parseInt(req.groups.get(0));
    }

    /** The course's knowledge points in seed order. */
    static List<JsonObject> points(Store store, int courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed("knowledgePoints").getAsJsonArray()) {
            if (e.getAsJsonObject().get("courseId").getAsInt() == courseId) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> a.get("seqNo").getAsInt() - b.get("seqNo").getAsInt());
        return list;
    }

    /** The score options, 100 first: {id, score, knowledgeIds}. */
    static List<Map<String, Object>> filters(Store store, int courseId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < OPTIONS.length; i++) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", String.valueOf(i + 1));
            f.put("score", String.valueOf(OPTIONS[i]));
            List<String> ids = new ArrayList<>();
            for (JsonObject p : points(store, courseId)) {
                if (option(store, p) <= OPTIONS[i] || p.get("typeId").getAsInt() == 1) {
                    ids.add(p.get("knowledgeId").getAsString());
                }
            }
            f.put("knowledgeIds", ids);
            list.add(f);
        }
        return list;
    }

    /** The smallest score option that holds this point (typeId 2). */
    private static int option(Store store, JsonObject point) {
        List<JsonObject> byScore = new ArrayList<>();
        double total = 0;
        for (JsonObject p : points(store, point.get("courseId").getAsInt())) {
            if (p.get("typeId").getAsInt() == 2) {
                byScore.add(p);
                total += p.get("knowledgeScore").getAsDouble();
            }
        }
        byScore.sort((a, b) -> Double.compare(b.get("knowledgeScore").getAsDouble(), a.get("knowledgeScore").getAsDouble()));
        double before = 0;
        for (JsonObject p : byScore) {
            if (p.get("knowledgeId").getAsInt() == point.get("knowledgeId").getAsInt()) {
                // the options whose share the points before this one don't reach yet hold it
                int smallest = 100;
                for (int o : OPTIONS) {
                    if (before < total * o / 100 - 1e-9) smallest = o;
                }
                return smallest;
            }
            before += p.get("knowledgeScore").getAsDouble();
        }
        return 100;
    }

    /** 1 必会, 2 重要, 3 了解. */
    private static int tagId(Store store, JsonObject p) {
        int o = option(store, p);
        return o == 70 ? 1 : o == 100 ? 3 : 2;
    }

    /** The member's plan of the course (empty, and not recorded, while the course has none). */
    private static Map<Integer, Integer> plan(Member member, int courseId) {
        return member.plans.getOrDefault(courseId, new LinkedHashMap<>());
    }

    /** Replaces the plan by these points (and the tests of their chapters), keeping plan ids. */
    private static void setPlan(Store store, Member member, int courseId, Collection<Integer> knowledgeIds) {
        Map<Integer, Integer> plan = member.plans.computeIfAbsent(courseId, c -> new LinkedHashMap<>());
        Map<Integer, Integer> next = new LinkedHashMap<>();
        Set<Integer> chapters = new LinkedHashSet<>();
        for (JsonObject p : points(store, courseId)) {
            int id = p.get("knowledgeId").getAsInt();
            if (knowledgeIds.contains(id)) {
                next.put(id, plan.containsKey(id) ? plan.get(id) : PLAN_IDS.incrementAndGet());
                if (p.get("typeId").getAsInt() == 2) chapters.add(p.get("chapterId").getAsInt());
            }
        }
        for (int chapterId : chapters) {
            int test = chapterId * 1000;
            next.put(test, plan.containsKey(test) ? plan.get(test) : PLAN_IDS.incrementAndGet());
        }
        plan.clear();
        plan.putAll(next);
    }

    /** The points of a posted list of AddKnowledgeBean. */
    private static Set<Integer> posted(StubServer.Req req) {
        Set<Integer> ids = new LinkedHashSet<>();
        JsonArray list = JsonParser.parseString(req.body.isEmpty() ? "[]" : req.body).getAsJsonArray();
        for (JsonElement e : list) {
            JsonObject b = e.getAsJsonObject();
            if (!b.has("typeId") || b.get("typeId").getAsInt() != 3) ids.add(b.get("knowledgeId").getAsInt());
        }
        return ids;
    }

    private static int courseOf(Store store, Set<Integer> ids, StubServer.Req req) {
        for (int id : ids) {
            JsonObject p = KnowledgeRoutes.find(store, id);
            if (p != null) return p.get("courseId").getAsInt();
        }
        return req.member.chosenCourseId == null ? -1 : req.member.chosenCourseId;
    }

    private static StubServer.Answer save(Store store, StubServer.Req req, boolean replace) {
        Set<Integer> ids = posted(req);
        int courseId = courseOf(store, ids, req);
        if (!replace) ids.addAll(plan(req.member, courseId).keySet());
        setPlan(store, req.member, courseId, ids);
        return ok(countPoints(planRows(store, req.member, courseId)));
    }

    private static StubServer.Answer preview(Store store, StubServer.Req req, boolean replace) {
        Set<Integer> ids = posted(req);
        int courseId = courseOf(store, ids, req);
        Map<Integer, Integer> plan = plan(req.member, courseId);
        int added = 0;
        for (int id : ids) {
            if (!plan.containsKey(id)) added++;
        }
        if (!replace) ids.addAll(plan.keySet());
        List<String> chosen = new ArrayList<>();
        Set<String> chapters = new LinkedHashSet<>();
        int questions = 0, exams = 0, duration = 0;
        double score = 0;
        for (JsonObject p : points(store, courseId)) {
            if (ids.contains(p.get("knowledgeId").getAsInt()) && p.get("typeId").getAsInt() != 3) {
                questions += p.get("questionCount").getAsInt();
                duration += p.get("videoDuration").getAsInt();
                score += p.get("knowledgeScore").getAsDouble();
                if (p.get("typeId").getAsInt() == 2 && chapters.add(p.get("chapterId").getAsString())) {
                    for (JsonObject q : points(store, courseId)) {
                        if (q.get("chapterId").getAsString().equals(p.get("chapterId").getAsString())) {
                            exams += q.get("examCount").getAsInt();
                        }
                    }
                }
                chosen.add(p.get("knowledgeId").getAsString());
            }
        }
        // the option the chosen points make up, else their share of the course's score
        double total = 0;
        for (JsonObject p : points(store, courseId)) total += p.get("knowledgeScore").getAsDouble();
        double planScore = total == 0 ? 0 : Math.round(score * 100 / total);
        for (Map<String, Object> f : filters(store, courseId)) {
            @SuppressWarnings("unchecked") List<String> fi = (List<String>) f.get("knowledgeIds");
            if (new LinkedHashSet<>(fi).equals(new LinkedHashSet<>(chosen))) {
                planScore = Integer.parseInt((String) f.get("score"));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalQuestionCount", questions);
        m.put("totalExamCount", exams);
        m.put("totalPlanedKnowledge", chosen.size());
        m.put("newPlanKnowledgeDuration", duration);
        m.put("totalPlanedKnowledgeScore", planScore);
        m.put("newAddPlanedKnowledgeCount", added);
        return ok(m);
    }

    /** The course's rows as MyPlanBean reads them, in order, tests after their chapter's points; only planned ones when onlyPlanned. */
    private static List<Map<String, Object>> rows(Store store, Member member, int courseId, Map<Integer, Integer> onlyPlanned) {
        Map<Integer, Integer> plan = plan(member, courseId);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<JsonObject> points = points(store, courseId);
        int seq = 0;
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i);
            int id = p.get("knowledgeId").getAsInt();
            if (onlyPlanned == null || onlyPlanned.containsKey(id)) {
                Map<String, Object> st = member.knowledge.getOrDefault(id, new LinkedHashMap<>());
                int duration = p.get("videoDuration").getAsInt();
                int learned = ((Number) st.getOrDefault("userCurrentPosSeconds", 0)).intValue();
                Map<String, Object> r = row(p, plan.get(id));
                int tag = p.get("typeId").getAsInt() == 2 ? tagId(store, p) : 0;
                r.put("knowledgeId", String.valueOf(id));
                r.put("typeId", p.get("typeId").getAsInt());
                r.put("currentSeqNo", onlyPlanned == null ? p.get("seqNo").getAsInt() : ++seq);
                r.put("knowledgeName", p.get("knowledgeName").getAsString());
                r.put("videoDuration", duration);
                r.put("learnedVideoDuration", Math.min(learned, duration));
                r.put("knowledgeScore", p.get("knowledgeScore").getAsDouble());
                r.put("filterScore", p.get("typeId").getAsInt() == 2 ? option(store, p) : 100);
                r.put("tagId", tag);
                r.put("tagName", tag == 1 ? "必会" : tag == 2 ? "重要" : tag == 3 ? "了解" : "");
                r.put("questionCount", p.get("questionCount").getAsInt());
                r.put("examCount", p.get("examCount").getAsInt());
                r.put("doneQuestionCount", QuestionRoutes.answers(store, member, q -> QuestionRoutes.id(q, "knowledgeId") == id).size());
                double userScore = ((Number) st.getOrDefault("userVideoScore", 0)).doubleValue();
                r.put("userFullScoreFlag", userScore >= p.get("knowledgeScore").getAsDouble() ? 1 : 0);
                // learned: the video was watched to its end
                r.put("learning", duration > 0 && (learned >= duration
                        || ((Number) st.getOrDefault("userPlayEndFlag", 0)).intValue() == 1));
                rows.add(r);
            }
            boolean lastOfChapter = i == points.size() - 1 || !points.get(i + 1).get("chapterId").equals(p.get("chapterId"));
            int test = p.get("chapterId").getAsInt() * 1000;
            if (lastOfChapter && (onlyPlanned == null || onlyPlanned.containsKey(test))) {
                int exams = 0;
                for (JsonObject q : points) {
                    if (q.get("chapterId").equals(p.get("chapterId"))) exams += q.get("examCount").getAsInt();
                }
                Map<String, Object> r = row(p, plan.get(test));
                r.put("knowledgeId", String.valueOf(test));
                r.put("typeId", 3);
                r.put("knowledgeName", p.get("chapterName").getAsString() + " 章测试");
                r.put("examCount", exams);
                // the member's answers to the chapter's chapter-test questions
                List<Map<String, Object>> done = QuestionRoutes.answers(store, member, q -> QuestionRoutes.id(q, "questionCategory") == QuestionRoutes.CHAPTER
                        && QuestionRoutes.id(q, "chapterId") == p.get("chapterId").getAsInt());
                r.put("doneExamCount", done.size());
                r.put("doneCorrectExamCount", done.stream().filter(a -> ((Number) a.getOrDefault("rightFlag", 0)).intValue() == 1).count());
                r.put("estimateExamTime", exams * 60);
                r.put("learning", false);
                rows.add(r);
            }
        }
        return rows;
    }

    private static Map<String, Object> row(JsonObject p, Integer planId) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("courseId", p.get("courseId").getAsString());
        r.put("chapterId", p.get("chapterId").getAsString());
        r.put("chapterName", p.get("chapterName").getAsString());
        r.put("planId", planId == null ? null : String.valueOf(planId));
        // what the member did on the row: nothing yet (points and tests fill in theirs)
        r.put("learnedVideoDuration", 0);
        r.put("doneQuestionCount", 0);
        r.put("doneExamCount", 0);
        r.put("doneCorrectExamCount", 0);
        r.put("userFullScoreFlag", 0);
        return r;
    }

    private static List<Map<String, Object>> planRows(Store store, Member member, int courseId) {
        return rows(store, member, courseId, plan(member, courseId));
    }

    private static Map<String, List<Map<String, Object>>> byChapter(List<Map<String, Object>> rows) {
        Map<String, List<Map<String, Object>>> m = new LinkedHashMap<>();
        for (Map<String, Object> r : rows) {
            m.computeIfAbsent((String) r.get("chapterId"), c -> new ArrayList<>()).add(r);
        }
        return m;
    }

    private static int countPoints(List<Map<String, Object>> rows) {
        int n = 0;
        for (Map<String, Object> r : rows) {
            if ((Integer) r.get("typeId") != 3) n++;
        }
        return n;
    }

    private static double scoreOf(List<Map<String, Object>> rows) {
        double s = 0;
        for (Map<String, Object> r : rows) {
            if ((Integer) r.get("typeId") != 3) s += (Double) r.get("knowledgeScore");
        }
        return round(s);
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** The home header's numbers: the plan's points and score, the member's score on them, what is left. */
    private static Map<String, Object> pie(Store store, Member member, int courseId) {
        List<Map<String, Object>> rows = planRows(store, member, courseId);
        double userScore = 0, sub = 0;
        int restSeconds = 0, review = 0;
        for (Map<String, Object> r : rows) {
            if ((Integer) r.get("typeId") == 3) continue;
            int id = Integer.parseInt((String) r.get("knowledgeId"));
            Map<String, Object> st = member.knowledge.get(id);
            double got = st == null ? 0 : ((Number) st.getOrDefault("userVideoScore", 0)).doubleValue();
            userScore += got;
            restSeconds += (Integer) r.get("videoDuration") - (Integer) r.get("learnedVideoDuration");
            if (st != null && ((Number) st.getOrDefault("userCurrentPosSeconds", 0)).intValue() > 0) {
                sub += Math.max(0, (Double) r.get("knowledgeScore") - got);
            }
            if ((Boolean) r.get("learning")) review++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("courseId", String.valueOf(courseId));
        m.put("userTotalScore", String.format(Locale.US, "%.1f", userScore));
        m.put("userTodayScoreCount", String.format(Locale.US, "%.1f分", userScore));
        m.put("scoreTips", "已得分");
        m.put("userRestVideoDuration", String.format(Locale.US, "%.1f小时", restSeconds / 3600.0));
        m.put("userSubScore", String.format(Locale.US, "%.1f", sub));
        // the points learned to the end, due for review
        m.put("userTodayLearnPlanCount", review + "个");
        m.put("userPlanedKnowledgeTotal", countPoints(rows));
        m.put("userPlanedKnowledgeScoreTotal", scoreOf(rows));
        return m;
    }

    /** The planned points the member began and still misses score on, as the report's Knowledge. */
    private static List<Map<String, Object>> missing(Store store, Member member, int courseId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : planRows(store, member, courseId)) {
            if ((Integer) r.get("typeId") == 3) continue;
            int id = Integer.parseInt((String) r.get("knowledgeId"));
            Map<String, Object> st = member.knowledge.get(id);
            if (st == null || ((Number) st.getOrDefault("userCurrentPosSeconds", 0)).intValue() == 0) continue;
            double full = (Double) r.get("knowledgeScore");
            double got = ((Number) st.getOrDefault("userVideoScore", 0)).doubleValue();
            if (got >= full) continue;
            double miss = full - got;
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("seqNo", r.get("currentSeqNo"));
            k.put("knowledgeId", id);
            k.put("chapterId", r.get("chapterId"));
            k.put("courseId", r.get("courseId"));
            k.put("knowledgeName", r.get("knowledgeName"));
            k.put("chapterName", r.get("chapterName"));
            k.put("planId", r.get("planId"));
            k.put("fullScore", full);
            k.put("userScore", round(got));
            k.put("toBeSupplyScore", round(miss));
            // the missing score made up by the point's questions (half), its chapter test and review
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(item("母题练习", (Integer) r.get("questionCount") + "道", miss * 0.5));
            items.add(item("章节测", "1套", miss * 0.3));
            items.add(item("复习回顾", "1张", miss * 0.2));
            k.put("toBeSupplyItemScoreList", items);
            list.add(k);
        }
        return list;
    }

    private static Map<String, Object> item(String name, String count, double score) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemName", name);
        m.put("toBeSupplyCount", count);
        m.put("toBeSupplyScore", round(score));
        return m;
    }
}
