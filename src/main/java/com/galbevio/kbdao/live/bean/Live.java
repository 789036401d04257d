/*
 * Holds one live session parsed from JSON by Gson, each field filled from the key named in its
 * SerializedName annotation. It is Serializable, so every field type, including the permission
 * type, must stay serializable.
 */
package com.galbevio.kbdao.live.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.vip.VIPManager;

import java.io.Serializable;

/**
 * 直播
 */
public class Live implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("liveStartTime")
    public String liveStartTime;
    @SerializedName("liveEndTime")
    public String liveEndTime;
    @SerializedName("virtualNum")
    public int virtualNum;
    /**
     * Boxed Integer, so a missing or null subjectId key stays null, while the primitive virtualNum
     * falls back to 0.
     */
    @SerializedName("subjectId")
    public Integer subjectId;
    @SerializedName("liveAddress")
    public String liveAddress;
    @SerializedName("playBackAddress")
    public String playBackAddress;
    @SerializedName("state")
    public String state;
    @SerializedName("createTime")
    public String createTime;

    /**
     * Gson reads this from the JSON key isVip, not from the field name, so the field can be
     * renamed freely but the key string must match the server.
     */
    @SerializedName("isVip")
    public int userLevel;                  //  用户是普通用户还是vip


    /**
     * Filled from the key isSubscribe; as with userLevel, only the annotation string ties it to
     * the JSON.
     */
    @SerializedName("isSubscribe")
    public int isReservation;               //是否预约科目课程


    @SerializedName("permission")
    public VIPManager.ResTypeAndPermissionType permission;      //是否拥有权限


    @Override
    public String toString() {
        // Prints only the first ten fields; userLevel, isReservation and permission do not appear.
        return "Live{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", liveStartTime='" + liveStartTime + '\'' +
                ", liveEndTime='" + liveEndTime + '\'' +
                ", virtualNum=" + virtualNum +
                ", subjectId=" + subjectId +
                ", liveAddress='" + liveAddress + '\'' +
                ", playBackAddress='" + playBackAddress + '\'' +
                ", state='" + state + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

}
