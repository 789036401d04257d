/*
 * Carries an app-level info response parsed with Gson: a download URL and version string, a list
 * of agreement entries, several on/off flags and ids, welcome text and guide image data. Each
 * field is bound to its JSON key by @SerializedName, so a Java field can be renamed freely but the
 * annotation value must keep matching the server key. Keys missing from the JSON leave strings and
 * lists null and booleans false. The nested AgreementListBean holds one agreement's title and
 * detail and is the element type of agreementList.
 */
package com.galbevio.kbdao.home.bean;

import com.google.gson.annotations.SerializedName;
import com.galbevio.kbdao.base.bean.BaseModel;

import java.util.List;

public class AppInfoBean extends BaseModel {

    @SerializedName("downloadUrl")
    private String downloadUrl;

    /**
     * Primitive boolean, so an absent or JSON-null aiOpenFlag key reads as false rather than null;
     * paperOpenFlag behaves the same way.
     */
    @SerializedName("aiOpenFlag")
    private boolean aiOpenFlag;
    @SerializedName("aiOpenId")
    private String aiOpenId;
    public String getAiOpenId() {
        return aiOpenId;
    }
    public void setAiOpenId(String aiOpenId) {
        this.aiOpenId = aiOpenId;
    }
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * Null, not empty, when the key is absent, so callers iterating it must check for null first.
     */
    @SerializedName("agreementList")
    private List<AgreementListBean> agreementList;
    @SerializedName("aiWelcomeTips")
    private String aiWelcomeTips;
    @SerializedName("jgAppId")
    private String jgAppId;
    @SerializedName("jgAppSecrect")
    private String jgAppSecrect;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Declared among the methods but bound like every other field, since Gson matches by key and
     * not by position in the class.
     */
    @SerializedName("userGuideImages")
    private String userGuideImages;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public List<AgreementListBean> getAgreementList() {
        return agreementList;
    }

    public void setAgreementList(List<AgreementListBean> agreementList) {
        this.agreementList = agreementList;
    }

    public String getAiWelcomeTips() {
        return aiWelcomeTips;
    }

    public void setAiWelcomeTips(String aiWelcomeTips) {
        this.aiWelcomeTips = aiWelcomeTips;
    }

    public String getJgAppId() {
        return jgAppId;
    }

    public void setJgAppId(String jgAppId) {
        this.jgAppId = jgAppId;
    }

    public String getJgAppSecrect() {
        return jgAppSecrect;
    }

    public void setJgAppSecrect(String jgAppSecrect) {
        this.jgAppSecrect = jgAppSecrect;
    }

    public String getUserGuideImages() {
        return userGuideImages;
    }

    public void setUserGuideImages(String userGuideImages) {
        this.userGuideImages = userGuideImages;
    }

    public boolean isPaperOpenFlag() {
        return paperOpenFlag;
    }

    public void setPaperOpenFlag(boolean paperOpenFlag) {
        this.paperOpenFlag = paperOpenFlag;
    }

    @SerializedName("paperOpenFlag")
    private boolean paperOpenFlag;

    public boolean isAiOpenFlag() {
        return aiOpenFlag;
    }

    public void setAiOpenFlag(boolean aiOpenFlag) {
        this.aiOpenFlag = aiOpenFlag;
    }
    /**
     * Lists all ten fields on one line, printing the agreement list through each element's own
     * toString.
     */
    @Override
    public String toString() {
        return "AppInfoBean{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", aiOpenFlag=" + aiOpenFlag +
                ", appVersion='" + appVersion + '\'' +
                ", agreementList=" + agreementList +
                ", aiWelcomeTips='" + aiWelcomeTips + '\'' +
                ", jgAppId='" + jgAppId + '\'' +
                ", jgAppSecrect='" + jgAppSecrect + '\'' +
                ", userGuideImages='" + userGuideImages + '\'' +
                ", aiOpenId='" + aiOpenId + '\'' +
                ", paperOpenFlag=" + paperOpenFlag +
                '}';
    }

    /**
     * One element of agreementList; being static, it needs no enclosing AppInfoBean instance to be
     * created, and a missing title or detail key leaves that field null.
     */
    public static class AgreementListBean extends BaseModel {
        @SerializedName("title")
        private String title;
        @SerializedName("detail")
        private String detail;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
        @Override
        public String toString() {
            return "AgreementListBean{" +
                    "title='" + title + '\'' +
                    ", detail='" + detail + '\'' +
                    '}';
        }
    }
}
