/*
 * Gson model of one collected knowledge point: course, chapter and knowledge ids with the
 * knowledge name, plus the record's own id, memberId, nickName, createTime and updateTime strings,
 * and deleted as an int.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Collect implements Serializable{
    /**
     * courseId : 1
     * chapterId : 1
     * knowledgeId : 1
     * knowledgeName : 收藏知识点一
     */
    @SerializedName("courseId")
    public int courseId;
    @SerializedName("chapterId")
    public int chapterId;
    @SerializedName("knowledgeId")
    public int knowledgeId;
    @SerializedName("knowledgeName")
    public String knowledgeName;
    @SerializedName("id")
    public int id;
    @SerializedName("memberId")
    public int memberId;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("deleted")
    public int deleted;
    @SerializedName("nickName")
    public String nickName;

}
