/*
 * Holds one item of a study plan as read from JSON through Gson; it extends BaseModel and exposes
 * each field through a plain getter and setter with no logic of its own. Every field carries
 * @SerializedName with the same text as its Java name, so the JSON keys stay fixed even if a field
 * is renamed. Gson reads and writes the fields directly, not through the accessors. A missing key
 * leaves primitive fields at 0 or false but leaves boxed Integer and Double fields at null, so
 * code reading counts must check for null before unboxing. Nothing here validates, derives or
 * links values.
 */
package com.galbevio.kbdao.home.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

/**
 * Relies on the implicit no-argument constructor, which Gson uses to create instances, so field
 * initializers such as the one on showBtn run before JSON values are applied.
 */
public class MyPlanBean extends BaseModel {

    @SerializedName("courseId")
    private String courseId;
    @SerializedName("chapterId")
    private String chapterId;
    @SerializedName("knowledgeId")
    private String knowledgeId;
    /**
     * filterScore, typeId, tagId, sort, currentSeqNo and the other int fields are primitives. Gson
     * skips a JSON null for a primitive field, so an absent or null key leaves 0, which cannot be
     * told apart from a real 0.
     */
    @SerializedName("filterScore")
    private int filterScore;
    @SerializedName("knowledgeName")
    private String knowledgeName;
    @SerializedName("chapterName")
    private String chapterName;
    /**
     * Boxed Integer, so a missing videoDuration stays null; unboxing it, for example by comparing
     * it with an int, throws NullPointerException.
     */
    @SerializedName("videoDuration")
    private Integer videoDuration;
    /**
     * knowledgeScore is a Double, so a JSON value of 2 or 2.5 reads as 2.0 or 2.5, and the field
     * stays null when the key is absent.
     */
    @SerializedName("knowledgeScore")
    private Double knowledgeScore;
    @SerializedName("typeId")
    private int typeId;
    @SerializedName("tagId")
    private int tagId;
    @SerializedName("tagName")
    private String tagName;
    /**
     * questionCount, examCount, doneExamCount and estimateExamTimeCount are boxed like
     * videoDuration, and each can be null independently of the others.
     */
    @SerializedName("questionCount")
    private Integer questionCount;
    @SerializedName("examCount")
    private Integer examCount;
    @SerializedName("doneExamCount")
    private Integer doneExamCount;
    @SerializedName("estimateExamTimeCount")
    private Integer estimateExamTimeCount;
    @SerializedName("sort")
    private int sort;

    @SerializedName("relationKnowledgeId")
    private String relationKnowledgeId;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string stays a
     * String, true becomes a Boolean, a number becomes a Double (1 is read as 1.0), and an object
     * becomes a map. Callers must check the runtime type before casting.
     */
    @SerializedName("isFree")
    private Object isFree;
    /**
     * resourceId follows the same Object rules as isFree, so an id sent as 7 comes back as the
     * Double 7.0 and prints as 7.0.
     */
    @SerializedName("resourceId")
    private Object resourceId;
    @SerializedName("currentSeqNo")
    private int currentSeqNo;
    /**
     * isCheck and isTitleCheck are plain booleans that default to false. Their accessors are named
     * getIsCheck/setIsCheck and getIsTitleCheck/setTitleCheck, but Gson reads the fields, so these
     * names do not affect the JSON keys.
     */
    @SerializedName("isCheck")
    private boolean isCheck;
    @SerializedName("isTitleCheck")
    private boolean isTitleCheck;

    @SerializedName("planId")
    private String planId;

    /**
     * userFullScoreFlag is kept as an int rather than a boolean, and any int is accepted without a
     * range check.
     */
    @SerializedName("userFullScoreFlag")
    private int userFullScoreFlag;
    @SerializedName("learning")
    private boolean learning;
    @SerializedName("isShowTitle")
    private boolean isShowTitle;
    @SerializedName("doneCorrectExamCount")
    private int doneCorrectExamCount;
    @SerializedName("doneQuestionCount")
    private Integer doneQuestionCount;
    @SerializedName("doneChapterExamCount")
    private Integer doneChapterExamCount;
    @SerializedName("learnedVideoDuration")
    private Integer learnedVideoDuration;
    //预计考试时长
    @SerializedName("estimateExamTime")
    private Integer estimateExamTime;
    /**
     * showBtn starts at 0 and, being a primitive, keeps 0 when the JSON omits it, even though its
     * accessors use Integer.
     */
    @SerializedName("showBtn")
    private int showBtn = 0;
    /**
     * The JSON key is "isShowTitle", while the setter for it is named setShowTitle.
     */
    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public Integer getDoneExamCount() {
        return doneExamCount;
    }

    public void setDoneExamCount(Integer doneExamCount) {
        this.doneExamCount = doneExamCount;
    }

    public boolean getIsTitleCheck() {
        return isTitleCheck;
    }

    public void setTitleCheck(boolean titleCheck) {
        isTitleCheck = titleCheck;
    }



    public Integer getEstimateExamTime() {
        return estimateExamTime;
    }

