/*
 * Shows one course's knowledge points in a list and lets the user tick new ones. It keeps running
 * totals of score, video time and question counts, and submits the selection to the study plan.
 * onCreateView reads courseId and type from the arguments, wires the adapter callbacks and starts
 * getKnowledgeListData. getKnowledgeList merges the server's points into myPlanBeanList and sets
 * the server-side baseline totals and selectedKnowledgeIds, the points already in the plan.
 * Adapter callbacks and getValueFromActivity change nowSelectedKnowledgeIds, the newly ticked
 * points, and each change flows through calculate and notifyFragmentAdapter to the footer, the
 * adapter and the host activity. The confirm button then runs remindAdd, then a confirmation
 * popup, then confirmAddKnowledge, which posts the plan and finishes the activity.
 */
package com.galbevio.kbdao.work.knowledeg.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.galbevio.kbdao.base.wight.ConfirmDlg;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.bean.MyPlanBean;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.galbevio.kbdao.home.requestbean.RqtMyPlanBean;
import com.galbevio.kbdao.home.view.ToastFormat;
import com.galbevio.kbdao.vip.VIPManager;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.work.knowledeg.activity.AdjustPlanActivity;
import com.galbevio.kbdao.work.knowledeg.adapter.KnowledgeListAdapter;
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

import io.reactivex.android.schedulers.AndroidSchedulers;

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

/**
 * The host activity must implement setTitleCountListener, because onCreateView casts getActivity()
 * to it without a check and every later notification goes through that reference.
 */
