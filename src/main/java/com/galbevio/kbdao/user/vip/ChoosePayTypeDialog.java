/*
 * Shows a bottom-sheet purchase dialog for one Goods item, lets the user pick WeChat Pay or
 * Alipay, creates an order on the server and hands the returned order to the chosen payment SDK.
 * onCreate inflates the layout, binds the views, fills the title and price, and builds the
 * two-entry pay-type list. Tapping the buy area calls createOrder, whose success callback routes
 * to payWX or payAli by the selection at that moment. The creatingOrder flag is the state shared
 * between taps and the network callbacks.
 */
package com.galbevio.kbdao.user.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alipay.sdk.app.PayTask;
import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Goods;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.order.AliPayResult;
import com.galbevio.kbdao.order.Order;
import com.galbevio.kbdao.order.VGRadioGroup;
import com.lib.ui.ToastManage;
import com.lib.util.CommonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The separate activity reference is what the Alipay task, the UI-thread hop and the
 * finish-on-success path use, while the dialog's own context serves views, toasts and the WeChat
 * API.
 */
public class ChoosePayTypeDialog extends Dialog {

    private VGRadioGroup mRgPayType;
    private ImageView mClose;
    private TextView mTvTitle;
    private TextView mTvCount;
    private TextView mTvVipPrice;
    private ConstraintLayout mClOpenVip;
    private TextView mTvPrice;
    private TextView mTvPriceHigh;
    private TextView mTvAction;
    private Goods goods;
    private Activity activity;

