/*
 * Holds one learning item as Gson reads it from JSON. It carries chapter, course and knowledge ids
 * and names, two flags, the user's playback position and score, and the video's text, duration,
 * full score and two URLs. Each field's @SerializedName equals its own name, so renaming a Java
 * field leaves the JSON key unchanged. Callers use only the plain getters and setters, and
 * toString prints every field for logging.
 */
package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

/**
 * When Gson fills this object, primitive fields whose keys are missing from the JSON keep Java
 * defaults (0, 0L, 0.0f), so a zero cannot be told apart from an absent key; String fields stay
 * null instead.
 */
public class WhatLearnBean extends BaseModel {

    /**
     * This is a boxed Integer, unlike the int fields, so it stays null when the key is absent or
     * null in the JSON; unboxing it into an int without a null check throws NullPointerException.
     */
    @SerializedName("currentSeqNo")
    private Integer currentSeqNo;

    /**
     * chapterId
     */
    @SerializedName("chapterId")
    private int chapterId;
    /**
     * chapterName
     */
    @SerializedName("chapterName")
    private String chapterName;
    /**
     * collectFlag
     */
    @SerializedName("collectFlag")
    private int collectFlag;
    /**
     * courseId
     */
    @SerializedName("courseId")
    private int courseId;
    /**
     * knowledgeId
     */
    @SerializedName("knowledgeId")
    private int knowledgeId;
    /**
     * knowledgeName
     */
    @SerializedName("knowledgeName")
    private String knowledgeName;
    /**
     * typeId
     */
    @SerializedName("typeId")
    private int typeId;
    /**
     * understandFlag
     */
    @SerializedName("understandFlag")
    private int understandFlag;
    /**
     * userCurrentPosSeconds
     */
    @SerializedName("userCurrentPosSeconds")
    private int userCurrentPosSeconds;
    /**
     * userVideoScore
     */
    @SerializedName("userVideoScore")
    private float userVideoScore;

    /**
     * Stored as text; nothing in this class parses or checks it.
     */
    @SerializedName("userPlayVideoPeriod")
    private String userPlayVideoPeriod;

    public String getUserPlayVideoPeriod() {
        return userPlayVideoPeriod;
    }

    public void setUserPlayVideoPeriod(String userPlayVideoPeriod) {
        this.userPlayVideoPeriod = userPlayVideoPeriod;
    }

    public Integer getCurrentSeqNo() {
        return currentSeqNo;
    }

    public void setCurrentSeqNo(Integer currentSeqNo) {
        this.currentSeqNo = currentSeqNo;
    }

    /**
     * videoContent
     */
    @SerializedName("videoContent")
    private String videoContent;
    /**
     * videoDuration
     */
    @SerializedName("videoDuration")
    private long videoDuration;
    /**
     * videoFullScore
     */
    @SerializedName("videoFullScore")
    private float videoFullScore;
    /**
     * videoUrl
     */
    @SerializedName("videoUrl")
    private String videoUrl;

    /**
     * A second video address kept beside videoUrl; this class never chooses between the two, so
     * callers must.
     */
    @SerializedName("highVideoUrl")
    private String highVideoUrl;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getUnderstandFlag() {
        return understandFlag;
    }

    public void setUnderstandFlag(int understandFlag) {
        this.understandFlag = understandFlag;
    }

    public int getUserCurrentPosSeconds() {
        return userCurrentPosSeconds;
    }

    public void setUserCurrentPosSeconds(int userCurrentPosSeconds) {
        this.userCurrentPosSeconds = userCurrentPosSeconds;
    }

    /**
     * The user's score and videoFullScore are both float, so a ratio of the two uses float
     * division; with videoFullScore at its default 0 the ratio gives Infinity or NaN rather than
     * throwing.
     */
    public float getUserVideoScore() {
        return userVideoScore;
    }

    public void setUserVideoScore(float userVideoScore) {
        this.userVideoScore = userVideoScore;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public float getVideoFullScore() {
        return videoFullScore;
    }

    public void setVideoFullScore(float videoFullScore) {
        this.videoFullScore = videoFullScore;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getHighVideoUrl() {
        return highVideoUrl;
    }

    public void setHighVideoUrl(String highVideoUrl) {
        this.highVideoUrl = highVideoUrl;
    }


    /**
     * Fields appear in a different order from their declaration, with currentSeqNo and
     * userPlayVideoPeriod last; a null String or null currentSeqNo prints as the word null,
     * because string concatenation converts null instead of failing.
     */
    @Override
    public String toString() {
        return "WhatLearnBean{" +
                "chapterId=" + chapterId +
                ", chapterName=" + chapterName +
                ", collectFlag=" + collectFlag +
                ", courseId=" + courseId +
                ", knowledgeId=" + knowledgeId +
                ", knowledgeName='" + knowledgeName + '\'' +
                ", typeId=" + typeId +
                ", understandFlag=" + understandFlag +
                ", userCurrentPosSeconds=" + userCurrentPosSeconds +
                ", userVideoScore=" + userVideoScore +
                ", videoContent='" + videoContent + '\'' +
                ", videoDuration=" + videoDuration +
                ", videoFullScore=" + videoFullScore +
                ", videoUrl='" + videoUrl + '\'' +
                ", highVideoUrl='" + highVideoUrl + '\'' +
                ", currentSeqNo=" + currentSeqNo +
                ", userPlayVideoPeriod='" + userPlayVideoPeriod + '\'' +
                '}';
    }

}
