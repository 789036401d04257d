/*
 * Shows the courses for fast memory as tabs, with one ChapterListFastCardFragment page per course,
 * and a blur-book counter in the header. onCreate binds the views, then initWindow styles the
 * status bar, installs the refresh listener and calls setupContent. setupContent builds the empty
 * and error screens, the pager adapter and the tab mediator, all reading the shared courses and
 * fragments lists. Each onResume reloads the blur-book count and starts a refresh. loadCourses
 * reloads attached fragments, then fetches the course list, replaces courses and notifies the
 * adapter so that pages and tabs are rebuilt.
 */
package com.galbevio.kbdao.test.fastmemory;

import android.os.Bundle;
import android.view.KeyEvent;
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
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;

import app.common.core.config.constants.Constant;
import app.common.core.navigation.Navigator;
import app.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: 快速记忆单元列表
 */
public class FastMemoryUnitsActivity extends BaseActivity {
    /**
     * Placeholder that initWindow sizes to the status bar height.
     */
    public ImageView statusImage;

    /**
     * 模糊本顶部文字
     */
    public TextView blurBookText;

    public ImageView blurBookIcon;

    //下拉刷新
    public SwipeRefreshLayout refreshLayout;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    //多状态界面
    public MultiStateView stateView;
    public TextView errorText;
    public TextView emptyText;     //空界面文本

    /**
     * Created in initWindow, and both refresh and the retry button call its onRefresh directly, so
     * initWindow must run before either is used.
     */
    public CourseRefreshListener refreshListener;

    /**
     * Replaced as a whole by each successful load. The adapter count and the tab titles both index
     * into it, so the adapter must be notified after every replacement.
     */
    public List<Course> courses;  //课程数据，和tablayout绑定

