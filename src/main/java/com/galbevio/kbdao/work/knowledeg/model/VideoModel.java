/*
 * Contract for six requests whose results arrive through listeners instead of return values. Two
 * are reads by id, for comment info and what-learn. Four send a request bean: collect, learn info,
 * evaluate text and submit comment. Each request has its own listener type nested in
 * VideoModelImpl. Cancelling is inherited through IBaseBiz.
 */
package com.galbevio.kbdao.work.knowledeg.model;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.biz.IBaseBiz;
import com.galbevio.kbdao.work.knowledeg.bean.RqtCollectBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtEvaluateTextBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtLearnInfoBean;
import com.galbevio.kbdao.work.knowledeg.bean.RqtSubmitCommentBean;
import com.galbevio.kbdao.work.knowledeg.model.impl.VideoModelImpl;

public interface VideoModel extends IBaseBiz {
	void getCommentInfo(Context context,Integer id,VideoModelImpl.setOnCommentInfoListener listener);

	void getWhatLearn(Context context,Integer id,VideoModelImpl.setOnWhatLearnListener listener);

	void doCollect(Context context, RqtCollectBean entity, VideoModelImpl.setOnCollectListener listener);

	void postLearnInfo(Context context, RqtLearnInfoBean entity, VideoModelImpl.setOnPostLearnInfoListener listener);

	void postEvaluateText(Context mContext, RqtEvaluateTextBean rqtEvaluateTextBean, VideoModelImpl.setOnPostEvaluateTextListener listener);

	void submitComment(Context mContext, RqtSubmitCommentBean rqtSubmitCommentBean, VideoModelImpl.setOnSubmitCommentListener listener);
}
