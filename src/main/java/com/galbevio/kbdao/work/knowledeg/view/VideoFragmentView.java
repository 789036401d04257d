/*
 * Result contract for VideoFragmentPresenterImpl. Each of the six methods is called from the
 * matching success callback there with the model's data, so these methods receive results and do
 * not fetch anything.
 */
package com.galbevio.kbdao.work.knowledeg.view;

import com.galbevio.kbdao.base.mvp.view.IBaseView;
import com.galbevio.kbdao.work.knowledeg.bean.VideoCommentInfoBean;
import com.galbevio.kbdao.work.knowledeg.bean.WhatLearnBean;

public interface VideoFragmentView extends IBaseView {

    void getCommentInfo(VideoCommentInfoBean videoInfoBean);

    void submitComment(boolean data);

    void postLearnInfo(Boolean data);

    void postEvaluateText(Boolean data);

    void getWhatLearn(WhatLearnBean data);

    void doCollect(Boolean data);


}
