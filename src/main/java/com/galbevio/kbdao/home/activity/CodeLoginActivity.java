/*
 * Runs the phone-number-and-SMS-code screen, which by the "state" extra binds a new number,
 * verifies the old one, or logs in by code or with an openId. onCreate reads the extras, then
 * applyTitle and applyButton shape the views for that state, and configEvent wires the text
 * watchers, clear icons, login button and code-sending view. The login button runs toLogin, which
 * validates the input and sends the state's request from checkPhone. For login states it also
 * stores the token and settles a course, then verSuccess finishes the screen, or for state 1 turns
 * it into state 2 in place. The state field drives every step and changes only in verSuccess.
 */
package com.galbevio.kbdao.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.LoginSuccessRequest;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.SpanStringHelperKt;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.PhoneUtils;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.data.model.WechatInfo;
import com.galbevio.kbdao.databinding.ActivityCodeLoginBinding;
import com.galbevio.kbdao.exam.ChooseStudyExamActivityKt;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.LoadingDialog;
import com.lib.ui.ToastManage;
import com.lib.ui.view.SendCodeView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public class CodeLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate; every other method reaches the views through it, so none of them may
     * run before onCreate sets it.
     */
    private ActivityCodeLoginBinding mRootViewBinding;

    /**
     * Sent to the server only in state 5, as the openId argument of loginByPhoneCode; it is null
     * when the extra is absent.
     */
    private String openId;

    /**
     * Flow selector read from the "state" extra, defaulting to 5; applyTitle, toLogin, checkPhone
     * and verSuccess all branch on it, and verSuccess moves it from 1 to 2.
     */
    private int state;

    /**
     * Set to true once a code request completes.
     */
    private boolean isSendCode = false;

    /**
     * Replaced on each accepted toLogin; the result observer uses the current one to show success
     * or the error text.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Read in initData; false hides the back arrow.
     */
    private boolean isShowBackButton = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRootViewBinding = ActivityCodeLoginBinding.inflate(getLayoutInflater());
        setContentView(mRootViewBinding.getRoot());

        setBarColorLight(R.color.white);

        // Must run before the back-arrow check and applyTitle, since both depend on the extras it
        // reads.
        initData();

        if (!isShowBackButton) {
            mRootViewBinding.ivBack.setVisibility(View.INVISIBLE);
        }

        applyTitle();
        applyButton();

        // Listeners are attached after the initial title and button styling are in place.
        configEvent();
    }


    private void initData() {
        //0：绑定新手机号；1：验证老手机号；2：验证新手机号并绑定 3：验证码登录 5：openId登录
        state = getIntent().getIntExtra("state", 5);
        openId = getIntent().getStringExtra("openId");
        isShowBackButton = getIntent().getBooleanExtra("isShowBackButton", true);
    }

    /**
     * Runs after each phone edit: on a valid number it moves focus to the code field with the
     * caret at the end, and it shows the clear icon only for non-empty text. It then refreshes the
     * button style, whether a code may be sent, and the warning hint.
     */
    TextWatcher mPhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (PhoneUtils.isValidPhoneNumber(editable.toString())) {
                mRootViewBinding.etCode.requestFocus();
                mRootViewBinding.etCode.setSelection(mRootViewBinding.etCode.getText().length());
            }
            if (!mRootViewBinding.etPhone.getText().toString().isEmpty())
                mRootViewBinding.ivPhoneDelete.setVisibility(View.VISIBLE);
            else
                mRootViewBinding.ivPhoneDelete.setVisibility(View.GONE);
            applyButton();
            //判断获取验证码按钮是否可用
            checkIsCanSendCode();
            //输入手机号码时的提示语
            setHintTextView();
        }
    };

    /**
     * Runs after each code edit: once the phone is valid and exactly 6 characters are typed it
     * hides the keyboard, e.g. the sixth digit closes it but the fifth does not. It then toggles
     * the clear icon and restyles the button.
     */
    TextWatcher mCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (PhoneUtils.isValidPhoneNumber(mRootViewBinding.etPhone.getText().toString()) && editable.length() == 6) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mRootViewBinding.etCode.getWindowToken(), 0);
            }
            if (!mRootViewBinding.etCode.getText().toString().isEmpty())
                mRootViewBinding.ivCodeDelete.setVisibility(View.VISIBLE);
            else
                mRootViewBinding.ivCodeDelete.setVisibility(View.GONE);
            applyButton();
        }
    };

    /**
     * verSuccess calls this again after switching from state 1 to 2, so it must fully overwrite
     * the previous state's texts. Only state 3 shows the agreement row and builds its text; states
     * 0, 1, 2 and 5 hide the agreement check box, and any other value leaves the layout as
     * inflated.
     */
    private void applyTitle() {
        //根据状态设置标题和按钮
        registerClickFinish(mRootViewBinding.ivBack);//返回
        //0：绑定新手机号；1：验证老手机号；2：验证新手机号并绑定 3：验证码登录 5：openId登录
        if (state == 0) {
            mRootViewBinding.tvTitle.setText("手机号绑定");
            mRootViewBinding.tvTitle2.setText("");
            mRootViewBinding.rbAgreement.setVisibility(View.GONE);
            mRootViewBinding.btnLogin.setText("绑定");
        } else if (state == 1) {
            mRootViewBinding.tvTitle.setText("验证原手机号");
            mRootViewBinding.tvTitle2.setText("");
            mRootViewBinding.rbAgreement.setVisibility(View.GONE);
            mRootViewBinding.btnLogin.setText("验证");
        } else if (state == 2) {
            mRootViewBinding.tvTitle.setText("验证新手机号并绑定");
            mRootViewBinding.tvTitle2.setText("");
            mRootViewBinding.rbAgreement.setVisibility(View.GONE);
            mRootViewBinding.btnLogin.setText("绑定");
        } else if (state == 3) {
            mRootViewBinding.tvTitle.setText("欢迎登录考霸岛");
            mRootViewBinding.tvTitle2.setText("精准学习，省时高效");
            mRootViewBinding.rlAgreement.setVisibility(View.VISIBLE);
            mRootViewBinding.btnLogin.setText("登录");
            SpanStringHelperKt.setAgreement2(mRootViewBinding.tvAgreement, getContext());
        } else if (state == 5) {
            mRootViewBinding.tvTitle.setText("绑定手机号");
            mRootViewBinding.tvTitle2.setText("");
            mRootViewBinding.rbAgreement.setVisibility(View.GONE);
            mRootViewBinding.btnLogin.setText("绑定");
        }
    }

    /**
     * Shows the ready background when the phone passes isValidPhoneNumber and the code has exactly
     * 6 characters, e.g. 11 valid digits plus "123456". Both branches leave the button clickable
     * and only the background differs, so toLogin checks the same two conditions again and answers
     * with a toast.
     */
    private void applyButton() {
        if (PhoneUtils.isValidPhoneNumber(mRootViewBinding.etPhone.getText().toString()) && mRootViewBinding.etCode.getText().toString().length() == 6) {
            mRootViewBinding.btnLogin.setClickable(true);
            mRootViewBinding.btnLogin.setTextColor(getContext().getColor(R.color.white));
            mRootViewBinding.btnLogin.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
        } else {
            mRootViewBinding.btnLogin.setClickable(true);
            mRootViewBinding.btnLogin.setTextColor(getContext().getColor(R.color.white));
            mRootViewBinding.btnLogin.setBackgroundResource(R.drawable.shape_dark_button3);
        }
    }

    private void configEvent() {
        mRootViewBinding.ivPhoneDelete.setOnClickListener(this);
        mRootViewBinding.ivCodeDelete.setOnClickListener(this);
        mRootViewBinding.btnLogin.setOnClickListener(this);
        mRootViewBinding.etPhone.addTextChangedListener(mPhoneWatcher);
        mRootViewBinding.etCode.addTextChangedListener(mCodeWatcher);

        // onClickGetCode toasts and returns false for an empty or malformed number; otherwise it
        // locks the phone field and starts the code request. onOver later unlocks the field.
        mRootViewBinding.scvGetCode.setCallBack(new SendCodeView.SendCodeViewCallBack() {
            @Override
            public boolean onClickGetCode() {
                if (TextUtils.isEmpty(mRootViewBinding.etPhone.getText().toString())) {
                    ToastManage.getInstance().showCenterToast(getContext(), "请输入手机号", 115);
                    return false;
                } else if (!PhoneUtils.isMobileNO_(mRootViewBinding.etPhone.getText().toString())) {
                    ToastManage.getInstance().showCenterToast(getContext(), "手机号有误", 115);
                    return false;
                }
                // Locked so the number cannot change once a code has been requested for it; onOver
                // and the phone clear icon unlock it.
                mRootViewBinding.etPhone.setEnabled(false);
                // The trimmed number is sent. An error tells the view the send failed; completion
                // sets isSendCode, tells the view it succeeded and toasts.
                new GetPhoneCode(getContext(), mRootViewBinding.etPhone.getText().toString().trim()).start().subscribe(new MyObserver() {
                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                        mRootViewBinding.scvGetCode.sendCodeFailure();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        isSendCode = true;
                        mRootViewBinding.scvGetCode.sendCodeSuccess();
                        ToastManage.getInstance().showCenterToast(getContext(), "发送成功", 115);
                    }
                });
                // Returned as soon as the request starts, before its result arrives.
                return true;
            }

            @Override
            public void onOver() {
                // Unlocks the phone field and recomputes from the current text whether a code may
                // be sent.
                mRootViewBinding.etPhone.setEnabled(true);
                checkIsCanSendCode();
            }
        });
    }

    private void checkIsCanSendCode() {
        // Allows sending only while the phone field holds a number that passes isValidPhoneNumber.
        mRootViewBinding.scvGetCode.setIsCanSendCode(PhoneUtils.isValidPhoneNumber(mRootViewBinding.etPhone.getText().toString()));
    }

    /**
     * 未勾选协议时弹出协议确认框
     */
    private void showAgreementDialog() {
        // Agreeing ticks the box before calling toLogin again, so the agreement check passes on
        // that second pass.
        new AgreementDialog(getActivity()) {
            @Override
            public void agreed() {
                mRootViewBinding.rbAgreement.setChecked(true);
                toLogin();
            }
        }.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            toLogin();
        } else if (id == R.id.iv_code_delete) {
            // Setting empty text fires mCodeWatcher, which hides this icon and restyles the
            // button.
            mRootViewBinding.etCode.setText("");
            mRootViewBinding.etCode.requestFocus();
            mRootViewBinding.etCode.setSelection(0);
        } else if (id == R.id.iv_phone_delete) {
            mRootViewBinding.etPhone.setText("");
            // Clearing the phone also resets the code-sending view and unlocks the field that
            // onClickGetCode locked.
            mRootViewBinding.scvGetCode.initState();
            mRootViewBinding.etPhone.setEnabled(true);
            mRootViewBinding.etPhone.requestFocus();
            mRootViewBinding.etPhone.setSelection(0);
        }
    }

    /**
     * 登录
     */
    private void toLogin() {
        //点击登录跳转下一页面
        if (!(PhoneUtils.isValidPhoneNumber(mRootViewBinding.etPhone.getText().toString()))) {
            ToastManage.getInstance().showCenterToast(getContext(), "手机号有误", 115);
            return;
        } else if (mRootViewBinding.etCode.getText().toString().length() != 6) {
            ToastManage.getInstance().showCenterToast(getContext(), "验证码有误", 115);
            return;
        } else if (!mRootViewBinding.rbAgreement.isChecked() && (state == 3)) {
            showAgreementDialog();
            return;
        } else {
            if (state == 5) {
                // Only the openId flow logs a click event, before the request is sent.
                Module.getIns().provideBuryingPointManager().eventUploadWithDeviceId("new_other_click_login");
            }
            // A new dialog is shown for each attempt; the observer below closes it.
            mLoadingDialog = new LoadingDialog(getActivity(), false, null);
            mLoadingDialog.show("正在验证");
            // States 0, 1 and 2 pass the user straight through. For states 3 and 5 the token is
            // stored as tokenType, a space and accessToken (e.g. "T" and "x" give "T x"), together
            // with the user and any phone number, before the course request; verSuccess writes the
            // same values again.
            checkPhone(mRootViewBinding.etPhone.getText().toString(), mRootViewBinding.etCode.getText().toString()).flatMap(new Function<User, SingleSource<User>>() {
                @Override
                public SingleSource<User> apply(User user) throws Exception {
                    if (state != 5 && state != 3) {
                        return Single.just(user);
                    } else {
                        SPUtils.setParam(getContext(), "sp_user_token", user.tokenType + " " + user.accessToken);
                        SPUtils.setObject(getContext(), "sp_user_token_bean", user);
                        if (!TextUtils.isEmpty(user.mobile)) {
                            SPUtils.setParam(getContext(), "sp_user_phone", user.mobile);
                        }

                        Course course = ChooseStudyExamActivityKt.getGlobalChooseCourse();
                        // With a course chosen before login, chooseCourse submits it and the
                        // global choice is cleared only when that completes. Otherwise the current
                        // course is fetched and its value discarded. The user is emitted in both
                        // cases, and a failure of either call ends in error, so verSuccess is not
                        // reached.
                        if (course != null) {
                            return Module.getIns().provideExamManager().chooseCourse(course, 1).doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    ChooseStudyExamActivityKt.setGlobalChooseCourse(null);
                                }
                            }).andThen(Single.just(user));
                        } else {
                            return Module.getIns().provideExamManager().getCurrentCourse(false, 5).flatMap(new Function<Course, SingleSource<? extends User>>() {
                                @Override
                                public SingleSource<? extends User> apply(Course course) throws Exception {
                                    return Single.just(user);
                                }
                            });
                        }
                    }

                }
            // States 0 and 2 answer on the io thread (verNewMobile has no observeOn); the dialog
            // and the views must be touched on the main thread.
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<User>() {
                @Override
                public void success(User user) {
                    // The dialog shows the success text, then runs verSuccess through the
                    // Runnable.
                    mLoadingDialog.loadingOk("验证成功", new Runnable() {
                        @Override
                        public void run() {
                            verSuccess(user);
                        }
                    });
                }

                @Override
                public void error(UnDealException ex) {
                    // The dialog closes with the error text and the screen keeps its input, so the
                    // user can submit again.
                    mLoadingDialog.dismiss(ex.getErrorText(), 1000);
                    Log.i("CodeLoginActivity", "Check Phone Error:" + ex.toString());
                }
            });
        }
    }

    /**
     * Chooses the server call by state. State 1's call completes without a body, so an empty User
     * is emitted to keep the Single type. State 5 sends the typed code together with openId and
     * grant "openid". Any other state returns null.
     */
    public Single<User> checkPhone(String mobile, String code) {
        //0：绑定新手机号；1：验证老手机号；2：验证新手机号并绑定 3：验证码登录 5：openId登录
        if (state == 0) {
            // States 0 and 2 send the same verNewMobile request; only verSuccess handles them
            // differently.
            return getNetData().verNewMobile(mobile, code);
        } else if (state == 1) {
            return getNetData().verOldMobile(mobile, code).toSingle(new Callable<User>() {
                @Override
                public User call() throws Exception {
                    XLog.d("user");
                    return new User();
                }
            });
        } else if (state == 2) {
            return getNetData().verNewMobile(mobile, code);
        } else if (state == 3) {
            // Code login sends grant "sms_code" with empty openId and last arguments.
            return getNetData().loginByPhoneCode(mobile, code, "sms_code", "", "");
        } else if (state == 5) {
            return getNetData().loginByPhoneCode(mobile, code, "openid", openId, "");
        }
        return null;
    }

    /**
     * 验证成功后的处理
     */
    private void verSuccess(User user) {
        //0：绑定新手机号；1：验证老手机号；2：验证新手机号并绑定 3：验证码登录 5：openId登录
        if (state == 0 || state == 2) {//绑定新手机号直接返回
            // Binding states just report RESULT_OK to the caller and close.
            setResult(RESULT_OK);
            finish();
        } else if (state == 1) {//验证老手机号，跳输入新手机号
            // State 1 reuses this screen for the new number. The state becomes 2, the title is
            // redrawn, both fields and the hint are cleared, and the phone field is unlocked and
            // focused. The code-sending view is reset, so the next toLogin binds through
            // verNewMobile.
            state = 2;
            applyTitle();
            mRootViewBinding.etCode.setText("");
            mRootViewBinding.etPhone.setText("");
            mRootViewBinding.tvHint.setText("");
            mRootViewBinding.etPhone.setEnabled(true);
            mRootViewBinding.etPhone.requestFocus();
            mRootViewBinding.scvGetCode.initState();
            applyButton();
        } else if (state == 5 || state == 3) {
            UserManager.sharedInstance().updateLoginUser(getActivity(), user);
            //登录成功之后存储用户令牌,用户信息,手机号等信息
            SPUtils.setParam(getContext(), "sp_user_token", user.tokenType + " " + user.accessToken);
            SPUtils.setObject(getContext(), "sp_user_token_bean", user);
            if (!TextUtils.isEmpty(user.mobile)) {
                SPUtils.setParam(getContext(), "sp_user_phone", user.mobile);
            }
            // Stored WeChat info, when present, gets the trimmed typed number as its mobile and is
            // saved back.
            if (SPUtils.getObject(this, "sp_wechat_bean") != null) {
                WechatInfo wechatInfo = (WechatInfo) SPUtils.getObject(this, "sp_wechat_bean");
                wechatInfo.setMobile(mRootViewBinding.etPhone.getText().toString().trim());
                SPUtils.setObject(this, "sp_wechat_bean", wechatInfo);
            }

            // 友盟登录成功
            MobclickAgent.onProfileSignIn(user.mobile, user.memberId);

            // Integer.parseInt throws NumberFormatException for a memberId that is not a decimal
            // integer.
            new LoginSuccessRequest(getContext(), Integer.parseInt(user.memberId)).start();

            setResult(RESULT_OK);
            finish();
            // finish() does not end this method, so these later lines still run. The
            // welcome-dialog flag is true only for the openId flow (state 5) and false for code
            // login.
            SPUtils.setParam(getContext(), "sp_show_welcome_dialog", state == 5);

            LoginSuccessKt.jump(getContext());
        }
    }


    /**
     * 输入手机号码时的提示语
     */
    private void setHintTextView() {
        // Warns when the text does not start with "1", starts with "12", or has 11 characters that
        // fail isValidPhoneNumber; otherwise it restores the normal colour. For example, "13"
        // shows no hint, "12" warns at once, and an empty field also warns, since it does not
        // start with "1".
        if (mRootViewBinding.etPhone.getText().toString().startsWith("1") && !mRootViewBinding.etPhone.getText().toString().startsWith("12")) {
            if (mRootViewBinding.etPhone.getText().toString().length() == 11 && !PhoneUtils.isValidPhoneNumber(mRootViewBinding.etPhone.getText().toString())) {
                mRootViewBinding.etPhone.setTextColor(getResources().getColor(R.color.warn));
                mRootViewBinding.tvHint.setText("手机号无效/有误");
            } else {
                mRootViewBinding.etPhone.setTextColor(getResources().getColor(R.color.font2));
                mRootViewBinding.tvHint.setText("");
            }
        } else {
            mRootViewBinding.etPhone.setTextColor(getResources().getColor(R.color.warn));
            mRootViewBinding.tvHint.setText("手机号无效/有误");
        }

    }
}
