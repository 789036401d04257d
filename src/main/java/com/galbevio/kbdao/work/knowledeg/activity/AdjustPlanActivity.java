/*
 * Shows a three-tab screen for changing which knowledge points a course plan holds, with a
 * horizontal row of score filters that select many knowledge points at once. onCreate reads the
 * course and tab type and starts two independent requests: the plan request sets the tab titles
 * and then builds the ViewPager of AdjustPlanFragment pages, and the filters request fills the
 * filter list. Fragments report their saved and current selections back through transmissionValue.
 * Each filter click merges its ids into that selection or removes them, then sends the result to
 * the first two fragments. Leaving by the back key or either back button goes through a dimmed
 * confirmation popup.
 */
package com.galbevio.kbdao.work.knowledeg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import cn.jiguang.joperate.api.JOperateInterface;

import com.elvishew.xlog.XLog;
import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.mvp.presenter.impl.MyStringCallback;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.galbevio.kbdao.meng.Meng3;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.work.knowledeg.adapter.PlanFilterAdapter;
import com.galbevio.kbdao.work.knowledeg.bean.FilterTipsBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeFiltersBean;
import com.galbevio.kbdao.work.knowledeg.fragment.AdjustPlanFragment;
import com.kennyc.view.MultiStateView;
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
 * 调整计划知识点调整界面
 */
public class AdjustPlanActivity extends BaseActivity implements AdjustPlanFragment.setTitleCountListener {

    /**
     * Found in onCreate inside the MultiStateView error layout rather than bound by ButterKnife;
     * the filters error callback writes the server's error text into it.
     */
    TextView tv_errorinfo;

    @BindView(R.id.filter_tips)
    TextView filter_tips;
    /**
     * Id of the filter the user last switched on, or null when none is active; booleanFilter sets
     * it back to null once the selection no longer covers that filter's ids.
     */
    private String currentFilterId;

    @BindView(R.id.rela_sort)
    RelativeLayout rela_sort;

    @BindView(R.id.ll_filter_tips)
    LinearLayout ll_filter_tips;

    private PlanFilterAdapter planFilterAdapter;

    /**
     * Falls back to 1 when the intent has no extra; it is sent in all three requests and given to
     * every fragment.
     */
    private int courseId = 1;
    /**
     * Page that initView opens first; the shown code only gives it its initial value, so the first
     * tab opens.
     */
    private int position = 0;

    @BindView(R.id.msv_knowledge_content)
    MultiStateView mMsvKnowledgePoints;


    private PopupWindow popupWindow;


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The number of titles sets how many fragments initView creates. getKnowledgeList replaces
     * this list with titles that carry counts before initView runs.
     */
    private List<String> tapsTitles = Arrays.asList("全部", "未选", "已选");
    private TabAdapter tabAdapter;
    /**
     * One-based tab type: page 0 is type 1, matching the type each fragment receives from
     * newInstance.
     */
    public int TapType = 1;


    @BindView(R.id.rv_filter)
    RecyclerView rv_filter;


    /**
     * Score filters from the filters request; the list stays empty until that request succeeds.
     * Each entry carries an id, its knowledge ids and check and grey flags.
     */
    private List<KnowledgeFiltersBean.ScoreListBean> filterList = new ArrayList<>();
    private List<String> allSelectIds = new ArrayList<>();

    /**
     * Current-session selection worked out by the last filter click; it is sent to the fragments
     * in place of nowSelectedKnowledgeIds.
     */
    private List<String> newNowSelectKnowledegIds = new ArrayList<>();
    /**
     * Latest list received by notifyFilter, kept so that an adapter created later still receives
     * it.
     */
    List<String> coverFilters = new ArrayList<>();
    /**
     * Comma-joined ids sent to the filter tips request.
     */
    String allSelectKnowledgeIdsStr = "";

    private Boolean notifyList = false;

    Meng3 meng;

