/*
 * Carries summary totals for planned knowledge points as Gson maps them: counts of questions,
 * exams and planned points, a duration, a score total and a count of newly added points. All
 * fields are primitives, so a key missing from the JSON leaves its field at 0 or 0.0 rather than
 * null. Callers therefore cannot tell a missing value from a real zero.
 */
package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class RemindAddBean extends BaseModel
{

    @SerializedName("totalQuestionCount")
    private int totalQuestionCount;

    @SerializedName("totalExamCount")
    private int totalExamCount;

    @SerializedName("totalPlanedKnowledge")
    private int totalPlanedKnowledge;

    /**
     * No unit for this duration is set here, and because the field is an int it holds whole
     * numbers only.
     */
    @SerializedName("newPlanKnowledgeDuration")
    private int newPlanKnowledgeDuration;

    /**
     * This is the only double field, so a JSON value of 12 is stored as 12.0 and also prints as
     * 12.0.
     */
    @SerializedName("totalPlanedKnowledgeScore")
    private double totalPlanedKnowledgeScore;

    @SerializedName("newAddPlanedKnowledgeCount")
    private int newAddPlanedKnowledgeCount;

    public int getTotalQuestionCount()
    {
        return totalQuestionCount;
    }

    public void setTotalQuestionCount(int totalQuestionCount)
    {
        this.totalQuestionCount = totalQuestionCount;
    }

    public int getTotalExamCount()
    {
        return totalExamCount;
    }

    public void setTotalExamCount(int totalExamCount)
    {
        this.totalExamCount = totalExamCount;
    }

    public int getTotalPlanedKnowledge()
    {
        return totalPlanedKnowledge;
    }

    public void setTotalPlanedKnowledge(int totalPlanedKnowledge)
    {
        this.totalPlanedKnowledge = totalPlanedKnowledge;
    }

    public int getNewPlanKnowledgeDuration()
    {
        return newPlanKnowledgeDuration;
    }

    public void setNewPlanKnowledgeDuration(int newPlanKnowledgeDuration)
    {
        this.newPlanKnowledgeDuration = newPlanKnowledgeDuration;
    }

    public double getTotalPlanedKnowledgeScore()
    {
        return totalPlanedKnowledgeScore;
    }

    public void setTotalPlanedKnowledgeScore(double totalPlanedKnowledgeScore)
    {
        this.totalPlanedKnowledgeScore = totalPlanedKnowledgeScore;
    }

    public int getNewAddPlanedKnowledgeCount()
    {
        return newAddPlanedKnowledgeCount;
    }

    public void setNewAddPlanedKnowledgeCount(int newAddPlanedKnowledgeCount)
    {
        this.newAddPlanedKnowledgeCount = newAddPlanedKnowledgeCount;
    }

    @Override
    public String toString()
    {
        // Every field prints unquoted. For example, totals of 5 questions and 3 exams with a score
        // of 12 give totalQuestionCount=5, totalExamCount=3 and totalPlanedKnowledgeScore=12.0.
        return "RemindAddBean{" +
                "totalQuestionCount=" + totalQuestionCount +
                ", totalExamCount=" + totalExamCount +
                ", totalPlanedKnowledge=" + totalPlanedKnowledge +
                ", newPlanKnowledgeDuration=" + newPlanKnowledgeDuration +
                ", totalPlanedKnowledgeScore=" + totalPlanedKnowledgeScore +
                ", newAddPlanedKnowledgeCount=" + newAddPlanedKnowledgeCount +
                '}';
    }
}
