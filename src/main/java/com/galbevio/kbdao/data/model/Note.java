/*
 * Holds one note as parsed by Gson, with its author, the course, chapter and knowledge point it
 * belongs to, and its praise state; toString renders it for debugging.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 获取笔记
 */

public class Note {

    /**
     * The "" defaults survive only when the key is missing. Gson builds the object through the
     * implicit no-arg constructor, but an explicit JSON null overwrites them with null.
     */
    @SerializedName("createTime")
    public String createTime = "";
    @SerializedName("content")
    public String content = "";
    @SerializedName("questionTitle")
    public String questionTitle;
    @SerializedName("memberId")
    public String memberId;
    @SerializedName("noteId")
    public String noteId;
    @SerializedName("knowledgeId")
    public String knowledgeId;
    @SerializedName("courseId")
    public String courseId;
    @SerializedName("chapterId")
    public String chapterId;
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("memberNickName")
    public String memberNickName;
    /**
     * praiseTotal is an Integer, so a missing or null count stays null, and unboxing it into an
     * int throws NullPointerException.
     */
    @SerializedName("praiseTotal")
    public Integer praiseTotal;
    @SerializedName("praiseId")
    public String praiseId;
    @SerializedName("praiseCanceled")
    public String praiseCanceled;

    /**
     * level defaults to 0 when absent.
     */
    @SerializedName("level")
    public int level;

    @Override
    public String toString() {
        return "Note{" +
                "createTime='" + createTime + '\'' +
                ", content='" + content + '\'' +
                ", questionTitle='" + questionTitle + '\'' +
                ", memberId='" + memberId + '\'' +
                ", noteId='" + noteId + '\'' +
                ", knowledgeId='" + knowledgeId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", memberNickName='" + memberNickName + '\'' +
                ", praiseTotal=" + praiseTotal +
                ", praiseId='" + praiseId + '\'' +
                ", praiseCanceled='" + praiseCanceled + '\'' +
                '}';
    }
}
