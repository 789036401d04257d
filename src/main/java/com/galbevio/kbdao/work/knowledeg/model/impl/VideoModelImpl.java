/*
 * Wraps six knowledge-point video requests from VideoService, each sent asynchronously and
 * answered through its own listener interface declared at the end of the class. Every request
 * method builds its Call through HttpManager, clones it, stores the clone in a field kept for that
 * request, and enqueues it with a CusCallbackN whose four outcomes map to the listener. Success
 * passes the response body's data, failure passes the RootResponseModel, and network or system
 * errors go to onNetErr and onSysErr. cancelRequest reads all six fields, so it can stop any
 * request still in flight, but only the latest one of each kind.
 */
package com.galbevio.kbdao.work.knowledeg.model.impl;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.base.mvp.presenter.IBaseListener;
import com.galbevio.kbdao.base.net.CusCallbackN;
import com.galbevio.kbdao.base.net.HttpManager;
import com.galbevio.kbdao.base.net.bean.BaseResponseModel;
import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.base.utils.JsonUtils;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.work.knowledeg.bean.RqtCollectBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtEvaluateTextBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtLearnInfoBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtSubmitCommentBean;
import com.galbevio.kbdao.work.knowledeg.bean.VideoCommentInfoBean;
import com.galbevio.kbdao.work.knowledeg.bean.WhatLearnBean;
import com.galbevio.kbdao.work.knowledeg.model.VideoModel;
import com.galbevio.kbdao.work.knowledeg.net.VideoService;

import retrofit2.Call;
import retrofit2.Response;

public class VideoModelImpl implements VideoModel {

    /**
     * One field per request kind, each starting null and overwritten by every call of its method;
     * an earlier request of the same kind is then no longer reachable by cancelRequest.
     */
    Call<BaseResponseModel<VideoCommentInfoBean>> cloneCall = null;
    Call<BaseResponseModel<Boolean>> submitCall = null;
    Call<BaseResponseModel<Boolean>> learnInfoCall = null;
    Call<BaseResponseModel<Boolean>> evaluateTextCall = null;
    Call<BaseResponseModel<WhatLearnBean>> whatLearnCall = null;
    Call<BaseResponseModel<Boolean>> collectCall = null;

