package com.galbevio.kbdao.jpush;

import com.google.gson.annotations.SerializedName;

/**
 * The extras ("n_extras") of a push notification. Opening one takes the user to the memory-card
 * review.
 */
public class JExtraBean {

    @SerializedName("type")
    public int type;
}
