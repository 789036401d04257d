/*
 * Holds in public mutable fields every value a SAPI request may carry. A caller creates one, sets
 * only the fields that call needs, and lets Gson write it out under the SerializedName keys. No
 * field has a default, an accessor or a check, so the caller alone decides which fields go
 * together for a given call. UserQuestionAnswer and AnswerInfo are the element types of the two
 * answer lists and are filled the same way.
 */
package com.galbevio.kbdao.data.net.http.sapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JSON body (and, for some calls, the source of query and path values) of SAPI requests. Every
 * field is boxed, so a field left unset is left out of the JSON.
 */
public class RequestBean {

    // Ids
    @SerializedName("memberId")
    public Integer memberId;
    /**
     * uid and openId are written as JSON strings while memberId is a JSON number, so a numeric
     * value put in uid goes out quoted, e.g. "42".
     */
    @SerializedName("uid")
    public String uid;
    @SerializedName("openId")
    public String openId;
    @SerializedName("courseId")
    public Integer courseId;
    @SerializedName("chapterId")
    public Integer chapterId;
    @SerializedName("knowledgeId")
    public Integer knowledgeId;
    @SerializedName("knowledgeName")
    public String knowledgeName;
    @SerializedName("questionId")
    public Integer questionId;
    @SerializedName("examChapterQuestionId")
    public Integer examChapterQuestionId;
    @SerializedName("questionCategory")
    public Integer questionCategory;
    @SerializedName("paperId")
    public Integer paperId;
    @SerializedName("groupId")
    public Integer groupId;
    /**
     * examId, id, subjectId, packageId and resourceId are Strings, unlike courseId or paperId, so
     * values for these keys must be passed as text.
     */
    @SerializedName("examId")
    public String examId;
    @SerializedName("id")
    public String id;
    @SerializedName("subjectId")
    public String subjectId;
    @SerializedName("packageId")
    public String packageId;
    @SerializedName("resourceId")
    public String resourceId;
    @SerializedName("fileUrl")
    public String fileUrl;
    @SerializedName("year")
    public String year;
    /**
     * planKnowledgeIds and planedKnowledgeIds differ only by "ed" and are separate keys. An empty
     * list, unlike null, is still written as [].
     */
    @SerializedName("planKnowledgeIds")
    public List<String> planKnowledgeIds;
    @SerializedName("planedKnowledgeIds")
    public List<String> planedKnowledgeIds;

    // Paging and filters
    @SerializedName("pageNum")
    public Integer pageNum;
    /**
     * Nothing here supplies a default page number or size; a paged call sends only what the caller
     * set.
     */
    @SerializedName("pageSize")
    public Integer pageSize;
    @SerializedName("typeId")
    public Integer typeId;
    @SerializedName("tagId")
    public Integer tagId;
    @SerializedName("opType")
    public Integer opType;

    // Login and SMS code; the sign covers date_time, device_type, imei, mobile, platform_no, sms_type and version
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("token")
    public String token;
    /**
     * dateTime is a Long and goes out as an unquoted JSON number.
     */
    @SerializedName("dateTime")
    public Long dateTime;
    @SerializedName("deviceType")
    public String deviceType;
    @SerializedName("deviceModel")
    public String deviceModel;
    @SerializedName("imei")
    public String imei;
    @SerializedName("platformNo")
    public String platformNo;
    @SerializedName("smsType")
    public String smsType;
    @SerializedName("version")
    public String version;
    /**
     * sign is only stored here, never derived, so it must be set after the values it covers are
     * final; changing one of them afterwards leaves a stale sign. token and deviceModel are not
     * among the values it covers.
     */
    @SerializedName("sign")
    public String sign;

    // Orders
    @SerializedName("payType")
    public String payType;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productType")
    public String productType;
    @SerializedName("userName")
    public String userName;
    @SerializedName("phone")
    public String phone;
    @SerializedName("address")
    public String address;

    // Memory cards: ids joined with ','
    @SerializedName("reviewIds")
    public String reviewIds;
    /**
     * The Str fields carry ids joined with commas, e.g. ids 3, 8 and 15 as "3,8,15", with no
     * trailing comma.
     */
    @SerializedName("fuzzyReviewedStr")
    public String fuzzyReviewedStr;
    @SerializedName("masterReviewedStr")
    public String masterReviewedStr;
    @SerializedName("fuzzyReviewedId")
    public String fuzzyReviewedId;
    @SerializedName("masterReviewedId")
    public String masterReviewedId;
    @SerializedName("pushIds")
    public String pushIds;
    /**
     * Nothing here checks that these counts agree with how many ids the joined strings hold.
     */
    @SerializedName("reviewedCount")
    public Integer reviewedCount;
    @SerializedName("total")
    public Integer total;

