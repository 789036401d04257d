/*
 * Holds one material category as a plain bean. Gson fills its five private fields from JSON keys
 * of the same names, and the getters and setters expose them. toString prints all five for
 * logging. It is Serializable, so an instance can be passed in a Bundle or Intent extra.
 */
package com.galbevio.kbdao.material;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialCategory implements Serializable {

    @SerializedName("createTime")
    private String createTime;
    @SerializedName("examId")
    private String examId;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * orderNo is a primitive int, so a JSON object without this key leaves it at 0 rather than
     * null, unlike the four String fields.
     */
    @SerializedName("orderNo")
    private int orderNo;

    public String getCreateTime() {
        return createTime;
    }

    public String getExamId() {
        return examId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        return "MaterialCategory{" +
                "createTime='" + createTime + '\'' +
                ", examId='" + examId + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", orderNo=" + orderNo +
                '}';
    }
}
