/*
 * Shows courses as tabs over a ViewPager2, with one ChapterListFastCardFragment per course, plus
 * pull-to-refresh and a count-labelled link to the fuzzy book screen. onCreate binds the views,
 * then setupWindow styles the status bar, creates the RefreshListener and builds the pager,
 * adapter and tab mediator. Finally startRefresh runs the first load through that listener. Each
 * refresh reloads the pages currently added to the support fragment manager, fetches the course
 * list, then switches the MultiStateView and stops the spinner on success or error. onResume
 * refetches the fuzzy book count each time the activity returns to the foreground.
 */
package com.galbevio.kbdao.work.knowledeg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.galbevio.kbdao.test.fastmemory.ChapterListFastCardFragment;
import com.galbevio.kbdao.test.fastmemory.FastmemoryCardsVagueActivity;
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;

import app.util.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends BaseActivity {
    public ImageView backButton;
    public TextView fuzzyBookText;
    public ImageView fuzzyBookIcon;
    public SwipeRefreshLayout refreshLayout;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public MultiStateView stateView;

    public List<Course> courses;

    public List<ChapterListFastCardFragment> fragments;


    public TextView emptyText;
    public TextView errorText;

    public RefreshListener refreshListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);
        bindViews();
        setupWindow();
        // startRefresh must follow setupWindow, which creates refreshListener and the lists that
        // loadCourses uses.
        startRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFuzzyBookCount();
    }

    public final void startRefresh() {
        // Calling setRefreshing(true) from code only shows the spinner and does not notify the
        // listener, so onRefresh is called directly to start the load.
        refreshLayout.setRefreshing(true);
        refreshListener.onRefresh();
    }

    public final void bindViews() {
        ConstraintLayout cl_background = (ConstraintLayout) findViewById(R.id.cl_background);
        backButton = (ImageView)findViewById(R.id.drjm_back_button);
        fuzzyBookText = (TextView) findViewById(R.id.tv_fuzzy_book);
        fuzzyBookIcon = (ImageView) findViewById(R.id.img_fuzzy_book);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager2) findViewById(R.id.view_pager);
        stateView = (MultiStateView) findViewById(R.id.multi_state_view);
    }

    public final void setupWindow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.UIbackground));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setupWindowBackButton(backButton);
        refreshLayout.setColorSchemeResources(R.color.theme_color);
        // The same listener instance serves swipe gestures, startRefresh and the error panel's
        // retry button.
        refreshListener = new RefreshListener();
        refreshLayout.setOnRefreshListener(refreshListener);
        initPagerAndTabs();
    }

    public final void initPagerAndTabs() {
        emptyText = (TextView) stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.cw_exam_text);
        emptyText.setText("暂无知识点");

        errorText = (TextView) stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.drjm_error_text);
        stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.drjm_error_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry mirrors startRefresh: it shows the spinner, then runs the refresh path,
                // which switches to loading because the error panel is showing.
                refreshLayout.setRefreshing(true);
                refreshListener.onRefresh();
            }
        });

        courses = new ArrayList<>();
        fragments = new ArrayList<>();
        // 设置Adapter
        viewPager.setAdapter(new FragmentStateAdapter(getActivity()) {
            @Override
            public int getItemCount() {
                // The field is read on each call, so the list that loadCourses assigns is seen
                // after notifyDataSetChanged. The count is zero until the first success.
                return courses.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {

                ChapterListFastCardFragment f = ChapterListFastCardFragment.newInstance(courses.get(position).getCourseId());
                // Pages are appended in creation order, not stored by position. loadCourses clears
                // this list and rebuilds it from the fragment manager before using it.
                fragments.add(f);
                return f;
            }
        });

        viewPager.setOffscreenPageLimit(3);
        // 这儿默认缓存了前后各3个
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The title is the name plus done/total in full-width parentheses, so done 3 of
                // total 10 appends （3/10）. The title is recomputed when the adapter's data
                // changes.
                tab.setText(courses.get(position).getCourseName() + "（" + courses.get(position).getDoneCount() + "/" + courses.get(position).getTotalCount() + "）");
            }
        }).attach();
    }

    public final void loadFuzzyBookCount() {
        getRepository().getVagueCardCount().subscribe(new MyObserver<Integer>() {
            @Override
            public void success(Integer count) throws Exception {
                // The count goes in full-width parentheses after the label, so a count of 5
                // appends （5）.
                fuzzyBookText.setText("模糊本（" + count + "）");
                // A new listener holding this count replaces the old one on both views. The count
                // it checks stays fixed until the next onResume refetch.
                FuzzyBookClickListener fuzzyBookClickListener = new FuzzyBookClickListener(count);
                fuzzyBookText.setOnClickListener(fuzzyBookClickListener);
                fuzzyBookIcon.setOnClickListener(fuzzyBookClickListener);
            }
        });
    }


    public final void loadCourses() {
        // The list is rebuilt from the fragments currently added to the support fragment manager,
        // so only pages still added are reloaded, whatever order createFragment appended them in.
        fragments.clear();
        for (Fragment attached : getSupportFragmentManager().getFragments()) {
            if (attached instanceof ChapterListFastCardFragment && attached.isAdded()) {
                fragments.add((ChapterListFastCardFragment) attached);
            }
        }
        for (ChapterListFastCardFragment fragment : fragments) {
            fragment.reload();
        }
        // Pages reload before the fetch starts, so they refresh even if the course list then
        // fails.
        getRepository().getCourseList(4).subscribe(new MyObserver<List<Course>>() {
            @Override
            public void success(List<Course> courseList) throws Exception {
                // The spinner stops on both outcomes. courses is replaced, and
                // notifyDataSetChanged lets the adapter and tab mediator rebuild from it. An empty
                // list shows the empty panel.
                refreshLayout.setRefreshing(false);
                courses = courseList;
                if (courses.size() > 0) {
                    stateView.setViewState(MultiStateView.ViewState.CONTENT);
                } else {
                    stateView.setViewState(MultiStateView.ViewState.EMPTY);
                }
                viewPager.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void error(UnDealException e) throws Exception {
                refreshLayout.setRefreshing(false);
                // The error panel shows the exception's own text, unlike the empty panel, which
                // keeps fixed text.
                errorText.setText(e.getErrorText());
                stateView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }

    public class FuzzyBookClickListener implements View.OnClickListener {
        public int count;

        public FuzzyBookClickListener(int count) {
            this.count = count;
        }

        @Override
        public void onClick(View v) {
            // A count of zero or less shows a toast instead of opening the fuzzy book screen.
            if (count > 0) {
                startActivity(new Intent(getActivity(), FastmemoryCardsVagueActivity.class));
            } else {
                ToastHelper.getInstance().show(getActivity(), "模糊本是空的");
            }
        }
    }

    public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Loading replaces the panel only when content is not showing, so pulling to refresh
            // over existing tabs keeps them visible.
            if (stateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                stateView.setViewState(MultiStateView.ViewState.LOADING);
            }
            loadCourses();
        }
    }
}
