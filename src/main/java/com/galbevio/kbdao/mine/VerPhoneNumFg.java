/*
 * Runs an SMS-code phone verification form whose flow is chosen by an integer state from the
 * fragment arguments: bind a phone (0), verify the current phone (1), bind a new phone (2), or log
 * in with an openid plus phone (5). onCreate reads the arguments, and onViewCreated looks up the
 * views, attaches listeners and computes the initial UI. One shared TextWatcher then recomputes
 * the button style, delete icons, send-code permission and hint after every edit. The confirm
 * button calls verPhoneNum, which picks the request for the state, and on success verSuccess
 * closes the activity, stacks a state-2 fragment, or stores the logged-in user. Once a code has
 * been sent, isSendCode makes back navigation ask for confirmation.
 */
package com.galbevio.kbdao.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.joperate.api.JOperateInterface;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.GlobalUtil;
import com.galbevio.kbdao.base.utils.PhoneUtils;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.home.activity.LoginActivity;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.vm.ReceiveToolbarInterface;
import com.lib.ui.HintOneDialog;
import com.lib.ui.LoadingDialog;
import com.lib.ui.ToastManage;
import com.lib.ui.view.SendCodeView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Implements ReceiveToolbarInterface so a host toolbar can get its title and back behaviour from
 * here, and View.OnClickListener for the form's clickable views.
 */
public class VerPhoneNumFg extends BaseFragment implements View.OnClickListener, ReceiveToolbarInterface {


    private static final String ARG_PARAM1 = "state";
    private static final String ARG_PARAM2 = "openid";

    /**
     * Flow selector; the branches below handle only 0, 1, 2 and 5.
     */
    private int state;
    private String openid;//state 为 5(微信登录绑定手机号)时提交使用

    /**
     * Also used by verSuccess when it stacks a state-2 fragment, so both instances carry the same
     * tag.
     */
    public static String FRAGMENT_TAG = "1";

    private View mRootView;

    private EditText et_phone;

    private ImageView iv_delete;

    /**
     * Set only when getCode completes; from then on interceptBackPressed and the toolbar back
     * button show a confirmation dialog instead of leaving directly.
     */
    private boolean isSendCode = false;

    private EditText et_code;

    private ImageView iv_delete_code;

    private TextView tv_confirm;
    private TextView tv_area_code;

    private SendCodeView scv_get_code;
    private Activity activity;
    /**
     * Assigned only when the host is LoginActivity, which must implement onLoginSuccessListener or
     * the cast throws ClassCastException; verSuccess uses it for state 5.
     */
    onLoginSuccessListener loginSuccessListener ;
    private LoadingDialog mLoadingDialog;
    private TextView mTvTitle;

    /**
     * Static, so the title chosen in onViewCreated is shared by every instance and is what
     * receiveTitleView later shows.
     */
    public static String TITLE = "手机号绑定";//fragment标题
    private TextView tvHint;

    /**
     * Remembers the last phone number passed to verPhoneNum.
     */
    public String mobile;

