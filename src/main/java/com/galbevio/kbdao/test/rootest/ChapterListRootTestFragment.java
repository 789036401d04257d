/*
 * Shows one course's chapters as a paged, clickable list inside a state view that switches among
 * loading, content, empty and error layouts. The course id travels in the arguments bundle from
 * newInstance to onCreate. onViewCreated then binds the views, builds the PagedList.Presenter and
 * adapter, and finally gives the presenter a request and refreshes it; each step reads fields set
 * by the one before. Retry buttons, the footer's load-more tap and every onResume all route back
 * into the presenter.
 */
package com.galbevio.kbdao.test.rootest;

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

import app.common.core.data.session.SessionManager;
import app.common.core.navigation.Navigator;
import app.common.core.ui.paging.PagedList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ChapterListRootTestFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChapterListRootTestFragment extends Fragment {
    /**
     * Null until onCreate reads it from the arguments, and it stays null when the fragment was
     * created without arguments.
     */
    public Integer courseId;

    public MultiStateView stateView;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public PagedList.Presenter presenter;

    public ChapterListRootTestFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ChapterListRootTestFragment.
     */

    public static ChapterListRootTestFragment newInstance(Integer courseid) {
        // The id is unboxed into the bundle by putInt, so passing a null courseid throws
        // NullPointerException here.
        ChapterListRootTestFragment fragment = new ChapterListRootTestFragment();
        Bundle args = new Bundle();
        args.putInt("courseid", courseid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getInt("courseid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_f_chapterlistroot_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first because setupRecyclerView hands stateView and recyclerView to
        // the presenter, and loadChapters needs that presenter to exist.
        bindViews(view);
        setupRecyclerView();
        loadChapters();
    }

    public final void setupStateViews() {
        // The retry buttons on both the empty and error layouts restart loading through
        // refreshData, and the error layout also gets fixed text.
        TextView emptyTextView=stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.empty_error);
        emptyTextView=stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.empty_retry_button);
        emptyTextView.setVisibility(View.VISIBLE);
        emptyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        TextView errorTextView=stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.error_text);
        errorTextView.setText("数据异常");

        View errorRetryButton=stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.error_retry_button);
        errorRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    public final void setupRecyclerView() {
        // The presenter is created before setupStateViews and the adapter, because the retry
        // handlers, the footer click and the adapter's items all go through it.
        presenter = new PagedList.Presenter(stateView, recyclerView);
        setupStateViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_deco));
        recyclerView.addItemDecoration(itemDecoration);
        // 设置适配器
        adapter = new MultiTypeAdapter();

        ItemViewChapterRoot itemViewChapter = new ItemViewChapterRoot();
        itemViewChapter.setListener(new ItemViewChapterRoot.ChapterClickListener() {
            @Override
            public void onChapterClick(Chapter chapter) {
                // Opens the chapter using this fragment's course id plus the chapter's id, done
                // count and type.
                Navigator.openChapter(getActivity(), courseId, chapter.getChapterId(), chapter.getDoneCount(), chapter.getChapterType());
            }
        });

        // Footer rows are registered for the FootState class; tapping the footer asks the
        // presenter for the next page.
        ItemViewMultiStateFoot itemViewMultiStateFoot = new ItemViewMultiStateFoot() {
            @Override
            public void onFootClick(View view){
                presenter.loadMore();
            }
        };

        adapter.register(ItemViewMultiStateFoot.FootState.class, itemViewMultiStateFoot);
        adapter.register(Chapter.class, itemViewChapter);
        // The adapter receives whatever presenter.getItems() returns at setup time; nothing else
        // in this fragment sets its items.
        adapter.setItems(presenter.getItems());
        recyclerView.setAdapter(adapter);
    }

    public final void loadChapters() {
        // The request carries type 2, this course id and the logged-in user's id from
        // SessionManager, and refreshData then triggers the first load.
        RequestBean params = new RequestBean();
        params.type = 2;
        params.courseId = courseId;
        params.userId = SessionManager.getInstance().getUserId(getContext());
        presenter.setRequest(params);
        refreshData();
    }

    public final void bindViews(View view) {
        stateView = view.findViewById(R.id.chapter_list_root_test_statview);
        recyclerView = view.findViewById(R.id.chapter_list_root_test_recyclerview);
    }

    public void refreshData() {
        presenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so the list is fetched again each time the fragment returns
        // to the foreground.
        refreshData();
    }
}
