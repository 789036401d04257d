/*
 * Screen for one course's chapter tests. It reads the course id from the intent, styles the status
 * bar, and prepares a state view and a swipe layout whose gesture is disabled. It then adds a
 * ChapterListRootTestFragment under the tag "test" unless one is already present. The hint icon
 * fetches hint configs on each tap and shows the entry with id "3" in a dialog. Reloading goes
 * through RefreshListener: it shows loading unless content is already visible, asks the tagged
 * fragment to refresh, then switches this view to content. With swiping off, that listener is
 * reached only from the error state's retry button.
 */
package com.galbevio.kbdao.question.rootest;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.HintConfig;
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;
import com.lib.ui.Hint7Dialog;

import java.util.List;

public class RootTestUnitsActivity extends BaseActivity {

    /**
     * Intent extra key for the course id; callers must put the id under this constant.
     */
    public static final String KEY_COURSE_ID = "556522454";
    private ImageView mIvBack;
    private SwipeRefreshLayout mSrlRefresh;
    private MultiStateView mMsvKnowledgePoints;
    private RefreshListener mRefresh;
    private TextView emptyView;
    private TextView tv_errorinfo;
    public int courseID;
    private ImageView mIvHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_test_units);
        // If the extra is missing, the course id falls back to 1.
        courseID = getIntent().getIntExtra(KEY_COURSE_ID, 1);
        initView();
        initViewSet();


        mIvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The configs are requested afresh on every tap; nothing is cached between taps.
                Module.getIns().getDataAPI().getKbdPayMethod().getConfig()
                        .subscribe(new MyObserver<List<HintConfig>>() {
                            @Override
                            public void success(List<HintConfig> hintConfigs) throws Exception {
                                super.success(hintConfigs);

                                // The first config whose id equals "3" is shown and the scan
                                // stops. If none matches, no dialog appears.
                                for (int i = 0; i < hintConfigs.size(); i++) {
                                    if (hintConfigs.get(i).id.equals("3")) {
                                        showHint(hintConfigs.get(i));
                                        break;
                                    }
                                }

                            }

                            @Override
                            public void error(UnDealException uexp) throws Exception {
                                // Failures go only to the base observer; no dialog or message is
                                // shown here.
                                super.error(uexp);
                            }
                        });

            }
        });
    }

    private void showHint(HintConfig hintConfig) {
        final Hint7Dialog dialog = new Hint7Dialog(getContext(),
                true, null);

        // The dialog's single "我已知晓" button only dismisses it.
        dialog.setDialog(hintConfig.pageName, hintConfig.textContent,
                "我已知晓",R.color.font2,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    private void initState() {
        mRefresh.onRefresh();
    }

    private void initViewSet() {

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        // The light status bar flag makes the status bar icons dark, so they stay visible on the
        // white background set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        registerClickFinish(mIvBack);
        // The swipe gesture is off, but the listener is still kept in mRefresh so initState can
        // call it directly.
        mSrlRefresh.setEnabled(false);
        mSrlRefresh.setColorSchemeResources(R.color.main_color);
        mRefresh = new RefreshListener();
        mSrlRefresh.setOnRefreshListener(mRefresh);
        initMultistateView();
    }

    private void initMultistateView() {

        emptyView = ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY)
                .findViewById(R.id.tv_empty_info));
        emptyView.setText("你还未选择学习计划，建议先去首页添加学习计划");

        ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY)
                .findViewById(R.id.tv_empty_hint)).setVisibility(View.VISIBLE);

        tv_errorinfo = ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR)
                .findViewById(R.id.tv_errorinfo));


        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR)
                .findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry runs the same path as a swipe refresh would: loading state, fragment
                // refresh, then content.
                initState();
            }
        });


        // After recreation the fragment manager restores the earlier fragment under its tag, so
        // this check stops a second copy being added on top.
        if (getSupportFragmentManager().findFragmentByTag("test") == null) {
            ChapterListRootTestFragment fragment = ChapterListRootTestFragment.newInstance(courseID);


            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The tag is how refreshMainContentData finds this fragment again.
            fragmentTransaction.add(R.id.fcv_fragment, fragment,"test");
            fragmentTransaction.commit();
        }

    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mSrlRefresh = findViewById(R.id.srl_refresh);
        mMsvKnowledgePoints = findViewById(R.id.msv_knowledge_points);
        mIvHint = (ImageView) findViewById(R.id.iv_hint);
    }

    private void refreshMainContentData() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("test");
        // instanceof is false for null, so a missing fragment is skipped and no refresh is
        // triggered.
        if (fragment instanceof ChapterListRootTestFragment) {
            ChapterListRootTestFragment test = (ChapterListRootTestFragment) fragment;
            test.refresh();
        }
        // The state switches to content right after the refresh call, without waiting for the
        // fragment's load to finish.
        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Content that is already visible stays on screen during a reload; any other state
            // switches to loading first.
            if (mMsvKnowledgePoints.getViewState() != MultiStateView.ViewState.CONTENT) {
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
            }
            refreshMainContentData();
        }
    }
}
