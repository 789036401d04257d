/*
 * Hosts the chapter-list fragment for the course id passed in the intent, under a white status bar
 * with dark icons. The fragment is added once with the tag "fast", and refreshMainContentData
 * later looks it up by that tag to reload it. The error layout's retry goes through initUIState to
 * RefreshListener, which may show loading and then refreshes the fragment and sets the state view
 * to CONTENT. Tapping the hint icon fetches a list of hint configs and shows the entry whose id is
 * "9" in a dialog. The back key sets a result code before the activity closes.
 */
package com.galbevio.kbdao.question.fastmemory;

import android.os.Bundle;
import android.view.KeyEvent;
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
import com.galbevio.kbdao.base.bean.AntData;
import com.galbevio.kbdao.data.model.HintConfig;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;
import com.lib.ui.Hint7Dialog;
import com.lib.ui.ToastManage;

import java.util.List;

/*
闪记卡
 */
public class FastMemoryUnitsActivity extends BaseActivity {
    /**
     * Used only as the name of the intent extra that carries the course id.
     */
    public static final String KEY_COURSE_ID = "556522454";

    private ImageView mIvBack;
    private TextView mTvVagueKnowledge;
    private ImageView mIvVagueKnowledge;
    private SwipeRefreshLayout mSrlRefresh;
    private MultiStateView mMsvKnowledgePoints;
    private RefreshListener mRefresh;

    public int courseID;
    private ImageView mIvHint;
    private TextView emptyView;
    private TextView tv_errorinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_memory_units);
        // When the extra is absent, the course id defaults to 1.
        courseID = getIntent().getIntExtra(KEY_COURSE_ID, 1);

        initView();
        initViewSet();
        // Each tap sends a new config request; nothing is cached between taps.
        mIvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Module.getIns().getDataAPI().getKbdPayMethod().getConfig().subscribe(new MyObserver<List<HintConfig>>() {
                    @Override
                    public void success(List<HintConfig> hintConfigs) throws Exception {
                        super.success(hintConfigs);
                        // Scans in order and shows only the first config with id "9"; if none
                        // matches, no dialog appears.
                        for (int i = 0; i < hintConfigs.size(); i++) {
                            if (hintConfigs.get(i).id.equals("9")) {
                                showHint(hintConfigs.get(i));
                                return;
                            }
                        }
                    }

                    @Override
                    public void error(UnDealException ud) throws Exception {
                        super.error(ud);
                    }
                });
            }
        });
    }

    /**
     * The dialog has one button, and that button only dismisses it.
     */
    private void showHint(HintConfig hintConfig) {
        Hint7Dialog dialog = new Hint7Dialog(getContext(), true, null);
        dialog.setDialog(hintConfig.pageName, hintConfig.textContent, "我已知晓", R.color.font2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateVogueCount();
    }

    /**
     * Lets the error retry run the same routine that a swipe refresh would run.
     */
    private void initUIState() {
        mRefresh.onRefresh();
    }

    private void initViewSet() {


        //白色状态栏，深色状态栏图标
        Window window = getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR darkens the icons so they stay visible on white.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        registerClickFinish(mIvBack);
        // The swipe gesture is off, so the listener runs only when initUIState calls it.
        mSrlRefresh.setEnabled(false);
        mSrlRefresh.setColorSchemeResources(R.color.main_color);
        // Kept in a field so the retry handler can call it directly.
        mRefresh = new RefreshListener();
        mSrlRefresh.setOnRefreshListener(mRefresh);

        initMultistateView();
    }

    private void initMultistateView() {
        emptyView = mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("你还未选择学习计划，建议先去首页添加学习计划");
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_hint).setVisibility(View.VISIBLE);
        tv_errorinfo = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initUIState();
            }
        });
        // After recreation the fragment manager restores the fragment under "fast", and this check
        // keeps a second copy from being added.
        if (getSupportFragmentManager().findFragmentByTag("fast") == null) {
            ChapterListFastCardFragment fastCardFragment = ChapterListFastCardFragment.newInstance(courseID);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fcv_fragment, fastCardFragment, "fast");
            transaction.commit();
        }
    }

    private void refreshMainContentData() {
        // instanceof is also false when no fragment with the tag exists, so nothing is refreshed
        // in that case.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fast");
        if (fragment instanceof ChapterListFastCardFragment) {
            ((ChapterListFastCardFragment) fragment).refresh();
        }
        // The state view is set to CONTENT right after the refresh request, without waiting for a
        // result.
        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mTvVagueKnowledge = findViewById(R.id.tv_vague_knowledge);
        mIvVagueKnowledge = findViewById(R.id.iv_vague_knowledge);
        mSrlRefresh = findViewById(R.id.srl_refresh);
        mMsvKnowledgePoints = findViewById(R.id.msv_knowledge_points);
        mIvHint = findViewById(R.id.iv_hint);
    }

    class VagueKnowledge implements View.OnClickListener {

        int count;

        public VagueKnowledge(int count) {
            this.count = count;
        }

        @Override
        public void onClick(View v) {

            // With a positive count it opens the list for this course; otherwise it only shows a
            // toast.
            if (count > 0) {
                JumpActivityHelp.jumpToVagues(getActivity(), courseID);
            } else {
                ToastManage.getInstance().showToast(getActivity(), "模糊本是空的");
            }

        }
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // LOADING is shown only when coming from a state other than CONTENT, for example a
            // retry from ERROR; refreshMainContentData then sets it back to CONTENT.
            if (mMsvKnowledgePoints.getViewState() != MultiStateView.ViewState.CONTENT) {
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
            }
            refreshMainContentData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result code is set for every key event; only the back key is consumed here, through
        // onBackPressed.
        setResult(AntData.FastMemoryResultCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateVogueCount() {
    }
}
