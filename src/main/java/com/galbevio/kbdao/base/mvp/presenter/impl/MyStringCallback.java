package com.galbevio.kbdao.base.mvp.presenter.impl;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * A StringCallback whose users override onResponseBack (the body text) and onErrorBack; both run
 * on the main thread.
 */
public abstract class MyStringCallback extends StringCallback {

    @Override
    public void onError(Call call, Exception e, int id) {
        onErrorBack(call, e, id);
    }

    @Override
    public void onResponse(String response, int id) {
        onResponseBack(response, id);
    }

    public abstract void onErrorBack(Call call, Exception e, int id);

    public abstract void onResponseBack(String response, int id);
}
