/*
 * Two entry paths share one activity. onCreate checks the task-type extra first: a non-zero value
 * sends a share from share(), and its answer comes back later through onNewIntent and onResp. With
 * no task type, the intent is handed to the WeChat API, which calls onReq or onResp. A login
 * answer runs two requests in order: getWechatInfo fetches the WeChat info by code, and only when
 * that info carries a phone does loginByOpenId follow and store the user's token and profile.
 * Shares end through finishWithResult, which sets a RESULT_* code before finishing.
 */
package com.galbevio.kbdao.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.LoginSuccessRequest;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.data.model.WechatInfo;
import com.galbevio.kbdao.home.activity.LoginFastController;
import com.galbevio.kbdao.home.activity.LoginSuccessKt;
import com.galbevio.kbdao.material.DownloadFileServer;
import com.galbevio.kbdao.material.Material;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.ToastManage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * WeChat's entry into the app, and the app's sharing to WeChat.
 * <p>
 * Started by the app with the extra "任务类型" (1 shares the material's PDF as a file, 2 shares
 * the material's link) and "资料数据" (the Material), it sends the share and returns one of the
 * RESULT_* codes. Started by WeChat, it handles the answer: a share's outcome, or a login's code,
 * which becomes the user's WeChat info ("sp_wechat_bean") and then a login by openid, or a phone
 * binding when the WeChat account has no phone yet. While the settings screen binds WeChat
 * ("is_bind_wechat"), the info is only saved.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Callers put these extras on the intent that starts this activity; a missing task type reads
     * as 0, which means WeChat started it.
     */
    public static final String KEY_TASK_TYPE = "任务类型";
    public static final String KEY_MATERIAL = "资料数据";

    /**
     * Any non-zero type other than TASK_SHARE_FILE is shared as a link, since share only tests for
     * the file type.
     */
    public static final int TASK_SHARE_FILE = 1;
    public static final int TASK_SHARE_URL = 2;

    /**
     * 未安装微信
     */
    public static final int RESULT_NO_WECHAT = 1001;
    /**
     * Handed to setResult with no data intent, so the caller sees only this code as the activity's
     * result code.
     */
    public static final int RESULT_SHARE_SUCCESS = 1002;
    public static final int RESULT_SHARE_FAILURE = 1003;
    /**
     * 文件丢失
     */
    public static final int RESULT_FILE_LOST = 6555;

    /**
     * Passed to WXAPIFactory in onCreate; WXPayEntryActivity passes the same literal on its own.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * The WeChat version from which shared files must come through a FileProvider.
     */
    private static final int WX_SUPPORT_FILE_PROVIDER = 0x27000D00;

    /**
     * Bound by WXEntryActivity_ViewBinding, the binding of a layout this screen no longer has.
     */
    ImageView img_agree;
    TextView login_text;
    EditText yy;

    /**
     * Created in onCreate before either path runs, so share, onNewIntent and getSharePath can all
     * use it.
     */
    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's checkSignature flag, passed as false here.
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        int taskType = getIntent().getIntExtra(KEY_TASK_TYPE, 0);
        // A share request from the app returns here, so WeChat's intent handling is skipped for
        // it; the share's answer arrives later via onNewIntent.
        if (taskType != 0) {
            share(taskType, (Material) getIntent().getSerializableExtra(KEY_MATERIAL));
            return;
        }
        // handleIntent returns false when the intent is not a WeChat callback, and the screen
        // closes since no answer will come.
        if (!mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for any later reader; handleIntent then dispatches the
        // answer to onReq or onResp.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    private void share(int taskType, Material material) {
        // Checked before the material, so a missing WeChat wins: RESULT_NO_WECHAT is returned even
        // when material is null.
        if (!mWxApi.isWXAppInstalled()) {
            finishWithResult(RESULT_NO_WECHAT);
            return;
        }
        if (material == null) {
            finishWithResult(RESULT_SHARE_FAILURE);
            return;
        }
        WXMediaMessage msg = new WXMediaMessage();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if (taskType == TASK_SHARE_FILE) {
            // The PDF must already be in the cache, looked up by package, author and name; a
            // missing file returns RESULT_FILE_LOST and nothing is downloaded.
            File file = DownloadFileServer.getCacheFile(this, material.packageId, material.authorName, material.name);
            if (!file.exists()) {
                finishWithResult(RESULT_FILE_LOST);
                return;
            }
            msg.mediaObject = new WXFileObject(getSharePath(file));
            // The suffix is appended to the material name, so a name "Chapter 1" is shown in
            // WeChat as "Chapter 1.pdf".
            msg.title = material.name + ".pdf";
            // A prefix plus the current millis keeps each request's transaction distinct between
            // the file and link shares.
            req.transaction = "file" + System.currentTimeMillis();
        } else {
            // A link share needs shareContent as its URL; without it the share fails before WeChat
            // is contacted.
            if (TextUtils.isEmpty(material.shareContent)) {
                finishWithResult(RESULT_SHARE_FAILURE);
                return;
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = material.shareContent;
            msg.mediaObject = webpage;
            // mainTitle wins when set; an empty one falls back to the material name, and
            // childTitle becomes the description even when null.
            msg.title = TextUtils.isEmpty(material.mainTitle) ? material.name : material.mainTitle;
            msg.description = material.childTitle;
            req.transaction = "webpage" + System.currentTimeMillis();
        }
        req.message = msg;
        // WXSceneSession sends the message to a chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The outcome comes back through onNewIntent.
        if (!mWxApi.sendReq(req)) {
            // sendReq returning false means WeChat never got the request, so no answer will come
            // and the result is set here.
            finishWithResult(RESULT_SHARE_FAILURE);
        }
    }

    /**
     * The path WeChat is given for file: a FileProvider uri it may read, for the WeChat versions
     * that need one, else the plain path.
     */
    private String getSharePath(File file) {
        // Versions at or above WX_SUPPORT_FILE_PROVIDER get a content uri; older ones are given
        // the raw file path.
        if (mWxApi.getWXAppSupportAPI() >= WX_SUPPORT_FILE_PROVIDER) {
            // The authority is the package name plus ".fileprovider"; getUriForFile throws if no
            // FileProvider is declared for that authority or the file lies outside its paths.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            // WeChat runs as a separate app under the package com.tencent.mm, so it needs an
            // explicit read grant on the uri.
            grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        return file.getAbsolutePath();
    }

    private void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not served; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        XLog.i("微信回调：type=" + baseResp.getType() + " errCode=" + baseResp.errCode);
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            // Only an OK answer whose state equals "wechat_sdk" goes on to fetch the user's info;
            // any other error code or state closes the screen without a toast.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && "wechat_sdk".equals(authResp.state)) {
                getWechatInfo(authResp.code);
            } else {
                finish();
            }
            return;
        }
        if (baseResp instanceof SendMessageToWX.Resp) {
            // Any non-OK code, the user cancelling included, is reported as RESULT_SHARE_FAILURE.
            finishWithResult(baseResp.errCode == BaseResp.ErrCode.ERR_OK ? RESULT_SHARE_SUCCESS : RESULT_SHARE_FAILURE);
            return;
        }
        finish();
    }

    private void getWechatInfo(String code) {
        // The answer is handled on the main thread, because the callbacks show toasts, start
        // screens and finish this one.
        getNetData().getUserInfoByWechat(code).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<WechatInfo>() {
            @Override
            public void success(WechatInfo wechatInfo) throws Exception {
                // Saved before the branches, so the info is stored in every success case, the
                // binding flow included.
                SPUtils.setObject(getContext(), "sp_wechat_bean", wechatInfo);
                // The flag is cleared at once, so the next WeChat answer is treated as a login
                // rather than another binding.
                if ((boolean) SPUtils.getParam(getContext(), "is_bind_wechat", false)) {
                    SPUtils.setParam(getContext(), "is_bind_wechat", false);
                    finish();
                } else if (TextUtils.isEmpty(wechatInfo.getMobile())) {
                    // No phone on this WeChat account yet: bind one, then log in by openid. This
                    // screen closes once the binding page is up.
                    Runnable finishRunnable = new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    };
                    // The 5, the display rotation and the requested orientation are passed as they
                    // stand; the same runnable goes in twice, so either callback closes this
                    // screen.
                    new LoginFastController(getContext(), wechatInfo.getOpenId(), 5,
                            getWindowManager().getDefaultDisplay().getRotation(),
                            getRequestedOrientation(), finishRunnable, finishRunnable);
                } else {
                    loginByOpenId(wechatInfo);
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                ToastManage.getInstance().showToast(getContext(), "微信登录失败");
                finish();
            }
        });
    }

    private void loginByOpenId(WechatInfo wechatInfo) {
        // The phone from the WeChat info goes with login type "openid" and the openid; the empty
        // strings fill the remaining parameters.
        getNetData().loginByPhoneCode(wechatInfo.getMobile(), "", "openid", wechatInfo.getOpenId(), "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<User>() {
                    @Override
                    public void success(User user) throws Exception {
                        UserManager.sharedInstance().updateLoginUser(getContext(), user);
                        // Stored as the token type, a space, then the access token, e.g. "Bearer
                        // abc".
                        SPUtils.setParam(getContext(), "sp_user_token", user.tokenType + " " + user.accessToken);
                        SPUtils.setObject(getContext(), "sp_user_token_bean", user);
                        // An empty mobile leaves any previously saved phone in place rather than
                        // clearing it.
                        if (!TextUtils.isEmpty(user.mobile)) {
                            SPUtils.setParam(getContext(), "sp_user_phone", user.mobile);
                        }
                        MobclickAgent.onProfileSignIn(user.mobile, user.memberId);
                        // memberId must parse as an int; a non-numeric value throws
                        // NumberFormatException here, before the welcome flag and the jump below
                        // run.
                        new LoginSuccessRequest(getContext(), Integer.parseInt(user.memberId)).start();
                        SPUtils.setParam(getContext(), "sp_show_welcome_dialog", true);
                        // The next screen is started before finish, so this screen closes only
                        // after the jump.
                        LoginSuccessKt.jump(getContext());
                        finish();
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        ToastManage.getInstance().showToast(getContext(), e.getErrorText());
                        finish();
                    }
                });
    }
}
