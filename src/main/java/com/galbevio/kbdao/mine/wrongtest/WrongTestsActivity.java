/*
 * Shows wrong-question counts per course as tabs over a ViewPager2 of WrongTestsFragment pages.
 * onCreate binds the views and builds the pager, tabs and state view, and each onResume triggers a
 * refresh. A refresh tells every fragment created so far to refresh, then fetches the course list
 * for the current exam. On success it replaces courseList, shows content or empty, and notifies
 * the adapter; the attached mediator rebuilds the tabs from that. On the first successful load
 * only, the tab of the current course is selected. Pull-to-refresh is disabled, so refreshes come
 * only from resume and the error view's retry button.
 */
package com.galbevio.kbdao.mine.wrongtest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class WrongTestsActivity extends BaseActivity {
    private ImageView mIvBack;
    private SwipeRefreshLayout mSrlRefresh;
    private TabLayout mTabsUnitsCategory;
    private ViewPager2 mVpTestpapers;
    private MultiStateView mMsvKnowledgePoints;
    private RefreshListener mRefresh;
    private TextView emptyView;
    private TextView tv_errorinfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_tests);

        initView();
        initViewSet();
    }

    /**
     * Clears any spinner left from a retry, then reloads; mRefresh exists by now because onCreate
     * creates it before the first onResume.
     */
    private void initState() {
        mSrlRefresh.setRefreshing(false);
        mRefresh.onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initState();
    }

    private void initViewSet() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));//设置状态栏颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        registerClickFinish(mIvBack);
        mSrlRefresh.setColorSchemeResources(R.color.main_color);
        mRefresh = new RefreshListener();
        mSrlRefresh.setOnRefreshListener(mRefresh);
        // The gesture is off, but RefreshListener is still called directly from initState and the
        // retry button.
        mSrlRefresh.setEnabled(false);
        initMultistateView();
    }

    private void initMultistateView() {
        emptyView = mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("暂无错题");
        tv_errorinfo = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        // Retry shows the spinner again before reloading; a success or error callback turns it
        // off.
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSrlRefresh.setRefreshing(true);
                mRefresh.onRefresh();
            }
        });
        //初始化标签
        courseList = new ArrayList<>();
        // Both lists must exist before the adapter is set, since getItemCount reads courseList and
        // starts at 0.
        fgs = new ArrayList<>();
        mVpTestpapers.setAdapter(new FragmentStateAdapter(getActivity()) {
            @Override
            public Fragment createFragment(int position) {
                // Each fragment the adapter creates is appended to fgs so later refreshes can
                // reach it.
                WrongTestsFragment fragment = WrongTestsFragment.newInstance(courseList.get(position).courseId);
                fgs.add(fragment);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return courseList.size();
            }
        });
        // Keeps up to three pages on each side of the current one alive.
        mVpTestpapers.setOffscreenPageLimit(3);
        // Tab text is the course name plus its error count, for example "Math（3）". Attach comes
        // after setAdapter because the mediator needs the pager's adapter.
        TabLayoutMediator mediator = new TabLayoutMediator(mTabsUnitsCategory, mVpTestpapers, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(courseList.get(position).getCourseName() + "（" + courseList.get(position).getErrorCount() + "）");
            }
        });
        mediator.attach();
    }

    private List<Course> courseList;
    private List<WrongTestsFragment> fgs;
    /**
     * Makes choseDefaultCourse act only on the first successful load, so later refreshes keep the
     * user's selected tab.
     */
    boolean isFirst = true;

    private void refreshMainContentData() {
        // Existing pages reload their own data alongside the new course list fetched below.
        for (WrongTestsFragment fg : fgs) {
            fg.refresh();
        }
        getNetData().getWrongTestTop(Module.getIns().provideExamManager().blockingGetCurrentExam().id).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<List<Course>>() {
            @Override
            public void success(List<Course> courses) throws Exception {
                mSrlRefresh.setRefreshing(false);
                courseList = courses;
                if (!courseList.isEmpty()) {
                    mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                } else {
                    mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY);
                }
                // The mediator watches the adapter, so this also rebuilds the tabs with the new
                // names and counts.
                mVpTestpapers.getAdapter().notifyDataSetChanged();
                choseDefaultCourse();
            }

            @Override
            public void error(UnDealException e) throws Exception {
                mSrlRefresh.setRefreshing(false);
                tv_errorinfo.setText(e.getErrorText());
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
            }
        });

    }

    private void choseDefaultCourse() {
        if(isFirst){
            isFirst = false;
            for (int i = 0; i < courseList.size(); i++) {
                // With courses [A, B, C] and current course B, i = 1, and page 1 is selected 400
                // ms later. If nothing matches, the pager stays on the first page.
                if (courseList.get(i).courseId.equals(Module.getIns().provideExamManager().blockingGetCurrentCourse().courseId)) {
                    int finalI = i;
                    // Delayed so that the selection comes after the adapter change above has been
                    // posted to the pager.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mVpTestpapers.setCurrentItem(finalI);
                        }
                    }, 400);

                }
            }
        }

    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // The loading view appears only when content is not already showing, so a reload over
            // existing data keeps it visible.
            if (mMsvKnowledgePoints.getViewState() != MultiStateView.ViewState.CONTENT) {
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);

            }
            refreshMainContentData();

        }
    }


    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        mTabsUnitsCategory = (TabLayout) findViewById(R.id.tabs_units_category);
        mVpTestpapers = (ViewPager2) findViewById(R.id.vp_testpapers);
        mMsvKnowledgePoints = (MultiStateView) findViewById(R.id.msv_knowledge_points);
    }
}
