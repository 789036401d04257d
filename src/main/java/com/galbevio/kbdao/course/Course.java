/*
 * Gson data holder for one exam record, filled field by field from the JSON key named in each
 * annotation.
 */
package com.galbevio.kbdao.course;

import com.google.gson.annotations.SerializedName;

/**
 * @desc 考试实体
 *
 * 是考试计划的考试
 */
public class Course {
  @SerializedName("examId")
  public String examId; // 考试标识
  @SerializedName("name")
  public String name; // 考试名称
  @SerializedName("orderNo")
  public int orderNo; // 排序
  @SerializedName("createTime")
  public String createTime;
  @SerializedName("id")
  public String id; // 考试计划标识
  /**
   * Declared as Object, so Gson keeps whatever JSON type arrives for this key.
   */
  @SerializedName("examName")
  public Object examName; // 考试名称
}
