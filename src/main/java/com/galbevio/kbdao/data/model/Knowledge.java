/*
 * Describes one course knowledge point as Gson reads it from JSON, with scores, video data,
 * progress and question counts, plus two nested row types for per-item scores and for scores still
 * to be supplied. Keys map to fields through @SerializedName, so renaming a Java field keeps
 * parsing intact, but changing a key string does not. Serializable covers the whole object graph,
 * which is why the nested row types implement it too. clone gives a shallow copy for working on a
 * point without reassigning the original's fields.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 课程知识点
 */

public class Knowledge implements Serializable, Cloneable {


    /**
     * seqNo : 1
     * knowledgeId : 12
     * chapterId : 2
     * courseId : 2
     * knowledgeName : test nme
     * userScore : 12.0
     * fullScore : 100.0
     * video : test url
     * learnedVideoDuration : 20
     * doneQuestionCount : null
     * estimateExamTime : null
     * doneChapterExamCount : null
     * planId : 2
     * filterScore : 4.8
     * chapterName : chapter2
     * videoDuration : 0
     * knowledgeScore : 0
     * typeId : 0
     * tagId : 0
     * tagName : null
     * questionCount : 2
     * examCount : 2
     * estimateExamTimeCount : 0
     * sort : 2
     * relationKnowledgeId : 3
     * isFree : 1
     * resourceId : null
     * currentSeqNo : 1
     * userFullScorFlag : null
     */

    @SerializedName("seqNo")
    public int seqNo;
    @SerializedName("knowledgeId")
    public int knowledgeId;
    /**
     * The sample JSON gives chapterId as the number 2. Gson's String adapter still accepts it and
     * stores "2", so compare it as text.
     */
    @SerializedName("chapterId")
    public String chapterId;
    @SerializedName("courseId")
    public String courseId;
    @SerializedName("knowledgeName")
    public String knowledgeName;
    /**
     * userScore and fullScore default to 0.0 when the keys are absent. A ratio such as userScore /
     * fullScore then gives NaN (0.0 / 0.0) for an empty record, so callers must guard fullScore.
     */
    @SerializedName("userScore")
    public double userScore;
    @SerializedName("fullScore")
    public double fullScore;
    @SerializedName("itemScoreList")
    public List<ItemScoreListDTO> itemScoreList;
    /**
     * The field name is plural but the JSON key is toBeSupplyItemScoreList, and Gson follows the
     * key.
     */
    @SerializedName("toBeSupplyItemScoreList")
    public List<ToBeSupplyItemScoreList> toBeSupplyItemScoreLists;
    @SerializedName("video")
    public String video;
    /**
     * Object-typed fields take whatever the JSON holds. With Gson's default policy a number like
     * 20 becomes Double 20.0, a string stays a String and null stays null, so check the type
     * before casting.
     */
    @SerializedName("learnedVideoDuration")
    public Object learnedVideoDuration;
    @SerializedName("doneQuestionCount")
    public Object doneQuestionCount;
    @SerializedName("estimateExamTime")
    public Object estimateExamTime;
    @SerializedName("doneChapterExamCount")
    public Object doneChapterExamCount;
    @SerializedName("planId")
    public String planId;
    @SerializedName("filterScore")
    public Object filterScore;
    @SerializedName("chapterName")
    public String chapterName;
    /**
     * totalQuestionCount and questionCount come from different keys and have different types: this
     * one is an int defaulting to 0, while questionCount is an Object.
     */
    @SerializedName("totalQuestionCount")
    public int totalQuestionCount;
    @SerializedName("toBeSupplyScore")
    public double toBeSupplyScore;
    /**
     * videoDuration is a long, so a fractional JSON value here makes Gson fail to parse the
     * record.
     */
    @SerializedName("videoDuration")
    public long videoDuration;
    @SerializedName("knowledgeScore")
    public int knowledgeScore;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("tagId")
    public int tagId;
    @SerializedName("tagName")
    public Object tagName;
    @SerializedName("questionCount")
    public Object questionCount;
    @SerializedName("examCount")
    public int examCount;
    @SerializedName("estimateExamTimeCount")
    public int estimateExamTimeCount;
    @SerializedName("sort")
    public int sort;
    @SerializedName("relationKnowledgeId")
    public Object relationKnowledgeId;
    @SerializedName("isFree")
    public Object isFree;
    @SerializedName("resourceId")
    public Object resourceId;
    @SerializedName("currentSeqNo")
    public int currentSeqNo;
    @SerializedName("userFullScorFlag")
    public Object userFullScorFlag;
    @SerializedName("userVideoScore")//提供的分数
    public float userVideoScore;
    @SerializedName("videoFullScore")//整个视频的满分
    public float videoFullScore;
    @SerializedName("userCurrentPosSeconds")//视频学习进度
    public int userCurrentPosSeconds;
    /**
     * learning defaults to false when the key is absent.
     */
    @SerializedName("learning")
    public boolean learning;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("highVideoUrl")
    public String highVideoUrl;
    @SerializedName("videoFrame") //视频封面
    public String videoFrame;
    @SerializedName("videoContent")
    public String videoContent;

