/*
 * Declares two course-scoped queries a presenter bound to an IBaseView must offer: loading the
 * knowledge filters, and loading filter tips narrowed by a keyword string.
 */
package com.galbevio.kbdao.work.knowledeg.presenter;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.impl.BasePresenter;
import com.galbevio.kbdao.base.mvp.view.IBaseView;

public abstract class KnowledgePresenter<V extends IBaseView> extends BasePresenter<V>{

    public abstract void getKnowledgeFilters(Context context, Integer courseId);
    public abstract void getFilterTips(Context context, Integer courseId, String keyword);
}
