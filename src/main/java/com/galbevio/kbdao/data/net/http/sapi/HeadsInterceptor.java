package com.galbevio.kbdao.data.net.http.sapi;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the login token ("Authorization: <token_type> <access_token>") to every request, and while
 * the SMS code is being fetched the uid from its first step.
 */
public class HeadsInterceptor implements Interceptor {

    private volatile String authorization;
    private volatile String uid;

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void clearUID() {
        this.uid = null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(authorization)) {
            builder.header("Authorization", authorization);
        }
        if (!TextUtils.isEmpty(uid)) {
            builder.header("uid", uid);
        }
        return chain.proceed(builder.build());
    }
}
