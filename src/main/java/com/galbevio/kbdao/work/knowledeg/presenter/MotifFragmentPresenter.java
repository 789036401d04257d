/*
 * Declares the contract for loading exam information for one knowledge id, for presenters bound to
 * an IBaseView.
 */
package com.galbevio.kbdao.work.knowledeg.presenter;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.impl.BasePresenter;
import com.galbevio.kbdao.base.mvp.view.IBaseView;

public abstract class MotifFragmentPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getHowExam(Context context, int knowledgeId);
}
