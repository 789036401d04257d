/*
 * Holds one material record that Gson fills from JSON, each field taken from the key of the same
 * name. It is Serializable so that it can be passed whole as an intent extra, as the detail
 * activity and the share intent do. The list binders read its name, author, cover, counts and
 * activityType. packageId serves both as the expansion key for rows and as a folder in the
 * download path. toString prints every field for logging.
 */
package com.galbevio.kbdao.material;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.vip.VIPManager;

import java.io.Serializable;

public class Material implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("authorName")
    public String authorName;
    /**
     * Shown in the rows with "页" after it. An int, so a missing JSON key leaves it at 0.
     */
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("coverImgUrl")
    public String coverImgUrl;
    /**
     * The list row shows this plus previewNum as a single sum.
     */
    @SerializedName("readerNum")
    public int readerNum;
    @SerializedName("previewNum")
    public int previewNum;
    /**
     * Kept as a string. The list row compares it with "1", "2" and "3".
     */
    @SerializedName("activityType")
    public String activityType;
    @SerializedName("isPaper")
    public String isPaper;
    /**
     * The URL that the detail activity downloads.
     */
    @SerializedName("fileUrl")
    public String fileUrl;
    /**
     * Typed as Object, so Gson stores whatever the JSON holds: a Double for a number, a String for
     * text, or a map for an object.
     */
    @SerializedName("examId")
    public Object examId;
    @SerializedName("sortId")
    public Object sortId;
    @SerializedName("vipLevel")
    public int vipLevel;
    /**
     * ItemMaterial matches this against the expanded group IDs. It is also the first folder in the
     * download path, with authorName as the second.
     */
    @SerializedName("packageId")
    public String packageId;
    @SerializedName("subjectId")
    public String subjectId;
    @SerializedName("orderNo")
    public int orderNo;
    @SerializedName("suggestText")
    public String suggestText;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("mainTitle")
    public String mainTitle;
    @SerializedName("childTitle")
    public String childTitle;
    @SerializedName("shareImg")
    public String shareImg;
    @SerializedName("shareContent")
    public String shareContent;
    @SerializedName("shareType")
    public String shareType;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("subjectName")
    public String subjectName;
    @SerializedName("isShare")
    public String isShare;
    @SerializedName("isDownLoad")
    public String isDownLoad;


    /**
     * Serialising the object through an intent writes this field and the Object-typed ones too, so
     * their runtime values must also be Serializable.
     */
    @SerializedName("permission")
    public VIPManager.ResTypeAndPermissionType permission;

    /**
     * String fields are printed in single quotes and numbers and Object fields without them, so a
     * null name shows as name='null'.
     */
    @Override
    public String toString() {
        return "Material{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", authorName='" + authorName + '\'' +
            ", pageNum=" + pageNum +
            ", coverImgUrl='" + coverImgUrl + '\'' +
            ", readerNum=" + readerNum +
            ", previewNum=" + previewNum +
            ", activityType='" + activityType + '\'' +
            ", isPaper='" + isPaper + '\'' +
            ", fileUrl='" + fileUrl + '\'' +
            ", examId=" + examId +
            ", sortId=" + sortId +
            ", vipLevel=" + vipLevel +
            ", packageId='" + packageId + '\'' +
            ", subjectId='" + subjectId + '\'' +
            ", orderNo=" + orderNo +
            ", suggestText='" + suggestText + '\'' +
            ", startTime='" + startTime + '\'' +
            ", endTime='" + endTime + '\'' +
            ", mainTitle='" + mainTitle + '\'' +
            ", childTitle='" + childTitle + '\'' +
            ", shareImg='" + shareImg + '\'' +
            ", shareContent='" + shareContent + '\'' +
            ", shareType='" + shareType + '\'' +
            ", createTime='" + createTime + '\'' +
            ", packageName='" + packageName + '\'' +
            ", subjectName='" + subjectName + '\'' +
            ", isShare='" + isShare + '\'' +
            ", isDownLoad='" + isDownLoad + '\'' +
            '}';
    }
}
