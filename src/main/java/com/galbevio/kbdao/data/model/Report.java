/*
 * Holds two score totals parsed as doubles, for example userTodaySupplyScore 16.0 and
 * userToSupplementedScore 8.0; absent keys give 0.0.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 今日补到
 */

public class Report {

    /**
     * userTodaySupplyScore : 16.0
     * userToSupplementedScore : 8.0
     */

    @SerializedName("userTodaySupplyScore")
    public double userTodaySupplyScore;
    @SerializedName("userToSupplementedScore")
    public double userToSupplementedScore;
}
