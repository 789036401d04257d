/*
 * Shows one course's collected items in three lists: videos (Collect), papers (PaperOverview) and
 * chapters (Chapter). Each list has its own MultiStateView and RecyclerView, and three buttons
 * switch which list is visible. newInstance passes the course id through the arguments.
 * onViewCreated binds the views, applies the button state and builds a PageDataWithMultiRV handler
 * plus a MultiTypeAdapter for each list. onResume, and the host activity through initUiState,
 * reload all three lists through those handlers. The handlers are created in onViewCreated, so any
 * reload needs onViewCreated to have run first.
 */
package com.galbevio.kbdao.mine.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.model.Collect;
import com.galbevio.kbdao.question.paper.model.PaperOverview;
import com.galbevio.kbdao.vm.pagebase.PageDataWithMultiRV;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ItemViewMultiStateFoot;

import me.drakeet.multitype.MultiTypeAdapter;

public class CollectFragment extends Fragment {
    /**
     * Bundle key that newInstance and onCreate share for the course id.
     */
    private static final String ARG_PARAM1 = "courseid";

    /**
     * Stays null when the fragment has no arguments; each refresh passes it again to the handler
     * before loading.
     */
    private Integer courseID;


    private MultiStateView mMsvKnowledgePoints,mMsvKnowledgePoints2,mMsvKnowledgePoints3;
    private RecyclerView mRvContent,mRvContent2,mRvContent3;

    public CollectFragment() {

    }

