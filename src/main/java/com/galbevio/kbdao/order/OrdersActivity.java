/*
 * Shows the user's order list by hosting an OrdersFragment, added once under the tag "orders",
 * inside this screen's own MultiStateView. Pull-to-refresh is disabled, so RefreshListener runs
 * only when the error view's retry button calls initState. It shows the loading state unless
 * content is already showing, then asks the fragment to reload. After that it switches this view
 * straight to content, without waiting for the fragment's result.
 */
package com.galbevio.kbdao.order;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;

public class OrdersActivity extends BaseActivity {

    private ImageView mIvBack;
    private SwipeRefreshLayout mSrlRefresh;
    private MultiStateView mMsvKnowledgePoints;
    private RefreshListener mRefresh;
    private TextView emptyView, tv_errorinfo;

    private void initView() {
        this.mIvBack = (ImageView) findViewById(R.id.iv_back);

        this.mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        this.mMsvKnowledgePoints = (MultiStateView) findViewById(R.id.msv_knowledge_points);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        initView();
        initViewSet();
    }

    private void initState() {

        mRefresh.onRefresh();
    }


    private void initViewSet() {


        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        registerClickFinish(mIvBack);
        this.mSrlRefresh.setEnabled(false);//不可以通过下拉刷新
        this.mSrlRefresh.setColorSchemeResources(R.color.main_color);
        // The listener is created here, before initMultistateView wires the retry button, because
        // initState calls it directly.
        this.mRefresh = new RefreshListener();
        this.mSrlRefresh.setOnRefreshListener(this.mRefresh);
        initMultistateView();
    }

    private void initMultistateView() {
        emptyView = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("您还未购买过服务~");

        ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_hint)).setVisibility(View.VISIBLE);

        tv_errorinfo = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initState();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment manager restores the fragment by its tag after the activity is recreated,
        // so adding it only when absent keeps a single list instance.
        if (fragmentManager.findFragmentByTag("orders") == null) {
            OrdersFragment fragment = OrdersFragment.newInstance();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fcv_fragment, fragment, "orders");
            ft.commit();
        }

    }

    private void refreshMainContentData() {
        //刷新列表
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("orders");
        // The instanceof test also covers a missing fragment; in that case only the view state
        // changes.
        if (fragment instanceof OrdersFragment) {
            ((OrdersFragment) fragment).refresh();
        }
        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);

    }


    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {

            // Content stays visible during a reload; only the empty or error states switch to
            // loading first.
            if (mMsvKnowledgePoints.getViewState() != MultiStateView.ViewState.CONTENT)
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
            refreshMainContentData();

        }
    }


}
