/*
 * Lists the chapters of one course for fast review through a paging presenter. onViewCreated calls
 * its steps in order. bindViews finds the views. setupList creates the presenter, the adapter and
 * the item views. loadData gives the presenter its request. reload then asks the presenter to
 * refresh. Tapping a chapter opens FastmemoryCardsActivity in chapter mode. If the chapter is
 * fully reviewed, a dialog first offers to clear its record on the server, and on success the
 * chapter opens with its reviewed count reset to 0.
 */
package com.galbevio.kbdao.test.fastmemory;

import android.content.Intent;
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

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.test.rootest.ItemViewChapterRoot;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ItemViewMultiStateFoot;

import shared.app.core.AppConfig;
import shared.app.core.data.session.SessionManager;
import shared.app.core.ui.list.ChapterPresenterContract;
import shared.widget.common.ConfirmDialog;
import shared.widget.common.ToastHelper;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 快速复习目录列表
 */
public class ChapterListFastCardFragment extends Fragment {

    private static final String ARG_PARAM1 = "courseid";

    /**
     * newInstance unboxes this into an int, so passing a null courseId there throws
     * NullPointerException.
     */
    public Integer courseId;

    public MultiStateView stateView;

    public RecyclerView recyclerView;

    public MultiTypeAdapter adapter;

    public ChapterPresenterContract.Presenter presenter;

    public ChapterListFastCardFragment() {
        // Required empty public constructor
    }

    public static ChapterListFastCardFragment newInstance(Integer courseId) {
        ChapterListFastCardFragment fragment = new ChapterListFastCardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If arguments exist but hold no course id, getInt returns 0.
            courseId = getArguments().getInt(ARG_PARAM1);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_card_chapter_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. bindViews must run first because setupList hands its views to the
        // presenter. loadData needs the presenter that setupList creates, and it runs before
        // reload so the presenter already holds the request when refresh is called.
        bindViews(view);
        setupList();
        loadData();
        reload();
    }

    public final void setupList() {
        // The presenter receives the state view and the list, and the adapter below shows its
        // items.
        presenter = new ChapterPresenterContract.Presenter(stateView, recyclerView);
        // This method only sets up the empty and error views; it does not switch the state view to
        // ERROR.
        showError();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_background));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new MultiTypeAdapter();
        ItemViewChapterRoot chapterItemView = new ItemViewChapterRoot();
        chapterItemView.setListener(new ItemViewChapterRoot.ChapterClickListener() {

            @Override
            public void onChapterClick(Chapter chapter) {
                // A chapter counts as finished when its reviewed count reaches its card count.
                // With 10 of 10 the dialog appears; with 9 of 10 the cards open directly. A
                // chapter with 0 cards and 0 reviewed also shows the dialog.
                if (chapter.getReviewedCount() >= chapter.getCardCount()) {
                    ConfirmDialog dialog = new ConfirmDialog(getContext(), false, null);
                    dialog.setup("本章闪记卡已复习完，是否需要清除记录，重新复习？",
                            "暂时不用",
                            com.galbevio.kbdao.R.color.colorAccent,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The first button only closes the dialog, so nothing is
                                    // cleared.
                                    dialog.dismiss();
                                }
                            }, "重新复习",
                            com.galbevio.kbdao.R.color.colorPrimary,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RequestBean body = new RequestBean();
                                    body.chapterId = chapter.getChapterId();
                                    body.courseId = chapter.getCourseId();
                                    // Only the chapter and course ids are sent to clear the
                                    // chapter's review record.
                                    AppConfig.getInstance().getApi().clearChapterRecord(body).subscribe(new MyObserver() {
                                        @Override
                                        public void complete() {
                                            dialog.dismiss();
                                            // Resets the local count to match the cleared record
                                            // before the cards open.
                                            chapter.setReviewedCount(0);
                                            startCardFor(ChapterListFastCardFragment.this, chapter);
                                        }

                                        @Override
                                        public void error(UnDealException e) throws Exception {
                                            // If clearing fails, the dialog closes, a toast shows
                                            // the error text, and the cards do not open.
                                            dialog.dismiss();
                                            ToastHelper.getInstance().show(getContext(),e.getErrorText());
                                        }
                                    });
                                }
                            });
                    dialog.show();
                } else {
                    startCardFor(ChapterListFastCardFragment.this, chapter);
                }
            }


        });

        ItemViewMultiStateFoot stateFoot = new ItemViewMultiStateFoot() {
            @Override
            public void onFootClick(View footItem) {
                // Tapping the list footer asks the presenter for the next page.
                presenter.loadMore();
            }
        };

        // Each item class is linked to its view: footer state objects use the footer view, and
        // Chapter objects use the chapter row.
        adapter.register(ItemViewMultiStateFoot.FootState.class, stateFoot);
        adapter.register(Chapter.class, chapterItemView);

        adapter.setItems(presenter.getItems());

        recyclerView.setAdapter(adapter);
    }

    public void reload() {
        presenter.refresh();
    }

    public final void loadData() {
        RequestBean body = new RequestBean();
        body.type = 4;
        body.courseId = courseId;
        // The subject comes from the session. The course id comes from the arguments.
        body.subjectId = Integer.valueOf(SessionManager.getInstance().getSubjectId(getContext()));
        presenter.setRequestBean(body);
    }

    public final void bindViews(View root) {
        this.stateView = root.findViewById(R.id.state_view_list);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static void startCardFor(ChapterListFastCardFragment chaptercatalogfragment, Chapter chapter) {
        chaptercatalogfragment.openCardActivity(chapter);
    }

    public final void openCardActivity(Chapter chapter) {
        Intent intent = new Intent(getActivity(), FastmemoryCardsActivity.class);
        intent.putExtra("chapter", chapter);
        // 1 is the value that CardChapterFragment.loadChapter treats as the chapter mode.
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    public final void showError() {
        TextView textView = stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_tip);
        TextView textView1 = stateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_desc);
        // Makes the second label of the empty view visible.
        textView1.setVisibility(View.VISIBLE);
        TextView textError = stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_error_tip);
        // The error view always shows this fixed message, not the error text from the server.
        textError.setText("数据异常");
        View buttonError = stateView.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.error);
        buttonError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying calls reload, which repeats the presenter's refresh with the same
                // request.
                reload();
            }
        });
    }
}