    public void setEstimateExamTime(Integer estimateExamTime) {
        this.estimateExamTime = estimateExamTime;
    }

    /**
     * Autoboxes the int field, so this never returns null even though the Integer return type
     * allows it.
     */
    public Integer getShowBtn() {
        return showBtn;
    }

    /**
     * Unboxes into the int field, so passing null throws NullPointerException; callers must pass a
     * value.
     */
    public void setShowBtn(Integer showBtn) {
        this.showBtn = showBtn;
    }

    public Integer getLearnedVideoDuration() {
        return learnedVideoDuration;
    }

    public void setLearnedVideoDuration(Integer learnedVideoDuration) {
        this.learnedVideoDuration = learnedVideoDuration;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public int getFilterScore() {
        return filterScore;
    }

    public void setFilterScore(int filterScore) {
        this.filterScore = filterScore;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public Integer getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(Integer videoDuration) {
        this.videoDuration = videoDuration;
    }

    public Double getKnowledgeScore() {
        return knowledgeScore;
    }

    public void setKnowledgeScore(Double knowledgeScore) {
        this.knowledgeScore = knowledgeScore;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public Integer getExamCount() {
        return examCount;
    }

    public void setExamCount(Integer examCount) {
        this.examCount = examCount;
    }

    public Integer getEstimateExamTimeCount() {
        return estimateExamTimeCount;
    }

    public void setEstimateExamTimeCount(Integer estimateExamTimeCount) {
        this.estimateExamTimeCount = estimateExamTimeCount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRelationKnowledgeId() {
        return relationKnowledgeId;
    }

    public void setRelationKnowledgeId(String relationKnowledgeId) {
        this.relationKnowledgeId = relationKnowledgeId;
    }

    /**
     * Returns whatever type Gson produced for isFree, or null when the key was absent.
     */
    public Object getIsFree() {
        return isFree;
    }

    public void setIsFree(Object isFree) {
        this.isFree = isFree;
    }

    public Object getResourceId() {
        return resourceId;
    }

    public void setResourceId(Object resourceId) {
        this.resourceId = resourceId;
    }

    public int getCurrentSeqNo() {
        return currentSeqNo;
    }

    public void setCurrentSeqNo(int currentSeqNo) {
        this.currentSeqNo = currentSeqNo;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean check) {
        isCheck = check;
    }
    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getUserFullScoreFlag() {
        return userFullScoreFlag;
    }

    public void setUserFullScoreFlag(int userFullScoreFlag) {
        this.userFullScoreFlag = userFullScoreFlag;
    }

    /**
     * learning defaults to false when the JSON omits it.
     */
    public boolean getLearning() {
        return learning;
    }

    public void setLearning(boolean learning) {
        this.learning = learning;
    }

    public Integer getDoneQuestionCount() {
        return doneQuestionCount;
    }

    public void setDoneQuestionCount(Integer doneQuestionCount) {
        this.doneQuestionCount = doneQuestionCount;
    }

    public Integer getDoneChapterExamCount() {
        return doneChapterExamCount;
    }

    public void setDoneChapterExamCount(Integer doneChapterExamCount) {
        this.doneChapterExamCount = doneChapterExamCount;
    }

    public int getDoneCorrectExamCount() {
        return doneCorrectExamCount;
    }

    public void setDoneCorrectExamCount(int doneCorrectExamCount) {
        this.doneCorrectExamCount = doneCorrectExamCount;
    }

    /**
     * Builds a debug string from most fields. String fields are wrapped in single quotes and the
     * others are not, so a null courseId prints as courseId='null' while a null videoDuration
     * prints as videoDuration=null.
     */
    @Override
    public String toString() {
        return "MyPlanBean{" +
                "courseId='" + courseId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", knowledgeId='" + knowledgeId + '\'' +
                ", filterScore=" + filterScore +
                ", knowledgeName='" + knowledgeName + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", videoDuration=" + videoDuration +
                ", knowledgeScore=" + knowledgeScore +
                ", typeId=" + typeId +
                ", tagId=" + tagId +
                ", tagName='" + tagName + '\'' +
                ", questionCount=" + questionCount +
                ", examCount=" + examCount +
                ", doneExamCount=" + doneExamCount +
                ", estimateExamTimeCount=" + estimateExamTimeCount +
                ", sort=" + sort +
                ", relationKnowledgeId='" + relationKnowledgeId + '\'' +
                ", isFree=" + isFree +
                ", resourceId=" + resourceId +
                ", currentSeqNo=" + currentSeqNo +
                ", isCheck=" + isCheck +
                ", isTitleCheck=" + isTitleCheck +
                ", planId='" + planId + '\'' +
                ", userFullScorFlag=" + userFullScoreFlag +
                ", learning=" + learning +
                ", isShowTitle=" + isShowTitle +
                ", doneCorrectExamCount=" + doneCorrectExamCount +
                ", doneQuestionCount=" + doneQuestionCount +
                ", doneChapterExamCount=" + doneChapterExamCount +
                ", learnedVideoDuration=" + learnedVideoDuration +
                ", estimateExamTime=" + estimateExamTime +
                '}';
    }
}
