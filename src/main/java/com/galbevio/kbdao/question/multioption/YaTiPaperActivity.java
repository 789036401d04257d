/*
 * Shows a paged list of paper overviews for one course under a second fixed paper-type name, with
 * a hint dialog on demand. It follows the same flow as MultiOptionActivity: read the course id,
 * bind the views, build the PaperOverviewHand and adapter, then resolve the type id and hand a
 * RequestBean of type, course and member ids to the hand before the first load. It differs in its
 * layout, its row view ItemViewPaperYati, the type name it looks up and the hint entry it shows,
 * whose id is "7".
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

public class YaTiPaperActivity extends BaseActivity {

    /**
     * Intent extra key for the course id; 0 is used when the extra is absent.
     */
    public static final String COURSE_ID = "courseid";

    PageDataWithMultiRV.PaperOverviewHand paperOverviewHand;
    MultiTypeAdapter multiTypeAdapter;

    /**
     * -1 means the type id has not been resolved yet; onResume skips reloading until it changes.
     */
    private Integer typeID=-1;

    private ImageView mIvBack;
    private ImageView mIvHint;
    private MultiStateView mMsvKnowledgePoints;
    private RecyclerView mRvContent;

    private Integer courseID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseID=getIntent().getIntExtra(COURSE_ID,0);
        setContentView(R.layout.activity_ya_ti_paper);
        // initView must run before initSetup, which needs the found views, and initSetup before
        // initUiState, which sets the hand's RequestBean.
        initView();
        initSetup();
        initUiState();
        mIvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint config is requested on every tap rather than kept between taps.
                Module.getIns().getDataAPI().getKbdPayMethod().getConfig().subscribe(new MyObserver<List<HintConfig>>() {
                    @Override
                    public void success(List<HintConfig> bean) throws Exception {
                        super.success(bean);
                        // Stops at the first entry with id "7"; with an empty list or no match,
                        // nothing is shown.
                        for (int i = 0; i < bean.size(); i++) {
                            if (bean.get(i).id.equals("7")) {
                                showHint(bean.get(i));
                                break;
                            }
                        }
                    }

                    // Failures go only to MyObserver's default handling and show no dialog.
                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                    }
                });

            }
        });
    }

    private void showHint(HintConfig config) {
        final Hint7Dialog dialog = new Hint7Dialog(getContext(), true, null);
        // Uses the entry's page name as the title and its text as the body; the button only closes
        // the dialog.
        dialog.setDialog(config.pageName, config.textContent, "我已知晓", R.color.font2, new View.OnClickListener() {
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
        // Skips the reload while typeID is still -1, since until then the hand has no RequestBean
        // from this screen.
        if(typeID!=-1){
            refresh();
        }
    }

    private void initUiState() {
        // Only a successful lookup sets typeID, fills the RequestBean and triggers the first
        // refresh.
        Module.getIns().getPaperType("考前3套押题卷").subscribe(new MyObserver<Integer>() {
            @Override
            public void success(Integer result) throws Exception {
                super.success(result);
                typeID = result;
                RequestBean requestBean = new RequestBean();
                requestBean.typeId = result;
                requestBean.courseId = courseID;
                requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));
                paperOverviewHand.setRequestBean(requestBean);
                refresh();
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
            }
        });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvHint = findViewById(R.id.iv_hint);
        mMsvKnowledgePoints = findViewById(R.id.msv_knowledge_points);
        mRvContent = findViewById(R.id.rv_content);

        Window window = getWindow();
        // White status bar with dark icons, via the light-status-bar flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        registerClickFinish(mIvBack);


        // Texts for the empty and error states; the retry button in the error view calls refresh.
        TextView tvEmptyInfo = mMsvKnowledgePoints.findViewById(R.id.tv_empty_info);
        tvEmptyInfo.setText("敬请期待…");
        View viewError = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR);
        TextView tvErrorinfo = viewError.findViewById(R.id.tv_errorinfo);
        tvErrorinfo.setText("暂无网络");
        View tvRetry = viewError.findViewById(R.id.tv_retry);
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

    }


    private void initSetup(){

        // The hand drives the state view and the RecyclerView and owns the item list that the
        // adapter displays.
        paperOverviewHand = new PageDataWithMultiRV.PaperOverviewHand(mMsvKnowledgePoints, mRvContent);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());
        multiTypeAdapter = new MultiTypeAdapter();

        // Each paper row can open its test report, passing false, or start the paper's questions.
        ItemViewPaperYati paperItem = new ItemViewPaperYati(){
            @Override
            public void gotoTestReport(PaperOverview paper) {
                JumpActivityHelp.jumpToTestReport(getActivity(), paper,false);
            }

            @Override
            public void startTest(PaperOverview paper) {
                JumpActivityHelp.jumpToQuestionsFromRealPaper(getActivity(),paper);
            }
        };
        // The footer row forwards load-more requests to the hand for the next page.
        ItemViewMultiStateFoot footItem = new ItemViewMultiStateFoot(){
            @Override
            public void loadMore(View view) {
                paperOverviewHand.loadMore();
            }
        };
        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, footItem);
        multiTypeAdapter.register(PaperOverview.class, paperItem);
        // The adapter keeps the hand's own list object, so changes to that list are what the
        // RecyclerView shows.
        multiTypeAdapter.setItems(paperOverviewHand.getItemList());
        mRvContent.setAdapter(multiTypeAdapter);
    }

    /**
     * Shared by onResume, the retry button and the type-id success callback.
     */
    private void refresh() {
        paperOverviewHand.refreshData();
    }
}
