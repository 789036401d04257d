/*
 * Groups the chapter, course, knowledge and member ids with playback figures (current position,
 * time spent, video duration, play speed, an end flag, and start and end times) for Gson to
 * serialize under the annotated keys. Every field except the two times is an int that holds 0 when
 * never set, while the two times are Strings that stay null. The class has only getters and
 * setters, so whoever fills it must keep the fields consistent with each other.
 */
package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class RqtLearnInfoBean extends BaseModel
{

    @SerializedName("chapterId")
    private int chapterId;

    @SerializedName("courseId")
    private int courseId;

    @SerializedName("knowledgeId")
    private int knowledgeId;

    @SerializedName("memberId")
    private int memberId;

    /**
     * The position, time spent and videoDuration are separate ints, and no check here keeps one
     * within another. A position of 130 with a duration of 120 is stored as given.
     */
    @SerializedName("userCurrentPosSeconds")
    private int userCurrentPosSeconds;

    /**
     * The end flag is a plain int, and its values are defined by the code that sets it.
     */
    @SerializedName("userPlayEndFlag")
    private int userPlayEndFlag;

    /**
     * Both time fields are passed through unchanged. Their format is set by whoever fills them,
     * and an unset one stays null.
     */
    @SerializedName("userPlayEndTime")
    private String userPlayEndTime;

    /**
     * Speed is an int, so it can hold whole values only.
     */
    @SerializedName("userPlaySpeed")
    private int userPlaySpeed;

    @SerializedName("userPlayStartTime")
    private String userPlayStartTime;

    @SerializedName("userSpendSeconds")
    private int userSpendSeconds;

    @SerializedName("videoDuration")
    private int videoDuration;

    public int getChapterId()
    {
        return chapterId;
    }

    public void setChapterId(int chapterId)
    {
        this.chapterId = chapterId;
    }

    public int getCourseId()
    {
        return courseId;
    }

    public void setCourseId(int courseId)
    {
        this.courseId = courseId;
    }

    public int getKnowledgeId()
    {
        return knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId)
    {
        this.knowledgeId = knowledgeId;
    }

    public int getMemberId()
    {
        return memberId;
    }

    public void setMemberId(int memberId)
    {
        this.memberId = memberId;
    }

    public int getUserCurrentPosSeconds()
    {
        return userCurrentPosSeconds;
    }

    public void setUserCurrentPosSeconds(int userCurrentPosSeconds)
    {
        this.userCurrentPosSeconds = userCurrentPosSeconds;
    }

    public int getUserPlayEndFlag()
    {
        return userPlayEndFlag;
    }

    public void setUserPlayEndFlag(int userPlayEndFlag)
    {
        this.userPlayEndFlag = userPlayEndFlag;
    }

    public String getUserPlayEndTime()
    {
        return userPlayEndTime;
    }

    public void setUserPlayEndTime(String userPlayEndTime)
    {
        this.userPlayEndTime = userPlayEndTime;
    }

    public int getUserPlaySpeed()
    {
        return userPlaySpeed;
    }

    public void setUserPlaySpeed(int userPlaySpeed)
    {
        this.userPlaySpeed = userPlaySpeed;
    }

    public String getUserPlayStartTime()
    {
        return userPlayStartTime;
    }

    public void setUserPlayStartTime(String userPlayStartTime)
    {
        this.userPlayStartTime = userPlayStartTime;
    }

    public int getUserSpendSeconds()
    {
        return userSpendSeconds;
    }

    public void setUserSpendSeconds(int userSpendSeconds)
    {
        this.userSpendSeconds = userSpendSeconds;
    }

    public int getVideoDuration()
    {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration)
    {
        this.videoDuration = videoDuration;
    }

    @Override
    public String toString()
    {
        // The two time strings are quoted and the ints are not. An unset start time therefore
        // prints as userPlayStartTime='null'.
        return "RqtLearnInfoBean{" +
                "chapterId=" + chapterId +
                ", courseId=" + courseId +
                ", knowledgeId=" + knowledgeId +
                ", memberId=" + memberId +
                ", userCurrentPosSeconds=" + userCurrentPosSeconds +
                ", userPlayEndFlag=" + userPlayEndFlag +
                ", userPlayEndTime='" + userPlayEndTime + '\'' +
                ", userPlaySpeed=" + userPlaySpeed +
                ", userPlayStartTime='" + userPlayStartTime + '\'' +
                ", userSpendSeconds=" + userSpendSeconds +
                ", videoDuration=" + videoDuration +
                '}';
    }
}
