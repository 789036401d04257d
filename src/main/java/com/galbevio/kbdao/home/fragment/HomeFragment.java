/*
 * Drives the home screen of a study-plan app. It resolves the current course through ExamManager.
 * For a course with no plan it creates a full plan; otherwise it loads the planned knowledge
 * points into a RecyclerView whose adapter also draws a header row with pie statistics and
 * score-plan options. Data passes from course to the current learning record (todayCard) to the
 * score filters to the plan list, and the flag carried along picks a full rebuild or an in-place
 * refresh. The static rfData, set before leaving for another screen, decides what onResume
 * reloads. Long-press deletion, score-plan switching, review reminders and queued operation and
 * welcome dialogs all update the same plan list and clickFilterPosition.
 */
package com.galbevio.kbdao.home.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.joperate.api.JOperateInterface;
import cn.jpush.android.api.JPushInterface;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbevio.kbdao.LoginPageManager;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.bean.AntData;
import com.galbevio.kbdao.base.mvp.presenter.impl.MyStringCallback;
import com.galbevio.kbdao.base.utils.JSONUtil;
import com.galbevio.kbdao.base.utils.LogUtils;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.base.utils.TimeUtils;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.base.wight.ConfirmDlg;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.HintConfig;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.data.model.WechatInfo;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.databinding.MainHomeErrorPageBinding;
import com.galbevio.kbdao.databinding.MainHomeLoadingPageBinding;
import com.galbevio.kbdao.exam.ExamManager;
import com.galbevio.kbdao.home.GroupChatInletAndAskBossView;
import com.galbevio.kbdao.home.ReviewReminderDialog;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.activity.WechatLoginActivity;
import com.galbevio.kbdao.home.adapter.MyPlanAdapter;
import com.galbevio.kbdao.home.bean.LearningBean;
import com.galbevio.kbdao.home.bean.MyPlanBean;
import com.galbevio.kbdao.home.bean.MyPlanStatisBean;
import com.galbevio.kbdao.home.view.ShadowDrawable;
import com.galbevio.kbdao.home.view.ToastFormat;
import com.galbevio.kbdao.home.wight.CourseDlg;
import com.galbevio.kbdao.main.MainDialogManager;
import com.galbevio.kbdao.meng.MengGroup;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.operate.HomeDialogRule;
import com.galbevio.kbdao.operate.OperateDialog;
import com.galbevio.kbdao.question.fastmemory.FastmemoryCardsActivity;
import com.galbevio.kbdao.report.ReportActivity;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeDetailActivity;
import com.galbevio.kbdao.work.knowledeg.activity.KnowledgeListActivity;
import com.galbevio.kbdao.work.knowledeg.bean.AddKnowledgeBean;
import com.galbevio.kbdao.work.knowledeg.bean.FilterTipsBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeChapterNameBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeFiltersBean;
import com.galbevio.kbdao.work.knowledeg.bean.RemindAddBean;
import com.kennyc.view.MultiStateView;
import com.lib.ui.Hint7Dialog;
import com.lib.ui.HintFoureDialog;
import com.lib.ui.HintWelcomeDialog;
import com.lib.ui.LoadingDialog;
import com.lib.ui.ToastManage;
import com.nirvana.tools.core.ComponentSdkCore;
import com.qw.curtain.lib.ViewGetter;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页：学习计划列表
 */
public class HomeFragment extends BaseFragment implements ExamManager.CourseChangeListener {

    /**
     * Bundle key under which the list's layout-manager state is written in onSaveInstanceState and
     * read back in onViewCreated.
     */
    private static final String KEY_RECYCLER_VIEW_STATE = "recycler_view_state";
    /**
     * Scroll state of the plan list, captured in onPause and restored in onResume, so coming back
     * from another screen keeps the list at the same place; it also survives recreation through
     * the saved-instance Bundle.
     */
    private Parcelable recyclerViewState;

    /**
     * Authorization header value sent with every direct OkHttp request in this class. It is
     * static, so it outlives the fragment instance. It is loaded from preferences in onViewCreated
     * and replaced by getNewToken after a fresh login.
     */
    public static String userToken = "";
    /**
     * Static reload switch read by onResume. 0 reloads the course after 1250 ms behind a loading
     * dialog, 2 refreshes after 1000 ms, 3 reloads only the pie header, 4 refreshes at once, and 5
     * refreshes behind a loading dialog. Any other value, including the initial 1, reloads
     * nothing. onResume puts it back to 2 every time, and click handlers here set 2 or 3 just
     * before opening another screen.
     */
    public static int rfData = 1;

    private ConfirmDlg confirmDlg;

    /**
     * Long-press menu over a list item; held so its menu entry can dismiss it after opening the
     * confirm popup.
     */
    private PopupWindow      mPopupWindow;
    /**
     * Raw screen coordinates of the latest touch that the adapter reports through
     * setOnTouchListener; showPopupWindow places the long-press menu from them.
     */
    private int              downX;
    private int              downY;
    /**
     * Single adapter for the whole list; position 0 is the header fed by setPieInfoData, so plan
     * item i sits at adapter position i + 1.
     */
    private MyPlanAdapter    myPlanAdapter;
    CourseDlg                courseDlg         = null;
    /**
     * Plan items on screen, flattened from the server's grouped knowledgeList. delPlanId,
     * refreshMyPlanList and changeZhangjieData compare it by index with a fresh download, so its
     * order must stay the server's order.
     */
    private List<MyPlanBean> myPlanBeanList    = new ArrayList<>();
    /**
     * Number of planned points as reported by the server, lowered by one for each successful
     * non-test deletion in delPlanId.
     */
    private Integer          totalCount        = 0;
    /**
     * Planned score total kept as BigDecimal, so subtracting fractional point scores in delPlanId
     * does not pick up binary rounding; it is clamped at zero there.
     */
    private BigDecimal       totalScore_       = new BigDecimal(0);
    /**
     * The adapter replaces this list through onSetTitleListener; a full rebuild clears it so the
     * adapter gets an empty list.
     */
    public List<String>      showChaptersIds   = new ArrayList<>();  //保存2级目录展开id
    public List<KnowledgeChapterNameBean>      showChaptersNames = new ArrayList<>();  //保存2级目录及展开id,用作页面历史保存恢复时用
    /**
     * -1 means no score option equals the current plan. It is recomputed by comparing the plan's
     * point ids with each option, or set directly: 0 after a full plan is added, and the chosen
     * position after a switch succeeds.
     */
    int     clickFilterPosition = -1;                       //用于保存切换科后，刷新列表后的变色情况
    /**
     * Last pie statistics received. Kept so the list reloads can push the current
     * clickFilterPosition back into the header without another statistics request.
     */
    MyPlanStatisBean thismyPlanStatisBean = new MyPlanStatisBean(); //保存饼图上面的数据,用于恢复变色操作

    /**
     * Adapter callbacks built in configView; they connect item clicks, long presses, header
     * buttons and score switching to the methods below.
     */
    MyPlanAdapter.OnRecyclerClickListener mOnClickListener;
    /**
     * Screen size in pixels, read once in configView; showPopupWindow compares the touch point
     * against half of each.
     */
    private int    screenHeight;
    private int    screenWidth;
    /**
     * Confirm popup for deleting a plan item, rebuilt on every showPopwindow call.
     */
    private PopupWindow popupWindow;
    /**
     * Confirm popup for switching to another score plan, rebuilt on every showPopwindow2 call.
     */
    private PopupWindow popupWindow2;
    LinearLayoutManager layoutManager3;
    private TextView mTvGoal;
    private TextView mRestDays;
    private LinearLayout mLlDay;
    private ConstraintLayout mClCourseInfo;
    /**
     * Blocking progress dialog shared by onResume, the plan-switch popup and the network
     * callbacks. Callers dismiss and null any old one before creating a new one; dissLoadingDialog
     * and the failure paths dismiss it.
     */
    LoadingDialog loadingDialog;
    /**
     * Holds the loading, content, empty and error layouts; the show...Page methods below switch
     * between them.
     */
    MultiStateView mMsvHome;
    private MainHomeLoadingPageBinding loadingPageBinding;
    private MainHomeErrorPageBinding mainHomeErrorPageBinding;
    LinearLayout mBottomLearning;
    private ImageView mGoLearn, mCloseLearning;
    TextView mLearningTitle;
    RecyclerView mRecyclerMyplan;
    /**
     * Latest "currently learning" record from getLearningData; the bottom bar is visible only
     * while this is non-null, and the bar's click handlers read its id and sequence number.
     */
    private LearningBean mLearningBean;
    /** 加载页加载开始时间用*/
    private long loadingStartTime = 0;
    /** 最小显示时间*/
    private boolean isMin2s = false;

    /**
     * Group-chat entry view. It is expanded only while the list is idle, and it is shown only on
     * the content page.
     */
    GroupChatInletAndAskBossView mAskBoss;
    /**
     * Whether the bottom learning bar is wanted; applyBottomView combines it with mLearningBean.
     */
    boolean isShowBottomView = true;
    /**
     * Set once the state has been saved. showMeng1 and showMeng2 test it and do not start the
     * guide bubbles after that point.
     */
    boolean isSaveInstanceState;

