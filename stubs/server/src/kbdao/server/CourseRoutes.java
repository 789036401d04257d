/*
 * The exams and their courses (seed "exams"), each exam's courses with their chapters and knowledge
 * points (seed "knowledgePoints"), each member's chosen course, and the rights each
 * member holds on a course (seed "courseRights"; paid rights are held only with a VIP level on the
 * course or its exam, none by default).
 */
package kbdao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static kbdao.server.StubServer.Answer.fail;
import static kbdao.server.StubServer.Answer.ok;

class CourseRoutes {

    static void register(StubServer s) {
        Store store = s.store;
        // the exam list with their courses; also read before sign-in (exam choice)
        s.on("GET", "kbdao-course/api/common/v1/exam/info", false, req -> {
            List<Object> exams = new ArrayList<>();
            for (JsonElement e : store.seed("exams").getAsJsonArray()) {
                JsonObject exam = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                for (String key : new String[]{"id", "name", "statusId", "orderNo", "examPlanName"}) {
                    m.put(key, exam.get(key));
                }
                m.put("examDate", examDate(exam));
                List<Object> courses = new ArrayList<>();
                for (JsonElement c : exam.getAsJsonArray("courses")) {
                    courses.add(course(exam, c.getAsJsonObject(), req.member, false));
                }
                m.put("courseList", courses);
                exams.add(m);
            }
            Map<String, Object> goals = new LinkedHashMap<>();
            goals.put("messageInfo", "");
            goals.put("courseExamList", exams);
            return ok(goals);
        });
        // the details of every course (exam date, introduction, plan guide, score rule)
        s.on("GET", "kbdao-course/api/v3/home/course/home/top/list", true, req -> {
            List<Object> courses = new ArrayList<>();
            for (JsonElement e : store.seed("exams").getAsJsonArray()) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("courses")) {
                    courses.add(course(e.getAsJsonObject(), c.getAsJsonObject(), req.member, true));
                }
            }
            return ok(courses);
        });
        // the course the member chose last; a member who never chose one gets the first open course
        s.on("GET", "kbdao-course/api/v3/course/user/latest/select", true, req -> {
            Integer courseId = req.member.chosenCourseId;
            for (JsonElement e : store.seed("exams").getAsJsonArray()) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("courses")) {
                    JsonObject course = c.getAsJsonObject();
                    boolean open = e.getAsJsonObject().get("statusId").getAsInt() == 1 && course.get("statusId").getAsInt() == 1;
                    if (courseId == null ? open : courseId == course.get("courseId").getAsInt()) {
                        return ok(course(e.getAsJsonObject(), course, req.member, true));
                    }
                }
            }
            return fail("B0001", "没有可选的课程");
        });
        s.on("POST", "kbdao-course/api/v1/home/course/exam/first/select", true, req -> {
            JsonObject body = req.json();
            JsonObject[] found = find(store, body.has("courseId") ? body.get("courseId").getAsInt() : -1);
            if (found == null || (body.has("examId") && !found[0].get("id").getAsString().equals(body.get("examId").getAsString()))) {
                return fail("A0400", "课程不存在");
            }
            if (found[0].get("statusId").getAsInt() != 1 || found[1].get("statusId").getAsInt() != 1) {
                return fail("A0400", "课程准备中，敬请期待");
            }
            req.member.chosenCourseId = found[1].get("courseId").getAsInt();
            return ok(true);
        });
        // the exam's courses, each with its chapters and their knowledge points (seed "knowledgePoints")
        s.on("GET", "kbdao-course/api/v1/course/children/list/{examId}", true, req -> {
            List<Object> courses = new ArrayList<>();
            for (JsonElement e : store.seed("exams").getAsJsonArray()) {
                if (!e.getAsJsonObject().get("id").getAsString().equals(req.groups.get(0))) continue;
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("courses")) {
                    Map<String, Object> course = course(e.getAsJsonObject(), c.getAsJsonObject(), req.member, false);
                    Map<Integer, Map<String, Object>> chapters = new LinkedHashMap<>();
                    for (JsonObject p : HomeRoutes.points(store, c.getAsJsonObject().get("courseId").getAsInt())) {
                        Map<String, Object> chapter = chapters.computeIfAbsent(p.get("chapterId").getAsInt(), id -> {
                            Map<String, Object> ch = new LinkedHashMap<>();
                            ch.put("chapterId", id);
                            ch.put("chapterName", p.get("chapterName").getAsString());
                            ch.put("courseId", p.get("courseId").getAsInt());
                            ch.put("knowledgeNameList", new ArrayList<Map<String, Object>>());
                            return ch;
                        });
                        Map<String, Object> k = new LinkedHashMap<>();
                        for (String key : new String[]{"knowledgeId", "knowledgeName", "chapterId", "courseId", "seqNo", "typeId"}) {
                            k.put(key, p.get(key));
                        }
                        @SuppressWarnings("unchecked") List<Map<String, Object>> list = (List<Map<String, Object>>) chapter.get("knowledgeNameList");
                        list.add(k);
                    }
                    course.put("chapterNameList", new ArrayList<>(chapters.values()));
                    courses.add(course);
                }
            }
            return ok(courses);
        });
        // the shop's rights of the member on one course
        s.on("GET", "kbdao-shopping/api/v1/goods/user/rights/info", true, req -> {
            JsonObject[] found = find(store, req.q("courseId") == null ? -1 : Integer.parseInt(req.q("courseId")));
            if (found == null) {
                return fail("A0400", "课程不存在");
            }
            boolean vip = isVip(req.member, found[0].get("id").getAsInt(), found[1].get("courseId").getAsInt());
            List<Object> rights = new ArrayList<>();
            for (JsonElement r : store.seed("courseRights").getAsJsonArray()) {
                int type = r.getAsJsonObject().get("type").getAsInt();
                Map<String, Object> right = new LinkedHashMap<>();
                right.put("rightsCode", r.getAsJsonObject().get("rightsCode").getAsString());
                right.put("type", type);
                // 0: held (free rights, or paid ones with VIP); 1: not held
                right.put("isHave", type == 1 || vip ? 0 : 1);
                rights.add(right);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("dataList", rights);
            return ok(bean);
        });
    }

    /** {exam, course} of the seed course with this id, or null. */
    static JsonObject[] find(Store store, int courseId) {
        for (JsonElement e : store.seed("exams").getAsJsonArray()) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("courses")) {
                if (c.getAsJsonObject().get("courseId").getAsInt() == courseId) {
                    return new JsonObject[]{e.getAsJsonObject(), c.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The member holds a VIP level on the course, or on its whole exam (courseId 0). */
    static boolean isVip(Member member, int examId, int courseId) {
        if (member == null) {
            return false;
        }
        for (Map<String, Object> level : member.memberLevelList) {
            int c = ((Number) level.get("courseId")).intValue();
            if (c == courseId || (c == 0 && ((Number) level.get("examId")).intValue() == examId)) {
                return true;
            }
        }
        return false;
    }

    /** The exam's date, "examInDays" days from today (yyyy-MM-dd). */
    static String examDate(JsonObject exam) {
        return java.time.LocalDate.now().plusDays(exam.get("examInDays").getAsInt()).toString();
    }

    /** A course as the app's Course model reads it, for this member (null: not signed in). */
    private static Map<String, Object> course(JsonObject exam, JsonObject c, Member member, boolean details) {
        Map<String, Object> m = new LinkedHashMap<>();
        int examId = exam.get("id").getAsInt();
        int courseId = c.get("courseId").getAsInt();
        m.put("courseId", courseId);
        m.put("courseName", c.get("courseName").getAsString());
        m.put("examId", examId);
        m.put("statusId", c.get("statusId").getAsInt());
        Map<String, Object> status = new LinkedHashMap<>();
        // 0: the member is VIP on the course
        status.put("isVip", isVip(member, examId, courseId) ? 0 : 1);
        m.put("courseLearnStatus", status);
        if (details) {
            m.put("examDate", examDate(exam));
            m.put("examIndustryName", exam.get("name").getAsString());
            m.put("examIntroduction", c.get("examIntroduction").getAsString());
            m.put("examPlanGuide", c.get("examPlanGuide").getAsString());
            m.put("scoreRule", c.get("scoreRule").getAsString());
            // true once the member has a plan of the course (the home tab plans the whole course otherwise)
            m.put("userPlanedFlag", member != null && member.plans.containsKey(courseId));
        }
        return m;
    }
}
