/*
 * Declares the knowledge-detail contract: a presenter bound to an IBaseView requests one item by a
 * boxed knowledge id and sequence number, either of which may be null.
 */
package com.galbevio.kbdao.work.knowledeg.presenter;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.impl.BasePresenter;
import com.galbevio.kbdao.base.mvp.view.IBaseView;

public abstract class KnowledgeDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getKnowledgeDetail(Context context, Integer knowledgeId, Integer seqNo);
}
