/*
 * A member of the stand-in server, with what it has chosen and done.
 */
package kbdao.server;

public class Member {
    public int memberId;
    public String mobile;
    public String nickName;
    public String openId;
    /** The WeChat account bound to this member (WeChat's openid), null until one is bound. */
    public String wechatOpenId;
    /** The course (seed "exams" courseId) the member chose last, null until one is chosen. */
    public Integer chosenCourseId;
    /** The device the app reported after the last sign-in (members/update/deviceno). */
    public String deviceNo;
    /** VIP levels held: {id, level, expireTime, examId, courseId (0: the whole exam)}; none by default. */
    public java.util.List<java.util.Map<String, Object>> memberLevelList = new java.util.ArrayList<>();

    /** What the member did with each knowledge point (KnowledgeRoutes): knowledgeId -> understood, rating, progress, score, favourite. */
    public java.util.Map<Integer, java.util.Map<String, Object>> knowledge = new java.util.LinkedHashMap<>();

    /** Papers (PaperRoutes): the last submit of each paper (paperId → answers and score); its
     *  favourites and wrong book are favoriteQuestions and wrongAnswers (kind "paper"). */
    public java.util.Map<Integer, com.google.gson.JsonObject> paperSubmits = new java.util.LinkedHashMap<>();

    /** Practice answers (QuestionRoutes), by questionCategory + ":" + questionId: the batch's UserQuestionAnswer fields and the day answered (answeredOn).
     *  Its wrong book, favourites and notes are wrongAnswers, favoriteQuestions and notes (kind "chapter"). */
    public java.util.Map<String, java.util.Map<String, Object>> questionAnswers = new java.util.LinkedHashMap<>();

    /** Lives the member reserved (LiveRoutes), by live id. */
    public java.util.Set<String> liveReservations = new java.util.LinkedHashSet<>();
    /** Materials the member downloaded (ids, in order), and the share screenshot submitted for each shared material. */
    public java.util.Set<String> materialDownloads = new java.util.LinkedHashSet<>();
    public java.util.Map<String, String> materialShares = new java.util.LinkedHashMap<>();

    /** Memory cards (CardRoutes): the last mark of each card by reviewId ("master" or "fuzzy"), the
     *  vague book's reviewIds, and the pushIds of today's review already recorded. */
    public java.util.Map<String, String> cardMarks = new java.util.LinkedHashMap<>();
    public java.util.Set<String> vagueBook = new java.util.LinkedHashSet<>();
    public java.util.Set<String> reviewedPushIds = new java.util.LinkedHashSet<>();
    /** Mine area: the daily push time ("HH:mm"), null until set (members/config/set). */
    public String pushTime;
    /** Knowledge points (videos) collected: {courseId, chapterId, knowledgeId, knowledgeName, createTime}. */
    public java.util.List<java.util.Map<String, Object>> collectedKnowledge = new java.util.ArrayList<>();
    /** Questions collected: {kind "chapter"|"paper", courseId, questionId, chapterId+chapterName | paperId+paperName}. */
    public java.util.List<java.util.Map<String, Object>> favoriteQuestions = new java.util.ArrayList<>();
    /** Questions answered wrong, same shape as favoriteQuestions plus knowledgeId and tagId (1 vague, 3 doubt, 4 don't know). */
    public java.util.List<java.util.Map<String, Object>> wrongAnswers = new java.util.ArrayList<>();
    /** Notes written: {kind "chapter"|"paper", noteId, courseId, content, questionTitle, createTime, praisedBy [memberId]}. */
    public java.util.List<java.util.Map<String, Object>> notes = new java.util.ArrayList<>();
    /** Feedback sent: {content, imgs (comma-separated image URLs)}. */
    public java.util.List<java.util.Map<String, Object>> feedbacks = new java.util.ArrayList<>();

    /** AI chats (ChatSocket), newest first: {id, uid, issue, answer, createTime}; the free chat's and the
     *  question chat's. Together they count the questions asked against the AI quota (seed "ai"). */
    public java.util.List<java.util.Map<String, Object>> aiChats = new java.util.ArrayList<>();
    public java.util.List<java.util.Map<String, Object>> examAiChats = new java.util.ArrayList<>();

    /** The study plan of each course (HomeRoutes): courseId -> (knowledgeId, or chapterId * 1000 for a chapter test -> planId), in plan order. */
    public java.util.Map<Integer, java.util.Map<Integer, Integer>> plans = new java.util.LinkedHashMap<>();
    /** Plans changed on the adjust-plan screen (kbdao-shopping/system/change). */
    public int planChanges;
    /** When the member was made (the register time the home pop dialogs read). */
    public long registeredAt = System.currentTimeMillis();

    /** Shop (VipRoutes): orders created {orderNo, productCode, orderStatus "1000" unpaid | "1001" paid, ...}, redeem codes used, trial entries counted. */
    public java.util.List<java.util.Map<String, Object>> orders = new java.util.ArrayList<>();
    public java.util.Set<String> redeemedCodes = new java.util.LinkedHashSet<>();
    public int trialEntries;

    /** The member's info as the app's User model reads it. */
    public java.util.Map<String, Object> info() {
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("memberId", String.valueOf(memberId));
        m.put("mobile", mobile);
        m.put("nickName", nickName);
        m.put("openId", openId);
        m.put("memberLevelList", memberLevelList);
        return m;
    }
}
