/*
 * Shows one order in full. onCreate reads the Order from the Intent extra under KEY_ORDER,
 * inflates the layout and finds views in initView, then fills name, price, number, time, pay type
 * and expiry, and finally applyLogistics decides whether the delivery block is shown. Two copy
 * buttons put the order number and the tracking number on the clipboard.
 */
package com.galbevio.kbdao.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;
import com.galbevio.kbdao.vm.BaseActivity;
import com.lib.ui.ToastManage;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Callers must put a Serializable Order under this key; onCreate casts and uses it with no
     * null check.
     */
    public static final String KEY_ORDER = "order";

    private ImageView mIvBack;
    private TextView mTvOrderName, mTvOrderPrice, mTvOrderDes, mTvOrderFinalPrice;
    private View mViewHeng1;
    private TextView mTvOrderDetailTitle, mTvOrderDetailNumKey, mTvOrderDetailNumValueCopy, mTvOrderDetailNumValue, mTvOrderDetailTimeKey, mTvOrderDetailTimeValue, mTvOrderDetailPayTypeKey, mTvOrderDetailPayTypeValue, mTvOrderDetailEndTimeKey, mTvOrderDetailEndTimeValue;
    private View mViewHeng2;
    private TextView mTvOrderLogisticsTitle, mTvLogisticsNumKey, mTvLogisticsNumValueCopy, mTvLogisticsNumValue, mTvLogisticsAddressKey, mTvLogisticsAddressValue, mTvLogisticsContactsKey, mTvLogisticsContactsValue;
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = (Order) getIntent().getSerializableExtra(KEY_ORDER);
        setContentView(R.layout.activity_order_detail);
        // Must come after setContentView and before any setText, since every view field is null
        // until it runs.
        initView();

        mTvOrderDes.setText(order.goodsDes);
        mTvOrderName.setText(order.productName);
        // Both price views show the same formatted price.
        mTvOrderPrice.setText(getPriceText(order.price));
        mTvOrderFinalPrice.setText(getPriceText(order.price));

        mTvOrderDetailNumValue.setText(order.orderNo);
        mTvOrderDetailNumValueCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number as plain text and confirms with a toast.
                ClipData clip = ClipData.newPlainText("Label", order.orderNo);
                clipboard.setPrimaryClip(clip);
                ToastManage.getInstance().showToast(getActivity(), "复制成功");
            }
        });
        mTvOrderDetailTimeValue.setText(order.createTime);
        // payType must be non-null because equals is called on it; 1 shows Alipay and 2 WeChat,
        // and any other value keeps whatever text the layout set.
        if (order.payType.equals("1")) {
            mTvOrderDetailPayTypeValue.setText("支付宝");
        } else if (order.payType.equals("2")) {
            mTvOrderDetailPayTypeValue.setText("微信");
        }

        // isEmpty covers both null and an empty string, and either shows the not-yet-effective
        // text.
        if (TextUtils.isEmpty(order.expireTime)) {
            mTvOrderDetailEndTimeValue.setText("未生效");
        } else {
            mTvOrderDetailEndTimeValue.setText(order.expireTime);

        }

        //处理物流 latout 是否显示
        applyLogistics();
    }

    /**
     * Same rule as in ItemOrder: 128.0 gives ¥128, 99.9 gives ¥99.9.
     */
    private String getPriceText(double order) {
        if (String.valueOf(order).endsWith(".00") ||
                String.valueOf(order).endsWith(".0")) {
            return "¥" + (int) order;
        }
        return "¥" + order;
    }

    /**
     * address must be non-null, as isEmpty is called on it directly. A non-empty address shows all
     * nine logistics views; an empty one hides them all.
     */
    private void applyLogistics() {
        if (!order.address.isEmpty()) {
            //显示 物流信息
            mViewHeng2.setVisibility(View.VISIBLE);
            mTvOrderLogisticsTitle.setVisibility(View.VISIBLE);
            mTvLogisticsNumKey.setVisibility(View.VISIBLE);
            mTvLogisticsNumValueCopy.setVisibility(View.VISIBLE);
            mTvLogisticsNumValue.setVisibility(View.VISIBLE);
            mTvLogisticsAddressKey.setVisibility(View.VISIBLE);
            mTvLogisticsAddressValue.setVisibility(View.VISIBLE);
            mTvLogisticsContactsKey.setVisibility(View.VISIBLE);
            mTvLogisticsContactsValue.setVisibility(View.VISIBLE);

            mTvLogisticsAddressValue.setText(order.address);
            // Name and phone are joined by a single space.
            mTvLogisticsContactsValue.setText(order.userName + " " + order.phone);

            // With no tracking number the copy button is hidden and the right margin cleared to 0.
            if (TextUtils.isEmpty(order.deliverNo)) {
                //快递公司 和 单号
                mTvLogisticsNumValue.setText("待邮寄");
                mTvLogisticsNumValueCopy.setVisibility(View.GONE);
                //还原 NowMargin
                ((ViewGroup.MarginLayoutParams) mTvLogisticsNumValue.getLayoutParams()).rightMargin = 0;
            } else {
                // Carrier and tracking number go on two lines; the right margin becomes 10 dp here
                // and 0 in the other branch, depending on whether the copy button shows.
                mTvLogisticsNumValue.setText(order.deliverName + "\n" + order.deliverNo);
                mTvLogisticsNumValueCopy.setVisibility(View.VISIBLE);
                //还原 NowMargin
                ((ViewGroup.MarginLayoutParams) mTvLogisticsNumValue.getLayoutParams()).rightMargin = UIUtils.dip2px(getContext(), 10);

                // This listener is installed only when a tracking number exists, so the hidden
                // button in the other branch has none.
                mTvLogisticsNumValueCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", order.deliverNo);
                        clipboard.setPrimaryClip(clip);
                        ToastManage.getInstance().showToast(getActivity(), "复制成功");
                    }
                });

            }


        } else {
            //隐藏 物流信息
            mViewHeng2.setVisibility(View.GONE);
            mTvOrderLogisticsTitle.setVisibility(View.GONE);
            mTvLogisticsNumKey.setVisibility(View.GONE);
            mTvLogisticsNumValueCopy.setVisibility(View.GONE);
            mTvLogisticsNumValue.setVisibility(View.GONE);
            mTvLogisticsAddressKey.setVisibility(View.GONE);
            mTvLogisticsAddressValue.setVisibility(View.GONE);
            mTvLogisticsContactsKey.setVisibility(View.GONE);
            mTvLogisticsContactsValue.setVisibility(View.GONE);

        }
    }

    /**
     * Besides finding views, sets a white status bar with dark icons and registers the back icon.
     */
    private void initView() {

        mIvBack = findViewById(R.id.iv_back);
        mTvOrderName = findViewById(R.id.tv_order_name);
        mTvOrderPrice = findViewById(R.id.tv_order_price);
        mTvOrderDes = findViewById(R.id.tv_order_des);
        mViewHeng1 = findViewById(R.id.view_heng1);
        mTvOrderFinalPrice = findViewById(R.id.tv_order_final_price);
        mTvOrderDetailTitle = findViewById(R.id.tv_order_detail_title);
        mTvOrderDetailNumKey = findViewById(R.id.tv_order_detail_num_key);
        mTvOrderDetailNumValueCopy = findViewById(R.id.tv_order_detail_num_value_copy);
        mTvOrderDetailNumValue = findViewById(R.id.tv_order_detail_num_value);
        mTvOrderDetailTimeKey = findViewById(R.id.tv_order_detail_time_key);
        mTvOrderDetailTimeValue = findViewById(R.id.tv_order_detail_time_value);
        mTvOrderDetailPayTypeKey = findViewById(R.id.tv_order_detail_pay_type_key);
        mTvOrderDetailPayTypeValue = findViewById(R.id.tv_order_detail_pay_type_value);
        mTvOrderDetailEndTimeKey = findViewById(R.id.tv_order_detail_end_time_key);
        mTvOrderDetailEndTimeValue = findViewById(R.id.tv_order_detail_end_time_value);
        mViewHeng2 = findViewById(R.id.view_heng2);
        mTvOrderLogisticsTitle = findViewById(R.id.tv_order_logistics_title);

        mTvLogisticsNumKey = findViewById(R.id.tv_logistics_num_key);
        mTvLogisticsNumValueCopy = findViewById(R.id.tv_logistics_num_value_copy);
        mTvLogisticsNumValue = findViewById(R.id.tv_logistics_num_value);
        mTvLogisticsAddressKey = findViewById(R.id.tv_logistics_address_key);
        mTvLogisticsAddressValue = findViewById(R.id.tv_logistics_address_value);
        mTvLogisticsContactsKey = findViewById(R.id.tv_logistics_contacts_key);
        mTvLogisticsContactsValue = findViewById(R.id.tv_logistics_contacts_value);


        //沉浸式状态栏
        Window window = getWindow();
        // This flag lets the window draw the status bar background, which setStatusBarColor needs
        // to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        // The light status bar flag makes the icons dark so they stay visible on the white bar;
        // this call replaces any other system UI flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        registerClickFinish(mIvBack);
    }
}
