/*
 * Holds one video lesson as Gson maps it to and from JSON through its SerializedName keys. It
 * carries the course and chapter ids, duration, the user's score and start time, the high and
 * normal quality URLs with the one chosen, the cover image, several flags, and playback settings.
 * Some fields are public and are read directly; the rest go through getter and setter pairs.
 */
package com.lib.videoplayer.kbd.modul;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KBDVideo implements Serializable {
    /**
     * //课程章节ID
     */
    @SerializedName("chapterId")
    public int chapterId;
    /**
     * //课程
     */
    @SerializedName("courseId")
    public int courseId;
    /**
     * 视频时长
     */
    @SerializedName("videoDuration")
    public long videoDuration;
    /**
     * Kept as the raw string from JSON; no parsing or format check is done here.
     */
    @SerializedName("userPlayStartTime")
    public String userPlayStartTime;
    /**
     * 评级
     */
    @SerializedName("userVideoScore")
    public float userVideoScore;
    /**
     * 浅逻辑id
     */
    @SerializedName(value = "knowledgeID", alternate = {"knowledgeId"})
    public int knowledgeID;
    /**
     * 高清地址
     */
    @SerializedName("highVideoUrl")
    private String highVideoUrl;
    /**
     * 普清地址
     */
    @SerializedName("nomalVideoUrl")
    private String nomalVideoUrl;
    /**
     * 选中的url
     */
    @SerializedName("currentDataSource")
    private String currentDataSource;

    /***
     *浅逻辑名称
     */
    @SerializedName("knowledgeName")
    private String knowledgeName;
    /**
     * 封面图
     */
    @SerializedName("imageUrl")
    private String imageUrl;

    /***
     *是否是vip视频
     */
    @SerializedName("isShowVipMeng")
    private boolean isShowVipMeng;
    /***
     *是否已经被标记
     */
    @SerializedName("isCollect")
    private boolean isCollect;
    /**
     * 当前清晰度
     */

    @SerializedName("definition")
    private int definition = 2;
    /**
     * 当前播放速度
     */
    @SerializedName("speed")
    private float speed = 1.0f;
    /**
     * 记录是否是电视
     */
    @SerializedName("isTv")
    private boolean isTv;

    //是否显示80%提示
    @SerializedName("isHint80Percent")
    private boolean isHint80Percent;
    //是否显示给10S提示
    @SerializedName("isHint10S")
    private boolean isHint10S;

    /**
     * Boxed Long defaulting to -1; Gson keeps this and the other field defaults when a key is
     * absent, because the class has a no-argument constructor.
     */
    @SerializedName("preStart")
    private Long preStart = -1L;
    @SerializedName("playParts")
    private List<Section> playParts;

    /**
     * Returns the name as given; toString leaves this field out.
     */
    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public boolean isShowVipMeng() {
        return isShowVipMeng;
    }

    public void setShowVipMeng(boolean showVipMeng) {
        isShowVipMeng = showVipMeng;
    }

    public String getHighVideoUrl() {
        return highVideoUrl;
    }

    public void setHighVideoUrl(String highVideoUrl) {
        this.highVideoUrl = highVideoUrl;
    }

    public String getNomalVideoUrl() {
        return nomalVideoUrl;
    }

    public void setNomalVideoUrl(String nomalVideoUrl) {
        this.nomalVideoUrl = nomalVideoUrl;
    }

    public String getCurrentDataSource() {
        return currentDataSource;
    }

    public void setCurrentDataSource(String currentDataSource) {
        this.currentDataSource = currentDataSource;
    }

    /**
     * Gson reads this id from either "knowledgeID" or "knowledgeId" and writes it as
     * "knowledgeID".
     */
    public int getKnowledgeID() {
        return knowledgeID;
    }

    public void setKnowledgeID(int knowledgeID) {
        this.knowledgeID = knowledgeID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }


    /**
     * Defaults to 2 when neither JSON nor a setter has supplied a value.
     */
    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    /**
     * Defaults to 1.0f, normal speed, until set.
     */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isTv() {
        return isTv;
    }

    public void setTv(boolean tv) {
        isTv = tv;
    }

    public boolean isHint80Percent() {
        return isHint80Percent;
    }

    public void setHint80Percent(boolean hint80Percent) {
        isHint80Percent = hint80Percent;
    }

    public boolean isHint10S() {
        return isHint10S;
    }

    public void setHint10S(boolean hint10S) {
        isHint10S = hint10S;
    }

    /**
     * Can return null if the JSON held an explicit null, so unboxing the result to a long would
     * throw.
     */
    public Long getPreStart() {
        return preStart;
    }

    public void setPreStart(Long preStart) {
        this.preStart = preStart;
    }

    /**
     * Never returns null: a missing list is replaced by an empty ArrayList and stored, so items
     * added to the returned list stay in this object.
     */
    public List<Section> getPlayParts() {
        if (playParts == null) {
            playParts = new ArrayList<>();
        }
        return playParts;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to it show here;
     * passing null is allowed and the next get creates an empty list.
     */
    public void setPlayParts(List<Section> playParts) {
        this.playParts = playParts;
    }


    @Override
    public String toString() {
        // Prints playParts as the field stands, so it shows "null" until getPlayParts or
        // setPlayParts has supplied a list.
        return "KBDVideo{" +
                "chapterId=" + chapterId +
                ", courseId=" + courseId +
                ", videoDuration=" + videoDuration +
                ", userPlayStartTime='" + userPlayStartTime + '\'' +
                ", userVideoScore=" + userVideoScore +
                ", highVideoUrl='" + highVideoUrl + '\'' +
                ", nomalVideoUrl='" + nomalVideoUrl + '\'' +
                ", currentDataSource='" + currentDataSource + '\'' +
                ", knowledgeID=" + knowledgeID +
                ", imageUrl='" + imageUrl + '\'' +
                ", isCollect=" + isCollect +
                ", definition=" + definition +
                ", speed=" + speed +
                ", isTv=" + isTv +
                ", isHint80Percent=" + isHint80Percent +
                ", isHint10S=" + isHint10S +
                ", preStart=" + preStart +
                ", playParts=" + playParts +
                ", isShowVipMeng=" + isShowVipMeng +
                '}';
    }

}
