/*
 * Gson data holder for one platform configuration entry, with each serialized JSON key equal to
 * its field name. PlatformVM picks an entry by platform and reads versionCode and aiOpenFlag from
 * it. When nothing matches, PlatformVM returns a default instance, whose fields are false, 0 or
 * null.
 */
package com.galbevio.kbdao.platform;

import com.google.gson.annotations.SerializedName;

public class ReleaseChannel {
    @SerializedName("aiOpenFlag")
    public boolean aiOpenFlag;
    @SerializedName("downloadUrl")
    public String downloadUrl;
    @SerializedName("forceUpdateFlag")
    public boolean forceUpdateFlag;
    @SerializedName("id")
    public int id;
    @SerializedName("paperOpenFlag")
    public boolean paperOpenFlag;
    @SerializedName("platform")
    public int platform;
    @SerializedName("platformName")
    public String platformName;
    @SerializedName("versionCode")
    public int versionCode;
    @SerializedName("versionName")
    public String versionName;

    /**
     * The log lines in PlatformVM print both the whole list and the chosen entry with this format.
     */
    @Override
    public String toString() {
        return "ReleaseChannel{" +
                "aiOpenFlag=" + aiOpenFlag +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", forceUpdateFlag=" + forceUpdateFlag +
                ", id=" + id +
                ", paperOpenFlag=" + paperOpenFlag +
                ", platform=" + platform +
                ", platformName='" + platformName + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                '}';
    }
}
