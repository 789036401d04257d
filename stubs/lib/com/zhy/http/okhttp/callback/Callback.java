// Stand-in for com.zhy.http.okhttp.callback.Callback (the okhttputils wrapper around OkHttp),
// which no registry reached here serves. The result of a RequestCall: the body is parsed in the
// background, the outcome is delivered on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns a successful response into the result; runs in the background. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
