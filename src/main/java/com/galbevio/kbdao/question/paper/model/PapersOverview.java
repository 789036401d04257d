/*
 * Gson-mapped row of paper statistics: a type id, its display name and a count for that type.
 */
package com.galbevio.kbdao.question.paper.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PapersOverview implements Serializable {
    @SerializedName("testStatsCount")
    public int testStatsCount;
    @SerializedName("testStatsTypeName")
    public String testStatsTypeName;
    @SerializedName("testStatsTypeId")
    public int testStatsTypeId;
}
