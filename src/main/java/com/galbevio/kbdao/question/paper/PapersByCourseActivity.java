/*
 * Lists the papers of one course, given by the courseid intent extra, in a paged RecyclerView
 * driven by PaperOverviewHand. onCreate reads the course id, binds and styles the views, builds
 * the hand and adapter, and then looks up the paper type id by a fixed name. Only after that
 * lookup succeeds is the request (type, course, member) built and the first page loaded. typeID
 * stays -1 until then; onResume and the retry button check it to choose between reloading and
 * repeating the lookup. The hint icon fetches config entries and shows the one with id "5" in a
 * dialog.
 */
package com.galbevio.kbdao.question.paper;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.HintConfig;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.paper.model.PaperOverview;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.vm.pagebase.PageDataWithMultiRV;
import com.kennyc.view.MultiStateView;
import com.lib.ui.Hint7Dialog;
import com.lib.ui.ItemViewMultiStateFoot;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class PapersByCourseActivity extends BaseActivity {
    /**
     * Intent extra key for the course id; when the extra is missing, 0 is used.
     */
    public static final String COURSE_ID = "courseid";

    private Integer courseID;
    /**
     * -1 means the type lookup has not succeeded yet.
     */
    private Integer typeID = -1;

    private ImageView mIvBack;
    private ImageView mIvHint;

    private MultiStateView mMsvKnowledgePoints;
    private RecyclerView mRvContent;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Owns the item list and paging; its request must be set before refresh or loadMore is useful.
     */
    PageDataWithMultiRV.PaperOverviewHand paperOverviewHand;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        courseID = getIntent().getIntExtra(COURSE_ID, 0);
        setContentView(R.layout.activity_course_papers);
        initView();
        // initSetup must run before initUiState because the lookup's success callback uses
        // paperOverviewHand.
        initSetup();
        initUiState();
        mIvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap fetches the config list again. The scan stops at the first entry with
                // id "5"; if there is none, no dialog is shown.
                Module.getIns().getDataAPI().getKbdPayMethod().getConfig().subscribe(new MyObserver<List<HintConfig>>() {
                    @Override
                    public void success(List<HintConfig> hintConfigs) throws Exception {
                        super.success(hintConfigs);
                        for (int i = 0; i < hintConfigs.size(); i++) {
                            if (hintConfigs.get(i).id.equals("5")) {
                                showHint(hintConfigs.get(i));
                                break;
                            }
                        }
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                    }
                });
            }

        });
    }

    private void showHint(HintConfig hintConfig) {
        Hint7Dialog dialog = new Hint7Dialog(getContext(), true, null);
        // The dialog shows the entry's pageName as title and textContent as body, with one button
        // that dismisses it.
        dialog.setDialog(hintConfig.pageName, hintConfig.textContent, "我已知晓", R.color.font2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume usually comes before the lookup finishes, so nothing loads yet. Later
        // resumes, such as on return from a test or report, reload the list.
        if (typeID != -1) {
            refresh();
        }
    }

    private void initUiState() {
        // The request needs the type id, so the first load waits for this lookup; on error the
        // error state is shown and retry repeats the lookup.
        Module.getIns().getPaperType("真题试卷").subscribe(new MyObserver<Integer>() {
            @Override
            public void success(Integer integer) throws Exception {
                super.success(integer);
                typeID = integer;
                RequestBean requestBean = new RequestBean();
                requestBean.typeId = integer;
                requestBean.courseId = courseID;
                // Integer.valueOf throws NumberFormatException if the stored user code is not
                // numeric.
                requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));
                // The request is set before refresh because refreshData loads with it.
                paperOverviewHand.setRequestBean(requestBean);
                refresh();
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
            }
        });

    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvHint = (ImageView) findViewById(R.id.iv_hint);
        mMsvKnowledgePoints = (MultiStateView) findViewById(R.id.msv_knowledge_points);
        mRvContent = (RecyclerView) findViewById(R.id.rv_content);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        // A white status bar with the light-status-bar flag, so the icons are drawn dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        registerClickFinish(mIvBack);
        ((TextView) mMsvKnowledgePoints.findViewById(R.id.tv_empty_info)).setText("努力上传中");
        ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo)).setText("暂无网络");
        // Retry reloads with the current request, or repeats the type lookup if it has not succeeded.
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeID == -1) {
                    initUiState();
                } else {
                    refresh();
                }
            }
        });


    }

    private void initSetup() {

        // Created before the adapter, because the adapter's items come from this hand's list.
        paperOverviewHand = new PageDataWithMultiRV.PaperOverviewHand(mMsvKnowledgePoints, mRvContent);
        mRvContent.setLayoutManager(new LinearLayoutManager((getActivity())));
        mRvContent.setItemAnimator(new DefaultItemAnimator());

        multiTypeAdapter = new MultiTypeAdapter();

        ItemViewPaperHistory itemViewMyQuesiotnLibrary = new ItemViewPaperHistory() {
            @Override
            public void startTest(PaperOverview paperOverview) {

                // Unscored rows open the question screen for that paper.
                JumpActivityHelp.jumpToQuestionsFromRealPaper(getActivity(), paperOverview);
            }

            @Override
            public void gotoTestReport(PaperOverview paperOverview) {
                // Scored rows open the test report for that paper.
                JumpActivityHelp.jumpToTestReport(getActivity(), paperOverview, false);
            }
        };
        ItemViewMultiStateFoot footViewOnly = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View v) {
                // The footer's load-more action asks the hand for the next page.
                paperOverviewHand.loadMore();
            }
        };

        // The list mixes two item classes, paper rows and a FootState footer, and each needs its
        // own registered binder.
        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, footViewOnly);
        multiTypeAdapter.register(PaperOverview.class, itemViewMyQuesiotnLibrary);

        // The adapter is given the hand's item list, so the rows show whatever the hand loads into
        // it.
        multiTypeAdapter.setItems(paperOverviewHand.getItemList());
        mRvContent.setAdapter(multiTypeAdapter);

    }

    /**
     * Reloads through the hand with its current request; called after the lookup succeeds, on
     * later resumes and on retry.
     */
    private void refresh() {
        paperOverviewHand.refreshData();
    }
}
