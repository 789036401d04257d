package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One configurable page from the shop service (system/h5/noPage): a title and, in text, the image
 * URLs of the page joined with ",". The client picks pages by id.
 */
public class H5PageInfo {

    // Ids of the pages the client shows. Nothing in the app tells their values; these are
    // distinct small numbers that the server's h5 list must use.
    public static final String ID_VIP2 = "1";
    public static final String ID_MAKE_MONEY = "2";
    public static final String ID_UPLOAD_MATERIAL = "3";
    public static final String ID_BOOK_DETAIL = "4";

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("text")
    public String text;
}