    /**
     * Indexed by pager position. Slots for positions whose fragment has not been created yet hold
     * null, and loadCourses skips them.
     */
    public List<ChapterListFastCardFragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fastmemoryunits);
        bindViews();
        initWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Set before the key is checked, so the caller receives this result code after any key
        // press, back included.
        setResult(Constant.CODE_FAST_MEMORY_CHAPTER_CHANGED);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here and routed to onBackPressed instead of super.onKeyDown.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 绑定控件到成员变量
     */
    public final void bindViews() {
        ConstraintLayout container = findViewById(R.id.cl_container);
        statusImage = findViewById(R.id.img_status);
        blurBookText = findViewById(R.id.tv_blur_book);
        blurBookIcon = findViewById(R.id.iv_blur_book);
        refreshLayout = findViewById(R.id.srl_refresh);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        stateView = findViewById(R.id.msv_container);
    }

    /**
     * 初始化窗口
     */
    public final void initWindow() {
        Window window = getWindow();
        // setStatusBarColor only takes effect with this flag. The light-status-bar flag then makes
        // the icons dark on the light background.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorMainBg));
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        //设置statusImage到statusBar一样的高度
        adjustStatusBarHeight(statusImage);

        //设置下拉刷新箭头颜色
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshListener = new CourseRefreshListener();
        refreshLayout.setOnRefreshListener(refreshListener);

        // Must come after bindViews, because setupContent reads stateView, viewPager and
        // refreshLayout.
        setupContent();
    }

    public class CourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            //只有在非内容界面转圈圈
            if (stateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                // In the content state only the swipe spinner shows progress. From empty or error,
                // the whole loading view replaces the screen.
                stateView.setViewState(MultiStateView.ViewState.LOADING);
            }
            loadCourses();
        }
    }

    /**
     * 进入界面刷新，主动激活下拉刷新
     */
    public final void refresh() {
        // setRefreshing(true) only shows the spinner and does not fire the listener, hence the
        // explicit onRefresh call.
        refreshLayout.setRefreshing(true);
        refreshListener.onRefresh();
    }

    /**
     * 加载可以学习的课程
     */
    public final void loadCourses() {
        // Pages already added are reloaded before the course request, so they refresh even if that
        // request fails.
        for (ChapterListFastCardFragment frag :
                fragments) {
            if (frag != null && frag.isAdded()) {
                frag.reload();
            }
        }

        getApi().getCourseList(4)
                .subscribe(new MyObserver<List<Course>>() {
                    @Override
                    public void error(UnDealException ex) throws Exception {
                        // On failure the spinner stops and the error view shows the exception text
                        // in errorText, bound in setupContent.
                        refreshLayout.setRefreshing(false);
                        errorText.setText(ex.getErrorText());
                        stateView.setViewState(MultiStateView.ViewState.ERROR);
                    }

                    @Override
                    public void success(List<Course> courses) throws Exception {
                        refreshLayout.setRefreshing(false);

                        FastMemoryUnitsActivity.this.courses = courses;
                        // For example, an empty list shows the empty view with the study-plan
                        // hint, while three courses show the content view with three tabs.
                        if (FastMemoryUnitsActivity.this.courses.size() > 0) {
                            stateView.setViewState(MultiStateView.ViewState.CONTENT);
                        } else {
                            stateView.setViewState(MultiStateView.ViewState.EMPTY);
                        }
                        // FragmentStateAdapter then reads getItemCount again, and the attached
                        // TabLayoutMediator rebuilds the tabs from the new courses.
                        viewPager.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * 加载模糊本
     */
    public final void loadBlurBookCount() {

        getApi().getBlurBookCount()
                .subscribe(new MyObserver<Integer>() {
                    @Override
                    public void success(Integer count) throws Exception {
                        // For example, a count of 3 produces 模糊本（3）.
                        blurBookText.setText("模糊本（" + count + "）");
                        // Each load puts a new listener holding the latest count on both the text
                        // and the icon, replacing the old one.
                        BlurBookClickListener onClick = new BlurBookClickListener(count);
                        blurBookText.setOnClickListener(onClick);
                        blurBookIcon.setOnClickListener(onClick);
                    }
                });
    }

    public class BlurBookClickListener implements View.OnClickListener {
        public BlurBookClickListener(int count) {
            this.count = count;
        }

        public int count;

        @Override
        public void onClick(View view) {
            // A count of 0 shows a toast instead of opening the blur book. Any positive count
            // navigates.
            if (count > 0) {
                Navigator.openBlurBook(getActivity());
            } else {
                ToastHelper.getInstance().show(getActivity(), "模糊本是空的");
            }
        }
    }

    public final void setupContent() {
        //空界面（尚未报名的文本）
        emptyText = stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyText.setText("你还未选择学习计划，建议先去首页添加学习计划");
        ((TextView)stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.iv_empty_icon)).setVisibility(View.VISIBLE);

        //错误界面
        errorText = stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_error_info);
        //重试点击
        stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.btn_retry)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same sequence as refresh: show the spinner, then trigger the load by
                        // hand.
                        refreshLayout.setRefreshing(true);
                        refreshListener.onRefresh();
                    }
                });
        //以下进入Tabs加载
        //初始课程可以空着，等到需要界面初始化时候再绑定界面初始化
        courses = new ArrayList<>();
        //fragments新建
        fragments = new ArrayList<>();
        //绑定viewPager适配器
        viewPager.setAdapter(new FragmentStateAdapter(getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // position is below getItemCount, so the index is valid as long as courses is only
                // replaced together with a notify.
                ChapterListFastCardFragment fragment = ChapterListFastCardFragment.newInstance(
                        courses.get(position).getCourseId()
                );
                // Pads with nulls up to position. For example, an empty list with position 2 gets
                // three nulls, then index 2 is set.
                while (fragments.size() <= position) {
                    fragments.add(null);
                }
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return courses.size();
            }
        });
        // Keeps up to three pages on each side alive, so neighbouring course pages stay added and
        // are reloaded in loadCourses.
        viewPager.setOffscreenPageLimit(3);
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // For example, a course named A with 3 done of 10 is labelled A（3/10）.
                tab.setText(courses.get(position).getCourseName()
                        + "（" + courses.get(position).getDoneCount()
                        + "/" + courses.get(position).getTotalCount()
                        + "）"
                );
            }
        }).attach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so counts are up to date after returning from another
        // screen.
        loadBlurBookCount();
        refresh();
    }
}
