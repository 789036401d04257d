/*
 * Gson-mapped result summary for one paper attempt: answer counts split by outcome, the score and
 * the time spent, embedded in PaperOverview as its info field.
 */
package com.galbevio.kbdao.question.paper.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaperReport implements Serializable {

  @SerializedName("nodoNum")
  public int nodoNum;
  @SerializedName("score")
  public double score;
  @SerializedName("allRightNum")
  public int allRightNum;
  @SerializedName("totalNum")
  public int totalNum;
  @SerializedName("errorNum")
  public int errorNum;
  @SerializedName("partRightNum")
  public int partRightNum;
  @SerializedName("doTime")
  public int doTime;

}