    /**
     * ButterKnife.bind must come before initData, because both request callbacks touch bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_plan);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Both extras fall back to 1 when missing.
        courseId = intent.getIntExtra("courseId", 1);
        TapType = intent.getIntExtra("TapType", 1);
        //初始化
        initData();
        View view = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR);
        tv_errorinfo = view.findViewById(R.id.tv_errorinfo);
        // Retry runs both requests again; each success path rebuilds what it owns, with initView
        // recreating the fragments and getFilters recreating the filter adapter.
        view.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重试加载数据
                initData();
            }
        });
    }

    /**
     * Runs only after the plan request returns, whether parsing worked or not. It creates one
     * AdjustPlanFragment per title with tab type i + 1 and wires them to the tabs.
     */
    private void initView() {
        //把statusBar颜色改变
        changeBarColor();
        //为每个tab创建fragment
        fragments.clear();
        // fragments was cleared just above so that a retry recreates three pages instead of
        // appending three more; indexes 0 and 1 must point at the live pages, since
        // passDataToFragment and isShowTitleCheck address them directly.
        for (int i = 0; i < tapsTitles.size(); i++) {
            AdjustPlanFragment viewFragment = AdjustPlanFragment.newInstance(courseId, i + 1);
            fragments.add(viewFragment);
        }
        //标题固定显示在tablayout上
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //新建适配器
        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments);
        //设置适配器
        viewPager.setAdapter(tabAdapter);
        //添加页卡标题与ViewPager关联
        tabLayout.setupWithViewPager(viewPager);

        // Page 0 is selected before the change listener is added just below.
        viewPager.setCurrentItem(position);
        //当有多个界面的时候 写上
        viewPager.setOffscreenPageLimit(3);
        // The listener has no effect on the initial selection, because it is attached afterwards.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The sort bar only belongs to the first tab; leaving that tab also hides the
                // filter tips banner.
                if (position == 0) {
                    rela_sort.setVisibility(View.VISIBLE);
                } else {
                    rela_sort.setVisibility(View.GONE);
                    ll_filter_tips.setVisibility(View.GONE);

                }

                // Converts the zero-based page to the one-based type, for example page 2 becomes
                // type 3.
                TapType = position + 1;
                // Sends the lists last reported by transmissionValue, not the filter-adjusted
                // newNowSelectKnowledegIds.
                passDataToFragment(selectedKnowledgeIds, nowSelectedKnowledgeIds);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Selecting a tab also pushes the last reported lists to the first two fragments; the
        // third page receives none of these pushes.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((AdjustPlanFragment) fragments.get(0)).setValue(selectedKnowledgeIds, nowSelectedKnowledgeIds);
                ((AdjustPlanFragment) fragments.get(1)).setValue(selectedKnowledgeIds, nowSelectedKnowledgeIds);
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
     * Both requests start without waiting for each other and can finish in either order.
     * notifyFilter therefore stores coverFilters until the adapter exists, and booleanFilter does
     * nothing while filterList is still empty.
     */
    private void initData() {
        meng = new Meng3.Meng3Default();

        //get数据
        getKnowledgeList();//基础数据
        getFilters();
    }


