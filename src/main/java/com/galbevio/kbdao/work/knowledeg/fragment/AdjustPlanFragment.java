/*
 * Shows a course's knowledge points in a pull-to-refresh list and lets the user tick points to add
 * to a study plan. It keeps running totals of score, video time and question counts for the ticked
 * points, and posts the chosen points to the server after a confirmation popup. Data enters
 * through getKnowledgeListData and getKnowledgeList; the response is merged into myPlanBeanList,
 * then calculate and notifyFragmentAdapter push totals and id lists to the adapter and the host
 * activity. The fragment, the AdjustPlanAdapter callbacks and the host activity (through setValue
 * and getValueFromActivity) hand each other references to selectedKnowledgeIds and
 * nowSelectedKnowledgeIds, so clearing one in place affects every holder of that same list. Adding
 * runs in a fixed order: the confirm button builds addKnowledgeBeanList, remindAdd fetches counts
 * and opens showPopwindow, and its confirm button calls confirmAddKnowledge, which finishes the
 * activity on success.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jiguang.joperate.api.JOperateInterface;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.bean.AntData;
import com.galbevio.kbdao.base.mvp.presenter.impl.MyStringCallback;
import com.galbevio.kbdao.base.utils.GlobalUtil;
import com.galbevio.kbdao.base.utils.JSONUtil;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.bean.MyPlanBean;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.galbevio.kbdao.home.requestbean.RqtMyPlanBean;
import com.galbevio.kbdao.home.view.ToastFormat;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeListActivity;
import com.galbevio.kbdao.work.knowledeg.adapter.AdjustPlanAdapter;
import com.galbevio.kbdao.work.knowledeg.bean.AddKnowledgeBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeChapterNameBean;
import com.galbevio.kbdao.work.knowledeg.bean.RemindAddBean;
import com.kennyc.view.MultiStateView;
import com.zallerio.recyclerlibrary.Mode;
import com.zallerio.recyclerlibrary.PullToRefreshRecyclerView;
import com.nirvana.tools.core.ComponentSdkCore;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Fields marked with BindView are filled by ButterKnife in onCreateView and released in
 * onDestroyView, so code that runs from network callbacks checks a bound view for null before
 * touching the layout.
 */
public class AdjustPlanFragment extends BaseFragment {
    @BindView(R.id.tab_recy)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * Taken from the EMPTY layout of mMsvKnowledgePoints in onCreateView; its text depends on type
     * (2 for unselected, 3 for selected).
     */
    TextView emptyView;
    /**
     * All rows received so far, merged across responses; the adapter is built with this same list,
     * so in-place edits to rows show after notifyItemChanged.
     */
    private List<MyPlanBean> myPlanBeanList = new ArrayList<>();
    @BindView(R.id.loadingLayout_tab)
    LoadingLayout loadingLayout;
    @BindView(R.id.msv_knowledge_points)
    MultiStateView mMsvKnowledgePoints;
    private AdjustPlanAdapter knowledgeListAdapter;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;
    /**
     * Raised by one on reload and on pull-down, reset to 1 in refreshData, and copied into the
     * request object as pageNum.
     */
    private int page = 1; //默认加载第一页的数据
    /**
     * Copied into the request object as pageSize on every load.
     */
    private int size = 500; // 默认条数
    /**
     * Sent as the curSeqNo query parameter; refreshData puts 1 back into the request object.
     */
    private int curSeqNo = 1; //跳转的页数序号
    /**
     * Chosen from the response according to type; the pull-down listener compares it with
     * myPlanBeanList.size() to decide whether to load more.
     */
    private int totalCount = 0;// 总条数
    /**
     * Replaced by the courseId argument; a request object holding courseId 0 makes
     * getKnowledgeListData return without loading.
     */
    private int courseId = 1;

    /**
     * One request object reused for every load; getKnowledgeList rewrites its type from 2 to 1, so
     * after the first load it no longer matches the type field for the unselected list.
     */
    RqtMyPlanBean rqtMyPlanBean = new RqtMyPlanBean();
    /**
     * Value of the "type" argument: 3 hides the add bar and zeroes margins, 2 and 3 pick the
     * empty-page text, and 1, 2 and 3 each pick how totalCount is read.
     */
    private int type;

    /**
     * Passed to the activity as the adjustDays argument of transmissionValue and added to the
     * counts in the confirmation text; each response sets it to 0.
     */
    private int selectedKnowledgeTotal = 0; // 已选考点总条目数

    /**
     * Recomputed by calculate as originScoreTotal plus the scores of ticked rows; BigDecimal keeps
     * decimal scores such as 3.5 exact when summed.
     */
    private BigDecimal selectTotalScore = new BigDecimal(0);
    private int selectTotalTime = 0;

    /**
     * Starting values for calculate; each response sets both to zero.
     */
    private BigDecimal originScoreTotal = new BigDecimal("0");//原始分数
    private int originTotalTime = 0; //原始时间
    /**
     * Ids that were already in the plan before this screen; rows in this list are left untouched
     * when a chapter is unticked.
     */
    private List<String> selectedKnowledgeIds = new ArrayList<>();// 原先已经选择了的数据id列表
    /**
     * Ids ticked during this visit; only these are summed by calculate and sent by the confirm
     * button.
     */
    private List<String> nowSelectedKnowledgeIds = new ArrayList<>(); // 本次选择的知识点id列表

    /**
     * These three lists are replaced by the adapter callback and passed back to the adapter in
     * notifyFragmentAdapter.
     */
    public List<String> showChaptersIds = new ArrayList<>(); // 一级目录章id列表
    public List<KnowledgeChapterNameBean> showChaptersNames = new ArrayList<>(); // 一级目录章名称列表
    /**
     * Rebuilt from scratch by the confirm button and serialized as the body of
     * confirmAddKnowledge.
     */
    public List<AddKnowledgeBean> addKnowledgeBeanList = new ArrayList<>(); //最终确认需要添加的内容


