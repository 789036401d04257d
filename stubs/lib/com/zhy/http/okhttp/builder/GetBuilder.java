// Stand-in for com.zhy.http.okhttp.builder.GetBuilder (the okhttputils wrapper around OkHttp),
// which no registry reached here serves. Collects a GET request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder {

    private final Request.Builder mBuilder = new Request.Builder().get();

    public GetBuilder url(String url) {
        mBuilder.url(url);
        return this;
    }

    public GetBuilder addHeader(String name, String value) {
        mBuilder.addHeader(name, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(mBuilder.build());
    }
}
