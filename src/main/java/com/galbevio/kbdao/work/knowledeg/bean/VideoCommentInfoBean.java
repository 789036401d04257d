/*
 * Exposes three public fields filled by Gson under the annotated keys, with no accessors, so
 * callers read and write the fields directly.
 */
package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

public class VideoCommentInfoBean extends BaseModel {

    @SerializedName("videoChance")
    public String videoChance;

    /**
     * This is a boxed Boolean, so it is null when the key is absent, and unboxing that null inside
     * an if throws a NullPointerException.
     */
    @SerializedName("videoScoreEvaluateFlag")
    public Boolean videoScoreEvaluateFlag;

    @SerializedName("membersCount")
    public int membersCount;

    @Override
    public String toString()
    {
        return "VideoCommentInfoBean{" +
                "videoChance='" + videoChance + '\'' +
                ", videoScoreEvaluateFlag=" + videoScoreEvaluateFlag +
                ", membersCount=" + membersCount +
                '}';
    }
}