    /**
     * Holds the latest popup so that the close, cancel and confirm handlers can dismiss it.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.yuji)
    TextView yuji;
    @BindView(R.id.yixuan)
    TextView yixuan;
    @BindView(R.id.confrim_daoru)
    TextView confrim_daoru;

    /**
     * onCreateView casts the host activity to this type, so a host that does not implement it
     * causes a ClassCastException when the view is created.
     */
    public interface setTitleCountListener {
        void transmissionValue(List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds, int adjustDays);

        void notifyFilter(List<String> lightChapterIdNames);

        void notifyList(boolean isList);
    }

    private setTitleCountListener titleCountListener;
    /**
     * The fromId value is stored under the "type" key, which onCreateView reads back into the type
     * field.
     */
    public static AdjustPlanFragment newInstance(int courseId, int fromId) {
        AdjustPlanFragment fragment = new AdjustPlanFragment();
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        args.putInt("type", fromId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only swaps the list references; totals and rows are not refreshed until calculate or
     * notifyFragmentAdapter runs.
     */
    public void setValue(List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds) {
        this.selectedKnowledgeIds = selectedKnowledgeIds;
        this.nowSelectedKnowledgeIds = nowSelectedKnowledgeIds;
    }

    /**
     * Released in onDestroyView; after that the bound view fields are unset, which the null checks
     * in the response handlers rely on.
     */
    private Unbinder unbinder;
    @BindView(R.id.fl_add_plan)
    FrameLayout fl_add_plan;



    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_adjust_plan, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Stored before the argument check so that notifyFragmentAdapter and the response handler
        // can report to the activity.
        titleCountListener = (setTitleCountListener) getActivity();
        Bundle bundle = getArguments();
        // Without arguments the view is returned with no adapter, listeners or load, and courseId
        // keeps its default of 1.
        if (bundle == null) {
            return mView;
        }
        courseId = bundle.getInt("courseId");
        rqtMyPlanBean.setCourseId(courseId);
        type = bundle.getInt("type");
        // 已选列表去除边距并隐藏底部加入栏
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pullToRefreshRecyclerView.getLayoutParams();
        // The params object belongs to the recycler view and is changed in place, so zeroing it
        // also clears the recycler's own margins before the same object is set on the root view.
        if (type == 3) {
            params.setMargins(0, 0, 0, 0);
            mView.setLayoutParams(params);
            fl_add_plan.setVisibility(View.GONE);
        } else {
            fl_add_plan.setVisibility(View.VISIBLE);
        }
        rqtMyPlanBean.setType(type);
        rqtMyPlanBean.setCurSeqNo(curSeqNo);

        // The empty page of the MultiStateView holds the TextView whose message is switched by
        // type below.
        emptyView = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        if (type == 2) {
            emptyView.setText("目前暂无未选知识点哦");
        } else if (type == 3) {
            emptyView.setText("目前暂无已选知识点哦");
        }

        loadingLayout.setLoadingPage(R.layout.define_loading_page)
                .setEmptyText("暂无相关数据")
                .setErrorText("暂无网络")
                .setNoNetworkText("当前无网络链接")
                .setErrorImage(2131558498)
                .setErrorTextSize(16)
                .setReloadButtonText("点我重新加载哦");
        // Each reload requests the next page number, not the page that failed.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // 点击重新加载
                LogUtils.e("加载更多setOnReloadListener111");
                // Example: after a failed first load page is 1, so this reload asks with page 2.
                page += 1;
                AdjustPlanFragment.this.getKnowledgeListData();


            }
        });

        // Loads more only while fewer rows are held than the server reported; e.g. with totalCount
        // 30 and 20 rows page goes up and a request is sent, with 30 rows the footer is marked
        // complete instead.
        pullToRefreshRecyclerView.setOnPullDownToRefreshListener(new PullToRefreshRecyclerView.OnPullDownToRefreshListener() {
            @Override
            public void onRefresh() {

                // 未加载完全部数据时加载下一页
                if (myPlanBeanList.size() < totalCount) {
                    // The chapter lists are emptied before the next page arrives, and the adapter
                    // gets the emptied lists on the next notifyFragmentAdapter.
                    showChaptersIds.clear();
                    showChaptersNames.clear();

                    page += 1;
                    getKnowledgeListData();
                } else {
                    pullToRefreshRecyclerView.setFooterComplete();
                }
            }
        });

        // A full reset: refreshData clears every total and id list and loads from the first page.
        pullToRefreshRecyclerView.setOnPullUpToRefreshListener(new PullToRefreshRecyclerView.OnPullUpToRefreshListener() {
            @Override
            public void onRefresh() {
               refreshData();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullToRefreshRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter receives type so that it can draw rows for the all, unselected or selected
        // list.
        knowledgeListAdapter = new AdjustPlanAdapter(getActivity(), myPlanBeanList, type);

        pullToRefreshRecyclerView.setAdapter(knowledgeListAdapter);

        // With no item animator, the frequent notifyItemChanged calls redraw rows without a change
        // animation.
        pullToRefreshRecyclerView.setItemAnimator(null);

        // The adapter reports tick changes here; the fragment adopts the adapter's list objects
        // and then recomputes totals and labels.
        knowledgeListAdapter.setOnSetValueListener(new AdjustPlanAdapter.OnSetValueListener() {
            @Override
            public void onSetValueListener(List<String> showChaptersIds, List<KnowledgeChapterNameBean> showChaptersNames,
                                           List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds,
                                           int selectedKnowledgeTotal,  List<AddKnowledgeBean> addKnowledgeBeanList) {
                AdjustPlanFragment.this.showChaptersIds = showChaptersIds;
                AdjustPlanFragment.this.showChaptersNames = showChaptersNames;
                AdjustPlanFragment.this.selectedKnowledgeIds = selectedKnowledgeIds;
                AdjustPlanFragment.this.nowSelectedKnowledgeIds = nowSelectedKnowledgeIds;
                AdjustPlanFragment.this.selectedKnowledgeTotal = selectedKnowledgeTotal;
                AdjustPlanFragment.this.addKnowledgeBeanList = addKnowledgeBeanList;
                calculate();                            //点击需要计算内容
            }

            @Override
            public void onRelevanceClickListener(MyPlanBean item, int status) {
                // Status 1 ticks the base points named by the item's relationKnowledgeId, a
                // comma-separated id list.
                if (status == 1) { //关联起来
                    if (item.getRelationKnowledgeId() != null && !item.getRelationKnowledgeId().isEmpty()) {
                        String bastId = item.getRelationKnowledgeId();
                        String text = "";
                        // Example: "12,15" where 12 is already selected and 15 is new at sequence
                        // 7 adds only 15 to nowSelectedKnowledgeIds and builds the toast text "7".
                        String[] bastIdArray = bastId.split(",");
                        for (String s : bastIdArray) {
                            // Ids already in either list are skipped, so repeating the tap adds
                            // nothing and shows no toast.
                            if (!nowSelectedKnowledgeIds.contains(s) && !selectedKnowledgeIds.contains(s)) {
                                nowSelectedKnowledgeIds.add(s);
                                //点击此考点，的基础考点信息也添加进
                                for (int i = 0; i < myPlanBeanList.size(); i++) {
                                    // Sequence numbers of matching rows are joined with "、" to
                                    // name every auto-ticked point in one toast.
                                    if (myPlanBeanList.get(i).getKnowledgeId().equals(s)) {
                                        if (text.isEmpty()) {
                                            text += myPlanBeanList.get(i).getCurrentSeqNo();

                                        } else {
                                            text += "、" + myPlanBeanList.get(i).getCurrentSeqNo();
                                        }

                                    }
                                    // Runs for every row for each added id, not only for the
                                    // matching rows.
                                    knowledgeListAdapter.notifyItemChanged(i);
                                }
                            }
                        }

                        // No toast when every related id was already selected or no row matched.
                        if (!text.isEmpty()) {
                            new ToastFormat(getActivity(), text + "为基础关联必学点，已帮你同步勾选～").show();
                        }
                        calculate();
                        notifyFragmentAdapter();
                    }

                } else if (status == 2) {//isTitleCheck取消全选标题的对号，下面的数据也全选消失
                    // Status 2 follows the chapter header tick: when ticked, every row of that
                    // chapter not in either list is added and checked; when unticked, only rows
                    // added in this visit are removed, so previously selected points stay.
                    if (item.getIsTitleCheck()) {
                        for (int i = 0; i < myPlanBeanList.size(); i++) {
                            if (item.getChapterId().equals(myPlanBeanList.get(i).getChapterId()) && !selectedKnowledgeIds.contains(myPlanBeanList.get(i).getKnowledgeId())
                                    && !nowSelectedKnowledgeIds.contains(myPlanBeanList.get(i).getKnowledgeId())) {
                                nowSelectedKnowledgeIds.add(myPlanBeanList.get(i).getKnowledgeId());
                                myPlanBeanList.get(i).setIsCheck(true);
                                knowledgeListAdapter.notifyItemChanged(i);

                            }
                        }
                    } else {
                        for (int i = 0; i < myPlanBeanList.size(); i++) {
                            if (item.getChapterId().equals(myPlanBeanList.get(i).getChapterId()) && !selectedKnowledgeIds.contains(myPlanBeanList.get(i).getKnowledgeId())
                                    && nowSelectedKnowledgeIds.contains(myPlanBeanList.get(i).getKnowledgeId())) {
                                nowSelectedKnowledgeIds.remove(myPlanBeanList.get(i).getKnowledgeId());
                                myPlanBeanList.get(i).setIsCheck(false);
                                knowledgeListAdapter.notifyItemChanged(i);

                            }
                        }
                    }

                    notifyFragmentAdapter();
                } else if (status == 3) {
                    // Status 3 recomputes the chapter header tick from the rows of item's chapter.
                    List<String> itemId = new ArrayList<>();
                    List<String> nowSelected = new ArrayList<>();

                    // Union of both id lists, so a chapter counts as fully selected whether its
                    // points were chosen earlier or now.
                    nowSelected.addAll(nowSelectedKnowledgeIds);
                    nowSelected.addAll(selectedKnowledgeIds);
                    for (int i = 0; i < myPlanBeanList.size(); i++) {
                        // Collects each knowledge id of the chapter once, even when several rows
                        // share an id.
                        if (myPlanBeanList.get(i).getChapterId().equals(item.getChapterId())&& !itemId.contains(myPlanBeanList.get(i).getKnowledgeId())) {
                            itemId.add(myPlanBeanList.get(i).getKnowledgeId());
                        }
                    }
                    // Example: chapter ids A and B, A previously selected and B ticked now, gives
                    // a full match and every row of the chapter gets titleCheck true.
                    if (nowSelected.containsAll(itemId)) {
                        //全选了
                        for (int i = 0; i < myPlanBeanList.size(); i++) {
                            for (int j = 0; j < itemId.size(); j++) {
                                if (myPlanBeanList.get(i).getKnowledgeId().equals(itemId.get(j))) {
                                    myPlanBeanList.get(i).setTitleCheck(true);
                                    knowledgeListAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                        LogUtils.e("全选了");
                    } else {
                        //取消全选
                        for (int i = 0; i < myPlanBeanList.size(); i++) {
                            for (int j = 0; j < itemId.size(); j++) {
                                if (myPlanBeanList.get(i).getKnowledgeId().equals(itemId.get(j))) {
                                    myPlanBeanList.get(i).setTitleCheck(false);
                                    knowledgeListAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                        LogUtils.e("取消全选");
                    }
                    notifyFragmentAdapter();
                }

            }
        });
        pullToRefreshRecyclerView.setRefreshMode(Mode.DISABLED); //禁用刷新
        // Loads only when no rows are held; a recreated view that kept its rows just moves the
        // loading layout from status 4 to 0, the status notifyFragmentAdapter sets after a load.
        if (myPlanBeanList != null && myPlanBeanList.size() < 1) {
            getKnowledgeListData();
        } else {
            if (loadingLayout != null && loadingLayout.getStatus() == 4) {
                loadingLayout.setStatus(0);
            }
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife fields; setting the reference to null keeps a second
        // call from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
    /**
     * Resets every counter and selection and loads again from the first page; the id lists are
     * cleared in place, so the activity or adapter holding the same objects sees them emptied too.
     */
    private void refreshData() {
        //刷新逻辑
        page = 1; //调取首页数据
        rqtMyPlanBean.setCurSeqNo(1);
        selectedKnowledgeTotal = 0; // 当前加入的知识点数量
        selectTotalScore = new BigDecimal("0");// 加入知识点的总分
        selectTotalTime = 0; // 加入知识点的视频总时长
        nowQuestionTotalCount = 0;
        nowExamTotalCount = 0; //当前选择的章测试总数
        nowSelectTotalTime = 0; //视频时长

        // Clearing happens before the reload, so the response and calculate start from empty
        // selections.
        selectedKnowledgeIds.clear(); // 初始已选考点列表清空
        nowSelectedKnowledgeIds.clear(); // 本次选考点列表清空
        showChaptersIds.clear();
        showChaptersNames.clear();

        addKnowledgeBeanList.clear();
        // A new list object is assigned here rather than clearing the old one.
        myPlanBeanList = new ArrayList<>();

        getKnowledgeListData();
    }
    /**
     * 根据页面状态请求数据
     */
    private void getKnowledgeListData() {
        // A missing request object or a course id of 0 stops the load with no request and no state
        // change.
        if (rqtMyPlanBean == null || rqtMyPlanBean.getCourseId() == 0) {
            return;
        }
        // Page number and size are written into the shared request object before each request.
        rqtMyPlanBean.setPageNum(page);
        rqtMyPlanBean.setPageSize(size);
        getKnowledgeList(rqtMyPlanBean);
    }

    /**
     * 获取知识点列表
     *
     * @param myPlanBean 实体类数据
     */
    private void getKnowledgeList(RqtMyPlanBean myPlanBean) {
        //未选列表按type 1 请求
        if(myPlanBean.getType()==2){
            // The unselected list is requested with type 1; the type field keeps 2, so totalCount
            // is still read from unSelectedKnowledgeTotal.
            myPlanBean.setType(1);
        }
        // Only courseId, curSeqNo and type go into the query string; the Authorization header
        // comes from the static HomeFragment.userToken.
        OkHttpUtils.get().url("https://www.study-plan.example/prod-api/course/api/v3/plan/course"
                + "?courseId=" + myPlanBean.getCourseId()
                + "&curSeqNo=" + myPlanBean.getCurSeqNo()
                + "&type=" + myPlanBean.getType())
                .addHeader("Authorization", HomeFragment.userToken)
                .build()
                .execute(new MyStringCallback() {


                    @Override
                    public void onResponseBack(String response, int id) {
                        // Returns when the view has been destroyed before the response arrived,
                        // since every step below touches bound views.
                        if (mMsvKnowledgePoints == null) {
                            return;
                        }
                        // Shown first; the empty state is chosen further down if no rows remain.
                        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                        try {
                            if (response != null) {
                                JSONObject mObject = new JSONObject(response);
                                JSONObject data = mObject.optJSONObject("data");
                                if (data != null) {
                                    if(type==1){
                                        // Example: unSelectedKnowledgeTotal 40 and
                                        // selectedKnowledgeTotal 10 give 50 for type 1, 40 for
                                        // type 2 and 10 for type 3; getInt throws JSONException
                                        // when a key is missing, which jumps to the catch at the
                                        // end.
                                        totalCount = data.getInt("unSelectedKnowledgeTotal") + data.getInt("selectedKnowledgeTotal");
                                    } else if(type==2){
                                        totalCount = data.getInt("unSelectedKnowledgeTotal");
                                    }else if(type==3){
                                        totalCount = data.getInt("selectedKnowledgeTotal");
                                    }

                                    data.getDouble("selectedKnowledgeScoreTotal");
                                    //原始数据赋予新的变量
                                    originScoreTotal = new BigDecimal("0");
                                    // selectedKnowledgeTotal and originTotalTime are each read and
                                    // then set to 0, so after every response calculate sums only
                                    // the ticked rows.
                                    selectedKnowledgeTotal = data.getInt("selectedKnowledgeTotal");
                                    selectedKnowledgeTotal=0;
                                    originTotalTime = data.getInt("selectedKnowledgeVideoDurationTotal");
                                    originTotalTime = 0;

                                    //赋予本次获取的课程考点的列表数据
                                    JSONObject knowledgeListObject = data.optJSONObject("knowledgeList");
                                    // knowledgeList is an object whose every value is a JSON array
                                    // of rows; each array is parsed into MyPlanBean objects and
                                    // appended.
                                    if (knowledgeListObject != null) {
                                        Iterator<String> keys = knowledgeListObject.keys();
                                        if (keys != null) {
                                            while (keys.hasNext()) {
                                                String next = keys.next();
                                                List<MyPlanBean> myPlanBeans = JSONUtil.jsonToListObject(knowledgeListObject.getString(next), MyPlanBean.class);
                                                for (int i = 0; i < myPlanBeans.size(); i++) {
                                                    // A row is skipped when contains finds an equal one
                                                    // already held, so a repeated page adds no
                                                    // duplicates as far as MyPlanBean equality allows.
                                                    if (!myPlanBeanList.contains(myPlanBeans.get(i))) {
                                                        myPlanBeanList.add(myPlanBeans.get(i));
                                                    }
                                                }
                                            }

                                        }
                                    }

                                        // When the response carries selectedKnowledgeIds the local
                                        // list is emptied; getJSONArray throws when the key is
                                        // missing, and the empty catch lets parsing continue.
                                        try {
                                            if (data.getJSONArray("selectedKnowledgeIds") != null) {
                                                selectedKnowledgeIds.clear();

                                            }
                                        } catch (Exception e) {

                                        }
                                    //标记计算
                                    calculate();
                                    //具备典型题的考点id列表
                                    JSONArray lightChapterIds = data.getJSONArray("coverKnowledgeScoreIds");
                                    // Ids of the points with typical questions are converted to
                                    // strings with fastjson and passed to the activity through
                                    // notifyFilter.
                                    if (lightChapterIds != null) {
                                        List<String> chapterIds = com.alibaba.fastjson.JSONObject.parseArray(lightChapterIds.toString(), String.class);
                                        titleCountListener.notifyFilter(chapterIds); //传递参数给activity
                                    }

                                    // Pushes ids and counts to the adapter and activity, then
                                    // notifyDataSetChanged redraws the whole list with the merged
                                    // rows.
                                    notifyFragmentAdapter();

                                    knowledgeListAdapter.notifyDataSetChanged();
                                }
                            }

                            // For a type-3 request the merged rows are dropped after the adapter
                            // was notified, so the check below shows the empty page.
                            if(rqtMyPlanBean.getType()==3){
                                myPlanBeanList.clear();
                            }

                            //加载页面（缺省页）
                            if (myPlanBeanList==null || myPlanBeanList.size() == 0) {
                                // Shown when no rows are held, whether the response had none or
                                // the list was just cleared.
                                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY); // 显示缺省页
                            }


                        } catch (JSONException e) {
                            // A parse failure is only printed; the view stays in the CONTENT state
                            // with whatever rows were merged before the failure.
                            e.printStackTrace();
                        }
                    }

                    // Network failure stops the refresh indicator and puts the loading layout in
                    // status 2, whose reload button calls the listener set in onCreateView.
                    @Override
                    public void onErrorBack(Call call, Exception e, int id) {
                        if (loadingLayout == null) {
                            return;
                        }
                        pullToRefreshRecyclerView.onRefreshComplete();
                        loadingLayout.setStatus(2);
                    }
                });
    }



    // 通知适配器和activity刷新数据
    private void notifyFragmentAdapter() {
        // Needs bound views: the adapter, the activity listener, the recycler and loadingLayout
        // are all used, so callers reach it only while the view exists.
        knowledgeListAdapter.notifyData(showChaptersIds, showChaptersNames, selectedKnowledgeIds, nowSelectedKnowledgeIds, selectedKnowledgeTotal);
        titleCountListener.transmissionValue(selectedKnowledgeIds, nowSelectedKnowledgeIds, selectedKnowledgeTotal);
        pullToRefreshRecyclerView.onRefreshComplete();
        // Status 0 is the state the reload check in onCreateView restores from status 4.
        loadingLayout.setStatus(0);
    }

    /**
     * Sends analytics events, then rebuilds addKnowledgeBeanList from the rows whose id was ticked
     * in this visit.
     */
    @OnClick({R.id.confrim_daoru})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confrim_daoru:
                buryPoint2("new_knowledge_add");
                MobclickAgent.onEvent(getActivity(), "knowledge_add");
                JOperateInterface.getInstance(ComponentSdkCore.getApplicationContext()).onEvent("kbd_add_plan",null);

                // 组装本次选择的考点
                addKnowledgeBeanList.clear();
                // Each row is checked against each ticked id, so two rows sharing one ticked id
                // produce two entries.
                for (int i = 0; i < myPlanBeanList.size(); i++) {
                    for (int j = 0; j < nowSelectedKnowledgeIds.size(); j++) {
                        if (myPlanBeanList.get(i).getKnowledgeId().equals(nowSelectedKnowledgeIds.get(j))) {
                            MyPlanBean myPlanBean = myPlanBeanList.get(i);
                            AddKnowledgeBean addKnowledgeBean = new AddKnowledgeBean();
                            // Chapter and course ids are parsed as integers, so a non-numeric id
                            // throws NumberFormatException.
                            addKnowledgeBean.setChapterId(Integer.parseInt(myPlanBean.getChapterId()));//章节id
                            addKnowledgeBean.setCourseId(Integer.valueOf(myPlanBean.getCourseId()));
                            // A null score or video duration is sent as 0.
                            addKnowledgeBean.setKnowledgeId(Integer.valueOf(myPlanBean.getKnowledgeId()==null?"0":myPlanBean.getKnowledgeId())); //知识点id
                            addKnowledgeBean.setFullScore(myPlanBean.getKnowledgeScore()==null?0:myPlanBean.getKnowledgeScore().doubleValue());
                            addKnowledgeBean.setVideoDuration(myPlanBean.getVideoDuration()==null?0:myPlanBean.getVideoDuration().intValue()); //视频时长
                            addKnowledgeBean.setTypeId(myPlanBean.getTypeId());
                            addKnowledgeBeanList.add(addKnowledgeBean);
                        }

                    }
                }

                LogUtils.e(addKnowledgeBeanList.size() + "...确认导入了---》" + addKnowledgeBeanList);
                // Nothing happens when no ticked id matches a row, so no count request or popup
                // appears.
                if (addKnowledgeBeanList.size() > 0) {
                    remindAdd(addKnowledgeBeanList);
                }


                break;
        }
    }

    /**
     * 温馨提醒计划提示框
     * @param addKnowledgeBeanList 本次要加入的考点
     */
    private void remindAdd(List<AddKnowledgeBean> addKnowledgeBeanList){
        // Asks the server for exam and question counts of the chosen points; the result is
        // observed on the main thread because the popup is built from it.
        getNetData().remindAddUpdate(addKnowledgeBeanList).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<RemindAddBean>() {
            @Override
            public void success(RemindAddBean o) throws Exception {
                // 本次有选择时才弹框
                if(nowSelectedKnowledgeIds.size()!=0){
                    // Without earlier selections the popup uses selectTotalTime and the locally
                    // summed nowQuestionTotalCount; with earlier selections it uses
                    // nowSelectTotalTime and the server's question count, while the exam count
                    // always comes from the server.
                    if(selectedKnowledgeIds.size()==0){//原先没有已选考点
                        // Seconds are converted to hours with two decimals rounded half up; e.g.
                        // 5400 seconds gives 1.50.
                        BigDecimal videoTime = new BigDecimal("" + selectTotalTime);
                        videoTime = videoTime.divide(new BigDecimal("3600"), 2, BigDecimal.ROUND_HALF_UP);  //主要功能是保留小数位数 2表示位数
                        int totalExamCount = o.getTotalExamCount();
                        int totalQuestionCount = nowQuestionTotalCount;
                        showPopwindow("已选" + (selectedKnowledgeTotal + nowSelectedKnowledgeIds.size()) + "个考点，共"+String.valueOf(selectTotalScore)+"分，" +
                                "其中考点视频时长"+videoTime+"小时，" +"母题"+totalQuestionCount+"道，章测试"+totalExamCount+"道，是否确定加入学习计划？",true);
                    }else{ //原先已有已选考点
                        // Example: 2 new points after 3 earlier ones reads "新增2个考点，累计5个考点" only
                        // when selectedKnowledgeTotal is 3; after a response it is 0, giving
                        // "累计2个".
                        BigDecimal videoTime = new BigDecimal("" + nowSelectTotalTime);
                        videoTime = videoTime.divide(new BigDecimal("3600"), 2, BigDecimal.ROUND_HALF_UP);  //主要功能是保留小数位数 2表示位数
                        int totalExamCount = o.getTotalExamCount();
                        int totalQuestionCount = o.getTotalQuestionCount();
                        showPopwindow("新增" +nowSelectedKnowledgeIds.size() + "个考点，累计" + (selectedKnowledgeTotal + nowSelectedKnowledgeIds.size()) + "个考点，共"+String.valueOf(selectTotalScore)+"分，" +
                                "其中新增考点视频时长"+videoTime+"小时，" +"母题"+totalQuestionCount+"道，章测试"+totalExamCount+"道,是否确定加入学习计划？",true);
                    }
                }
            }

            @Override
            public void error(UnDealException e) throws Exception {
                // A failed count request shows the failure toast and no popup, so nothing is
                // posted.
                XLog.e("获取章节测、母题数目数据失败");
                new ToastFormat(getActivity(), "计划加入失败，请重新操作").show();
            }
        });
    }


    /**
     * These three counters are filled by calculate from the rows ticked in this visit.
     */
    private int nowQuestionTotalCount;//当前选择的母题总数
    private int nowExamTotalCount; //当前选择的章测试总数
    private int nowSelectTotalTime; //视频时长

    //更新知识点数目的和分数进行刷新
    private void calculate() {
        // Each call restarts from the origin values, so repeated calls never add the same row
        // twice.
        selectTotalScore = originScoreTotal; //初始原始分数
        selectTotalTime = originTotalTime; //初始原始时间
        nowQuestionTotalCount = 0; // 当前选择的母题总数从0开始选
        nowExamTotalCount = 0; //当前选择的章测试总数
        nowSelectTotalTime = 0; //视频时长

        // Example: ticked ids a and b, with a scoring 3.5, 600 seconds, 2 questions and 1 exam,
        // and b scoring 2 with null duration and questions and 4 exams, give a score of 5.5, 600
        // seconds, 2 questions and 5 exams.
        for (int i = 0; i < myPlanBeanList.size(); i++) {
            for (int j = 0; j < nowSelectedKnowledgeIds.size(); j++) { //nowSelectedKnowledgeIds这个是本机新加入的，进入FragmentList选择的数量
                if (myPlanBeanList.get(i).getKnowledgeId().equals(nowSelectedKnowledgeIds.get(j))) {
                    selectTotalScore = selectTotalScore.add(new BigDecimal(myPlanBeanList.get(i).getKnowledgeScore() == null ? "0" : "" + myPlanBeanList.get(i).getKnowledgeScore()));
                    selectTotalTime += myPlanBeanList.get(i).getVideoDuration()==null?0:myPlanBeanList.get(i).getVideoDuration().intValue();
                    nowQuestionTotalCount += myPlanBeanList.get(i).getQuestionCount()==null?0:myPlanBeanList.get(i).getQuestionCount().intValue(); //母题总数
                    nowExamTotalCount += myPlanBeanList.get(i).getExamCount().intValue(); //章测试总数
                    nowSelectTotalTime += myPlanBeanList.get(i).getVideoDuration()==null?0:myPlanBeanList.get(i).getVideoDuration().intValue(); //视频时长

                }
            }
        }

        // The labels and the confirm button are highlighted only while at least one point is
        // ticked in this visit.
        if(nowSelectedKnowledgeIds.size()>0){
            yixuan.setTextColor(getActivity().getResources().getColor(R.color.item_bihui_tagname_color));
            yuji.setTextColor(getActivity().getResources().getColor(R.color.item_bihui_tagname_color));
            confrim_daoru.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        }else{
            yixuan.setTextColor(getActivity().getResources().getColor(R.color.font3));
            yuji.setTextColor(getActivity().getResources().getColor(R.color.font3));
            confrim_daoru.setTextColor(getActivity().getResources().getColor(R.color.font3));
        }


        //视频时长换算成小时
        BigDecimal videoTime = new BigDecimal("" + selectTotalTime);
        // Example: 600 seconds gives 0.17 hours after rounding half up to two decimals.
        videoTime = videoTime.divide(new BigDecimal("3600"), 2, BigDecimal.ROUND_HALF_UP);  //主要功能是保留小数位数 2表示位数
        String timeText = "视频时长" + videoTime + "小时";

        // With 3 earlier ids and 2 new ones the label reads new 2, total 5; with no earlier ids it
        // shows only the new count.
        if (selectedKnowledgeIds.size() > 0) {
            yixuan.setText("新增" + nowSelectedKnowledgeIds.size() + "个，累计"+(selectedKnowledgeIds.size()+nowSelectedKnowledgeIds.size()) +"个，"+"共" + selectTotalScore + "分，" + timeText);
        } else {
            yixuan.setText("已选" + nowSelectedKnowledgeIds.size() + "个，" + "共" + selectTotalScore + "分，" + timeText);
        }

    }


    /**
     * 弹框显示
     *
     * @param string 提示内容
     * @param type 是否显示可选操作按钮
     */
    private void showPopwindow(String string,boolean type) {

        // The popup is built from a fresh layout on every call; popupWindow is replaced with it
        // below.
        View view = getLayoutInflater().inflate(R.layout.confirm_popwindow, null, false);
        ImageView icon_close = view.findViewById(R.id.icon_close);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView title = view.findViewById(R.id.title);
        String titleText = "确认提醒";
        title.setText(titleText);

        TextView no_del = view.findViewById(R.id.no_del);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setText("留下修改");
        TextView del = view.findViewById(R.id.del); //确定加入
        del.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        del.setText("确认加入");

        LinearLayout ll_can_del = view.findViewById(R.id.ll_can_del);

        tv_content.setText(string);

        //设置弹框内容是否可删除，不可删除时进行显示该tv textView
        if (type) {
            // True shows the cancel and confirm pair; false shows the single no_del close text
            // instead. Callers in this fragment pass true.
            ll_can_del.setVisibility(View.VISIBLE);
            no_del.setVisibility(View.GONE);
        } else {
            ll_can_del.setVisibility(View.GONE);
            no_del.setVisibility(View.VISIBLE);
        }

        //点击关闭按钮事件
        icon_close.setOnClickListener(new View.OnClickListener() {
            // The close icon, no_del and cancel handlers only dismiss, leaving the selection
            // unchanged.
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        //点击关闭按钮事件
        no_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        //点击关闭按钮事件
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });

        //确定加入进行请求
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting happens only while the popup is still showing, so a second tap after
                // dismissal sends nothing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    confirmAddKnowledge();
                    JOperateInterface.getInstance(ComponentSdkCore.getApplicationContext()).onEvent("kbd_confirm_add_plan",null);
                }
            }
        });


        // A focusable popup that closes when touched outside; every way it closes runs the dismiss
        // listener below.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Undoes the dimming applied after showing the popup by restoring alpha 1.0 and clearing
        // the dim flag.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismis的时候把透明度更改回来
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0f;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                getActivity().getWindow().setAttributes(params);
            }
        });

        // Nothing is shown or dimmed when the activity is already finishing.
        if (!getActivity().isFinishing()) {
            popupWindow.showAtLocation(pullToRefreshRecyclerView, Gravity.CENTER, 0, 0);


            //窗口背景变暗
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            // The activity window is dimmed to alpha 0.3 while the popup is open.
            params.alpha = 0.3f;  //设置透明度
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(params);

        }
    }

    /**
     * The activity pushes its selections here; rows are rechecked, chapter header ticks are
     * recomputed, and totals are refreshed.
     */
    public void getValueFromActivity(List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds) {
        // Filled with each chapter id once while scanning the rows, so every chapter checked below
        // has at least one row.
        List<String> chapterIdList = new ArrayList<>(); // 章id
        this.selectedKnowledgeIds = selectedKnowledgeIds;
        this.nowSelectedKnowledgeIds = nowSelectedKnowledgeIds;

        for (int i = 0; i < myPlanBeanList.size(); i++) {

            // A row ends checked exactly when its id is in nowSelectedKnowledgeIds; previously
            // selected ids alone leave it unchecked.
            if (nowSelectedKnowledgeIds.size() == 0) {
                myPlanBeanList.get(i).setIsCheck(false);

            } else {

                // On a mismatch the row is unchecked and the loop continues; on a match it is
                // checked and the loop stops, so a later mismatch cannot undo it.
                for (int j = 0; j < nowSelectedKnowledgeIds.size(); j++) { //nowSelectedKnowledgeIds这个是本机新加入的，进入FragmentList选择的数量

                    if (myPlanBeanList.get(i).getKnowledgeId().equals(nowSelectedKnowledgeIds.get(j))) {
                        myPlanBeanList.get(i).setIsCheck(true);
                        break;
                    } else {
                        myPlanBeanList.get(i).setIsCheck(false);
                    }
                }
            }

            if (!chapterIdList.contains(myPlanBeanList.get(i).getChapterId())) {//chapterIdList里面包含了所有章id
                chapterIdList.add(myPlanBeanList.get(i).getChapterId());
            }
        }
        List<String> itemId = new ArrayList<>();
        List<String> nowSelected = new ArrayList<>();

        // Union of both lists, used to decide whether a whole chapter counts as selected.
        nowSelected.addAll(nowSelectedKnowledgeIds);
        nowSelected.addAll(selectedKnowledgeIds);

        // Same rule as status 3 in the adapter callback, applied to every chapter; itemId is
        // cleared for each chapter.
        for (int i = 0; i < chapterIdList.size(); i++) {
            itemId.clear();
            for (int j = 0; j < myPlanBeanList.size(); j++) {
                if (myPlanBeanList.get(j).getChapterId().equals(chapterIdList.get(i))&& !itemId.contains(myPlanBeanList.get(j).getKnowledgeId())) {
                    itemId.add(myPlanBeanList.get(j).getKnowledgeId());
                }
            }
            if (nowSelected.containsAll(itemId)) { //已选的list包含该所有章知识点
                //全选了
                for (int j = 0; j < myPlanBeanList.size(); j++) {
                    for (int k = 0; k < itemId.size(); k++) {
                        if (myPlanBeanList.get(j).getKnowledgeId().equals(itemId.get(k))) {
                            myPlanBeanList.get(j).setTitleCheck(true);
                            knowledgeListAdapter.notifyItemChanged(j);
                        }
                    }
                }
            } else {
                //取消全选
                for (int j = 0; j < myPlanBeanList.size(); j++) {
                    for (int k = 0; k < itemId.size(); k++) {
                        if (myPlanBeanList.get(j).getKnowledgeId().equals(itemId.get(k))) {
                            myPlanBeanList.get(j).setTitleCheck(false);
                            knowledgeListAdapter.notifyItemChanged(j);
                        }
                    }
                }
            }
        }


        // The adapter and activity are updated before the totals; calculate then refreshes the
        // labels.
        notifyFragmentAdapter(); //刷新列表
        calculate(); //外层计算刷新

    }

    /**
     * 控制显示或隐藏一级目录的对号
     *
     * @param itemId 需要更新的知识点id
     * @param isTitleCheckType 是否勾选
     */
    public void isShowTitleCheck(List<String> itemId, boolean isTitleCheckType) {
        // Sets titleCheck on every row whose id is in itemId; ids with no matching row are
        // ignored.
        if (isTitleCheckType) {
            //全选了
            for (int i = 0; i < myPlanBeanList.size(); i++) {
                for (int j = 0; j < itemId.size(); j++) {
                    if (myPlanBeanList.get(i).getKnowledgeId().equals(itemId.get(j))) {
                        myPlanBeanList.get(i).setTitleCheck(true);
                        knowledgeListAdapter.notifyItemChanged(i);
                    }
                }
            }
        } else {
            //取消全选
            for (int i = 0; i < myPlanBeanList.size(); i++) {
                for (int j = 0; j < itemId.size(); j++) {
                    if (myPlanBeanList.get(i).getKnowledgeId().equals(itemId.get(j))) {
                        myPlanBeanList.get(i).setTitleCheck(false);
                        knowledgeListAdapter.notifyItemChanged(i);
                    }
                }
            }
        }


        // Pushes the current lists and counts to the adapter and the activity after the row
        // changes.
        notifyFragmentAdapter(); //刷新列表
    }


    Intent intent;
    public void setIntent(Intent intent){

        this.intent = intent;

    }


    /**
     * 埋点上报
     * @param test_id 事件id
     */
    private void buryPoint2(String test_id) {
        User userBean = (User) SPUtils.getObject(getActivity(), "sp_user_token_bean");
        if (userBean != null && userBean.memberId != null) {
           String  userId = userBean.memberId;
        }

        // The device id goes to JOperateInterface under "deviceid" and to MobclickAgent under
        // "deviceId"; a failure to build the JSON is only printed.
        JSONObject json = new JSONObject();
        try {
            json.put("deviceid", GlobalUtil.newDeviceID);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        JOperateInterface.getInstance(getActivity()).onEvent(test_id, json);


        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", GlobalUtil.newDeviceID);
        MobclickAgent.onEventObject(getActivity(), test_id, map);

    }

    /**
     * 确定加入计划，进行请求，提示加入成功
     */
    private void confirmAddKnowledge() {
        // The body is addKnowledgeBeanList as built by the confirm button, serialized with Gson.
        Gson gson = new Gson();
        String json = gson.toJson(addKnowledgeBeanList);

        LogUtils.e(addKnowledgeBeanList.size() + "...确认加入..." + json);
        // Reuses the shared OkHttp client with the same Authorization header as the list request,
        // sending the call asynchronously.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), json);
        Request.Builder builder = new Request.Builder()
                .url("https://www.study-plan.example/prod-api/course/api/v1/plan/course/add/update")
                .post(formBody)
                .addHeader("Authorization", HomeFragment.userToken);
        Request request = builder.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("计划加入失败.." + e.toString());
                // 回调在子线程，提示需切回主线程
                final android.app.Activity activity = getActivity();
                // OkHttp callbacks run off the main thread, so the toast is posted to the UI
                // thread and skipped when the fragment is detached.
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new ToastFormat(activity, "计划加入失败，请重新操作").show();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // OkHttp reaches this for any received reply, whatever its status code. On a
                // successful status the knowledge list and this activity close with the
                // knowledge-list result code.
                final boolean ok = response.isSuccessful();
                // The body is not read; the response is closed once its success flag is taken.
                response.close();
                final android.app.Activity activity = getActivity();
                if (!ok) {
                    LogUtils.e("计划加入失败.." + response.code());
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new ToastFormat(activity, "计划加入失败，请重新操作").show();
                            }
                        });
                    }
                    return;
                }
                LogUtils.e("计划加入成功");

                // Sets a static field of HomeFragment to 0 before leaving this screen.
                HomeFragment.rfData = 0;
                // Also closes the knowledge list screen through its static instance, when one is
                // set.
                if (KnowledgeListActivity.instance!=null){
                    KnowledgeListActivity.instance.finish();
                }
                if (activity != null) {
                    activity.setResult(AntData.KnowledgeListResultCode,new Intent(activity, MainActivity.class));
                    activity.finish();
                }
                // Runs after the activity is finished; its observer passes results to the
                // MyObserver base methods.
                addChange();

            }
        });

    }



    /**
     * Calls addChange on the data API; no scheduler is set here, so the base observer handles the
     * result on whatever thread it arrives.
     */
    private void addChange(){
        com.galbevio.kbdao.Module.getIns().getDataAPI().getKbdPayMethod().addChange()
                .subscribe(new MyObserver<Boolean>() {
                @Override
                public void success (Boolean el) throws Exception {
                super.success(el);

        }

            @Override
            public void error(UnDealException e)throws Exception {
            super.error(e);
        }

        });

    }


}
