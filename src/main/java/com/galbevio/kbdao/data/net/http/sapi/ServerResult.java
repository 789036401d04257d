package com.galbevio.kbdao.data.net.http.sapi;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every SAPI answer comes in: {"code": ..., "msg": ..., "data": ...}. HTTP_Base's
 * transformers check code and unwrap data.
 */
public class ServerResult<T> {

    /**
     * A string such as "00000" (success) or "A0230"; a numeric code in the JSON is read as its
     * text.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ServerResult{" + "code='" + code + '\'' + ", msg='" + msg + '\'' + ", data=" + data + '}';
    }
}
