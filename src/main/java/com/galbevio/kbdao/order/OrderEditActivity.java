/*
 * Collects a buyer's name, phone and delivery address for one Goods item passed in the launching
 * intent, creates an order on the server and hands it to the WeChat or Alipay app for payment. The
 * pay button runs toPay, which checks the fields in screen order and then calls createOrder. The
 * Order the server returns goes to payWX or payAli, depending on the selected radio item. Alipay's
 * result is handled when its worker thread returns, while WeChat's success is picked up in
 * onResume through a static flag on WXPayEntryActivity. Both success paths finish this screen,
 * call vipStateChange and open the payment result page.
 */
package com.galbevio.kbdao.order;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.area.ChooseAreaDialog;
import com.galbevio.kbdao.base.utils.PhoneUtils;
import com.galbevio.kbdao.data.model.Goods;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.wxapi.WXPayEntryActivity;
import com.lib.ui.ToastManage;
import com.lib.util.CommonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderEditActivity extends BaseActivity {
    /**
     * Set while a createOrder request is in flight, so repeated taps on the pay button send only
     * one request. Both the success and error callbacks clear it.
     */
    boolean creatingOrder = false;
    /**
     * Product being ordered. Its name, price and description fill the header, and its shipLevel
     * and goodsId are sent as productType and productId.
     */
    private Goods goods;
    private ImageView mIvBack;
    private TextView mTvOrderName;
    private TextView mTvOrderPrice;
    private TextView mTvOrderDes;
    private TextView mTvPeopleInfo;
    private VGItemInfoInput mItemInputPeopleName;
    private VGItemInfoInput mItemInputPeoplePhone;
    private VGItemInfoChoose mItemChooseAddress;
    private VGItemInfoInput mItemInputPeopleAddress2;
    private TextView mTvPayTypeTitle;
    private VGRadioGroup mRgPayType;
    private TextView mTvPriceKey;
    private TextView mTvPriceValue;
    private TextView mTvActionPay;
    private ChooseAreaDialog chooseAreaDialog;

    /**
     * 商品类型
     */
    public static final String KEY_GOODS_TYPE = "goodsType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goods = (Goods) getIntent().getSerializableExtra(KEY_GOODS_TYPE);
        setContentView(R.layout.activity_order_edit);
        initView();

        mTvOrderName.setText(goods.goodsName);
        // The same formatted sale price appears both in the header and next to the pay button.
        mTvOrderPrice.setText(getPriceText(goods.salePrice));
        mTvOrderDes.setText(goods.goodsDescription);
        mTvPriceValue.setText(getPriceText(goods.salePrice));

        mItemChooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseAreaDialog();
            }
        });


        //手机号输入框需要严格控制输入
        mItemInputPeoplePhone.getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Allows digits only and at most 11 characters; the number's format is checked later, in
        // toPay.
        mItemInputPeoplePhone.getEtContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // Must run before any tap on pay, because createOrder reads the selected radio item and
        // compares it against the two names set there.
        configPayType();

        mTvActionPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPay();
            }
        });
    }

    /**
     * Drops the fraction only for whole amounts. For 12.0, String.valueOf gives "12.0", which ends
     * with ".0", so the text is ¥12. For 12.5 the text is ¥12.5.
     */
    private String getPriceText(double salePrice) {
        if (String.valueOf(salePrice).endsWith(".00") || String.valueOf(salePrice).endsWith(".0")) {
            return "¥" + (int) salePrice;
        } else {
            return "¥" + salePrice;
        }
    }

    /**
     * Checks name, phone, area and detailed address in that order and stops at the first gap with
     * a toast. A field that passes has its warning state cleared, so a mark left by an earlier
     * attempt goes away once the field is filled.
     */
    private void toPay() {
        if (mItemInputPeopleName.getEtContent().getText().toString().trim().isEmpty()) {
            mItemInputPeopleName.setWarnState(true);
            ToastManage.getInstance().showToast(getContext(), "请完整填写收货信息");
            return;
        } else {
            mItemInputPeopleName.setWarnState(false);
        }

        if (mItemInputPeoplePhone.getEtContent().getText().toString().trim().isEmpty()) {
            mItemInputPeoplePhone.setWarnState(true);
            ToastManage.getInstance().showToast(getContext(), "请填写手机号");
            return;
        }
        // A non-empty phone must still pass PhoneUtils.isMobileNO_ before the area is checked.
        if (!PhoneUtils.isMobileNO_(mItemInputPeoplePhone.getEtContent().getText().toString().trim())) {
            mItemInputPeoplePhone.setWarnState(true);
            ToastManage.getInstance().showToast(getContext(), "手机号格式错误");
            return;
        } else {
            mItemInputPeoplePhone.setWarnState(false);
        }

        // The area has no warning state. It is filled only through the area dialog, so an empty
        // value means no area has been chosen yet.
        if (mItemChooseAddress.getContent().trim().isEmpty()) {
            ToastManage.getInstance().showToast(getContext(), "请选择所在地区");
            return;
        }

        if (mItemInputPeopleAddress2.getEtContent().getText().toString().trim().isEmpty()) {
            mItemInputPeopleAddress2.setWarnState(true);
            ToastManage.getInstance().showToast(getContext(), "请完整填写收货信息");
            return;
        } else {
            mItemInputPeopleAddress2.setWarnState(false);
        }
        createOrder();
    }

    private void createOrder() {
        // Drops the call while a request is pending, so a second tap cannot create a duplicate
        // order.
        if (creatingOrder) {
            return;
        }
        creatingOrder = true;
        RequestBean obj = new RequestBean();
        obj.userName = mItemInputPeopleName.getEtContent().getText().toString().trim();
        obj.phone = mItemInputPeoplePhone.getEtContent().getText().toString().trim();
        obj.productType = String.valueOf(goods.shipLevel);
        obj.productId = String.valueOf(goods.goodsId);
        // The area text and the detailed address are joined with no separator.
        obj.address = mItemChooseAddress.getContent().trim() + mItemInputPeopleAddress2.getEtContent().getText().toString().trim();
        // The pay type comes from the display name of the selected radio item: WeChat sends "2"
        // and Alipay sends "1". A name that matches neither leaves payType unset.
        if (mRgPayType.getChooseData().itemName.equals("微信支付")) {
            obj.payType = "2";
        } else if (mRgPayType.getChooseData().itemName.equals("支付宝支付")) {
            obj.payType = "1";
        }

        // The request is asynchronous. The callbacks below run later, and they are the only places
        // where creatingOrder is reset.
        Module.getIns().getDataAPI().getKbdPayMethod().createOrder(obj).subscribe(new MyObserver<Order>() {
            @Override
            public void success(Order order) throws Exception {
                super.success(order);
                creatingOrder = false;
                XLog.e(order);
                // The selection is read again when the response arrives, to choose the payment
                // channel.
                if (mRgPayType.getChooseData().itemName.equals("微信支付")) {
                    payWX(order);
                } else {
                    payAli(order);
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                creatingOrder = false;
                ToastManage.getInstance().showToast(getContext(), "创建订单失败");

            }
        });
    }

    private void payAli(Order order) {

        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
        // result is handled back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask task = new PayTask(getActivity());

                // The order's alipay_sdk string from the server is the order info given to Alipay;
                // true lets the SDK show its own loading UI.
                Map<String, String> result = task.payV2(order.alipay_sdk, true);
                final AliPayResult aliPayResult = new AliPayResult();
                aliPayResult.resultStatus = result.get("resultStatus");
                aliPayResult.memo = result.get("memo");
                aliPayResult.result = result.get("result");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only status 9000 counts as success. Statuses 6001, 6004 and 6002 each
                        // get their own message, and any other code falls through to the generic
                        // failure toast.
                        if (aliPayResult.resultStatus.equals("9000")) {
                            // The form is finished before the result page opens, so pressing back
                            // on that page does not return here.
                            finish();
                            Module.getIns().getDataAPI().getKbdPayMethod().vipStateChange();
                            JumpActivityHelp.jumpToPayResult(getActivity());


                        } else if (aliPayResult.resultStatus.equals("6001")) {
                            ToastManage.getInstance().showToast(getActivity(), "用户取消");
                        } else if (aliPayResult.resultStatus.equals("6004")) {
                            ToastManage.getInstance().showToast(getActivity(), "支付结果未知");

                        } else if (aliPayResult.resultStatus.equals("6002")) {
                            ToastManage.getInstance().showToast(getActivity(), "网络连接出错");

                        } else {
                            ToastManage.getInstance().showToast(getActivity(), "支付失败");

                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WeChat result arrives outside this activity. When the flag is true on return, it is
        // reset first so the success steps run only once, and then the same steps as an Alipay
        // success follow.
        if (WXPayEntryActivity.isWxSuccess) {
            WXPayEntryActivity.isWxSuccess = false;
            finish();
            Module.getIns().getDataAPI().getKbdPayMethod().vipStateChange();
            JumpActivityHelp.jumpToPayResult(getActivity());
        }
    }

    private void payWX(final Order orderInfo) {

        // Builds the WeChat pay request from the fields of the server's Order, registering the
        // order's appid with the API first.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
        api.registerApp(orderInfo.appid);


        PayReq req = new PayReq();
        req.appId = orderInfo.appid;
        req.partnerId = orderInfo.partnerid;
        req.prepayId = orderInfo.prepayid;
        req.packageValue = orderInfo.packageString;
        req.nonceStr = orderInfo.noncestr;
        req.timeStamp = orderInfo.timestamp;
        // Joins the parameters in a fixed key order, with the literal package value Sign=WXPay and
        // a trailing key entry. The MD5 digest of that string, upper-cased, becomes req.sign.
        String sign = "appid=" + orderInfo.appid + "&noncestr=" + orderInfo.noncestr + "&package=Sign=WXPay&partnerid=" + orderInfo.partnerid + "&prepayid=" + orderInfo.prepayid + "&timestamp=" + orderInfo.timestamp + "&key=YOUR_WX_PAY_API_KEY";
        String md5_sign = CommonUtil.md5(sign).toUpperCase();
        req.sign = md5_sign;
        // sendReq only hands the request to WeChat; the outcome is seen through WXPayEntryActivity
        // and checked in onResume.
        api.sendReq(req);
    }

    private void showChooseAreaDialog() {
        // The dialog is created on the first tap and reused on later ones.
        if (chooseAreaDialog == null) {
            chooseAreaDialog = new ChooseAreaDialog(getContext()) {
                @Override
                public void onChoose(String address) {
                    // The chosen area becomes the content that toPay checks and that createOrder
                    // puts in front of the detailed address.
                    mItemChooseAddress.setContent(address);
                }
            };
        }
        chooseAreaDialog.show();
    }

    private void configPayType() {
        List<VGRadioGroup.Data> list = new ArrayList<>();
        VGRadioGroup.Data wxData = new VGRadioGroup.Data();
        // WeChat starts selected. These item names are also the strings createOrder and its
        // callback compare against, so renaming one here changes the pay type that is sent.
        wxData.choose = true;
        wxData.itemIcon = R.mipmap.pay_type_weixin;
        wxData.itemName = "微信支付";
        list.add(wxData);

        VGRadioGroup.Data aliData = new VGRadioGroup.Data();
        aliData.choose = false;
        aliData.itemIcon = R.mipmap.pay_type_ali;
        aliData.itemName = "支付宝支付";
        list.add(aliData);
        mRgPayType.setDataList(list);
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvOrderName = (TextView) findViewById(R.id.tv_order_name);
        mTvOrderPrice = (TextView) findViewById(R.id.tv_order_price);
        mTvOrderDes = (TextView) findViewById(R.id.tv_order_des);
        mTvPeopleInfo = (TextView) findViewById(R.id.tv_people_info);
        mItemInputPeopleName = (VGItemInfoInput) findViewById(R.id.item_input_people_name);
        mItemInputPeoplePhone = (VGItemInfoInput) findViewById(R.id.item_input_people_phone);
        mItemChooseAddress = (VGItemInfoChoose) findViewById(R.id.item_choose_address);
        mItemInputPeopleAddress2 = (VGItemInfoInput) findViewById(R.id.item_input_people_address2);
        mTvPayTypeTitle = (TextView) findViewById(R.id.tv_pay_type_title);
        mTvPriceKey = (TextView) findViewById(R.id.tv_price_key);
        mTvPriceValue = (TextView) findViewById(R.id.tv_price_value);
        mTvActionPay = (TextView) findViewById(R.id.tv_action_pay);

        // Sets a white status bar with dark icons by adding the light-status-bar flag.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Passes the back arrow to registerClickFinish from BaseActivity.
        registerClickFinish(mIvBack);
        mRgPayType = (VGRadioGroup) findViewById(R.id.rg_pay_type);
    }

}
