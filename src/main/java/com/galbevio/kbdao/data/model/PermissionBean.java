/*
 * Holds the dataList array of Permission records from JSON; an absent key leaves it null.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PermissionBean implements Serializable {

    @SerializedName("dataList")
    public List<Permission> dataList;

}
