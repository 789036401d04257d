/*
 * Lists the chapters of one course as flash-card entries, and tapping a chapter opens
 * FastmemoryCardsActivity for it. Paging, the item list and the state view are handled by a
 * PageDataWithMultiRV.ChaptersFastmemoryHand helper, which this fragment feeds a RequestBean and a
 * MultiTypeAdapter. The setup order is fixed: the views are found first, then the helper and
 * adapter are built, then the request is set on the helper. Loading happens in refresh, which
 * onResume calls each time, so the first load runs after onViewCreated has finished the setup.
 */
package com.galbevio.kbdao.question.fastmemory;

import android.content.Intent;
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
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.vm.pagebase.PageDataWithMultiRV;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ItemViewMultiStateFoot;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 闪记卡目录
 */
public class ChapterListFastCardFragment extends Fragment {
    private static final String ARG_PARAM1 = "courseid";

    /**
     * Stays null when the fragment has no arguments, and the request then carries a null courseId.
     */
    private Integer courseID;

    /**
     * Bound to the state view and the list; it holds the request and the list the adapter shows,
     * and it serves refresh and load-more.
     */
    PageDataWithMultiRV.ChaptersFastmemoryHand chaptersFastmemoryHand;
    private MultiStateView mMsvKnowledgePoints;
    private RecyclerView mRvContent;
    MultiTypeAdapter multiTypeAdapter;

    /**
     * putInt unboxes courseid, so a null argument throws NullPointerException.
     */
    public static ChapterListFastCardFragment newInstance(Integer courseid) {
        ChapterListFastCardFragment fragment = new ChapterListFastCardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, courseid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing.
            courseID = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fastmemory_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initSetup needs the views from initView, and initDataConfig needs the helper that
        // initSetup creates.
        initView(view);
        initSetup();
        initDataConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list, including the first one after view creation and each
        // return from the card screen.
        refresh();
    }

    private void initDataConfig() {
        RequestBean requestBean = new RequestBean();
        // A fixed type id, sent with every chapter request from this fragment.
        requestBean.typeId = 4;
        requestBean.courseId = courseID;
        // Integer.valueOf throws NumberFormatException if the stored user code is not a decimal
        // integer.
        requestBean.memberId= Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));
        chaptersFastmemoryHand.setRequestBean(requestBean);
    }

    private void initSetup() {
        chaptersFastmemoryHand = new PageDataWithMultiRV.ChaptersFastmemoryHand(mMsvKnowledgePoints, mRvContent);
        initMultistateView();
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent.addItemDecoration(itemDecoration);
        multiTypeAdapter = new MultiTypeAdapter();
        ItemFastcardOverview itemmFastcardOverview = new ItemFastcardOverview();
        itemmFastcardOverview.setCallback(new ItemFastcardOverview.ChapterViewCallback() {
            @Override
            public void clickItem(Chapter chapter) {
                gotoFastCard(chapter);
            }
        });

        // Tapping the list footer asks the helper for the next page.
        ItemViewMultiStateFoot itemMultiStatFoot = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View view) {
                chaptersFastmemoryHand.loadMore();
            }
        };

        // The adapter picks a binder by the item's class: FootState items get the footer view and
        // Chapter items get the overview row.
        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, itemMultiStatFoot);
        multiTypeAdapter.register(Chapter.class, itemmFastcardOverview);
        // The items come only from the helper's list; this fragment never adds items itself.
        multiTypeAdapter.setItems(chaptersFastmemoryHand.getItemList());
        mRvContent.setAdapter(multiTypeAdapter);
    }

    /**
     * Passes the tapped chapter and a fixed from value of 1 as extras.
     */
    private void gotoFastCard(Chapter chapter) {
        Intent intent = new Intent(getActivity(), FastmemoryCardsActivity.class);
        intent.putExtra("chapter",chapter);
        intent.putExtra("from",1);
        startActivity(intent);
    }

    /**
     * Sets the empty and error layouts of the state view; the error retry runs the same refresh as
     * onResume.
     */
    private void initMultistateView() {
        ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info)).setText("你还未选择学习计划，建议先去首页添加学习计划");
        ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_hint)).setVisibility(View.VISIBLE);
        ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo)).setText("暂无网络");
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    private void initView(View view) {
        mMsvKnowledgePoints = view.findViewById(R.id.msv_knowledge_points);
        mRvContent = view.findViewById(R.id.rv_content);
    }

    /**
     * Public, so the host activity can reload the list.
     */
    public void refresh() {
        chaptersFastmemoryHand.refreshData();
    }
}
