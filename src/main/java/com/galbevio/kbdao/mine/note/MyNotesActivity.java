/*
 * Shows the user's notes as a tab strip with one page per course of the current exam. onCreate
 * builds the views, then initState starts the first load. refreshMainContentData fetches the exam,
 * swaps the shared courseList and notifies the ViewPager2 adapter, whose fragments and tab titles
 * are read from that list; on the first success it also selects the current course's tab. The
 * retry button and RefreshListener run the same load, and the MultiStateView shows loading,
 * content, empty or error around the pager.
 */
package com.galbevio.kbdao.mine.note;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.databinding.ActivityMyNotesBinding;
import com.galbevio.kbdao.exam.Exam;
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的笔记: one tab per course of the current exam, each hosting a ChapterNotesFg for that course.
 */
public class MyNotesActivity extends BaseActivity {
    private ActivityMyNotesBinding mRootViewBinding;
    private TextView tv_errorinfo;
    private RefreshListener mRefresh;
    /**
     * Read by the pager adapter and the tab mediator each time they are called, so replacing it in
     * success and then notifying the adapter is what changes the pages. It starts empty, so the
     * pager has no pages until the first load.
     */
    private List<Course> courseList;
    /**
     * Cleared by choseDefaultCourse after the first successful load, so later reloads leave the
     * selected tab alone.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootViewBinding = ActivityMyNotesBinding.inflate(getLayoutInflater());
        setContentView(mRootViewBinding.getRoot());
        initViewSet();
        // mRefresh is created in initViewSet.
        initState();
    }

    private void initState() {
        // Shows the spinner before the load starts; success and error both turn it off.
        mRootViewBinding.srlRefresh.setRefreshing(true);
        mRefresh.onRefresh();
    }

    private void initViewSet() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        registerClickFinish(mRootViewBinding.ivBack);

        mRootViewBinding.srlRefresh.setColorSchemeResources(R.color.main_color);
        mRefresh = new RefreshListener();
        mRootViewBinding.srlRefresh.setOnRefreshListener(mRefresh);
        // Each page refreshes its own lists, so the pull gesture is off here; loading starts from
        // initState and the error view's retry button.
        mRootViewBinding.srlRefresh.setEnabled(false);
        initMultistateView();
    }

    private void initMultistateView() {
        TextView emptyView = mRootViewBinding.msvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("暂无笔记");
        tv_errorinfo = mRootViewBinding.msvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        mRootViewBinding.msvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRootViewBinding.srlRefresh.setRefreshing(true);
                mRefresh.onRefresh();
            }
        });

        courseList = new ArrayList<>();
        mRootViewBinding.vpTestpapers.setAdapter(new FragmentStateAdapter(getActivity()) {
            @Override
            public Fragment createFragment(int pos) {
                return ChapterNotesFg.newInstance(courseList.get(pos).courseId);
            }

            @Override
            public int getItemCount() {
                return courseList.size();
            }
        });
        // Keeps up to three pages on each side of the visible one alive, so switching between
        // nearby courses does not rebuild their fragments.
        mRootViewBinding.vpTestpapers.setOffscreenPageLimit(3);
        // Tab titles come from courseList at the same positions as the pages; the mediator
        // rebuilds the tabs when the adapter reports a data change.
        new TabLayoutMediator(mRootViewBinding.tabsUnitsCategory, mRootViewBinding.vpTestpapers, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(courseList.get(position).getCourseName());
            }
        }).attach();
    }

    private void refreshMainContentData() {
        Module.getIns().provideExamManager().getCurrentExam(false, 5).map(new Function<Exam, List<Course>>() {
            @Override
            public List<Course> apply(Exam exam) throws Exception {
                // Turns a missing course list into an empty one, so success always gets a non-null
                // list and shows the empty state for it.
                if (exam.courseList == null || exam.courseList.isEmpty()) {
                    return Collections.emptyList();
                }
                return exam.courseList;
            }
        }).subscribe(new MyObserver<List<Course>>() {
            @Override
            public void success(List<Course> courses) throws Exception {
                mRootViewBinding.srlRefresh.setRefreshing(false);
                courseList = courses;
                if (!courseList.isEmpty()) {
                    mRootViewBinding.msvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                } else {
                    mRootViewBinding.msvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY);
                }
                // Needed after courseList is swapped: it makes the pager and the tabs read the new
                // list.
                mRootViewBinding.vpTestpapers.getAdapter().notifyDataSetChanged();
                choseDefaultCourse();
            }

            @Override
            public void error(UnDealException error) throws Exception {
                mRootViewBinding.srlRefresh.setRefreshing(false);
                tv_errorinfo.setText(error.getErrorText());
                mRootViewBinding.msvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }

    /**
     * Opens the current course's tab after the first load only.
     */
    private void choseDefaultCourse() {
        if (isFirst) {
            isFirst = false;
            Course current = Module.getIns().provideExamManager().blockingGetCurrentCourse();
            // Matches by courseId with no break, so if two courses share the id the later tab is
            // chosen; if none matches, the first tab stays selected.
            for (int i = 0; i < courseList.size(); i++) {
                if (courseList.get(i).courseId.equals(current.courseId)) {
                    mRootViewBinding.vpTestpapers.setCurrentItem(i);
                }
            }
        }
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Only a view not yet showing content switches to loading; while content is shown, the
            // pages stay visible during the reload.
            if (mRootViewBinding.msvKnowledgePoints.getViewState() != MultiStateView.ViewState.CONTENT) {
                mRootViewBinding.msvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
            }
            refreshMainContentData();
        }
    }
}
