/*
 * Holds the signed-in member's token fields and profile, nesting a UserConfig and a list of
 * VipInfo memberships. User is Serializable, so the nested types implement Serializable as well.
 */
package com.galbevio.kbdao.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("expires_in")
    public int expiresIn;
    @SerializedName("scope")
    public String scope;
    /**
     * Gson fills memberId from either the memberId key or the id key. If a JSON object has both,
     * the one read last wins, and serialization always writes memberId.
     */
    @SerializedName(value = "memberId", alternate = "id")
    public String memberId;
    @SerializedName("jti")
    public String jti;
    /**
     * The same rule applies to username: it is filled from the username key or the nickName key,
     * whichever Gson reads last.
     */
    @SerializedName(value = "username", alternate = "nickName")
    public String username;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("userConfig")
    public UserConfig userConfig;
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("balance")
    public String balance;
    @SerializedName("memberLevelList")
    public List<VipInfo> memberLevelList;

    @Override
    public String toString() {
        return "User{" +
                "accessToken='" + accessToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", expiresIn=" + expiresIn +
                ", scope='" + scope + '\'' +
                ", memberId='" + memberId + '\'' +
                ", username='" + username + '\'' +
                ", jti='" + jti + '\'' +
                ", mobile='" + mobile + '\'' +
                ", balance='" + balance + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", userConfig=" + userConfig +
                '}';
    }

    /**
     * One membership level entry. courseId and examId are Integer, so either may be null when
     * absent, and level defaults to 0.
     */
    public static class VipInfo implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("level")
        public int level;
        @SerializedName("expireTime")
        public String expireTime;
        @SerializedName("courseId")
        public Integer courseId;
        @SerializedName("examId")
        public Integer examId;
    }


}
