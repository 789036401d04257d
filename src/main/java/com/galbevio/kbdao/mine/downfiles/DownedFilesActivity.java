/*
 * Lists downloaded study material as one ViewPager2 page per course of the current exam, with
 * TabLayout tabs titled by course name. fillData_course loads the exam's courses, fills courseList
 * and switches the MultiStateView between content, empty and error. The page adapter reads
 * courseList directly, so it must be notified after every change. On the first successful load,
 * the pager moves to the course matching the current course. Pull-to-refresh is disabled, so a
 * reload only starts from the error view's retry button.
 */
package com.galbevio.kbdao.mine.downfiles;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.galbevio.kbdao.exam.Exam;
import com.galbevio.kbdao.material.MaterialListFragment2;
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ToastManage;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * 已下载文件界面
 */
public class DownedFilesActivity extends BaseActivity {
    /**
     * Single backing list for both pages and tabs; it is cleared and refilled in place so the
     * adapter and the mediator keep reading the same reference.
     */
    private final List<Course> courseList = new ArrayList<>();
    /**
     * Lets choseDefaultCourse select a page only after the first successful load, not after later
     * reloads.
     */
    boolean isFirst = true;
    private TextView mTvErrorinfo;
    private ImageView mIvBack;
    private SwipeRefreshLayout mSrlRefresh;
    private TabLayout mTabsUnitsCategory;
    private ViewPager2 mVpTestpapers;
    private MultiStateView mMsvKnowledgePoints;
    private FragmentStateAdapter mAdapter;
    private RefreshListener mRefresh;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_files);
        initView();
        configToolbar();
        configRefresh();
        configMultiStateView();
        configPages();

        fillData_course();
    }

    private void configPages() {
        // Page ids are the courses' courseId2 values rather than positions, so a reloaded list
        // with different courses drops or recreates the right fragments.
        mAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return provideMaterialListFragment(position);
            }

            @Override
            public int getItemCount() {
                return courseList.size();
            }

            @Override
            public long getItemId(int position) {
                return courseList.get(position).courseId2;
            }

            @Override
            public boolean containsItem(long itemId) {
                return courseList.stream().anyMatch(new Predicate<Course>() {
                    @Override
                    public boolean test(Course course) {
                        return course.courseId2 == itemId;
                    }
                });
            }

            public MaterialListFragment2 provideMaterialListFragment(int pos) {
                // ViewPager2's FragmentStateAdapter tags the fragments it adds as "f" plus the
                // item id, so an attached fragment for this course is reused instead of a second
                // one being created.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + getItemId(pos));
                if (fragment != null) return (MaterialListFragment2) fragment;
                return MaterialListFragment2.newInstance(courseList.get(pos).courseId2);
            }
        };
        mVpTestpapers.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive off screen.
        mVpTestpapers.setOffscreenPageLimit(3);


        // Tab titles come from courseList by position and are set again whenever the mediator sees
        // the adapter change.
        new TabLayoutMediator(mTabsUnitsCategory, mVpTestpapers, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(courseList.get(position).getCourseName());
            }
        }).attach();
    }

    private void configMultiStateView() {
        emptyView = mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("您还没有下载完成的资料");

        mTvErrorinfo = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        View retry = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through the refresh listener, so the spinner and the LOADING state
                // appear just as they would for a swipe.
                mSrlRefresh.setRefreshing(true);
                mRefresh.onRefresh();
            }
        });
    }

    private void configRefresh() {
        mSrlRefresh.setColorSchemeResources(R.color.main_color);
        mSrlRefresh.setRefreshing(false);
        // Swiping is disabled; setRefreshing is still called from code to show and hide the
        // spinner.
        mSrlRefresh.setEnabled(false);
        mRefresh = new RefreshListener();
        mSrlRefresh.setOnRefreshListener(mRefresh);
    }

    private void configToolbar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        registerClickFinish(mIvBack);
    }

    private void fillData_course() {

        Module.getIns().provideExamManager().getCurrentExam(false, 5)
                .map(new Function<Exam, List<Course>>() {
                    @Override
                    public List<Course> apply(Exam exam) throws Exception {
                        // A null or empty course list becomes an empty list, so success always
                        // receives a non-null list and shows the empty state for it.
                        if (exam.courseList == null || exam.courseList.isEmpty()) return Collections.emptyList();
                        else return exam.courseList;
                    }
                })
                .subscribe(new MyObserver<List<Course>>() {
                    @Override
                    public void success(List<Course> courses) throws Exception {
                        super.success(courses);
                        mSrlRefresh.setRefreshing(false);
                        courseList.clear();
                        courseList.addAll(courses);
                        if (!courseList.isEmpty()) mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                        else mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY);
                        // Notified after courseList is refilled, so pages and tabs are rebuilt for
                        // the new courses.
                        mAdapter.notifyDataSetChanged();
                        choseDefaultCourse();
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                        mSrlRefresh.setRefreshing(false);
                        ToastManage.getInstance().showDebugToast(getContext(), "获取科目失败");
                        // The error view shows the exception's own text, while the toast is a
                        // debug toast.
                        mTvErrorinfo.setText(e.getErrorText());
                        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
                    }
                });
    }


    /**
     * Compares each course's courseId with the current course from the exam manager, which is
     * fetched by a blocking call on every iteration. The pager moves to each match, so with
     * duplicates the last one wins, and with no match the first page stays selected.
     */
    private void choseDefaultCourse() {
        if (isFirst) {
            isFirst = false;
            for (int i = 0; i < courseList.size(); i++) {
                if (courseList.get(i).courseId.equals(Module.getIns().provideExamManager().blockingGetCurrentCourse().courseId)) {
                    mVpTestpapers.setCurrentItem(i);
                }
            }
        }
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mSrlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        mTabsUnitsCategory = (TabLayout) findViewById(R.id.tabs_units_category);
        mVpTestpapers = (ViewPager2) findViewById(R.id.vp_testpapers);
        mMsvKnowledgePoints = (MultiStateView) findViewById(R.id.msv_knowledge_points);
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Switches to LOADING only when no pages are showing, so existing tabs stay visible
            // during a reload.
            if (mMsvKnowledgePoints.getViewState() != MultiStateView.ViewState.CONTENT)
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
            fillData_course();
        }
    }
}
