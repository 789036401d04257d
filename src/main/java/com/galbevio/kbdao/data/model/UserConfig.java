/*
 * Holds the pushTime, loopCourse and pushFlag settings nested inside User.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserConfig implements Serializable {

    @SerializedName("pushTime")
    public String pushTime;
    @SerializedName("loopCourse")
    public String loopCourse;
    @SerializedName("pushFlag")
    public boolean pushFlag;

    /**
     * pushFlag appears in this output under the label wxRemind, so search logs for that label.
     */
    @Override
    public String toString() {
        return "UserConfig{" +
                "pushTime='" + pushTime + '\'' +
                ", loopCourse='" + loopCourse + '\'' +
                ", wxRemind=" + pushFlag +
                '}';
    }
}
