/*
 * Holds the two strings uuid and uuidUrlKey from JSON in public fields, and is Serializable.
 */
package com.galbevio.kbdao.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCodeStep1Bean implements Serializable {
    @SerializedName("uuidUrlKey")
    public String uuidUrlKey;
    @SerializedName("uuid")
    public String uuid;
}
