/*
 * Declares six operations a video-screen presenter must implement, each taking the Android
 * context: posting evaluation text, reading and submitting comments, posting learning info,
 * reading what-to-learn data for a knowledge id, and sending a collect request. Write operations
 * take request beans filled in by the caller; read operations take only an integer id.
 */
package com.galbevio.kbdao.work.knowledeg.presenter;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.impl.BasePresenter;
import com.galbevio.kbdao.base.mvp.view.IBaseView;
import com.galbevio.kbdao.work.knowledeg.bean.RqtCollectBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtEvaluateTextBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtLearnInfoBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtSubmitCommentBean;

public abstract class VideoFragmentPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void postEvaluateText(Context context,  RqtEvaluateTextBean rqtEvaluateTextBean);

    public abstract void getCommentInfo(Context context, int id);

    public abstract void submitComment(Context context, RqtSubmitCommentBean bean);

    public abstract void postLearnInfo(Context context, RqtLearnInfoBean bean);

    public abstract void getWhatLearn(Context context, int knowledgeId);

    public abstract void doCollect(Context context, RqtCollectBean bean);
}
