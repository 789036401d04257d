/*
 * Shows the user's courses as swipeable tabs, with one ChapterListRootTestFragment page per
 * course, and a state view covering the loading, empty and error cases. onCreate binds the views
 * and sets up the window, refresh control and pager, then calls refresh. RefreshListener asks
 * every tracked page fragment to refresh and fetches the course list again. On success the list
 * replaces courses and the pager adapter is notified, which regenerates pages and tabs. The
 * courses and fragments lists are shared between the pager adapter and this reload path.
 */
package com.galbevio.kbdao.test.rootest;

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

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RootTestUnitsActivity extends BaseActivity {
    public ImageView headerImage;
    public SwipeRefreshLayout swipeRefresh;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public MultiStateView stateView;
    public List<Course> courses;
    public List<ChapterListRootTestFragment> fragments;
    public TextView errorText;
    public TextView emptyText;
    public RefreshListener refreshListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_test_units);
        bindViews();
        // Must follow bindViews, because setupWindow and setupContent use the bound views. It must
        // also precede refresh, which needs the refreshListener created here.
        setupWindow();
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public final void setupWindow() {
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.transparent));
        int uiFlags  = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        bindBackButton(headerImage);

        // The pull gesture is turned off, so the spinner is shown only by refresh and by the error
        // retry button.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        refreshListener = new RefreshListener();
        swipeRefresh.setOnRefreshListener(refreshListener);

        setupContent();
    }

    public final void setupContent() {
        emptyText=stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.empty_error);
        emptyText.setText("你还未选择学习计划，建议先去首页添加学习计划");
        ((TextView) stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.empty_retry_button)).setVisibility(View.VISIBLE);

        errorText=stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.error_text);
        View errorRetryButton=stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.error_retry_button);
        errorRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeRefresh.setRefreshing(true);
                refreshListener.onRefresh();
            }
        });

        // Both lists start empty, so the adapter reports zero pages until the first course fetch
        // succeeds.
        courses = new ArrayList<Course>();
        fragments = new ArrayList<>();
        prepareViewPager();
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Fragments already in the DESTROYED state are dropped before the new page is
                // tracked, so reloadCourses refreshes only pages that have not been destroyed.
                ChapterListRootTestFragment fragment = ChapterListRootTestFragment.newInstance(courses.get(position).getCourseId());
                for (Iterator<ChapterListRootTestFragment> it = fragments.iterator(); it.hasNext(); ) {
                    if (it.next().getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        it.remove();
                    }
                }
                fragments.add(fragment);
                return fragment;
            }

            @Override
            public long getItemId(int position) {
                // Item ids are the hash of the course id's decimal string. For example, course 12
                // gives "12".hashCode() = 49*31+50 = 1569, so a page keeps its id while its course
                // stays in the list, even if positions shift.
                return String.valueOf(courses.get(position).getCourseId()).hashCode();
            }

            @Override
            public boolean containsItem(long itemId) {
                for (Course c : courses) {
                    if (String.valueOf(c.getCourseId()).hashCode() == itemId) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public int getItemCount() {
                return courses.size();
            }
        });
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The tab label is the course name with done/total in full-width brackets, for
                // example name（3/10), and the mediator relabels the tabs when the adapter changes.
                tab.setText(courses.get(position).getCourseName()+"（"+courses.get(position).getDoneCount()+"/"+courses.get(position).getTotalCount()+"）");
            }
        }).attach();
    }

    public final void refresh() {
        swipeRefresh.setRefreshing(true);
        refreshListener.onRefresh();
    }

    public final void bindViews() {
        headerImage = findViewById(R.id.root_test_header_image);
        swipeRefresh = findViewById(R.id.root_test_swipe_refresh);
        tabLayout = findViewById(R.id.root_test_tab_layout);
        viewPager = findViewById(R.id.root_test_view_pager);
        stateView = findViewById(R.id.chapter_list_root_test_statview);
    }

    public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{
        @Override
        public void onRefresh() {
            // Switches to LOADING only when content is not already shown, so existing pages stay
            // visible during a refresh.
            if(stateView.getViewState()!=MultiStateView.ViewState.CONTENT) {
                stateView.setViewState(MultiStateView.ViewState.LOADING);
            }
            reloadCourses();
        }
    }

    public final void reloadCourses() {
        //注意：这里用的是预先保存的fragment处理刷新事件
        for(ChapterListRootTestFragment f:fragments){
            f.refreshData();
        }
        // Both callbacks stop the spinner. Success replaces courses wholesale and picks CONTENT or
        // EMPTY by the list's size; error shows the exception's text in the error layout.
        getApi().getCourses(2).b(new MyObserver<List<Course>>() {
            @Override
            public void success(List<Course> o) throws Exception {
                swipeRefresh.setRefreshing(false);
                courses = o;
                if(courses.size()>0){
                    stateView.setViewState(MultiStateView.ViewState.CONTENT);
                }else{
                    stateView.setViewState(MultiStateView.ViewState.EMPTY);
                }
                // Makes the pager query getItemCount, getItemId and containsItem again against the
                // new list, so pages are added, kept or dropped by course id.
                viewPager.getAdapter().notifyDataSetChanged();
            }
            @Override
            public void error(UnDealException error) throws Exception {
                swipeRefresh.setRefreshing(false);
                errorText.setText(error.getErrorText());
                stateView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }
}