    private void getFilters() {
        // observeOn(mainThread) delivers both callbacks on the UI thread, where the views below
        // can be touched.
        getNetData().getFilters(courseId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<KnowledgeFiltersBean>() {
            @Override
            public void success(KnowledgeFiltersBean bean) throws Exception {
                // The content state is shown even when the body is null; in that case the filter
                // row stays empty.
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);

                if (bean != null) {
                    filterList = bean.getScoreList();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(AdjustPlanActivity.this);
                    //设置为横向滑动
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // The span count equals the number of filters, so all of them share one row.
                    // An empty score list still gets a span count of 1, since GridLayoutManager
                    // rejects 0.
                    rv_filter.setLayoutManager(new GridLayoutManager(AdjustPlanActivity.this, Math.max(1, filterList.size())));

                    // The new adapter is handed the stored coverFilters right away, in case
                    // notifyFilter ran before this response arrived.
                    planFilterAdapter = new PlanFilterAdapter(AdjustPlanActivity.this, bean.getScoreList(), bean.getUnit());
                    rv_filter.setAdapter(planFilterAdapter);
                    planFilterAdapter.notifyFilter(coverFilters);
                    planFilterAdapter.setOnFiltersItemClickListener(new PlanFilterAdapter.OnFiltersItemClickListener() {
                        @Override
                        public void onFilterItemClick(View view, int position, KnowledgeFiltersBean.ScoreListBean bean, int selectStatus) {

                            // Switching on a filter first removes, from both allSelectKnowledgeIds
                            // and nowSelectedKnowledgeIds, every id that belongs to any filter, so
                            // only one filter's ids stay merged at a time. For example, with [x,
                            // a, b] selected, F1 = {a, b} and F2 = {c}, clicking F2 leaves [x] and
                            // then merges it to [x, c].
                            if (!bean.getIsCheck()) {
                                ll_filter_tips.setVisibility(View.VISIBLE);
                                currentFilterId = bean.getId();
                                for (int i = 0; i < filterList.size(); i++) {
                                    for (int j = 0; j < filterList.get(i).getKnowledgeIds().size(); j++) {
                                        if (allSelectKnowledgeIds.contains(filterList.get(i).getKnowledgeIds().get(j))) {
                                            allSelectKnowledgeIds.remove(filterList.get(i).getKnowledgeIds().get(j));
                                            nowSelectedKnowledgeIds.remove(filterList.get(i).getKnowledgeIds().get(j));
                                        }
                                    }
                                }
                                // Concatenating and then calling distinct keeps the first-seen
                                // order and drops repeats: [x, c] plus {c, d} gives [x, c, d].
                                List<String> streamList = Stream.concat(allSelectKnowledgeIds.stream(), bean.getKnowledgeIds().stream()).collect(Collectors.toList());
                                allSelectKnowledgeIds = streamList.stream().distinct().collect(Collectors.toList());
                                LogUtils.e("合并后的大数据--》" + allSelectKnowledgeIds);
                                // The HashSet unions the current-session ids with the filter's ids
                                // but loses their order. Removing the saved ids leaves only
                                // unsaved ones as newly chosen; for example, now [c], filter {c,
                                // d} and saved [d] give [c].
                                Set<String> set = new HashSet<>(nowSelectedKnowledgeIds);
                                set.addAll(bean.getKnowledgeIds());
                                newNowSelectKnowledegIds = new ArrayList<>(set);
                                newNowSelectKnowledegIds.removeAll(selectedKnowledgeIds);

                                //去重之后的数据传递给framnet-----》fragment
                                passDataToFragment(selectedKnowledgeIds, newNowSelectKnowledegIds);

                                //拼接当前选中的知识点id
                                for (int i = 0; i < allSelectKnowledgeIds.size(); i++) {
                                    // Index 0 restarts the string, so [x, c, d] becomes "x,c,d".
                                    if (i == 0) {
                                        allSelectKnowledgeIdsStr = allSelectKnowledgeIds.get(i);
                                    } else {
                                        allSelectKnowledgeIdsStr = allSelectKnowledgeIdsStr + "," + allSelectKnowledgeIds.get(i);
                                    }
                                }
                                //请求接口  获取知识点----》分数  的对应关系
                                getFilterTips(courseId, allSelectKnowledgeIdsStr);
                                //通知各个tab更新标题选中状态
                                isShowTitleCheck(bean.getKnowledgeIds(), true);
                            } else {  //已经选中的筛选按钮----》取消选中状态

                                //取消当前的筛选

                                currentFilterId = null;

                                //重新保存数据
                                List<String> allSelectKnowledgeIdList = new ArrayList<>();

                                // Switching a filter off starts from the last reported
                                // current-session ids and drops this filter's ids. For example,
                                // now [c, d] with filter {d} gives [c]. allSelectKnowledgeIds is
                                // left as it is until the next transmissionValue rebuilds it.
                                allSelectKnowledgeIdList.addAll(nowSelectedKnowledgeIds);

                                //去除tips
                                ll_filter_tips.setVisibility(View.GONE);
                                //赋值去除之后的值
                                newNowSelectKnowledegIds.clear();

                                newNowSelectKnowledegIds.addAll(allSelectKnowledgeIdList);
                                //移除当前被选中的数据

                                newNowSelectKnowledegIds.removeAll(bean.getKnowledgeIds());
                                passDataToFragment(selectedKnowledgeIds, newNowSelectKnowledegIds);

                                // Tells the first two fragments to clear the title check for this
                                // filter's ids.
                                isShowTitleCheck(bean.getKnowledgeIds(), false);

                            }
                            // Redraws the filter chips after either branch so their check state
                            // shows.
                            planFilterAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void setFilterStates(int selectStatus) {
                            // selectStatus is used as an index into filterList. If the merged
                            // selection no longer contains every id of that filter, the adapter
                            // selection is reset to -1. The redraw is posted to rv_filter, so it
                            // runs after the current call returns instead of inside it.
                            if (!allSelectKnowledgeIds.containsAll(filterList.get(selectStatus).getKnowledgeIds())) {
                                planFilterAdapter.setSelectStatus(-1);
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
            public void error(UnDealException unDealException) throws Exception {
                XLog.e("获取筛选分数数据失败");
                // The retry button wired in onCreate clears this error state by calling initData
                // again.
                tv_errorinfo.setText(unDealException.getErrorText());
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }

    /**
     * The banner text is replaced only by a non-empty tip, so an empty answer or a failed request
     * leaves the previous tip showing. The banner's visibility is set by the filter click, not
     * here.
     */
    private void getFilterTips(int courseId, String allSelectKnowledgeIdsStr) {
        getNetData().getFilterTips(courseId, allSelectKnowledgeIdsStr).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<FilterTipsBean>() {
            @Override
            public void success(FilterTipsBean bean) throws Exception {
                if (bean != null && bean.getTips() != null && !bean.getTips().isEmpty()) {
                    filter_tips.setText(bean.getTips());
                }
            }

            @Override
            public void error(UnDealException unDealException) throws Exception {
                XLog.e("获取分数提示数据失败");
            }
        });
    }

    /**
     * The close icon only hides the tips banner. The exit and back icons both open the
     * confirmation popup instead of finishing directly.
     */
    @OnClick({R.id.exit, R.id.filter_tips_close, R.id.im_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_tips_close:

                ll_filter_tips.setVisibility(View.GONE);
                break;
            case R.id.im_back:
            case R.id.exit:
                showPopwindow();
                break;
        }

    }


    //将值都传递给fragment  便于处理fragment内部业务逻辑
    public void passDataToFragment(List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds) {
        //将ids分发给每个tab的fragment
        ((AdjustPlanFragment) fragments.get(0)).getValueFromActivity(selectedKnowledgeIds, nowSelectedKnowledgeIds);
        ((AdjustPlanFragment) fragments.get(1)).getValueFromActivity(selectedKnowledgeIds, nowSelectedKnowledgeIds);
    }

    //是否展示标题选中
    public void isShowTitleCheck(List<String> knowledgeIds, boolean isCheck) {
        ((AdjustPlanFragment) fragments.get(0)).isShowTitleCheck(knowledgeIds, isCheck);
        ((AdjustPlanFragment) fragments.get(1)).isShowTitleCheck(knowledgeIds, isCheck);

    }

    /**
     * Called by the fragments through setTitleCountListener.
     */
    @Override
    public void notifyFilter(List<String> coverList) {
        // A list that arrives before the adapter exists is stored here and sent to the adapter
        // when it is created.
        this.coverFilters = coverList;
        if (planFilterAdapter != null) {
            planFilterAdapter.notifyFilter(coverList);
            planFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyList(boolean isFilter) {
        notifyList = isFilter;
    }

    /**
     * Saved ids as last reported by a fragment; filter clicks subtract these so the fragments
     * never treat saved ids as newly chosen.
     */
    private List<String> selectedKnowledgeIds = new ArrayList<>();
    /**
     * Ids picked in this session, as last reported by a fragment; filter clicks read these and
     * remove filter ids from them.
     */
    private List<String> nowSelectedKnowledgeIds = new ArrayList<>();
    private int selectedKnowledgeTotal;
    /**
     * Union of the saved and session ids, rebuilt by transmissionValue and edited in place by
     * filter clicks. addAll keeps any id that appears in both lists twice.
     */
    List<String> allSelectKnowledgeIds = new ArrayList<>();

    /**
     * Fragments call this after their selection changes. The union must be rebuilt before
     * booleanFilter runs, because booleanFilter checks the active filter against it.
     */
    @Override
    public void transmissionValue(List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds, int selectedKnowledgeTotal) {
        this.selectedKnowledgeIds = selectedKnowledgeIds;
        this.nowSelectedKnowledgeIds = nowSelectedKnowledgeIds;
        this.selectedKnowledgeTotal = selectedKnowledgeTotal;
        allSelectKnowledgeIds.clear();
        allSelectKnowledgeIds.addAll(selectedKnowledgeIds);
        allSelectKnowledgeIds.addAll(nowSelectedKnowledgeIds);
        filterGreyIds.clear();
        //判断是否存在
        booleanFilter();
        // A filter whose ids are all already saved is greyed, and ungreyed once they are not.
        for (int i = 0; i < filterList.size(); i++) {
            // containsAll on an empty id list is true, so a filter with no ids is always greyed.
            // With saved [a, b], filter {a, b} is greyed and filter {a, c} is not.
            filterList.get(i).setGrey(selectedKnowledgeIds.containsAll(filterList.get(i).getKnowledgeIds()));
        }
    }

    List<String> filterGreyIds = new ArrayList<>();

    /**
     * Clears the active filter as soon as its ids are no longer all selected. filterList
     * stays empty until the filters request succeeds, so the adapter is not touched before it
     * exists.
     */
    private void booleanFilter() {
        for (int i = 0; i < filterList.size(); i++) {
            for (int j = 0; j < filterList.get(i).getKnowledgeIds().size(); j++) {
                // After the first match currentFilterId is null, so the later loop passes skip
                // this check and the adapter is told at most once per call.
                if (currentFilterId != null && currentFilterId.equals(filterList.get(i).getId())
                        && !allSelectKnowledgeIds.containsAll(filterList.get(i).getKnowledgeIds())) {
                    // The id is handed to the adapter before it is set to null on the next step.
                    planFilterAdapter.notifyVerbFilter(currentFilterId);
                    //删除当前点击的filterId;
                    currentFilterId = null;
                    planFilterAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * A white status bar needs the light-status-bar flag so its icons are drawn dark and stay
     * visible. setSystemUiVisibility replaces any other UI flags already set on the decor view.
     */
    private void changeBarColor() {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    /**
     * Sends a GET with the token from HomeFragment.userToken; the sequence number and type are
     * fixed in the query. A successful response and a parse failure both end in initView; only a
     * network error leaves the screen without tabs.
     */
    private void getKnowledgeList() {
        OkHttpUtils
                .get()
                .url("https://app.example/prod-api/kbdao-course/api/v3/plan/course?courseId=" + courseId + "&curSeqNo=1&type=3")
                .addHeader("Authorization", HomeFragment.userToken)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onResponseBack(String response, int i) {
                        try {
                            if (response != null) {
                                // getInt throws JSONException when a count is missing or not a
                                // number. The catch then builds the tabs with plain titles, as
                                // does a null response or a missing data object.
                                JSONObject json = new JSONObject(response);
                                JSONObject dataObject = json.optJSONObject("data");
                                if (dataObject != null) {
                                    //未选中的数量
                                    int unSelectedKnowledgeTotal = dataObject.getInt("unSelectedKnowledgeTotal");
                                    //求出总的数量
                                    int allKnowledgeTotal = unSelectedKnowledgeTotal + dataObject.getInt("selectedKnowledgeTotal");
                                    // With 5 unselected and 3 selected, the first title becomes
                                    // "全部（8）".
                                    tapsTitles = Arrays.asList("全部" + "（" + allKnowledgeTotal + "）", "未选" + "（" + allKnowledgeTotal + "）", "已选" + "（" + 0 + "）");

                                }
                            }

                            initView();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            initView();
                        }
                    }

                    @Override
                    public void onErrorBack(Call call, Exception e, int i) {
                        // tv_errorinfo is not updated on this path, so it keeps whatever text it
                        // already had.
                        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);

                    }
                });
    }


    /**
     * Each call inflates a new popup and replaces popupWindow, so the dismiss checks below refer
     * to the latest one.
     */
    private void showPopwindow() {
        //加载弹窗布局
        View rootView = this.getLayoutInflater().inflate(R.layout.confirm_popwindow, null, false);

        ImageView icon_close = (ImageView) rootView.findViewById(R.id.icon_close);
        TextView tv_content = (TextView) rootView.findViewById(R.id.tv_content);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        title.setText("退出调整");
        TextView no_del = (TextView) rootView.findViewById(R.id.no_del);
        TextView tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setText("留下修改");
        TextView del = (TextView) rootView.findViewById(R.id.del);
        del.setTextColor(getActivity().getResources().getColor(R.color.main_color));

        del.setText("退出调整");

        tv_content.setText("您确认退出重新调整知识点计划页面吗？");

        rootView.findViewById(R.id.ll_can_del).setVisibility(View.VISIBLE);
        // With no_del hidden, tv_cancel ("留下修改") is the visible way to stay.
        no_del.setVisibility(View.GONE);

        //不保存点击事件
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        no_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();

                }
            }
        });

        // Only acts while the popup is showing. It sets HomeFragment.rfData to 1, finishes the
        // activity and reports the event through JOperateInterface.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //可以进行下一步了
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    HomeFragment.rfData = 1;
                    finish();
                    JOperateInterface.getInstance(getApplicationContext()).onEvent("kbd_confirm_add_plan", null);

                }
            }
        });

        //创建PopupWindow
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//创建popupWindow

        // Being focusable and touchable outside lets a tap outside the popup dismiss it. The
        // dismiss listener then restores the window alpha and removes the dim flag that the show
        // step set.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // The popup is not shown over an activity that is already finishing, and the window is
        // only dimmed when the popup is shown.
        if (!getActivity().isFinishing()) {
            //设置弹出位置并弹出   显示到中间
            popupWindow.showAtLocation(title,
                    Gravity.CENTER, 0//x轴偏移
                    , 0//y轴偏移
            );

            //给window添加阴影透明
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            // Darkens the activity behind the popup to 30% alpha; onDismiss restores it to 1.
            lp.alpha = 0.3f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);
        }


    }

    /**
     * Back opens the confirmation popup and consumes the key when no popup is showing. If a popup
     * is showing, finish() runs and the key still goes on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (popupWindow == null || !popupWindow.isShowing()) {
                    showPopwindow();
                    return true;
                }
                finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pager adapter over the activity's fragment list; page titles are read from the outer
     * tapsTitles each time they are asked for.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        //新建管理者  可以对fragment进行管理
        private FragmentManager mFragmentManager;
        //新建一个list用来进行存储 fragment   接受传入进来的list
        private List<Fragment> mTabList;

        //构造方法
        public TabAdapter(FragmentManager fm, List<Fragment> tabs) {
            super(fm);
            this.mFragmentManager = fm;
            // The adapter holds the list it was given, so its size, via getCount, sets the page
            // count.
            this.mTabList = tabs;
        }

        //更新
        public void update(List<Fragment> tabs) {
            // update removes the old fragments in one committed transaction, then swaps in the new
            // list; with no old list it only notifies.
            if (mTabList != null) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                for (Fragment fragment : mTabList) {
                    ft.remove(fragment);
                }
                ft.commit();
                // Running the pending removal now ensures it has finished before
                // notifyDataSetChanged asks for the new fragments.
                mFragmentManager.executePendingTransactions();
                mTabList = tabs;
            }
            notifyDataSetChanged();
        }

        //获取fragment
        @Override
        public Fragment getItem(int position) {
            return mTabList.get(position);
        }

        //得到possition的个数
        @Override
        public int getCount() {
            return mTabList.size();
        }


        //返回每个标签布局
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from tapsTitles while getCount uses mTabList, so both lists need the
            // same length, three here.
            return tapsTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            LogUtils.e(position + "");
            // POSITION_NONE makes the ViewPager drop and request again every page on each
            // notifyDataSetChanged, so update shows the new fragments.
            return POSITION_NONE;
        }
    }
}
