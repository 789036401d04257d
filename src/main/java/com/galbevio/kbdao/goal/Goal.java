/*
 * Gson data holder for one study goal. GoalLogic matches goals by id and stores the selected one
 * as JSON.
 */
package com.galbevio.kbdao.goal;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class Goal extends BaseModel {
  @SerializedName("createTime")
  public String createTime;
  @SerializedName("id")
  public String id;
  @SerializedName("name")
  public String name;
  @SerializedName("orderNo")
  public int orderNo;

  /**
   * Prints all four fields for logging, with string values in single quotes.
   */
  @Override public String toString() {
    return "Goal{" +
        "id='" + id + '\'' +
        ", name='" + name + '\'' +
        ", orderNo=" + orderNo +
        ", createTime='" + createTime + '\'' +
        '}';
  }
}
