package com.galbevio.kbdao.home.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

/**
 * The knowledge point the user is learning now in a course (home/course/learning), shown at the
 * bottom of the home page.
 */
public class LearningBean extends BaseModel {

    @SerializedName("knowledgeId")
    private String knowledgeId;
    @SerializedName("knowledgeName")
    private String knowledgeName;
    @SerializedName("seqNo")
    private int seqNo;

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public int getSeqNo() {
        return seqNo;
    }
}
