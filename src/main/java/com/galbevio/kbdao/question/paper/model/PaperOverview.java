/*
 * Describes one paper as Gson reads it from JSON: its identity, timing, scores, an embedded
 * PaperReport result and the list of PaperGroup sections that hold the questions.
 */
package com.galbevio.kbdao.question.paper.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaperOverview implements Serializable {

  @SerializedName("paperName")
  public String paperName;
  @SerializedName("typeId")
  public int typeId;
  @SerializedName("paperId")
  public int paperId;
  @SerializedName("deleted")
  public int deleted;
  @SerializedName("count")
  public String count;
  @SerializedName("sort")
  public int sort;
  @SerializedName("updateTime")
  public String updateTime;
  @SerializedName("info")
  public PaperReport info;
  @SerializedName("groups")
  public List<PaperGroup> groups;
  @SerializedName("submitTime")
  public String submitTime;
  /**
   * Boxed fields such as this one, serverTimestamp, memberScore and paperScore stay null when the
   * key is absent, while primitive fields like limitTime fall back to zero.
   */
  @SerializedName("paperLimitTime")
  public Integer paperLimitTime;
  @SerializedName("limitTime")
  public int limitTime;
  @SerializedName("serverTimestamp")
  public Long serverTimestamp;
  @SerializedName("memberScore")
  public Double memberScore;
  @SerializedName("courseId")
  public int courseId;
  @SerializedName("paperScore")
  public Double paperScore;
  @SerializedName("createTime")
  public String createTime;
}
