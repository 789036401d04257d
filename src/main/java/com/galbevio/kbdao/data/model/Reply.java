/*
 * Holds answer and replay texts and a mark flag from JSON; mark defaults to false.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

public class Reply {

    @SerializedName("answer")
    public String answer;
    @SerializedName("replay")
    public String replay;
    @SerializedName("mark")
    public boolean mark;
}
