/*
 * The stand-in's knowledge points (seed "knowledgePoints", stubs/server/seed/knowledge.json): the
 * knowledge detail tabs (why learn, what learn, how to memorise, how it is examined), the
 * understood buttons, video ratings, play progress, the video score and favourites, and a course's
 * planned list for the episode picker. What a member does with a point is kept in
 * Member.knowledge (knowledgeId -> state), favourites in Member.collectedKnowledge, the plan in Member.plans (HomeRoutes).
 */
package kbdao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static kbdao.server.StubServer.Answer.fail;
import static kbdao.server.StubServer.Answer.ok;

class KnowledgeRoutes {

    private static final String K = "kbdao-course/api/v1/knowledge/";

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", K + "whyLearn/{knowledgeId}/{seqNo}", true, req -> point(store, req.groups.get(0), p -> whyLearn(p)));
        s.on("GET", K + "whatLearn/{knowledgeId}", true, req -> point(store, req.groups.get(0), p -> whatLearn(p, req)));
        s.on("GET", K + "howMemory/{knowledgeId}", true, req -> point(store, req.groups.get(0), p -> howMemory(p)));
        s.on("GET", K + "howExam/{knowledgeId}", true, req -> point(store, req.groups.get(0), p -> howExam(store, p, req.member)));
        // the point's video and the member's progress, for the analysis of a question on the point
        s.on("GET", K + "{knowledgeId}/user/video/progress", true, req -> point(store, req.groups.get(0), p -> whatLearn(p, req)));
        s.on("GET", K + "video/comment/info/{knowledgeId}", true, req -> point(store, req.groups.get(0), p -> commentInfo(store, p, req.member)));
        s.on("POST", K + "evaluate/text", true, req -> {
            JsonObject b = req.json();
            Map<String, Object> st = state(req.member, b.get("knowledgeId").getAsInt());
            // the first answer counts, as the app sends it once
            if (!st.containsKey("understandFlag")) {
                st.put("understandFlag", b.get("understandFlag").getAsInt());
            }
            return ok(true);
        });
        s.on("POST", K + "evaluate/video", true, req -> {
            JsonObject b = req.json();
            float score = b.get("videoScore").getAsFloat();
            if (score < 1 || score > 5) {
                return fail("A0400", "评分须为1到5星");
            }
            Map<String, Object> st = state(req.member, b.get("knowledgeId").getAsInt());
            st.put("videoRating", score);
            st.put("videoComment", b.has("comment") && !b.get("comment").isJsonNull() ? b.get("comment").getAsString() : "");
            return ok(true);
        });
        s.on("POST", K + "video/play", true, req -> {
            JsonObject b = req.json();
            Map<String, Object> st = state(req.member, b.get("knowledgeId").getAsInt());
            st.put("userCurrentPosSeconds", b.get("userCurrentPosSeconds").getAsInt());
            if (b.has("userPlayVideoPeriod")) st.put("userPlayVideoPeriod", b.get("userPlayVideoPeriod").getAsString());
            if (b.has("userPlaySpeed")) st.put("userPlaySpeed", b.get("userPlaySpeed").getAsFloat());
            if (b.has("userPlayEndFlag")) st.put("userPlayEndFlag", b.get("userPlayEndFlag").getAsInt());
            int spent = b.has("userSpendSeconds") ? b.get("userSpendSeconds").getAsInt() : 0;
            st.merge("userSpendSeconds", spent, (a, c) -> (Integer) a + (Integer) c);
            st.merge("progressUploads", 1, (a, c) -> (Integer) a + (Integer) c);
            return ok("");
        });
        s.on("POST", K + "user/video/score/add", true, req -> {
            JsonObject b = req.json();
            JsonObject p = find(store, b.get("knowledgeId").getAsInt());
            if (p == null) {
                return fail("A0404", "知识点不存在");
            }
            // given once: the score the app sends (the video's full score, or the question's for an analysis video)
            float score = b.has("fullScore") ? b.get("fullScore").getAsFloat() : p.get("videoFullScore").getAsFloat();
            state(req.member, p.get("knowledgeId").getAsInt()).putIfAbsent("userVideoScore", score);
            return ok("");
        });
        s.on("POST", "kbdao-ums/api/v1/members/collect/knowledge/collectOrNoCollect", true, req -> {
            JsonObject p = find(store, req.json().get("knowledgeId").getAsInt());
            if (p == null) {
                return fail("A0404", "知识点不存在");
            }
            // a toggle on the member's favourites (MineRoutes lists them)
            boolean collect = !req.member.collectedKnowledge.removeIf(k -> id(k) == p.get("knowledgeId").getAsInt());
            if (collect) {
                Map<String, Object> k = new LinkedHashMap<>();
                k.put("courseId", p.get("courseId").getAsInt());
                k.put("chapterId", p.get("chapterId").getAsInt());
                k.put("knowledgeId", p.get("knowledgeId").getAsInt());
                k.put("knowledgeName", p.get("knowledgeName").getAsString());
                k.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                req.member.collectedKnowledge.add(k);
            }
            StubServer.Answer a = ok("");
            a.msg = collect ? "收藏成功" : "取消收藏成功";
            return a;
        });
        s.on("GET", K + "planed/list/{courseId}", true, req -> ok(plannedList(store, Integer.parseInt(req.groups.get(0)), req.member)));
    }

    interface Shape {
        Object of(JsonObject point);
    }

    private static int id(Map<String, Object> collected) {
        return ((Number) collected.get("knowledgeId")).intValue();
    }

    private static StubServer.Answer point(Store store, String id, Shape shape) {
        JsonObject p = find(store, Integer.parseInt(id));
        return p == null ? fail("A0404", "知识点不存在") : ok(shape.of(p));
    }

    static JsonObject find(Store store, int knowledgeId) {
        for (JsonElement e : store.seed("knowledgePoints").getAsJsonArray()) {
            if (e.getAsJsonObject().get("knowledgeId").getAsInt() == knowledgeId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member's state of one knowledge point, made on first use. */
    static Map<String, Object> state(Member member, int knowledgeId) {
        return member.knowledge.computeIfAbsent(knowledgeId, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> base(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("knowledgeId", p.get("knowledgeId").getAsString());
        m.put("courseId", p.get("courseId").getAsString());
        m.put("chapterId", p.get("chapterId").getAsString());
        m.put("chapterName", p.get("chapterName").getAsString());
        m.put("knowledgeName", p.get("knowledgeName").getAsString());
        return m;
    }

    private static Object whyLearn(JsonObject p) {
        Map<String, Object> m = base(p);
        m.put("id", p.get("knowledgeId").getAsInt());
        m.put("typeId", p.get("typeId").getAsInt());
        m.put("knowledgeScore", p.get("knowledgeScore").getAsDouble());
        m.put("questionCount", p.get("questionCount").getAsInt());
        m.put("examCount", p.get("examCount").getAsInt());
        m.put("howExam", p.get("howExam").getAsString());
        m.put("whyLearn", p.get("whyLearn").getAsString());
        return m;
    }

    private static Object whatLearn(JsonObject p, StubServer.Req req) {
        int id = p.get("knowledgeId").getAsInt();
        Map<String, Object> st = state(req.member, id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("knowledgeId", id);
        m.put("courseId", p.get("courseId").getAsInt());
        m.put("chapterId", p.get("chapterId").getAsInt());
        m.put("chapterName", p.get("chapterName").getAsString());
        m.put("knowledgeName", p.get("knowledgeName").getAsString());
        m.put("currentSeqNo", p.get("seqNo").getAsInt());
        m.put("typeId", p.get("typeId").getAsInt());
        m.put("collectFlag", req.member.collectedKnowledge.stream().anyMatch(k -> id(k) == id) ? 1 : 0);
        // -1: not answered yet; 0 not understood, 1 understood
        m.put("understandFlag", st.getOrDefault("understandFlag", -1));
        m.put("userCurrentPosSeconds", st.getOrDefault("userCurrentPosSeconds", 0));
        m.put("userPlayVideoPeriod", st.get("userPlayVideoPeriod"));
        m.put("userVideoScore", st.getOrDefault("userVideoScore", 0f));
        m.put("videoContent", p.get("videoContent").getAsString());
        int duration = p.get("videoDuration").getAsInt();
        m.put("videoDuration", duration);
        m.put("videoFullScore", p.get("videoFullScore").getAsFloat());
        // a point without a video has no address; the others are served as this server's files
        m.put("videoUrl", duration > 0 ? req.self + "/video/" + id + ".mp4" : "");
        m.put("highVideoUrl", duration > 0 ? req.self + "/video/" + id + "_hd.mp4" : "");
        return m;
    }

    private static Object howMemory(JsonObject p) {
        Map<String, Object> m = base(p);
        m.put("title", p.get("memoryTitle").getAsString());
        m.put("memoryContent", p.get("memoryContent").getAsString());
        m.put("memoryAnswer", p.get("memoryAnswer").getAsString());
        return m;
    }

    private static Object howExam(Store store, JsonObject p, Member member) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("howExam", p.get("howExam").getAsString());
        m.put("questionCount", p.get("questionCount").getAsInt());
        // the member's answers to the point's questions (recorded by the questions area)
        m.put("doneQuestionCount", QuestionRoutes.answers(store, member, q -> QuestionRoutes.id(q, "knowledgeId") == p.get("knowledgeId").getAsInt()).size());
        return m;
    }

    /** The video's average rating over every member who rated it, their count, and whether this member did. */
    private static Object commentInfo(Store store, JsonObject p, Member me) {
        int id = p.get("knowledgeId").getAsInt();
        float sum = 0;
        int count = 0;
        for (Member m : store.membersByPhone.values()) {
            Map<String, Object> st = m.knowledge.get(id);
            if (st != null && st.containsKey("videoRating")) {
                sum += (Float) st.get("videoRating");
                count++;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("videoChance", count == 0 ? "" : String.format(Locale.ROOT, "%.1f", sum / count));
        info.put("videoScoreEvaluateFlag", state(me, id).containsKey("videoRating"));
        info.put("membersCount", count);
        return info;
    }

    /** The knowledge points with a video of the member's plan of the course (Member.plans), by chapter name in seed order, each with the member's progress. */
    private static Object plannedList(Store store, int courseId, Member member) {
        Map<String, List<Map<String, Object>>> chapters = new LinkedHashMap<>();
        Map<Integer, Integer> plan = member.plans.getOrDefault(courseId, new LinkedHashMap<>());
        for (JsonElement e : store.seed("knowledgePoints").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("courseId").getAsInt() != courseId || p.get("videoDuration").getAsInt() == 0
                    || !plan.containsKey(p.get("knowledgeId").getAsInt())) {
                continue;
            }
            Map<String, Object> k = base(p);
            k.put("knowledgeId", p.get("knowledgeId").getAsInt());
            k.put("seqNo", p.get("seqNo").getAsInt());
            k.put("currentSeqNo", p.get("seqNo").getAsInt());
            k.put("videoDuration", p.get("videoDuration").getAsInt());
            k.put("fullScore", p.get("knowledgeScore").getAsDouble());
            k.put("learnedVideoDuration", state(member, p.get("knowledgeId").getAsInt()).getOrDefault("userCurrentPosSeconds", 0));
            chapters.computeIfAbsent(p.get("chapterName").getAsString(), c -> new ArrayList<>()).add(k);
        }
        return chapters;
    }
}
