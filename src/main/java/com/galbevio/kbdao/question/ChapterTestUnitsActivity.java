/*
 * Screen for one course's chapter tests. It reads the course id from the intent, gives the window
 * a white status bar with dark icons, embeds ChapterListTestsFragment under the tag "test", and
 * shows a banner carousel above it. Banner items come from a request keyed by the current course's
 * courseId2, and the banner is hidden when that list is empty or the request fails. Tapping the
 * hint icon loads hint configurations and shows the entry with id "4" in a dialog. initView must
 * run first, since every later setup step reads the view fields it fills.
 */
package com.galbevio.kbdao.question;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.HintConfig;
import com.galbevio.kbdao.operate.HomeDialogRule;
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;
import com.lib.ui.Hint7Dialog;
import com.lib.util.CommonUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

public class ChapterTestUnitsActivity extends BaseActivity {
    /**
     * This string is only the intent extra key; the course id travels as the extra's int value.
     */
    public static final String KEY_COURSE_ID = "556522454";
    public int courseID;

    private RefreshListener mRefresh;
    private MultiStateView mMsvKnowledgePoints;
    private ImageView mIvBack;
    private SwipeRefreshLayout mSrlRefresh;
    private TextView emptyView;
    private TextView tv_errorinfo;
    private ImageView mIvHint;
    private Banner mBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_test_units);
        // When the extra is missing, course 1 is used.
        courseID = getIntent().getIntExtra(KEY_COURSE_ID, 1);
        initView();
        initViewSet();

        config_banner();

        mIvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The configuration is requested again on each tap, not cached.
                Module.getIns().getDataAPI().getKbdPayMethod().getConfig().subscribe(new MyObserver<List<HintConfig>>() {
                    @Override
                    public void success(List<HintConfig> hintConfig) throws Exception {
                        super.success(hintConfig);
                        // Only the first entry with id "4" is shown; if none has that id, the tap
                        // shows nothing.
                        for (int i = 0; i < hintConfig.size(); i++) {
                            if (hintConfig.get(i).id.equals("4")) {
                                showHint(hintConfig.get(i));
                                break;
                            }
                        }
                    }

                    @Override
                    public void error(UnDealException throwable) throws Exception {
                        // On failure this only delegates to MyObserver, and no dialog appears.
                        super.error(throwable);
                    }
                });
            }
        });
    }

    private void showHint(HintConfig hintConfig) {
        Hint7Dialog dialog = new Hint7Dialog(getContext(),true,null);
        // The single button, labelled as acknowledged, just closes the dialog.
        dialog.setDialog(hintConfig.pageName, hintConfig.textContent, "我已知晓", R.color.font2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void config_banner() {
        // Ties the banner to this activity's lifecycle; it pages every 4000 ms.
        mBanner.addBannerLifecycleObserver(this);
        mBanner.setLoopTime(4000);

        mBanner.setOrientation(Banner.HORIZONTAL);
        // Sizes are given in dp and converted to pixels: 16dp corners, and a 4dp wide, 2dp high
        // rectangle indicator with 2dp radius and 4dp spacing.
        mBanner.setBannerRound2(CommonUtil.dip2px(getActivity(),  16));
        //指示器小点
        mBanner.setIndicator(new RectangleIndicator(getContext()));
        mBanner.setIndicatorSelectedColorRes(R.color.main_color);
        mBanner.setIndicatorNormalColorRes(R.color.dark_commonBg);
        mBanner.setIndicatorSpace(CommonUtil.dip2px(getContext(), 4));
        // Both arguments are 4dp, so the selected and unselected indicators have the same width
        // and differ only in colour.
        mBanner.setIndicatorWidth(CommonUtil.dip2px(getActivity(), 4), CommonUtil.dip2px(getContext(), 4));
        mBanner.setIndicatorRadius(CommonUtil.dip2px(getActivity(), 2));
        mBanner.setIndicatorHeight(CommonUtil.dip2px(getContext(), 2));
        fillData_banner();
    }

    private void fillData_banner() {
        Module.getIns().getDataAPI()
                .getKbdPayMethod()
                .getChapterQuestionListBanner(Module.getIns().provideExamManager().blockingGetCurrentCourse().courseId2)
                .subscribe(new MyObserver<List<HomeDialogRule>>() {
                    @Override
                    public void success(List<HomeDialogRule> homeDialogRules) throws Exception {
                        super.success(homeDialogRules);

                        XLog.i("homeDialogRules:" + homeDialogRules);
                        if (!homeDialogRules.isEmpty()) {
                            // A new adapter is made per response and given this activity, so that
                            // skipPage codes which finish it or jump from it can work; the true
                            // flag asks the banner to loop.
                            BannerAdapter mBannerAdapter = new BannerAdapter(homeDialogRules);
                            mBannerAdapter.setActivity(ChapterTestUnitsActivity.this);
                            mBanner.setAdapter(mBannerAdapter, true);
                            mBanner.setVisibility(View.VISIBLE);
                        }
                        else {
                            mBanner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(UnDealException throwable) throws Exception {
                        super.error(throwable);
                        // A failed request hides the banner just as an empty list does.
                        mBanner.setVisibility(View.GONE);
                    }
                });
    }

    private void initState() {
        mRefresh.onRefresh();
    }

    private void initViewSet() {
        Window window = this.getWindow();
        // The status bar colour only takes effect with this flag; the light status bar flag then
        // draws dark icons that stay visible on the white bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.white));
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        registerClickFinish(mIvBack);

        // Pull to refresh is disabled, but the retry button still shows the spinner in code and
        // calls the same listener.
        mSrlRefresh.setEnabled(false);
        mSrlRefresh.setColorSchemeResources(R.color.main_color);
        mRefresh = new RefreshListener();
        mSrlRefresh.setOnRefreshListener(mRefresh);
        initMultistateView();
    }

    /**
     * Description: 初始化多状态View
     * */
    private void initMultistateView() {
        emptyView = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("你还未选择学习计划，建议先去首页添加学习计划");
        TextView emptyView2 = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_hint);
        emptyView2.setVisibility(View.VISIBLE);

        // Kept as a field; unlike the empty text, it gets no text here, so the error view shows
        // its layout default.
        tv_errorinfo = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);

        View retry = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示Loading状态再重试
                mSrlRefresh.setRefreshing(true);
                mRefresh.onRefresh();
            }
        });

        //打入Fragment
        if (getSupportFragmentManager().findFragmentByTag("test") == null) {
            ChapterListTestsFragment studyFragment = ChapterListTestsFragment.newInstance(courseID);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fcv_fragment, studyFragment, "test");
            transaction.commit();
        }
    }
    //刷新显示内容的Fragment
    private void refreshMainContentData() {
        // A fragment that is not yet registered gives null here, which fails instanceof, so the
        // refresh is skipped.
        Fragment f =  getSupportFragmentManager().findFragmentByTag("test");
        if (f instanceof ChapterListTestsFragment) {
            ((ChapterListTestsFragment) f).refresh();
        }
    }

    private void initView() {
        mIvBack = (ImageView)findViewById(R.id.iv_back);
        mSrlRefresh = (SwipeRefreshLayout)findViewById(R.id.srl_refresh);
        mMsvKnowledgePoints = findViewById(R.id.msv_knowledge_points);
        mIvHint = findViewById(R.id.iv_hint);
        mBanner = findViewById(R.id.banner);
    }

    /**
     * Used by both the swipe layout and the error view's retry button, so every reload goes
     * through this path.
     */
    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Only a non-content state is switched to LOADING, so a list already on screen stays
            // visible while it reloads.
            if(mMsvKnowledgePoints.getViewState() != MultiStateView.ViewState.CONTENT ) {
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
            }
            refreshMainContentData();
        }
    }
}
