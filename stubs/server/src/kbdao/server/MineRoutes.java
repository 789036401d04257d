/*
 * The stand-in server's "Mine" area: member config (push time), WeChat openid, the phone check's
 * SMS code, account deletion, favourites, notes, feedback with uploaded images, the
 * wrong-question book, chapter handouts, the app's release and its H5 pages. Every list is
 * computed from what the member collected, noted, answered wrong and set (Member fields),
 * filtered and paged as the request asks.
 */
package kbdao.server;

import static kbdao.server.StubServer.Answer.fail;
import static kbdao.server.StubServer.Answer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

class MineRoutes {

    /** Uploaded images by number, served back under files/image/{n}. */
    private static final List<byte[]> IMAGES = java.util.Collections.synchronizedList(new ArrayList<>());

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "kbdao-ums/api/v1/members/config/get/{memberId}", true, req -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("pushTime", req.member.pushTime);
            c.put("loopCourse", req.member.chosenCourseId == null ? null : String.valueOf(req.member.chosenCourseId));
            c.put("pushFlag", req.member.wechatOpenId != null);
            return ok(c);
        });
        s.on("POST", "kbdao-ums/api/v1/members/config/set", true, req -> {
            String time = req.q("pushTime");
            if (time == null || !time.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                return fail("A0400", "推送时间格式错误");
            }
            req.member.pushTime = time;
            return ok("");
        });
        s.on("GET", "kbdao-ums/app-api/v1/members/{memberId}/openid", true, req -> {
            if (!req.groups.get(0).equals(String.valueOf(req.member.memberId))) {
                return fail("A0300", "无权查看");
            }
            return ok(req.member.wechatOpenId == null ? "" : req.member.wechatOpenId);
        });
        // the one-step SMS code the phone verification screen asks for (printed and kept in
        // Store.smsCodes, where the check and bind routes use it up)
        s.on("POST", "kbdao-auth/sms-code", false, req -> {
            String mobile = req.q("phoneNumber");
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                return fail("A0151", "手机号格式错误");
            }
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            synchronized (store) {
                store.smsCodes.put(mobile, code);
            }
            System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
            return ok("");
        });
        // account deletion: the member and its tokens are gone, a later sign-in makes a new member
        s.on("DELETE", "kbdao-auth/oauth/logout", true, req -> {
            synchronized (store) {
                store.membersByPhone.values().remove(req.member);
                store.membersByToken.values().removeIf(m -> m == req.member);
            }
            return ok("");
        });

        // favourites
        s.on("POST", "kbdao-ums/api/v1/members/collect/knowledge/list", true, req -> {
            JsonObject b = req.json();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> k : req.member.collectedKnowledge) {
                if (sameCourse(b, k)) list.add(k);
            }
            return ok(page(list, b));
        });
        s.on("POST", "kbdao-exam/api/exam-user-question-favorite/v3/exam/page", true, req ->
                ok(page(group(req.member.favoriteQuestions, "chapter", req.json(), r -> true), req.json())));
        s.on("POST", "kbdao-paper/api/paper-user-question-favorite/v3/paper/page", true, req ->
                ok(page(group(req.member.favoriteQuestions, "paper", req.json(), r -> true), req.json())));

        // notes: typeId 1 the member's own, 2 the ones the member liked (anyone's)
        s.on("POST", "kbdao-ums/api/v1/members/note/pages", true, req -> ok(page(notes(store, req, "chapter"), req.json())));
        s.on("POST", "kbdao-ums/api/v1/members/paper/note/pages", true, req -> ok(page(notes(store, req, "paper"), req.json())));

        // feedback
        s.on("POST", "kbdao-system/file/upload/image", true, req -> {
            byte[] image = multipartFile(req);
            if (image == null || image.length == 0) {
                return fail("A0400", "没有图片");
            }
            IMAGES.add(image);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("url", req.self + "/files/image/" + (IMAGES.size() - 1) + ".jpg");
            return ok(r);
        });
        s.on("GET", "files/image/{n}.jpg", false, req ->
                StubServer.Answer.bytes(IMAGES.get(Integer.parseInt(req.groups.get(0))), "image/jpeg"));
        s.on("POST", "kbdao-system/api/v1/system/feedback/add", true, req -> {
            String content = req.q("content");
            if (content == null || content.trim().isEmpty()) {
                return fail("A0400", "请填写反馈内容");
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("content", content);
            f.put("imgs", req.q("imgs") == null ? "" : req.q("imgs"));
            req.member.feedbacks.add(f);
            return ok("");
        });

        // the wrong-question book; tagId 0 is every wrong answer, else the answers tagged so
        s.on("POST", "kbdao-course/api/v3/user/planed/question/error/top", true, req -> {
            String examId = req.json().has("examId") ? req.json().get("examId").getAsString() : "";
            List<Map<String, Object>> courses = new ArrayList<>();
            for (JsonElement e : store.seed("exams").getAsJsonArray()) {
                if (!e.getAsJsonObject().get("id").getAsString().equals(examId)) continue;
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("courses")) {
                    int courseId = c.getAsJsonObject().get("courseId").getAsInt();
                    long errors = req.member.wrongAnswers.stream()
                            .filter(w -> courseId == ((Number) w.get("courseId")).intValue()).count();
                    if (errors > 0) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("courseId", courseId);
                        m.put("courseName", c.getAsJsonObject().get("courseName").getAsString());
                        m.put("errorCount", errors);
                        courses.add(m);
                    }
                }
            }
            return ok(courses);
        });
        s.on("POST", "kbdao-course/api/v3/user/planed/chapter/error/pages/v2", true, req -> {
            List<Map<String, Object>> chapters = group(req.member.wrongAnswers, "chapter", req.json(), tagged(req.json()));
            for (Map<String, Object> c : chapters) {
                c.put("errorCount", c.get("count"));
            }
            return ok(chapters);
        });
        s.on("POST", "kbdao-paper/api/paper-user-answer-error/v1/paper/page/v2", true, req ->
                ok(page(group(req.member.wrongAnswers, "paper", req.json(), tagged(req.json())), req.json())));

        // chapter handouts (seed "lectures"), each with its file on this server
        s.on("POST", "kbdao-course/api/v1/user/planed/lecture/chapter/pages", true, req -> {
            JsonObject b = req.json();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : store.seed("lectures").getAsJsonArray()) {
                JsonObject l = e.getAsJsonObject();
                if (b.has("courseId") && b.get("courseId").getAsInt() != l.get("courseId").getAsInt()) continue;
                if (b.has("chapterId") && b.get("chapterId").getAsInt() != l.get("chapterId").getAsInt()) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                l.entrySet().forEach(en -> m.put(en.getKey(), en.getValue().getAsString()));
                m.put("lectureUrl", req.self + "/files/lecture/" + l.get("id").getAsString() + ".pdf");
                list.add(m);
            }
            return ok(page(list, b));
        });
        s.on("GET", "files/lecture/{id}.pdf", false, req -> StubServer.Answer.bytes(
                ("%PDF-1.4\n% handout " + req.groups.get(0) + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII), "application/pdf"));
        s.on("GET", "files/app/kbdao.apk", false, req -> StubServer.Answer.bytes(
                ("stand-in apk " + store.seed("appRelease").getAsJsonObject().get("versionName").getAsString())
                        .getBytes(StandardCharsets.US_ASCII), "application/vnd.android.package-archive"));

        // H5 pages: each page's text is its images on this server, comma-separated
        s.on("POST", "kbdao-shopping/system/h5/noPage", false, req -> {
            List<Map<String, Object>> pages = new ArrayList<>();
            for (JsonElement e : store.seed("h5Pages").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                StringBuilder images = new StringBuilder();
                for (int i = 0; i < p.get("images").getAsInt(); i++) {
                    images.append(i == 0 ? "" : ",").append(req.self).append("/h5/").append(p.get("id").getAsString())
                            .append("/").append(i).append(".png");
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.get("id").getAsString());
                m.put("title", p.get("title").getAsString());
                m.put("text", images.toString());
                pages.add(m);
            }
            return ok(pages);
        });
        s.on("GET", "h5/{id}/{n}.png", false, req -> StubServer.Answer.bytes(
                Png.solid(360, 480, Integer.parseInt(req.groups.get(1))), "image/png"));
    }

    /** The app's one latest release (seed "appRelease") as the app info and each platform of the version list add it, its APK on this server. */
    static void release(Store store, JsonObject info, String self) {
        JsonElement release = store.seed("appRelease");
        if (release != null) {
            release.getAsJsonObject().entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
            info.addProperty("downloadUrl", self + "/files/app/kbdao.apk");
        }
    }

    private static boolean sameCourse(JsonObject b, Map<String, Object> r) {
        return !b.has("courseId") || b.get("courseId").isJsonNull()
                || b.get("courseId").getAsInt() == ((Number) r.get("courseId")).intValue();
    }

    private static Predicate<Map<String, Object>> tagged(JsonObject b) {
        int tag = b.has("tagId") && !b.get("tagId").isJsonNull() ? b.get("tagId").getAsInt() : 0;
        return r -> tag == 0 || Objects.equals(r.get("tagId"), tag);
    }

    /**
     * The member's question records of one kind ("chapter" or "paper") in the request's course,
     * one row a chapter or paper with the number of distinct questions in it.
     */
    private static List<Map<String, Object>> group(List<Map<String, Object>> records, String kind, JsonObject b,
                                                   Predicate<Map<String, Object>> keep) {
        String key = kind + "Id";
        Map<Object, Map<String, Object>> rows = new LinkedHashMap<>();
        Map<Object, java.util.Set<Object>> questions = new LinkedHashMap<>();
        for (Map<String, Object> r : records) {
            if (!kind.equals(r.get("kind")) || !sameCourse(b, r) || !keep.test(r)) continue;
            Map<String, Object> row = rows.computeIfAbsent(r.get(key), id -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put(key, id);
                m.put(kind + "Name", r.get(kind + "Name"));
                m.put("courseId", r.get("courseId"));
                return m;
            });
            questions.computeIfAbsent(r.get(key), id -> new java.util.LinkedHashSet<>()).add(r.get("questionId"));
            if ("chapter".equals(kind) && r.get("knowledgeId") != null) {
                @SuppressWarnings("unchecked")
                List<String> ids = (List<String>) row.computeIfAbsent("knowledgeIds", k -> new ArrayList<String>());
                if (!ids.contains(String.valueOf(r.get("knowledgeId")))) ids.add(String.valueOf(r.get("knowledgeId")));
            }
        }
        for (Map.Entry<Object, Map<String, Object>> e : rows.entrySet()) {
            e.getValue().put("count", questions.get(e.getKey()).size());
        }
        return new ArrayList<>(rows.values());
    }

    /** Notes of one kind in the request's course: typeId 2 the ones the member liked, else its own. */
    private static List<Map<String, Object>> notes(Store store, StubServer.Req req, String kind) {
        JsonObject b = req.json();
        boolean liked = b.has("typeId") && !b.get("typeId").isJsonNull() && b.get("typeId").getAsInt() == 2;
        List<Member> authors = new ArrayList<>();
        synchronized (store) {
            authors.addAll(liked ? store.membersByPhone.values() : List.of(req.member));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Member author : authors) {
            for (Map<String, Object> n : author.notes) {
                if (!kind.equals(n.get("kind")) || !sameCourse(b, n)) continue;
                if (liked && !((List<?>) n.getOrDefault("praisedBy", List.of())).contains(req.member.memberId)) continue;
                Map<String, Object> m = new LinkedHashMap<>(n);
                m.put("memberId", String.valueOf(author.memberId));
                m.put("memberNickName", author.nickName);
                m.put("praiseTotal", ((List<?>) n.getOrDefault("praisedBy", List.of())).size());
                list.add(m);
            }
        }
        return list;
    }

    /** One page of a list: {list, total, startSeq}, pageNum from 1. */
    private static Map<String, Object> page(List<Map<String, Object>> all, JsonObject b) {
        int num = b.has("pageNum") && !b.get("pageNum").isJsonNull() ? Math.max(1, b.get("pageNum").getAsInt()) : 1;
        int size = b.has("pageSize") && !b.get("pageSize").isJsonNull() ? b.get("pageSize").getAsInt() : 20;
        int from = Math.min(all.size(), (num - 1) * size);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("list", all.subList(from, Math.min(all.size(), from + size)));
        p.put("total", all.size());
        p.put("startSeq", from);
        return p;
    }

    /** The bytes of the first file part of a multipart/form-data body. */
    private static byte[] multipartFile(StubServer.Req req) {
        byte[] body = req.raw;
        String type = req.headers.getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int head = text.indexOf("filename=");
        int start = head < 0 ? -1 : text.indexOf("\r\n\r\n", head);
        if (start < 0) return null;
        int end = text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start + 4);
        return text.substring(start + 4, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