    /**
     * Builds a one-line debug string by concatenation. itemScoreList prints through
     * ItemScoreListDTO.toString for each element, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "Knowledge{" +
                "seqNo=" + seqNo +
                ", knowledgeId=" + knowledgeId +
                ", chapterId='" + chapterId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", knowledgeName='" + knowledgeName + '\'' +
                ", userScore=" + userScore +
                ", fullScore=" + fullScore +
                ", itemScoreList=" + itemScoreList +
                ", video='" + video + '\'' +
                ", learnedVideoDuration=" + learnedVideoDuration +
                ", doneQuestionCount=" + doneQuestionCount +
                ", estimateExamTime=" + estimateExamTime +
                ", doneChapterExamCount=" + doneChapterExamCount +
                ", planId='" + planId + '\'' +
                ", filterScore=" + filterScore +
                ", chapterName='" + chapterName + '\'' +
                ", videoDuration=" + videoDuration +
                ", knowledgeScore=" + knowledgeScore +
                ", typeId=" + typeId +
                ", tagId=" + tagId +
                ", tagName=" + tagName +
                ", questionCount=" + questionCount +
                ", examCount=" + examCount +
                ", estimateExamTimeCount=" + estimateExamTimeCount +
                ", sort=" + sort +
                ", relationKnowledgeId=" + relationKnowledgeId +
                ", isFree=" + isFree +
                ", resourceId=" + resourceId +
                ", currentSeqNo=" + currentSeqNo +
                ", userFullScorFlag=" + userFullScorFlag +
                ", learning=" + learning +
                '}';
    }

    /**
     * One row of per-item scores. All three score values are strings, so any arithmetic needs
     * parsing, and status is an int defaulting to 0.
     */
    public static class ItemScoreListDTO implements Serializable {
        @SerializedName("itemName")
        public String itemName;
        @SerializedName("fullScore")
        public String fullScore;
        @SerializedName("userScore")
        public String userScore;
        @SerializedName("subScore")
        public String subScore;
        @SerializedName("status")
        public int status;

        @Override
        public String toString() {
            return "ItemScoreListDTO{" +
                    "itemName='" + itemName + '\'' +
                    ", fullScore='" + fullScore + '\'' +
                    ", userScore='" + userScore + '\'' +
                    ", subScore='" + subScore + '\'' +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * One row for an item still to be supplied: toBeSupplyCount is text while toBeSupplyScore is a
     * double.
     */
    public static class ToBeSupplyItemScoreList implements Serializable {
        @SerializedName("itemName")
        public String itemName;
        @SerializedName("toBeSupplyCount")
        public String toBeSupplyCount;
        @SerializedName("toBeSupplyScore")
        public double toBeSupplyScore;

        @Override
        public String toString() {
            return "ToBeSupplyItemScoreList{" +
                    "itemName='" + itemName + '\'' +
                    ", toBeSupplyCount='" + toBeSupplyCount + '\'' +
                    ", toBeSupplyScore=" + toBeSupplyScore +
                    '}';
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getToBeSupplyCount() {
            return toBeSupplyCount;
        }

        public void setToBeSupplyCount(String toBeSupplyCount) {
            this.toBeSupplyCount = toBeSupplyCount;
        }

        /**
         * Boxes the primitive double into a Double, so the result is never null; absent JSON gives
         * 0.0.
         */
        public Double getToBeSupplyScore() {
            return toBeSupplyScore;
        }

        /**
         * Unboxes the argument into the primitive field, so passing null throws
         * NullPointerException.
         */
        public void setToBeSupplyScore(Double toBeSupplyScore) {
            this.toBeSupplyScore = toBeSupplyScore;
        }
    }

    /**
     * Returns a shallow copy via Object.clone. Primitives and references are copied, but
     * itemScoreList and toBeSupplyItemScoreLists stay shared, so changing a list's contents shows
     * in both objects.
     */
    @Override
    public Knowledge clone( )  {
        try {
            return   (Knowledge) super.clone();
        } catch (CloneNotSupportedException e) {
            // Knowledge implements Cloneable, so super.clone does not throw here; the
            // AssertionError only marks that branch as unreachable.
            throw new AssertionError();
        }
    }
}
