/*
 * Gson model grouping a list of Goods under one shipLevel value for the group.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsGroup implements Serializable {

    @SerializedName("goodsInfoList")
    public List<Goods> goodsInfoList;
    @SerializedName("shipLevel")
    public int shipLevel;

}
