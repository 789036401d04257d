/*
 * Serializable album bean that Gson fills from JSON using the keys named in the @SerializedName
 * annotations, holding the album name, a photo count, the first photo's id and path, and the list
 * of photos.
 */
package com.galbevio.kbdao.base.wight.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 相册
 */

public class PhotoAibum implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("count")
    private int count;
    @SerializedName("photoFirstID")
    private String photoFirstID;

    @SerializedName("photoFirstPath")
    private String photoFirstPath;


    /**
     * The count field is set separately from this list and nothing in this class keeps the two in
     * step, so count may differ from photoList.size().
     */
    @SerializedName("photoList")
    private ArrayList<PhotoItem> photoList;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPhotoFirstID() {
        return this.photoFirstID;
    }

    public void setPhotoFirstID(String photoFirstID) {
        this.photoFirstID = photoFirstID;
    }

    public String getPhotoFirstPath() {
        return this.photoFirstPath;
    }

    public void setPhotoFirstPath(String photoFirstPath) {
        this.photoFirstPath = photoFirstPath;
    }

    public ArrayList<PhotoItem> getPhotoList() {
        return this.photoList;
    }

    public void setPhotoList(ArrayList<PhotoItem> photoList) {
        this.photoList = photoList;
    }

    @Override
    public String toString() {
        // The labels differ from the field names: name is printed as "title" and photoList as
        // "newList", which matters when searching logs for these values.
        return "PhotoAibum [title=" + name + ", count=" + count
                + ", photoFirstID=" + photoFirstID + ", photoFirstPath="
                + photoFirstPath + ", newList=" + photoList + "]";
    }

}
