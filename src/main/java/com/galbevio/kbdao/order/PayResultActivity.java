/*
 * Shows the outcome screen opened after a successful payment, with a back button and a button that
 * leads to the order just placed. That button fetches the current order from the pay API. When the
 * order arrives, it opens the order's detail screen and finishes this one.
 */
package com.galbevio.kbdao.order;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.vm.BaseActivity;

public class PayResultActivity extends BaseActivity {
    private ImageView mIvBack;
    private TextView mTvActionOrderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        initView();

        mTvActionOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is requested on each tap because this screen is opened without one.
                Module.getIns().getDataAPI().getKbdPayMethod().getCurrentOrder().subscribe(new MyObserver<Order>() {
                    @Override
                    public void success(Order order) throws Exception {
                        super.success(order);
                        JumpActivityHelp.jumpToOrderDetail(getActivity(), order);
                        // Finishing after the jump means that back from the detail screen skips
                        // this page.
                        finish();
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        // Failure adds nothing beyond MyObserver's own error handling, so the
                        // screen stays open and the button can be tapped again.
                        super.error(e);

                    }
                });
            }
        });


    }

    private void initView() {
        this.mIvBack = (ImageView) findViewById(R.id.iv_back);
        this.mTvActionOrderDetail = (TextView) findViewById(R.id.tv_action_order_detail);

        // Gives the status bar a white background with dark icons, as on the other order screens.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        registerClickFinish(mIvBack);


    }

}