    @Override
    public void getCommentInfo(Context context, Integer knowledgeId, final setOnCommentInfoListener listener) {
        // clone() yields a new, unexecuted copy of the Call, because a Retrofit Call can run only
        // once; the copy is what gets stored and enqueued.
        cloneCall = HttpManager.getInstance().req(VideoService.class).getCommentInfo(knowledgeId).clone();
        cloneCall.enqueue(new CusCallbackN<BaseResponseModel<VideoCommentInfoBean>>() {
            @Override
            public void onSuc(Response<BaseResponseModel<VideoCommentInfoBean>> response) {
                // Only the data field of the BaseResponseModel body reaches the listener; the rest
                // of the envelope is not passed on.
                listener.onCommentInfoSuc(response.body().data);
            }

            @Override
            public void onFail(RootResponseModel response) {
                listener.onCommentInfoFail(response);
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
    public void submitComment(Context context, RqtSubmitCommentBean rqtSubmitCommentBean, final setOnSubmitCommentListener listener) {
        // JsonUtils.getBody turns the request bean into an OkHttp RequestBody before the call is
        // built, because submitComment takes a raw @Body RequestBody rather than a bean.
        submitCall = HttpManager.getInstance().req(VideoService.class).submitComment(JsonUtils.getBody(rqtSubmitCommentBean)).clone();
        submitCall.enqueue(new CusCallbackN<BaseResponseModel<Boolean>>() {
            @Override
            public void onSuc(Response<BaseResponseModel<Boolean>> response) {
                listener.onSubmitCommentSuc(response.body().data);
            }

            @Override
            public void onFail(RootResponseModel response) {
                listener.onSubmitCommentFail(response);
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
    public void postLearnInfo(Context context, RqtLearnInfoBean rqtLearnInfoBean, final setOnPostLearnInfoListener listener) {
        // postEvaluateText keeps its own Call in evaluateTextCall.
        learnInfoCall = HttpManager.getInstance().req(VideoService.class).postLearnInfo(JsonUtils.getBody(rqtLearnInfoBean)).clone();
        // Playback progress is posted the same way as a comment: serialised body, cloned call, and
        // outcomes forwarded to the setOnPostLearnInfoListener methods.
        learnInfoCall.enqueue(new CusCallbackN<BaseResponseModel<Boolean>>() {
            @Override
            public void onSuc(Response<BaseResponseModel<Boolean>> response) {
                listener.onPostLearnSuc(response.body().data);
            }

            @Override
            public void onFail(RootResponseModel response) {
                listener.onPostLearnFail(response);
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
    public void postEvaluateText(Context context, RqtEvaluateTextBean rqtEvaluateTextBean, final setOnPostEvaluateTextListener listener) {
        // Stored in evaluateTextCall, separate from learnInfoCall, so cancelRequest can stop
        // both requests.
        evaluateTextCall = HttpManager.getInstance().req(VideoService.class).postEvaluateText(JsonUtils.getBody(rqtEvaluateTextBean)).clone();
        evaluateTextCall.enqueue(new CusCallbackN<BaseResponseModel<Boolean>>() {
            @Override
            public void onSuc(Response<BaseResponseModel<Boolean>> response) {
                listener.onPostEvaluateTextSuc(response.body().data);
            }

            @Override
            public void onFail(RootResponseModel response) {
                listener.onPostEvaluateTextFail(response);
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
    public void getWhatLearn(Context context, Integer knowledgeId, final setOnWhatLearnListener listener) {
        whatLearnCall = HttpManager.getInstance().req(VideoService.class).getWhatLearn(knowledgeId).clone();
        // Logs at info level once the call is built and just before it is enqueued; each callback
        // branch below logs which outcome arrived, so together they trace one request in the log.
        XLog.i("发送了请求");
        whatLearnCall.enqueue(new CusCallbackN<BaseResponseModel<WhatLearnBean>>() {
            @Override
            public void onSuc(Response<BaseResponseModel<WhatLearnBean>> response) {
                XLog.i("成功");
                listener.onWhatLearnSuc(response.body().data);
            }

            @Override
            public void onFail(RootResponseModel response) {
                XLog.i("失败");
                listener.onWhatLearnFail(response);
            }

            @Override
            public void onNetError() {
                XLog.i("netError");
                listener.onNetErr();
            }

            @Override
            public void onSysError() {
                XLog.i("sysError");
                listener.onSysErr();
            }
        });
    }

    @Override
    public void doCollect(Context context, RqtCollectBean rqtCollectBean, final setOnCollectListener listener) {
        VideoService videoService = HttpManager.getInstance().req(VideoService.class);
        // Logs the bean's toString at error level before it is serialised, so the exact collect or
        // uncollect request appears in the log.
        LogUtils.e("RqtCollectBean----->" + rqtCollectBean);
        // VideoService.doCollect serves both collecting and uncollecting, so the contents of the
        // bean decide which happens, not this method.
        collectCall = videoService.doCollect(JsonUtils.getBody(rqtCollectBean)).clone();
        collectCall.enqueue(new CusCallbackN<BaseResponseModel<Boolean>>() {
            @Override
            public void onSuc(Response<BaseResponseModel<Boolean>> response) {
                listener.onCollectSuc(response.body().data);
            }

            @Override
            public void onFail(RootResponseModel response) {
                listener.onCollectFail(response);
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

    /**
     * Cancels each of the six stored calls that exists and is not yet cancelled; fields still null
     * because their method was never called are skipped.
     */
    @Override
    public void cancelRequest() {
        if (cloneCall != null && !cloneCall.isCanceled()) {
            cloneCall.cancel();//取消请求
        }
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();//取消请求
        }
        if (learnInfoCall != null && !learnInfoCall.isCanceled()) {
            learnInfoCall.cancel();//取消请求
        }
        if (evaluateTextCall != null && !evaluateTextCall.isCanceled()) {
            evaluateTextCall.cancel();//取消请求
        }
        if (whatLearnCall != null && !whatLearnCall.isCanceled()) {
            whatLearnCall.cancel();//取消请求
        }
        if (collectCall != null && !collectCall.isCanceled()) {
            collectCall.cancel();//取消请求
        }
    }

    /**
     * 获取评论详细信息回调
     */
    public interface setOnCommentInfoListener extends IBaseListener {
        /**
         * Receives the data field of the comment-info response; network and system errors arrive
         * through onNetErr and onSysErr inherited from IBaseListener.
         */
        void onCommentInfoSuc(VideoCommentInfoBean videoCommentInfoBean);

        void onCommentInfoFail(RootResponseModel model);
    }

    /**
     * 提交评论回调
     */
    public interface setOnSubmitCommentListener extends IBaseListener {
        /**
         * Takes a primitive boolean, unlike the Boolean parameters of the other listeners, so the
         * Boolean from the response is unboxed when this is called.
         */
        void onSubmitCommentSuc(boolean data);

        void onSubmitCommentFail(RootResponseModel model);
    }

    /**
     * 提交学习信息回调
     */
    public interface setOnPostLearnInfoListener extends IBaseListener {
        /**
         * Gets the server's Boolean without unboxing, so it may be null.
         */
        void onPostLearnSuc(Boolean data);

        void onPostLearnFail(RootResponseModel model);
    }

    /**
     * 提交文字评价回调
     */
    public interface setOnPostEvaluateTextListener extends IBaseListener {
        void onPostEvaluateTextSuc(Boolean data);

        void onPostEvaluateTextFail(RootResponseModel model);
    }

    /**
     * 获取你将学到什么的数据回调
     */
    public interface setOnWhatLearnListener extends IBaseListener {
        /**
         * Called with the WhatLearnBean taken from the response data, after the success branch has
         * logged.
         */
        void onWhatLearnSuc(WhatLearnBean whatLearnBean);

        void onWhatLearnFail(RootResponseModel model);
    }

    /**
     * 提交收藏信息回调
     */
    public interface setOnCollectListener extends IBaseListener {
        /**
         * Reports the server's Boolean result for either a collect or an uncollect.
         */
        void onCollectSuc(Boolean data);

        void onCollectFail(RootResponseModel model);
    }
}
