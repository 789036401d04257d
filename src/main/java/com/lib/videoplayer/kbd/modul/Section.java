package com.lib.videoplayer.kbd.modul;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One watched stretch of a video, from startPoint to endPoint, in the player's position unit
 * (milliseconds). Kept in KBDVideo.playParts, so it is serializable and stored through Gson.
 */
public class Section implements Serializable {
    @SerializedName("startPoint")
    private long startPoint;
    @SerializedName("endPoint")
    private long endPoint;

    public Section(long startPoint, long endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public long getStartPoint() {
        return startPoint;
    }

    public long getEndPoint() {
        return endPoint;
    }

    @Override
    public String toString() {
        return "Section{" +
                "startPoint=" + startPoint +
                ", endPoint=" + endPoint +
                '}';
    }
}
