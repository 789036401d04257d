/*
 * Gson model of one chapter: its ids and name, the question counts done and correct, memory card
 * and exam time counts, and up to three knowledge lists plus planned knowledge ids. Fields are
 * private behind getters and setters, except count, which is public and has no accessor. Some
 * fields map to a JSON name that differs from the field name, or accept an alternate name, so one
 * class can read several response shapes.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Chapter implements Serializable {
    @SerializedName("chapterId")
    private int chapterId;
    @SerializedName("chapterName")
    private String chapterName;
    /**
     * Kept apart from knowledgeList; each is filled only when the response has its own key.
     */
    @SerializedName("knowledgeNameList")
    private List<Knowledge> knowledgeNameList;
    @SerializedName("courseId")
    private int courseId;
    /**
     * Public with no getter or setter, so callers read and write it directly.
     */
    @SerializedName("count")
    public int count;
    @SerializedName("doneCount")
    private int doneCount;
    @SerializedName("correctCount")
    private int correctCount;
    @SerializedName("memoryCardShowCount")
    private int memoryCardShowCount;

    public List<Knowledge> getKnowledgeNameList() {
        return knowledgeNameList;
    }

    public void setKnowledgeNameList(List<Knowledge> knowledgeNameList) {
        this.knowledgeNameList = knowledgeNameList;
    }

    public int getMemoryCardShowCount() {
        return memoryCardShowCount;
    }

    public void setMemoryCardShowCount(int memoryCardShowCount) {
        this.memoryCardShowCount = memoryCardShowCount;
    }

    /**
     * The JSON key is "estimateExamTime", while the field and its accessors add "Count".
     */
    @SerializedName("estimateExamTime")
    private int estimateExamTimeCount;
    /**
     * Also filled from "errorCount"; if both names appear, Gson keeps the one that comes last in
     * the JSON.
     */
    @SerializedName(value = "totalCount", alternate = {"errorCount"})
    private int totalCount;
    @SerializedName("knowledgeList")
    private List<Knowledge> knowledgeList;
    /**
     * Also filled from "knowledgeIds"; ids are strings here, though chapterId and courseId are
     * ints.
     */
    @SerializedName(value = "planedKnowledgeIds", alternate = {"knowledgeIds"})
    private List<String> planedKnowledgeIds;
    /**
     * The JSON key is spelled "errorKnowlegeVoList", and the field only receives data when the
     * response uses that exact spelling.
     */
    @SerializedName("errorKnowlegeVoList")
    private List<Knowledge> errorKnowledgeVoList;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public List<Knowledge> getErrorKnowledgeVoList() {
        return errorKnowledgeVoList;
    }

    public void setErrorKnowledgeVoList(List<Knowledge> errorKnowledgeVoList) {
        this.errorKnowledgeVoList = errorKnowledgeVoList;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getEstimateExamTimeCount() {
        return estimateExamTimeCount;
    }

    public void setEstimateExamTimeCount(int estimateExamTimeCount) {
        this.estimateExamTimeCount = estimateExamTimeCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Knowledge> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<Knowledge> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public List<String> getPlanedKnowledgeIds() {
        return planedKnowledgeIds;
    }

    public void setPlanedKnowledgeIds(List<String> planedKnowledgeIds) {
        this.planedKnowledgeIds = planedKnowledgeIds;
    }

    /**
     * Leaves out errorKnowledgeVoList; every other field is printed.
     */
    @Override
    public String toString() {
        return "Chapter{" +
                "chapterId=" + chapterId +
                ", chapterName='" + chapterName + '\'' +
                ", knowledgeNameList=" + knowledgeNameList +
                ", courseId=" + courseId +
                ", count=" + count +
                ", doneCount=" + doneCount +
                ", correctCount=" + correctCount +
                ", memoryCardShowCount=" + memoryCardShowCount +
                ", estimateExamTimeCount=" + estimateExamTimeCount +
                ", totalCount=" + totalCount +
                ", knowledgeList=" + knowledgeList +
                ", planedKnowledgeIds=" + planedKnowledgeIds +
                '}';
    }
}