    /**
     * param1 is unboxed by putInt, so a null id throws a NullPointerException here.
     */
    public static CollectFragment newInstance(Integer param1) {
        CollectFragment fragment = new CollectFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent from a non-null bundle.
            courseID = getArguments().getInt(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setButtonUI();
        initSetup();
    }

    @Override
    public void onResume() {
        super.onResume();

       // Reloads all three lists every time the fragment resumes, for example on returning from a
       // screen opened by tapping an item.
       initUiState();
    }

    /**
     * 0 selects videos, 1 papers and 2 chapters; it starts at 2, so the chapter list shows first.
     */
    private int type=2;

    /**
     * Highlights the selected button with main_color and the outlined background, and dims the
     * other two. It makes only the matching MultiStateView visible. Any value other than 0–2
     * leaves the styling unchanged. Each call sets the three click listeners again; each click
     * sets type and calls this method once more.
     */
    private void setButtonUI() {

        if (type == 0) {
            mTvVideo.setTextColor(getContext().getColor(R.color.main_color));
            mTvVideo.setBackgroundResource(R.drawable.bg_1234_large_haveside_high2);
            mTvPaperTest.setTextColor(getContext().getColor(R.color.font4));
            mTvPaperTest.setBackgroundResource(R.drawable.bg_1234_large_dark2);
            mTvOtherTest.setTextColor(getContext().getColor(R.color.font4));
            mTvOtherTest.setBackgroundResource(R.drawable.bg_1234_large_dark2);
            mMsvKnowledgePoints.setVisibility(View.VISIBLE);
            mMsvKnowledgePoints2.setVisibility(View.GONE);
            mMsvKnowledgePoints3.setVisibility(View.GONE);
        } else if (type == 1) {
            mTvPaperTest.setTextColor(getContext().getColor(R.color.main_color));
            mTvPaperTest.setBackgroundResource(R.drawable.bg_1234_large_haveside_high2);
            mTvVideo.setTextColor(getContext().getColor(R.color.font4));
            mTvVideo.setBackgroundResource(R.drawable.bg_1234_large_dark2);
            mTvOtherTest.setTextColor(getContext().getColor(R.color.font4));
            mTvOtherTest.setBackgroundResource(R.drawable.bg_1234_large_dark2);
            mMsvKnowledgePoints.setVisibility(View.GONE);
            mMsvKnowledgePoints2.setVisibility(View.VISIBLE);
            mMsvKnowledgePoints3.setVisibility(View.GONE);
        } else if (type == 2) {
            mTvOtherTest.setTextColor(getContext().getColor(R.color.main_color));
            mTvOtherTest.setBackgroundResource(R.drawable.bg_1234_large_haveside_high2);
            mTvVideo.setTextColor(getContext().getColor(R.color.font4));
            mTvVideo.setBackgroundResource(R.drawable.bg_1234_large_dark2);
            mTvPaperTest.setTextColor(getContext().getColor(R.color.font4));
            mTvPaperTest.setBackgroundResource(R.drawable.bg_1234_large_dark2);
            mMsvKnowledgePoints.setVisibility(View.GONE);
            mMsvKnowledgePoints2.setVisibility(View.GONE);
            mMsvKnowledgePoints3.setVisibility(View.VISIBLE);

        }

        mTvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=0;
                setButtonUI();
            }
        });
        mTvPaperTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                setButtonUI();
            }
        });
        mTvOtherTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                setButtonUI();
            }
        });
    }


    /**
     * Public so the activity can reset every page before reloading courses; it relies on the
     * handlers that initSetup builds.
     */
    public void  initUiState(){
        refresh1();
        refresh2();
        refresh3();
    }

    private void initSetup(){

        initSetup1();
        initSetup2();
        initSetup3();
    }

    PageDataWithMultiRV.CollectVideoHand collectVideoHand;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Binds the video handler to the first MultiStateView and RecyclerView. The adapter maps
     * FootState items to a footer whose loadMore asks the handler for the next page, and Collect
     * items to ItemCollect_Video. Its item list comes from the handler.
     */
    private void initSetup1(){
        collectVideoHand =new PageDataWithMultiRV.CollectVideoHand(mMsvKnowledgePoints,mRvContent);
        collectVideoHand.setRequestBean(courseID);
        initMultistateView();
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Rows are separated by the shape_heng_line_two drawable instead of the default divider.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent.addItemDecoration(dividerItemDecoration);
        multiTypeAdapter=new MultiTypeAdapter();
        ItemCollect_Video item_collect_chapter=new ItemCollect_Video();
        ItemViewMultiStateFoot itemViewMultiStateFoot=new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View v) {
                collectVideoHand.loadMore();
            }
        };
        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class,itemViewMultiStateFoot);
        multiTypeAdapter.register(Collect.class,item_collect_chapter);
        multiTypeAdapter.setItems(collectVideoHand.getItemList());
        mRvContent.setAdapter(multiTypeAdapter);

    }

    PageDataWithMultiRV.CollectQuestions_Paper_Hand collectPagerHand;
    MultiTypeAdapter  multiTypeAdapter2;

    /**
     * Same wiring as initSetup1, for papers: PaperOverview rows use ItemCollect_Paper and live in
     * the second view pair.
     */
    private void initSetup2() {
        collectPagerHand=new PageDataWithMultiRV.CollectQuestions_Paper_Hand(mMsvKnowledgePoints2,mRvContent2);
        collectPagerHand.setRequestBean(courseID);
        initMultistateView2();
        mRvContent2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent2.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent2.addItemDecoration(dividerItemDecoration);
        multiTypeAdapter2 = new MultiTypeAdapter();
        ItemCollect_Paper item_collect_chapter = new ItemCollect_Paper();
        ItemViewMultiStateFoot itemViewMultiStateFoot = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View v) {
                collectPagerHand.loadMore();
            }
        };
        multiTypeAdapter2.register(ItemViewMultiStateFoot.FootState.class, itemViewMultiStateFoot);
        multiTypeAdapter2.register(PaperOverview.class, item_collect_chapter);
        multiTypeAdapter2.setItems(collectPagerHand.getItemList());
        mRvContent2.setAdapter(multiTypeAdapter2);

    }

    PageDataWithMultiRV.Chapters_Collected_Hand collectTestsHand;
    MultiTypeAdapter multiTypeAdapter3;

    /**
     * Same wiring as initSetup1, for chapters: Chapter rows use ItemCollect_Chapter and live in
     * the third view pair.
     */
    private void initSetup3() {
        collectTestsHand=new PageDataWithMultiRV.Chapters_Collected_Hand(mMsvKnowledgePoints3,mRvContent3);
        collectTestsHand.setRequestBean(courseID);
        initMultistateView3();
        mRvContent3.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent3.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent3.addItemDecoration(dividerItemDecoration);
        multiTypeAdapter3 = new MultiTypeAdapter();
        ItemCollect_Chapter item_collect_chapter = new ItemCollect_Chapter();
        ItemViewMultiStateFoot itemViewMultiStateFoot = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View v) {
                collectTestsHand.loadMore();
            }
        };
        multiTypeAdapter3.register(ItemViewMultiStateFoot.FootState.class, itemViewMultiStateFoot);
        multiTypeAdapter3.register(Chapter.class, item_collect_chapter);
        multiTypeAdapter3.setItems(collectTestsHand.getItemList());
        mRvContent3.setAdapter(multiTypeAdapter3);

    }

    /**
     * Sets fixed texts for the empty and error states; retry reloads only the video list.
     */
    private void initMultistateView(){
        TextView emptyView= (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("你还没有收藏视频");
        TextView tv_errorinfo= (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        tv_errorinfo.setText("暂无网络");
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh1();
            }
        });
    }

    /**
     * Paper-list counterpart of initMultistateView; retry reloads only that list through refresh2.
     */
    private void initMultistateView2() {
        TextView emptyView = (TextView) mMsvKnowledgePoints2.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("你还没有收藏套卷");
        TextView tv_errorinfo = (TextView) mMsvKnowledgePoints2.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        tv_errorinfo.setText("暂无网络");
        mMsvKnowledgePoints2.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh2();
            }
        });
    }

    /**
     * Passes the course id again before each reload, so the handler always requests this
     * fragment's course.
     */
    private void refresh2(){
        collectPagerHand.setRequestBean(courseID);
        collectPagerHand.refreshData();
    }

    /**
     * Chapter-list counterpart of initMultistateView; retry calls refresh3.
     */
    private void initMultistateView3() {
        TextView emptyView = (TextView) mMsvKnowledgePoints3.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("你还没有收藏章节测/母题的题目");
        TextView tv_errorinfo = (TextView) mMsvKnowledgePoints3.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        tv_errorinfo.setText("暂无网络");
        mMsvKnowledgePoints3.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh3();
            }
        });
    }

    private void refresh3() {
        collectTestsHand.setRequestBean(courseID);
        collectTestsHand.refreshData();
    }


    private TextView mTvPaperTest;
    private TextView mTvOtherTest;
    private TextView mTvVideo;

    /**
     * All nine views must exist in fragment_collect; setButtonUI and initSetup read them right
     * after this call.
     */
    private void initView(View view) {
        mMsvKnowledgePoints = (MultiStateView) view.findViewById(R.id.msv_knowledge_points);
        mMsvKnowledgePoints2 = (MultiStateView) view.findViewById(R.id.msv_knowledge_points2);
        mMsvKnowledgePoints3 = (MultiStateView) view.findViewById(R.id.msv_knowledge_points3);
        mRvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        mRvContent2 = (RecyclerView) view.findViewById(R.id.rv_content2);
        mRvContent3 = (RecyclerView) view.findViewById(R.id.rv_content3);
        mTvPaperTest= (TextView) view.findViewById(R.id.tv_paper_test);
        mTvOtherTest= (TextView) view.findViewById(R.id.tv_other_test);
        mTvVideo=(TextView)view.findViewById(R.id.tv_video);
    }

    /**
     * Public, unlike refresh2 and refresh3; it reloads the video list for courseID.
     */
    public void refresh1(){
        collectVideoHand.setRequestBean(courseID);
        collectVideoHand.refreshData();
    }
}
