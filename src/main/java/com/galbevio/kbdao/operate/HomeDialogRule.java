/*
 * Holds one home pop-up rule as parsed by Gson, each public field filled from the JSON key in its
 * @SerializedName annotation. OperateDialog reads picUrl to build the image address, pageName to
 * pick where a tap leads and linkUrl for the page-6 route; the dialog reads none of the other
 * fields.
 */
package com.galbevio.kbdao.operate;

import com.google.gson.annotations.SerializedName;

public class HomeDialogRule {

    @SerializedName("localUserType")
    public String localUserType;
    @SerializedName("id")
    public String id;
    @SerializedName("picUrl")
    public String picUrl;
    @SerializedName("pageName")
    public String pageName;
    @SerializedName("linkUrl")
    public String linkUrl;
    @SerializedName("userType")
    public String userType;
    @SerializedName("osType")
    public String osType;
    @SerializedName("userGroup")
    public String userGroup;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    /**
     * Primitive int, so a rule whose JSON lacks this key keeps 0 rather than null; the same holds
     * for totalNum and timeInterval.
     */
    @SerializedName("orderNo")
    public int orderNo;
    @SerializedName("totalNum")
    public int totalNum;
    @SerializedName("timeInterval")
    public int timeInterval;
    @SerializedName("location")
    public String location;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("showStartTime")
    public String showStartTime;
    @SerializedName("showEndTime")
    public String showEndTime;
    @SerializedName("skipPage")
    public String skipPage;
    @SerializedName("subjectId")
    public String subjectId;
    @SerializedName("subjectName")
    public String subjectName;
    @SerializedName("examName")
    public String examName;
    @SerializedName("examId")
    public String examId;


    /**
     * Prints only part of the fields: orderNo, the show times, skipPage and the subject and exam
     * fields are left out of the text.
     */
    @Override
    public String toString() {
        return "HomeDialogRule{" +
                "localUserType='" + localUserType + '\'' +
                ", id='" + id + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", pageName='" + pageName + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", userType='" + userType + '\'' +
                ", osType='" + osType + '\'' +
                ", userGroup='" + userGroup + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", totalNum=" + totalNum +
                ", timeInterval=" + timeInterval +
                ", location=" + location +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    /**
     * Reads the same public field that callers may also set directly, so the accessor pair adds no
     * checks.
     */
    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }
}
