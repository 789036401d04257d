/*
 * Shows a course's wrong-question collection as two switchable lists, wrong chapters and wrong
 * papers, each filtered by its own mark (0 all, 1, 3 or 4). onViewCreated binds the views, wires
 * the tab and mark buttons, builds the paper pager, sets up both RecyclerViews and loads both
 * lists. The chapter list is fetched here by getWrongTestChapters into list1. The paper list is
 * paged by PageDataWithMultiRV.WrongQuestions_Paper, driven through setRequestBean, setSelectMark,
 * refreshData and loadMore. The field type picks which list is visible and whether the mark
 * buttons read and write mark1 or mark2. A mark tap reloads only the visible list, and only when
 * its mark changed.
 */
package com.galbevio.kbdao.mine.wrongtest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.question.paper.model.PaperOverview;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.vm.pagebase.PageDataWithMultiRV;
import com.kennyc.view.MultiStateView;
import com.lib.ui.ItemViewMultiStateFoot;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

//错题集
public class WrongTestsFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the course id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "courseid";
    /**
     * Stays null when the fragment has no arguments; it is copied into both the chapter request
     * and the paper pager's request.
     */
    private Integer courseID;
    /**
     * Selected tab, set only by the two tab buttons: 0 shows the chapter list with the other-test
     * button bold, 1 shows the paper list with the paper-test button bold.
     */
    private int type = 0;//0为其它试题
    /**
     * Mark filter of the chapter list (type 0), sent as tagId by refresh1 and given to
     * itemKnowledgeWrong.
     */
    private int mark1=0;// 0 全部 1 模糊 3疑问 4不会
    /**
     * Mark filter of the paper list (type 1), given to wrongQuestionsPaper and paperWrong.
     */
    private int mark2=0;// 0 全部 1 模糊 3疑问 4不会
    private MultiStateView mMsvKnowledgePoints;
    private RecyclerView mRvContent;
    private TextView mTvPaperTest;
    private TextView mTvOtherTest;
    private MultiStateView mMsvKnowledgePoints2;
    private RecyclerView mRvContent2;
    private TextView mTvSelectAll;
    private TextView mTvSelectMh;
    private TextView mTvSelectYw;
    private TextView mTvSelectBh;


    /**
     * The id goes into the arguments Bundle rather than a field, because Android restores
     * arguments when it recreates the fragment, and onCreate reads the id back from there.
     */
    public static WrongTestsFragment newInstance(Integer courseID) {
        WrongTestsFragment fragment = new WrongTestsFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_wrong_test, container, false);
    }

    /**
     * Order matters here. Views must be bound before listeners or styling touch them. The pager
     * must exist before initSetup2 hands its item list to the adapter. initSetup must create both
     * adapters and binders before a chapter response calls multiTypeAdapter.setItems.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        configButton();
        configMarkViews();

        wrongQuestionsPaper = new PageDataWithMultiRV.WrongQuestions_Paper(mMsvKnowledgePoints2,
                mRvContent2);
        // The mark and course id reach the pager before the first refreshData in refresh, so the
        // first paper request already carries them.
        wrongQuestionsPaper.setSelectMark(mark2);

        wrongQuestionsPaper.setRequestBean(courseID);
        // type is still 0 on first show, so the chapter list is visible and the paper list gone,
        // though both are loaded below.
        applyButtonUI();
        initSetup();
        refresh();
    }

    /**
     * Only changes styling and visibility; a tab switch reloads nothing. Each list keeps its last
     * data and its own mark, and applyMarkUi then highlights that tab's mark. For example, with
     * mark1 3 and mark2 0, tapping the paper tab highlights the All button.
     */
    private void applyButtonUI() {
        if (type == 0) {
            mTvOtherTest.setTextColor(getContext().getColor(R.color.font2));
            mTvOtherTest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvPaperTest.setTextColor(getContext().getColor(R.color.font4));
            mTvPaperTest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mMsvKnowledgePoints.setVisibility(View.VISIBLE);
            mMsvKnowledgePoints2.setVisibility(View.GONE);
            applyMarkUi();//更新标签切换栏
        } else if (type == 1) {
            mTvPaperTest.setTextColor(getContext().getColor(R.color.font2));
            mTvPaperTest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvOtherTest.setTextColor(getContext().getColor(R.color.font4));
            mTvOtherTest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mMsvKnowledgePoints2.setVisibility(View.VISIBLE);
            mMsvKnowledgePoints.setVisibility(View.GONE);
            applyMarkUi();//更新标签切换栏
        }
    }

    /**
     * Tab taps only set type and restyle; the lists themselves are loaded by refresh and by mark
     * changes.
     */
    private void configButton() {
        mTvOtherTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                applyButtonUI();
            }
        });
        mTvPaperTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                applyButtonUI();
            }
        });
    }

    /**
     * 更新标签选择UI界面
     */
    private void applyMarkUi() {
        // The button for the current tab's mark gets white text on the high3 background, and the
        // other three get font3 on dark3. Mark 0 maps to All, 1 to Mh, 3 to Yw and 4 to Bh; any
        // other value leaves every style unchanged.
        if (getCurrentMarkType() == 0) {
            mTvSelectAll.setTextColor(getResources().getColor(R.color.white));
            mTvSelectAll.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
            mTvSelectMh.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectMh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
            mTvSelectYw.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectYw.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
            mTvSelectBh.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectBh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
        } else if (getCurrentMarkType() == 1) {
            mTvSelectMh.setTextColor(getResources().getColor(R.color.white));
            mTvSelectMh.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
            mTvSelectAll.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectAll.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
            mTvSelectYw.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectYw.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
            mTvSelectBh.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectBh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
        } else if (getCurrentMarkType() == 3) {
            mTvSelectYw.setTextColor(getResources().getColor(R.color.white));
            mTvSelectYw.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
            mTvSelectMh.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectMh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
            mTvSelectAll.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectAll.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
            mTvSelectBh.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectBh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
        } else if (getCurrentMarkType() == 4) {
            mTvSelectBh.setTextColor(getResources().getColor(R.color.white));
            mTvSelectBh.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
            mTvSelectMh.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectMh.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
            mTvSelectYw.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectYw.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
            mTvSelectAll.setTextColor(getResources().getColor(R.color.font3));
            mTvSelectAll.setBackgroundResource(R.drawable.bg_1234_large_haveside_dark3);
        }
    }

    /**
     * 配置标签选择框的点击事件监听
     */
    private void configMarkViews() {
        // All four handlers share the same steps with their own value (0, 1, 3 or 4). Each saves
        // the visible tab's old mark in tmp and stores the new one, passing it to the pager only
        // on the paper tab. It then updates both binders' tag ids, restyles, and lets selectData
        // decide whether to reload.
        mTvSelectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int tmp;
                if (type == 0) {
                    tmp = mark1;
                    mark1 = 0;
                } else {
                    tmp = mark2;
                    mark2 = 0;
                    // Only the pager needs the mark pushed; the chapter list reads mark1 directly
                    // when refresh1 builds its request.
                    wrongQuestionsPaper.setSelectMark(mark2);
                }
                // Each item binder gets the mark of its own tab, so it always matches the filter
                // of the list it shows.
                paperWrong.setTagID(mark2);
                itemKnowledgeWrong.setTagID(mark1);
                applyMarkUi();
                // Passing the old mark lets selectData skip a reload when the highlighted button
                // is tapped again.
                selectData(tmp);
            }
        });
        mTvSelectMh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tmp;
                if (type == 0) {
                    tmp = mark1;
                    mark1 = 1;
                } else {
                    tmp = mark2;
                    mark2 = 1;
                    wrongQuestionsPaper.setSelectMark(mark2);
                }
                paperWrong.setTagID(mark2);
                itemKnowledgeWrong.setTagID(mark1);
                applyMarkUi();
                selectData(tmp);
            }
        });
        mTvSelectYw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tmp;
                if (type == 0) {
                    tmp = mark1;
                    mark1 = 3;
                } else {
                    tmp = mark2;
                    mark2 = 3;
                    wrongQuestionsPaper.setSelectMark(mark2);
                }
                paperWrong.setTagID(mark2);
                itemKnowledgeWrong.setTagID(mark1);
                applyMarkUi();
                selectData(tmp);
            }
        });
        mTvSelectBh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tmp;
                if (type == 0) {
                    tmp = mark1;
                    mark1 = 4;
                } else {
                    tmp = mark2;
                    mark2 = 4;
                    wrongQuestionsPaper.setSelectMark(mark2);
                }
                paperWrong.setTagID(mark2);
                itemKnowledgeWrong.setTagID(mark1);
                applyMarkUi();
                selectData(tmp);
            }
        });
    }

    /**
     * Reloads only the visible tab's list, and only if its mark changed. On type 0 with mark1 1,
     * tapping Mh again gives tmp 1 equal to mark1 1, so nothing happens. Tapping Yw gives tmp 1
     * against mark1 3, so refresh1 runs with tagId 3.
     */
    private void selectData(int tmp) {
        if (type == 0 && tmp != mark1) {
            //更新最新数据
            refresh1();
        } else if (type == 1 && tmp != mark2) {
            //更新最新数据
            wrongQuestionsPaper.refreshData();
        }
    }

    /**
     * Mark of the visible tab, used by applyMarkUi to choose the highlighted button.
     */
    private int getCurrentMarkType() {
        if (type == 0) {
            return mark1;
        } else {
            return mark2;
        }
    }

    /**
     * Reloads both lists whatever the tab; onViewCreated calls it once after setup.
     */
    public void refresh() {
        refresh1();
        refresh2();
    }

    MultiTypeAdapter multiTypeAdapter;
    private ItemKnowledgeWrong itemKnowledgeWrong;
    PageDataWithMultiRV.WrongQuestions_Paper wrongQuestionsPaper;

    private void refresh2() {
        wrongQuestionsPaper.refreshData();
    }

    MultiTypeAdapter multiTypeAdapter2;
    private ItemPaperWrong paperWrong;
    /**
     * Builds the request from courseID, mark1 and the user's code, then handles the reply on the
     * main thread through observeOn, so success and error may touch views.
     */
    private void refresh1() {
        RequestBean bean = new RequestBean();
        bean.courseId = courseID;
        bean.tagId = mark1;
        bean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode(getContext()));

        getNetData()
                .getWrongTestChapters(bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<List<Chapter>>() {
                    @Override
                    public void success(List<Chapter> chapters) throws Exception {
                        // The reply replaces list1. An empty reply only switches to the EMPTY
                        // state. A non-empty one shows CONTENT, gives list1 to the adapter and
                        // redraws the whole list.
                        list1 = chapters;
                        if (list1.isEmpty()) {
                            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY);
                        } else {
                            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                            multiTypeAdapter.setItems(list1);
                            multiTypeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        // A failed request shows the error state with its retry.
                        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
                    }
                });
    }

    /**
     * Chapter list first, then paper list; both run once from onViewCreated, before refresh.
     */
    private void initSetup() {
        initSetup1();
        initSetup2();
    }

    /**
     * Vertical list with a divider and an adapter holding two binders: a load-more footer and
     * paper rows.
     */
    private void initSetup2() {
        initMultistateView2();
        mRvContent2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent2.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent2.addItemDecoration(dividerItemDecoration);

        multiTypeAdapter2 = new MultiTypeAdapter();
        // Footer binder registered for FootState, so footer entries in the list render with it;
        // when asked to load more, it requests the next page from the pager.
        ItemViewMultiStateFoot stateLoadMore = new ItemViewMultiStateFoot() {
            @Override
            public void loadMore(View rootView) {
                wrongQuestionsPaper.loadMore();
            }
        };
        multiTypeAdapter2.register(ItemViewMultiStateFoot.FootState.class, stateLoadMore);
        paperWrong = new ItemPaperWrong();
        multiTypeAdapter2.register(PaperOverview.class, paperWrong);
        // The adapter is bound to the pager's item list once here; this fragment never calls
        // setItems on multiTypeAdapter2 again.
        multiTypeAdapter2.setItems(wrongQuestionsPaper.getItemList());
        mRvContent2.setAdapter(multiTypeAdapter2);
    }

    /**
     * Same list setup as initSetup2, but only Chapter rows, with no load-more footer, since
     * refresh1 loads all chapters in one request.
     */
    private void initSetup1() {
        initMultistateView();
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_heng_line_two));
        mRvContent.addItemDecoration(dividerItemDecoration);

        multiTypeAdapter = new MultiTypeAdapter();
        ///配置知识点
        itemKnowledgeWrong = new ItemKnowledgeWrong();
        multiTypeAdapter.register(Chapter.class, itemKnowledgeWrong);
        // list1 is still the empty list from its initializer here, so the chapter list starts
        // empty until refresh1's reply arrives.
        multiTypeAdapter.setItems(list1);
        mRvContent.setAdapter(multiTypeAdapter);
    }

    /**
     * Sets the empty and error texts of the chapter list's state view and makes its retry button
     * rerun refresh1 only. initMultistateView2 does the same for the paper list with refresh2.
     */
    private void initMultistateView() {
        TextView emptyTV = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyTV.setText("暂无错题");
        TextView errorTV = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        errorTV.setText("暂无网络");
        View error = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR);
        error.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh1();
            }
        });
    }

    private void initMultistateView2() {
        TextView emptyTV = (TextView) mMsvKnowledgePoints2.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        emptyTV.setText("暂无错题");
        TextView errorTV = (TextView) mMsvKnowledgePoints2.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        errorTV.setText("暂无网络");
        View error = mMsvKnowledgePoints2.getView(MultiStateView.ViewState.ERROR);
        error.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh2();
            }
        });
    }

    /**
     * Starts non-null so initSetup1 can give it to the adapter before any reply.
     */
    List<Chapter> list1 = new ArrayList<>();

    /**
     * Binds every view field used above; it must run before any of them is touched.
     */
    private void initView(View view) {
        mMsvKnowledgePoints = view.findViewById(R.id.msv_knowledge_points);
        mRvContent = view.findViewById(R.id.rv_content);
        mTvPaperTest = (TextView) view.findViewById(R.id.tv_paper_test);
        mTvOtherTest = (TextView) view.findViewById(R.id.tv_other_test);
        mMsvKnowledgePoints2 = view.findViewById(R.id.msv_knowledge_points2);
        mRvContent2 = (RecyclerView) view.findViewById(R.id.rv_content2);
        mTvSelectAll = (TextView) view.findViewById(R.id.tv_select_all);
        mTvSelectMh = (TextView) view.findViewById(R.id.tv_select_mh);
        mTvSelectYw = (TextView) view.findViewById(R.id.tv_select_yw);
        mTvSelectBh = (TextView) view.findViewById(R.id.tv_select_bh);
    }
}
