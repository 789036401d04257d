/*
 * Shows one tab per course, and each tab page holds a ChapterListTestsFragment for that course's
 * chapters. onCreate binds the views, styles the status bar, and sets up the swipe layout, the
 * state view texts, and a ViewPager2 paired with a TabLayoutMediator before it refreshes; onResume
 * refreshes again. A refresh shows the loading state unless content is already up, tells every
 * still-added fragment to reload, and fetches the course list. The result replaces the courses
 * list that the pager adapter and tab labels read, and switches the state view to content, empty
 * or error. itemIdOf keeps each course's page id the same across reloads.
 */
package com.galbevio.kbdao.test;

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
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChapterTestUnitsActivity  extends BaseActivity {

    private ImageView headerImage;
    private SwipeRefreshLayout refreshLayout;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private MultiStateView stateView;
    /**
     * Shared by the first refresh, onResume and the error retry button, which all go through
     * onRefresh.
     */
    private RefreshListener refreshListener;

    private List<Course> courses;
    /**
     * Filled by createFragment; loadCourses drops entries that are no longer added, so the list
     * only holds fragments worth refreshing.
     */
    private List<ChapterListTestsFragment> fragments;
    /**
     * Course ids kept as strings in first-seen order; a course's page id is its index in this
     * list.
     */
    private final List<String> itemKeys = new ArrayList<>();

    private TextView emptyText;
    private TextView errorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolar_tabbs_2);

        bindViews();
        setupViews();
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void setupViews() {
        Window window = ChapterTestUnitsActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // 设置状态栏的文字颜色
        ChapterTestUnitsActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        bindBackView(headerImage);

        // The pull gesture is turned off, so the spinner appears only when refresh or the retry
        // button sets it.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshListener = new RefreshListener();
        refreshLayout.setOnRefreshListener(refreshListener);

        setupPager();
    }

    private void setupPager() {



        emptyText = stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.empty_msg_text);
        emptyText.setText("你还未选择学习计划，建议先去首页添加学习计划");
        TextView button = stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.empty_btn);
        button.setVisibility(View.VISIBLE);

        errorText = stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.error_msg_text);

        stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.retry_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshLayout.setRefreshing(true);
                        refreshListener.onRefresh();
                    }
                });

        // Both lists start empty before the adapter is attached, so getItemCount is zero until the
        // first load returns.
        courses = new ArrayList<>();
        fragments = new ArrayList<>();

        prepareContent();
        viewPager.setAdapter(new FragmentStateAdapter(this) {

            @Override
            @NonNull
            public Fragment createFragment(int position) {
                // Return a NEW fragment instance in createFragment(int)
                ChapterListTestsFragment fragment = ChapterListTestsFragment.newInstance(courses.get(position).getCourseId());
                // Recorded so loadCourses can later ask this fragment to reload.
                fragments.add(fragment);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return courses.size();
            }

            // Together with containsItem, this lets FragmentStateAdapter key fragments by course
            // instead of by position. After notifyDataSetChanged, a course that moves keeps its
            // fragment, and a fragment whose id is no longer present is removed.
            @Override
            public long getItemId(int position) {
                return itemIdOf(courses.get(position));
            }

            @Override
            public boolean containsItem(long itemId) {
                // A linear scan over the current courses; calling itemIdOf here may also register
                // ids it has not seen before.
                for (Course course : courses) {
                    if (itemIdOf(course) == itemId) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Keeps up to three pages on each side of the current one alive, so those fragments stay
        // added and get refreshData calls.
        viewPager.setOffscreenPageLimit(3);
        // Once attached, the mediator rebuilds the tabs when the adapter reports a change, so the
        // labels follow the newest courses list.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // For example, a course named C with 4 done out of 10 is labelled C（4/10）.
                tab.setText(courses.get(position).getCourseName()
                        + "（" + courses.get(position).getDoneCount()
                        + "/" + courses.get(position).getTotalCount() + "）");

            }
        }).attach();
    }

    /**
     * Ids never shrink and are never reused. If courses 7 and 9 are first seen in that order they
     * get 0 and 1, and a later reload that returns only 9 still gives it 1.
     */
    private long itemIdOf(Course course) {
        String key = String.valueOf(course.getCourseId());
        int index = itemKeys.indexOf(key);
        if (index < 0) {
            itemKeys.add(key);
            index = itemKeys.size() - 1;
        }
        return index;
    }

    private void refresh() {
        refreshLayout.setRefreshing(true);
        refreshListener.onRefresh();
    }

    private void bindViews() {
        headerImage = findViewById(R.id.header_image);
        refreshLayout = findViewById(R.id.refresh_layout);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        stateView = findViewById(R.id.mirco_lesson_state_view);
    }

    private void loadCourses() {
        // Iterator.remove drops entries during the loop without a ConcurrentModificationException;
        // fragments that are no longer added are removed instead of refreshed.
        for (Iterator<ChapterListTestsFragment> it = fragments.iterator(); it.hasNext(); ) {
            ChapterListTestsFragment fragment = it.next();
            if (fragment.isAdded()) {
                fragment.refreshData();
            } else {
                it.remove();
            }
        }

        // The fragment reloads above start before this course fetch and do not wait for it.
        getApi().listCourses(3).subscribe(new MyObserver<List<Course>>() {
            @Override
            public void success(List<Course> s) throws Exception {
                refreshLayout.setRefreshing(false);
                // The field is replaced, not mutated, and the adapter, the id lookups and the tab
                // labels all read it through the field.
                courses = s;

                if(courses.size()>0){
                    stateView.setViewState(MultiStateView.ViewState.CONTENT);
                }else {
                    stateView.setViewState(MultiStateView.ViewState.EMPTY);
                }
                // This makes the pager check page ids again through containsItem and makes the
                // mediator rebuild the tabs.
                viewPager.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void error(UnDealException e) throws Exception {
                refreshLayout.setRefreshing(false);
                // The message comes from the failure, and the error view's retry button leads back
                // through onRefresh.
                errorText.setText(e.getErrorText());
                stateView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // During a reload, content already on screen stays visible; only the initial, empty or
            // error states switch to the loading view.
            if(stateView.getViewState()!= MultiStateView.ViewState.CONTENT){
                stateView.setViewState(MultiStateView.ViewState.LOADING);
            }
            loadCourses();
        }
    }

}
