/*
 * Gson model of the app configuration returned by the server: update data (download URL, version
 * code and name, tips, force flag), the AI switch with its welcome text, the jgAppId and
 * jgAppSecrect pair, and a list of agreements. Serializable, with every field public and named as
 * in the JSON.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppConfig implements Serializable {
    @SerializedName("downloadUrl")
    public String downloadUrl;
    @SerializedName("versionCode")
    public int versionCode;
    @SerializedName("versionName")
    public String versionName;
    @SerializedName("updateTips")
    public String updateTips;
    @SerializedName("forceUpdateFlag")
    public boolean forceUpdateFlag;
    @SerializedName("aiOpenFlag")
    public boolean aiOpenFlag;
    @SerializedName("aiWelcomeTips")
    public String aiWelcomeTips;
    @SerializedName("jgAppId")
    public String jgAppId;
    @SerializedName("jgAppSecrect")
    public String jgAppSecrect;
    @SerializedName("agreementList")
    public List<AgreementListDTO> agreementList;

    /**
     * Prints every field, including jgAppSecrect and each nested agreement through its own
     * toString.
     */
    @Override
    public String toString() {
        return "AppConfig{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", updateTips='" + updateTips + '\'' +
                ", forceUpdateFlag=" + forceUpdateFlag +
                ", aiOpenFlag=" + aiOpenFlag +
                ", aiWelcomeTips='" + aiWelcomeTips + '\'' +
                ", jgAppId='" + jgAppId + '\'' +
                ", jgAppSecrect='" + jgAppSecrect + '\'' +
                ", agreementList=" + agreementList +
                '}';
    }

    /**
     * One agreement entry with a title and detail, both kept as strings even when detail holds a
     * number as in the sample.
     */
    public static class AgreementListDTO implements Serializable {
        /**
         * title : 《在线服务协议》
         * detail : 14362
         */
        @SerializedName("title")
        public String title;
        @SerializedName("detail")
        public String detail;

        @Override
        public String toString() {
            return "AgreementListDTO{" +
                    "title='" + title + '\'' +
                    ", detail='" + detail + '\'' +
                    '}';
        }
    }
}
