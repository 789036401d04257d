/*
 * Bundles a comment text and a videoScore with the chapter, course, knowledge and member ids,
 * which Gson serializes under the annotated keys. Only comment can be null, and the five ints hold
 * 0 when never set.
 */
package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class RqtSubmitCommentBean extends BaseModel
{

    @SerializedName("chapterId")
    private int chapterId;

    /**
     * The text is stored as given, with no trimming or length limit.
     */
    @SerializedName("comment")
    private String comment;

    @SerializedName("courseId")
    private int courseId;

    @SerializedName("knowledgeId")
    private int knowledgeId;

    @SerializedName("memberId")
    private int memberId;

    /**
     * No range is enforced on the score; the setter stores any int.
     */
    @SerializedName("videoScore")
    private int videoScore;

    public int getChapterId()
    {
        return chapterId;
    }

    public void setChapterId(int chapterId)
    {
        this.chapterId = chapterId;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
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

    public int getVideoScore()
    {
        return videoScore;
    }

    public void setVideoScore(int videoScore)
    {
        this.videoScore = videoScore;
    }

    @Override
    public String toString()
    {
        // Only comment is quoted. A comment of Good with videoScore 5 prints as comment='Good' and
        // videoScore=5, and a null comment prints as comment='null'.
        return "RqtSubmitCommentBean{" +
                "chapterId=" + chapterId +
                ", comment='" + comment + '\'' +
                ", courseId=" + courseId +
                ", knowledgeId=" + knowledgeId +
                ", memberId=" + memberId +
                ", videoScore=" + videoScore +
                '}';
    }
}
