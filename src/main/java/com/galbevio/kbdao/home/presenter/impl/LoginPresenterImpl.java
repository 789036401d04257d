/*
 * Validates login input, sends it through LoginModul and reports the result on the LoginView.
 * Credentials that pass the check are kept in fields, so the retry buttons of the network and
 * system error dialogs can resend the same login through request(). On success the user is stored
 * through UserManager before the view is told, and failures only show a toast. detachView cancels
 * the model's request.
 */
package com.galbevio.kbdao.home.presenter.impl;

import android.content.DialogInterface;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.home.model.LoginModul;
import com.galbevio.kbdao.home.model.impl.LoginModulImpl;
import com.galbevio.kbdao.home.presenter.LoginPresenter;
import com.galbevio.kbdao.home.view.LoginView;

/**
 * 描述：登录 Presenter
 */
public class LoginPresenterImpl extends LoginPresenter<LoginView> implements
        LoginModulImpl.LoginListener {

    /**
     * Set only after validation passes. request() reads these fields, so they hold the last
     * accepted credentials.
     */
    private String userName;
    private String code;
    private LoginModul modul = new LoginModulImpl();

    @Override
    public void login(String userName, String code) {
        // isNull returns true only when both values are non-null and non-empty; otherwise it has
        // already shown the reason as a toast and nothing is sent.
        if (isNull(userName, code)) {
            this.userName = userName;
            this.code = code;
            request();
        }
    }

    @Override
    public void requestLoginSuccess(User loginUser) {
        v.hideProgress();
        v.toast(context.getString(R.string.common_success));
        // The logged-in user is saved before loginSuc is called, so the user is already stored
        // when the view reacts.
        UserManager.sharedInstance().updateLoginUser(context, loginUser);

        //登录成功，通知视图
        v.loginSuc(context.getString(R.string.common_success));
    }

    @Override
    public void requestLoginFail(RootResponseModel model) {
        v.hideProgress();
        // A server-reported failure shows only a generic failure toast; the model's message is not
        // used.
        v.toast(context.getString(R.string.common_fail));
    }

    @Override
    public void onNetErr() {
        v.hideProgress();
        v.dialogShowNetError(null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                request();
            }
        });
    }

    @Override
    public void onSysErr() {
        v.hideProgress();
        v.dialogShowSystemError(null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                request();
            }
        });
    }

    /**
     * 是否空值
     *
     * @param userName 用户名
     * @param code     密码
     * @return true->没有空值
     */
    private boolean isNull(String userName, String code) {
        // 判断用户名是否为空
        if (userName == null || userName.isEmpty()) {
            // The user name is checked first, so when both fields are empty only this message
            // appears.
            v.toast(context.getString(R.string.activity_user_null));
            return false;
        }
        // 判断密码是否为空
        if (code == null || code.isEmpty()) {
            v.toast(context.getString(R.string.activity_pwd_null));
            return false;
        }
        return true;
    }

    /**
     * 请求接口
     */
    private void request() {
        v.showProgress();
        // Uses the stored fields rather than parameters, which lets both error-dialog retries
        // resend the login without the caller.
        modul.submitLogin(context, userName, code, this);
    }

    @Override
    public void detachView() {
        super.detachView();
        //取消网络请求
        modul.cancelRequest();
    }
}
