/*
 * Carries one log message plus the time it was created, as a Parcelable; both fields cross the
 * parcel in a fixed order and print as a clock time followed by the text.
 */
package com.lib.util.floatutil;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;

public class StudyFloatUtilData implements Parcelable {

    public static final Parcelable.Creator<StudyFloatUtilData> CREATOR = new Creator<StudyFloatUtilData>() {

        @Override
        public StudyFloatUtilData createFromParcel(Parcel source) {
            return new StudyFloatUtilData(source);
        }

        @Override
        public StudyFloatUtilData[] newArray(int size) {
            return new StudyFloatUtilData[size];
        }
    };

    private long time;
    private String msg;

    public StudyFloatUtilData(String msg) {
        time = System.currentTimeMillis();
        this.msg = msg;
    }

    /**
     * Reads in the order writeToParcel writes, long then string; reordering either side corrupts
     * both fields.
     */
    protected StudyFloatUtilData(Parcel in) {
        this.time = in.readLong();
        this.msg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.time);
        dest.writeString(this.msg);
    }

    @Override
    public String toString() {
        // Only the time of day is kept: a message "hi" created at 14:05:09 prints as [14:05:09]hi.
        return "[" + new SimpleDateFormat("HH:mm:ss").format(time) + "]" + msg;
    }
}
