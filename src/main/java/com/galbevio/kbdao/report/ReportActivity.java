/*
 * Shows a report for one course as a single RecyclerView, with a Report header followed by pages
 * of Knowledge rows, drawn through a MultiTypeAdapter with one binder per item type. Each resume
 * schedules refreshData after 500 ms, which builds a RequestBean from the intent's course id and
 * the user code, asks MissKnowledgesHand for the first page and zips it with a freshly fetched
 * Report. The footer's load-more instead zips the next page with the cached Report. Every result
 * goes to ReportyObserver, which swaps the contents of the shared items list and appends either an
 * empty state or a footer. The hint icon separately fetches a config list and shows one entry in a
 * dialog.
 */
package com.galbevio.kbdao.report;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.HintConfig;
import com.galbevio.kbdao.data.model.Knowledge;
import com.galbevio.kbdao.data.model.Report;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.vm.pagebase.PageDataHelper3;
import com.kennyc.view.MultiStateView;
import com.lib.ui.Hint7Dialog;
import com.lib.ui.ItemMultiState;
import com.lib.ui.ItemViewMultiStateFoot;
import com.lib.ui.MultiState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ReportActivity extends BaseActivity {

    /**
     * Passed to the adapter once in initSetup and afterwards only cleared and refilled, so the
     * adapter keeps the same list reference.
     */
    List<Object> items;
    MultiTypeAdapter multiTypeAdapter;
    private ImageView mIvBack;
    private ImageView mIvHint;
    private MultiStateView mMsvKnowledgePoints;
    private SwipeRefreshLayout mSrlRefresh;
    private RecyclerView mRvContent;
    PageDataHelper3.MissKnowledgesHand missKnowledgesHand;
    private RequestBean requestBean;
    /**
     * Last Report fetched on a refresh; getReport hands it back for load-more so paging does not
     * request it again.
     */
    Report mReport;
    public static final String KEY_COURSEID = "courseid";
    TextView emptyView;
    TextView tv_errorinfo;
    private final Handler mReloadHandler = new Handler();
    private final Runnable mReloadRunnable = new Runnable() {
        @Override
        public void run() {
            refreshData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report);
        initView();
        initSetup();
        mIvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Config is fetched anew on each tap, and the dialog is shown from the first entry
                // whose id equals "8"; if none matches, nothing appears. A null id in the list
                // throws NullPointerException.
                Module.getIns().getDataAPI().getKbdPayMethod().getConfig().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyObserver<List<HintConfig>>() {
                            @Override
                            public void success(List<HintConfig> data) throws Exception {
                                super.success(data);
                                for (int i = 0; i < data.size(); i++) {

                                    if (data.get(i).id.equals("8")) {
                                        showHint(data.get(i));
                                        break;
                                    }

                                }
                            }

                            @Override
                            public void error(UnDealException ex) throws Exception {
                                super.error(ex);
                            }
                        });
            }
        });
    }

    private void showHint(HintConfig data) {
        Hint7Dialog hintDialog = new Hint7Dialog(getContext(), true, null);
        // The only button closes the dialog; title and text come from the config entry.
        hintDialog.setDialog(data.pageName, data.textContent, "我已知晓", R.color.font2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        });
        hintDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads 500 ms after every resume, so returning from a screen opened by a row shows
        // fresh scores. The Handler binds to the main looper because the activity is created on
        // the main thread.
        mReloadHandler.postDelayed(mReloadRunnable, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a reload that is still pending, so pausing within 500 ms of a resume does not
        // refresh a screen that is no longer in front.
        mReloadHandler.removeCallbacks(mReloadRunnable);
    }

    private void initSetup() {
        // The pull gesture is off, so reloads come from resume, the retry button and the footer,
        // not from swiping.
        mSrlRefresh.setEnabled(false);
        mSrlRefresh.setColorSchemeResources(R.color.main_color);
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Both state views come from the MultiStateView layouts, and retry on the error view
        // reruns a full refresh.
        emptyView = mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("目前暂无补分知识点哦");
        tv_errorinfo = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshData();
                    }
                });

        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent.addItemDecoration(itemDecoration);
        multiTypeAdapter = new MultiTypeAdapter();

        // Each item class in items maps to one binder: Knowledge rows, the Report header, the
        // footer state and the MultiState placeholder.
        ItemViewKnowledge itemViewKnowledge = new ItemViewKnowledge();
        multiTypeAdapter.register(Knowledge.class, itemViewKnowledge);
        ItemReportHead itemReportHead = new ItemReportHead();
        multiTypeAdapter.register(Report.class, itemReportHead);

        ItemViewMultiStateFoot itemViewMultiStateFoot = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View view) {
                loadMoreData();
            }
        };
        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, itemViewMultiStateFoot);
        ItemMultiState itemMultiState = new ItemMultiState();
        multiTypeAdapter.register(MultiState.class, itemMultiState);
        items = new ArrayList<>();
        multiTypeAdapter.setItems(items);
        mRvContent.setAdapter(multiTypeAdapter);
        // requestBean is set only by refreshData, so getData and loadMoreData rely on a refresh
        // having run first; onResume schedules that refresh.
        missKnowledgesHand = new PageDataHelper3.MissKnowledgesHand();

    }
    private void loadMoreData () {
        Single<List<Knowledge>> loadMore = missKnowledgesHand.loadMore();
        getData(false, loadMore);
    }
    /**
     * refresh decides whether the Report is fetched or taken from mReport, while the knowledge
     * Single supplies the page. The combined result is observed on the main thread because
     * ReportyObserver changes views and the adapter.
     */
    private void getData(boolean refresh, Single<List<Knowledge>> knowledgeSingle) {
        // zipWith waits for both Singles and builds one list with the Report first, then the
        // knowledges, so a Report and 3 knowledges give 4 items. If either Single fails,
        // ReportyObserver gets the error instead.
        getReport(requestBean.courseId, refresh).zipWith(knowledgeSingle, new BiFunction<Report, List<Knowledge>, List<Object>>() {
            @Override
            public List<Object> apply(Report r, List<Knowledge> knowledges) throws Exception {
                List<Object> list = new ArrayList<>();
                list.add(r);
                list.addAll(knowledges);
                return list;
            }
        })        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportyObserver());

    }
    private void refreshData() {

        // The loading view is shown only when the list is not already on screen, so a reload on
        // resume keeps the current rows visible.
        if (mMsvKnowledgePoints.getViewState() != MultiStateView.ViewState.CONTENT) {
            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
        }
        requestBean = new RequestBean();
        // A missing course extra gives 0. The user code is parsed with Integer.valueOf, so a
        // non-numeric code throws NumberFormatException here.
        requestBean.courseId = getIntent().getIntExtra(KEY_COURSEID, 0);
        requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));
        missKnowledgesHand.setRequestBean(requestBean);
        Single<List<Knowledge>> refreshDataSingle = missKnowledgesHand.refreshData();
        getData(true, refreshDataSingle);
    }


    private Single<Report> getReport(int courseId, boolean refresh) {
        // Load-more (refresh false) reuses the cached Report when there is one. A refresh, or a
        // load-more before any Report was stored, fetches it from the network.
        if (!refresh && mReport != null) {
            return Single.just(mReport);
        }
        // The map stores each fetched Report in mReport as a side effect, and only when the
        // request succeeds.
        return getNetData().getReport(courseId).map(new Function<Report, Report>() {
            @Override
            public Report apply(Report report) throws Exception {
               mReport=report;
                return mReport;
            }
        });
    }

    /**
     * Receives the zipped list of one load, replaces the whole item list with it, then adds a
     * trailing state item.
     */
    class ReportyObserver extends MyObserver<List<Object>> {
        @Override
        public void success(List<Object> data) throws Exception {
            super.success(data);
            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
            items.clear();
            items.addAll(data);
            // The list always starts with the Report, so fewer than 2 items means no knowledge
            // rows. For example, [report] has size 1 and gets the EMPTY placeholder instead of a
            // footer.
            if(items.size()<2) {
                // MultiState.EMPTY is a shared value whose text is set here before it is added.
                MultiState.EMPTY.setText("目前暂无补分知识点哦");
                items.add(MultiState.EMPTY);
            } else {
                // Otherwise the footer shows whether more pages exist, as reported by the hand's
                // isLoadAll.
                if (missKnowledgesHand.isLoadAll()) {
                    items.add(ItemViewMultiStateFoot.FootState.LOADALL);
                }else {
                    items.add(ItemViewMultiStateFoot.FootState.HAVE_NEXT);

                }
            }

            multiTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public void error(UnDealException ex) throws Exception {
            super.error(ex);
            // A failure leaves the current items as they were; it shows the error state only when
            // nothing has been loaded yet.
            if (items.isEmpty()) {
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
            } else {
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
            }
        }
    }

    /**
     * Gives the window a white status bar, and the light-status-bar flag draws dark icons on it.
     */
    private void changeBarColor() {//修改顶部状态栏颜色
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvHint = (ImageView) findViewById(R.id.iv_hint);

        mMsvKnowledgePoints = (MultiStateView) findViewById(R.id.msv_knowledge_points);
        changeBarColor();
        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        mRvContent = (RecyclerView) findViewById(R.id.rv_content);
        registerClickFinish(mIvBack);
    }
}
