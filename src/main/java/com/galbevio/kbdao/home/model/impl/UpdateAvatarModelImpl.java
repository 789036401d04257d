/*
 * Uploads a file as a multipart form part named "file" through the HomeService endpoint and
 * reports the asynchronous outcome to an UpdataListener. updateAvatar builds the part, enqueues a
 * clone of the service call and stores that clone in cloneCall. cancelRequest later reads that
 * field, so it can only cancel the call from the most recent updateAvatar.
 */
package com.galbevio.kbdao.home.model.impl;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.IBaseListener;
import com.galbevio.kbdao.base.net.CusCallbackN;
import com.galbevio.kbdao.base.net.HttpManager;
import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.home.model.UpdateAvatarModel;
import com.galbevio.kbdao.home.net.HomeService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateAvatarModelImpl implements UpdateAvatarModel {

    /**
     * Null until the first upload, so cancelRequest does nothing before then; each upload
     * overwrites it with that upload's call.
     */
    Call<BaseResponseModel<String>> cloneCall = null;

    @Override
    public void updateAvatar(Context context, File file, final UpdataListener listener) {
        //创建上传服务
        HomeService homeService = HttpManager.getInstance().req(HomeService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建part
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        //提交请求
        Call<BaseResponseModel<String>> call = homeService.updateAvatar(filePart);
        // The clone, not the original call, is enqueued and stored, so it is the instance that
        // cancelRequest must target.
        cloneCall = call.clone();
        cloneCall.enqueue(new CusCallbackN<BaseResponseModel<String>>() {
            @Override
            public void onSuc(Response<BaseResponseModel<String>> response) {
                // On success the listener receives the data field of the response body, the string
                // result the endpoint returns for the upload.
                listener.updateSuc(response.body().data);
            }

            @Override
            public void onFail(RootResponseModel responseModel) {
                // Server-reported failures pass only the msg field of the response model on to the
                // listener.
                listener.updateFail(responseModel.msg);
            }

            @Override
            public void onNetError() {
                listener.onNetErr();
            }

            @Override
            public void onSysError() {
                listener.onSysErr();
            }
        });
    }

    @Override
    public void cancelRequest() {
        // The isCanceled check skips a call that has already been cancelled, so repeated
        // cancelRequest calls are harmless.
        if (cloneCall != null && !cloneCall.isCanceled()) {
            cloneCall.cancel();
        }
    }


    public interface UpdataListener extends IBaseListener {
        void updateSuc(String msg);

        void updateFail(String msg);
    }

}
