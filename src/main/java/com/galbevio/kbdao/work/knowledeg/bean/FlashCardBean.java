/*
 * Holds one flash card's data as Gson maps it to and from JSON: a memory prompt and its answer,
 * plus the course, chapter and knowledge ids it belongs to. The class has only getter and setter
 * pairs with no checks. Each @SerializedName fixes the JSON key, so a Java field can be renamed
 * freely, but changing an annotation string changes which key is read or written.
 */
package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class FlashCardBean extends BaseModel
{

    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives here, whether a string, a
     * number or an object. A caller must check the runtime type before casting, and the same holds
     * for courseName and knowledgeName.
     */
    @SerializedName("title")
    private Object title;

    @SerializedName("memoryContent")
    private String memoryContent;

    @SerializedName("memoryAnswer")
    private String memoryAnswer;

    /**
     * The ids are Strings, so a field that is never set stays null rather than 0.
     */
    @SerializedName("courseId")
    private String courseId;

    @SerializedName("chapterId")
    private String chapterId;

    @SerializedName("courseName")
    private Object courseName;

    @SerializedName("knowledgeName")
    private Object knowledgeName;

    @SerializedName("knowledgeId")
    private String knowledgeId;

    @SerializedName("memoryId")
    private String memoryId;

    public String getKnowledgeId()
    {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId)
    {
        this.knowledgeId = knowledgeId;
    }

    public Object getTitle()
    {
        return title;
    }

    public void setTitle(Object title)
    {
        this.title = title;
    }

    public String getMemoryContent()
    {
        return memoryContent;
    }

    public void setMemoryContent(String memoryContent)
    {
        this.memoryContent = memoryContent;
    }

    public String getMemoryAnswer()
    {
        return memoryAnswer;
    }

    public void setMemoryAnswer(String memoryAnswer)
    {
        this.memoryAnswer = memoryAnswer;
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

    public Object getCourseName()
    {
        return courseName;
    }

    public void setCourseName(Object courseName)
    {
        this.courseName = courseName;
    }

    public Object getKnowledgeName()
    {
        return knowledgeName;
    }

    public void setKnowledgeName(Object knowledgeName)
    {
        this.knowledgeName = knowledgeName;
    }

    public String getMemoryId()
    {
        return memoryId;
    }

    public void setMemoryId(String memoryId)
    {
        this.memoryId = memoryId;
    }

    @Override
    public String toString()
    {
        // String fields print inside single quotes and Object fields without them, and a null
        // String prints as 'null'. knowledgeId is printed first, ahead of its place in the field
        // order.
        return "FlashCardBean{" +
                "knowledgeId='" + knowledgeId + '\'' +
                ", title=" + title +
                ", memoryContent='" + memoryContent + '\'' +
                ", memoryAnswer='" + memoryAnswer + '\'' +
                ", courseId='" + courseId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", courseName=" + courseName +
                ", knowledgeName=" + knowledgeName +
                ", memoryId='" + memoryId + '\'' +
                '}';
    }
}
