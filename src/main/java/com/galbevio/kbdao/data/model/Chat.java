package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One message of the member-to-member chat (kbdao-im chat/list): the sender's and the receiver's
 * avatar and nickname, and the text.
 */
public class Chat {

    @SerializedName("memberHeadImg")
    private String memberHeadImg;
    @SerializedName("memberNickname")
    private String memberNickname;
    @SerializedName("targetHeadImg")
    private String targetHeadImg;
    @SerializedName("targetNickname")
    private String targetNickname;
    @SerializedName("msgContent")
    private String msgContent;

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public String getTargetHeadImg() {
        return targetHeadImg;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public String getMsgContent() {
        return msgContent;
    }
}
