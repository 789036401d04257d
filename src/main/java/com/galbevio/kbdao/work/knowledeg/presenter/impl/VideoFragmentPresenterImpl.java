/*
 * Presenter that passes six video-page requests (comment info, comment submission, learn info,
 * evaluation text, what-learn data and collecting) to a VideoModel and routes each answer back.
 * Each request method calls showProgress on v, stores the Context and the request argument in
 * fields, and then hands itself to the model as the listener. The model answers through one
 * success or one failure callback. On success the callback hides progress, calls hideErrorPage and
 * passes the data to the same-named method on v. On failure it hides progress and calls
 * PlayerUtil's err(). Network and system errors show a retry layout, and detachView cancels model
 * requests.
 */
package com.galbevio.kbdao.work.knowledeg.presenter.impl;

import android.content.Context;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.base.utils.PlayerUtil;
import com.galbevio.kbdao.work.knowledeg.bean.RqtCollectBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtEvaluateTextBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtLearnInfoBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtSubmitCommentBean;
import com.galbevio.kbdao.work.knowledeg.bean.VideoCommentInfoBean;
import com.galbevio.kbdao.work.knowledeg.bean.WhatLearnBean;
import com.galbevio.kbdao.work.knowledeg.model.VideoModel;
import com.galbevio.kbdao.work.knowledeg.model.impl.VideoModelImpl;
import com.galbevio.kbdao.work.knowledeg.presenter.VideoFragmentPresenter;
import com.galbevio.kbdao.work.knowledeg.view.VideoFragmentView;

/**
 * The class implements the six listener interfaces so one instance can be the callback for every
 * request it starts.
 */
public class VideoFragmentPresenterImpl extends VideoFragmentPresenter<VideoFragmentView>
        implements VideoModelImpl.setOnCommentInfoListener, VideoModelImpl.setOnSubmitCommentListener, VideoModelImpl.setOnPostLearnInfoListener,
        VideoModelImpl.setOnPostEvaluateTextListener, VideoModelImpl.setOnWhatLearnListener, VideoModelImpl.setOnCollectListener {
    /**
     * Created once in the constructor and used for every request.
     */
    private VideoModel model;
    /**
     * Each request method overwrites this field. The failure callbacks and the retry listeners use
     * whatever value the latest request stored, not necessarily the one that failed.
     */
    private Context context;

    /**
     * Only getCommentInfo and getWhatLearn set this. The retry handlers in onNetErr and onSysErr
     * reuse it.
     */
    private Integer knowledgeId;
    private RqtSubmitCommentBean bean;
    private RqtLearnInfoBean rqtLearnInfoBean;
    private RqtEvaluateTextBean rqtEvaluateTextBean;
    private RqtCollectBean collectBean;

    public VideoFragmentPresenterImpl() {
        model = new VideoModelImpl();
    }

    @Override
    public void getCommentInfo(Context context, int tmp_knowledge_id) {
        // Each outcome callback, including onNetErr and onSysErr, calls hideProgress to balance
        // this call.
        v.showProgress();
        this.context = context;
        knowledgeId = tmp_knowledge_id;
        model.getCommentInfo(context, tmp_knowledge_id, this);
    }

    @Override
    public void onCommentInfoSuc(VideoCommentInfoBean videoCommentInfoBean) {
        v.hideProgress();
        hideErrorPage();
        v.getCommentInfo(videoCommentInfoBean);

    }

    @Override
    public void onCommentInfoFail(RootResponseModel error) {
        v.hideProgress();
        // The RootResponseModel is not read here. Every failure callback ends the same way, with
        // err() on the PlayerUtil instance for the stored context.
        PlayerUtil.getInstance(context).err();

    }

    @Override
    public void submitComment(Context context, RqtSubmitCommentBean bean) {
        v.showProgress();
        this.context = context;
        this.bean = bean;
        model.submitComment(context, bean, this);
    }

    @Override
    public void onSubmitCommentSuc(boolean data) {
        v.hideProgress();
        hideErrorPage();
        v.submitComment(data);
    }

    @Override
    public void onSubmitCommentFail(RootResponseModel error) {
        v.hideProgress();
        PlayerUtil.getInstance(context).err();
    }

    @Override
    public void postLearnInfo(Context context, RqtLearnInfoBean rqtLearnInfoBean) {
        v.showProgress();
        this.context = context;
        this.rqtLearnInfoBean = rqtLearnInfoBean;
        model.postLearnInfo(context, rqtLearnInfoBean, this);
    }

    @Override
    public void onPostLearnSuc(Boolean data) {
        v.hideProgress();
        hideErrorPage();
        v.postLearnInfo(data);
    }

    @Override
    public void onPostLearnFail(RootResponseModel error) {
        v.hideProgress();
        PlayerUtil.getInstance(context).err();
    }

    @Override
    public void postEvaluateText(Context context, RqtEvaluateTextBean rqtEvaluateTextBean) {
        v.showProgress();
        this.context = context;
        this.rqtEvaluateTextBean = rqtEvaluateTextBean;
        model.postEvaluateText(context, rqtEvaluateTextBean, this);
    }

    @Override
    public void onPostEvaluateTextSuc(Boolean data) {
        v.hideProgress();
        hideErrorPage();
        v.postEvaluateText(data);

    }

    @Override
    public void onPostEvaluateTextFail(RootResponseModel error) {
        v.hideProgress();
        PlayerUtil.getInstance(context).err();
    }

    @Override
    public void getWhatLearn(Context context, int tmp_knowledge_id) {
        v.showProgress();
        this.context = context;
        knowledgeId = tmp_knowledge_id;
        model.getWhatLearn(context, tmp_knowledge_id, this);
    }

    @Override
    public void onWhatLearnSuc(WhatLearnBean data) {
        // Logs the result through XLog at info level before v is updated.
        XLog.i("onWhatLearnSuc:" + data);
        v.hideProgress();
        hideErrorPage();
        v.getWhatLearn(data);
    }

    @Override
    public void onWhatLearnFail(RootResponseModel error) {
        XLog.i("error:" + error);
        v.hideProgress();
        PlayerUtil.getInstance(context).err();

    }

    @Override
    public void doCollect(Context context, RqtCollectBean collectBean) {
        v.showProgress();
        this.context = context;
        this.collectBean = collectBean;
        model.doCollect(context, collectBean, this);
    }

    @Override
    public void onCollectSuc(Boolean data) {
        v.hideProgress();
        hideErrorPage();
        v.doCollect(data);
    }

    @Override
    public void onCollectFail(RootResponseModel error) {
        v.hideProgress();
        PlayerUtil.getInstance(context).err();

    }

    @Override
    public void onNetErr() {
        v.hideProgress();
        // The retry listener always calls getCommentInfo with the stored context and knowledgeId,
        // whichever request reported the network error. For example, after a failed doCollect,
        // retry reloads comment info.
        v.showNetErrorLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCommentInfo(context, knowledgeId);
            }
        });
    }

    @Override
    public void onSysErr() {
        v.hideProgress();
        // Same retry path as onNetErr, using the system-error layout.
        v.showSysErrLayout(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCommentInfo(context, knowledgeId);
            }
        });
    }

    @Override
    public void detachView() {
        // The base detach runs first, and then cancelRequest is called on the model, the only
        // place this presenter stops requests it started.
        super.detachView();
        model.cancelRequest();
    }
}
