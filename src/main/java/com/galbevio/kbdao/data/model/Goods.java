/*
 * Gson model of one purchasable item: its ids, name, code, description, sort value, price and
 * type, the linked exam and courses, the ship level, and whether the user has bought it.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Goods implements Serializable {
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("goodsName")
    public String goodsName;
    @SerializedName("sort")
    public String sort;
    @SerializedName("examId")
    public String examId;
    /**
     * The course list arrives as a single String, not a JSON array; relatedCourses is a separate
     * int.
     */
    @SerializedName("courseIdList")
    public String courseIdList;
    @SerializedName("relatedCourses")
    public int relatedCourses;
    @SerializedName("goodsCode")
    public String goodsCode;
    @SerializedName("goodsDescription")
    public String goodsDescription;
    @SerializedName("isBuy")
    public boolean isBuy;  //是否购买
    @SerializedName("salePrice")
    public double salePrice;
    @SerializedName("goodsType")
    public int goodsType;
    @SerializedName("shipLevel")
    public int shipLevel;

}
