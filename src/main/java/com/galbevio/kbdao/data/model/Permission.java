package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description: 课程权限
 */
public class Permission implements Serializable {

    /**
     * rightsCode : jsys
     * type : 2
     * isHave : 0
     */
    /**
     * "rightsCode": "light_learning", //权益码 没有可不用关注
     * "type": 0,// 权限类型 1-免费 2-付费
     * "isHave": 1//是否有权限
     */

        @SerializedName("rightsCode")
        public String rightsCode;
        @SerializedName("type")
        public int type;
        /**
         * An int flag, not a boolean; the samples show 0 and 1.
         */
        @SerializedName("isHave")
        public int isHave;

}
