/*
 * Carries an AI score, the AI's feedback text and a flag for answering again, on top of BaseModel.
 */
package com.galbevio.kbdao.question.knowledge.study;

import androidx.annotation.NonNull;

import com.galbevio.kbdao.base.bean.BaseModel;

public class AIScoringResult extends BaseModel {
    public float aiScore; //AI打分结果

    public String aiBackText; //AI反馈结果

    public boolean cancel = false; //重新答题

    @NonNull
    @Override
    public String toString() {
        // Builds a JSON-shaped string by concatenation, with aiBackText placed between quotes
        // exactly as it is.
        return "{" +
                "\"aiScore\":" + aiScore +
                ",\"aiBackText\":\"" + aiBackText + '\"' +
                ",\"cancel\":" + cancel +
                '}';
    }
}
