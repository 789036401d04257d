/*
 * Declares the guide contract: a presenter bound to an IBaseView loads the guide for one course
 * id.
 */
package com.galbevio.kbdao.work.knowledeg.presenter;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.impl.BasePresenter;
import com.galbevio.kbdao.base.mvp.view.IBaseView;

public abstract class GuidePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getGuide(Context context,int courseId);
}
