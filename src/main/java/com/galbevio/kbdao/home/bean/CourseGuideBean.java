/*
 * Holds one guide entry of a course as read from JSON: its id and owning courseId as strings, a
 * name, and two integer durations, total and already learned. Unlike most beans in this package it
 * neither extends BaseModel nor implements Serializable or Parcelable.
 */
package com.galbevio.kbdao.home.bean;

import com.google.gson.annotations.SerializedName;

public class CourseGuideBean {

    @SerializedName("guideName")
    private String guideName;

    /**
     * Both durations are ints in whatever unit the JSON sends, and a missing key gives 0; a ratio
     * such as learned 30 of total 120 (25%) therefore needs a check that total is not 0 first.
     */
    @SerializedName("totalGuideVideoDuration")
    private int totalGuideVideoDuration;

    @SerializedName("learnedGuideVideoDuration")
    private int learnedGuideVideoDuration;

    @SerializedName("id")
    private String id;

    @SerializedName("courseId")
    private String courseId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public int getTotalGuideVideoDuration() {
        return totalGuideVideoDuration;
    }

    public void setTotalGuideVideoDuration(int totalGuideVideoDuration) {
        this.totalGuideVideoDuration = totalGuideVideoDuration;
    }

    public int getLearnedGuideVideoDuration() {
        return learnedGuideVideoDuration;
    }

    public void setLearnedGuideVideoDuration(int learnedGuideVideoDuration) {
        this.learnedGuideVideoDuration = learnedGuideVideoDuration;
    }

    @Override
    public String toString() {
        return "CourseGuideBean{" +
                "id='" + id + '\'' +
                ", courseId='" + courseId + '\'' +
                ", guideName='" + guideName + '\'' +
                ", totalGuideVideoDuration=" + totalGuideVideoDuration +
                ", learnedGuideVideoDuration=" + learnedGuideVideoDuration +
                '}';
    }
}
