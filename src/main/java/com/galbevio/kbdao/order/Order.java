/*
 * Serializable record of one order as sent by the server, mapped by Gson through each field's
 * @SerializedName key. Besides order details it carries payment request fields (package, appid,
 * sign, partnerid, prepayid, noncestr, timestamp, alipay_sdk). Being Serializable lets
 * OrderDetailActivity receive it through an Intent extra.
 */
package com.galbevio.kbdao.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order implements Serializable {

    /**
     * package is a Java keyword, so the JSON key is mapped onto packageString.
     */
    @SerializedName("package")
    public String packageString;
    @SerializedName("appid")
    public String appid;
    @SerializedName("sign")
    public String sign;
    @SerializedName("partnerid")
    public String partnerid;
    @SerializedName("prepayid")
    public String prepayid;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("alipay_sdk")
    public String alipay_sdk;
    @SerializedName("id")
    public long id;
    @SerializedName("uid")
    public int uid;
    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("productCode")
    public String productCode;
    @SerializedName("productName")
    public String productName;
    @SerializedName("productType")
    public String productType;
    /**
     * Shown through getPriceText in ItemOrder and OrderDetailActivity, which drop a zero fraction.
     */
    @SerializedName("price")
    public double price;
    @SerializedName("payType")
    public String payType;
    /**
     * OrderDetailActivity calls isEmpty on this, showing the logistics block only when it is
     * non-empty.
     */
    @SerializedName("address")
    public String address;
    @SerializedName("orderStatus")
    public String orderStatus;
    @SerializedName("payTime")
    public String payTime;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("userName")
    public String userName;
    @SerializedName("phone")
    public String phone;
    @SerializedName("deliverName")
    public String deliverName;
    /**
     * Empty or null makes OrderDetailActivity show the pending text and hide the copy button.
     */
    @SerializedName("deliverNo")
    public String deliverNo;
    @SerializedName("goodsDes")
    public String goodsDes;
    /**
     * Empty or null shows as not yet in effect in OrderDetailActivity.
     */
    @SerializedName("expireTime")
    public String expireTime;


    /**
     * Leaves out userName, phone, deliverName, deliverNo, goodsDes and expireTime.
     */
    @Override
    public String toString() {
        return "Order{" +
                "packageString='" + packageString + '\'' +
                ", appid='" + appid + '\'' +
                ", sign='" + sign + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", alipay_sdk='" + alipay_sdk + '\'' +
                ", id=" + id +
                ", uid=" + uid +
                ", orderNo='" + orderNo + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productName='" + productName + '\'' +
                ", productType='" + productType + '\'' +
                ", price=" + price +
                ", payType='" + payType + '\'' +
                ", address='" + address + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", payTime='" + payTime + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
