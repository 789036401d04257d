/*
 * Holds VIP display data read by Gson: a single imgUrl and an imgUrls list, goods exam ids and
 * text, plus int deleted and status values that default to 0 when absent.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 答疑页显示的vip的信息
 */

public class VIPPageInfo implements Serializable {

    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("deleted")
    public int deleted;
    @SerializedName("examId")
    public String examId;
    @SerializedName("goodsExamDescription")
    public String goodsExamDescription;
    @SerializedName("goodsExamId")
    public String goodsExamId;
    @SerializedName("status")
    public int status;
    @SerializedName("imgUrls")
    public List<String> imgUrls;
    @SerializedName("goodsExamName")
    public String goodsExamName;
}
