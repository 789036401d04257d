/*
 * Maps each numeric question-type code to a constant with a display label. Gson matches the JSON
 * value against each @SerializedName string, so "1" or the number 1 yields ONE_OPTION. A code with
 * no matching constant gives null, not UNKNOWN.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

public enum QuestionType {
    /**
     * 单项选择题
     */
    @SerializedName("1")
    ONE_OPTION("单项选择题"),
    /**
     * 多项选择题
     */
    @SerializedName("2")
    MUCH_OPTION("多项选择题"),
    /**
     * 判断题
     */
    @SerializedName("3")
    SWITCH("判断题"),
    /**
     * 填空题
     */
    @SerializedName("4")
    BANK("填空题"),
    /**
     * 简答题
     */
    @SerializedName("5")
    REPLY_TEXT("简答题"),
    /**
     * 不定项选择题
     */
    @SerializedName("6")
    ONE_OR_MANY("不定项选择题"),
    /**
     * 主观题
     */
    @SerializedName("7")
    TEXT_ANSWER("主观题"),
    /**
     * 计算分析题
     */
    @SerializedName("8")
    COMPUTATIONAL("计算分析题"),
    /**
     * 综合题
     */
    @SerializedName("9")
    COMPREHENSIVE("综合题"),
    /**
     * 案例分析题
     */
    @SerializedName("10")
    CASE_ANALYSIS("案例分析题"),
    /**
     * 综合分析题
     */
    @SerializedName("11")
    COMPREHENSIVE_ANALYSIS("综合分析题"),
    /**
     * 未知题型
     */
    @SerializedName("99999")
    UNKNOWN("未知题型");

    @SerializedName("value")
    private final String value;

    QuestionType(String value) {
        this.value = value;
    }

    /**
     * Returns the display label given in the constructor. It is separate from the JSON code, so
     * SWITCH is read from "3" but returns its own label text.
     */
    public String getValue() {
        return value;
    }
}
