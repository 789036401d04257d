package com.galbevio.kbdao.home.presenter;

import com.galbevio.kbdao.base.mvp.presenter.impl.BasePresenter;
import com.galbevio.kbdao.base.mvp.view.IBaseView;

/**
 * 描述：登录 Presenter
 */
public abstract class LoginPresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * 提交登录
     */
    public abstract void login(String userName, String code);

}
