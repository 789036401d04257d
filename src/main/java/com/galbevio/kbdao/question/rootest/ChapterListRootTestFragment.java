/*
 * Lists a course's chapters in a RecyclerView wrapped by a MultiStateView, handing loading, paging
 * and the list contents to PageDataWithMultiRV.ChaptersFastmemoryHand. The course id travels from
 * newInstance through the arguments into onCreate. onViewCreated then finds the views, builds the
 * handler, adapter and row binders in initSetup, and finally gives the handler its request and
 * loads in initUiState. That order is required, since the handler only exists after initSetup. A
 * chapter click opens its test pages, and the footer's load-more asks the handler for the next
 * page.
 */
package com.galbevio.kbdao.question.rootest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.vm.pagebase.PageDataWithMultiRV;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ItemViewMultiStateFoot;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChapterListRootTestFragment extends Fragment {

    MultiTypeAdapter multiTypeAdapter;
    /**
     * Created in initSetup and used by refresh, load-more and the retry button; it owns the item
     * list the adapter displays.
     */
    PageDataWithMultiRV.ChaptersFastmemoryHand chaptersFastmemoryHand;
    private static final String ARG_PARAM1 = "courseid";
    /**
     * Holds the course id read in onCreate; it is used both in the request bean and when opening a
     * chapter's test pages.
     */
    private Integer courseID;

    private MultiStateView mMsvKnowledgePoints;
    private RecyclerView mRvContent;


    public static ChapterListRootTestFragment newInstance(Integer param) {
        ChapterListRootTestFragment fragment = new ChapterListRootTestFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so courseID is never null once arguments
            // exist.
            courseID = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fastmemory_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLog.e("创建了");
        // The views must be found before initSetup hands them to the handler, and the handler must
        // exist before initUiState sets its request.
        initView(view);
        initSetup();
        initUiState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated on first display, so the first showing calls refreshData
        // twice: once from initUiState and once here. Every later return to the foreground reloads
        // once.
        refresh();
    }

    private void initUiState() {
        RequestBean requestBean = new RequestBean();
        requestBean.typeId = 2;
        // The request carries a fixed type id, the course id and the current user's code as member
        // id.
        requestBean.courseId = courseID;
        // Integer.valueOf throws NumberFormatException if the stored user code is not a decimal
        // number.
        requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));

        // The request must be set before refresh so the handler knows which course and member to
        // query.
        chaptersFastmemoryHand.setRequestBean(requestBean);
        refresh();
    }

    private void initSetup() {
        // The handler receives the state view and the list, so it can switch between loading,
        // empty, error and content itself.
        chaptersFastmemoryHand = new PageDataWithMultiRV.ChaptersFastmemoryHand(mMsvKnowledgePoints, mRvContent);
        initMultistateView();

        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent.addItemDecoration(itemDecoration);

        multiTypeAdapter = new MultiTypeAdapter();
        ItemViewChapterRoot itemViewChapter1 = new ItemViewChapterRoot();
        itemViewChapter1.setCallback(new ItemViewChapterRoot.ChapterViewCallback() {
            @Override
            public void clickItem(Chapter chapter) {

                // This callback only fires for rows where ItemViewChapterRoot found operation
                // permission; rows without it open VIP info instead.
                JumpActivityHelp.jumpToRootTestTestPages(getActivity(),courseID, chapter.getChapterId(),
                        chapter.getDoneCount(),chapter.getPlanedKnowledgeIds());
           }
        });

        ItemViewMultiStateFoot itemViewMultiStateFoot = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View v) {
                chaptersFastmemoryHand.loadMore();
            }
        };

        // Two item types are registered, so the handler's list may mix footer state objects with
        // Chapter rows.
        multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, itemViewMultiStateFoot);
        multiTypeAdapter.register(Chapter.class, itemViewChapter1);

        // The adapter is given the list returned by getItemList, which is the list the handler
        // fills.
        multiTypeAdapter.setItems(chaptersFastmemoryHand.getItemList());
        mRvContent.setAdapter(multiTypeAdapter);

    }

    private void initMultistateView() {
        TextView tv_emptyinfo = ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY)
                .findViewById(R.id.tv_empty_info));
        // The empty state also shows its secondary hint view, made visible just below.
        tv_emptyinfo.setText("你还未选择学习计划，建议先去首页添加学习计划");

        ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY)
                .findViewById(R.id.tv_empty_hint)).setVisibility(View.VISIBLE);
        TextView tv_errorinfo = ((TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR)
                .findViewById(R.id.tv_errorinfo));
        tv_errorinfo.setText("暂无网络");
        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR)
                .findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the error state reuses the same reload path as onResume.
                refresh();
            }
        });
    }

    private void initView(View view) {
        mMsvKnowledgePoints = ((MultiStateView) view.findViewById(R.id.msv_knowledge_points));
        mRvContent = ((RecyclerView) view.findViewById(R.id.rv_content));
    }

    /**
     * Public so the hosting activity can trigger a reload. It depends on onViewCreated having run,
     * because chaptersFastmemoryHand is only created in initSetup.
     */
    public void refresh() {
        chaptersFastmemoryHand.refreshData();
    }
}
