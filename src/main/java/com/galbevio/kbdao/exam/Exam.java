/*
 * Gson-mapped exam record holding identifiers, a name, status and ordering numbers, dates, a plan
 * name and its courses. ExamManager loads lists of these, writes VIP levels and permissions into
 * the nested courses, and caches them.
 */
package com.galbevio.kbdao.exam;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;
import com.galbevio.kbdao.data.model.Course;

import java.util.List;

public class Exam extends BaseModel {

    //接口可能返回id或examId
    @SerializedName(value = "id", alternate = "examId")
    public String id;

    @SerializedName("id2")
    public String id2;

    //接口可能返回name或examIndustryName
    @SerializedName(value = "name", alternate = "examIndustryName")
    public String name;

    @SerializedName("statusId")
    public int statusId;

    @SerializedName("orderNo")
    public int orderNo;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("examDate")
    public String examDate;

    @SerializedName("examPlanName")
    public String examPlanName;

    @SerializedName("courseList")
    public List<Course> courseList;

    @Override
    public String toString() {
        // Used in log output; examPlanName is not included.
        return "Exam{" +
                "id='" + id + '\'' +
                ", id2='" + id2 + '\'' +
                ", name='" + name + '\'' +
                ", statusId=" + statusId +
                ", orderNo=" + orderNo +
                ", createTime='" + createTime + '\'' +
                ", examDate='" + examDate + '\'' +
                ", courseList=" + courseList +
                '}';
    }
}
