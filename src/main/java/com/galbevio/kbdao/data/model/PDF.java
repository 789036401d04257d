/*
 * Carries one lecture PDF's course and chapter data plus its local download state, filled by Gson
 * from JSON or rebuilt from a Parcel. The Parcel constructor and writeToParcel must keep the same
 * field order. CREATOR is the static factory Android uses to rebuild instances and arrays from a
 * Parcel.
 */
package com.galbevio.kbdao.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PDF implements Parcelable {


    @SerializedName("chapterId")
    public int chapterId;
    @SerializedName("chapterName")
    public String chapterName;
    @SerializedName("lectureName")
    public String lectureName;
    @SerializedName("courseName")
    public String courseName;
    @SerializedName("courseId")
    public int courseId;
    @SerializedName("lectureSize")
    public String lectureSize;
    @SerializedName("lectureUrl")
    public String lectureUrl;

    /**
     * downloadId and state start at -1. Gson uses the public no-arg constructor, so these defaults
     * hold when the keys are absent, while parceling carries the current values across.
     */
    @SerializedName("downloadId")
    public long downloadId = -1L;
    @SerializedName("progress")
    public float progress;
    @SerializedName("state")
    public int state = -1;

    public PDF() {
    }

    /**
     * Reads must follow writeToParcel field for field in the same order, or later values shift.
     * lectureName is written and read like the other fields.
     */
    protected PDF(Parcel in) {
        chapterId = in.readInt();
        chapterName = in.readString();
        lectureName = in.readString();
        courseName = in.readString();
        courseId = in.readInt();
        lectureSize = in.readString();
        lectureUrl = in.readString();
        downloadId = in.readLong();
        progress = in.readFloat();
        state = in.readInt();
    }

    @Override
    public String toString() {
        return "PDF{" +
                "chapterId=" + chapterId +
                ", chapterName='" + chapterName + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseId=" + courseId +
                ", lectureSize='" + lectureSize + '\'' +
                ", lectureUrl='" + lectureUrl + '\'' +
                ", downloadId=" + downloadId +
                ", progress=" + progress +
                ", state=" + state +
                '}';
    }

    /**
     * Android looks up this public static field named CREATOR when unparceling; newArray returns
     * an array of nulls of the given size.
     */
    public static final Creator<PDF> CREATOR = new Creator<PDF>() {
        @Override
        public PDF createFromParcel(Parcel in) {
            return new PDF(in);
        }

        @Override
        public PDF[] newArray(int size) {
            return new PDF[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Each field is written with its matching typed call, so a null String is
     * written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chapterId);
        dest.writeString(chapterName);
        dest.writeString(lectureName);
        dest.writeString(courseName);
        dest.writeInt(courseId);
        dest.writeString(lectureSize);
        dest.writeString(lectureUrl);
        dest.writeLong(downloadId);
        dest.writeFloat(progress);
        dest.writeInt(state);
    }
}
