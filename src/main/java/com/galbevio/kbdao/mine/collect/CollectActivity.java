/*
 * Shows the user's collected items as a tabbed pager with one CollectFragment page per course of
 * the current exam. onCreate binds the views, styles the window, and sets up the refresh spinner,
 * the multi-state view, the pager adapter and the tab mediator, then starts the first load. Each
 * load goes RefreshListener → refreshMainContentData. That call resets the existing pages, asks
 * the exam manager for the current exam, replaces courseList, switches to CONTENT, EMPTY or ERROR
 * and rebuilds the pager. courseList is shared by the adapter, the tab titles and the load
 * callback.
 */
package com.galbevio.kbdao.mine.collect;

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
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectActivity extends BaseActivity {
    private TextView emptyView;
    private ImageView mIvBack;
    private SwipeRefreshLayout mSrlRefresh;
    private TabLayout mTabsUnitsCategory;
    private ViewPager2 mVpTestpapers;
    private MultiStateView mMsvKnowledgePoints;
    private   TextView tv_errorinfo;
    private RefreshListener mRefresh;
    /**
     * Replaced, not edited, on each successful load; the adapter's page count and the tab titles
     * both read it.
     */
    private List<Course> courseList;
    /**
     * Indexed by page position; positions whose fragment was never created hold null.
     */
    private List<CollectFragment>  fgs;
    /**
     * True until the first successful load, so the pager jumps to the current course only once.
     */
    boolean isFirst=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        initView();
        initViewSet();
        // Must follow initViewSet, because initState calls mRefresh, which initViewSet creates.
        initState();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initState(){
        mSrlRefresh.setRefreshing(true);
        mRefresh.onRefresh();
    }


    private void initViewSet() {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        registerClickFinish(mIvBack);

        mSrlRefresh.setColorSchemeResources(R.color.main_color);
        mRefresh=new RefreshListener();
        mSrlRefresh.setOnRefreshListener(mRefresh);
        // The pull gesture is off, so loads start only from initState and the retry button; both
        // drive the spinner through setRefreshing.
        mSrlRefresh.setEnabled(false);
        initMultistateView();
    }

    private void initMultistateView(){
        // The empty and error layouts of the MultiStateView must contain tv_empty_info,
        // tv_errorinfo and tv_retry, or these casts and lookups fail.
        emptyView= (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("你还未收藏视频");
        tv_errorinfo= (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
         mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mSrlRefresh.setRefreshing(true);
                mRefresh.onRefresh();

            }
        });

      // Both lists are created before the adapter is set, since getItemCount reads courseList
      // right away.
      courseList=new ArrayList<>();
        fgs=new ArrayList<>();

        mVpTestpapers.setAdapter(new FragmentStateAdapter(getActivity()) {
            @Override
            public Fragment createFragment(int pos) {
                Course course=courseList.get(pos);
                CollectFragment fg=CollectFragment.newInstance(course.courseId);
                // fgs keeps the fragment last created for each page, so refreshMainContentData
                // can reset them before reloading.
                while(fgs.size()<=pos){
                    fgs.add(null);
                }
                fgs.set(pos,fg);
                return fg;
            }

            @Override
            public int getItemCount() {
                return courseList.size();
            }
        });
        // Keeps up to three pages on each side alive, so more fragments stay in fgs and get reset
        // by refreshMainContentData.
        mVpTestpapers.setOffscreenPageLimit(3);
        // The mediator rebuilds the tabs when the adapter reports a change, taking each title from
        // courseList at the same position.
        new TabLayoutMediator(mTabsUnitsCategory, mVpTestpapers, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                Course c=courseList.get(position);
                tab.setText(c.getCourseName());
            }
        }).attach();
    }



    private void refreshMainContentData(){
        // Resets the three lists of every page still recorded in fgs, so pages already shown
        // reload alongside the course list.
        for(CollectFragment fg:fgs){
            if(fg!=null){
                fg.initUiState();
            }
        }
        Module.getIns().provideExamManager().getCurrentExam(false, 5).map(new Function<Exam, List<Course>>() {
            @Override
            public List<Course> apply(Exam exam) throws Exception {
                // A null or empty course list becomes an empty list, so success always gets a
                // non-null list and shows EMPTY.
                if(exam.courseList==null||exam.courseList.isEmpty()){
                   return Collections.emptyList();
                }
                return exam.courseList;
            }
        }).subscribe(new MyObserver<List<Course>>() {
            @Override
            public void success(List<Course> courses) throws Exception {
                // The spinner is stopped on both the success and error paths.
                mSrlRefresh.setRefreshing(false);

                courseList=courses;

                if(!courseList.isEmpty()){
                   mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                }else {
                    mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY);
                }

                // Makes the pager and the tabs rebuild from the new courseList.
                mVpTestpapers.getAdapter().notifyDataSetChanged();
                choseDefaultCourse();

            }

            @Override
            public void error(UnDealException error) throws Exception {
                mSrlRefresh.setRefreshing(false);
                tv_errorinfo.setText(error.getErrorText());
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
            }
        });

    }


    /**
     * Runs only on the first successful load, and finds the page whose courseId matches the exam
     * manager's current course. Example: ids [3, 7, 9] with current course 7 selects page 1. With
     * no match the pager stays on page 0. If several pages match, the last one wins.
     */
    private void choseDefaultCourse(){
        if(isFirst){
            isFirst=false;
            for(int i=0;i<courseList.size();i++){
                Course d=courseList.get(i);
                Course df=Module.getIns().provideExamManager().blockingGetCurrentCourse();
                if(d.courseId.equals(df.courseId)){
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



    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{

        /**
         * A reload keeps the content on screen when it is already showing; otherwise, for example
         * after an error, it switches to LOADING.
         */
        @Override
        public void onRefresh() {
            if(mMsvKnowledgePoints.getViewState()!=MultiStateView.ViewState.CONTENT){
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
            }
           refreshMainContentData();

        }
    }
}
