/*
 * Shows a course's notes in four separate lists, one for each pairing of tab (chapter or paper)
 * and filter (my notes or my likes). onViewCreated looks up the views and builds four data
 * handlers, each tied to one MultiStateView and RecyclerView. It then gives each list an adapter
 * over its handler's item list, sets each handler's request from courseID plus a 0 or 1 flag, and
 * refreshes all four. The int fields type and noteType hold the current tab and filter.
 * chooseShowContent reads both to show exactly one list, so switching between lists only changes
 * visibility and starts no new request.
 */
package com.galbevio.kbdao.mine.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Note;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.vm.pagebase.PageDataWithMultiRV;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ItemViewMultiStateFoot;
import com.lib.ui.PopupChooseKnowPointCategory;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChapterNotesFg extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the course id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "courseID";
    /**
     * Stays null if the fragment was created without arguments. Otherwise it holds the id that all
     * four handlers receive.
     */
    private Integer courseID;
    private MultiStateView mMsvKnowledgePoints;
    private RecyclerView mRvContent;
    private MultiStateView mMsvKnowledgePoints2;
    private RecyclerView mRvContent2;
    private ImageView mIvChooseNoteType;
    private TextView mTvChooseNoteType;

    /**
     * A single listener is shared by the filter icon and the filter text, so tapping either opens
     * the same popup.
     */
    ChoseKnowPointCategoryListener choseKnowPointCategoryListener = new ChoseKnowPointCategoryListener();
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Chapter lists: noteHand is chapter notes and noteHand2 is chapter likes. The paper lists use
     * the NotesHand_Paper handlers declared further down.
     */
    PageDataWithMultiRV.NotesHand noteHand;

    MultiTypeAdapter multiTypeAdapter2;
    PageDataWithMultiRV.NotesHand noteHand2;
    private TextView mTvPaper;
    private TextView mTvChapter;
    private MultiStateView mMsvKnowledgePoints3;
    private RecyclerView mRvContent3;
    private MultiStateView mMsvKnowledgePoints4;
    private RecyclerView mRvContent4;
    MultiTypeAdapter multiTypeAdapter3;
    MultiTypeAdapter multiTypeAdapter4;
    PageDataWithMultiRV.NotesHand_Paper noteHand3;
    PageDataWithMultiRV.NotesHand_Paper noteHand4;
    /**
     * Tab selection: 0 is chapter and 1 is paper. It is changed only by the two tab clicks.
     */
    private int type = 0;
    /**
     * Filter selection: 0 is my notes and 1 is my likes. It is changed only by the popup choice.
     */
    private int noteType = 0;

    /**
     * Builds the fragment with the course id in its arguments, which is how onCreate finds it.
     */
    public static ChapterNotesFg newInstance(int courseID) {
        ChapterNotesFg fragment = new ChapterNotesFg();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, courseID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseID = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chapter_note, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because each handler constructor receives the views that initView looks
        // up.
        initView(view);
        noteHand = new PageDataWithMultiRV.NotesHand(mMsvKnowledgePoints, mRvContent);
        noteHand2 = new PageDataWithMultiRV.NotesHand(mMsvKnowledgePoints2, mRvContent2);
        noteHand3 = new PageDataWithMultiRV.NotesHand_Paper(mMsvKnowledgePoints3, mRvContent3);
        noteHand4 = new PageDataWithMultiRV.NotesHand_Paper(mMsvKnowledgePoints4, mRvContent4);
        // Runs before the setRV calls so the tab highlight and the first visible list are in
        // place.
        setButtonUI();
        // The setRV methods read each handler's item list, so the handlers above must already
        // exist.
        setRV();
        setRV2();
        setRV3();
        setRV4();

        // 设置信息
        noteHand.setRequestBean(courseID, 0);
        noteHand2.setRequestBean(courseID, 1);
        noteHand3.setRequestBean(courseID, 0);
        noteHand4.setRequestBean(courseID, 1);
        // 请求数据
        refresh();
    }

    /**
     * Highlights the selected tab, dims the other, and shows the matching list. Because the tab
     * listeners call this method again, each tap replaces the listeners with new ones rather than
     * stacking extra ones.
     */
    private void setButtonUI() {
        if (type == 0){
            mTvChapter.setTextColor(getContext().getColor(R.color.main_color));
            mTvChapter.setBackgroundResource(R.drawable.bg_1234_large_haveside_high2);

            mTvPaper.setTextColor(getContext().getColor(R.color.font4));
            mTvPaper.setBackgroundResource(R.drawable.bg_1234_large_dark2);
        } else if (type == 1) {
            mTvPaper.setTextColor(getContext().getColor(R.color.main_color));
            mTvPaper.setBackgroundResource(R.drawable.bg_1234_large_haveside_high2);

            mTvChapter.setTextColor(getContext().getColor(R.color.font4));
            mTvChapter.setBackgroundResource(R.drawable.bg_1234_large_dark2);
        }

        // Keeps the visible list in step with the new type before the listeners are attached.
        chooseShowContent();

        mIvChooseNoteType.setOnClickListener(choseKnowPointCategoryListener);
        mTvChooseNoteType.setOnClickListener(choseKnowPointCategoryListener);

        mTvChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 0;
                setButtonUI();
            }
        });
        mTvPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                setButtonUI();
            }
        });
    }

    /**
     * Sets up list 2 (chapter likes) the same way as the other lists. Its footer's load-more goes
     * only to noteHand2, so each list pages on its own.
     */
    private void setRV2() {
        initMultistateView2();
        mRvContent2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent2.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration =  new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent2.addItemDecoration(dividerItemDecoration);

        multiTypeAdapter2 = new MultiTypeAdapter();
        ItemViewNote note = new ItemViewNote();
        ItemViewMultiStateFoot itemViewFoot = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View view) {
                noteHand2.loadMore();
            }
        };
        // Two item types are registered: the footer state row and Note rows bound by ItemViewNote.
        multiTypeAdapter2.register(ItemViewMultiStateFoot.FootState.class, itemViewFoot);
        multiTypeAdapter2.register(Note.class, note);
        // The adapter is given the handler's own item list, so what the handler places in that
        // list is what the adapter shows.
        multiTypeAdapter2.setItems(noteHand2.getItemList());
        mRvContent2.setAdapter(multiTypeAdapter2);
    }


    /**
     * Sets up list 3 (paper notes) with the same layout, divider and footer, all wired to
     * noteHand3.
     */
    private void setRV3() {
        initMultistateView3();
        mRvContent3.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent3.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration =  new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent3.addItemDecoration(dividerItemDecoration);

        multiTypeAdapter3 = new MultiTypeAdapter();
        ItemViewNote note = new ItemViewNote();
        ItemViewMultiStateFoot itemViewFoot = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View view) {
                noteHand3.loadMore();
            }
        };
        multiTypeAdapter3.register(ItemViewMultiStateFoot.FootState.class, itemViewFoot);
        multiTypeAdapter3.register(Note.class, note);
        multiTypeAdapter3.setItems(noteHand3.getItemList());
        mRvContent3.setAdapter(multiTypeAdapter3);
    }

    /**
     * Sets up list 4 (paper likes), wired to noteHand4.
     */
    private void setRV4() {
        initMultistateView4();
        mRvContent4.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent4.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration =  new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent4.addItemDecoration(dividerItemDecoration);

        multiTypeAdapter4 = new MultiTypeAdapter();
        ItemViewNote note = new ItemViewNote();
        ItemViewMultiStateFoot itemViewFoot = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View view) {
                noteHand4.loadMore();
            }
        };
        multiTypeAdapter4.register(ItemViewMultiStateFoot.FootState.class, itemViewFoot);
        multiTypeAdapter4.register(Note.class, note);
        multiTypeAdapter4.setItems(noteHand4.getItemList());
        mRvContent4.setAdapter(multiTypeAdapter4);
    }

    /**
     * Sets up list 1 (chapter notes), the one shown by default when type and noteType are both 0.
     */
    private void setRV() {
        initMultistateView1();
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration =  new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent.addItemDecoration(dividerItemDecoration);

        multiTypeAdapter = new MultiTypeAdapter();
        ItemViewNote note = new ItemViewNote();
        ItemViewMultiStateFoot itemViewFoot = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View view) {
                noteHand.loadMore();
            }
        };
        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, itemViewFoot);
        multiTypeAdapter.register(Note.class, note);
        multiTypeAdapter.setItems(noteHand.getItemList());
        mRvContent.setAdapter(multiTypeAdapter);
    }

    /**
     * Sets the empty text to "no notes" and the error text to "no network" on list 1's state view.
     * Its retry button reloads only noteHand, not the other three lists.
     */
    private void initMultistateView1() {
        View empty = mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY);
        TextView tvEmptyInfo = empty.findViewById(R.id.tv_empty_info);
        tvEmptyInfo.setText("暂无笔记");

        View error = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR);
        TextView tvErrorInfo = error.findViewById(R.id.tv_errorinfo);
        tvErrorInfo.setText("暂无网络");
        error.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noteHand.refreshData();
            }
        });

    }

    /**
     * Same empty and error setup for list 2, with retry reloading only noteHand2.
     */
    private void initMultistateView2() {
        View empty = mMsvKnowledgePoints2.getView(MultiStateView.ViewState.EMPTY);
        TextView tvEmptyInfo = empty.findViewById(R.id.tv_empty_info);
        tvEmptyInfo.setText("暂无笔记");

        View error = mMsvKnowledgePoints2.getView(MultiStateView.ViewState.ERROR);
        TextView tvErrorInfo = error.findViewById(R.id.tv_errorinfo);
        tvErrorInfo.setText("暂无网络");
        error.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noteHand2.refreshData();
            }
        });

    }
    /**
     * Same empty and error setup for list 3, with retry reloading only noteHand3.
     */
    private void initMultistateView3() {
        View empty = mMsvKnowledgePoints3.getView(MultiStateView.ViewState.EMPTY);
        TextView tvEmptyInfo = empty.findViewById(R.id.tv_empty_info);
        tvEmptyInfo.setText("暂无笔记");

        View error = mMsvKnowledgePoints3.getView(MultiStateView.ViewState.ERROR);
        TextView tvErrorInfo = error.findViewById(R.id.tv_errorinfo);
        tvErrorInfo.setText("暂无网络");
        error.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noteHand3.refreshData();
            }
        });

    }
    /**
     * Same empty and error setup for list 4, with retry reloading only noteHand4.
     */
    private void initMultistateView4() {
        View empty = mMsvKnowledgePoints4.getView(MultiStateView.ViewState.EMPTY);
        TextView tvEmptyInfo = empty.findViewById(R.id.tv_empty_info);
        tvEmptyInfo.setText("暂无笔记");

        View error = mMsvKnowledgePoints4.getView(MultiStateView.ViewState.ERROR);
        TextView tvErrorInfo = error.findViewById(R.id.tv_errorinfo);
        tvErrorInfo.setText("暂无网络");
        error.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noteHand4.refreshData();
            }
        });

    }
    private void initView(View view) {
        mMsvKnowledgePoints =  view.findViewById(R.id.msv_knowledge_points);
        mMsvKnowledgePoints2 =  view.findViewById(R.id.msv_knowledge_points2);
        mRvContent =  view.findViewById(R.id.rv_content);
        mRvContent2 =  view.findViewById(R.id.rv_content2);
        mIvChooseNoteType =  view.findViewById(R.id.iv_choose_note_type);
        mTvChooseNoteType =  view.findViewById(R.id.tv_choose_note_type);

        mTvPaper = (TextView) view.findViewById(R.id.tv_paper);
        mTvChapter = (TextView) view.findViewById(R.id.tv_chapter);
        mMsvKnowledgePoints3 =  view.findViewById(R.id.msv_knowledge_points3);
        mRvContent3 =  view.findViewById(R.id.rv_content3);
        mMsvKnowledgePoints4 =  view.findViewById(R.id.msv_knowledge_points4);
        mRvContent4 =  view.findViewById(R.id.rv_content4);
    }

    /**
     * Public entry point that reloads all four handlers, including the hidden ones.
     */
    public void refresh(){
        noteHand.refreshData();
        noteHand2.refreshData();
        noteHand3.refreshData();
        noteHand4.refreshData();
    }

    /**
     * Opens the filter popup anchored to the icon, whichever view was tapped.
     */
    private class ChoseKnowPointCategoryListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            new PopupChooseKnowPointCategory(getContext(), mIvChooseNoteType, new PopupChooseKnowPointCategory.ItemPopupWindowListener() {
                @Override
                public void ok(int choice) {
                    // Choice 1 selects my notes and any other value selects my likes. For example,
                    // choice 2 sets noteType to 1, and with type 0 that shows list 2.
                    if (choice == 1) {// 为我的笔记
                        noteType = 0;
                    } else {// 为我的点赞
                        noteType = 1;
                    }
                    // Updates the filter label first, then switches the visible list. No reload is
                    // needed, because every list was loaded at start.
                    setChooseTypeUi();
                    chooseShowContent();
                }
            }).show();
        }
    }

    /**
     * Maps the current noteType and type to one of the four lists: notes with chapter is list 1,
     * notes with paper is list 3, likes with chapter is list 2, and likes with paper is list 4.
     * Since both fields only ever hold 0 or 1, one branch always matches.
     */
    private void chooseShowContent(){
        if (noteType == 0 && type == 0) {
            // 章节 - 笔记
            mMsvKnowledgePoints.setVisibility(View.VISIBLE);
            mMsvKnowledgePoints2.setVisibility(View.GONE);
            mMsvKnowledgePoints3.setVisibility(View.GONE);
            mMsvKnowledgePoints4.setVisibility(View.GONE);
        } else if (noteType == 0 && type == 1) {
            // 试卷 - 笔记
            mMsvKnowledgePoints.setVisibility(View.GONE);
            mMsvKnowledgePoints2.setVisibility(View.GONE);
            mMsvKnowledgePoints3.setVisibility(View.VISIBLE);
            mMsvKnowledgePoints4.setVisibility(View.GONE);
        } else if (noteType == 1 && type == 0) {
            // 章节-点赞
            mMsvKnowledgePoints.setVisibility(View.GONE);
            mMsvKnowledgePoints2.setVisibility(View.VISIBLE);
            mMsvKnowledgePoints3.setVisibility(View.GONE);
            mMsvKnowledgePoints4.setVisibility(View.GONE);
        } else if (noteType == 1 && type == 1) {
            // 试卷-点赞
            mMsvKnowledgePoints.setVisibility(View.GONE);
            mMsvKnowledgePoints2.setVisibility(View.GONE);
            mMsvKnowledgePoints3.setVisibility(View.GONE);
            mMsvKnowledgePoints4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The label follows noteType alone, in the same way chooseShowContent does.
     */
    private void setChooseTypeUi(){
        if (noteType == 1) {// 为我的点赞
            mTvChooseNoteType.setText("我的点赞");
        } else {// 为我的笔记
            mTvChooseNoteType.setText("我的笔记");
        }
    }
}
