package com.galbevio.kbdao.work.knowledeg.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick filters of a course's knowledge points (plan/course/filters): one per score, each with
 * the ids of the knowledge points it selects. unit is shown after the score (e.g. "分").
 */
public class KnowledgeFiltersBean extends BaseModel {

    @SerializedName("unit")
    private String unit;
    /**
     * Empty until the filters are loaded, so a fresh bean can be iterated.
     */
    @SerializedName("scoreList")
    private List<ScoreListBean> scoreList = new ArrayList<>();

    public String getUnit() {
        return unit;
    }

    public List<ScoreListBean> getScoreList() {
        return scoreList;
    }

    public static class ScoreListBean extends BaseModel {

        @SerializedName("id")
        private String id;
        @SerializedName("score")
        private String score;
        @SerializedName("knowledgeIds")
        private List<String> knowledgeIds = new ArrayList<>();
        /**
         * Local: the filter is applied.
         */
        private boolean isCheck;
        /**
         * Local: the filter is shown greyed out.
         */
        private boolean grey;

        public String getId() {
            return id;
        }

        public String getScore() {
            return score;
        }

        public List<String> getKnowledgeIds() {
            return knowledgeIds;
        }

        public boolean getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public boolean isGrey() {
            return grey;
        }

        public void setGrey(boolean grey) {
            this.grey = grey;
        }
    }
}
