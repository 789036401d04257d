package com.galbevio.kbdao.data.net.http.sapi;

import com.galbevio.kbdao.Exception401;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Turns HTTP errors into what MyObserver reads. 401 (token invalid) fails the call with
 * Exception401. Any other error status keeps its status, and its message becomes
 * "<5-character code> <text>": the code and msg of the error body when it has them (e.g.
 * "A0230 请先登录"), else the status padded to five digits and the HTTP message.
 */
public class HttpCodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            response.close();
            throw new Exception401("HTTP 401 " + chain.request().url().encodedPath());
        }
        if (response.isSuccessful()) {
            return response;
        }
        String code = String.format("%05d", response.code());
        String text = response.message();
        try {
            JSONObject body = new JSONObject(response.peekBody(64 * 1024).string());
            if (body.optString("code").length() == 5) {
                code = body.optString("code");
            }
            if (body.has("msg") && body.optString("msg").length() > 0) {
                text = body.optString("msg");
            }
        } catch (Exception e) {
            // not a JSON body: keep the status and the HTTP message
        }
        return response.newBuilder().message(code + " " + text).build();
    }
}