    public ChoosePayTypeDialog(@NonNull Context context, Activity activity,Goods goods) {
        super(context, R.style.MaterialDialogSheet3);
        this.goods = goods;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigationBar();
        setCancelable(true);
        Window window = this.getWindow();
        // Full width, content height and bottom gravity together make the dialog sit as a sheet
        // along the bottom edge of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_pay_type, null);
        setContentView(layout);
        initView();
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        mTvTitle.setText(goods.goodsName);
        mTvVipPrice.setText(getPriceText(goods.salePrice));
        configPayType();
        // The original-price line gets its strike-through style but is then hidden, so only the
        // sale price is shown.
        mTvPriceHigh.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvPriceHigh.setVisibility(View.GONE);

        mTvPrice.setText(getPriceText(goods.salePrice));
        mClOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });

    }


    /**
     * Set while a createOrder request is in flight, so repeated taps on the buy area don't send
     * duplicate orders; the success and error callbacks both clear it.
     */
    boolean creatingOrder;

    private void createOrder() {
        if (creatingOrder) {
            return;
        }
        creatingOrder = true;
        RequestBean requestBean = new RequestBean();
        requestBean.productType = String.valueOf(goods.shipLevel);
        requestBean.productId = String.valueOf(goods.goodsId);
        // Pay-type codes sent to the server are 2 for WeChat and 1 for Alipay. The selection is
        // matched by the display label set in configPayType, so those labels must stay identical;
        // any other label leaves payType unset.
        if (mRgPayType.getChooseData().itemName.equals("微信支付")) {
            requestBean.payType = "2";
        } else if (mRgPayType.getChooseData().itemName.equals("支付宝支付")) {
            requestBean.payType = "1";
        }


        Module.getIns().getDataAPI().getKbdPayMethod().createOrder(requestBean).subscribe(new MyObserver<Order>() {
            @Override
            public void success(Order order) throws Exception {
                super.success(order);
                // Cleared before the payment UI starts, so a new order can be created after the
                // user comes back from paying.
                creatingOrder = false;
                XLog.e(order);
                // The selection is read again here, after the network round-trip, and anything
                // that is not the WeChat label goes to Alipay.
                if (mRgPayType.getChooseData().itemName.equals("微信支付")) {
                    payWX(order);
                } else {
                    payAli(order);
                }
            }

            @Override
            public void error(UnDealException error) throws Exception {
                super.error(error);
                creatingOrder = false;
                ToastManage.getInstance().showToast(getContext(), "创建订单失败");
            }
        });
    }

    /**
     * payV2 blocks until the user finishes the checkout, so it runs on a new worker thread; the
     * result is then handed back to the UI thread before any view or activity is touched.
     */
    private void payAli(Order order) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The order string built by the server is passed to the SDK unchanged.
                Map<String, String> result = alipay.payV2(order.alipay_sdk, true);

                final AliPayResult aliPayResult = new AliPayResult();
                aliPayResult.resultStatus = result.get("resultStatus");
                aliPayResult.memo = result.get("memo");
                aliPayResult.result = result.get("result");

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Status 9000 is the success path: the host activity closes, VIP state is
                        // refreshed and the result screen opens. 6001, 6004 and 6002 each get
                        // their own toast, and any other status gets the generic failure toast.
                        if (aliPayResult.resultStatus.equals("9000")) {
                            activity.finish();
                            Module.getIns().getDataAPI().getKbdPayMethod().vipStateChange();
                            JumpActivityHelp.jumpToPayResult(activity);
                        } else if (aliPayResult.resultStatus.equals("6001")) {
                            ToastManage.getInstance().showToast(activity, "用户取消");
                        } else if (aliPayResult.resultStatus.equals("6004")) {
                            ToastManage.getInstance().showToast(activity, "支付结果未知");
                        } else if (aliPayResult.resultStatus.equals("6002")) {
                            ToastManage.getInstance().showToast(activity, "网络连接出错");
                        } else {
                            ToastManage.getInstance().showToast(activity, "支付失败");
                        }
                    }
                });

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a WeChat PayReq from the server's order fields and sends it; this method neither
     * waits for nor reads any payment result.
     */
    private void payWX(Order order) {

        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
        api.registerApp(order.appid);

        PayReq req = new PayReq();
        req.appId = order.appid;
        req.partnerId = order.partnerid;
        req.prepayId = order.prepayid;
        req.packageValue = order.packageString;
        req.nonceStr = order.noncestr;
        req.timeStamp = order.timestamp;

        // Parameters are joined as key=value pairs in alphabetical key order with the key appended
        // last; the MD5 of this string, upper-cased, becomes req.sign.
        String signStr = "appid=" + order.appid +
                "&noncestr=" + order.noncestr +
                "&package=Sign=WXPay" +
                "&partnerid=" + order.partnerid +
                "&prepayid=" + order.prepayid +
                "&timestamp=" + order.timestamp +
                "&key=YOUR_WXPAY_API_KEY";

        String sign = CommonUtil.md5(signStr);

        req.sign = sign.toUpperCase();

        api.sendReq(req);

    }


    private void initView() {
        mRgPayType = (VGRadioGroup) findViewById(R.id.rg_pay_type);
        mClose = (ImageView) findViewById(R.id.close);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mTvVipPrice = (TextView) findViewById(R.id.tv_vip_price);
        mClOpenVip = (ConstraintLayout) findViewById(R.id.cl_open_vip);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvPriceHigh = (TextView) findViewById(R.id.tv_price_high);
        mTvAction = (TextView) findViewById(R.id.tv_action);
    }

    private void hideNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                // Keep the layout stable when the system bars hide and show.
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                // Hide navigation bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                // Hide status bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    /**
     * Builds the two choices in display order with WeChat preselected; the itemName strings are
     * the same labels that createOrder and its callback compare against.
     */
    private void configPayType() {
        List<VGRadioGroup.Data> dataList = new ArrayList<>();
        VGRadioGroup.Data item = new VGRadioGroup.Data();
        item.choose = true;
        item.itemIcon = R.mipmap.pay_type_weixin;
        item.itemName = "微信支付";
        dataList.add(item);

        VGRadioGroup.Data item1 = new VGRadioGroup.Data();
        item1.choose = false;
        item1.itemIcon = R.mipmap.pay_type_ali;
        item1.itemName = "支付宝支付";
        dataList.add(item1);
        mRgPayType.setDataList(dataList);
    }


    /**
     * String.valueOf on a double always keeps at least one decimal digit, so whole prices end in
     * ".0": 30.0 prints as "¥30", while 29.9 prints as "¥29.9".
     */
    private String getPriceText(double price) {
        if (String.valueOf(price).endsWith(".00") || String.valueOf(price).endsWith(".0")) {
            return "¥" + (int)price;
        } else {
            return "¥" + price;
        }
    }

}
