/*
 * Shows one pager page per course returned by getCourseCount(4), each page a
 * ChapterListFastCardFragment for that course's id, with a tab labelled by course name and
 * done/total counts. onViewCreated binds the views, builds the state view, adapter and tab
 * mediator, then shows loading and fetches the course list. courseList feeds the adapter and the
 * tab labels, and each successful fetch replaces it. fgs tracks created pages so that each reload
 * also refreshes the pages that are still attached.
 */
package com.galbevio.kbdao.question.paper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.question.fastmemory.ChapterListFastCardFragment;
import com.galbevio.kbdao.vm.BaseFragment;
import com.kennyc.view.MultiStateView;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HistoryPaperUnitsFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";

    private String mParam2;
    private TabLayout mTabsUnitsCategory;
    private ViewPager2 mVpTestpapers;

    private MultiStateView mMsvKnowledgePoints;
    private List<Course> courseList;
    private List<ChapterListFastCardFragment> fgs;
    private TextView emptyView;
    private TextView tv_errorinfo;

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static HistoryPaperUnitsFragment newInstance() {
        HistoryPaperUnitsFragment fragment = new HistoryPaperUnitsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_historypaper_unit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView sets the view fields that initViewSet uses, and initViewSet
        // creates courseList, fgs and the adapter that initUIState's refresh iterates and
        // notifies.
        initView(view);
        initViewSet();
        initUIState();
    }

    private void initUIState() {
        // From the error or empty state (for example on retry) the spinner is shown. If content is
        // already visible it stays on screen while the reload runs.
        if (mMsvKnowledgePoints.getViewState() != MultiStateView.ViewState.CONTENT) {
            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
        }
        refreshMainContentData();
    }

    private void initViewSet() {
        // getActivity() is non-null here because this runs from onViewCreated while the fragment
        // is attached.
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        // The light-status-bar flag draws dark icons so they stay visible on the white bar set
        // above.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        initMultistateView();
    }


    private void initMultistateView() {
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.LOADING).setBackgroundResource(R.color.white);


        mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).setBackgroundResource(R.color.bg_grey);

        // The empty and error screens both show the same fixed message.
        emptyView = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        ((ImageView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.iv_empty)).setImageResource(R.mipmap.empty_3);
        emptyView.setText("尚未开通，敬请期待");

        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).setBackgroundResource(R.color.white);
        tv_errorinfo = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        tv_errorinfo.setText("尚未开通，敬请期待");
        // Retry reruns initUIState, which switches to loading and fetches the course list again.
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initUIState();
            }
        });
        // These lists must exist before the adapter or refresh touches them. Later code reads the
        // courseList field at call time, so replacing it on a fetch is picked up by the adapter
        // and the tabs.
        courseList = new ArrayList<>();
        fgs = new ArrayList<>();
        mVpTestpapers.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page gets its own course id, so the page order follows courseList order.
                // fgs only collects the created pages for refreshing: pages may be created out of
                // order, so each is appended.
                ChapterListFastCardFragment f = ChapterListFastCardFragment.newInstance(courseList.get(position).courseId);
                // Pages that FragmentStateAdapter has destroyed are dropped here, so fgs does not
                // grow without bound and refresh only visits live pages.
                for (Iterator<ChapterListFastCardFragment> it = fgs.iterator(); it.hasNext(); ) {
                    if (it.next().getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        it.remove();
                    }
                }
                fgs.add(f);
                return f;
            }

            @Override
            public int getItemCount() {
                return courseList.size();
            }
        });
        // Keeps up to three pages on each side of the current one alive, so they stay in fgs and
        // are refreshed on reload.
        mVpTestpapers.setOffscreenPageLimit(3);
        new TabLayoutMediator(mTabsUnitsCategory, mVpTestpapers, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // For example, a course with 3 done of 10 gets the label name + "（3/10）", using
                // full-width brackets.
                tab.setText(courseList.get(position).getCourseName() + "（" + courseList.get(position).getDoneCount() + "/" + courseList.get(position).getTotalCount() + "）");
            }
        }).attach();
    }

    /**
     * Reloading works in two parts: attached pages refresh their own data, then the course list is
     * fetched again. On success the state becomes CONTENT for one or more courses and EMPTY for
     * zero, and the adapter is notified. On failure the state becomes ERROR.
     */
    private void refreshMainContentData() {
        for (ChapterListFastCardFragment f : fgs) {
            // fgs can still hold pages that are created but not attached, so only added fragments
            // are asked to refresh.
            if (f.isAdded()) {
                f.refresh();
            }
        }
        getNetData()
                .getCourseCount(4)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<List<Course>>() {
                    @Override
                    public void success(List<Course> courses) throws Exception {
                        courseList = courses;
                        if (courseList.size() > 0) {
                            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                        } else {
                            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY);
                        }
                        // Notifying the adapter also makes the attached TabLayoutMediator rebuild
                        // its tabs from the new courseList.
                        mVpTestpapers.getAdapter().notifyDataSetChanged();

                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
                    }
                });
    }


    /**
     * Finds the pager, tabs and state view in the inflated layout; it must run before anything
     * that uses these fields.
     */
    private void initView(View view) {
        mTabsUnitsCategory = (TabLayout) view.findViewById(R.id.tabs_units_category);
        mVpTestpapers = (ViewPager2) view.findViewById(R.id.vp_testpapers);
        mMsvKnowledgePoints = (MultiStateView) view.findViewById(R.id.msv_knowledge_points);
    }
}
