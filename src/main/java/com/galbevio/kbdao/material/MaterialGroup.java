/*
 * Holds one material group as read from JSON by Gson, with public fields the list fragment reads
 * directly. Its id links a group to its Material rows through their packageId.
 */
package com.galbevio.kbdao.material;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialGroup implements Serializable {

    @SerializedName("createTime")
    public String createTime;
    @SerializedName("id")
    public String id;
    @SerializedName("isTop")
    public String isTop;
    @SerializedName("label")
    public String label;
    @SerializedName("name")
    public String name;
    /**
     * A missing orderNo key leaves this at 0.
     */
    @SerializedName("orderNo")
    public int orderNo;

    @Override
    public String toString() {
        return "MaterialGroup{" +
                "createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", isTop='" + isTop + '\'' +
                ", label='" + label + '\'' +
                ", name='" + name + '\'' +
                ", orderNo=" + orderNo +
                '}';
    }
}
