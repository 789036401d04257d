/*
 * Gson model of a hint text tied to a page by pageName, with its id and createTime kept as
 * strings.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HintConfig implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("pageName")
    public String pageName;
    @SerializedName("textContent")
    public String textContent;
    @SerializedName("createTime")
    public String createTime;
}
