/*
 * Gson wrapper holding the GoodsGroup list found under "dataList".
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsGroupBean {

    @SerializedName("dataList")
    public List<GoodsGroup> dataList;

}
