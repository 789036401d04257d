/*
 * Holds one url string read from JSON; it is null when the key is absent.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("url")
    public String url;

}