public class KnowledgeTabFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView and bound by ButterKnife; the popup builders declare
     * their own local view with the same name for the popup layout.
     */
    View view;
    @BindView(R.id.msv_knowledge_points)
    MultiStateView mMsvKnowledgePoints;
    @BindView(R.id.tab_recy)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    @BindView(R.id.confrim_daoru)
    TextView confrim_daoru;
    @BindView(R.id.go_adjust)
    TextView go_adjust;
    @BindView(R.id.yixuan)
    TextView yixuan;
    @BindView(R.id.yuji)
    TextView yuji;
    @BindView(R.id.loadingLayout_tab)
    LoadingLayout loadingLayout;
    @BindView(R.id.fl_add_plan)
    FrameLayout fl_add_plan;
    @BindView(R.id.adjust_plane)
    RelativeLayout adjust_plane;
    /**
     * Text view inside the EMPTY state of the MultiStateView; onCreateView gives it a
     * type-specific message for types 2 and 3.
     */
    TextView emptyView;
    /**
     * Shared by reference with KnowledgeListAdapter, which receives this same list in its
     * constructor, so rows added or flags changed here reach the screen once a notify call is
     * made. Pages are appended, and a row is skipped when contains() finds an equal MyPlanBean
     * already present.
     */
    private List<MyPlanBean> myPlanBeanList = new ArrayList<>();

    private static final int HIDE_THRESHOLD = 20;
    // 滚动距离
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;
    /**
     * Page counter, incremented by the reload and pull-down handlers and reset to 1 by
     * refreshData; getKnowledgeListData copies it and size into the request bean before each load.
     */
    private int page = 1;
    private int size = 500;
    private int curSeqNo = 1;

    /**
     * List mode from the arguments: 1 counts unselected plus selected points as the total, 2
     * counts only unselected and 3 only selected. Mode 3 also hides the add-plan footer and drops
     * the list margins.
     */
    private int type;

    private Unbinder unbinder;

    /**
     * Total item count reported by the last response for the current type; the pull-down handler
     * only requests another page while myPlanBeanList is still shorter than this.
     */
    private int totalCount = 0;

    /**
     * Starts at 1 but is overwritten from the arguments; getKnowledgeListData refuses to load when
     * the request bean's course id is 0.
     */
    private int courseId = 1;

    RqtMyPlanBean rqtMyPlanBean = new RqtMyPlanBean();

    private int unSelectedKnowledgeTotal = 0;
    /**
     * Count of points already in the plan as reported by the server or by the adapter callback;
     * the popups add nowSelectedKnowledgeIds.size() to it to show a cumulative count.
     */
    private int selectedKnowledgeTotal = 0;
    /**
     * Running score of the plan, always rebuilt by calculate from originScoreTotal plus the scores
     * of newly ticked points, so it never carries stale additions between recalculations.
     */
    private BigDecimal selectTotalScore = new BigDecimal(0);

    private int selectTotalTime = 0;
    /**
     * Score baseline of the points already in the plan, taken from the last response; calculate
     * starts from this value every time.
     */
    private BigDecimal originScoreTotal = new BigDecimal("0");

    /**
     * Video duration baseline of the already selected points; calculate and the popups divide
     * duration sums by 3600 to show hours.
     */
    private int originTotalTime = 0;
    /**
     * Points already saved in the plan (from the server) versus points ticked in this session.
     * Both references can be swapped for lists owned by the adapter or the activity, so clearing
     * them in place in refreshData also clears the caller's copy.
     */
    private List<String> selectedKnowledgeIds = new ArrayList<>();
    private List<String> nowSelectedKnowledgeIds = new ArrayList<>();
    /**
     * Sums over newly ticked points only, recomputed from zero by calculate; remindAdd uses them
     * in the confirmation text.
     */
    private int nowQuestionTotalCount;
    private int nowExamTotalCount;
    private int nowSelectTotalTime;

    private KnowledgeListAdapter knowledgeListAdapter;

    private setTitleCountListener titleCountListener;
    /**
     * Kept apart from popupWindow so each popup's buttons dismiss only their own window.
     */
    private PopupWindow adjustPlanePopupWindow;

    /**
     * Callback contract for the host activity: transmissionValue pushes the current selection up,
     * notifyFilter passes the coverKnowledgeScoreIds from the response, and notifyList(true) is
     * sent when a load fails.
     */
    public interface setTitleCountListener {
        void transmissionValue(List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds, int selectedKnowledgeTotal);
        void notifyFilter(List<String> filterKnowledgeIds);
        void notifyList(boolean isLoadFail);
    }

    /**
     * The two argument keys must match the ones onCreateView reads; a fragment created without
     * arguments returns its view early and never loads data.
     */
    public static KnowledgeTabFragment newInstance(int courseId,int type) {
        KnowledgeTabFragment newFragment = new KnowledgeTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        bundle.putInt("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Only swaps the list references; unlike getValueFromActivity it neither recalculates totals
     * nor refreshes the adapter, so a later call must do that.
     */
    public void setValue(List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds) {
        this.selectedKnowledgeIds = selectedKnowledgeIds;
        this.nowSelectedKnowledgeIds = nowSelectedKnowledgeIds;
    }

    private PopupWindow popupWindow;

    /**
     * Builds the re-choose confirmation from the shared confirm layout, with the text chosen by
     * setSpanString(from). Its confirm button dismisses the popup, opens AdjustPlanActivity for
     * the current courseId and logs an event. The activity window is dimmed to alpha 0.3 while the
     * popup is visible.
     */
    private void showAdjustPlanePopWindow(int from) {
        View view = getLayoutInflater().inflate(R.layout.confirm_popwindow, null, false);//引入弹窗布局
        ImageView icon_close = view.findViewById(R.id.icon_close);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView title = view.findViewById(R.id.title);
        title.setText("调整提醒");
        TextView no_del = view.findViewById(R.id.no_del);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setText("    取消    ");
        TextView del = view.findViewById(R.id.del);
        del.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        Typeface typeface = Typeface.DEFAULT_BOLD;
        del.setTypeface(typeface);//加粗
        del.setText("重新选择");
        LinearLayout ll_can_del = view.findViewById(R.id.ll_can_del);
        setSpanString(tv_content,from);
        ll_can_del.setVisibility(View.VISIBLE);
        no_del.setVisibility(View.GONE);

        // Close, no_del and cancel all just dismiss; the shared dismiss listener restores the
        // window dimming.
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adjustPlanePopupWindow != null && adjustPlanePopupWindow.isShowing()){
                    adjustPlanePopupWindow.dismiss();
                }
            }
        });

        no_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adjustPlanePopupWindow != null && adjustPlanePopupWindow.isShowing()){
                    adjustPlanePopupWindow.dismiss();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adjustPlanePopupWindow != null && adjustPlanePopupWindow.isShowing()) {
                    adjustPlanePopupWindow.dismiss();
                }
            }
        });

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity launch sits inside the isShowing check, so a second tap after
                // dismissal does nothing.
                if (adjustPlanePopupWindow != null && adjustPlanePopupWindow.isShowing()) {
                    adjustPlanePopupWindow.dismiss();
                    Intent addIntent = new Intent(getActivity(), AdjustPlanActivity.class);
                    addIntent.putExtra("courseId", courseId);
                    startActivity(addIntent);

                    JOperateInterface.getInstance(ComponentSdkCore.getApplicationContext()).onEvent("kbd_confirm_add_plan",null);
                }
            }
        });

        // Passing focusable true together with outside-touchable lets a tap outside or the back
        // key dismiss the popup, and every such path runs the dismiss listener.
        adjustPlanePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        adjustPlanePopupWindow.setFocusable(true);
        adjustPlanePopupWindow.setOutsideTouchable(true);

        // Undoes the dim set at show time, whichever way the popup is closed, so the activity
        // never stays darkened.
        adjustPlanePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });

        // Showing is skipped for a finishing activity, since attaching a popup window to it can
        // throw; the dim is applied only when the popup is actually shown.
        if (!getActivity().isFinishing()) {
            adjustPlanePopupWindow.showAtLocation(pullToRefreshRecyclerView, Gravity.CENTER, 0, 0);
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.3f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);
        }
    }

    /**
     * Confirmation popup for joining the plan. With isMiddle true it shows the cancel and confirm
     * pair; with false it shows only the single no_del button, which just dismisses. Confirm
     * dismisses the popup and then calls confirmAddKnowledge.
     */
    private void showPopwindow(String msg, boolean isMiddle) {

        View view = getLayoutInflater().inflate(R.layout.confirm_popwindow, null, false);//引入弹窗布局
        ImageView icon_close = view.findViewById(R.id.icon_close);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView title = view.findViewById(R.id.title);
        title.setText("确认提醒");
        TextView no_del = view.findViewById(R.id.no_del);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setText("留下修改");
        TextView del = view.findViewById(R.id.del);
        del.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        del.setText("确认加入");
        LinearLayout ll_can_del = view.findViewById(R.id.ll_can_del);
        tv_content.setText(msg);
        if (isMiddle) {
            ll_can_del.setVisibility(View.VISIBLE);
            no_del.setVisibility(View.GONE);
        } else {
            ll_can_del.setVisibility(View.GONE);
            no_del.setVisibility(View.VISIBLE);
        }

        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        no_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                    confirmAddKnowledge();

                    JOperateInterface.getInstance(ComponentSdkCore.getApplicationContext()).onEvent("kbd_confirm_add_plan",null);
                }
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });

        if (!getActivity().isFinishing()) {
            popupWindow.showAtLocation(pullToRefreshRecyclerView, Gravity.CENTER, 0, 0);
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.3f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);
        }

    }

    Intent intent;
    /**
     * Chapter header state produced by the adapter and handed back through onSetValueListener;
     * cleared before loading another page and in refreshData so the adapter can rebuild it.
     */
    public List<String> showChaptersIds = new ArrayList<>();
    public List<KnowledgeChapterNameBean> showChaptersNames = new ArrayList<>();
    /**
     * addKnowledgeBeanList holds only newly ticked points, while allAddKnowledgeBeanList also
     * holds the points already in the plan. Both are rebuilt by the confirm button, and
     * confirmAddKnowledge chooses which one to send based on hindAdjustPlan.
     */
    public List<AddKnowledgeBean> addKnowledgeBeanList = new ArrayList<>();
    public List<AddKnowledgeBean> allAddKnowledgeBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_knowledge_list, container, false);
        // Binding must happen before any @BindView field is touched below; the Unbinder is kept on
        // the fragment.
        unbinder = ButterKnife.bind(this, view);

        // Throws ClassCastException here if the host activity does not implement
        // setTitleCountListener.
        titleCountListener = (setTitleCountListener) getActivity();
        Bundle bundle = getArguments();
        // Without arguments the fragment shows an unbound, empty list: no listeners, no adapter
        // and no request.
        if (bundle == null) {
            return view;
        }

        courseId = bundle.getInt("courseId");
        rqtMyPlanBean.setCourseId(courseId);
        type = bundle.getInt("type");
        // In mode 3 the list fills the screen with zero margins because the add-plan footer is
        // hidden; the other modes get their bottom margin later from the response handler.
        ViewGroup.MarginLayoutParams params1 =
                (ViewGroup.MarginLayoutParams) pullToRefreshRecyclerView.getLayoutParams();
        if (type == 3) {
            params1.setMargins(0,0,0,0);
            pullToRefreshRecyclerView.setLayoutParams(params1);
            fl_add_plan.setVisibility(View.GONE);
        }else {
            fl_add_plan.setVisibility(View.VISIBLE);
        }
        rqtMyPlanBean.setType(type);
        rqtMyPlanBean.setCurSeqNo(curSeqNo);

        emptyView = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY)
                .findViewById(R.id.tv_empty_info);
        if(type == 2){
            emptyView.setText("目前暂无未选知识点哦");
        }else if(type == 3){
            emptyView.setText("目前暂无已选知识点哦");
        }

        // Configures the loading overlay's texts, image and reload button; its status is switched
        // later by notifyFragmentAdapter and the error callback.
        loadingLayout.setLoadingPage(R.layout.define_loading_page)
                .setEmptyText("暂无相关数据")
                .setErrorText("暂无网络")
                .setNoNetworkText("当前无网络链接")
                .setErrorImage(2131558498)
                .setErrorTextSize(16)
                .setReloadButtonText("点我重新加载哦");
        // Reload advances to the next page before requesting, so a failed first page is retried as
        // page 2 in the request bean.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                LogUtils.e("加载更多setOnReloadListener111");
                page++;
                getKnowledgeListData();
            }
        });

        // 设置下拉刷新事件监听器
        pullToRefreshRecyclerView.setOnPullDownToRefreshListener(new PullToRefreshRecyclerView.OnPullDownToRefreshListener() {
            @Override
            public void onRefresh() {
                if (myPlanBeanList.size() < totalCount) {
                    showChaptersIds.clear();
                    showChaptersNames.clear();
                    // 加载下一页数据
                    page++;
                    getKnowledgeListData();
                } else {
                    pullToRefreshRecyclerView.setFooterComplete();
                }
            }
        });

        // 设置上拉刷新事件监听器
        pullToRefreshRecyclerView.setOnPullUpToRefreshListener(new PullToRefreshRecyclerView.OnPullUpToRefreshListener() {
            @Override
            public void onRefresh() {
                // 从第一页重新加载数据
                refreshData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullToRefreshRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the fragment's own row list and the mode, so the rows it draws are
        // exactly myPlanBeanList.
        knowledgeListAdapter = new KnowledgeListAdapter(getActivity(), myPlanBeanList, type);
        pullToRefreshRecyclerView.setAdapter(knowledgeListAdapter);
        // Without an item animator, the many notifyItemChanged calls below redraw rows immediately
        // instead of cross-fading them.
        pullToRefreshRecyclerView.setItemAnimator(null);

        //回调中接收Adapter中传过来的数据
        knowledgeListAdapter.setOnSetValueListener(new KnowledgeListAdapter.OnSetValueListener() {
            @Override
            public void onSetValueListener(List<String> showChaptersIds, List<KnowledgeChapterNameBean> showChaptersNames, List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds, int selectedKnowledgeTotal, List<AddKnowledgeBean> addKnowledgeBeanList) {
                KnowledgeTabFragment.this.showChaptersIds = showChaptersIds;
                KnowledgeTabFragment.this.showChaptersNames = showChaptersNames;
                KnowledgeTabFragment.this.selectedKnowledgeIds = selectedKnowledgeIds;
                KnowledgeTabFragment.this.nowSelectedKnowledgeIds = nowSelectedKnowledgeIds;
                KnowledgeTabFragment.this.selectedKnowledgeTotal = selectedKnowledgeTotal;
                KnowledgeTabFragment.this.addKnowledgeBeanList = addKnowledgeBeanList;

                titleCountListener.transmissionValue(KnowledgeTabFragment.this.selectedKnowledgeIds, KnowledgeTabFragment.this.nowSelectedKnowledgeIds, KnowledgeTabFragment.this.selectedKnowledgeTotal);
                calculate();
            }

            //if clicktype==1 同步勾选关联知识点
            //if clicktype==2 按章节标题勾选状态全选或取消全选该章节知识点
            //if clicktype==3 按章节内勾选情况更新章节标题勾选状态
            @Override
            public void onRelevanceClickListener(MyPlanBean myPlanBean, int clickType) {
                // For a point with relation ids, each comma-separated id in neither list is added
                // to the new selection, and the sequence numbers of matching rows are collected
                // for a toast. For example, with relationKnowledgeId "12,15", 12 already selected
                // and 15 shown at sequence 7, only "15" is added and the toast begins "7". Each
                // added id refreshes every row.
                if (clickType == 1) {
                    String tips = "";
                    //RelationKnowledgeId不空--》切割--》未选的加入nowSelectedKnowledgeIds，并记录对应序号用于提示
                    if (myPlanBean.getRelationKnowledgeId() != null && !myPlanBean.getRelationKnowledgeId().isEmpty()) {
                        String[] ids = myPlanBean.getRelationKnowledgeId().split(",");
                        for (String id : ids) {
                            if (!nowSelectedKnowledgeIds.contains(id) && !selectedKnowledgeIds.contains(id)) {
                                nowSelectedKnowledgeIds.add(id);
                                for (int i = 0; i < myPlanBeanList.size(); i++) {
                                    if (myPlanBeanList.get(i).getKnowledgeId().equals(id)) {
                                        if (tips.isEmpty()) {
                                            tips = "" + myPlanBeanList.get(i).getCurrentSeqNo();
                                        } else {
                                            tips += "、" + myPlanBeanList.get(i).getCurrentSeqNo();
                                        }
                                    }
                                    knowledgeListAdapter.notifyItemChanged(i);
                                }

                            }
                        }
                        if (!tips.isEmpty()) {
                            ToastFormat toastFormat = new ToastFormat(getActivity(), tips + "为基础关联必学点，已帮你同步勾选～");
                            toastFormat.show();
                        }
                        // Totals and adapter state are refreshed only when the point had relation
                        // ids; with none, nothing changes.
                        calculate();
                        notifyFragmentAdapter();
                    }
                } else if (clickType == 2) {
                    // Chapter title toggle: when checked, every row of that chapter in neither
                    // list is ticked; when unchecked, rows in the new selection are unticked.
                    // Points already saved in the plan are never changed by this toggle.
                    if (myPlanBean.getIsTitleCheck()) {
                        for (int i = 0; i < myPlanBeanList.size(); i++) {
                            if (myPlanBean.getChapterId().equals(myPlanBeanList.get(i).getChapterId()) && !selectedKnowledgeIds.contains(myPlanBeanList.get(i).getKnowledgeId()) && !nowSelectedKnowledgeIds.contains(myPlanBeanList.get(i).getKnowledgeId())) {
                                nowSelectedKnowledgeIds.add(myPlanBeanList.get(i).getKnowledgeId());
                                myPlanBeanList.get(i).setIsCheck(true);
                                knowledgeListAdapter.notifyItemChanged(i);
                            }
                        }
                    } else {
                        for (int i = 0; i < myPlanBeanList.size(); i++) {
                            if (myPlanBean.getChapterId().equals(myPlanBeanList.get(i).getChapterId()) && !selectedKnowledgeIds.contains(myPlanBeanList.get(i).getKnowledgeId()) && nowSelectedKnowledgeIds.contains(myPlanBeanList.get(i).getKnowledgeId())) {
                                nowSelectedKnowledgeIds.remove(myPlanBeanList.get(i).getKnowledgeId());
                                myPlanBeanList.get(i).setIsCheck(false);
                                knowledgeListAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                    notifyFragmentAdapter();
                } else if (clickType == 3) {
                    // Recomputes a chapter's title check from its rows. The union of both lists is
                    // tested against the chapter's distinct ids. For example, with rows A, B and
                    // C, selected [A] and new [B], C is missing, so every row of the chapter gets
                    // titleCheck false.
                    List<String> replaceKnowledgeIds = new ArrayList<>();
                    List<String> replaceNowSelectedKnowledgeIds = new ArrayList<>();
                    replaceNowSelectedKnowledgeIds.addAll(nowSelectedKnowledgeIds);
                    replaceNowSelectedKnowledgeIds.addAll(selectedKnowledgeIds);
                    for (int i = 0; i < myPlanBeanList.size(); i++) {
                        if (myPlanBeanList.get(i).getChapterId().equals(myPlanBean.getChapterId()) && !replaceKnowledgeIds.contains(myPlanBeanList.get(i).getKnowledgeId())) {
                            replaceKnowledgeIds.add(myPlanBeanList.get(i).getKnowledgeId());
                        }
                    }
                    if (replaceNowSelectedKnowledgeIds.containsAll(replaceKnowledgeIds)) {
                        for (int i = 0; i < myPlanBeanList.size(); i++) {
                            for (int j = 0; j < replaceKnowledgeIds.size(); j++) {
                                if (myPlanBeanList.get(i).getKnowledgeId().equals(replaceKnowledgeIds.get(j))) {
                                    myPlanBeanList.get(i).setTitleCheck(true);
                                    knowledgeListAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                        LogUtils.e("全选了");
                    } else {
                        for (int i = 0; i < myPlanBeanList.size(); i++) {
                            for (int j = 0; j < replaceKnowledgeIds.size(); j++) {
                                if (myPlanBeanList.get(i).getKnowledgeId().equals(replaceKnowledgeIds.get(j))) {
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
        // Puts the list library into its DISABLED mode, so the pull gestures are off.
        pullToRefreshRecyclerView.setRefreshMode(Mode.DISABLED);

        // The row list lives on the fragment, so it survives view recreation; data is fetched only
        // when it is empty, and otherwise only the loading overlay's status is reset from 4 to 0.
        if ((myPlanBeanList != null && myPlanBeanList.size() < 1)) {
            getKnowledgeListData();
        } else {
            if (loadingLayout != null) {
                if (loadingLayout.getStatus() == 4) {
                    loadingLayout.setStatus(0);
                }
            }
        }

        return view;
    }

    /**
     * Full reset before reloading from page 1. All counters go back to zero and every list is
     * cleared in place, which also clears any list the adapter or activity shares by reference.
     */
    private void refreshData() {
        page = 1;
        rqtMyPlanBean.setCurSeqNo(1);
        unSelectedKnowledgeTotal = 0;
        selectedKnowledgeTotal = 0;
        selectTotalScore = new BigDecimal("0");
        selectTotalTime = 0;
        nowQuestionTotalCount = 0;
        nowExamTotalCount = 0;
        nowSelectTotalTime = 0;
        selectedKnowledgeIds.clear();
        nowSelectedKnowledgeIds.clear();
        showChaptersIds.clear();
        showChaptersNames.clear();
        addKnowledgeBeanList.clear();
        myPlanBeanList.clear();
        getKnowledgeListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // applyViewInfo re-installs the go_adjust click listener on every resume unless
        // hindAdjustPlan is set.
        if (!hindAdjustPlan) {
            applyViewInfo();
        }
    }

    /**
     * Loads nothing when the request bean has no course id; otherwise the current page and size
     * are stored in the bean before the request.
     */
    private void getKnowledgeListData() {
        if (rqtMyPlanBean == null) {
            return;
        }
        if (rqtMyPlanBean.getCourseId() == 0) {
            return;
        }
        rqtMyPlanBean.setPageNum(page);
        rqtMyPlanBean.setPageSize(size);
        getKnowledgeList(rqtMyPlanBean);
    }

    /**
     * GET request carrying courseId, curSeqNo and type from the request bean, with the token held
     * in the static HomeFragment.userToken as the Authorization header.
     */
    private void getKnowledgeList(RqtMyPlanBean rqtPlanBean) {
        OkHttpUtils.get().url("https://www.course-app.example/prod-api/course-service/api/v3/plan/course?courseId=" + rqtPlanBean.getCourseId() + "&curSeqNo=" + rqtPlanBean.getCurSeqNo() + "&type=" + rqtPlanBean.getType())
                .addHeader("Authorization", HomeFragment.userToken)
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void onResponseBack(String response, int id) {
                        // The view switches to CONTENT before parsing and back to EMPTY at the end
                        // if no rows were collected.
                        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject obj = jsonObject.optJSONObject("data");
                                if (obj != null) {
                                    // Chooses which server count limits paging for this tab, e.g.
                                    // unselected 40 plus selected 10 gives totalCount 50 in mode
                                    // 1.
                                    if (type == 1) {
                                        totalCount = obj.getInt("unSelectedKnowledgeTotal") +obj.getInt("selectedKnowledgeTotal");
                                    } else if (type == 2) {
                                        totalCount = obj.getInt("unSelectedKnowledgeTotal");
                                    } else if (type == 3) {
                                        totalCount = obj.getInt("selectedKnowledgeTotal");
                                    }

                                    // Building the BigDecimal from the double's decimal string
                                    // keeps a score like 12.5 as exactly 12.5, instead of the
                                    // binary expansion the BigDecimal(double) constructor would
                                    // produce.
                                    double dScore = obj.getDouble("selectedKnowledgeScoreTotal");
                                    originScoreTotal = new BigDecimal("" + dScore);
                                    selectedKnowledgeTotal = obj.getInt("selectedKnowledgeTotal");
                                    // Bottom margin and adjust bar by mode. Mode 1 hides the bar
                                    // with a 60dp margin when nothing is selected, and shows it
                                    // with a 100dp margin otherwise. Mode 2 always hides it with
                                    // 60dp. Mode 3 keeps the margins set in onCreateView.
                                    if (!hindAdjustPlan) {
                                        if (type == 1) {
                                            if (selectedKnowledgeTotal == 0) {
                                                adjust_plane.setVisibility(View.GONE);
                                                ViewGroup.MarginLayoutParams params =
                                                        (ViewGroup.MarginLayoutParams) pullToRefreshRecyclerView.getLayoutParams();
                                                params.setMargins(0,0,0, ConfirmDlg.dip2px(60,getActivity()));
                                                pullToRefreshRecyclerView.setLayoutParams(params);
                                            }else {
                                                adjust_plane.setVisibility(View.VISIBLE);
                                                ViewGroup.MarginLayoutParams params =
                                                        (ViewGroup.MarginLayoutParams) pullToRefreshRecyclerView.getLayoutParams();
                                                params.setMargins(0,0,0, ConfirmDlg.dip2px(100,getActivity()));
                                                pullToRefreshRecyclerView.setLayoutParams(params);
                                            }
                                        } else if (type == 2) {
                                            adjust_plane.setVisibility(View.GONE);
                                            LogUtils.e("隐藏2");
                                            ViewGroup.MarginLayoutParams params =
                                                    (ViewGroup.MarginLayoutParams) pullToRefreshRecyclerView.getLayoutParams();
                                            params.setMargins(0,0,0,ConfirmDlg.dip2px(60,getActivity()));
                                            pullToRefreshRecyclerView.setLayoutParams(params);
                                        }
                                    }else {
                                        adjust_plane.setVisibility(View.GONE);
                                    }
                                    originTotalTime = obj.getInt("selectedKnowledgeVideoDurationTotal");
                                    // knowledgeList is a JSON object whose values are JSON arrays
                                    // of points. Each array is parsed and appended in key
                                    // iteration order, and rows equal to existing ones are
                                    // skipped.
                                    JSONObject knowledgeListObj = obj.optJSONObject("knowledgeList");
                                    if (knowledgeListObj != null) {
                                        Iterator<String> it = knowledgeListObj.keys();
                                        if (it != null) {
                                            while (it.hasNext()) {
                                                String key = it.next();
                                                List<MyPlanBean> listMyPlan = JSONUtil.jsonToListObject(knowledgeListObj.getString(key), MyPlanBean.class);
                                                for (int i = 0; i < listMyPlan.size(); i++) {
                                                    if (!myPlanBeanList.contains(listMyPlan.get(i)))
                                                        myPlanBeanList.add(listMyPlan.get(i));
                                                }
                                            }
                                        }
                                    }
                                    // A missing or unparsable selectedKnowledgeIds leaves the
                                    // previous list in place because the exception is swallowed.
                                    try {
                                        JSONArray jsonArray = obj.getJSONArray("selectedKnowledgeIds");
                                        if (jsonArray != null) {
                                            selectedKnowledgeIds = com.alibaba.fastjson.JSONObject.parseArray(jsonArray.toString(), String.class);
                                        }
                                    } catch (Exception e) {
                                    }

                                    // Recalculated after the new baseline and rows are in place,
                                    // so the footer shows origin totals plus any ticks still in
                                    // nowSelectedKnowledgeIds.
                                    calculate();

                                    // Unlike the block above, a missing coverKnowledgeScoreIds
                                    // throws into the outer catch, which skips the adapter
                                    // notifications and the empty-state check below.
                                    JSONArray jsonArray = obj.getJSONArray("coverKnowledgeScoreIds");
                                    if (jsonArray != null) {
                                        List<String> coverIds = com.alibaba.fastjson.JSONObject.parseArray(jsonArray.toString(), String.class);
                                        titleCountListener.notifyFilter(coverIds);
                                    }

                                    notifyFragmentAdapter();

                                    // A full data-set refresh follows because rows were appended,
                                    // which item-level notifications would not cover.
                                    knowledgeListAdapter.notifyDataSetChanged();
                                }
                            }
                            if ((myPlanBeanList == null || myPlanBeanList.size() == 0)) {
                                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorBack(Call call, Exception e, int id) {
                        // On failure the refresh indicator stops, the overlay gets status 2 and
                        // the host is told the load failed.
                        pullToRefreshRecyclerView.onRefreshComplete();
                        loadingLayout.setStatus(2);
                        titleCountListener.notifyList(true);
                    }
                });
    }

    /**
     * Single sync point after any selection change. It pushes the lists to the adapter first, then
     * to the host, and then ends the refresh indicator and sets the overlay status to 0.
     */
    private void notifyFragmentAdapter() {
        knowledgeListAdapter.notifyData(showChaptersIds, showChaptersNames, selectedKnowledgeIds, nowSelectedKnowledgeIds, selectedKnowledgeTotal);
        titleCountListener.transmissionValue(selectedKnowledgeIds, nowSelectedKnowledgeIds, selectedKnowledgeTotal);
        pullToRefreshRecyclerView.onRefreshComplete();
        loadingLayout.setStatus(0);
    }

    /**
     * Logs the add event to the analytics SDKs, then rebuilds both submit lists from the rows. A
     * row in the new selection goes into both lists, and a row already in the plan goes only into
     * the full list. For example, rows 1, 2 and 3 with selected [1] and new [3] give add [3] and
     * all [1, 3].
     */
    @OnClick({R.id.confrim_daoru})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confrim_daoru:
                buryPoint2("new_knowledge_add");
                MobclickAgent.onEvent(getActivity(), "knowledge_add");
                JOperateInterface.getInstance(ComponentSdkCore.getApplicationContext()).onEvent("kbd_add_plan",null);
                addKnowledgeBeanList.clear();
                allAddKnowledgeBeanList.clear();
                for (int i = 0; i < myPlanBeanList.size(); i++) {
                    for (int j = 0; j < nowSelectedKnowledgeIds.size(); j++) {
                        if (myPlanBeanList.get(i).getKnowledgeId().equals(nowSelectedKnowledgeIds.get(j))) {
                            MyPlanBean bean = myPlanBeanList.get(i);
                            AddKnowledgeBean addKnowledgeBean = new AddKnowledgeBean();
                            // Integer.parseInt throws NumberFormatException for a null or
                            // non-numeric chapter or course id; a null knowledge id becomes 0, and
                            // null score or duration become 0.
                            addKnowledgeBean.setChapterId(Integer.parseInt(bean.getChapterId()));
                            addKnowledgeBean.setCourseId(Integer.valueOf(bean.getCourseId()));
                            addKnowledgeBean.setKnowledgeId(Integer.valueOf(bean.getKnowledgeId() == null ? "0" : bean.getKnowledgeId()));
                            addKnowledgeBean.setFullScore(bean.getKnowledgeScore() == null ? 0.0 : bean.getKnowledgeScore());
                            addKnowledgeBean.setVideoDuration(bean.getVideoDuration() == null ? 0 : bean.getVideoDuration());
                            addKnowledgeBean.setTypeId(bean.getTypeId());
                            addKnowledgeBeanList.add(addKnowledgeBean);
                            allAddKnowledgeBeanList.add(addKnowledgeBean);
                        }
                    }

                    for (int j = 0; j < selectedKnowledgeIds.size(); j++) {
                        if (myPlanBeanList.get(i).getKnowledgeId().equals(selectedKnowledgeIds.get(j))) {
                            MyPlanBean bean = myPlanBeanList.get(i);
                            AddKnowledgeBean addKnowledgeBean = new AddKnowledgeBean();
                            addKnowledgeBean.setChapterId(Integer.parseInt(bean.getChapterId()));
                            addKnowledgeBean.setCourseId(Integer.valueOf(bean.getCourseId()));
                            addKnowledgeBean.setKnowledgeId(Integer.valueOf(bean.getKnowledgeId() == null ? "0" : bean.getKnowledgeId()));
                            addKnowledgeBean.setFullScore(bean.getKnowledgeScore() == null ? 0.0 : bean.getKnowledgeScore());
                            addKnowledgeBean.setVideoDuration(bean.getVideoDuration() == null ? 0 : bean.getVideoDuration());
                            addKnowledgeBean.setTypeId(bean.getTypeId());
                            allAddKnowledgeBeanList.add(addKnowledgeBean);
                        }
                    }

                }
                LogUtils.e(addKnowledgeBeanList.size()+"...确认导入了---》"+addKnowledgeBeanList);
                // Nothing happens unless at least one point was newly ticked; in particular, no
                // popup appears.
                if (addKnowledgeBeanList.size() > 0) {
                    remindAdd(addKnowledgeBeanList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the adjust button first asks VIPManager for permission. The event is logged and the
     * re-choose popup (text variant 1) shown only when the result grants operation permission; an
     * error just goes to the base observer.
     */
    private void applyViewInfo() {
        go_adjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.galbevio.kbdao.Module.getIns().provideVIPManager().getPermissionsAdjustPlan()
                        .subscribe(new MyObserver<VIPManager.ResTypeAndPermissionType>() {
                            @Override
                            public void success(VIPManager.ResTypeAndPermissionType t) throws Exception {
                                super.success(t);

                                if(t.isHaveOperationPermissions()){
                                    buryPoint2("go_adjust_knowledge");
                                    showAdjustPlanePopWindow(1);
                                }
                            }

                            @Override
                            public void error(UnDealException error) throws Exception {
                                super.error(error);
                            }
                        });
            }
        });

    }

    /**
     * Sends only the new points to the server to get question and exam counts, then shows the
     * confirmation popup on the main thread. Hours are seconds divided by 3600, rounded half up to
     * two places, e.g. 5400 becomes 1.50. The first-plan text uses selectTotalTime and the local
     * question count; the add-more text uses nowSelectTotalTime and the server's counts.
     */
    private void remindAdd(List<AddKnowledgeBean> list) {
        getNetData().remindAdd(list).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<RemindAddBean>() {
            @Override
            public void success(RemindAddBean t) throws Exception {
                if (nowSelectedKnowledgeIds.size() != 0) {
                    if (selectedKnowledgeIds.size() == 0) {
                        BigDecimal bigDecimal = new BigDecimal("" + selectTotalTime).divide(new BigDecimal("3600"), 2, BigDecimal.ROUND_HALF_UP);
                        showPopwindow("已选" + (selectedKnowledgeTotal + nowSelectedKnowledgeIds.size()) + "个考点，共" + String.valueOf(selectTotalScore) + "分，其中考点视频时长" + bigDecimal + "小时，母题" + nowQuestionTotalCount + "道，章测试" + t.getTotalExamCount() + "道，是否确定加入学习计划？", true);
                    } else {
                        BigDecimal bigDecimal = new BigDecimal("" + nowSelectTotalTime).divide(new BigDecimal("3600"), 2, BigDecimal.ROUND_HALF_UP);
                        showPopwindow("新增" + nowSelectedKnowledgeIds.size() + "个考点，累计" + (selectedKnowledgeTotal + nowSelectedKnowledgeIds.size()) + "个考点，共" + String.valueOf(selectTotalScore) + "分，其中新增考点视频时长" + bigDecimal + "小时，母题" + t.getTotalQuestionCount() + "道，章测试" + t.getTotalExamCount() + "道,是否确定加入学习计划？", true);
                    }
                }
            }

            @Override
            public void error(UnDealException error) throws Exception {
                // On failure only an error toast is shown, and the submit lists stay as built.
                XLog.e("获取章节测、母题数目数据失败");
                new ToastFormat(getActivity(), "计划加入失败，请重新操作").show();
            }
        });
    }

    /**
     * Rebuilds all totals from the server baseline plus each row whose id is in the new selection.
     * For example, baseline 30 points and 3600 s plus two ticks scoring 2.5 and 4 with 900 s and
     * 1800 s gives 36.5 points, 6300 s (1.75 hours) and nowSelectTotalTime 2700.
     */
    private void calculate() {
        selectTotalScore = originScoreTotal;
        selectTotalTime = originTotalTime;
        nowQuestionTotalCount = 0;
        nowExamTotalCount = 0;
        nowSelectTotalTime = 0;
        for (int i = 0; i < myPlanBeanList.size(); i++) {
            for (int j = 0; j < nowSelectedKnowledgeIds.size(); j++) {
                if (myPlanBeanList.get(i).getKnowledgeId().equals(nowSelectedKnowledgeIds.get(j))) {
                    selectTotalScore = selectTotalScore.add(new BigDecimal(myPlanBeanList.get(i).getKnowledgeScore() == null ? "0" : "" + myPlanBeanList.get(i).getKnowledgeScore()));
                    selectTotalTime += (myPlanBeanList.get(i).getVideoDuration() == null ? 0 : myPlanBeanList.get(i).getVideoDuration());
                    nowQuestionTotalCount += (myPlanBeanList.get(i).getQuestionCount() == null ? 0 : myPlanBeanList.get(i).getQuestionCount());
                    nowExamTotalCount += myPlanBeanList.get(i).getExamCount();
                    nowSelectTotalTime += (myPlanBeanList.get(i).getVideoDuration() == null ? 0 : myPlanBeanList.get(i).getVideoDuration());
                }
            }

        }

        // The footer texts and confirm button are highlighted only while something new is ticked,
        // and greyed otherwise.
        if (nowSelectedKnowledgeIds.size() > 0) {
            yixuan.setTextColor(getActivity().getResources().getColor(R.color.item_bihui_tagname_color));
            yuji.setTextColor(getActivity().getResources().getColor(R.color.item_bihui_tagname_color));
            confrim_daoru.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        } else {
            yixuan.setTextColor(getActivity().getResources().getColor(R.color.font3));
            yuji.setTextColor(getActivity().getResources().getColor(R.color.font3));
            confrim_daoru.setTextColor(getActivity().getResources().getColor(R.color.font3));
        }

        String tip = "";
        BigDecimal bigDecimal = new BigDecimal("" + selectTotalTime);
        bigDecimal = bigDecimal.divide(new BigDecimal("3600"), 2, BigDecimal.ROUND_HALF_UP);
        tip = "视频时长" + bigDecimal + "小时";

        // The cumulative count here uses the size of selectedKnowledgeIds, while the popups use
        // selectedKnowledgeTotal from the server or the adapter.
        if (selectedKnowledgeIds.size() > 0) {
            yixuan.setText("新增" + nowSelectedKnowledgeIds.size() + "个，累计" + (selectedKnowledgeIds.size() + nowSelectedKnowledgeIds.size()) + "个，共" + selectTotalScore + "分，" + tip);
        } else {
            yixuan.setText("已选" + nowSelectedKnowledgeIds.size() + "个，共" + selectTotalScore + "分，" + tip);
        }

    }

    /**
     * Adopts the activity's lists and re-derives row state. Each row's isCheck becomes true only
     * if its id is in the new selection; the inner loop writes false on every mismatch until a
     * match breaks out. Distinct chapter ids are gathered on the way for the title pass below.
     */
    public void getValueFromActivity(List<String> selectedKnowledgeIds, List<String> nowSelectedKnowledgeIds) {
        List<String> titleIds = new ArrayList<>();
        this.selectedKnowledgeIds = selectedKnowledgeIds;
        this.nowSelectedKnowledgeIds = nowSelectedKnowledgeIds;
        for (int i = 0; i < myPlanBeanList.size(); i++) {
            if (this.nowSelectedKnowledgeIds.size() == 0) {
                myPlanBeanList.get(i).setIsCheck(false);
            } else {
                for (int j = 0; j < this.nowSelectedKnowledgeIds.size(); j++) {
                    if (myPlanBeanList.get(i).getKnowledgeId().equals(this.nowSelectedKnowledgeIds.get(j))) {
                        myPlanBeanList.get(i).setIsCheck(true);
                        break;
                    } else {
                        myPlanBeanList.get(i).setIsCheck(false);
                    }
                }
            }

            if(!titleIds.contains(myPlanBeanList.get(i).getChapterId())){
                titleIds.add(myPlanBeanList.get(i).getChapterId());
            }
        }

        // Per chapter, the same title rule as click type 3 applies: titleCheck is true for all of
        // a chapter's rows only when the union of both lists covers every distinct id in that
        // chapter.
        List<String> replaceKnowledgeIds = new ArrayList<>();
        List<String> replaceNowSelectedKnowledgeIds = new ArrayList<>();
        replaceNowSelectedKnowledgeIds.addAll(this.nowSelectedKnowledgeIds);
        replaceNowSelectedKnowledgeIds.addAll(selectedKnowledgeIds);
        for(int i = 0;i<titleIds.size();i++){
            replaceKnowledgeIds.clear();
            for (int j = 0; j < myPlanBeanList.size(); j++) {
                if (myPlanBeanList.get(j).getChapterId().equals(titleIds.get(i)) && !replaceKnowledgeIds.contains(myPlanBeanList.get(j).getKnowledgeId())) {
                    replaceKnowledgeIds.add(myPlanBeanList.get(j).getKnowledgeId());
                }
            }
            if (replaceNowSelectedKnowledgeIds.containsAll(replaceKnowledgeIds)) {
                for (int j = 0; j < myPlanBeanList.size(); j++) {
                    for (int k = 0; k < replaceKnowledgeIds.size(); k++) {
                        if (myPlanBeanList.get(j).getKnowledgeId().equals(replaceKnowledgeIds.get(k))) {
                            myPlanBeanList.get(j).setTitleCheck(true);
                            knowledgeListAdapter.notifyItemChanged(j);
                        }
                    }
                }
            } else {
                for (int j = 0; j < myPlanBeanList.size(); j++) {
                    for (int k = 0; k < replaceKnowledgeIds.size(); k++) {
                        if (myPlanBeanList.get(j).getKnowledgeId().equals(replaceKnowledgeIds.get(k))) {
                            myPlanBeanList.get(j).setTitleCheck(false);
                            knowledgeListAdapter.notifyItemChanged(j);
                        }
                    }
                }
            }
        }

        // The adapter and host are updated before the totals are recalculated, so the footer text
        // is the last thing to change.
        notifyFragmentAdapter();
        calculate();
    }

    /**
     * Sets titleCheck on every row whose id is in the given list, refreshes those rows and then
     * syncs adapter and host; rows not in the list keep their flag.
     */
    public void isShowTitleCheck(List<String> replaceKnowledgeIds, boolean isShow) {
        if (isShow) {
            for (int i = 0; i < myPlanBeanList.size(); i++) {
                for (int j = 0; j < replaceKnowledgeIds.size(); j++) {
                    if (myPlanBeanList.get(i).getKnowledgeId().equals(replaceKnowledgeIds.get(j))) {
                        myPlanBeanList.get(i).setTitleCheck(true);
                        knowledgeListAdapter.notifyItemChanged(i);
                    }
                }
            }
        } else {
            for (int i = 0; i < myPlanBeanList.size(); i++) {
                for (int j = 0; j < replaceKnowledgeIds.size(); j++) {
                    if (myPlanBeanList.get(i).getKnowledgeId().equals(replaceKnowledgeIds.get(j))) {
                        myPlanBeanList.get(i).setTitleCheck(false);
                        knowledgeListAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
        notifyFragmentAdapter();
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * When true, the adjust button listener and adjust bar are skipped, and confirmAddKnowledge
     * posts only the new points to the plain add endpoint instead of the full list to the update
     * endpoint.
     */
    private boolean hindAdjustPlan = false;

    private boolean freeChange = false;

    /**
     * Serializes the chosen submit list with Gson and posts it as JSON. In the default mode the
     * already-selected points are sent along with the new ones to the update endpoint.
     */
    private void confirmAddKnowledge() {
        String json = "";
        if (hindAdjustPlan) {
            json = new Gson().toJson(addKnowledgeBeanList);
        } else {
            json = new Gson().toJson(allAddKnowledgeBeanList);
        }
        LogUtils.e(allAddKnowledgeBeanList.size()+"...确认加入..."+json);
        OkHttpClient okHttpClient = OkHttpUtils.getInstance()
                .getOkHttpClient();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), json);
        Request request = null;
        if (hindAdjustPlan) {
            request = new Request.Builder()
                    .url("https://www.course-app.example/prod-api/course-service/api/v1/plan/course/add")
                    .post(body)
                    .addHeader("Authorization", HomeFragment.userToken)
                    .build();
        } else {
            request = new Request.Builder()
                    .url("https://www.course-app.example/prod-api/course-service/api/v1/plan/course/add/update")
                    .post(body)
                    .addHeader("Authorization", HomeFragment.userToken)
                    .build();
        }

        // OkHttp runs these callbacks on a background thread, so the toast and the activity calls
        // are posted to the main looper.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("计划加入失败.." + e.toString());
                // The toast and the screen belong to the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    ToastFormat toastFormat = new ToastFormat(getActivity(), "计划加入失败，请重新操作");
                    toastFormat.show();
                });
            }

            @Override
            public void onResponse(Call call, Response response1) {
                // The success flag is read before closing the unread body, which must be closed to
                // release the connection.
                boolean ok = response1.isSuccessful();
                response1.close();
                if (!ok) {
                    // A non-2xx reply takes the same path as a network failure, with the status
                    // code in the message.
                    onFailure(call, new IOException("HTTP " + response1.code()));
                    return;
                }
                LogUtils.e("计划加入成功");
                // Resets the static HomeFragment.rfData to 0 before handing control back.
                HomeFragment.rfData = 0;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Returns KnowledgeListResultCode to the caller and closes the host activity.
                    getActivity().setResult(AntData.KnowledgeListResultCode, new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                });
            }
        });
    }

    /**
     * 埋点统计：上报极光运营与友盟事件
     */
    private void buryPoint2(String pointName) {
        User user = (User) SPUtils.getObject(getActivity(), "sp_user_token_bean");
        String memberId = "";
        if (user != null&&user.memberId!=null) {
            memberId = user.memberId;
        }
        // The device id goes into a JSON object for one SDK and a map for the other. A failed put
        // is only printed, so the event is still sent, just without that property.
        JSONObject properties = new JSONObject();
        try {
            properties.put("deviceid", GlobalUtil.newDeviceID);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        JOperateInterface.getInstance(getActivity()).onEvent(pointName, properties);
        Map<String,Object> metaData = new HashMap<>();
        metaData.put("deviceId" , GlobalUtil.newDeviceID);
        MobclickAgent.onEventObject(getActivity(), pointName,metaData);
    }

    /**
     * Variant 1 is a plain sentence. Any other value colors the first sentence with an opaque ARGB
     * color span across its full length and appends the rest uncolored.
     */
    private void setSpanString(TextView tv_content, int from) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        if (from == 1) {
            ssb.append("重新选择计划将保留之前已学知识点数据，不影响已学进度，确认重新选择计划吗？");
        } else {
            SpannableString span1 = new SpannableString("重新选择计划可免费操作1次");
            span1.setSpan(new ForegroundColorSpan(0xFFDB593A), 0, span1.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(span1);
            ssb.append("，调整后将更新对应首页表盘分值、知识点、闪记卡、母题、章测试题等内容显示，但仍保留已学知识点学习数据，确认重新调整计划吗？");
        }
        tv_content.setText(ssb);
    }
}
