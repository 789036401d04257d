/*
 * Course data with private fields that Gson fills from the annotated JSON keys. CourseManager
 * builds these by turning fetched course objects into JSON and reading them back as CourseBean.
 * Any key missing from that JSON leaves its field null.
 */
package com.galbevio.kbdao.main;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class CourseBean extends BaseModel {

  /**
   * CourseManager compares this with String equals, and MainCourseManager parses it with
   * Integer.parseInt. It should hold numeric text.
   */
  @SerializedName("courseId")
  private String courseId;
  @SerializedName("courseName")
  private String courseName;
  @SerializedName("examDate")
  private String examDate;
  @SerializedName("scoreRule")
  private String scoreRule;

  public String getCourseId() {
    return courseId;
  }

  public void setCourseId(String courseId) {
    this.courseId = courseId;
  }

  public String getCourseName() {
    return courseName;
  }

  public void setCourseName(String courseName) {
    this.courseName = courseName;
  }

  public String getExamDate() {
    return examDate;
  }

  public void setExamDate(String examDate) {
    this.examDate = examDate;
  }

  public String getScoreRule() {
    return scoreRule;
  }

  public void setScoreRule(String scoreRule) {
    this.scoreRule = scoreRule;
  }

  /**
   * Boxed, so it is null when the key is absent; unboxing it to boolean would then throw.
   */
  public Boolean getUserPlanedFlag() {
    return userPlanedFlag;
  }

  public void setUserPlanedFlag(Boolean userPlanedFlag) {
    this.userPlanedFlag = userPlanedFlag;
  }

  public String getExamIntroduction() {
    return examIntroduction;
  }

  public void setExamIntroduction(String examIntroduction) {
    this.examIntroduction = examIntroduction;
  }

  public String getExamPlanGuide() {
    return examPlanGuide;
  }

  public void setExamPlanGuide(String examPlanGuide) {
    this.examPlanGuide = examPlanGuide;
  }

  @SerializedName("userPlanedFlag")
  private Boolean userPlanedFlag;

  /**
   * Lists all seven fields for logging, with string values quoted.
   */
  @Override public String toString() {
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

  @SerializedName("examIntroduction")
  private String examIntroduction;
  @SerializedName("examPlanGuide")
  private String examPlanGuide;

}
