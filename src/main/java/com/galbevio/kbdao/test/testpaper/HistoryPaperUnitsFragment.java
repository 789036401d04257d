/*
 * Shows courses as swipeable tabs, with one ChapterListFastCardFragment page per course, inside a
 * MultiStateView that switches between loading, empty, error and content panels. onViewCreated
 * binds the views and styles the status bar. It then wires the empty and error panels, the pager
 * adapter and the tab mediator, and starts the first load. Each load first reloads the pages
 * already created and then asks the repository for the course list. The result replaces courses
 * and the adapter is notified, which rebuilds the pages and tab titles. The courses and fragments
 * lists are shared by the adapter, the tab strategy and loadCourses.
 */
package com.galbevio.kbdao.test.testpaper;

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
import com.galbevio.kbdao.test.fastmemory.ChapterListFastCardFragment;
import com.galbevio.kbdao.vm.BaseFragment;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HistoryPaperUnitsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HistoryPaperUnitsFragment extends BaseFragment {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public MultiStateView stateView;

    public List<Course> courses;
    /**
     * The adapter fills this as pages are created, storing each page at its own position.
     * loadCourses calls reload on every entry before fetching.
     */
    public List<ChapterListFastCardFragment> fragments;

    public TextView emptyText;
    public TextView errorText;


    public HistoryPaperUnitsFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment HistoryPaperUnitsFragment.
     */
    public static HistoryPaperUnitsFragment newInstance() {

        HistoryPaperUnitsFragment fragment = new HistoryPaperUnitsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_history_paper_units, container, false);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: bindViews fills stateView and viewPager, which setupContent (called from
        // setupWindow) uses. setupContent also creates the courses and fragments lists that
        // loadContent iterates, so loading any earlier would throw a NullPointerException.
        bindViews(view);
        setupWindow();
        loadContent();
    }

    public final void bindViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager2) view.findViewById(R.id.view_pager);
        stateView = (MultiStateView) view.findViewById(R.id.multi_state_view);
    }

    public final void setupWindow() {
        // getActivity() is not null-checked, so this must run while the fragment is attached, as
        // it is from onViewCreated.
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.UIbackground));

        // setSystemUiVisibility replaces the whole flag set with only the light-status-bar flag,
        // which gives dark status icons over the background color set above.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setupContent();
    }

    public final void setupContent() {
        stateView.getView(MultiStateView.ViewState.LOADING).setBackgroundResource(R.color.UIbackground);

        stateView.getView(MultiStateView.ViewState.EMPTY).setBackgroundResource(R.color.cw_touming);
        // The empty and error texts and icon are looked up inside the views MultiStateView holds
        // for those states, not in this fragment's root layout.
        emptyText = (TextView) stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.cw_exam_text);
        ImageView emptyIcon = (ImageView) stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.cw_exam_icon);
        emptyIcon.setImageResource(R.mipmap.kbdao_license_icon);
        emptyText.setText("尚未开通，敬请期待");

        stateView.getView(MultiStateView.ViewState.ERROR).setBackgroundResource(R.color.UIbackground);
        errorText = (TextView) stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.drjm_error_text);
        errorText.setText("尚未开通，敬请期待");

        // Retry reruns loadContent, which switches to the loading panel because the error state is
        // not CONTENT, and then fetches again.
        stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.drjm_error_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });

        // Both lists are created here, before the adapter and tab strategy read them and before
        // loadContent iterates fragments.
        courses = new ArrayList<>();
        fragments = new ArrayList<>();
        // 设置Adapter
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // The courses field is read on each call, so after loadCourses assigns a new list
                // the adapter sees its size. The count is zero until the first successful load.
                return courses.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                ChapterListFastCardFragment f = ChapterListFastCardFragment.newInstance(courses.get(position).getCourseId());
                // Pads with nulls up to the requested index so that set cannot go out of range.
                // For example, position 2 on an empty list adds three nulls and then fills index
                // 2. Positions ViewPager2 has not created stay null, and loadCourses skips them.
                while (fragments.size() <= position) {
                    fragments.add(null);
                }
                fragments.set(position, f);
                return f;
            }
        });

        viewPager.setOffscreenPageLimit(3);
        // 这儿默认缓存了前后各3个
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The title is the course name followed by the done and total counts in full-width
                // parentheses, so done 3 of total 10 appends （3/10）. The mediator calls this again
                // when the adapter's data changes, so titles follow the latest courses.
                tab.setText(courses.get(position).getCourseName() + "（" + courses.get(position).getDoneCount() + "/" + courses.get(position).getTotalCount() + "）");
            }
        }).attach();
    }

    public final void loadContent() {
        // Switches to loading only when content is not already shown, so a reload over existing
        // tabs keeps them visible until the result arrives.
        if (stateView.getViewState() != MultiStateView.ViewState.CONTENT) {
            stateView.setViewState(MultiStateView.ViewState.LOADING);
        }
        loadCourses();
    }


    public final void loadCourses() {
        for (ChapterListFastCardFragment fragment : fragments) {
            if (fragment != null) {
                fragment.reload();
            }
        }
        // The fetch is asynchronous. Existing pages are told to reload before it starts, so they
        // refresh even if the course list then fails.
        getRepository().getCourseList(4).subscribe(new MyObserver<List<Course>>() {
            @Override
            public void success(List<Course> courseList) throws Exception {
                // courses is reassigned, not mutated. notifyDataSetChanged below makes the adapter
                // and tab mediator rebuild from the new list, and an empty list shows the empty
                // panel with no tabs.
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
                // A failed load shows the error view with its retry.
                stateView.setViewState(MultiStateView.ViewState.ERROR);

            }
        });
    }
}
