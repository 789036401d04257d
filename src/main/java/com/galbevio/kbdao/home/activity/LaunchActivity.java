/*
 * Shows guide pages at launch from app info cached under "sp_app_info": when that holds guide
 * image URLs, a ViewPager pages through them with a dot indicator and the start button is shown
 * only on the last page. Without cached images it fetches the app info and only caches it, so the
 * pager gets no adapter in this run. The start button records that the guide was seen and opens
 * the WeChat login screen.
 */
package com.galbevio.kbdao.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.home.bean.AppInfoBean;
import com.galbevio.kbdao.home.fragment.PageFragment;
import com.galbevio.kbdao.home.view.PageIndicator;
import com.galbevio.kbdao.vm.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 启动页
 */
public class LaunchActivity extends BaseActivity {

    @BindView(R.id.dot_horizontal)
    LinearLayout dotHorizontal;
    @BindView(R.id.tv_start)
    TextView tv_start;

    /**
     * Replaced in setList by the split URL list; onPageSelected reads its size to find the last
     * page.
     */
    List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        changeBarColor();
        AppInfoBean infoBean = (AppInfoBean) SPUtils.getObject(this, "sp_app_info");
        // A missing bean, a null image string and an empty one all fall through to initData.
        if (infoBean != null && infoBean.getUserGuideImages() != null && !infoBean.getUserGuideImages().isEmpty()) {
            setList(infoBean);
        } else {
            initData();
        }
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //标记不再显示启动页
                SPUtils.setParam(LaunchActivity.this, "sp_hind_launch", true);
                // The flag is written before leaving, and finish removes this screen from the back
                // stack.
                startActivity(new Intent(LaunchActivity.this, WechatLoginActivity.class));
                finish();
            }
        });
    }

    private void initData() {
        // The fetched info is only cached; its images are used when onCreate next finds the cache.
        getNetData().getAppInfo().subscribe(new MyObserver<AppInfoBean>() {
            @Override
            public void success(AppInfoBean appInfoBean) throws Exception {
                if (appInfoBean != null) {
                    SPUtils.setObject(LaunchActivity.this, "sp_app_info", appInfoBean);
                }
            }

            @Override
            public void error(UnDealException ex) throws Exception {
                XLog.e("获取app信息数据失败");
            }
        });
    }

    private void setList(AppInfoBean bean) {
        // Each comma-separated part becomes a page: "a,b,c" gives three. String.split drops
        // trailing empty parts, but "a,,b" keeps an empty middle URL.
        urls = Arrays.asList(bean.getUserGuideImages().split(","));
        LogUtils.e(urls.toString());
        ViewPager vpLoopAdvertisement = findViewById(R.id.vp_loop_advertisement);
        // The indicator gets the page count so it can draw one dot per URL.
        vpLoopAdvertisement.addOnPageChangeListener(new PageIndicator(getContext(), dotHorizontal, urls.size()));
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), urls);
        vpLoopAdvertisement.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        vpLoopAdvertisement.setOffscreenPageLimit(3);
        vpLoopAdvertisement.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The start button is visible only on the final index, e.g. index 2 of three URLs,
                // and hidden again when paging back.
                if (i == urls.size() - 1) {
                    tv_start.setVisibility(View.VISIBLE);
                } else {
                    tv_start.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 设置状态栏样式
     */
    private void changeBarColor() {
        Window window = getWindow();
        //允许绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色为白
        window.setStatusBarColor(getResources().getColor(R.color.white));
        //设置statusBar中的字体为灰黑字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Creates one PageFragment per URL, in list order.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Static, so the count is shared by all instances and set by the latest construction.
         */
        private static int NUM_PAGES;
        List<String> urls = new ArrayList<>();

        private PagerAdapter(FragmentManager fm, List<String> urls) {
            super(fm);
            this.urls = urls;
            NUM_PAGES = urls.size();
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public Fragment getItem(int pos) {
            return PageFragment.newInstance(urls.get(pos));
        }

    }
}