    /**
     * Use this factory method to create a new instance of
     *
     * @param param1 cmd 0 代表绑定手机号    1 代表验证原手机号   2 代表绑定新手机号   5. 用微信登录绑定手机号
     * @return A new instance of fragment VerPhoneNumFg.
     */
    public static VerPhoneNumFg newInstance(int param1,String openid) {
        // Puts state and openid into the arguments bundle so they survive fragment recreation;
        // onCreate reads them back.
        VerPhoneNumFg fragment = new VerPhoneNumFg();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, openid);
        fragment.setArguments(args);
        return fragment;
    }

    public VerPhoneNumFg() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        // Only a LoginActivity host gets the login callback; in other hosts loginSuccessListener
        // stays null.
        if(activity instanceof LoginActivity){
            loginSuccessListener = (onLoginSuccessListener) getActivity();
        }
        // Without arguments, state keeps its default 0, which selects the bind-phone flow.
        if (getArguments() != null) {
            state = getArguments().getInt(ARG_PARAM1);
            openid = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the shared login-by-code layout; onViewCreated looks up all of its views by id.
        mRootView = inflater.inflate(R.layout.fragment_login_by_code, container, false);
        return mRootView;
    }

    public boolean isSendCode() {
        return isSendCode;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTvTitle = view.findViewById(R.id.tv_title);
        et_phone = view.findViewById(R.id.et_phone);
        iv_delete = view.findViewById(R.id.iv_delete);
        et_code = view.findViewById(R.id.et_code);
        scv_get_code = view.findViewById(R.id.scv_get_code);
        iv_delete_code = view.findViewById(R.id.iv_get_delete);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_area_code = view.findViewById(R.id.tv_area_code);
        tvHint = view.findViewById(R.id.tv_hint);
        // State 5 and any other value match no branch, so TITLE and the confirm label keep their
        // current values.
        if (state == 0) {
            TITLE = "验证手机号并绑定";
            tv_confirm.setText("绑定");
        } else if (state==1) {
            TITLE = "验证原手机号";
            tv_confirm.setText("验证");
        } else if (state==2) {
            TITLE = "验证新手机号并绑定";
            tv_confirm.setText("绑定");
        }
        mTvTitle.setText(TITLE);

        // initListener must come before setLoginButton: setOnClickListener makes the confirm view
        // clickable, and setLoginButton then sets it back to unclickable while the fields are
        // empty.
        initListener();
        setDeleteButton();
        setLoginButton();
        setHintTextView();
        setPhoneEdit();
        // The Handler is created on the main thread inside onViewCreated, so showKeyboard runs
        // there, 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(et_phone);
            }
        }, 1000);


    }

    /**
     * For state 1 only, fetches the user profile and fills in the mobile on file. The field is
     * then locked and its delete icon hidden. setText also fires both phone watchers, so a valid
     * number updates the UI and moves focus to the code field.
     */
    private void setPhoneEdit() {
        if (state==1){
            getNetData().getUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<User>() {
                @Override
                public void success(User user) throws Exception {
                    et_phone.setText(user.mobile);
                    et_phone.setEnabled(false);
                    et_phone.setFocusable(false);
                    et_phone.setFocusableInTouchMode(false);
                    iv_delete.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * 设置删除按钮的显示
     */
    private void setDeleteButton() {
        //手机号或验证码有输入时,显示各自的删除按钮
        if (et_phone.getText().toString().length() > 0) {
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.GONE);
        }

        if (et_code.getText().toString().length() > 0) {
            iv_delete_code.setVisibility(View.VISIBLE);
        } else {
            iv_delete_code.setVisibility(View.GONE);
        }
    }

    /**
     * 设置登录按钮的可点击样式
     */

    private void setLoginButton() {
        // The confirm button is enabled only when isMobileNO_ accepts the phone and the code has
        // exactly 6 characters; a 5-character code keeps it disabled. The text stays white in both
        // branches, so only the background shows the state.
        if (PhoneUtils.isMobileNO_(et_phone.getText().toString())  && et_code.getText().toString().length() == 6) {
            //如果满足以上情况,就切换背景,并且可点击
            tv_confirm.setClickable(true);
            tv_confirm.setTextColor(getContext().getColor(R.color.white));
            tv_confirm.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
        } else {
            tv_confirm.setClickable(false);
            tv_confirm.setTextColor(getContext().getColor(R.color.white));
            tv_confirm.setBackgroundResource(R.drawable.shape_dark_button3);
        }

    }

    /**
     * 设置点击监听
     */
    private void initListener() {
        //设置手机号码输入框的输入监听
        et_phone.addTextChangedListener(mEditText);//手机号输入的监听,用它来设置各种视图的点击样式(和更改Hint文本显示)
        // Both watchers on et_phone run in the order they were added, so mEditText refreshes the
        // UI first, and then focus moves to the code field with the cursor at its end.
        et_phone.addTextChangedListener(new TextWatcher() {//手机号有效时焦点移到验证码输入框
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PhoneUtils.isMobileNO_(s.toString())){
                    et_code.requestFocus();
                    et_code.setSelection(et_code.getText().length());
                }
            }
        });
        et_code.addTextChangedListener(mEditText);//验证码输入的监听,用它来设置各种视图的点击样式(和更改Hint文本显示)
        // Hides the keyboard once the phone is valid and the code reaches 6 characters, the same
        // condition that enables the confirm button.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //验证码输入框填满,收起键盘
                if (PhoneUtils.isMobileNO_(et_phone.getText().toString()) && s.length() == 6) {
                    InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(et_code.getWindowToken(), 0);
                }
            }
        });
        iv_delete.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        iv_delete_code.setOnClickListener(this);
        tv_area_code.setOnClickListener(this);


        // onClickGetCode returns false without any request when the phone is empty or rejected,
        // and true once the request has started; onOver re-enables the phone field and recomputes
        // whether a code may be sent.
        scv_get_code.setCallBack(new SendCodeView.SendCodeViewCallBack() {
            @Override
            public boolean onClickGetCode() {
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastManage.getInstance().showToast(getActivity(), "请输入手机号码");
                    return false;
                }
                if (!PhoneUtils.isMobileNO_(et_phone.getText().toString())) {
                    ToastManage.getInstance().showToast(getActivity(), "手机号码输入有误");
                    return false;
                }
                //发送验证码的网络请求
                et_phone.setEnabled(false);
                // The phone field stays disabled while the code is pending so the number can't
                // change. It is re-enabled by onOver or the delete button. error restores the send
                // button through sendCodeFailure, and complete marks isSendCode and reports
                // success to the view.
                getNetData().getCode(et_phone.getText().toString().trim()).subscribe(new MyObserver() {
                    @Override
                    public void error(UnDealException e) throws Exception {
                        scv_get_code.sendCodeFailure();
                        ToastManage.getInstance().showToast(getActivity(), e.getErrorText());
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        isSendCode = true;
                        scv_get_code.sendCodeSuccess();
                        ToastManage.getInstance().showToast(getActivity(), "发送成功");
                    }
                });
                return true;
            }

            @Override
            public void onOver() {
                et_phone.setEnabled(true);
                checkIsCanSendCode();
            }

        });


    }


    /**
     * Checks the phone in order: a non-empty value not starting with "1" is invalid, then any
     * value starting with "12", then an 11-character value that isMobileNO_ rejects. For example
     * "2" and "12" are flagged at once, while "138" gets no hint until it reaches 11 characters.
     * Any other value gets the normal colour and an empty hint.
     */
    private void setHintTextView() {
        String phoneText = et_phone.getText().toString();
        //号码第一位不为1 并且已经输入 为无效格式
        if (phoneText.startsWith("1") || et_phone.getText().toString().length() <= 0){
        }else{
            et_phone.setTextColor(getResources().getColor(R.color.warn));
            tvHint.setText("手机号无效/有误");
            return;
        }

        if (phoneText.startsWith("12")){
            et_phone.setTextColor(getResources().getColor(R.color.warn));
            tvHint.setText("手机号无效/有误");
            return;
        }

        if (phoneText.length() == 11) {
            if (!PhoneUtils.isMobileNO_(phoneText)) {
                et_phone.setTextColor(getResources().getColor(R.color.warn));
                tvHint.setText("手机号无效/有误");
                return;
            }
        }

        et_phone.setTextColor(getResources().getColor(R.color.font2));
        tvHint.setText("");
    }

    /**
     * Lets the send-code view allow a request only while isMobileNO_ accepts the current phone.
     */
    private void checkIsCanSendCode() {
        if (PhoneUtils.isMobileNO_(et_phone.getText().toString())) {
            scv_get_code.setIsCanSendCode(true);
        } else {
            scv_get_code.setIsCanSendCode(false);
        }
    }

    /**
     * Shared by both fields, so an edit to either one refreshes every derived view.
     */
    TextWatcher mEditText = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setLoginButton();
            setDeleteButton();
            checkIsCanSendCode();
            setHintTextView();
            // setDeleteButton shows the phone delete icon for the filled-in number, so state 1
            // hides it again to keep the number on file locked.
            if (state == 1) {//验证原手机号
                iv_delete.setVisibility(View.GONE);
            }
        }

    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clearing the phone also resets the send-code view and re-enables the field that a code
        // request disabled.
        if (id == R.id.iv_delete) {
            et_phone.setText("");
            scv_get_code.initState();
            et_phone.setEnabled(true);
        } else if (id == R.id.iv_get_delete) {
            et_code.setText("");
        } else if (id == R.id.tv_confirm) {
            // The analytics event is recorded only for the openid login flow.
            if (state==5){
                buryPoint2("new_other_click_login"); //绑定手机号登录点击
            }
            // A new loading dialog is created per submission; it stays on screen until success or
            // error.
            mLoadingDialog = new LoadingDialog(getActivity(), false, null);
            //如果点击的时验证原手机号,那么点击后跳转到验证手机号
            //如果点击击的是绑定手机号,那么验证成功后绑定并自动登录返回到我的页面
            mLoadingDialog.show("正在验证");
            // Results are moved to the main thread because both callbacks update the dialog and
            // may change fragments or finish the activity.
            verPhoneNum(et_phone.getText().toString(), et_code.getText().toString()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<User>() {
                @Override
                public void success(final User user) throws Exception {
                    // verSuccess is passed to loadingOk as a Runnable rather than called directly.
                    mLoadingDialog.loadingOk("验证成功", new Runnable() {
                        @Override
                        public void run() {
                            verSuccess(user);
                        }
                    });
                }

                @Override
                public void error(UnDealException e) throws Exception {
                    mLoadingDialog.dismiss(e.getErrorText(), 1000);
                }
            });
        }
    }

    //校验成功回调
    private void verSuccess(User user){
        // States 0 and 2 just close the activity. State 1 adds a state-2 fragment over this one in
        // the same container, without a back-stack entry. State 5 stores the session and notifies
        // the login listener.
        if (state == 0) {//绑定手机号验证成功
           getActivity().finish();

        } else if (state==1) {//验证原手机号成功,跳转到验证新手机号页面
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_content, VerPhoneNumFg.newInstance(2,""), VerPhoneNumFg.FRAGMENT_TAG).commit();

        } else if (state==2) {//绑定手机号成功
            getActivity().finish();

        } else if (state==5) {//微信绑定手机号登录成功

            UserManager.sharedInstance().updateLoginUser(getActivity(), user);
            MobclickAgent.onProfileSignIn(user.mobile, user.memberId);

            // For state 5, loginSuccessListener is set only when the host is LoginActivity.
            loginSuccessListener.loginSuccessListener(et_phone.getText().toString(),user.memberId);
            // finish() only asks for the activity to close, so getContext() still returns it for
            // the preference writes below.
            getActivity().finish();


            // Stored as "tokenType accessToken" joined by one space; for example, type "Bearer"
            // and token "abc" give "Bearer abc".
            SPUtils.setParam(getContext(), "sp_user_token", user.tokenType + " "+ user.accessToken);
            SPUtils.setObject(getContext(), "sp_user_token_bean", user);
            SPUtils.setParam(getContext(), "sp_user_phone", user.mobile);

        }
    }

    /**
     * 提交验证
     *
     * @param phoneNum
     * @param code
     */
    public Single<User> verPhoneNum(final String phoneNum, String code) {
         // Each state maps to its own endpoint. States 0 and 2 use verNewMobile, and state 5 logs
         // in with the phone code plus the openid from the arguments.
         mobile = phoneNum;
        if (state==0) {// 绑定手机号
           return getNetData().verNewMobile(phoneNum, code);
        } else if (state==1) {
            // verOldMobile completes without a value, so toSingle supplies an empty User and every
            // branch returns Single<User>.
            return getNetData().verOldMobile(phoneNum, code).toSingle(new Callable<User>() {
                @Override
                public User call() throws Exception {
                    XLog.d("user");
                    return new User();
                }
            });
        } else if (state==2) {// 绑定手机号
            return getNetData().verNewMobile(phoneNum, code);
        }else if(state==5){//微信登录时绑定手机号
            return  getNetData().loginByPhoneCode(phoneNum, code, "openid", openid, "");
        }
        return null;
    }

    @Override
    public void receiveRightView(LinearLayout llyt_right) {

    }

    @Override
    public boolean interceptBackPressed() {
        // Returns true after showing the confirmation dialog once a code has been sent, and false
        // otherwise.
        if (isSendCode()) {
            showMyDialog();
            return true;
        } else {
            return false;
        }
    }

    private void showMyDialog() {
        // Confirming finishes the whole host activity, not just this fragment.
        HintOneDialog dialog = new HintOneDialog(getActivity(), true, null);
        dialog.setDialog("确定中断验证吗?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        dialog.show();
    }

    @Override
    public void receiveTitleView(TextView tv_title) {
        // Shows the static TITLE, which reflects the last value onViewCreated assigned.
        tv_title.setText(TITLE);
    }

    @Override
    public void receiveBackView(ImageView iv_back) {
        // The toolbar back button follows the same rule as interceptBackPressed: confirm once a
        // code was sent, otherwise normal back handling.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSendCode()) {
                    showMyDialog();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    //声明回调
    public interface onLoginSuccessListener{
        /**
         * Receives the submitted phone and the memberId after a successful state-5 login.
         */
        public void loginSuccessListener(String phone,String memberId);
    }

    /**
     * Sends the event with the device id to both analytics SDKs, under the key "deviceid" for
     * JOperate and "deviceId" for Umeng.
     */
    private void buryPoint2(String event){
        JSONObject data = new JSONObject();
        // A failed JSON put is only logged, so the event is still sent, just without the id.
        try {
            data.put("deviceid", GlobalUtil.newDeviceID);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        JOperateInterface.getInstance(getActivity()).onEvent(event, data);
        //友盟统计
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", GlobalUtil.newDeviceID);
        MobclickAgent.onEventObject(getActivity(), event, map);
    }
}
