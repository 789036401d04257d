/*
 * Shows a course's knowledge points in three pager tabs (all, unselected, selected) with a row of
 * score filters above them, and keeps the selection lists shared by the tabs in step. onCreate
 * reads the course and starting tab from the intent, then initData starts the tab-count request
 * and the filter request independently. The tabs are built by initView only when the count request
 * answers, whether it succeeds, fails or returns unparsable data. Tab fragments report their
 * selections through transmissionValue, which rebuilds allSelectKnowledgeIds and may drop the
 * active filter. Filter clicks recompute the newly selected ids and push them to the first two
 * fragments, so fragments must already be filled by initView.
 */
package com.galbevio.kbdao.work.knowledeg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.mvp.presenter.impl.MyStringCallback;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.data.model.HintConfig;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.galbevio.kbdao.meng.Meng3;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.work.knowledeg.adapter.PlanFilterAdapter;
import com.galbevio.kbdao.work.knowledeg.bean.FilterTipsBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeFiltersBean;
import com.galbevio.kbdao.work.knowledeg.fragment.KnowledgeTabFragment;
import com.kennyc.view.MultiStateView;
import com.lib.ui.Hint7Dialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 知识点列表
 */
public class KnowledgeListActivity extends BaseActivity implements KnowledgeTabFragment.setTitleCountListener {
    /**
     * Defaults to 1 when the intent has no courseId extra; it is sent with the count, filter and
     * tip requests.
     */
    private int courseId = 1;
    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to this instance.
     */
    public static KnowledgeListActivity instance = null;//使用静态属性，为其它类提供获取此Activity的对象
    @BindView(R.id.iv_hint)
    ImageView iv_hint;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.msv_knowledge_content)
    MultiStateView mMsvKnowledgePoints;
    @BindView(R.id.rv_filter)
    RecyclerView rv_filter;
    @BindView(R.id.ll_filter_tips)
    LinearLayout ll_filter_tips;
    @BindView(R.id.filter_tips)
    TextView filter_tips;
    @BindView(R.id.rela_sort)
    RelativeLayout rela_sort;
    @BindView(R.id.title)
    TextView title;

    /**
     * Zero-based starting page, derived as TapType - 1; for example TapType 3 gives page 2, the
     * selected tab.
     */
    private int position = 0;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Replaced by titles carrying counts once the count request parses; getPageTitle reads this
     * field, so it has to be set before initView builds the adapter.
     */
    private List<String> tapsTitles = Arrays.asList("全部", "未选", "已选");

    /**
     * onPageSelected later sets it to the page index plus one, keeping the same numbering as the
     * intent extra.
     */
    public int TapType = 1;//1全部2未选3已选
    private TabAdapter tabAdapter;
    private List<KnowledgeFiltersBean.ScoreListBean> filterList = new ArrayList<>();
    private PlanFilterAdapter planFilterAdapter;
    private List<String> allSelectIds = new ArrayList<>();
    /**
     * Now-selected ids after a filter is applied or cleared, minus any already in
     * selectedKnowledgeIds; this is what the fragments receive on a filter click.
     */
    private List<String> newNowSelectKnowledegIds = new ArrayList<>();
    /**
     * Ids from notifyFilter, kept so that a filter adapter created later in getFilters still
     * receives them.
     */
    List<String> coverFilters = new ArrayList<>();
    private String currentFilterId;// 当前过滤条件的id
    /**
     * Comma-joined form of allSelectKnowledgeIds, rebuilt on each filter selection and sent to
     * getFilterTips.
     */
    String allSelectKnowledgeIdsStr = "";
    private Boolean notifyList = false;
    private int selectedKnowledgeTotal;
    /**
     * These two lists are the references last handed over by a fragment in transmissionValue; they
     * are assigned, not copied.
     */
    private List<String> selectedKnowledgeIds = new ArrayList<>();
    private List<String> nowSelectedKnowledgeIds = new ArrayList<>();
    /**
     * A new Meng3Default is created on every initData call, including retries.
     */
    Meng3 meng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank);
        ButterKnife.bind(this);
        instance = this;
        Intent intent = getIntent();
        // With no TapType extra the value is 1, so the pager opens on page 0, the all tab.
        courseId = intent.getIntExtra("courseId", 1);
        TapType = intent.getIntExtra("TapType", 1);
        position = TapType - 1;
        if (intent.getStringExtra("title") != null) {
            // The suffix is appended only when a title extra is present; otherwise the layout's
            // own text stays.
            title.setText(intent.getStringExtra("title") + "知识点库");
        }
        // Only starts the requests; the pager is built later by initView from the count callback.
        initData();
        // Looked up from the error view so getFilters' error callback can show the server text;
        // the retry button reruns initData, which refetches counts and filters and builds the tabs
        // again.
        tv_errorinfo = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

        iv_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The config list is fetched on every tap and the first entry whose id equals "1"
                // is shown; if no entry matches, nothing appears.
                Module.getIns().getDataAPI().getKbdPayMethod().getConfig()
                        .subscribe(new MyObserver<List<HintConfig>>() {
                            @Override
                            public void success(List<HintConfig> hintConfigs) throws Exception {
                                super.success(hintConfigs);
                                for (int i = 0; i < hintConfigs.size(); i++) {
                                    if (hintConfigs.get(i).id.equals("1")) {
                                        showHint(hintConfigs.get(i));
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void error(UnDealException unDealException) throws Exception {
                                // Only the base observer's handling runs; no dialog is shown on
                                // failure.
                                super.error(unDealException);
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance's reference from being cleared by an older activity
        // being destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    private void showHint(HintConfig hintConfig) {
        // The dialog gets the config's pageName and textContent plus a fixed confirm label, and
        // its button only dismisses it.
        Hint7Dialog dialog = new Hint7Dialog(getContext(), true, null);
        dialog.setDialog(hintConfig.pageName, hintConfig.textContent, "我已知晓", R.color.font2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    TextView tv_errorinfo;

    /**
     * Runs once per initData, from whichever branch the count callback takes; each run makes a new
     * fragment list and pager adapter.
     */
    private void initView() {
        changeBarColor();
        fragments = new ArrayList<>();
        for (int i = 0; i < tapsTitles.size(); i++) {
            // Fragment i gets tab type i + 1, the same 1/2/3 numbering as TapType.
            KnowledgeTabFragment knowledgeTabFragment = KnowledgeTabFragment.newInstance(courseId, i + 1);
            fragments.add(knowledgeTabFragment);
        }

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(position);
        // A limit of 3 with only three pages keeps every page created, so the fragments in the
        // list stay the ones shown.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The sort bar shows only on the all tab; leaving it also hides the filter tips,
                // and returning does not show them again.
                if (i == 0) {
                    rela_sort.setVisibility(View.VISIBLE);
                } else {
                    rela_sort.setVisibility(View.GONE);
                    ll_filter_tips.setVisibility(View.GONE);
                }
                TapType = i + 1;
                // Every page change resends the latest reported lists; passDataToFragment reaches
                // only the first two fragments.
                passDataToFragment(selectedKnowledgeIds, nowSelectedKnowledgeIds);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Selecting a tab pushes the same lists through setValue, separately from the page-change
        // listener above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((KnowledgeTabFragment) fragments.get(0)).setValue(selectedKnowledgeIds, nowSelectedKnowledgeIds);
                ((KnowledgeTabFragment) fragments.get(1)).setValue(selectedKnowledgeIds, nowSelectedKnowledgeIds);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The count and filter requests are independent, so either response may arrive first.
     */
    private void initData() {
        meng = new Meng3.Meng3Default();
        showMeng();
        getKnowledgeList();
        getFilters();
    }

    private void showMeng() {
        // A bottom of 0 means rela_sort is not laid out yet, so the guide is retried every 500 ms
        // until it is.
        if (rela_sort.getBottom() > 0) {
            meng.setContext(getContext());
            meng.setView(rela_sort);
            meng.showMeng();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMeng();
                }
            }, 500);
        }
    }


    /**
     * 请求筛选分数
     */
    private void getFilters() {
        // Any successful response switches to the content state, even when data is null and the
        // filter row stays empty.
        getNetData().getFilters(courseId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<KnowledgeFiltersBean>() {
            @Override
            public void success(KnowledgeFiltersBean data) throws Exception {
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                if (data != null) {
                    filterList = data.getScoreList();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(KnowledgeListActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // One grid column per filter puts all filters in one row; Math.max keeps the
                    // span count at least 1, which GridLayoutManager requires, when the list is
                    // empty.
                    rv_filter.setLayoutManager(new GridLayoutManager(KnowledgeListActivity.this, Math.max(1, filterList.size())));
                    planFilterAdapter = new PlanFilterAdapter(KnowledgeListActivity.this, data.getScoreList(), data.getUnit());
                    rv_filter.setAdapter(planFilterAdapter);
                    // Hands the adapter the overlap ids that notifyFilter may have stored before
                    // this response arrived.
                    planFilterAdapter.notifyFilter(coverFilters);
                    planFilterAdapter.setOnFiltersItemClickListener(new PlanFilterAdapter.OnFiltersItemClickListener() {
                        @Override
                        public void onFilterItemClick(View view, int position, KnowledgeFiltersBean.ScoreListBean scoreListBean, int isCheck) {
                            // The branch follows the state before the click: unchecked means this
                            // click applies the filter.
                            if (!scoreListBean.getIsCheck()) {//由 未选状态 变为 已选状态
                                ll_filter_tips.setVisibility(View.VISIBLE);
                                currentFilterId = scoreListBean.getId();

                                // 先移除所有筛选分数包含的知识点
                                for (int i = 0; i < filterList.size(); i++) {
                                    // Only one filter is active at a time, so every filter's ids
                                    // leave both lists first; for example, switching from filter A
                                    // {1,2} to B {2,3} removes 1 and 2 before B's ids are added.
                                    // remove drops only the first occurrence of an id.
                                    for (int j = 0; j < filterList.get(i).getKnowledgeIds().size(); j++) {
                                        if (allSelectKnowledgeIds.contains(filterList.get(i).getKnowledgeIds().get(j))) {
                                            allSelectKnowledgeIds.remove(filterList.get(i).getKnowledgeIds().get(j));
                                            nowSelectedKnowledgeIds.remove(filterList.get(i).getKnowledgeIds().get(j));
                                        }
                                    }
                                }
                                // concat then distinct keeps the old ids first and appends only
                                // new ones; for example [5,1] plus [1,7] becomes [5,1,7].
                                List<String> allKnowledgeId = Stream.concat(allSelectKnowledgeIds.stream(), scoreListBean.getKnowledgeIds().stream())
                                        .collect(Collectors.toList());
                                allSelectKnowledgeIds = allKnowledgeId.stream().distinct().collect(Collectors.toList());
                                LogUtils.e("合并后的大数据--》" + allSelectKnowledgeIds);
                                //选中的知识点（新的和旧的）
                                Set<String> set = new HashSet<>(nowSelectedKnowledgeIds);
                                set.addAll(scoreListBean.getKnowledgeIds());
                                // Union of the now-selected ids and the filter's ids, minus those
                                // already saved as selected; for example now [4], filter [4,6,8],
                                // saved [8] gives {4,6}. The HashSet does not keep order.
                                newNowSelectKnowledegIds = new ArrayList<>(set);
                                newNowSelectKnowledegIds.removeAll(selectedKnowledgeIds);
                                passDataToFragment(selectedKnowledgeIds, newNowSelectKnowledegIds);

                                // Joins the list with commas, for example [5,1,7] becomes "5,1,7",
                                // before the tip request.
                                for (int i = 0; i < allSelectKnowledgeIds.size(); i++) {
                                    if (i == 0) {
                                        allSelectKnowledgeIdsStr = allSelectKnowledgeIds.get(i);
                                    } else {
                                        allSelectKnowledgeIdsStr = allSelectKnowledgeIdsStr + "," + allSelectKnowledgeIds.get(i);
                                    }
                                }
                                getFilterTips(courseId, allSelectKnowledgeIdsStr);
                                // Asks the fragments to mark the filter's ids as checked.
                                isShowTitleCheck(scoreListBean.getKnowledgeIds(), true);
                            } else {//由 已选状态 变为 未选状态
                                currentFilterId = null;
                                // The copy is taken before clear so the result stays correct even
                                // if both fields refer to the same list.
                                List<String> nowSelectedCopy = new ArrayList<>();
                                nowSelectedCopy.addAll(nowSelectedKnowledgeIds);
                                ll_filter_tips.setVisibility(View.GONE);
                                newNowSelectKnowledegIds.clear();
                                newNowSelectKnowledegIds.addAll(nowSelectedCopy);
                                // Clearing a filter starts from the last reported now-selected ids
                                // and removes only this filter's ids.
                                newNowSelectKnowledegIds.removeAll(scoreListBean.getKnowledgeIds());
                                passDataToFragment(selectedKnowledgeIds, newNowSelectKnowledegIds);
                                isShowTitleCheck(scoreListBean.getKnowledgeIds(), false);
                            }
                            // Runs after either branch so the adapter redraws the new check state.
                            planFilterAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void setFilterStates(int position) {
                            // Called by the adapter with a filter position; if some of that
                            // filter's ids are no longer selected, its status is reset to -1.
                            if (!allSelectKnowledgeIds.containsAll(filterList.get(position).getKnowledgeIds())) {
                                planFilterAdapter.setSelectStatus(-1);
                                // The refresh is posted so it runs after the adapter's current
                                // call returns instead of inside it.
                                rv_filter.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        planFilterAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    });
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                XLog.e("获取筛选分数数据失败");
                // Shows the server's error text; the retry button in this view reruns initData.
                tv_errorinfo.setText(e.getErrorText());
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }

    /**
     * 获取顶部Tip标签显示
     *
     * @param courseId
     * @param allSelectStr
     */
    private void getFilterTips(int courseId, String allSelectStr) {
        getNetData().getFilterTips(courseId, allSelectStr).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<FilterTipsBean>() {
            @Override
            public void success(FilterTipsBean filterTipsBean) throws Exception {
                // Empty or missing tips leave the previous tip text unchanged.
                if (filterTipsBean == null || filterTipsBean.getTips() == null || filterTipsBean.getTips().isEmpty()) {
                } else {
                    filter_tips.setText(filterTipsBean.getTips());
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                XLog.e("获取分数提示数据失败");
            }
        });
    }

    //分数提示点击事件
    @OnClick({R.id.filter_tips_close, R.id.im_back})
    public void onClick(View view) {
        // Closing only hides the tip bar; back sets HomeFragment.rfData to 1 before finishing, as
        // onKeyDown does.
        switch (view.getId()) {
            case R.id.filter_tips_close://关闭
                ll_filter_tips.setVisibility(View.GONE);
                break;
            case R.id.im_back://返回
                HomeFragment.rfData = 1;
                finish();
                break;
        }
    }

    /**
     * Pages come from the list passed in, while titles are read from the activity's tapsTitles.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private FragmentManager mFragmentManager;
        private List<Fragment> mTabList;

        public TabAdapter(FragmentManager fm, List<Fragment> mTabList) {
            super(fm);
            mFragmentManager = fm;
            this.mTabList = mTabList;
        }

        /**
         * 刷新List
         *
         * @param mTabFragmentList
         */
        public void update(List<Fragment> mTabFragmentList) {


            if (mTabList != null) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                for (Fragment f : mTabList) {
                    ft.remove(f);
                }
                ft.commit();
                mFragmentManager.executePendingTransactions();
                mTabList = mTabFragmentList;

            }

            notifyDataSetChanged();

        }

        @Override
        public Fragment getItem(int position) {

            return mTabList.get(position);

        }

        @Override
        public int getCount() {
            return mTabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tapsTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            LogUtils.e(position + "");

            // Returning POSITION_NONE makes every notifyDataSetChanged recreate all pages instead
            // of reusing them.
            return POSITION_NONE;// 当使用这个方法时，viewPager会重新加载数据，要求数据也要同时更新
        }
    }

    /**
     * 调用子Fragment里面的方法
     *
     * @param selectedKnowledgeIds    选中的id
     * @param nowSelectedKnowledgeIds //本次选中的知识点id
     */
    public void passDataToFragment(List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds) {///通过viewpager  获取fragment  进行属性传值
        ((KnowledgeTabFragment) fragments.get(0)).getValueFromActivity(selectedKnowledgeIds, nowSelectedKnowledgeIds);
        ((KnowledgeTabFragment) fragments.get(1)).getValueFromActivity(selectedKnowledgeIds, nowSelectedKnowledgeIds);
    }

    //checkBox选中状态改变
    public void isShowTitleCheck(List<String> listKnowledge, boolean isShow) {///通过viewpager  获取fragment  进行属性传值
        ((KnowledgeTabFragment) fragments.get(0)).isShowTitleCheck(listKnowledge, isShow);
        ((KnowledgeTabFragment) fragments.get(1)).isShowTitleCheck(listKnowledge, isShow);
    }


    /**
     * 筛选分数重叠
     *
     * @param ids
     */
    @Override
    public void notifyFilter(List<String> ids) {
        // The ids are stored even before the filters load; the adapter gets them when it is
        // created.
        coverFilters = ids;
        // The list reference is stored as is; the adapter is updated and redrawn only when it
        // already exists.
        if (planFilterAdapter != null) {
            planFilterAdapter.notifyFilter(ids);
            planFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyList(boolean notifyList) {
        this.notifyList = notifyList;
    }


    //获取子fragment传递过来的值
    @Override
    public void transmissionValue(List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds, int selectedKnowledgeTotal) {
        // The fragment's lists are kept by reference and reused on later page changes and filter
        // clicks.
        this.selectedKnowledgeIds = selectedKnowledgeIds;
        this.nowSelectedKnowledgeIds = nowSelectedKnowledgeIds;
        this.selectedKnowledgeTotal = selectedKnowledgeTotal;
        // Rebuilt as saved ids followed by now-selected ids, so an id present in both appears
        // twice.
        allSelectKnowledgeIds.clear();
        allSelectKnowledgeIds.addAll(selectedKnowledgeIds);
        allSelectKnowledgeIds.addAll(nowSelectedKnowledgeIds);
        filterGreyIds.clear();
        // Runs after the rebuild so the active filter is checked against the fresh selection.
        booleanFilter();
        for (int j = 0; j < filterList.size(); j++) {
            // A filter greys out when all its ids are already saved as selected; for example ids
            // [2,3] against [1,2,3] give true and [2,4] give false. A filter with no ids always
            // greys out, because containsAll of an empty list is true.
            filterList.get(j).setGrey(selectedKnowledgeIds.containsAll(filterList.get(j).getKnowledgeIds()));
        }
    }

    /**
     * Holds saved plus now-selected ids, plus any filter's ids merged in on a filter click; the
     * drop and reset checks compare against it.
     */
    List<String> allSelectKnowledgeIds = new ArrayList<>();
    List<String> filterGreyIds = new ArrayList<>();

    /**
     * When the current filter's ids are no longer all in allSelectKnowledgeIds, the adapter drops
     * the current filter and currentFilterId becomes null. The adapter is never null here, because
     * filterList only gets entries in the same callback that creates it.
     */
    private void booleanFilter() {
        for (int i = 0; i < filterList.size(); i++) {
            for (int j = 0; j < filterList.get(i).getKnowledgeIds().size(); j++) {
                // The test does not use j, and currentFilterId becomes null after the first match,
                // so at most one drop happens; for example active filter ids [3,4] against [3]
                // drop it.
                if (currentFilterId != null && currentFilterId.equals(filterList.get(i).getId())
                        && !allSelectKnowledgeIds.containsAll(filterList.get(i).getKnowledgeIds())) {
                    planFilterAdapter.notifyVerbFilter(currentFilterId);
                    currentFilterId = null;
                    planFilterAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * 返回键跳转
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // rfData is set on every key press, before the key is checked; back is handled by
        // onBackPressed and consumed.
        HomeFragment.rfData = 1;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 修改状态栏颜色
     */
    private void changeBarColor() {
        Window window = this.getWindow();
        // This flag is needed for setStatusBarColor to take effect; the light-status-bar flag then
        // draws dark icons on the white bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体颜色
    }


    /**
     * 获取知识点列表头部标签部分数据
     */
    private void getKnowledgeList() {
        // Requests counts for this courseId with curSeqNo=1 and type=3, sending
        // HomeFragment.userToken as the Authorization header.
        String url = "https://learn.example/prod-api/course-service/api/v3/plan/course?courseId=" + courseId + "&curSeqNo=1&type=3";
        OkHttpUtils.get().url(url)
                .addHeader("Authorization", HomeFragment.userToken)
                .build().execute(new MyStringCallback() {

            // On failure the tabs are built with the plain titles.
            @Override
            public void onErrorBack(Call call, Exception e, int id) {
                initView();
            }

            @Override
            public void onResponseBack(String response, int id) {

                try {
                    // A null response skips parsing, but the tabs are still built with the plain
                    // titles.
                    if (response != null) {
                        JSONObject job = new JSONObject(response);
                        JSONObject data = job.optJSONObject("data");
                        if (null != data) {
                            // getInt throws when a key is missing; the tabs then keep the plain
                            // titles. The first title is the sum; for example, 12 unselected and 8 selected give
                            // "全部（20）".
                            int unSelectedKnowledgeTotal = data.getInt("unSelectedKnowledgeTotal");
                            int selectedKnowledgeTotal = data.getInt("selectedKnowledgeTotal");
                            tapsTitles = Arrays.asList("全部（" + (unSelectedKnowledgeTotal + selectedKnowledgeTotal) + "）",
                                    "未选（" + unSelectedKnowledgeTotal + "）", "已选（" + selectedKnowledgeTotal + "）");
                        }
                    }
                    // Built after tapsTitles is replaced so the new titles show.
                    initView();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors still build the tabs, keeping whatever titles were set before
                    // the exception.
                    initView();
                }
            }
        });
    }
}
