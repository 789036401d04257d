/*
 * Holds one group of questions inside a paper, filled by Gson from the JSON keys named in each
 * annotation, with a toString that prints every field.
 */
package com.galbevio.kbdao.question.paper.model;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.data.model.Question;

import java.io.Serializable;
import java.util.List;

public class PaperGroup implements Serializable {

  @SerializedName("questions")
  public List<Question> questions;
  @SerializedName("groupId")
  public int groupId;
  @SerializedName("paperId")
  public int paperId;
  @SerializedName("name")
  public String name;
  @SerializedName("scoreRule")
  public String scoreRule;
  @SerializedName("questionType")
  public int questionType;
  @SerializedName("score")
  public double score;

  /**
   * Prints questions through List.toString, so the output grows with the group size and shows null
   * when the list is missing.
   */
  @Override
  public String toString() {
    // 格式化打印

    return "PaperGroup{" +
        "groupId=" + groupId +
        ", name='" + name + '\'' +
        ", paperId=" + paperId +
        ", questionType=" + questionType +
        ", score=" + score +
        ", scoreRule='" + scoreRule + '\'' +
        ", questions=" + questions +
        '}';

  }
}
