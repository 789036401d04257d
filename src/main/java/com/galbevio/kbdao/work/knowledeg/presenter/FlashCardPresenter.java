/*
 * Declares the flash-card contract: a presenter bound to an IBaseView fetches cards for one
 * integer id.
 */
package com.galbevio.kbdao.work.knowledeg.presenter;

import android.content.Context;

import com.galbevio.kbdao.base.mvp.presenter.impl.BasePresenter;
import com.galbevio.kbdao.base.mvp.view.IBaseView;

public abstract class FlashCardPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getFlashCard(Context context, int id);
}
