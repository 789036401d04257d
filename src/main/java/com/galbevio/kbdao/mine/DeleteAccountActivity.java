/*
 * Runs the account-deletion screen. The confirm button stays greyed until the agreement checkbox
 * is ticked, and the checkbox listener swaps the button's look and click handler through
 * setConfirm. When the button is enabled, a click opens a warning dialog whose confirm action
 * calls deleteAccount. That method shows a wait dialog and sends the delete request. The wait
 * dialog's success callback then logs out, clears data and opens the login flow, which finishes
 * this screen with RESULT_OK.
 */
package com.galbevio.kbdao.mine;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.home.activity.LoginFastController;
import com.galbevio.kbdao.home.activity.LoginSuccessKt;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.HintOneDialog;
import com.lib.ui.HintTwoDialog;
import com.lib.ui.ToolbarOne;
import com.lib.ui.WaitDialog;
import com.lib.videoplayer.NiceUtil;

public class DeleteAccountActivity extends BaseActivity {
    private ToolbarOne mToolbarDeleteAccount;
    /**
     * 确认注销
     */
    private TextView mTvConfirm;
    /**
     * The checkbox's checked state is the only input to setConfirm, so it decides whether the
     * confirm button deletes the account or only shows a reminder.
     */
    private CheckBox mRbAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        // initView must run first because initListener and initState both dereference the views it
        // binds.
        initView();
        initListener();
        initState();
    }

    private void initState() {
        // setChecked fires the listener only when the state changes, so an already unchecked box
        // may not trigger it; that is why setConfirm is called directly on the next line.
        mRbAgree.setChecked(false);//默认没勾选状态
        setConfirm(false);//注销按钮为灰色
    }

    private void initListener() {
        //返回按钮
        registerClickFinish(mToolbarDeleteAccount.getIvBack());
        mRbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                /**是否已同意，影响注销按钮*/
                setConfirm(b);
            }
        });
    }

    /**
     * Each call replaces the button's click listener instead of adding one, so the handler always
     * matches the latest checkbox state: true installs the deletion path and false installs a
     * reminder dialog.
     */
    private void setConfirm(boolean agreeState) {
        if (agreeState) {
            /**注销按钮为可用状态*/
            mTvConfirm.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
            mTvConfirm.setTextColor(getColor(R.color.white));
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**二次提示,点击后注销*/
                    HintOneDialog hintOneDialog = new HintOneDialog(getContext(),true,null);
                    // Only the confirm button of this warning starts deletion, because the cancel
                    // button is given a null listener.
                    hintOneDialog.setDialog("注销账号为不可恢复操作，注销账号后，我们将删除你的所有信息，包含账号信息，学习记录及付费权益","确认注销", R.color.font1, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteAccount();
                            hintOneDialog.dismiss();
                        }
                    },"取消注销", R.color.main_color,null);
                    hintOneDialog.show();
                }
            });
        } else {
            /**注销按钮为无效状态*/
            mTvConfirm.setBackgroundResource(R.drawable.shape_dark_button2);
            mTvConfirm.setTextColor(getColor(R.color.font3));
            mTvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HintTwoDialog hintTwoDialog = new HintTwoDialog(getContext(), true, null);
                    hintTwoDialog.setDialog("提示",
                            "请阅读并勾选同意以上内容", "我知道了",
                            R.color.font3, R.drawable.selector_hint_dialog2_bt_confirm2, null);
                    hintTwoDialog.show();
                }
            });
        }
    }


    /**
     * The wait dialog is created before the request so that both observer callbacks can report
     * into it, and its overridden onSuccess holds all post-deletion steps.
     */
    private void deleteAccount() {
        /**1 开始处理ing */
        WaitDialog waitDialog = new WaitDialog(getContext(), false) {
            @Override
            public void onSuccess() {
                /**此处统一处理：退出登录、跳转登录页*/
                UserManager.sharedInstance().logout(DeleteAccountActivity.this.getActivity());
                NiceUtil.clearData(getContext());
                //设置跳转登录页类型：注销导致的
                LoginSuccessKt.setActionType(1);
                //跳转登录页
                LoginFastController loginFastController = new LoginFastController(getContext(), null, 3,
                        DeleteAccountActivity.this.getActivity().getWindowManager().getDefaultDisplay().getRotation(),
                        DeleteAccountActivity.this.getRequestedOrientation(), new Runnable() {
                    @Override
                    public void run() {
                        DeleteAccountActivity.this.setResult(RESULT_OK);
                        DeleteAccountActivity.this.finish();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        DeleteAccountActivity.this.setResult(RESULT_OK);
                        DeleteAccountActivity.this.finish();
                    }
                });
            }
        };
        waitDialog.show("正在注销...");
        /**2 发起网络请求 */
        getNetData().deleteUser()//网络请求
                .subscribe(new MyObserver() {
                    @Override
                    public void complete() {
                        /**2.1成功*/
                        /**修改处理提示语*/
                        waitDialog.success("注销成功，登出中...",5000);
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        /**2.2失败*/
                        waitDialog.error(e.getErrorText(),2000);
                    }
                });

    }

    private void initView() {
        mToolbarDeleteAccount = (ToolbarOne) findViewById(R.id.toolbar_delete_account);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mRbAgree = (CheckBox) findViewById(R.id.rb_agree);

        //设置框页面状态栏颜色
        Window window = getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and the
        // light-status-bar flag keeps the icons dark enough to show on white.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
