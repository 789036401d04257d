/*
 * Shows a chapter's downloadable lecture PDFs in a paged, pull-to-refresh list and starts
 * downloads through a bound DownloadServise. Course, chapter and knowledge ids come from the
 * launching Intent, and DownFilesHand fetches pages with a RequestBean built from the course and
 * chapter ids, then reports back through dataBack. When a page arrives, or the service reports
 * progress, compareAndUpdateList swaps fetched entries for the service's entries with the same
 * lectureUrl and rebuilds the adapter items. setRvUI must run before initParamers and any refresh,
 * because it is where downFilesHand is created.
 */
package com.galbevio.kbdao.mine.downfiles;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.PDF;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.vm.pagebase.PageDataWithMultiRV;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ItemViewMultiStateFoot;
import com.lib.ui.ToastManage;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChapterFilesActivity extends BaseActivity {
    /**
     * Intent extra keys; a missing extra reads as 0.
     */
    public static final String KEY_COURSE = "courseID";
    public static final String KEY_CHAPTERID = "chapterID";
    public static final String KEY_KNOWLEDGE_ID = "knowledgeId";
    DownloadServise downloadServise;
    MultiTypeAdapter multiTypeAdapter;
    boolean bindService;
    PageDataWithMultiRV.DownFilesHand downFilesHand;
    /**
     * Latest file list reported by the service; it starts empty, so any comparison made before the
     * first progress callback changes nothing.
     */
    List<PDF> downloadedFiles = new ArrayList<>();
    private ImageView mIvBack;
    private SwipeRefreshLayout mSrlRefresh;
    private MultiStateView mMsvKnowledgePoints;
    private RecyclerView mRvContent;
    private RefreshListener mRefresh;
    private int courseID;
    private int chapterID;
    private int knowledgeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_ware);
        initView();
        courseID = getIntent().getIntExtra(KEY_COURSE, 0);
        chapterID = getIntent().getIntExtra(KEY_CHAPTERID, 0);
        knowledgeId = getIntent().getIntExtra(KEY_KNOWLEDGE_ID, 0);
        setRefreshUI();
        initMultistateView();
        setRvUI();

        // Runs after setRvUI has created downFilesHand; the refresh below then calls refreshData
        // again through the listener while the spinner is showing.
        initParamers();
        mSrlRefresh.setRefreshing(true);
        mRefresh.onRefresh();
        Intent intent = new Intent(getContext(), DownloadServise.class);
        // BIND_AUTO_CREATE creates the service if it is not running, and the returned flag is kept
        // so onDestroy only unbinds a binding that succeeded.
        intent.putExtra("task type", 1);
        bindService = bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * Each fetched PDF is replaced in place by the first downloaded entry with an equal
     * lectureUrl. The item list is then rebuilt as the data followed by its previous last element,
     * which is treated as the footer state: for example, [A, B, foot] with a downloaded A' becomes
     * [A', B, foot]. When the item list is empty, nothing is rebuilt or notified.
     */
    private void compareAndUpdateList() {
        List dataList = downFilesHand.getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            PDF pdf1 = (PDF) dataList.get(i);
            for (int j = 0; j < downloadedFiles.size(); j++) {
                PDF pdf2 = downloadedFiles.get(j);
                // Matching is by URL alone, so the row then binds the service's object rather than
                // the fetched one.
                if (pdf2.lectureUrl.equals(pdf1.lectureUrl)) {
                    dataList.set(i, pdf2);
                    XLog.i("换家后：" + dataList);
                    break;
                }
            }
        }
        List itemList = downFilesHand.getItemList();
        if (itemList != null && itemList.size() > 0) {
            // The last element is kept aside before clearing, so the footer stays at the end after
            // the data is re-added.
            Object footState = itemList.get(itemList.size() - 1);
            itemList.clear();
            itemList.addAll(dataList);
            itemList.add(footState);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    private void initParamers() {
        RequestBean requestBean = new RequestBean();
        requestBean.chapterId = chapterID;
        requestBean.courseId = courseID;
        downFilesHand.setRequestBean(requestBean);
        downFilesHand.refreshData();
    }

    private void setRvUI() {
        downFilesHand = new PageDataWithMultiRV.DownFilesHand(mMsvKnowledgePoints, mRvContent) {
            @Override
            public void dataBack() {
                mSrlRefresh.setRefreshing(false);
                compareAndUpdateList();
            }
        };
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        Drawable divider_h = getResources().getDrawable(R.drawable.shape_heng_line_two);
        divider.setDrawable(divider_h);
        mRvContent.addItemDecoration(divider);
        multiTypeAdapter = new MultiTypeAdapter();
        ItemViewDownFile itemViewKnowledgewareRvItemVp = new ItemViewDownFile(true) {
            @Override
            public void downLoadCs(PDF pdf) {
                // A PDF without a URL only shows a toast, and a click made before the service
                // connects is ignored without feedback.
                if (TextUtils.isEmpty(pdf.lectureUrl)) {
                    ToastManage.getInstance().showToast(getContext(), "服务器天天开小差，地址又消失了");
                    return;
                }
                if (downloadServise == null) {
                    return;
                }
                downloadServise.downloadFile(pdf);
            }
        };
        ItemViewMultiStateFoot itemViewMultiStateFoot = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View itemView) {
                downFilesHand.loadMore();
            }
        };
        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, itemViewMultiStateFoot);
        multiTypeAdapter.register(PDF.class, itemViewKnowledgewareRvItemVp);
        // The adapter shares DownFilesHand's item list, which is why compareAndUpdateList can edit
        // that list in place and then just call notifyDataSetChanged.
        multiTypeAdapter.setItems(downFilesHand.getItemList());
        mRvContent.setAdapter(multiTypeAdapter);
    }

    private void initMultistateView() {
        TextView emptyView = mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("此课程无讲义");

        TextView errorinfo = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        errorinfo.setText("暂无网络");
        // Retry refetches through DownFilesHand without first changing the visible state.
        View retry = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downFilesHand.refreshData();
            }
        });

    }


    private void setRefreshUI() {
        mSrlRefresh.setColorSchemeResources(R.color.main_color);
        mRefresh = new RefreshListener();
        mSrlRefresh.setOnRefreshListener(mRefresh);
    }


    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        mMsvKnowledgePoints = (MultiStateView) findViewById(R.id.msv);
        mRvContent = (RecyclerView) findViewById(R.id.rv_content);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        registerClickFinish(mIvBack);
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // LOADING is shown only when no content is on screen, so an existing list stays
            // visible during a pull-to-refresh.
            if (mMsvKnowledgePoints.getViewState() != MultiStateView.ViewState.CONTENT) mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
            downFilesHand.refreshData();
        }
    }


    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadServise.DownloadBinder downloadBinder = (DownloadServise.DownloadBinder) service;
            downloadServise = downloadBinder.getService();
            // Each progress report replaces the whole downloaded list and merges it into the
            // visible items again.
            downloadServise.setOnFileStateListener(new DownloadServise.FileStateListener() {
                @Override
                public void onProgress(List<PDF> fileList) {
                    downloadedFiles = fileList;
                    compareAndUpdateList();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared after unbinding, so the connection is never unbound twice.
        if (bindService) {
            unbindService(conn);
            bindService = false;
        }
    }
}
