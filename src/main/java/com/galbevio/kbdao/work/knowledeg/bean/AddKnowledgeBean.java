/*
 * Gson request item with write-only fields: callers fill it through the setters, and Gson
 * serialises the private fields under their @SerializedName keys.
 */
package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

/**
 * One knowledge point to add to the study plan; a JSON array of these is the body of
 * plan/course/pre/remind/add(/update).
 */
public class AddKnowledgeBean extends BaseModel {

    @SerializedName("courseId")
    private int courseId;
    @SerializedName("chapterId")
    private int chapterId;
    @SerializedName("knowledgeId")
    private int knowledgeId;
    /**
     * A double, so a fractional full score is sent as is.
     */
    @SerializedName("fullScore")
    private double fullScore;
    @SerializedName("videoDuration")
    private int videoDuration;
    @SerializedName("typeId")
    private int typeId;

    /**
     * Setters do no checks; any field left unset is sent as 0.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setFullScore(double fullScore) {
        this.fullScore = fullScore;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return "AddKnowledgeBean{" + "courseId=" + courseId + ", chapterId=" + chapterId + ", knowledgeId=" + knowledgeId
                + ", fullScore=" + fullScore + ", videoDuration=" + videoDuration + ", typeId=" + typeId + '}';
    }
}
