/*
 * Gson model of one review card: its knowledge, course, chapter, review, fuzzy and push ids, the
 * title, review content and answer, course, chapter and knowledge names, a seqNo, and a
 * correctArray list. Fields are public and also wrapped in getters and setters, so Gson, direct
 * access and the accessors all read and write the same storage. The class does not implement
 * Serializable, unlike the other Gson models here.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FastMemoryCard {
    /**
     * Every id here is a String, even where other models, such as Collect, use int for courseId,
     * chapterId and knowledgeId.
     */
    @SerializedName("knowledgeId")
    public String knowledgeId;
    @SerializedName("title")
    public String title;
    @SerializedName("reviewContent")
    public String reviewContent;
    @SerializedName("reviewAnswer")
    public String reviewAnswer;
    @SerializedName("courseId")
    public String courseId;
    @SerializedName("chapterId")
    public String chapterId;
    @SerializedName("courseName")
    public String courseName;
    @SerializedName("knowledgeName")
    public String knowledgeName;
    @SerializedName("chapterName")
    public String chapterName;
    @SerializedName("reviewId")
    public String reviewId;
    /**
     * The only int field; a missing "seqNo" leaves 0.
     */
    @SerializedName("seqNo")
    public int seqNo;
    @SerializedName("fuzzyId")
    public String fuzzyId;
    /**
     * Left null when the JSON has no "correctArray", and getCorrectArray then returns null.
     */
    @SerializedName("correctArray")
    public List<String> correctArray;
    @SerializedName("pushId")
    public String pushId;


    /**
     * Omits chapterName, and prints pushId without the quotes used for the other strings.
     */
    @Override
    public String toString() {
        return "FastMemoryCard{" +
                "knowledgeId='" + knowledgeId + '\'' +
                ", title='" + title + '\'' +
                ", reviewContent='" + reviewContent + '\'' +
                ", reviewAnswer='" + reviewAnswer + '\'' +
                ", courseId='" + courseId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", knowledgeName='" + knowledgeName + '\'' +
                ", reviewId='" + reviewId + '\'' +
                ", seqNo=" + seqNo +
                ", fuzzyId='" + fuzzyId + '\'' +
                ", correctArray=" + correctArray +
                ", pushId=" + pushId +
                '}';
    }

    /**
     * The accessors add no checks or conversions; each one reads or sets one public field.
     */
    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public String getReviewAnswer() {
        return reviewAnswer;
    }

    public void setReviewAnswer(String reviewAnswer) {
        this.reviewAnswer = reviewAnswer;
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

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public String getFuzzyId() {
        return fuzzyId;
    }

    public void setFuzzyId(String fuzzyId) {
        this.fuzzyId = fuzzyId;
    }

    public List<String> getCorrectArray() {
        return correctArray;
    }

    public void setCorrectArray(List<String> correctArray) {
        this.correctArray = correctArray;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
