/*
 * Bundles the chapter, course, knowledge and member ids with an understandFlag into one object,
 * which Gson serializes under the keys named in the annotations. All five fields are ints, so any
 * field never set holds 0, and that 0 is serialized like any other value.
 */
package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class RqtEvaluateTextBean extends BaseModel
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
     * The meaning of each flag value is decided outside this class. The setter accepts any int,
     * with no range check.
     */
    @SerializedName("understandFlag")
    private int understandFlag;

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

    public int getUnderstandFlag()
    {
        return understandFlag;
    }

    public void setUnderstandFlag(int understandFlag)
    {
        this.understandFlag = understandFlag;
    }

    @Override
    public String toString()
    {
        // For example, ids 1, 2, 3 and 4 with a flag of 1 print as chapterId=1, courseId=2,
        // knowledgeId=3, memberId=4, understandFlag=1.
        return "RqtEvaluateTextBean{" +
                "chapterId=" + chapterId +
                ", courseId=" + courseId +
                ", knowledgeId=" + knowledgeId +
                ", memberId=" + memberId +
                ", understandFlag=" + understandFlag +
                '}';
    }
}
