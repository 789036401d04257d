/*
 * Shows the chapters of one course as a paged list inside a MultiStateView. newInstance stores the
 * course id in the arguments and onCreate reads it back. onViewCreated binds the views, builds a
 * ChapterListPresenter.Views over the state view and list, registers binders on a MultiTypeAdapter
 * fed with the presenter's items, and starts the first load. Loading itself is left to the
 * presenter once loadData hands it a request; the footer row asks it for more pages and the error
 * retry button asks it to refresh.
 */
package com.galbevio.kbdao.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ItemViewMultiStateFoot;

import lib.core.app.data.local.SessionManager;
import lib.core.app.nav.Navigator;
import lib.core.app.list.paging.ChapterListPresenter;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChapterListTestsFragment extends Fragment {

    private MultiStateView stateView;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;

    /**
     * Created only in initList during onViewCreated, so it is null before the view exists, and
     * refreshData relies on it being set.
     */
    public ChapterListPresenter.Views presenter;

    public static ChapterListTestsFragment newInstance(Integer courseId) {
        ChapterListTestsFragment fragment = new ChapterListTestsFragment();
        Bundle args = new Bundle();
        // courseId is unboxed here, so passing a null Integer throws NullPointerException.
        args.putInt("courseid", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    private Integer courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments courseId stays null, and loadData then puts that null into the
        // request.
        if (getArguments() != null) {
            courseId = getArguments().getInt("courseid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_control_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initList needs the bound views, and loadData needs the presenter that
        // initList builds.
        bindViews(view);
        initList();
        loadData();
    }

    private void bindViews(@NonNull View view) {
        stateView = view.findViewById(R.id.mirco_lesson_state_view);
        recyclerView = view.findViewById(R.id.course_list_view);
    }

    private void initList() {
        presenter = new ChapterListPresenter.Views(stateView, recyclerView);

        setupStateViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration deviderItem = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        deviderItem.setDrawable(getResources().getDrawable(R.drawable.list_devider));
        recyclerView.addItemDecoration(deviderItem);
        adapter = new MultiTypeAdapter();
        IVChapterTest itemviewCourse = new IVChapterTest();
        // A chapter click opens the chapter test using this fragment's course id together with the
        // chapter's id, done count and test type.
        itemviewCourse.setOnChapterClickListener(new IVChapterTest.OnChapterClickListener() {
            @Override
            public void onChapterClick(Chapter chapter) {
                Navigator.openChapterTest(getActivity(),
                        courseId,
                        chapter.getChapterId(),
                        chapter.getDoneCount(),
                        chapter.getTestType());
            }
        });

        // The footer row acts as a load-more control, and tapping it asks the presenter for the
        // next page.
        ItemViewMultiStateFoot footer = new ItemViewMultiStateFoot() {
            @Override
            public void onFootClick(View v) {
                presenter.loadMore();
            }
        };
        // MultiTypeAdapter picks a binder by each item's class, so FootState rows use the footer
        // binder and Chapter rows use IVChapterTest.
        adapter.register(ItemViewMultiStateFoot.FootState.class, footer);
        adapter.register(Chapter.class, itemviewCourse);
        adapter.setItems(presenter.getItems());

        recyclerView.setAdapter(adapter);
    }

    private void setupStateViews() {

        final TextView emptyText = stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.empty_msg_text);

        TextView button = stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.empty_btn);
        button.setVisibility(View.VISIBLE);
        final TextView errorText = stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.error_msg_text);

        errorText.setText("数据异常");
        // Retry in the error state goes through refreshData, so it reloads from the start with the
        // request already set.
        stateView.getView(MultiStateView.ViewState.ERROR)
                .findViewById(R.id.retry_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    /**
     * The hosting activity also calls this on every still-added fragment whenever it refreshes its
     * course list.
     */
    public void refreshData() {
        presenter.refresh();
    }

    /**
     * The request is handed to the presenter before refreshData, so the first load already carries
     * mode 3, the course id and the current user's id.
     */
    private void loadData(){
        final RequestBean params = new RequestBean();
        params.mode = 3;
        params.courseId = courseId;
        params.userId = SessionManager.getInstance().getUserId(getContext());

        presenter.setRequest(params);

        refreshData();
    }
}
