/*
 * Fragment listing one course's chapters in a RecyclerView, with loading, empty, error and paging
 * states handled by a PageDataWithMultiRV.ChaptersFastmemoryHand bound to the MultiStateView and
 * the list. onViewCreated finds the views, builds the helper and the adapter, and then gives the
 * helper a request bean. Fragment lifecycle ensures this happens before onResume calls refresh.
 * Data reloads on every resume, from the error view's retry button, and when the host activity
 * calls refresh. The footer item asks the helper for the next page, and tapping a chapter opens
 * its test pages.
 */
package com.galbevio.kbdao.question;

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
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.vm.pagebase.PageDataWithMultiRV;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ItemViewMultiStateFoot;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChapterListTestsFragment extends Fragment {
    /**
     * The same key is used by newInstance to store the course id and by onCreate to read it back,
     * so the id survives fragment recreation through the arguments bundle.
     */
    private static final String ARG_PARAM1 = "courseid";
    private Integer courseID;
    private MultiStateView mMsvKnowledgePoints;
    private RecyclerView mRvContent;

    public static ChapterListTestsFragment newInstance(Integer courseid) {
        ChapterListTestsFragment fragment = new ChapterListTestsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, courseid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, courseID stays null and goes into the request bean and the jump call
        // as null.
        if (getArguments() != null) {
            courseID = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_chapter_list_general_tq, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initView fills the view fields that initSetup needs, and initSetup
        // creates the helper that initUiState configures.
        initView(view);
        initSetup();
        initUiState();

    }

    public void onResume() {
        super.onResume();
        this.refresh();
    }

    private void initUiState() {
        RequestBean requestBean = new RequestBean();
        requestBean.typeId = 3;
        requestBean.courseId = courseID;
        // The user code string is parsed with Integer.valueOf, so it must be numeric text.
        requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));
        chaptersFastmemoryHand.setRequestBean(requestBean);
    }

    /**
     * Description: 初始化设置
     * */
    PageDataWithMultiRV.ChaptersFastmemoryHand chaptersFastmemoryHand;
    MultiTypeAdapter multiTypeAdapter;
    private void initSetup() {
        // The helper receives both views, so it is the helper, not this fragment, that switches
        // view states and fills the list.
        chaptersFastmemoryHand = new PageDataWithMultiRV.ChaptersFastmemoryHand(mMsvKnowledgePoints, mRvContent);

        initMultistateView();
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // The divider drawable is drawn between vertical rows, matching the VERTICAL decoration
        // orientation.
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent.addItemDecoration(decoration);
        multiTypeAdapter = new MultiTypeAdapter();
        IVChapterTest item2 = new IVChapterTest();
        item2.setCallback(new IVChapterTest.ChapterViewCallback() {
            @Override
            public void clickItem(Chapter bean) {
                // Besides the chapter id, the chapter's done count and planned knowledge ids are
                // passed on to the test pages.
                JumpActivityHelp.jumpToTestsTestPages(getActivity(), courseID, bean.getChapterId(), bean.getDoneCount(), bean.getPlanedKnowledgeIds());
            }
        });

        ItemViewMultiStateFoot itemMsf = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View footerView) {
                //加载更多数据
                chaptersFastmemoryHand.loadMore();
            }
        };
        // Binders are chosen by item class: footer state objects render with itemMsf and Chapter
        // objects with item2.
        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, itemMsf);
        multiTypeAdapter.register(Chapter.class, item2);
        // The adapter is given the helper's item list, which is what the two registered binders
        // render.
        multiTypeAdapter.setItems(chaptersFastmemoryHand.getItemList());
        mRvContent.setAdapter(multiTypeAdapter);
    }
    /**Description: 初始化多状态View */
    private void initMultistateView() {
        // Both empty texts belong to the view of the EMPTY state; the hint line is made visible
        // because it is hidden by default in that layout or style.
        TextView emptyView = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyView.setText("你还未选择学习计划，建议先去首页添加学习计划");
        TextView emptyView2 = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_hint);
        emptyView2.setVisibility(View.VISIBLE);

        TextView tv_errorinfo = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        tv_errorinfo.setText("暂无网络");

        View retry = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads through the same path as onResume.
                refresh();
            }
        });
    }
    private void initView(View view) {
        mMsvKnowledgePoints = view.findViewById(R.id.msv_knowledge_points);
        mRvContent = view.findViewById(R.id.rv_content);
    }

    /**
     * Public so the host activity can trigger a reload; it depends on initSetup having created the
     * helper.
     */
    public void refresh(){
        chaptersFastmemoryHand.refreshData();
    }

}
