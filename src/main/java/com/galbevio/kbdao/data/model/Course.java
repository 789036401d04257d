package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one course (subject) of an exam, as the course, plan, wrong-book and shop answers
 * send it. courseId2 is a copy of courseId made on the client (Http_KBD.addCourseID2).
 */
public class Course implements Serializable {

    @SerializedName("courseId")
    public Integer courseId;
    @SerializedName("courseId2")
    public Integer courseId2;
    @SerializedName("courseName")
    public String courseName;
    @SerializedName("examId")
    public int examId;
    /**
     * 1 open, 0 not open yet.
     */
    @SerializedName("statusId")
    public int statusId;
    /**
     * Above 0: the user has VIP rights on this course.
     */
    @SerializedName("vipLevel")
    public int vipLevel;
    @SerializedName("examDate")
    public String examDate;
    @SerializedName("examIndustryName")
    public String examIndustryName;
    @SerializedName("examIntroduction")
    public String examIntroduction;
    @SerializedName("examPlanGuide")
    public String examPlanGuide;
    @SerializedName("scoreRule")
    public String scoreRule;
    /**
     * The user already has a study plan for this course.
     */
    @SerializedName("userPlanedFlag")
    public boolean userPlanedFlag;
    @SerializedName("doneCount")
    public int doneCount;
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("errorCount")
    public int errorCount;
    @SerializedName("totalErrorQuestionCount")
    public int totalErrorQuestionCount;
    @SerializedName("chapterNameList")
    public List<Chapter> chapterNameList;
    @SerializedName("errorChapterList")
    public List<Chapter> errorChapterList;
    /**
     * Filled on the client from the shop's rights answer.
     */
    @SerializedName("permissions")
    public List<Permission> permissions;
    @SerializedName("courseLearnStatus")
    public CourseLearnStatusBean courseLearnStatus;

    public Integer getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getExamId() {
        return examId;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getTotalErrorQuestionCount() {
        return totalErrorQuestionCount;
    }

    public List<Chapter> getChapterNameList() {
        return chapterNameList;
    }

    /**
     * The user's learning state in the course.
     */
    public static class CourseLearnStatusBean implements Serializable {
        /**
         * 0: the user holds VIP rights on the course; any other value: not VIP (VIPManager passes
         * it on as ResTypeAndPermissionType's isHave).
         */
        @SerializedName("isVip")
        public int isVip;
    }
}