    /**导学气泡*/
    MengGroup mengGroup;
    /**
     * Host activity callback; it receives true on the loading, empty and error pages and false on
     * the content page.
     */
    private setHindBottomListener mSetHindBottomListener;
    /**
     * Logged-in user read from preferences in onViewCreated; its memberId is used for the push
     * alias and the welcome dialog.
     */
    User user;
    //分数筛选项
    private List<KnowledgeFiltersBean.ScoreListBean> scoreKnowledgeList = new ArrayList<>();
    /**
     * Score filter options for the course, replaced on each successful getFilters; the
     * list-matching code reads its score list to find clickFilterPosition.
     */
    private KnowledgeFiltersBean knowledgeFiltersBean=new KnowledgeFiltersBean();
    //创建计划传参的add list
    public List<AddKnowledgeBean> addKnowledgeBeanList = new ArrayList<>();
    /**
     * Every knowledge point of the course, filled by getKnowledgeList so a score option's ids can
     * be turned into full AddKnowledgeBean entries.
     */
    public List<MyPlanBean> allKnowledgeList = new ArrayList<>(); //查询版本所有知识点
    /**
     * Comma-joined form of allSelectKnowledgeIds, built in getMustKnowledge and read inside its
     * flatMap.
     */
    private String allSelectKnowledgeIdsStr = "";
    private List<String> allSelectKnowledgeIds = new ArrayList<>();
    /**
     * Cached value of the "sp_show_today_plan_dialog" preference, reread on each clickDayReview.
     */
    boolean hindForgetDialog;
    /**
     * Operation dialog built on the first pass of showOperateDialog_ and reused afterwards.
     */
    OperateDialog operateDialog;
    /**
     * Rule id shown most recently; the reused dialog's cancel listener counts cancels under this
     * id.
     */
    private String operateRuleId;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attach is false because the fragment manager adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: findViews must run before the scroll listener and mAskBoss calls, and
        // ButterKnife binding wires the @OnClick handler for the same view.
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        // The ask-boss view is expanded only when scrolling stops and collapses during any drag or
        // fling.
        mRecyclerMyplan.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mAskBoss.setExpand(newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });
        mAskBoss.setActivity(getActivity());
        mengGroup = new MengGroup(
                getMainActivity());
        // Binds the @OnClick method below to learning_title, go_learn and empty_add_plan.
        ButterKnife.bind(this,view);
        // Used right away for the push alias, so the "sp_user_token_bean" object must be stored
        // before this screen opens.
        user = (User) SPUtils.getObject(getActivity(),"sp_user_token_bean");

        // The cast throws ClassCastException unless the host activity implements
        // setHindBottomListener.
        mSetHindBottomListener = (setHindBottomListener) getActivity();

        // Only the scroll state comes back from the Bundle; onResume applies it.
        if (savedInstanceState != null) {
            recyclerViewState = savedInstanceState.getParcelable(KEY_RECYCLER_VIEW_STATE);
        }
        showHomeInitDialog();

        // 向极光绑定用户id.
        JPushInterface.setAlias(requireContext(), 0, user.memberId);
        // Loads the stored token into the static userToken that the OkHttp requests below send.
        if (SPUtils.getParam(getActivity(),"sp_user_token","") != null){
              userToken = (String) SPUtils.getParam(getActivity(),"sp_user_token","");
              LogUtils.e("userToken---->"+(TextUtils.isEmpty(userToken) ? "empty" : "loaded"));
        }
        // Logs only whether a refresh token is present, never the value.
        if (SPUtils.getObject(getActivity(),"sp_user_token_bean") != null) {
            LogUtils.e("uuuuuuser---->refreshToken " + (((User) SPUtils.getObject(getActivity(), "sp_user_token_bean")).refreshToken != null ? "loaded" : "empty"));
        }

        //多视图初始化
        configMultistateView();
        //初始化
        configView();
        //页面事件
        configEvent();

        // Shows the plain loading page and starts the 10-second slow-load timer before the course
        // is requested.
        showCourseLoadingPage();
        initCourse(false);
    }


    @Override
    public void onResume() {
        // Runs on every return to this screen, including the first display, when rfData is still 1
        // and nothing extra is loaded.
        super.onResume();

        // Only the two refresh modes keep the matched score position; any other mode clears it so
        // the list match recomputes it.
        if (rfData != 1 && rfData != 2){
            clickFilterPosition=-1;
        }
        mAskBoss.applyMode();

        // Restores the position saved in onPause or taken from the Bundle.
        if (recyclerViewState != null) {
            mRecyclerMyplan.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        }
        LogUtils.e("rfData====="+">"+rfData);
        // Mode 0: a full course reload behind a fresh loading dialog, started 1250 ms later
        // through a one-shot main-thread Handler.
        if (rfData == 0){
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            // Any older dialog was dismissed and nulled above, so only one loading dialog is on
            // screen.
            loadingDialog = new LoadingDialog(getContext(), false, null);
            loadingDialog.show("数据加载中...");
            /**
             * 延迟后重新加载课程数据
             */
            new Handler(
                    new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message message) {
                            initCourse(true);
                            return true;
                        }
                    }).sendEmptyMessageDelayed(0, 1250);
        }else if (rfData ==2) {
            refreshData();
        } else if (rfData ==3) {
            // Mode 3, set before the report opens, refreshes only the header statistics.
            getPieInfoData();
        } else if (rfData ==4) {
            nowRefreshData();
        } else if (rfData ==5) {
            // Mode 5 is mode 2 plus a visible loading dialog, which dissLoadingDialog closes after
            // the list request starts.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = new LoadingDialog(getContext(), false, null);
            loadingDialog.show("数据加载中...");
            refreshData();
        }
        // Resets the switch so a plain return to this screen does a delayed refresh unless a
        // caller sets another mode first.
        rfData = 2;
    }


    @Override
    public void onPause() {
        // Saves the scroll position here, while the list is still laid out, so onResume and
        // onSaveInstanceState both have it.
        super.onPause();
        // 保存状态
        recyclerViewState = mRecyclerMyplan.getLayoutManager().onSaveInstanceState();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存状态
        outState.putParcelable(KEY_RECYCLER_VIEW_STATE, recyclerViewState);
        // From here on the guide bubbles do not start, so they are not attached to a fragment
        // whose state is already saved.
        isSaveInstanceState = true;
    }


    /**
     * Binds the error and loading layouts of the MultiStateView. getView returns null for a state
     * without a layout, so requireNonNull fails fast if the layout lacks one.
     */
    private void configMultistateView() {
        mainHomeErrorPageBinding = MainHomeErrorPageBinding.bind(Objects.requireNonNull(mMsvHome.getView(MultiStateView.ViewState.ERROR)));
        mainHomeErrorPageBinding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reinitialises the platform view model, then repeats the same loading
                // sequence as onViewCreated.
                com.galbevio.kbdao.Module.getIns().getPlatformVM().init();
                showCourseLoadingPage();
                initCourse(false);
            }
        });
        loadingPageBinding = MainHomeLoadingPageBinding.bind(Objects.requireNonNull(mMsvHome.getView(MultiStateView.ViewState.LOADING)));

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xff20b18b);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        String hing2 = "备考时间不够，\n改为70分计划，节省50%时间！";
        SpannableString str = new SpannableString(hing2);
        // Span bounds are character indexes in hing2: 16 through 23, from 节省 to the closing ！, is
        // coloured and made bold.
        int start = 16;
        int end = 24;
        str.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loadingPageBinding.tvLoadingHing2.setText(str);
    }

    /**
     * Builds the list and the adapter callbacks; it must run after findViews and before any list
     * result arrives, since the loaders call myPlanAdapter directly.
     */
    private void configView() {
        /**一级列表id列表*/
        showChaptersIds.clear();
        showChaptersNames.clear();
        // 获取屏幕高度和宽度
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerMyplan.setLayoutManager(layoutManager3);

        myPlanAdapter = new MyPlanAdapter(getActivity());
        myPlanAdapter.setMainActivity(getMainActivity());
        //去掉与加动画
        mRecyclerMyplan.setItemAnimator(null);
        // The list is declared fixed-size so content changes do not trigger a relayout of the
        // RecyclerView itself.
        mRecyclerMyplan.setHasFixedSize(true);

        mOnClickListener =new MyPlanAdapter.OnRecyclerClickListener() {
            @Override
            public void onItemClick(MyPlanBean myPlanBean, int scorePosition) {
                // Mode 2 makes the return from the detail or test page do a delayed in-place
                // refresh.
                rfData=2;
                eventUploadWithDeviceID("click_item");
                // Items of type 3 open the test page for their chapter; all other types open the
                // knowledge detail page with the item's ids and sequence number.
                if (myPlanBean.getTypeId()!=3){
                    Intent intent = new Intent(getActivity(), KnowledgeDetailActivity.class);
                    intent.putExtra("knowledgeId", myPlanBean.getKnowledgeId());
                    intent.putExtra("seqNo", myPlanBean.getCurrentSeqNo());
                    intent.putExtra("courseId", myPlanBean.getCourseId());
                    intent.putExtra("chapterId", myPlanBean.getChapterId());
                    getActivity().startActivity(intent);
                }else {
                    // Collects the knowledge ids of every plan item in the clicked item's chapter,
                    // in list order, for the test page; for chapter 12 with points 101 and 102 it
                    // passes [101, 102].
                    List<String> tempKnowledgeList=new ArrayList<>();
                    for (int i=0;i<myPlanBeanList.size();i++){
                        if (myPlanBeanList.get(i).getChapterId().equals(myPlanBean.getChapterId())) {
                            tempKnowledgeList.add(myPlanBeanList.get(i).getKnowledgeId());
                        }
                    }
                    // courseId and chapterId are strings in the bean and must be numeric, or
                    // parseInt throws inside the click handler.
                    JumpActivityHelp.jumpToTestsTestPages(getActivity(),Integer.parseInt(myPlanBean.getCourseId()),Integer.parseInt(myPlanBean.getChapterId()),0,tempKnowledgeList);
                }
            }

            @Override
            public void onItemLongClick(View view,int typeId,int planId, boolean finishFlag,int scorePosition) {
                // Highlights the pressed row; the menu's dismiss listener sets it back to white.
                view.setBackgroundColor(getActivity().getResources().getColor(R.color.commonBg));
                showPopupWindow(view,typeId, planId,finishFlag,scorePosition);
            }

            @Override
            public void setOnTouchListener(View v, MotionEvent event) {
                // Raw coordinates are screen-absolute, which is what showAtLocation with TOP|START
                // expects below.
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
            }

            @Override
            public void showHelpDialog() {
                MobclickAgent.onEvent(getActivity(), "kbd_home_help");
                JOperateInterface.getInstance(getActivity()).onEvent("kbd_home_help",null);

                // The dialog's button simply closes it.
                HintFoureDialog hintFourDialog = new HintFoureDialog(getActivity(), true, null);
                hintFourDialog.setDialog(
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hintFourDialog.dismiss();
                            }
                        });
                hintFourDialog.show();
            }

            @Override
            public void goReport() {
                // "report_click_first" is true until the user confirms the report hint once in
                // showHint; until then a report tap fetches the hint configs first.
                SharedPreferences sp = requireActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                boolean reportClickFirst = sp.getBoolean("report_click_first", true);
                if (reportClickFirst){
                    com.galbevio.kbdao.Module.getIns().getDataAPI().getKbdPayMethod().getConfig().observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyObserver<List<HintConfig>>() {
                                @Override
                                public void success(List<HintConfig> hintConfigList) throws Exception {
                                    super.success(hintConfigList);
                                    for (int i = 0; i < hintConfigList.size(); i++) {
                                        // Only the config with id "8" is shown; if none matches,
                                        // the tap does nothing and the report is not opened.
                                        if (hintConfigList.get(i).id.equals("8")) {
                                            showHint(hintConfigList.get(i));
                                            break;
                                        }
                                    }
                                }
                                @Override
                                public void error(UnDealException ex) throws Exception {
                                    super.error(ex);
                                }
                            });
                }else {
                    jumpToReport();
                }
            }

            @Override
            public void godayCard(int forgetFlag) {
                clickDayReview(forgetFlag);
            }

            @Override
            public void goKnowledgeList() {
                goToKnowledgeList();
            }

            // The adapter hands back its chapter lists, and the same list objects are passed to it
            // again on the next rebuild.
            @Override
            public void onSetTitleListener(List<String> ids, List<KnowledgeChapterNameBean> names) {
                showChaptersIds=ids;
                showChaptersNames=names;
            }

            @Override
            public void showChangeCourseDialog() {
                HomeFragment.this.showChangeCourseDialog();
            }

            @Override
            public void resetPlane(int scorePosition) {
                // A tap on the option that already matches the plan is ignored; any other option
                // starts the chain getKnowledgeList → getMustKnowledge → remindAdd →
                // showPopwindow2.
                if (scorePosition != clickFilterPosition){
                    getKnowledgeList(scorePosition);
                }
            }
        };
        // Callbacks must be registered before the first setAdapter so the header and rows can call
        // back.
        myPlanAdapter.setOnItemClickListener(mOnClickListener);
    }

    /**批量添加知识点*/
    private void remindAdd(int[] numberArr,List<AddKnowledgeBean> akbLists,int scorePosition){
        // Asks the server what the chosen points would add up to, then builds the confirm text.
        // numberArr holds the three counts from getMustKnowledge or is null when that request
        // failed; akbLists is the batch to send.
        getNetData().remindAddUpdate(akbLists)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<RemindAddBean>() {
                    @Override
                    public void success(RemindAddBean remindAddBean) throws Exception {
                        LogUtils.e("remindAdd----"+remindAddBean.toString());
                        // Without score options nothing is shown, because the switch popup is only
                        // meaningful when the options exist.
                        if(!scoreKnowledgeList.isEmpty()){
                            // Converts seconds to hours with two decimals, rounding half up: 5400
                            // seconds gives 1.50 and 3599 gives 1.00.
                            BigDecimal seconds = new BigDecimal("" + remindAddBean.getNewPlanKnowledgeDuration());
                            BigDecimal divisor = new BigDecimal("3600");
                            BigDecimal hours = seconds.divide(divisor, 2, BigDecimal.ROUND_HALF_UP);

                            String mTitle ="共"+akbLists.size()+"个考点";

                            // The counts part is added only when getMustKnowledge could parse the
                            // tips.
                            if(numberArr!=null && numberArr.length>0){ //必会+重要+了解
                                mTitle += "（必会"+numberArr[0]+"个，重要"+ numberArr[1]+"个，了解"+ numberArr[2]+"个）";
                            }

                            mTitle+="，视频时长"+hours+"小时，母题"+remindAddBean.getTotalQuestionCount()+"道，章测试"+remindAddBean.getTotalExamCount()+"道。";

                            // The score is cast to int, so only totals of exactly 100, 90, 80 or
                            // 70 get a suffix; 89.9 becomes 89 and gets none.
                            if((int)remindAddBean.getTotalPlanedKnowledgeScore() == 100 ){
                                mTitle+="确认切换计划吗？";
                            }else if((int)remindAddBean.getTotalPlanedKnowledgeScore() == 90 ){
                                mTitle+="相比100分计划，约节省20%时间。";
                            }else if((int)remindAddBean.getTotalPlanedKnowledgeScore() == 80 ){
                                mTitle+="相比100分计划，约节省35%时间。";
                            }else if((int)remindAddBean.getTotalPlanedKnowledgeScore() == 70 ){
                                mTitle+="相比100分计划，约节省50%时间。";
                            }

                            SpannableString sts =new SpannableString(mTitle);

                            // Colours the last nine characters, which for the 90, 80 and 70
                            // suffixes is the 约节省…时间。 part; for any other non-100 total the end of
                            // the counts sentence gets the colour instead.
                            if((int)remindAddBean.getTotalPlanedKnowledgeScore() != 100 ) {
                                sts.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.warn)), mTitle.length() - 9, mTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            // The popup title shows the truncated integer score, for example 80.
                            showPopwindow2((int)remindAddBean.getTotalPlanedKnowledgeScore()+"",
                                    sts,
                                    true,scorePosition);
                        }
                    }

                    @Override
                    public void error(UnDealException ex) throws Exception {
                        XLog.e("获取章节测、母题数目数据失败");
                    }
                });
    }

    private void configEvent() {
        mCloseLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeBottomView();
            }
        });
    }

    /**
     * Resolves the course first because the report needs its id; mode 3 makes the return refresh
     * only the header.
     */
    private void jumpToReport() {
        getCurrentCourse()
                .doOnSuccess(new Consumer<Course>() {
                    @Override
                    public void accept(Course course) throws Exception {
                        rfData = 3;
                        eventUpload("kbd_home_to_report");
                        Intent intent = new Intent(requireActivity(), ReportActivity.class);
                        intent.putExtra("courseid", course.courseId);
                        startActivity(intent);
                    }
                })
                .subscribe(new MyObserver());
    }

    /**
     * The first review tap fetches the hint config with id "10" and shows it, and confirming it
     * only stores the flag. The review plan opens on later taps.
     */
    private void clickDayReview(int forgetFlag) {
        eventUpload("kbd_home_review_plan");
        // Read fresh on each tap because goTodayPlan and the hint button both write this
        // preference.
        hindForgetDialog = (boolean) SPUtils.getParam(getActivity(), "sp_show_today_plan_dialog", false);
        if (!hindForgetDialog){
            com.galbevio.kbdao.Module.getIns().getDataAPI().getKbdPayMethod().getConfig().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<List<HintConfig>>() {
                        @Override
                        public void success(List<HintConfig> hintConfigList) throws Exception {
                            super.success(hintConfigList);
                            for (int i = 0; i < hintConfigList.size(); i++) {
                                if (hintConfigList.get(i).id.equals("10")) {
                                    Hint7Dialog hint7Dialog = new Hint7Dialog(getContext(), true, null);
                                    hint7Dialog.setDialog(hintConfigList.get(i).pageName, hintConfigList.get(i).textContent,
                                            "我已知晓", R.color.font2,
                                            new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SPUtils.setParam(getActivity(), "sp_show_today_plan_dialog", true);
                                                    hint7Dialog.dismiss();
                                                }
                                            });
                                    hint7Dialog.show();
                                    break;
                                }
                            }
                        }

                        @Override
                        public void error(UnDealException ex) throws Exception {
                            super.error(ex);
                        }
                    });
        }else {
            goTodayPlan(forgetFlag);
        }
    }

    /**
     * Confirming this hint stores report_click_first = false before opening the report, so later
     * taps skip the config request.
     */
    private void showHint(HintConfig hintConfig) {
        Hint7Dialog hint7Dialog = new Hint7Dialog(getContext(), true, null);
        hint7Dialog.setDialog(hintConfig.pageName, hintConfig.textContent,
                "我已知晓", R.color.font2,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences sp = requireActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("report_click_first", false).apply();
                        hint7Dialog.dismiss();
                        jumpToReport();
                    }
                });
        hint7Dialog.show();
    }

    /**
     * Needs a course with a plan. Loads the header, then the learning record with flag 3, which
     * continues into a full plan-list build.
     */
    private void initDataAfterHaveCourse() {

        getPieInfoData();

        getLearningData(3);

    }

    /**
     * Delays the reload by 1000 ms so what the other screen changed is reflected; flag 5 makes the
     * list update in place instead of being rebuilt.
     */
    private void refreshData() {
        // 当从详情，或者其他页面回到首页应该刷新数据
        new Handler(
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message message) {
                        getPieInfoData();
                        if (getCurrentCourse() != null) {
                            getLearningData(5);
                        }
                        return true;
                    }
                }).sendEmptyMessageDelayed(0, 1000);
    }
    /**
     * Same as refreshData but without the delay.
     */
    private void nowRefreshData(){
        // 当从详情，或者其他页面回到首页应该刷新数据
        getLearningData(5);
        getPieInfoData();
    }

    @OnClick({R.id.learning_title, R.id.go_learn,R.id.empty_add_plan})
    public void onClick(View view) {
            // ButterKnife sends all three bound ids here; the learning title and its button both
            // open the current point.
            switch (view.getId()) {
                case R.id.empty_add_plan:
                    eventUploadWithDeviceID("empty_home_add_plan");
                    eventUpload("empty_add_plan");
                    goToKnowledgeList();
                    break;
                case R.id.go_learn:
                case R.id.learning_title:
                    // Mode 2 so the list refreshes in place after the detail page closes.
                    rfData=2;
                    jumpToKnowledgeDetailFromLearning();
                    break;
            }

    }

    /**
     * Resolves the course to pass its id and name, then opens the knowledge list for a result
     * under AntData.HomeActivityResult.
     */
    private void goToKnowledgeList(){
        getCurrentCourse()
                .doOnSuccess(new Consumer<Course>() {
                    @Override
                    public void accept(Course course) throws Exception {
                        Intent intent = new Intent(getActivity(), KnowledgeListActivity.class);
                        intent.putExtra("courseId", course.courseId);
                        intent.putExtra("title",course.getCourseName() );
                        startActivityForResult(intent, AntData.HomeActivityResult);
                    }
                })
                .subscribe(new MyObserver());
    }
    private void goTodayPlan(int forgetFlag) {
        // Taking this path also marks the review hint as seen, so clickDayReview will not show it
        // again.
        SPUtils.setParam(requireActivity(), "sp_show_today_plan_dialog", true);
        // forgetFlag is the number of points due for review; 0 or less only shows a toast.
        if (forgetFlag > 0){
            getCurrentCourse()
                    .doOnSuccess(new Consumer<Course>() {
                        @Override
                        public void accept(Course course) throws Exception {
                            rfData = 2;
                            Intent intent = new Intent(getActivity(), FastmemoryCardsActivity.class);
                            intent.putExtra("from",4);
                            intent.putExtra("courseId", course.courseId);
                            startActivity(intent);
                        }
                    }).subscribe(new MyObserver());
        }else {
            ToastFormat toastFormat = new ToastFormat(getActivity(),"暂无遗忘点");
            toastFormat.show();
        }

    }


    /**
     * Fetches pie statistics for the current course. Both views must exist, so a call before
     * configView or after the view is gone does nothing.
     */
    public void getPieInfoData(){
        if (mRecyclerMyplan != null){
            if (myPlanAdapter != null){
                getCurrentCourse()
                        .flatMap(new Function<Course, SingleSource<MyPlanStatisBean>>() {
                            @Override
                            public SingleSource<MyPlanStatisBean> apply(Course course) throws Exception {
                                return getNetData().getPieInfo(course.courseId);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<MyPlanStatisBean>() {
                            @Override
                            public void success(MyPlanStatisBean myPlanStatisBean) throws Exception {
                                if (myPlanStatisBean != null) {
                                    thismyPlanStatisBean=myPlanStatisBean;
                                    // The fresh statistics do not carry the local match, so the
                                    // current clickFilterPosition is copied in before the header
                                    // binds them.
                                    thismyPlanStatisBean.setClickFilterPosition(clickFilterPosition);
                                    LogUtils.e("getPieInfoData========>"+myPlanStatisBean.getClickFilterPosition());
                                    myPlanAdapter.setPieInfoData(myPlanStatisBean);

                                    // Each statistics result may open the daily review reminder,
                                    // at most once per calendar day.
                                    triggerShowReviewReminder(myPlanStatisBean);

                                    // Only the header row is redrawn, and only when there are plan
                                    // rows below it.
                                    if (myPlanBeanList != null && !myPlanBeanList.isEmpty()){
                                        myPlanAdapter.notifyItemChanged(0);
                                    }
                                } else {
                                    // A null result resets the held statistics so later list
                                    // reloads do not push outdated numbers.
                                    thismyPlanStatisBean = new MyPlanStatisBean();
                                }
                            }

                            @Override
                            public void error(UnDealException ex) throws Exception {
                                XLog.e("HomeFragment getPieInfoData 获取数据失败");
                            }
                        });
            }
        }

    }

    /**
     * Shows the review reminder when the count is non-zero, it has not been shown today, and it is
     * not already on screen.
     */
    private void triggerShowReviewReminder(MyPlanStatisBean myPlanStatisBean) {
        if (mReviewReminderDialog!=null&&mReviewReminderDialog.isShowing()){
            return;
        }
        String countStr = myPlanStatisBean.getUserTodayLearnPlanCount();
        if (TextUtils.isEmpty(countStr)){
            return;
        }
        // The count arrives as text with a 个 suffix, so "3个" becomes "3"; "0" and an empty value
        // show nothing.
        String temp = countStr.replace("个","");
        if (temp.equals("0")){
            return;
        }
        // Days already shown are kept as a JSON array of yyyyMMdd strings in the user-level
        // preferences, defaulting to an empty array.
        String json = SPUtils.getSP_UserLevel(requireContext())
                        .getString("showReminderDays", "[]");
        Type type = new TypeToken<List<String>>() {}.getType();
        List<String> showReminderDays = new Gson().fromJson(json, type);
        // The day key uses the device's local time zone, so the once-a-day limit follows local
        // midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String format = sdf.format(new Date(System.currentTimeMillis()));

        if (showReminderDays!=null&&showReminderDays.contains(format)){
            return;
        }
        showReviewRemindDialog(temp);
    }

    ReviewReminderDialog mReviewReminderDialog;
    /**
     * Built lazily and reused. Each call sets the new count, shows the dialog and adds today to
     * the shown-days list.
     */
    private void showReviewRemindDialog(String userTodayLearnPlanCount) {
        XLog.i("triggerShowReviewReminder " + userTodayLearnPlanCount);
        if (mReviewReminderDialog==null)
        {
            mReviewReminderDialog =
                    new ReviewReminderDialog(getContext(),false,null)
                    {
                        @Override public void onClickConfirm(@Nullable View v)
                        {
                            // The count has had its 个 suffix removed, so parseInt sees only
                            // digits; goTodayPlan opens the review cards when it is above 0.
                            goTodayPlan(Integer.parseInt(userTodayLearnPlanCount));
                            mReviewReminderDialog.dismiss();
                        }
                    };
        }
        mReviewReminderDialog.setDialog(userTodayLearnPlanCount);
        mReviewReminderDialog.show();

        String json = SPUtils.getSP_UserLevel(requireContext())
                .getString("showReminderDays", "[]");
        Type type = new TypeToken<List<String>>() {}.getType();
        List<String> showReminderDays = new Gson().fromJson(json, type);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String format = sdf.format(new Date(System.currentTimeMillis()));
        if (showReminderDays == null) {
            showReminderDays = new ArrayList<>();
        }
        // Today is appended even if it is already present; the contains check in
        // triggerShowReviewReminder only needs it once.
        showReminderDays.add(format);
        SPUtils.getSP_UserLevel(requireContext())
                .edit()
                .putString("showReminderDays", new Gson().toJson(showReminderDays))
                .apply();
    }


    /**
     * Full rebuild of the plan list. todayCard is the id of the point being learned, or "" if
     * none; knowledgeFiltersBean is used to find which score option the plan equals.
     */
    private void getMyPlanList(String todayCard,KnowledgeFiltersBean knowledgeFiltersBean){
        getCurrentCourse()
                .subscribe(new MyObserver<Course>() {
                    @Override
                    public void success(Course course) throws Exception {
                        super.success(course);
                        // Cleared before the request so the parse below fills it from scratch.
                        myPlanBeanList.clear();
                        OkHttpUtils.get()
                                .url("https://www.exam-app.example/prod-api/course-service/api/v1/home/course/knowledge/planed/list/"+course.courseId)
                                .addHeader("Authorization", userToken)
                                .build()
                                .execute(new MyStringCallback() {

                                    @Override
                                    public void onErrorBack(Call call, Exception e, int i) {
                                        LogUtils.e("获取计划失败--111-->"+e.toString());
                                        // A 401 in the exception text goes to the login flow; any
                                        // other failure shows the error page.
                                        if (e.toString().contains("401")){
                                            LoginPageManager.INSTANCE.error401();
                                        }else {
                                            showPlanErrorPage();
                                        }
                                        dissLoadingDialog();
                                    }

                                    @Override
                                    public void onResponseBack(String s, int id) {
                                        try {
                                            if ( s != null) {
                                                JSONObject jsonObject = new JSONObject(s);
                                                JSONObject data = jsonObject.optJSONObject("data");
                                                if (data != null) {
                                                    // getInt and getDouble throw JSONException when
                                                    // these keys are missing; the catch below turns that
                                                    // into the error page.
                                                    int userPlanedKnowledgeTotal = data.getInt("userPlanedKnowledgeTotal");
                                                    Double userPlanedKnowledgeScoreTotal = data.getDouble("userPlanedKnowledgeScoreTotal");
                                                    totalScore_=new BigDecimal(userPlanedKnowledgeScoreTotal+"");
                                                    totalCount=userPlanedKnowledgeTotal;
                                                    JSONObject knowledge_data = data.optJSONObject("knowledgeList");
                                                    if (knowledge_data != null) {
                                                        // knowledgeList is an object whose values are JSON
                                                        // arrays of plan items. Keys are visited in the
                                                        // order JSONObject returns them, and all arrays are
                                                        // merged into one list.
                                                        Iterator<String> it1 = knowledge_data.keys();
                                                        if ( it1!= null) {
                                                            while (it1.hasNext()) {
                                                                String next = it1.next();
                                                                List<MyPlanBean> myPlanBeans = JSONUtil.jsonToListObject(knowledge_data.getString(next), MyPlanBean.class);
                                                                for (int i = 0; i < myPlanBeans.size(); i++) {
                                                                    // contains uses MyPlanBean.equals, so an item equal
                                                                    // to one already added is skipped.
                                                                    if (!myPlanBeanList.contains(myPlanBeans.get(i))) {
                                                                        myPlanBeanList.add(myPlanBeans.get(i));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (myPlanBeanList != null && !myPlanBeanList.isEmpty()) {
                                                showPlanContentPage();
                                                showChaptersIds.clear();
                                                showChaptersNames.clear();
                                                // Re-setting the adapter rebinds every row, so rows
                                                // from the previous list are not reused.
                                                mRecyclerMyplan.setAdapter(myPlanAdapter);
                                                myPlanAdapter.notifyData(showChaptersIds,showChaptersNames,myPlanBeanList, todayCard);
                                                List<String> knowledgeList = new ArrayList<>();
                                                for (int i = 0; i < myPlanBeanList.size(); i++) {
                                                    // Only types 1 and 2 count as plan points. Each
                                                    // starts with showBtn 0, then gets 1 when nothing is
                                                    // being learned and its chapter name contains 导学, or
                                                    // 2 when it is the point being learned.
                                                    if (myPlanBeanList.get(i).getTypeId() == 1 || myPlanBeanList.get(i).getTypeId() == 2 ) {
                                                        knowledgeList.add(myPlanBeanList.get(i).getKnowledgeId());
                                                        myPlanBeanList.get(i).setShowBtn(0);
                                                        //没有正在学习的知识点时，标记导学章的知识点
                                                        if (todayCard.isEmpty() && myPlanBeanList.get(i).getChapterName().contains("导学")){
                                                            myPlanBeanList.get(i).setShowBtn(1);
                                                        }else if (myPlanBeanList.get(i).getKnowledgeId().equals(todayCard)) {  //标记正在学习的知识点
                                                            myPlanBeanList.get(i).setShowBtn(2);
                                                        }
                                                    }
                                                }
                                                // Finds the score option whose id set equals the
                                                // plan's type 1 and 2 ids, ignoring order and
                                                // duplicates. With plan {a,b,c} and options
                                                // [{a,b,c,d},{a,b,c}] it picks 1. When more than one
                                                // option matches, the last one wins.
                                                for (int i=0 ; i<knowledgeFiltersBean.getScoreList().size(); i++){
                                                    Set<String> knowledgeSet = new HashSet<>(knowledgeList);
                                                    Set<String> scoreListKnowledgeSet = new HashSet<>(knowledgeFiltersBean.getScoreList().get(i).getKnowledgeIds());
                                                    if (knowledgeSet.equals(scoreListKnowledgeSet)){
                                                        clickFilterPosition=i;
                                                    }
                                                }
                                                //饼图等背景色的恢复
                                                Looper mainLooper = Looper.getMainLooper();
                                                Handler mainHandler = new Handler(mainLooper);
                                                // The held statistics carry the new match into the
                                                // header without another request.
                                                thismyPlanStatisBean.setClickFilterPosition(clickFilterPosition);
                                                LogUtils.e("getPieInfoData----->>>>>"+thismyPlanStatisBean.getClickFilterPosition());
                                                myPlanAdapter.setPieInfoData(thismyPlanStatisBean);
                                                myPlanAdapter.notifyDataSetChanged();
                                                // The operation dialog is considered only after the
                                                // list is shown.
                                                showOperateDialog();
                                            }else {
                                                // A plan with no items (all deleted) shows the
                                                // empty page with its add-plan entry.
                                                showPlanEmptyPage();
                                            }
                                        }catch (Exception e){
                                            // Any parse or binding failure ends on the error page
                                            // instead of leaving the loading page up.
                                            XLog.e("解析我的计划列表数据错误" , e);
                                            showPlanErrorPage();
                                        }

                                    }
                                });
                    }

                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                        XLog.i("获取不到课程2");
                    }
                });
        // Runs right after the request is started, so the loading dialog closes 1000 ms later
        // whether or not the list has arrived.
        dissLoadingDialog();
    }

    /**刷新列表item数据*/
    private void refreshMyPlanList(String todayCard, KnowledgeFiltersBean knowledgeFiltersBean){
        // In-place refresh used by flag 5: downloads the plan again and, when the item count is
        // unchanged, updates each row's progress without rebuilding the list.
        getCurrentCourse()
                .subscribe(new MyObserver<Course>() {
                    @Override
                    public void success(Course course) throws Exception {
                        super.success(course);
                        // Fresh items go into a separate list so the on-screen list can be
                        // compared with them by index.
                        List<MyPlanBean> refreList = new ArrayList<>();
                        OkHttpUtils.get()
                                .url("https://www.exam-app.example/prod-api/course-service/api/v1/home/course/knowledge/planed/list/"+course.courseId)
                                .addHeader("Authorization", userToken)
                                .build()
                                .execute(new MyStringCallback() {

                                    @Override
                                    public void onErrorBack(Call call, Exception e, int i) {
                                        LogUtils.e("获取计划失败---->"+e.toString());
                                        // Unlike the full load, a failure here leaves the current
                                        // page on screen and only handles 401.
                                        if (e.toString().contains("401")) {
                                            LoginPageManager.INSTANCE.error401();
                                        }
                                    }

                                    @Override
                                    public void onResponseBack(String s, int id) {
                                        if ( s != null) {
                                            try {
                                                LogUtils.e("刷新item");
                                                JSONObject jsonObject = new JSONObject(s);
                                                JSONObject data = jsonObject.optJSONObject("data");
                                                if (data != null) {
                                                    // Only the score total is refreshed here; totalCount
                                                    // keeps its value, because this path does not add or
                                                    // remove items.
                                                    Double userPlanedKnowledgeScoreTotal = data.getDouble("userPlanedKnowledgeScoreTotal");
                                                    totalScore_=new BigDecimal(userPlanedKnowledgeScoreTotal+"");
                                                    JSONObject knowledge_data = data.optJSONObject("knowledgeList");
                                                    if (knowledge_data != null) {
                                                        Iterator<String> it1 = knowledge_data.keys();
                                                        List<String> knowledgeList = new ArrayList<>();
                                                        showChaptersIds.clear();
                                                        showChaptersNames.clear();
                                                        // Hands the adapter the cleared chapter lists
                                                        // together with the current items before the
                                                        // comparison below.
                                                        myPlanAdapter.notifyData(showChaptersIds,showChaptersNames,myPlanBeanList, todayCard);
                                                        if (it1!= null) {
                                                            while (it1.hasNext()) {
                                                                String next = it1.next();
                                                                List<MyPlanBean> myPlanBeans = JSONUtil.jsonToListObject(knowledge_data.getString(next), MyPlanBean.class);
                                                                for (int i = 0; i < myPlanBeans.size(); i++) {
                                                                    if (!refreList.contains(myPlanBeans.get(i))) {
                                                                        refreList.add(myPlanBeans.get(i));
                                                                    }
                                                                }
                                                            }


                                                            // When the counts differ, no row is updated, because
                                                            // items could no longer be matched by position.
                                                            if (refreList.size() == myPlanBeanList.size()) {
                                                                LogUtils.e("应该都是赋值了吧");
                                                                for (int i = 0; i < refreList.size(); i++) {
                                                                    //没有正在学习的知识点时，标记导学章的知识点
                                                                    if (todayCard.isEmpty() && myPlanBeanList.get(i).getChapterName().contains("导学")) {
                                                                        myPlanBeanList.get(i).setShowBtn(1);
                                                                    } else if (myPlanBeanList.get(i).getKnowledgeId().equals(todayCard)) {  //标记正在学习的知识点
                                                                        myPlanBeanList.get(i).setShowBtn(2);
                                                                    } else {
                                                                        myPlanBeanList.get(i).setShowBtn(0);
                                                                    }
                                                                    //对比数据变化
                                                                    if (refreList.get(i).getKnowledgeId().equals(myPlanBeanList.get(i).getKnowledgeId()) && refreList.get(i).getPlanId().equals(myPlanBeanList.get(i).getPlanId())) {
                                                                        if (!myPlanBeanList.get(i).getLearnedVideoDuration().equals(refreList.get(i).getLearnedVideoDuration())
                                                                                || !myPlanBeanList.get(i).getDoneExamCount().equals(refreList.get(i).getDoneExamCount())
                                                                                || !myPlanBeanList.get(i).getDoneQuestionCount().equals(refreList.get(i).getDoneQuestionCount())
                                                                                || myPlanBeanList.get(i).getDoneCorrectExamCount() != refreList.get(i).getDoneCorrectExamCount()
                                                                                || myPlanBeanList.get(i).getUserFullScoreFlag() != refreList.get(i).getUserFullScoreFlag()
                                                                                || myPlanBeanList.get(i).getLearning() != refreList.get(i).getLearning()

                                                                                || myPlanBeanList.get(i).getKnowledgeId().equals(todayCard)
                                                                                || !myPlanBeanList.get(i).getKnowledgeId().equals(todayCard)
                                                                        ) {
                                                                            // Copies the progress fields from the fresh item
                                                                            // into the on-screen item, so the adapter keeps the
                                                                            // same objects.
                                                                            myPlanBeanList.get(i).setLearnedVideoDuration(refreList.get(i).getLearnedVideoDuration());
                                                                            myPlanBeanList.get(i).setDoneExamCount(refreList.get(i).getDoneExamCount());
                                                                            myPlanBeanList.get(i).setDoneQuestionCount(refreList.get(i).getDoneQuestionCount());
                                                                            myPlanBeanList.get(i).setDoneCorrectExamCount(refreList.get(i).getDoneCorrectExamCount());
                                                                            myPlanBeanList.get(i).setUserFullScoreFlag(refreList.get(i).getUserFullScoreFlag());
                                                                            myPlanBeanList.get(i).setLearning(refreList.get(i).getLearning());
                                                                            // Plus one because adapter position 0 is the header
                                                                            // row.
                                                                            myPlanAdapter.notifyItemChanged(i + 1);
                                                                            LogUtils.e(myPlanBeanList.get(i).getCourseId() + "...notifyItemChanged=========》" + myPlanBeanList.get(i).getKnowledgeId() + "...." + myPlanBeanList.get(i).getShowBtn());
                                                                        }
                                                                    }
                                                                }
                                                                // Collects the type 1 and 2 ids for the score-option
                                                                // match below, from the updated list.
                                                                for (int i = 0; i < myPlanBeanList.size(); i++) {
                                                                    if (myPlanBeanList.get(i).getTypeId() == 1 || myPlanBeanList.get(i).getTypeId() == 2) {
                                                                        knowledgeList.add(myPlanBeanList.get(i).getKnowledgeId());
                                                                    }
                                                                }
                                                                // Unlike changeZhangjieData, clickFilterPosition is
                                                                // not reset first, so it keeps its previous value
                                                                // when no option matches. The header is redrawn once
                                                                // per option, and not at all when there are no
                                                                // options.
                                                                for (int i = 0; i < knowledgeFiltersBean.getScoreList().size(); i++) {
                                                                    Set<String> knowledgeSet = new HashSet<>(knowledgeList);
                                                                    Set<String> scoreListKnowledgeSet = new HashSet<>(knowledgeFiltersBean.getScoreList().get(i).getKnowledgeIds());
                                                                    if (knowledgeSet.equals(scoreListKnowledgeSet)) {
                                                                        clickFilterPosition = i;
                                                                    }
                                                                    //饼图背景色的恢复
                                                                    thismyPlanStatisBean.setClickFilterPosition(clickFilterPosition);
                                                                    myPlanAdapter.setPieInfoData(thismyPlanStatisBean);
                                                                    myPlanAdapter.notifyItemChanged(0);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                });
                    }

                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                        XLog.i("获取不到课程3");
                    }
                });
        // Same timing as getMyPlanList: the dismissal is scheduled as soon as the request starts.
        dissLoadingDialog();
    }

    /**
     * Dismisses the loading dialog 1000 ms later on the thread that calls it, if it is still
     * showing; the reference is kept.
     */
    private void dissLoadingDialog(){
        new Handler(
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message message) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        return true;
                    }
                }).sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Long-press menu next to the touch point. Types 1 and 2 open the confirm popup with deletion
     * allowed when finishFlag is false, or the not-deletable text when it is true; other types
     * only close the menu.
     */
    private void showPopupWindow(View view,int typeId,int planId, boolean finishFlag,int scorePosition) {
        View showView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_del_view,null);
        TextView mMenuItem1 = (TextView) showView.findViewById(R.id.menu_item1);
        ShadowDrawable.setShadowDrawable(mMenuItem1,Color.parseColor("#FFFFFF"),8,Color.parseColor("#1a000000"),6,0,2);
        mMenuItem1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "kbd_home_show_del_dialog");
                if (typeId==1 || typeId==2){
                    if (!finishFlag){
                        showPopwindow(getResources().getString(R.string.dialog_bottom_title_text),  true,planId,scorePosition );
                    }else {
                        showPopwindow(getResources().getString(R.string.dialog_bottom_title_text2),  false,planId,scorePosition );
                    }
                }
                if (mPopupWindow != null){
                    mPopupWindow.dismiss();
                }

            }
        });
        // Focusable, so the menu takes touches and back presses until it is dismissed.
        mPopupWindow = new PopupWindow(showView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());


        // Resets the row highlight set in onItemLongClick.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            }
        });

        int[] location = new int[2];
        // Measures with unspecified bounds so the popup's own size is known before it is placed.
        showView.measure(0, 0);
        int popH = showView.getMeasuredHeight();    //获取高度
        int popW = showView.getMeasuredWidth();     //获取宽度

        // Opens upward in the lower half and downward in the upper half. On a 2340-pixel-high
        // screen with a 150-pixel popup, a touch at y=1800 gives top 1650 and a touch at y=600
        // gives top 600.
        if (downY > (screenHeight/2)){ // 点击位置的y坐标大于屏幕的一半,上
            location[1] = downY-popH;
        }else {   //点击位置的y坐标小于屏幕的一半，下
            location[1] = downY;
        }

        // Same rule sideways: on a 1080-pixel-wide screen with a 300-pixel popup, x=900 gives 600
        // before the fixed 20-pixel shift, so 620.
        if (downX > (screenWidth/2)){ // 点击位置的x坐标大于屏幕的一半，右
            location[0] = downX- popW;
        }else {  // 点击位置的x坐标小于屏幕的一半，左
            location[0] = downX;
        }
        location[0] = location[0]+20;

        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    /**
     * Centred delete confirm. The int named todayCard is the plan id from the long press, and
     * scorePosition is the row index later used to find the item; while the popup is open the
     * window behind it is dimmed.
     */
    private void showPopwindow(String mTitle,boolean isDelete, int todayCard, int scorePosition) {
        View contentView = getLayoutInflater().inflate(R.layout.confirm_popwindow,null,false);
        ImageView mIconClose = contentView.findViewById(R.id.icon_close);
        TextView mTvContent = contentView.findViewById(R.id.tv_content);
        TextView mNoDel = contentView.findViewById(R.id.no_del);
        TextView mCancel = contentView.findViewById(R.id.tv_cancel);
        TextView mDel = contentView.findViewById(R.id.del);

        LinearLayout mLlCanDel = contentView.findViewById(R.id.ll_can_del);
        mTvContent.setText(mTitle);

        if (isDelete){  //是否显示允许删除
            mLlCanDel.setVisibility(View.VISIBLE);
            mNoDel.setVisibility(View.GONE);
        }else {
            mLlCanDel.setVisibility(View.GONE);
            mNoDel.setVisibility(View.VISIBLE);
        }

        mIconClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        mNoDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        mCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        mDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion runs only while the popup is still open, so a second tap after
                // dismissal does nothing.
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                    delPlanId(todayCard,scorePosition);
                    MobclickAgent.onEvent(getActivity(), "kbd_del_knowledge");
                }

            }
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // Touches outside also close the popup, and the dismiss listener then undoes the dimming.
        popupWindow.setOutsideTouchable(true);

        // 关闭时恢复背景
        popupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override public void onDismiss()
                    {
                        // Restores full opacity and clears the dim flag set when the popup was
                        // shown.
                        WindowManager.LayoutParams params =
                                getActivity().getWindow().getAttributes();
                        params.alpha = 1f;    //设置背景的透明度为全部
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //取消设置PopupWindow弹出时背景变半透明的这句代码
                        getActivity().getWindow().setAttributes(params);    //加载我们的这个背景透明的参数
                    }
                });

        //显示之前判断activity是否还有效
        if(!getActivity().isFinishing()){
            // Shown only while the activity is not finishing, so it is not attached to a closing
            // window.
            popupWindow.showAtLocation(mRecyclerMyplan, Gravity.CENTER, 0, 0);
            // 设置背景颜色变暗
            WindowManager.LayoutParams layoutParams =
                    getActivity().getWindow().getAttributes();
            // Together with FLAG_DIM_BEHIND this darkens the activity; the dismiss listener undoes
            // both.
            layoutParams.alpha = 0.3f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(layoutParams);
        }

    }


        /**
         * Deletes plan id todayCard on the server, then removes the item at scorePosition locally.
         * When the deleted item was its chapter's last type-2 point and the chapter still has a
         * test item, the test is deleted by calling this method again.
         */
        private void delPlanId(int todayCard, int scorePosition){
            // The item and its type are read before the request because the list changes
            // afterward.
            MyPlanBean myPlanBean = myPlanBeanList.get(scorePosition);
            int typeId = myPlanBean.getTypeId();
            getNetData().delPlane(todayCard)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Integer>() {
                        @Override
                        public void success(Integer integer) throws Exception {
                            // The server returns 1 for success; any other value only shows a
                            // failure toast.
                            if (integer == 1){
                                String delChapterId = myPlanBean.getChapterId();
                                int finalChapterNum = 0;
                                int finalExamPlanId=-1;
                                int finalExamIndex=-1;
                                // Test items (type 3) do not change the point count or score. For
                                // a point, a total of 97.5 minus a score of 2.5 gives 95.0, and a
                                // result below zero is stored as 0.
                                if (myPlanBean.getTypeId() != 3){
                                    totalCount = totalCount-1;
                                    BigDecimal totalScore = new BigDecimal(String.valueOf(totalScore_));
                                    String knowledgeScore = myPlanBean.getKnowledgeScore() == null? "0" : (myPlanBean.getKnowledgeScore()+"");
                                    BigDecimal score = new BigDecimal(knowledgeScore);
                                    totalScore_ = totalScore.subtract(score);
                                    if(totalScore_.compareTo(BigDecimal.ZERO) < 0){
                                        totalScore_ = new BigDecimal("0");
                                    }
                                }

                                // remove(Object) takes the first element equal to that item, which
                                // is the item at scorePosition unless an equal item comes earlier.
                                myPlanBeanList.remove(myPlanBeanList.get(scorePosition));
                                if (typeId!=3){
                                    ToastFormat toastFormat = new ToastFormat(getActivity(),"移除成功");
                                    toastFormat.show();
                                }

                                // One pass over the remaining items counts the chapter's type-2
                                // points, finds its test item and its new index, and closes the
                                // gap in sequence numbers.
                                for (int i=0 ; i < myPlanBeanList.size(); i++){
                                    if (myPlanBeanList.get(i).getChapterId().equals(delChapterId)){
                                        if (myPlanBeanList.get(i).getTypeId() == 2){
                                            finalChapterNum = finalChapterNum+1;
                                        }
                                    }
                                    if (myPlanBeanList.get(i).getChapterId().equals(delChapterId)){
                                        if (myPlanBeanList.get(i).getTypeId() == 3) {
                                            finalExamPlanId=Integer.parseInt(myPlanBeanList.get(i).getPlanId());
                                            finalExamIndex=i;
                                        }
                                    }
                                    // Later type-2 points move up by one: deleting seq 5 turns seq
                                    // 7 into 6 and leaves seq 3 as it is.
                                    if (myPlanBeanList.get(i).getCurrentSeqNo() > myPlanBean.getCurrentSeqNo()){
                                        if (myPlanBeanList.get(i).getTypeId() == 2){
                                            myPlanBeanList.get(i).setCurrentSeqNo(myPlanBeanList.get(i).getCurrentSeqNo()-1);
                                        }
                                    }
                                }
                                showChaptersIds.clear();
                                showChaptersNames.clear();
                                // Re-setting the adapter rebinds every row after the removal; the
                                // header then refreshes through getPieInfoData.
                                mRecyclerMyplan.setAdapter(myPlanAdapter);
                                myPlanAdapter.notifyDataSetChanged();
                                getPieInfoData();
                                // 章下已无知识点时，一并删除该章的测试
                                if (finalChapterNum == 0 && finalExamPlanId!=-1){
                                    // finalExamIndex comes from the list after removal, so it is
                                    // the test item's current position for the recursive call.
                                    delPlanId(finalExamPlanId,finalExamIndex);
                                }else {
                                    // Otherwise the chapter's test row is refreshed from the
                                    // server, since its counts may have changed.
                                    changeZhangjieData(delChapterId);
                                }
                            }else {
                                ToastFormat toastFormat = new ToastFormat(getActivity(),"操作失败");
                                toastFormat.show();
                            }
                        }

                        @Override
                        public void error(UnDealException ex) throws Exception {
                            XLog.e("HomeFragment delPlanId 获取数据失败");
                        }
                    });
        }
        /**改变章
         * 改变展开的数据
         * */
        private void changeZhangjieData(String delChapterId){
            // After a deletion, downloads the plan again and copies exam counts, estimated time
            // and full-score state into the type-3 item of the changed chapter, then recomputes
            // the score-option match.
            getCurrentCourse()
                    .subscribe(new MyObserver<Course>() {
                        @Override
                        public void success(Course course) throws Exception {
                            super.success(course);
                            List<MyPlanBean> refreList = new ArrayList<>();
                            OkHttpUtils.get()
                                    .url("https://www.exam-app.example/prod-api/course-service/api/v1/home/course/knowledge/planed/list/"+course.courseId)
                                    .addHeader("Authorization", userToken)
                                    .build()
                                    .execute(new MyStringCallback() {

                                        @Override
                                        public void onErrorBack(Call call, Exception e, int i) {
                                            if (e.toString().contains("401")){
                                                LoginPageManager.INSTANCE.error401();
                                            }
                                        }

                                        @Override
                                        public void onResponseBack(String s, int id) {
                                            if ( s != null) {
                                            try {
                                                    JSONObject jsonObject = new JSONObject(s);
                                                    JSONObject data = jsonObject.optJSONObject("data");
                                                    if (data != null) {

                                                        JSONObject knowledge_data = data.optJSONObject("knowledgeList");
                                                        if (knowledge_data != null) {
                                                            Iterator<String> it1 = knowledge_data.keys();
                                                            if (it1!= null) {
                                                                while (it1.hasNext()) {
                                                                    String next = it1.next();
                                                                    List<MyPlanBean> myPlanBeans = JSONUtil.jsonToListObject(knowledge_data.getString(next), MyPlanBean.class);
                                                                    for (int i = 0; i < myPlanBeans.size(); i++) {
                                                                        if (!refreList.contains(myPlanBeans.get(i))) {
                                                                            refreList.add(myPlanBeans.get(i));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                // Rows are matched by position, so nothing is copied
                                                // unless both lists have the same length.
                                                if (myPlanBeanList.size() == refreList.size()){
                                                    for (int i=0 ;i< refreList.size(); i++){
                                                        if (refreList.get(i).getChapterId().equals(delChapterId)){
                                                            //更新展开点的数据
                                                            if (refreList.get(i).getTypeId() == 3
                                                                    && myPlanBeanList.get(i).getKnowledgeId().equals(refreList.get(i).getKnowledgeId())){
                                                                // Only these test fields are copied, and the row is
                                                                // redrawn at i + 1 because position 0 is the header.
                                                                myPlanBeanList.get(i).setDoneExamCount(refreList.get(i).getDoneExamCount());
                                                                myPlanBeanList.get(i).setExamCount(refreList.get(i).getExamCount());
                                                                myPlanBeanList.get(i).setEstimateExamTime(refreList.get(i).getEstimateExamTime());
                                                                myPlanBeanList.get(i).setDoneCorrectExamCount(refreList.get(i).getDoneCorrectExamCount());
                                                                myPlanBeanList.get(i).setUserFullScoreFlag(refreList.get(i).getUserFullScoreFlag());
                                                                myPlanAdapter.notifyItemChanged(i + 1);
                                                            }
                                                        }
                                                    }
                                                }
                                                List<String> knowledgeList = new ArrayList<>();
                                                for (int i = 0; i < myPlanBeanList.size(); i++) {
                                                    if (myPlanBeanList.get(i).getTypeId() == 1 || myPlanBeanList.get(i).getTypeId() == 2) {
                                                        knowledgeList.add(myPlanBeanList.get(i).getKnowledgeId());
                                                    }
                                                }
                                                // Reset first, so a plan that no longer equals any
                                                // option loses its highlight.
                                                clickFilterPosition=-1;
                                                for (int i=0 ; i< knowledgeFiltersBean.getScoreList().size(); i++){
                                                    Set<String> knowledgeSet = new HashSet<>(knowledgeList);
                                                    Set<String> scoreListKnowledgeSet = new HashSet<>(knowledgeFiltersBean.getScoreList().get(i).getKnowledgeIds());
                                                    if (knowledgeSet.equals(scoreListKnowledgeSet)){
                                                        clickFilterPosition=i;
                                                    }
                                                    // The header is redrawn after each option in the
                                                    // loop; with no options it is not redrawn at all.
                                                    thismyPlanStatisBean.setClickFilterPosition(clickFilterPosition);
                                                    myPlanAdapter.setPieInfoData(thismyPlanStatisBean);
                                                    myPlanAdapter.notifyItemChanged(0);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void error(UnDealException ex) throws Exception {
                            super.error(ex);
                            XLog.i("获取不到课程4");
                        }
                    });
        }


    /**
     * Skipped while the welcome flag is set, because the welcome dialog and guide bubbles come
     * first; otherwise it resolves the course to pass its vipLevel to the rule check.
     */
    public  void showOperateDialog(){
        boolean isShowWelcomeDialog = (boolean) SPUtils.getParam(getActivity(), "sp_show_welcome_dialog",false);
        if (isShowWelcomeDialog){
            return;
        }
        getCurrentCourse().subscribe(new MyObserver<Course>() {
            @Override
            public void success(Course course) throws Exception {
                super.success(course);
                showOperateDialog_(course.vipLevel);
            }
        });
    }

    /**
     * Fetches the home dialog rule and shows it only if every check passes: a non-empty id, osType
     * other than "1", a matching user type and group, now strictly between startTime and endTime,
     * fewer cancels than totalNum, and the interval since the last showing has passed.
     */
    private void showOperateDialog_(Integer vipLevel){
        com.galbevio.kbdao.Module.getIns().getDataAPI().getKbdPayMethod()
                .getHomeDialogRule(new RequestBean())
                // the rule arrives on a worker thread; the dialog is built and shown on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<HomeDialogRule>() {
                    @Override
                    public void success(HomeDialogRule homeDialogRule) throws Exception {
                        super.success(homeDialogRule);
                        XLog.e(homeDialogRule);
                        XLog.i(vipLevel);
                        if (TextUtils.isEmpty(homeDialogRule.id)){
                            return;
                        }
                        // Rule fields are compared as strings, so a null osType, userType or
                        // userGroup would throw inside this callback.
                        if (homeDialogRule.osType.equals("1")){
                            return;
                        }
                        // The rule applies when userType is "2" or equals localUserType. Then a
                        // vipLevel above 0 is excluded by userGroup "1", and 0 or less by
                        // userGroup "0".
                        if (homeDialogRule.userType.equals("2") ||
                                homeDialogRule.localUserType.equals(homeDialogRule.userType)){
                            if (vipLevel >0){
                                if (homeDialogRule.userGroup.equals("1")){
                                    return;
                                }
                            }else {
                                if (homeDialogRule.userGroup.equals("0")){
                                    return;
                                }
                            }
                        }else {
                            return;
                        }

                        // Both times must use yyyy-MM-dd HH:mm:ss, read in the device time zone; a
                        // value in another format makes parse throw and nothing is shown.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date startTimeDate = simpleDateFormat.parse(homeDialogRule.startTime);
                        Date endTimeDate = simpleDateFormat.parse(homeDialogRule.endTime);
                        long start = startTimeDate.getTime();
                        long end = endTimeDate.getTime();
                        long now = System.currentTimeMillis();
                        // Both bounds are exclusive: at exactly startTime or endTime the dialog is
                        // not shown.
                        if (now > start && now < end){
                            SharedPreferences sp = getActivity().getSharedPreferences("operate", Context.MODE_PRIVATE);
                            // The count under the rule id grows by one on each cancel, through the
                            // dialog's cancel listener; once it reaches totalNum the rule stops
                            // showing.
                            int finishTimes = sp.getInt(homeDialogRule.id, 0);
                            if (finishTimes >= homeDialogRule.totalNum){
                                return;
                            }
                            // Last show time in milliseconds, 0 if never shown; with 0 the next
                            // allowed time lies long in the past, so the check passes.
                            long time = sp.getLong(homeDialogRule.id + "_hintTime", 0);
                            // The interval is in days: a 2-day interval adds 2 × 86,400,000 ms to
                            // the last show time.
                            long next = time + homeDialogRule.timeInterval * 24L * 60 * 60 * 1000;
                            Date nextTimeDate = new Date(next);
                            SimpleDateFormat simpleDateFormat_ = new SimpleDateFormat("yyyy-MM-dd");
                            String format = simpleDateFormat_.format(nextTimeDate);
                            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so
                            // the dialog may show again from local midnight of the due day, not
                            // the exact hour.
                            Date nextTimeDate_ = simpleDateFormat_.parse(format);
                            long nextTime_ = nextTimeDate_.getTime();

                            if (now < nextTime_){
                                return;
                            }

                            // Built once per fragment. Its cancel listener counts under the rule
                            // id of the latest pass, while later passes only call setDialog with
                            // the new rule.
                            if (operateDialog == null){
                                operateDialog = new OperateDialog(getActivity(), false,
                                        new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                // The count is stored under operateRuleId, the rule
                                                // set most recently below, not the rule that was
                                                // current when the dialog was built.
                                                sp.edit().putInt(operateRuleId, sp.getInt(operateRuleId, 0) + 1).apply();
                                            }
                                        });
                                // 关闭后通知弹窗队列
                                operateDialog.setOnDismissListener(
                                        new DialogInterface.OnDismissListener()
                                        {
                                            @Override public void onDismiss(DialogInterface dialog)
                                            {
                                                // Tells the main dialog queue the operation dialog
                                                // is gone so the next queued dialog may show.
                                                getMainActivity()
                                                        .provideDialogManager()
                                                        .closedOperateDialog();
                                            }
                                        });
                            }
                            // Stored before setDialog so the shared cancel listener counts against
                            // this rule.
                            operateRuleId = homeDialogRule.id;
                            operateDialog.setDialog(homeDialogRule, (MainActivity) getActivity());
                            // The dialog manager decides when the callback runs; the show time is
                            // recorded only when it actually shows.
                            getMainActivity()
                                    .provideDialogManager()
                                    .allowShowOperateDialog(new MainDialogManager.ExecuteQueueCallback() {
                                        @Override
                                        public void executeShowDialog() {
                                            XLog.i("show");
                                            operateDialog.show();
                                            // Written when the dialog appears, which starts the
                                            // interval checked above on the next pass.
                                            sp.edit().putLong(homeDialogRule.id+"_hintTime",now).apply();
                                        }
                            });

                        }
                    }
                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                    }
                });
    }


    /**
     * Runs only while "sp_show_welcome_dialog" is true and the user has a memberId. The welcome
     * dialog is queued through the dialog manager, and closing it clears the flag and starts the
     * first guide bubble.
     */
    public void showWelcome() {
        boolean isShowWelcomeDialog = (boolean) SPUtils.getParam(getActivity(), "sp_show_welcome_dialog",false);
        if (isShowWelcomeDialog){
            if (user != null && user.memberId != null){
                String digitStr=user.memberId;
                // memberId must be a decimal integer or valueOf throws. Ids up to 10000 are
                // zero-padded to five digits, so 42 becomes "00042"; larger ids are shown as they
                // are.
                int memberId = Integer.valueOf(user.memberId).intValue();
                if(memberId<=10000){
                    digitStr = String.format("%05d", Long.valueOf(user.memberId));
                }

                HintWelcomeDialog hintWelcomeDialog=new HintWelcomeDialog(getActivity(), digitStr);
                hintWelcomeDialog.setOnDismissListener(
                        new DialogInterface.OnDismissListener()
                        {
                            @Override public void onDismiss(DialogInterface dialog)
                            {
                                // Clearing the flag here also lets showOperateDialog run on later
                                // list loads.
                                SPUtils.setParam(getActivity(), "sp_show_welcome_dialog", false);
                                getMainActivity().provideDialogManager().closedWelcomeDialog();
                                // 触发导学气泡
                                showMeng1();
                            }
                        });

                getMainActivity()
                        .provideDialogManager()
                        .allowShowWelcomeDialog(
                                new MainDialogManager.ExecuteQueueCallback() {
                                    @Override
                                    public void executeShowDialog() {
                                        hintWelcomeDialog.show();
                                    }
                                });

            }
        }
    }

    /**
     * Shows the first guide bubble on the course-name view of the header row. While that row is
     * not laid out yet, it tries again every 200 ms.
     */
    private void showMeng1() {
        if (isSaveInstanceState)
        {
            return;
        }
        // Position 0 is the header row; it is null until the RecyclerView has laid it out.
        View view = ViewGetter.getFromRecyclerView(mRecyclerMyplan, 0);
        if (view == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMeng1();
                }
            },200);
        } else {
            View findViewLocation = view.findViewById(R.id.tv_goal);
            int[] location = new int[2];
            // Nothing is shown when the header row has no tv_goal view.
            if (findViewLocation != null) {
                findViewLocation.getLocationOnScreen(location);
                mengGroup.showMeng1(getContext(),findViewLocation);
            }
        }

    }

    private void showMeng2() {
        if (isSaveInstanceState)
        {
            return;
        }
        View view = ViewGetter.getFromRecyclerView(mRecyclerMyplan, 0);
        if (view == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMeng2();
                }
            },200);
        } else {
            View findViewLocation = view.findViewById(R.id.circle_progress);
            int[] location = new int[2];
            if (findViewLocation != null) {
                findViewLocation.getLocationOnScreen(location);
                mengGroup.showMeng2(getContext(),findViewLocation);
            }
        }

    }

    /**
     * Fills the course name and days-to-exam, then branches on whether the user has a plan for
     * this course.
     */
    private void applyCourseData(Course course) {
        mAskBoss.setGroupChatTitle("初级会计考试");

        mTvGoal.setText(course.getCourseName());
        mTvGoal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the course name opens the course chooser, which reports back through
                // onCourseChange.
                showChangeCourseDialog();
            }
        });

        // With no exam date the day count shows "X" instead of a number.
        if (!TextUtils.isEmpty(course.examDate)) {
            mRestDays.setText(
                    TimeUtils.dayCount(
                            course.examDate));

        } else {
            mRestDays.setText(
                    "X");
        }
        // Without a plan, a full plan is created first; the loading page sets isMin2s, so the
        // later content page stays hidden until 2000 ms after the load started.
        if (!course.userPlanedFlag) {
            showAddPlanLoadingPage();
            addAllPlanForUser();
        } else {
            showPlanContentPage();
            initDataAfterHaveCourse();
            // Redraws the header row with the new course data.
            myPlanAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Adds every point of the current course to the plan, then passes the same Course on, since
     * the Completable from addAllPlan has no value of its own.
     */
    private void addAllPlanForUser() {
        getCurrentCourse()
                .flatMap(
                        new Function<Course, SingleSource<Course>>() {
                            @Override
                            public SingleSource<Course> apply(Course course) throws Exception {
                                return getNetData()
                                        .addAllPlan(course.courseId)
                                        .andThen(
                                                Single.just(course));
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new MyObserver<Course>() {
                            @Override
                            public void success(Course course) throws Exception {
                                super.success(course);
                                XLog.i("添加全部学习计划成功");
                                // Marks the passed Course object as planned so later code working
                                // on this object takes the planned branch.
                                course.userPlanedFlag = true;
                                initDataAfterHaveCourse();
                                // A full plan counts as score option 0, so that option is
                                // highlighted without waiting for the list match.
                                clickFilterPosition=0;
                                LogUtils.e("添加全部学习计划成功====="+clickFilterPosition);
                                myPlanAdapter.notifyItemChanged(0);
                            }

                            @Override
                            public void error(UnDealException ex) throws Exception {
                                super.error(ex);
                                XLog.e("添加学习计划失败~");
                                // A failed creation leaves the loading page for the error page,
                                // where retry starts over.
                                showPlanErrorPage();
                            }
                        });
    }

    public void showChangeCourseDialog() {
        // Logs both analytics events before handing off to ExamManager's course picker.
        eventUploadWithDeviceID("new_choose_course");
        eventUpload("kbd_home_change_course");
        ExamManager.requestChooseCoursePage(getMainActivity());
    }

    /**
     * SP保存的token过期重新获取
     */
    private void getNewToken(int flag) {
        SPUtils.setParam(getContext(), "sp_user_token", "");
        if (SPUtils.getObject(getActivity(), "sp_wechat_bean") != null){
            WechatInfo wechatInfo = (WechatInfo) SPUtils.getObject(getActivity() , "sp_wechat_bean");
            getNetData().loginByPhoneCode(wechatInfo.getMobile(),"","openid",wechatInfo.getOpenId(),"")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<User>() {
                        @Override
                        public void success(User user) throws Exception {
                            SPUtils.setParam(getContext(), "sp_user_token", user.tokenType+" "+user.accessToken);
                            SPUtils.setObject(getContext(), "sp_user_token_bean", user);
                            if (!TextUtils.isEmpty(user.mobile)){
                                SPUtils.setParam(getContext(), "sp_user_phone", user.mobile);
                            }
                            userToken = user.tokenType+" "+user.accessToken;
                            doMethod(flag);
                        }

                        @Override
                        public void error(UnDealException ex) throws Exception {

                            UserManager.sharedInstance().logout(getActivity());
                            Intent intent = new Intent(getActivity(), WechatLoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();

                        }
                    });
        }
    }

    private void doMethod(int flag){
        switch (flag) {
            case 1:
                initCourse(false);
                break;
            case 2:
                getPieInfoData();
                break;
            case 3:
            case 4:
            case 5:
                getLearningData(flag);
                break;
        }
    }

    /**
     * Opens the point named in the bottom bar on page 1; mLearningBean must be set, which
     * getLearningData does before the bar becomes visible.
     */
    private void jumpToKnowledgeDetailFromLearning() {
        eventUpload("kbd_home_learning");
        Intent intent = new Intent(getActivity(), KnowledgeDetailActivity.class);
        intent.putExtra("knowledgeId", mLearningBean.getKnowledgeId());
        intent.putExtra("seqNo", mLearningBean.getSeqNo());
        intent.putExtra("pageNo", 1);
        startActivity(intent);
    }

    /**
     * Registers for course changes and applies the current course. Failure shows the course error
     * page with a placeholder title.
     */
    private void initCourse(boolean isRc) {
        // onAttach registers this listener too, so whether a repeat adds a second entry depends on
        // ExamManager.
        com.galbevio.kbdao.Module.getIns().provideExamManager().registerCourseChangeListener(this);
        getCurrentCourse().subscribe(
                new MyObserver<Course>() {
                @Override
                public void success(Course course) throws Exception {
                    super.success(course);
                    LogUtils.e("已经applyCourseData");
                    applyCourseData(course);
                }

                @Override
                    public void error(UnDealException ex) throws Exception {
                    super.error(ex);
                    mTvGoal.setText("科目");
                    showCourseErrorPage();
                }
            });
    }

    /**
     * Every course lookup in this class goes through here, so each result is delivered on the main
     * thread and can touch views.
     */
    private Single<Course> getCurrentCourse() {
        return com.galbevio.kbdao.Module.getIns().provideExamManager()
                .getCurrentCourse(false, 5)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Host callback for hiding or showing the bottom area; the activity must implement it.
     */
    public interface setHindBottomListener {
        void onHindBottomListener(Boolean isgone);
    }

    /**
     * All manually found views are assigned here; every later method assumes this ran in
     * onViewCreated.
     */
    private void findViews(View view) {
        mClCourseInfo = view.findViewById(R.id.cl_course_info);
        mMsvHome = view.findViewById(R.id.msv_home);
        mRecyclerMyplan = view.findViewById(R.id.recycler_myplan);
        mBottomLearning = view.findViewById(R.id.bottom_learning);
        mCloseLearning = view.findViewById(R.id.close_learning);
        mLearningTitle = view.findViewById(R.id.learning_title);
        mGoLearn = view.findViewById(R.id.go_learn);
        mTvGoal = view.findViewById(R.id.tv_goal);
        mRestDays = view.findViewById(R.id.restDays);
        mAskBoss = view.findViewById(R.id.ask_boss);
        mLlDay = view.findViewById(R.id.ll_day);
    }
    MainActivity mMainActivity;
    /**
     * Keeps the last MainActivity it saw, so the method still returns it while the fragment is not
     * attached; it is null if the host was never a MainActivity.
     */
    public MainActivity getMainActivity()
    {
        if (getActivity() != null && getActivity() instanceof MainActivity)
        {
            mMainActivity = (MainActivity) getActivity();
        }
        return mMainActivity;
    }

    @Override
    public void onCourseChange() {
        loadingStart();
        getCurrentCourse().subscribe(
                new MyObserver<Course>() {
                    @Override
                    public void success(Course course) throws Exception {
                        super.success(course);
                        applyCourseData(course);
                    }

                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                        mTvGoal.setText("科目");
                        showCourseErrorPage();
                    }
                });
    }

    /* 获取分数列表*/
    private void getFilters(String todayCard,int flag) {
        // Loads the score options for the course and stores them, then continues by flag: 3 and 4
        // rebuild the list, 5 updates it in place, and any other flag stops here.
        getCurrentCourse()
                .flatMap(
                        new Function<Course, SingleSource<KnowledgeFiltersBean>>() {
                            @Override
                            public SingleSource<KnowledgeFiltersBean> apply(Course course) throws Exception {
                                return getNetData()
                                        .getFilters(course.courseId);
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new MyObserver<KnowledgeFiltersBean>() {
                            @Override
                            public void success(KnowledgeFiltersBean knowledgeFiltersBean) throws Exception {
                                if (knowledgeFiltersBean != null) {
                                    // Stored before the list loaders run, because
                                    // changeZhangjieData later reads the field directly.
                                    HomeFragment.this.knowledgeFiltersBean = knowledgeFiltersBean;
                                    scoreKnowledgeList = knowledgeFiltersBean.getScoreList();
                                    LogUtils.e("type------"+flag);

                                    switch (flag) {
                                        case 3:
                                        case 4:
                                            getMyPlanList(todayCard, knowledgeFiltersBean);
                                            break;
                                        case 5:
                                            refreshMyPlanList(todayCard, knowledgeFiltersBean);
                                            break;
                                    }
                                    // Runs right after the list request starts, so it uses
                                    // clickFilterPosition as it is before the list result arrives.
                                    myPlanAdapter.resetScoreView(clickFilterPosition);   //滑动描红的赋值记录
                                    myPlanAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void error(UnDealException ex) throws Exception {
                                XLog.e("获取筛选分数数据失败");
                            }
                        });
    }

    /**
     * Builds the batch for switching to the score option at scorePosition. It downloads every
     * point of the course, keeps those whose ids belong to that option, and hands them to
     * getMustKnowledge.
     */
    private void getKnowledgeList(int scorePosition){
        getCurrentCourse()
                .subscribe(new MyObserver<Course>() {
                    @Override
                    public void success(Course course) throws Exception {
                        super.success(course);

                        // Cleared before the request so only this download's points are kept.
                        allKnowledgeList.clear();
                        OkHttpUtils.get()
                                .url("https://www.exam-app.example/prod-api/course-service/api/v3/plan/course?"+"courseId="+course.courseId+"&curSeqNo="+1+"&type="+1)
                                .addHeader("Authorization", userToken)
                                .build()
                                .execute(new MyStringCallback() {

                                    @Override
                                    public void onErrorBack(Call call, Exception e, int i) {

                                        if (e.toString().contains("401")){
                                            LoginPageManager.INSTANCE.error401();
                                        }
                                    }

                                    @Override
                                    public void onResponseBack(String s, int id) {
                                        if ( s != null) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);

                                                JSONObject data = jsonObject.optJSONObject("data");
                                                if (data != null) {


                                                    JSONObject knowledge_data = data.optJSONObject("knowledgeList");
                                                    if (knowledge_data != null) {
                                                        Iterator<String> it1 = knowledge_data.keys();
                                                        if (it1!= null) {
                                                            while (it1.hasNext()) {
                                                                String next = it1.next();
                                                                List<MyPlanBean> myPlanBeans = JSONUtil.jsonToListObject(knowledge_data.getString(next), MyPlanBean.class);
                                                                for (int i = 0; i < myPlanBeans.size(); i++) {
                                                                    if (!allKnowledgeList.contains(myPlanBeans.get(i))) {
                                                                        allKnowledgeList.add(myPlanBeans.get(i));
                                                                    }
                                                                }
                                                            }
                                                            // addKnowledgeBeanList is the shared batch that
                                                            // confirmAddKnowledge later posts, so it is rebuilt
                                                            // from empty here.
                                                            AddKnowledgeBean addKnowledgeBean;
                                                            addKnowledgeBeanList.clear();
                                                            allSelectKnowledgeIds.clear();
                                                            for (int i=0 ; i<allKnowledgeList.size() ; i++){
                                                                // Uses the score list stored by the latest
                                                                // getFilters; the order of the batch follows
                                                                // allKnowledgeList.
                                                                if (scoreKnowledgeList.get(scorePosition).getKnowledgeIds().contains(allKnowledgeList.get(i).getKnowledgeId())){
                                                                    MyPlanBean myPlanBean = allKnowledgeList.get(i);
                                                                    addKnowledgeBean = new AddKnowledgeBean();
                                                                    addKnowledgeBean.setChapterId(Integer.parseInt(myPlanBean.getChapterId()));
                                                                    addKnowledgeBean.setCourseId(Integer.valueOf(myPlanBean.getCourseId()));
                                                                    // Missing knowledge id, score or duration become 0,
                                                                    // while course and chapter ids must parse as
                                                                    // integers.
                                                                    addKnowledgeBean.setKnowledgeId(Integer.valueOf(myPlanBean.getKnowledgeId() == null ? "0" : myPlanBean.getKnowledgeId()));
                                                                    addKnowledgeBean.setFullScore(myPlanBean.getKnowledgeScore() == null? 0 : myPlanBean.getKnowledgeScore().doubleValue());
                                                                    addKnowledgeBean.setVideoDuration(myPlanBean.getVideoDuration() == null ? 0 : myPlanBean.getVideoDuration().intValue());
                                                                    addKnowledgeBean.setTypeId(myPlanBean.getTypeId());
                                                                    addKnowledgeBeanList.add(addKnowledgeBean);
                                                                    allSelectKnowledgeIds.add(myPlanBean.getKnowledgeId());
                                                                }
                                                            }

                                                            LogUtils.e(addKnowledgeBeanList.size()+"...确认导入了---》"+addKnowledgeBeanList);
                                                            // Passes the ids to ask the server for tips on this
                                                            // selection.
                                                            getMustKnowledge(allSelectKnowledgeIds,addKnowledgeBeanList,scorePosition);
                                                        }
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                        XLog.i("获取不到课程5");
                    }
                });
    }

    /**
     * Joins the chosen ids with commas, for example [101, 102, 105] gives "101,102,105", and asks
     * the server for tips. The bracketed counts in the tips become the three numbers for
     * remindAdd.
     */
    private void getMustKnowledge(List<String> allSelectKnowledgeIds,List<AddKnowledgeBean> akbLists,int scorePosition){
        allSelectKnowledgeIdsStr="";
        for (int i=0; i <allSelectKnowledgeIds.size(); i++){
            if (i == 0){
                allSelectKnowledgeIdsStr = allSelectKnowledgeIds.get(i);
            } else {
                allSelectKnowledgeIdsStr = allSelectKnowledgeIdsStr + "," + allSelectKnowledgeIds.get(i);
            }
        }
        getCurrentCourse()
                .flatMap(
                        new Function<Course, SingleSource<FilterTipsBean>>() {
                    @Override
                    public SingleSource<FilterTipsBean> apply(Course course) throws Exception {
                        return getNetData()
                                .getFilterTips(course.courseId,allSelectKnowledgeIdsStr);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<FilterTipsBean>() {
                    @Override
                    public void success(FilterTipsBean filterTipsBean) throws Exception {
                        // With no tips text the chain stops here and no switch popup appears.
                        if (filterTipsBean != null && filterTipsBean.getTips() != null && !filterTipsBean.getTips().isEmpty()){
                            LogUtils.e("----------->"+filterTipsBean.getTips());
                            // 依次取出提示中括号里的各级考点数
                            Pattern pattern = Pattern.compile("\\((\\d+)个.*?\\)");
                            // Each match captures the digits before 个 inside one parenthesised
                            // group: "(5个…)(8个…)(3个…)" gives 5, 8 and 3 in that order.
                            Matcher matcher = pattern.matcher(filterTipsBean.getTips());
                            int[] numberArr = new int[3];
                            int num = 0;
                            while (matcher.find()) {
                                numberArr[num] = Integer.parseInt(matcher.group(1));
                                num++;
                            }
                            remindAdd(numberArr,akbLists,scorePosition);
                        }
                    }

                    @Override
                    public void error(UnDealException ex) throws Exception {
                        XLog.e("获取分数提示数据失败");
                        // Without tips the popup is still built, only without the counts part.
                        remindAdd(null,akbLists,scorePosition);
                    }
                });
    }
    /**
     * Confirm popup for switching to another score plan; it reuses the delete layout with switch
     * wording, shows scoreNum in the title, and dims the window while open.
     */
    private void showPopwindow2(String scoreNum,SpannableString mTitleS, boolean isDelete, int scorePosition) {
        View contentView = getLayoutInflater().inflate(R.layout.confirm_popwindow,null,false);
        ImageView mIconClose = contentView.findViewById(R.id.icon_close);
        TextView mTvContent = contentView.findViewById(R.id.tv_content);
        TextView mTitle = contentView.findViewById(R.id.title);
        TextView mNoDel = contentView.findViewById(R.id.no_del);
        TextView mCancel = contentView.findViewById(R.id.tv_cancel);
        // Padding spaces widen the cancel button text.
        mCancel.setText( "    取消    ");
        TextView mDel = contentView.findViewById(R.id.del);
        mDel.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        mDel.setText("确认切换");
        LinearLayout mLlCanDel = contentView.findViewById(R.id.ll_can_del);
        mTvContent.setText(mTitleS);
        mTitle.setText(scoreNum+"分学习计划");

        if (isDelete){  //是否显示允许删除
            mLlCanDel.setVisibility(View.VISIBLE);
            mNoDel.setVisibility(View.GONE);
        }else {
            mLlCanDel.setVisibility(View.GONE);
            mNoDel.setVisibility(View.VISIBLE);
        }

        mIconClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow2 != null && popupWindow2.isShowing()){
                    popupWindow2.dismiss();
                }
            }
        });
        mNoDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow2 != null && popupWindow2.isShowing()){
                    popupWindow2.dismiss();
                }
            }
        });
        mCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow2 != null && popupWindow2.isShowing()){
                    popupWindow2.dismiss();
                }
            }
        });
        mDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh loading dialog replaces any old one before the request starts.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                loadingDialog = new LoadingDialog(getContext(), false, null);
                loadingDialog.show("计划切换中...");

                // The request runs only while the popup is still open, so it cannot be sent twice
                // from one popup.
                if (popupWindow2 != null && popupWindow2.isShowing()){
                    popupWindow2.dismiss();

                    // Shows the dialog again if the popup's dismissal closed it.
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    confirmAddKnowledge(scorePosition);
                    JOperateInterface.getInstance(ComponentSdkCore.getApplicationContext()).onEvent("home_confirm_add_plan",null);
                }

            }
        });

        // Focusable and outside-touchable like the delete popup, with the same undimming on
        // dismiss.
        popupWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow2.setFocusable(true);
        popupWindow2.setOutsideTouchable(true);

        // 关闭时恢复背景
        popupWindow2.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override public void onDismiss()
                    {
                        WindowManager.LayoutParams params =
                                getActivity().getWindow().getAttributes();
                        params.alpha = 1f;    //设置背景的透明度为全部
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //取消设置PopupWindow弹出时背景变半透明的这句代码
                        getActivity().getWindow().setAttributes(params);    //加载我们的这个背景透明的参数
                    }
                });

        //显示之前判断activity是否还有效
        if(!getActivity().isFinishing()){
            popupWindow2.showAtLocation(mRecyclerMyplan, Gravity.CENTER, 0, 0);
            // 设置背景颜色变暗
            WindowManager.LayoutParams layoutParams =
                    getActivity().getWindow().getAttributes();
            layoutParams.alpha = 0.3f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(layoutParams);
        }

    }

    /**
     * Posts addKnowledgeBeanList as JSON to replace the plan with the chosen score option.
     * getKnowledgeList must have filled the list first. On success the new position is highlighted
     * and the course reloads 1250 ms later.
     */
    private void confirmAddKnowledge(int scorePosition) {
        // Serialised at call time, so the batch is fixed before the request is sent.
        String akbLists= new Gson().toJson(addKnowledgeBeanList);
        LogUtils.e(addKnowledgeBeanList.size()+"...确认加入..."+ akbLists);
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), akbLists);
        Request request = new Request.Builder().url("https://www.exam-app.example/prod-api/course-service/api/v1/plan/course/add/update")
                .post(requestBody)
                .addHeader("Authorization",userToken)
                .build();
        // enqueue runs the call on OkHttp's worker threads; each UI step below is posted to the
        // main looper.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network failures whose message mentions 401 go to the login flow; others show a
                // toast and close the loading dialog.
                if (e.toString().contains("401")){
                    LoginPageManager.INSTANCE.error401();
                }else {
                    LogUtils.e("计划加入失败.."+e.toString());
                    // okhttp's worker thread: the toast and the dialog belong on the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        ToastFormat toastFormat = new ToastFormat(getActivity(),"计划加入失败，请重新操作");
                        toastFormat.show();
                        if (loadingDialog != null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                    });
                }
            }

            // okhttp calls this for any HTTP response whatever its status, on its own worker
            // thread. The response is closed at once; an error status goes the way of onFailure.
            // On success, reloading the course is posted to the main looper after 1250 ms.
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                int code = response.code();
                boolean ok = response.isSuccessful();
                // The body is never read, so it is closed right away to free the connection.
                response.close();
                if (!ok){
                    if (code == 401){
                        LoginPageManager.INSTANCE.error401();
                    }else {
                        LogUtils.e("计划加入失败.."+code);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            ToastFormat toastFormat = new ToastFormat(getActivity(),"计划加入失败，请重新操作");
                            toastFormat.show();
                            if (loadingDialog != null && loadingDialog.isShowing()){
                                loadingDialog.dismiss();
                            }
                        });
                    }
                    return;
                }

                LogUtils.e("计划加入成功");
                    Looper mainLooper = Looper.getMainLooper();
                    Handler mainHandler = new Handler(mainLooper);
                    // The highlight and clickFilterPosition are set first, so the reload sees the
                    // new position.
                    mainHandler.post(() -> {
                        myPlanAdapter.resetScoreView(scorePosition); //滑动描红的赋值记录
                        clickFilterPosition=scorePosition;
                    });
                    // The course reload runs 1250 ms after the success, on the main looper.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 在主线程上重新加载课程
                            initCourse(true);
                        }
                    }, 1250);
            }

        });
    }

    @Override public void onDetach()
    {
        super.onDetach();
        // Stops course-change callbacks once the fragment leaves its activity.
        com.galbevio.kbdao.Module.getIns().provideExamManager().unRegisterCourseChangeListener(this);
    }


    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // Registered as soon as the fragment is attached, before any view exists.
        com.galbevio.kbdao.Module.getIns().provideExamManager().registerCourseChangeListener(this);
    }

    public void showHomeInitDialog() {}

    /**
     * Shows the list page. After plan creation (isMin2s) it waits until 2000 ms have passed since
     * loadingStartTime: after 800 ms it reposts itself for the remaining 1200 ms.
     */
    private void showPlanContentPage() {

        long l = System.currentTimeMillis() - loadingStartTime;

        // With loadingStartTime at 0 the elapsed time is huge, so no wait applies.
        if (l < 2000 && isMin2s)
        {
            /** 剩余时间*/
            long sy = 2000 - l ;
            new Handler(Looper.getMainLooper())
                    .postDelayed(
                            new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                   showPlanContentPage();
                                }
                            },
                            sy);
            return;
        }
        // Clearing both stops the minimum wait and the slow-load toast.
        isMin2s = false;
        loadingStartTime = 0;
        /**复位*/
        mMsvHome.setViewState(
                MultiStateView.ViewState.CONTENT);
        // The course header is hidden because the list's own header row shows the course.
        mClCourseInfo.setVisibility(View.GONE);
        mAskBoss.setShow(true);
        showBottomView();
        mSetHindBottomListener.onHindBottomListener(false);
        // Starts the guide bubble once the header row is laid out.
        showMeng1();
    }

    /**
     * No plan items: shows the empty page with the course header, whose name opens the course
     * picker, and hides the bottom bar.
     */
    private void showPlanEmptyPage() {
        loadingStartTime = 0;
        mMsvHome.setViewState(
                MultiStateView.ViewState.EMPTY);
        mClCourseInfo.setVisibility(View.VISIBLE);
        mTvGoal.setClickable(true);
        // getDrawable without a theme is deprecated but still returns the change-course icon.
        Drawable iconRight =
                getResources()
                        .getDrawable(
                                R.drawable.ic_change_course);
        mTvGoal.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                iconRight,
                null);
        mLlDay.setVisibility(View.VISIBLE);
        mAskBoss.setShow(false);
        dismissBottomView();
        mSetHindBottomListener.onHindBottomListener(true);
        showMeng1();
    }

    /**
     * Plan load failed: error page, a network toast, and the course header kept tappable so
     * another course can be picked.
     */
    private void showPlanErrorPage() {
        loadingStartTime = 0;
        mMsvHome.setViewState(
                MultiStateView.ViewState.ERROR);
        ToastManage.getInstance().showCenterToast(
                Module.getIns().getApp(),
                "网络异常，请检查网络设置");
        mClCourseInfo.setVisibility(View.VISIBLE);
        mTvGoal.setClickable(true);
        Drawable iconRight =
                getResources()
                        .getDrawable(
                                R.drawable.ic_change_course);
        mTvGoal.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                iconRight,
                null);
        mLlDay.setVisibility(View.VISIBLE);
        mAskBoss.setShow(false);
        dismissBottomView();
        mSetHindBottomListener.onHindBottomListener(true);
    }

    /**
     * Page shown while a full plan is being created. It sets isMin2s so the content page waits out
     * the 2-second minimum, and makes the course name not tappable.
     */
    private void showAddPlanLoadingPage() {
        isMin2s = true;
        mMsvHome.setViewState(MultiStateView.ViewState.LOADING);
        mClCourseInfo.setVisibility(View.VISIBLE);
        mTvGoal.setClickable(false);
        mTvGoal.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null );
        mLlDay.setVisibility(View.VISIBLE);

        loadingPageBinding.tvLoadingHint.setText("正在创建学习计划...");
        loadingPageBinding.tvLoadingHing2.setVisibility(View.VISIBLE);
        loadingPageBinding.ivLeft.setVisibility(View.VISIBLE);
        loadingPageBinding.ivRight.setVisibility(View.VISIBLE);
        mAskBoss.setShow(false);
        dismissBottomView();
        mSetHindBottomListener.onHindBottomListener(true);
    }

    private void showPlanLoadingPage() {
        mMsvHome.setViewState(MultiStateView.ViewState.LOADING);
        mClCourseInfo.setVisibility(View.VISIBLE);
        mTvGoal.setClickable(false);
        mTvGoal.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null );

        mLlDay.setVisibility(View.VISIBLE);

        loadingPageBinding.tvLoadingHint.setText("《初级会计考试》计划加载中…");
        loadingPageBinding.tvLoadingHing2.setVisibility(View.VISIBLE);
        loadingPageBinding.ivLeft.setVisibility(View.VISIBLE);
        loadingPageBinding.ivRight.setVisibility(View.VISIBLE);
        mAskBoss.setShow(false);
        dismissBottomView();
        mSetHindBottomListener.onHindBottomListener(true);
    }

    /**
     * Page shown while the course itself is resolving: no header, no hint texts or images, and the
     * slow-load timer restarted.
     */
    private void showCourseLoadingPage() {


        loadingStart();

        mMsvHome.setViewState(MultiStateView.ViewState.LOADING);
        mClCourseInfo.setVisibility(View.GONE);


        loadingPageBinding.tvLoadingHint.setText("");
        loadingPageBinding.tvLoadingHing2.setVisibility(View.GONE);
        loadingPageBinding.ivLeft.setVisibility(View.GONE);
        loadingPageBinding.ivRight.setVisibility(View.GONE);
        mAskBoss.setShow(false);
        dismissBottomView();
        mSetHindBottomListener.onHindBottomListener(true);
    }

    /**
     * Course lookup failed: error page without the course header, since there is no course to
     * show.
     */
    private void showCourseErrorPage() {
        loadingStartTime = 0;
        mMsvHome.setViewState(
                MultiStateView.ViewState.ERROR);
        ToastManage.getInstance().showCenterToast(
                Module.getIns().getApp(),
                "网络异常，请检查网络设置");
        mClCourseInfo.setVisibility(View.GONE);
        mAskBoss.setShow(false);
        dismissBottomView();
        mSetHindBottomListener.onHindBottomListener(true);
    }

    /**
     * Records the load start and checks again after 10 seconds. If no content, empty or error page
     * has cleared the start time by then, a "loading slowly" toast appears.
     */
    private void loadingStart(){
        loadingStartTime = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 当前时间
                            long l = System.currentTimeMillis();
                            // A restart within the 10 seconds moves loadingStartTime forward, so
                            // the earlier timer sees less than 10 s and stays silent; a start time
                            // of 0 means the load has already finished.
                            if ((l - loadingStartTime) > 10*1000 && loadingStartTime != 0) {
                                ToastManage.getInstance().showCenterToast(
                                        Module.getIns().getApp(),
                                        "当前数据加载较慢，请耐心等待");
                            }
                        }
                    }, 10*1000);
    }

    /**
     * Loads the record of the point being learned, updates the bottom bar, then passes that
     * point's id as todayCard to getFilters with the same flag.
     */
    private void getLearningData(int flag) {
        getCurrentCourse()
                .flatMap(
                        new Function<Course, SingleSource<LearningBean>>() {
                            @Override
                            public SingleSource<LearningBean> apply(Course course) throws Exception {
                                return getNetData()
                                        .getLearning(course.courseId);
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new MyObserver<LearningBean>() {
                            @Override
                            public void success(LearningBean learningBean) throws Exception {
                                mLearningBean = learningBean;
                                applyBottomView();
                                if (!TextUtils.isEmpty(learningBean.getKnowledgeName())) {
                                    mLearningTitle.setText(
                                            learningBean.getSeqNo()
                                                    + " "
                                                    + learningBean.getKnowledgeName());
                                }
                                // The learning record's id becomes todayCard, which decides which
                                // row gets showBtn 2.
                                getFilters(learningBean.getKnowledgeId(), flag);
                            }

                            @Override
                            public void error(UnDealException ex) throws Exception {

                                XLog.e("获取正在学习数据失败");
                                dismissBottomView();
                                // On failure the bar is hidden and an empty todayCard is passed
                                // on, so the 导学 chapter is marked instead.
                                getFilters("",  flag);
                            }
                        });
    }


    /**
     * Asks for the bar; it still appears only if a learning record has been loaded.
     */
    private void showBottomView() {
        isShowBottomView = true;
        applyBottomView();
    }

    private void dismissBottomView() {
        isShowBottomView = false;
        applyBottomView();
    }

    /**
     * Single place that sets the bar's visibility, so both conditions are always checked together.
     */
    private void applyBottomView() {

        if (isShowBottomView && mLearningBean != null) {
            mBottomLearning.setVisibility(View.VISIBLE);
        } else {
            mBottomLearning.setVisibility(View.GONE);
        }
    }

    private void closeBottomView() {
        // Closing the bar by hand also logs an analytics event before hiding it.
        eventUpload("kbd_home_close_learning");
        dismissBottomView();
    }

}
