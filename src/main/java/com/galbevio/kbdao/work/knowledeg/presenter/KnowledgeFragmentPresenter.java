/*
 * Declares the contract for submitting knowledge entries: a presenter bound to an IBaseView sends
 * a whole list of AddKnowledgeBean items in one call, together with the Android context.
 */
package com.galbevio.kbdao.work.knowledeg.presenter;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.impl.BasePresenter;
import com.galbevio.kbdao.base.mvp.view.IBaseView;
import com.galbevio.kbdao.work.knowledeg.bean.AddKnowledgeBean;

import java.util.List;

public abstract class  KnowledgeFragmentPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void addKnowledge(Context context, List<AddKnowledgeBean> list);
}
