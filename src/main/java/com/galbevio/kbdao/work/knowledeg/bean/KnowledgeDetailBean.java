/*
 * Holds the detail of one knowledge point as Gson maps it from JSON: its ids, the chapter and
 * knowledge names, a type id, a score, counts of questions and exams, and two text fields. Fields
 * are plain getter and setter pairs with no checks. Each @SerializedName fixes the JSON key
 * independently of the Java name, so renaming a field does not change which key is read.
 */
package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class KnowledgeDetailBean extends BaseModel
{

    /**
     * id is an Object, separate from the String knowledgeId, so Gson fills it with whatever JSON
     * type the key holds. Cast it only after checking that type.
     */
    @SerializedName("id")
    private Object id;

    @SerializedName("knowledgeId")
    private String knowledgeId;

    @SerializedName("chapterName")
    private String chapterName;

    @SerializedName("knowledgeName")
    private String knowledgeName;

    @SerializedName("courseId")
    private String courseId;

    @SerializedName("chapterId")
    private String chapterId;

    /**
     * typeId, questionCount and examCount are boxed Integers, so each stays null when its key is
     * missing. Unboxing one into an int, as in int n = getQuestionCount(), then throws a
     * NullPointerException.
     */
    @SerializedName("typeId")
    private Integer typeId;

    /**
     * Kept as an Object, so a caller must check its runtime type before treating it as a number.
     */
    @SerializedName("knowledgeScore")
    private Object knowledgeScore;

    @SerializedName("questionCount")
    private Integer questionCount;

    /**
     * howExam and whyLearn are free text, stored exactly as read.
     */
    @SerializedName("howExam")
    private String howExam;

    @SerializedName("examCount")
    private Integer examCount;

    @SerializedName("whyLearn")
    private String whyLearn;

    public Object getId()
    {
        return id;
    }

    public void setId(Object id)
    {
        this.id = id;
    }

    public String getKnowledgeName()
    {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName)
    {
        this.knowledgeName = knowledgeName;
    }

    public String getCourseId()
    {
        return courseId;
    }

    public void setCourseId(String courseId)
    {
        this.courseId = courseId;
    }

    public String getChapterId()
    {
        return chapterId;
    }

    public void setChapterId(String chapterId)
    {
        this.chapterId = chapterId;
    }

    public Integer getTypeId()
    {
        return typeId;
    }

    public void setTypeId(Integer typeId)
    {
        this.typeId = typeId;
    }

    public Object getKnowledgeScore()
    {
        return knowledgeScore;
    }

    public void setKnowledgeScore(Object knowledgeScore)
    {
        this.knowledgeScore = knowledgeScore;
    }

    public Integer getQuestionCount()
    {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount)
    {
        this.questionCount = questionCount;
    }

    public String getHowExam()
    {
        return howExam;
    }

    public void setHowExam(String howExam)
    {
        this.howExam = howExam;
    }

    public Integer getExamCount()
    {
        return examCount;
    }

    public void setExamCount(Integer examCount)
    {
        this.examCount = examCount;
    }

    public String getWhyLearn()
    {
        return whyLearn;
    }

    public void setWhyLearn(String whyLearn)
    {
        this.whyLearn = whyLearn;
    }

    public String getKnowledgeId()
    {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId)
    {
        this.knowledgeId = knowledgeId;
    }

    public String getChapterName()
    {
        return chapterName;
    }

    public void setChapterName(String chapterName)
    {
        this.chapterName = chapterName;
    }

    @Override
    public String toString()
    {
        // For example, knowledgeId "7", typeId null and questionCount 4 print as knowledgeId='7',
        // typeId=null, questionCount=4. String fields are quoted, while Integer and Object fields
        // are not.
        return "KnowledgeDetailBean{" +
                "id=" + id +
                ", knowledgeId='" + knowledgeId + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", knowledgeName='" + knowledgeName + '\'' +
                ", courseId='" + courseId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", typeId=" + typeId +
                ", knowledgeScore=" + knowledgeScore +
                ", questionCount=" + questionCount +
                ", howExam='" + howExam + '\'' +
                ", examCount=" + examCount +
                ", whyLearn='" + whyLearn + '\'' +
                '}';
    }
}
