// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector's v3 API), which no
// registry reached here serves. One chosen image: where it is and where its compressed copy is.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {

    private String path;
    private String compressPath;

    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
    }

    /** The original, as a path or a content:// URI. */
    public String getPath() {
        return path;
    }

    /** The compressed copy, or null when there is none. */
    public String getCompressPath() {
        return compressPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
