package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The WeChat user behind a WeChat login (oauth/wechat/getUserInfo). Kept in the "sp_wechat_bean"
 * preference, so it is Serializable; mobile is filled in on the client after phone login.
 */
public class WechatInfo implements Serializable {

    @SerializedName(value = "openId", alternate = {"openid"})
    private String openId;
    @SerializedName(value = "nickName", alternate = {"nickname"})
    private String nickName;
    @SerializedName("mobile")
    private String mobile;

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
