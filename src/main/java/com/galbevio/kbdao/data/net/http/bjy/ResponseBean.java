package com.galbevio.kbdao.data.net.http.bjy;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the live playback token request: the token that, together with the class id, opens
 * the playback page.
 */
public class ResponseBean {

    @SerializedName("token")
    public String token;

    public ResponseBean() {
    }

    public ResponseBean(String token) {
        this.token = token;
    }
}
