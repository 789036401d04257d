/*
 * Holds one purchasable product as mapped from JSON by Gson, each field bound to the key named in
 * its annotation, and is Serializable so instances can go through Java serialization.
 */
package com.galbevio.kbdao.user.vip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("bookName")
    public String bookName;
    @SerializedName("productCode")
    public String productCode;
    @SerializedName("vipType")
    public String vipType;
    @SerializedName("salePrice")
    public double salePrice;
    @SerializedName("examPrice")
    public double examPrice;
    @SerializedName("createTime")
    public String createTime;

    /**
     * Debug text that quotes every string field except id.
     */
    @Override
    public String toString() {
        return "Product{" +
                "id=" + id +
                ", bookName='" + bookName + '\'' +
                ", productCode='" + productCode + '\'' +
                ", vipType='" + vipType + '\'' +
                ", salePrice=" + salePrice +
                ", examPrice=" + examPrice +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
