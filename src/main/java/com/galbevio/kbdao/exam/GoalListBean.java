/*
 * Gson-mapped response with a message string and a list of exams with their courses.
 */
package com.galbevio.kbdao.exam;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

import java.util.List;

public class GoalListBean extends BaseModel {
    @SerializedName("messageInfo")
    public String messageInfo;
    @SerializedName("courseExamList")
    public List<Exam> courseExamList;
}