    // Answers
    @SerializedName("userQuestionAnswers")
    public List<UserQuestionAnswer> userQuestionAnswers;
    /**
     * The two answer lists have different element types; a request may set either, both or
     * neither.
     */
    @SerializedName("answerInfos")
    public List<AnswerInfo> answerInfos;
    @SerializedName("entryEnumId")
    public Integer entryEnumId;
    @SerializedName("supplyFlag")
    public Integer supplyFlag;
    @SerializedName("doTime")
    public Integer doTime;
    @SerializedName("submitType")
    public Integer submitType;
    @SerializedName("uniqueId")
    public String uniqueId;
    @SerializedName("questionSeqNo")
    public Integer questionSeqNo;
    @SerializedName("sort")
    public Integer sort;
    @SerializedName("userAnswer")
    public String userAnswer;
    @SerializedName("rightFlag")
    public Integer rightFlag;
    @SerializedName("nosureFlag")
    public Integer nosureFlag;
    @SerializedName("guessRightFlag")
    public Integer guessRightFlag;
    /**
     * Scores are Floats, so a half mark goes out as 2.5. userScoreOld exists only at this level
     * and has no counterpart in UserQuestionAnswer.
     */
    @SerializedName("fullScore")
    public Float fullScore;
    @SerializedName("userScore")
    public Float userScore;
    @SerializedName("userFinallyScore")
    public Float userFinallyScore;
    @SerializedName("userHandScore")
    public Float userHandScore;
    @SerializedName("userScoreOld")
    public Float userScoreOld;
    @SerializedName("aiScore")
    public Float aiScore;
    @SerializedName("aiAnswer")
    public String aiAnswer;

    // Video
    @SerializedName("userPlaySpeed")
    public Float userPlaySpeed;
    /**
     * Position, spent time and duration are Integers, so a position of 12.8 must be rounded or cut
     * to a whole number before it is set. userPlayVideoPeriod is text, not a number.
     */
    @SerializedName("userCurrentPosSeconds")
    public Integer userCurrentPosSeconds;
    @SerializedName("userPlayEndFlag")
    public Integer userPlayEndFlag;
    @SerializedName("userPlayVideoPeriod")
    public String userPlayVideoPeriod;
    @SerializedName("userSpendSeconds")
    public Integer userSpendSeconds;
    @SerializedName("videoDuration")
    public Integer videoDuration;
    @SerializedName("videoScore")
    public Float videoScore;
    @SerializedName("comment")
    public String comment;
    @SerializedName("understandFlag")
    public Integer understandFlag;

    // Notes and chat
    @SerializedName("questionTitle")
    public String questionTitle;
    @SerializedName("memberNickName")
    public String memberNickName;
    @SerializedName("content")
    public String content;
    /**
     * These two keys are separate from openId above, and each is written only when its own field
     * is set.
     */
    @SerializedName("memberOpenId")
    public String memberOpenId;
    @SerializedName("targetMemberOpenId")
    public String targetMemberOpenId;

    /**
     * One answered question in userQuestionAnswers (chapter practice).
     */
    public static class UserQuestionAnswer {
        /**
         * Each element repeats keys of the outer request; filling an element does not fill the
         * outer fields, and the reverse also holds.
         */
        @SerializedName("chapterId")
        public Integer chapterId;
        @SerializedName("knowledgeId")
        public Integer knowledgeId;
        @SerializedName("questionId")
        public Integer questionId;
        @SerializedName("examChapterQuestionId")
        public Integer examChapterQuestionId;
        @SerializedName("questionCategory")
        public Integer questionCategory;
        @SerializedName("doTime")
        public Integer doTime;
        @SerializedName("supplyFlag")
        public Integer supplyFlag;
        @SerializedName("userAnswer")
        public String userAnswer;
        @SerializedName("rightFlag")
        public Integer rightFlag;
        @SerializedName("nosureFlag")
        public Integer nosureFlag;
        @SerializedName("guessRightFlag")
        public Integer guessRightFlag;
        @SerializedName("fullScore")
        public Float fullScore;
        @SerializedName("userScore")
        public Float userScore;
        @SerializedName("userFinallyScore")
        public Float userFinallyScore;
        @SerializedName("userHandScore")
        public Float userHandScore;
        @SerializedName("aiScore")
        public Float aiScore;
        @SerializedName("aiAnswer")
        public String aiAnswer;
    }

    /**
     * One question's answer in answerInfos (paper submission); answers holds the chosen options or
     * the typed answer.
     */
    public static class AnswerInfo {
        /**
         * This questionId belongs to one answer and is independent of the outer questionId.
         */
        @SerializedName("questionId")
        public Integer questionId;
        @SerializedName("answers")
        public List<String> answers;
        @SerializedName("userHandScore")
        public Float userHandScore;
        @SerializedName("aiScore")
        public Float aiScore;
        @SerializedName("aiAnswer")
        public String aiAnswer;
    }
}
