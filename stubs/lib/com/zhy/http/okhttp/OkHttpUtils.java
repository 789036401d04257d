// Stand-in for com.zhy.http.okhttp.OkHttpUtils (the okhttputils wrapper around OkHttp), which no
// registry reached here serves. It delegates to OkHttp 3: one shared client, whose every request
// URL goes through the app's server setting (ServerSetting.url).
package com.zhy.http.okhttp;

import com.galbevio.kbdao.data.net.ServerSetting;
import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String url = request.url().toString();
                    HttpUrl target = HttpUrl.parse(ServerSetting.url(url));
                    if (target != null && !url.equals(target.toString())) {
                        request = request.newBuilder().url(target).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    /** The shared client; requests made with it directly are redirected the same way. */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** Starts a GET request. */
    public static GetBuilder get() {
        return new GetBuilder();
    }
}
