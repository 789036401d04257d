package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

/**
 * "How it is examined" for a knowledge point (knowledge/howExam): the HTML text, and how many of
 * its questions the user has done.
 */
public class MotifBean extends BaseModel {

    @SerializedName("howExam")
    private String howExam;
    @SerializedName("questionCount")
    private Integer questionCount;
    @SerializedName("doneQuestionCount")
    private Integer doneQuestionCount;

    public String getHowExam() {
        return howExam;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public Integer getDoneQuestionCount() {
        return doneQuestionCount;
    }
}
