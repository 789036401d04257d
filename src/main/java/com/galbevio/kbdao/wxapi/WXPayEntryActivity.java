package com.galbevio.kbdao.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.ToastManage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a payment. A paid order sets isWxSuccess, which the paying screen reads (and
 * clears) when it resumes; any other answer only shows a toast.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Set when WeChat reports the payment done; the screen that started the payment resets it.
     */
    public static boolean isWxSuccess = false;

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (!mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        XLog.i("微信支付回调：errCode=" + baseResp.errCode + " errStr=" + baseResp.errStr);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                isWxSuccess = true;
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastManage.getInstance().showToast(getContext(), "支付已取消");
            } else {
                ToastManage.getInstance().showToast(getContext(), "支付失败");
            }
        }
        finish();
    }
}
