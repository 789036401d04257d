/*
 * Holds one course's details (id, name, exam date, scoring rule, introduction, plan guide and
 * whether the user has planned it) as public fields with matching getters and setters, plus a
 * toString that prints every field.
 */
package com.galbevio.kbdao.home.bean;

import com.galbevio.kbdao.base.bean.BaseModel;

import d.i.a.r.c_2;

public class CourseBean extends BaseModel {
    /**
     * Each field carries a c_2 annotation whose value repeats the field's own name as a string
     * literal, so renaming a field in Java leaves that key unchanged.
     */
    @c_2(value = "courseId")
    public String courseId;
    @c_2(value = "courseName")
    public String courseName;
    @c_2(value = "examDate")
    public String examDate;
    @c_2(value = "scoreRule")
    public String scoreRule;
    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing the
     * getUserPlanedFlag() result when it is null throws a NullPointerException.
     */
    @c_2(value = "userPlanedFlag")
    public Boolean userPlanedFlag;
    @c_2(value = "examIntroduction")
    public String examIntroduction;
    @c_2(value = "examPlanGuide")
    public String examPlanGuide;


    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getExamDate() {
        return examDate;
    }

    public String getExamIntroduction() {
        return examIntroduction;
    }

    public String getExamPlanGuide() {
        return examPlanGuide;
    }

    public String getScoreRule() {
        return scoreRule;
    }

    public Boolean getUserPlanedFlag() {
        return userPlanedFlag;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public void setExamIntroduction(String examIntroduction) {
        this.examIntroduction = examIntroduction;
    }

    public void setExamPlanGuide(String examPlanGuide) {
        this.examPlanGuide = examPlanGuide;
    }

    public void setScoreRule(String scoreRule) {
        this.scoreRule = scoreRule;
    }

    public void setUserPlanedFlag(Boolean userPlanedFlag) {
        this.userPlanedFlag = userPlanedFlag;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes but userPlanedFlag is not; a null field
        // prints as the word null, e.g. courseId='null' or userPlanedFlag=null.
        return "CourseBean{" +
                "courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", examDate='" + examDate + '\'' +
                ", scoreRule='" + scoreRule + '\'' +
                ", userPlanedFlag=" + userPlanedFlag +
                ", examIntroduction='" + examIntroduction + '\'' +
                ", examPlanGuide='" + examPlanGuide + '\'' +
                '}';
    }
}
