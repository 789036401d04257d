/*
 * Serializable both by Java and by Gson. Each SerializedName key equals its field's name, so
 * renaming a field keeps its JSON key.
 */
package com.galbevio.kbdao.base.wight.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 相册中的一张图片
 */
public class PhotoItem implements Serializable {

    /**
     * Changing a key here changes the JSON, even if the field keeps its name.
     */
    @SerializedName("photoID")
    private String photoID;
    @SerializedName("photoPath")
    private String photoPath;
    @SerializedName("photoType")
    private String photoType;
    @SerializedName("photoTitle")
    private String photoTitle;
    /**
     * Whether the photo is picked.
     */
    @SerializedName("select")
    private boolean select;
    /**
     * 1-based position in a flat photo list, newest first.
     */
    @SerializedName("count")
    private int count;

    /**
     * Leaves the strings null, select false and count 0 until set.
     */
    public PhotoItem() {
    }

    /**
     * Delegates with select false, so a new photo starts unpicked.
     */
    public PhotoItem(String photoID, String photoPath, String photoType, String photoTitle) {
        this(photoID, photoPath, photoType, photoTitle, false);
    }

    /**
     * Count is not set here; it stays 0 until setCount.
     */
    public PhotoItem(String photoID, String photoPath, String photoType, String photoTitle, boolean select) {
        this.photoID = photoID;
        this.photoPath = photoPath;
        this.photoType = photoType;
        this.photoTitle = photoTitle;
        this.select = select;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public void setPhotoTitle(String photoTitle) {
        this.photoTitle = photoTitle;
    }

    /**
     * Stored as given; nothing here checks the 1-based range.
     */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Lists every field, select and count included.
        return "PhotoItem [photoID=" + photoID + ", photoPath=" + photoPath
                + ", photoType=" + photoType + ", photoTitle=" + photoTitle
                + ", select=" + select + ", count=" + count + "]";
    }
}
