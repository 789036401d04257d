/*
 * Shows one course's list of papers from a fixed category, with paging and a footer that loads
 * more. onCreate reads the course id from the intent and builds the views and the adapter. It then
 * asks Module for the category's type id; when that arrives it sends a RequestBean with the type,
 * course and member ids to PaperOverviewHand and loads the list. The handler fills the item list
 * and the MultiStateView. ItemViewPaperCLBQ draws the paper rows, and this class supplies their
 * navigation to a test or a report. typeID links the type lookup to onResume, so the list reloads
 * each time the screen returns.
 */
package com.galbevio.kbdao.question.multioption;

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

public class CLBQActivity extends BaseActivity {

    private ImageView mIvBack;
    private ImageView mIvHint;
    private MultiStateView mMsvKnowledgePoints;
    private RecyclerView mRvContent;
    /**
     * Key of the intent extra that carries the course id.
     */
    public static final String COURSE_ID = "courseid";
    private Integer courseID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, courseId becomes 0, and that 0 is still sent in the request.
        courseID = getIntent().getIntExtra(COURSE_ID, 0);
        setContentView(R.layout.activity_clbq_paper);
        // The order matters: initView needs the content view, and initSetup uses the views found
        // by initView. initUiState runs last because its callback uses the paperOverviewHand
        // created in initSetup.
        initView();
        initSetup();
        initUiState();

        mIvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap fetches the hint configs again instead of caching them.
                Module.getIns().getDataAPI()
                        .getKbdPayMethod().getConfig()
                        .subscribe(new MyObserver<List<HintConfig>>() {
                            @Override
                            public void success(List<HintConfig> hintConfigs) throws Exception {
                                super.success(hintConfigs);
                                // The first config with id "7" is shown and the loop stops there;
                                // if none matches, no dialog appears.
                                for (int i = 0; i < hintConfigs.size(); i++) {
                                    if (hintConfigs.get(i).id.equals("7")) {
                                        showHint(hintConfigs.get(i));
                                        return;
                                    }
                                }
                            }

                            @Override
                            public void error(UnDealException uException) throws Exception {
                                super.error(uException);
                            }
                        });
            }
        });
        mIvHint.setVisibility(View.GONE);
    }

    private void showHint(HintConfig hintConfig){
        // The local dialog is captured by its own button listener, so the confirm button only
        // closes it.
        Hint7Dialog dialog = new Hint7Dialog(getContext(), true, null);
        dialog.setDialog(hintConfig.pageName,hintConfig.textContent,"我已知晓",R.color.font2, new View.OnClickListener() {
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
        // typeID stays -1 until the type lookup succeeds, so the first onResume right after
        // onCreate skips the load and the lookup callback loads instead. Later resumes reload the
        // list.
        if (typeID != -1) {
            refresh();
        }
    }

    private void initUiState() {
        // The paper type id is looked up by the category's name string, not passed in.
        Module.getIns().getPaperType("查缺补漏").subscribe(new MyObserver<Integer>() {
            @Override
            public void success(Integer integer) throws Exception {
                super.success(integer);
                // Storing the id is what lets onResume reload from now on.
                typeID = integer;
                RequestBean requestBean = new RequestBean();
                requestBean.typeId = integer;
                requestBean.courseId = courseID;
                // Integer.valueOf throws NumberFormatException if the stored user code is not a
                // decimal integer.
                requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));
                // The bean is set before refresh so that the first load already carries the type,
                // course and member ids.
                paperOverviewHand.setRequestBean(requestBean);
                refresh();
            }

            @Override
            public void error(UnDealException uException) throws Exception {
                super.error(uException);
            }
        });
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvHint = findViewById(R.id.iv_hint);
        mMsvKnowledgePoints = (MultiStateView) findViewById(R.id.msv_knowledge_points);
        mRvContent = (RecyclerView) findViewById(R.id.rv_content);

        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色为白色
        window.setStatusBarColor(getResources().getColor(R.color.white));
        // The light-status-bar flag makes the status icons dark so they stay visible on the white
        // bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        registerClickFinish(mIvBack);
        ((TextView) mMsvKnowledgePoints.findViewById(R.id.tv_empty_info)).setText("敬请期待…");
        ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR)
                .findViewById(R.id.tv_errorinfo)).setText("暂无网络");
        // Retry reloads with whatever request the handler holds; before the type lookup succeeds,
        // no bean has been set by this class.
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refresh();
                    }
                });
    }

    private void initSetup() {
        // The handler is created first because setItems below reads its item list and the footer's
        // loadMore calls into it.
        paperOverviewHand = new PageDataWithMultiRV.PaperOverviewHand(mMsvKnowledgePoints, mRvContent);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());
        multiTypeAdapter = new MultiTypeAdapter();
        // This supplies the row binder's two navigation hooks, both using this activity as
        // context. The report is opened with false as its last argument.
        ItemViewPaperCLBQ paperItemView = new ItemViewPaperCLBQ() {
            @Override
            public void gotoTestReport(PaperOverview paperOverview) {
                JumpActivityHelp.jumpToTestReport(getActivity(), paperOverview,false);
            }
            @Override
            public void startTest(PaperOverview paperOverview) {
                JumpActivityHelp.jumpToQuestionsFromRealPaper(getActivity(),paperOverview);
            }
        };

        // Tapping the footer row asks the handler for the next page.
        ItemViewMultiStateFoot footItemView = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View view) {
                paperOverviewHand.loadMore();
            }
        };
        // Items are matched by class: FootState objects become the footer and PaperOverview
        // objects become paper rows.
        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, footItemView);
        multiTypeAdapter.register(PaperOverview.class, paperItemView);
        // The adapter is given the handler's item list, so the rows come from the list the handler
        // returns.
        multiTypeAdapter.setItems(paperOverviewHand.getItemList());
        mRvContent.setAdapter(multiTypeAdapter);
    }

    /**
     * -1 means the paper type has not been resolved yet.
     */
    private Integer typeID = -1;
    PageDataWithMultiRV.PaperOverviewHand paperOverviewHand;
    MultiTypeAdapter multiTypeAdapter;

    /**
     * Called from onResume, the type-lookup callback and the error view's retry button.
     */
    private void refresh() {
        paperOverviewHand.refreshData();
    }
}
