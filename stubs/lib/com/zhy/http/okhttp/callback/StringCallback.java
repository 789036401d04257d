// Stand-in for com.zhy.http.okhttp.callback.StringCallback (the okhttputils wrapper around
// OkHttp), which no registry reached here serves. A Callback whose result is the body text.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
