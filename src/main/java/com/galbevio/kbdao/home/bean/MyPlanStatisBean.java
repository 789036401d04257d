/*
 * Holds per-course summary figures read from JSON through Gson; it extends BaseModel and has plain
 * getters and setters with no logic. Most figures are declared as String, so callers must parse
 * them before doing arithmetic, while the two plan totals are typed numbers. clickFilterPosition
 * is mapped like the rest but also has a preset default.
 */
package com.galbevio.kbdao.home.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class MyPlanStatisBean extends BaseModel {

    @SerializedName("courseId")
    private String courseId;
    /**
     * Gson accepts a JSON number into a String field, so 12.5 sent for userTotalScore arrives as
     * the text "12.5". The same holds for the other String figures, and a missing key leaves the
     * field null.
     */
    @SerializedName("userTotalScore")
    private String userTotalScore;
    @SerializedName("userTodayScoreCount")
    private String userTodayScoreCount;
    @SerializedName("scoreTips")
    private String scoreTips;
    @SerializedName("userRestVideoDuration")
    private String userRestVideoDuration;
    @SerializedName("userSubScore")
    private String userSubScore;
    @SerializedName("userTodayLearnPlanCount")
    private String userTodayLearnPlanCount;
    /**
     * A primitive int, so an absent key reads as 0 rather than null, unlike the Double total
     * below, which stays null.
     */
    @SerializedName("userPlanedKnowledgeTotal")
    private int userPlanedKnowledgeTotal;
    @SerializedName("userPlanedKnowledgeScoreTotal")
    private Double userPlanedKnowledgeScoreTotal;

    /**
     * Starts at -1 instead of 0. Because Gson builds the object through the no-argument
     * constructor, -1 survives whenever the JSON lacks this key, so a 0 from the server or from a
     * setter can be told apart from an untouched value.
     */
    @SerializedName("clickFilterPosition")
    private int clickFilterPosition = -1;

    public Double getUserPlanedKnowledgeScoreTotal() {
        return userPlanedKnowledgeScoreTotal;
    }

    public void setUserPlanedKnowledgeScoreTotal(Double userPlanedKnowledgeScoreTotal) {
        this.userPlanedKnowledgeScoreTotal = userPlanedKnowledgeScoreTotal;
    }

    public int getUserPlanedKnowledgeTotal() {
        return userPlanedKnowledgeTotal;
    }

    public void setUserPlanedKnowledgeTotal(int userPlanedKnowledgeTotal) {
        this.userPlanedKnowledgeTotal = userPlanedKnowledgeTotal;
    }

    public int getClickFilterPosition() {
        return clickFilterPosition;
    }

    public void setClickFilterPosition(int clickFilterPosition) {
        this.clickFilterPosition = clickFilterPosition;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUserTotalScore() {
        return userTotalScore;
    }

    public void setUserTotalScore(String userTotalScore) {
        this.userTotalScore = userTotalScore;
    }

    public String getUserTodayScoreCount() {
        return userTodayScoreCount;
    }

    public void setUserTodayScoreCount(String userTodayScoreCount) {
        this.userTodayScoreCount = userTodayScoreCount;
    }

    public String getScoreTips() {
        return scoreTips;
    }

    public void setScoreTips(String scoreTips) {
        this.scoreTips = scoreTips;
    }

    public String getUserRestVideoDuration() {
        return userRestVideoDuration;
    }

    public void setUserRestVideoDuration(String userRestVideoDuration) {
        this.userRestVideoDuration = userRestVideoDuration;
    }

    public String getUserSubScore() {
        return userSubScore;
    }

    public void setUserSubScore(String userSubScore) {
        this.userSubScore = userSubScore;
    }

    public String getUserTodayLearnPlanCount() {
        return userTodayLearnPlanCount;
    }

    public void setUserTodayLearnPlanCount(String userTodayLearnPlanCount) {
        this.userTodayLearnPlanCount = userTodayLearnPlanCount;
    }

    /**
     * Prints the JSON-mapped figures with String values in single quotes, so a null scoreTips
     * shows as scoreTips='null'; clickFilterPosition is not printed.
     */
    @Override
    public String toString() {
        return "MyPlanStatisBean{" +
                "courseId='" + courseId + '\'' +
                ", userTotalScore='" + userTotalScore + '\'' +
                ", userTodayScoreCount='" + userTodayScoreCount + '\'' +
                ", scoreTips='" + scoreTips + '\'' +
                ", userRestVideoDuration='" + userRestVideoDuration + '\'' +
                ", userSubScore='" + userSubScore + '\'' +
                ", userTodayLearnPlanCount='" + userTodayLearnPlanCount + '\'' +
                ", userPlanedKnowledgeTotal=" + userPlanedKnowledgeTotal +
                ", userPlanedKnowledgeScoreTotal=" + userPlanedKnowledgeScoreTotal +
                '}';
    }
}
