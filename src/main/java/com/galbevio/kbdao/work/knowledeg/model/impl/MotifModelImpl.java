/*
 * Fetches how one knowledge point is examined and passes the result to a setOnHowExamListener.
 * getHowExam builds the Retrofit call through HttpManager and MotifService, stores a clone in
 * cloneCall and enqueues it, mapping each CusCallbackN outcome to one listener method.
 * cancelRequest acts only on whatever cloneCall holds, so it does nothing before the first
 * getHowExam.
 */
package com.galbevio.kbdao.work.knowledeg.model.impl;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.IBaseListener;
import com.galbevio.kbdao.base.net.CusCallbackN;
import com.galbevio.kbdao.base.net.HttpManager;
import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.work.knowledeg.bean.MotifBean;
import com.galbevio.kbdao.work.knowledeg.model.MotifModel;
import com.galbevio.kbdao.work.knowledeg.net.MotifService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 知识点怎么考 接口实现
 */
public class MotifModelImpl implements MotifModel {

    /**
     * Null until getHowExam runs; each run replaces it, so only the newest request can be
     * cancelled.
     */
    Call<BaseResponseModel<MotifBean>> cloneCall = null;

    @Override
    public void getHowExam(Context context, Integer knowledgeId, final setOnHowExamListener listener) {
        // clone() gives a fresh, unexecuted Call, because a Retrofit Call can run only once.
        cloneCall = HttpManager.getInstance().req(MotifService.class).getHowExam(knowledgeId).clone();
        cloneCall.enqueue(new CusCallbackN<BaseResponseModel<MotifBean>>() {
            @Override
            public void onSuc(Response<BaseResponseModel<MotifBean>> response) {
                listener.onHowExamSuc(response.body().data);
            }

            @Override
            public void onFail(RootResponseModel response) {
                listener.onHowExamFail(response);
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
        if (cloneCall != null && !cloneCall.isCanceled()) {
            cloneCall.cancel();//取消请求
        }
    }

    /**
     * 怎么考回调
     */
    public interface setOnHowExamListener extends IBaseListener {
        void onHowExamSuc(MotifBean motifBean);

        void onHowExamFail(RootResponseModel model);
    }
}
