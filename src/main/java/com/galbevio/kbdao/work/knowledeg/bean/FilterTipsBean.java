package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

/**
 * The hint shown for the knowledge points chosen so far (plan/course/quick/filter/result).
 */
public class FilterTipsBean extends BaseModel {

    @SerializedName("tips")
    private String tips;

    public String getTips() {
        return tips;
    }
}
