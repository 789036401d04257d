/*
 * Holds fast-memory statistics for one course, filled by Gson from JSON keys of the same names:
 * the total, mastered, fuzzy and done counts, plus type id, course id and course name.
 */
package com.galbevio.kbdao.question.fastmemory;

import com.google.gson.annotations.SerializedName;

public class Overview {
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("courseId")
    public int courseId;
    @SerializedName("masterCount")
    public int masterCount;
    @SerializedName("fuzzyCount")
    public int fuzzyCount;
    @SerializedName("doneCount")
    public int doneCount;
    @SerializedName("courseName")
    public String courseName;
}
