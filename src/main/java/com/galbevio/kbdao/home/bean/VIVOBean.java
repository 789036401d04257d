/*
 * Holds a batch of entries to send out. The outer object carries three identifier strings preset
 * at construction plus a list of DataListDTO entries, and each entry may carry a nested
 * ExtParamDTO. All three classes only store values through getters and setters, with no
 * annotations, checks or conversions, so whatever fills them decides the content.
 */
package com.galbevio.kbdao.home.bean;

import com.galbevio.kbdao.base.bean.BaseModel;

import java.util.List;

public class VIVOBean extends BaseModel {

    /**
     * pkgName, srcId and srcType are set by initializers, so every new instance starts with the
     * same three values; the setters can replace them per instance.
     */
    private String pkgName = "com.galbevio.kbdao";
    private String srcId = "YOUR_VIVO_SRC_ID";
    private String srcType = "APP";
    /**
     * dataList has no initializer and starts null, so callers must set a list before reading
     * entries. The getter returns that same list object, not a copy, so changes through it show up
     * here.
     */
    private List<DataListDTO> dataList;

    public List<DataListDTO> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListDTO> dataList) {
        this.dataList = dataList;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public String getSrcType() {
        return srcType;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    /**
     * A static nested class, so entries can be created with new VIVOBean.DataListDTO() without an
     * outer instance.
     */
    public static class DataListDTO {

        private String creativeId;
        private String cvParam;
        /**
         * cvTime is a boxed Long and stays null until set; unboxing it to a long before then
         * throws NullPointerException.
         */
        private Long cvTime;
        private String cvType;
        private String userId;
        private String dlrSrc;
        private String requestId;
        private String cvCustom;
        private String userIdType;
        private ExtParamDTO extParam;

        public String getCreativeId() {
            return creativeId;
        }

        public void setCreativeId(String creativeId) {
            this.creativeId = creativeId;
        }

        public String getCvParam() {
            return cvParam;
        }

        public void setCvParam(String cvParam) {
            this.cvParam = cvParam;
        }

        public Long getCvTime() {
            return cvTime;
        }

        public void setCvTime(Long cvTime) {
            this.cvTime = cvTime;
        }

        public String getCvType() {
            return cvType;
        }

        public void setCvType(String cvType) {
            this.cvType = cvType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDlrSrc() {
            return dlrSrc;
        }

        public void setDlrSrc(String dlrSrc) {
            this.dlrSrc = dlrSrc;
        }

        public String getUserIdType() {
            return userIdType;
        }

        public void setUserIdType(String userIdType) {
            this.userIdType = userIdType;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getCvCustom() {
            return cvCustom;
        }

        public void setCvCustom(String cvCustom) {
            this.cvCustom = cvCustom;
        }

        public ExtParamDTO getExtParam() {
            return extParam;
        }

        public void setExtParam(ExtParamDTO extParam) {
            this.extParam = extParam;
        }

        /**
         * Also static, so it can be created without an outer instance. It keeps payAmount as a
         * String, exactly as the caller formats it, alongside unionId, and both start null.
         */
        public static class ExtParamDTO {

            private String payAmount;
            private String unionId;

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getUnionId() {
                return unionId;
            }

            public void setUnionId(String unionId) {
                this.unionId = unionId;
            }
        }


    }
}
