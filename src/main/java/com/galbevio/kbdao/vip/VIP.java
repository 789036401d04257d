/*
 * Gson-mapped, serializable VIP record holding a product type and the VIP opening time as strings.
 */
package com.galbevio.kbdao.vip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VIP implements Serializable {
    @SerializedName("productType")
    public String productType;
    @SerializedName("payTime")
    public String payTime; // 开通 vip 时间
}
