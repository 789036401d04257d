/*
 * Runs a screen for answering questions one page at a time. It reads its launch settings from the
 * intent and asks a shared Questions_KnowledgeVM, fetched lazily through getTestManager, to load
 * the questions. When loading succeeds, it shows them in a ViewPager2 that ends with one extra
 * blank page. The `from` value decides which toolbar buttons appear and whether progress is
 * uploaded in onStop and finish. A settings popup saves day/night and font-size choices through
 * the data API and applies them with a skin switch and by rescaling every TextView and WebView.
 * Removing a question reloads the list but keeps the current position and the Question objects
 * already loaded.
 */
package com.galbevio.kbdao.question.knowledge.study;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.chat.gpt.unit.AIFloatViewUtil;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.data.model.Reply;
import com.galbevio.kbdao.data.model.TestType;
import com.galbevio.kbdao.data.model.WechatInfo;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.meng.Meng4;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.BlankFragment;
import com.galbevio.kbdao.question.PopupSetting;
import com.galbevio.kbdao.question.ReplyDialog;
import com.galbevio.kbdao.question.SupperDarkThemeActivity;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.question.view.PaletteView;
import com.galbevio.kbdao.question.view.calculator.Calculator;
import com.galbevio.kbdao.user.vip.QuestionListPageHintView;
import com.galbevio.kbdao.vm.pagebase.PageDataEventSimple;
import com.kennyc.view.MultiStateView;
import com.lib.ui.HintOneDialog;
import com.lib.ui.ToastManage;

import io.reactivex.functions.Action;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;

import skin.support.SkinCompatManager;

// 知识点做题界面
public class Questions_KnowledgeActivity extends SupperDarkThemeActivity {

    /**
     * Intent key for the screen mode. Mode 2 is the wrong-question book and shows the delete
     * button. Mode 6 is the favorites list and shows neither delete nor replies. Modes 0, 1, 3, 4
     * and 5 show the replies button, and 3 and 4 also turn on submitMode when progress is
     * uploaded.
     */
    public static String KEY_FROM = "from";//做题类型
    public static String KEY_COURSE = "courseID";
    /**
     * Intent key for the tag id, which is read with a default of 0 and passed unchanged to
     * initData on every refresh.
     */
    public static String KEY_TAG_ID = "5666966666";//标签id
    public static String KEY_CHAPTER = "chapterId";
    public static String KEY_KNOWLEDGEID = "knowledgeId";
    /**
     * Intent key for the starting index. setContentUi overwrites initPosition after the first
     * load, so later refreshes send the recomputed value instead.
     */
    public static String KEY_INIT_POSITION = "position";
    public static String KEY_PLAN_KNOWLEDGEIDS = "planedKnowledgeIds";
    /**
     * Combined with from == 5, a true value makes onStop and finish skip the progress upload.
     */
    public static String KEY_CLEAR_USER_ANSWER = "clear user answer"; // 做题页面是否清除历史答案

    private ConstraintLayout mClAppbar;
    private QuestionListPageHintView mQlphv;
    private ImageView mIvBack;
    private ImageView mIvSetting;
    private ImageView mIvCaogao;
    private ImageView mIvReplys;
    private ImageView mIvDelete;
    private SwipeRefreshLayout mSrlRefresh;
    private MultiStateView mMsvKnowledgePoints;
    private TextView mQuestionType;
    private TextView mTestPage;
    private ViewPager2 mVpContent;

    /**
     * Kept so that setContentUi, which runs after every successful refresh, can unregister the old
     * callback before registering a new one; otherwise each reload would add another listener.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback;
    private ImageView mIvCompute;
    private ImageView mIvCollect;
    private Calculator mCalculator;

    // question list
    private int from;
    private int courseID;
    private int tagID;
    private int chapterID;
    private int knowledgeId;
    /**
     * Sent to initData on each refresh, then replaced in setContentUi by the manager's start
     * sequence minus one, or by the clamped errPosition after a removal.
     */
    private int initPosition;//初始化时设定的做题索引位置

    TextView tv_errorinfo;
    /**
     * Assigned in initMultistateView, which must therefore run before onCreate calls onRefresh on
     * it.
     */
    private RefreshListener mRefresh;

    private List<String> planKnowledgeIds;//需要规划的知识点id
    /**
     * The "all done" dialog, kept so showDialogRepeat can skip building a second one while it is
     * showing. finish() uses its own local variable of the same name.
     */
    HintOneDialog hintOneDialog;
    Questions_KnowledgeVM questionsKnowledgeVM;

    private ConstraintLayout mClCaogaoButton;
    private ImageView mCloseCaogao;
    private ImageView mClearCaogao;
    private ImageView mToCaogao;
    private ImageView mBackCaogao;
    private PaletteView mPalette;

    /**
     * Page to return to after a question is removed from the list. The value -1 means no removal
     * has happened, so setContentUi uses the manager's start sequence instead. Once set, the value
     * stays for all later refreshes.
     */
    int errPosition = -1;

    /**
     * Snapshot of the loaded questions, taken just before a removal triggers a reload. showContent
     * puts these objects back into the new list wherever the questionId matches.
     */
    private List<Question> errorQuestionList;

    private Meng4 meng;

    private boolean isClearUserAnswers; // 做题页面是否清除历史答案

    /**
     * A value of 1 restores the default theme and any other value loads the "night" skin. The
     * settings popup writes either 1 or 2.
     */
    private int nightOrDay;
    /**
     * Set to 1, 2 or 3 by popup states 3 to 5 and saved together with nightOrDay. setFontSizeUI
     * takes its scale from TextTransform.getWebFontScale_test, not from this field.
     */
    private int fontSize;

    /**
     * Records each TextView's size in pixels the first time it is seen, so rescaling always starts
     * from the original size instead of compounding. For example, a 14px view at scale 1.2 stays
     * at 16.8px on every layout pass instead of becoming 20.16px on the second pass.
     */
    private final HashMap<TextView, Float> originalTextSizes = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All launch settings and both stored display settings are loaded into fields before
        // super.onCreate. This means nightOrDay is already set when setNightOrDayUI runs right
        // after it.
        from = getIntent().getIntExtra(KEY_FROM, 0);
        courseID = getIntent().getIntExtra(KEY_COURSE, 0);
        tagID = getIntent().getIntExtra(KEY_TAG_ID, 0);
        chapterID = getIntent().getIntExtra(KEY_CHAPTER, 0);
        knowledgeId = getIntent().getIntExtra(KEY_KNOWLEDGEID, -1);
        initPosition = getIntent().getIntExtra(KEY_INIT_POSITION, 0);
        planKnowledgeIds = getIntent().getStringArrayListExtra(KEY_PLAN_KNOWLEDGEIDS);

        isClearUserAnswers = getIntent().getBooleanExtra(KEY_CLEAR_USER_ANSWER, false);

        nightOrDay = Module.getIns().getDataAPI().getTestPageConfigNightOrDay();
        fontSize = Module.getIns().getDataAPI().getTestPageConfigFontSize();

        super.onCreate(savedInstanceState);

        // Applies the stored day/night skin before the layout is inflated.
        setNightOrDayUI();

        //监听view的layout方法
        this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //设置字体大小
                        setFontSizeUI();
                    }
                });

        // The order matters here. initView finds the views, initMultistateView creates mRefresh
        // and tv_errorinfo, and only after that can onRefresh, which uses both, be called.
        setContentView(R.layout.activity_tests);
        initView();
        initMultistateView();

        mSrlRefresh.setRefreshing(true);
        mRefresh.onRefresh();

        // meng is created before showMeng, which needs it when the app bar is ready.
        meng = new Meng4.Meng4Default();

        showMeng();
        eventUpload("supple_muti_zhangjie_button");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stops if the data API returned no view model for this activity.
        if (getTestManager() == null) {
            return;
        }

        // The floating AI helper is created once per view model. When clicked, it builds plain
        // text of the current question with Jsoup removing the HTML: the material if present, then
        // the title, then each option as "prefix.content". For example, title "<p>2+2?</p>" with
        // options A "3" and B "4" gives "2+2?\t\tA.3 B.4 ", which is then sent with the question
        // id.
        if (getTestManager().getAiFloatViewUtil() == null) {
            getTestManager().setAiFloatViewUtil(new AIFloatViewUtil(this, "questionKnowledgeAI",v -> {
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(getTestManager().getCurrentQuestion().multipleQuestionMaterial)) {
                    sb.append(Jsoup.parse(getTestManager().getCurrentQuestion().multipleQuestionMaterial).text()).append("\t\t");
                }
                sb.append(Jsoup.parse(getTestManager().getCurrentQuestion().title).text()).append("\t\t");
                for (Question.ItemsDTO item : getTestManager().getCurrentQuestion().items) {
                    sb.append(item.prefix).append(".").append(Jsoup.parse(item.content).text()).append(" ");
                }
                XLog.e(sb.toString());
                JumpActivityHelp.jumpToAI2(getContext(), getTestManager().getCurrentQuestion().questionId, sb.toString());
            }));
        }

        // Updates the hint view for the current mode on every resume.
        mQlphv.configView(from);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a logged-in user's progress is uploaded.
        if (!UserManager.sharedInstance().isUserLogin(Module.getIns().getApp())) {
            return;
        }

        // 这些类型不需要后台上传进度
        if (from == 2 || from == 6 ||( from == 5 && isClearUserAnswers)) {
            return;
        }

        // Without an adapter, the questions never loaded, so there is nothing to submit.
        if (mVpContent.getAdapter() == null) {
            return;
        }
        // submitMode is true only for modes 3 and 4. Here the upload result goes to a plain
        // MyObserver, and the screen does not wait for it.
        boolean submitMode = from == 3 || from == 4;
        getNetData().sumbitQuestionProcess(getTestManager().getSubmitTestProcessData(submitMode)).subscribe(new MyObserver());
    }

    @Override
    public void finish() {
        // Guests and non-uploading modes close at once. Otherwise, if the manager reports the last
        // question or an ended session, progress is submitted and the screen closes only from the
        // observer. In every other case a dialog asks before leaving.
        if (!UserManager.sharedInstance().isUserLogin(Module.getIns().getApp())) {
            super.finish();
            return;
        }
        //保存进度返回的回调
        MyObserver observer = new MyObserver() {
            @Override
            public void complete() {
                Questions_KnowledgeActivity.super.finish();
            }

            @Override
            public void error(UnDealException unDealException) throws Exception {
                super.error(unDealException);
                Questions_KnowledgeActivity.super.finish();
            }
        };
        // 这些类型不需要后台上传进度
        if (from == 2 || from == 6 ||( from == 5 && isClearUserAnswers)) {
            super.finish();
            return;
        }

        if (mVpContent.getAdapter() == null) {
            super.finish();
            return;
        }

        boolean submitMode = from == 3 || from == 4;
        // The isLast and isOver branches submit the same data in the same way.
        if (getTestManager().isLast()) {
            getNetData().sumbitQuestionProcess(getTestManager().getSubmitTestProcessData(submitMode)).subscribe(observer);
            return;
        } else if (getTestManager().isOver()) {
            getNetData().sumbitQuestionProcess(getTestManager().getSubmitTestProcessData(submitMode)).subscribe(observer);
            return;
        } else {
            // "Save and leave" sets over to true and calls finish again. That second call then
            // takes the isOver branch and submits instead of showing this dialog again.
            HintOneDialog hintOneDialog = new HintOneDialog(getContext(), true, null);
            hintOneDialog.setDialog("题目未完成，是否中途离开？", "保存进度并离开", R.color.font1, v -> {
                hintOneDialog.dismiss();
                getTestManager().setOver(true);
                finish();
            }, "继续答题", R.color.main_color, v -> {
                hintOneDialog.dismiss();
            });
            hintOneDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the data API release the view model it handed out for this activity.
        Module.getIns().getDataAPI().destoryQuestions_KnowledgeVM(this);
    }

    /**
     * Starts in the loading state, sets the empty-state text, and wires the error view's retry
     * button to the same refresh path that a swipe uses.
     */
    private void initMultistateView() {

        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);

        View mEmptyView = mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY);
        TextView tv_empty_info = (TextView) mEmptyView.findViewById(R.id.tv_empty_info);
        tv_empty_info.setText("无题目");

        View mErrorView = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR);

        tv_errorinfo = (TextView) mErrorView.findViewById(R.id.tv_errorinfo);
        mErrorView.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSrlRefresh.setRefreshing(true);
                mRefresh.onRefresh();
            }
        });
        mSrlRefresh.setColorSchemeResources(R.color.main_color);
        // The retry listener reads mRefresh only when clicked, so assigning it after registering
        // that listener is fine.
        mRefresh = new RefreshListener();
        mSrlRefresh.setOnRefreshListener(mRefresh);
    }

    /**
     * Tries again every 500 ms until the app bar has been laid out (bottom > 0), so the guide is
     * shown only once the view it is attached to has a position. There is no limit on the number
     * of retries.
     */
    private void showMeng() {
        if (mClAppbar.getBottom() > 0) {
            meng.setContext(getContext());
            meng.setView(mClAppbar);
            meng.showMeng();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMeng();
                }
            }, 500);
        }
    }

    /**
     * Each refresh shows the loading state and asks the manager to load questions using the launch
     * settings and the stored WeChat open id. The callbacks turn the result into a view state:
     * empty gives EMPTY, an error with no data gives ERROR with a no-network message, and both
     * success callbacks lead to showContent.
     */
    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
            WechatInfo wechatInfo = (WechatInfo) SPUtils.getObject(getContext(), "sp_wechat_bean");
            // If no WeChat info is saved, an empty string is sent instead of null.
            String openId = wechatInfo != null ? wechatInfo.getOpenId() : "";
            getTestManager().initData(from, courseID, chapterID, tagID, knowledgeId, initPosition, planKnowledgeIds, openId, isClearUserAnswers, new PageDataEventSimple() {
                @Override
                public void startRefreshNoData() {
                    // Stops the swipe spinner but keeps the loading view showing.
                    mSrlRefresh.setRefreshing(false);
                    mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
                }

                @Override
                public void onRefreshDataEmpty() {
                    mSrlRefresh.setRefreshing(false);
                    mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY);
                }

                @Override
                public void onRefreshErrorAndNoData() {
                    mSrlRefresh.setRefreshing(false);
                    tv_errorinfo.setText("暂无网络");
                    mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
                }

                @Override
                public void onRefreshHaveNext() {
                    showContent();
                }

                @Override
                public void onRefreshLoadAll() {
                    showContent();
                }
            });
        }
    }

    private void setContentUi() {
        // Turns off ViewPager2's own saved-state restore; pages are always rebuilt from the
        // manager.
        mVpContent.setSaveEnabled(false);
        // A new adapter is built on every successful load. It has one more page than there are
        // questions, and that last page is a BlankFragment. For example, with 10 questions, pages
        // 0 to 9 are Question_KnowledgeFg and page 10 is blank. The blank page lets a swipe past
        // the last question begin, which onPageScrolled then catches.
        mVpContent.setAdapter(new FragmentStateAdapter(getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == getTestManager().getTotalPageSize()) {
                    return BlankFragment.newInstance();
                }
                return Question_KnowledgeFg.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return getTestManager().getTotalPageSize() + 1;
            }
        });

        // Keeps up to three pages on each side of the current one alive.
        mVpContent.setOffscreenPageLimit(3);
        if (mPageChangeCallback != null) {
            mVpContent.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mVpContent.registerOnPageChangeCallback(mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            // Holds the previous positionOffsetPixels, so a growing offset can be recognised as a
            // forward drag.
            int pre;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mPalette.clear();
                getTestManager().setCurrentPage(position);
                setQuestionInfo();
                setCollectButton();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // A question is unfinished only if its answer is empty and nosureFlag is null or
                // 0, so an entry marked unsure counts as handled. For example, answers "A", "", ""
                // with flags null, 1, 0 give false, because the third entry has neither an answer
                // nor a flag.
                ArrayList<RequestBean> processData = getTestManager().getProcessData(false);
                boolean isAllFinished = true;
                for (int i = 0; i < processData.size(); i++) {
                    RequestBean requestBean = processData.get(i);
                    if (TextUtils.isEmpty(requestBean.userAnswer) &&
                            (requestBean.nosureFlag == null || requestBean.nosureFlag == 0)) {
                        // 存在未作答的题目
                        isAllFinished = false;
                        break;
                    }
                }
                // On the last question (position total - 1), a drag toward the blank page snaps
                // back without animation. If every question is handled, the restart dialog is also
                // offered. For example, with 10 questions, at position 9 with pre 0 and an offset
                // of 40px, the pager stays on 9.
                if (position == getTestManager().getTotalPageSize() - 1 && isAllFinished && positionOffsetPixels - pre > 0) {
                    // 停留在最后一题
                    mVpContent.setCurrentItem(position, false);
                    showDialogRepeat();
                } else if (position == getTestManager().getTotalPageSize() - 1 && positionOffsetPixels - pre > 0) {

                    // 停留在最后一题
                    mVpContent.setCurrentItem(position, false);
                }
                // Saved after the checks so the next callback compares against this value.
                pre = positionOffsetPixels;
            }
        });

        // With no removal, the start sequence is treated as 1-based, so sequence 1 becomes page 0.
        // After a removal, the index is capped at the last question. For example, removing page 9
        // out of 10 leaves 9 questions, and min(9, 8) gives page 8.
        if (errPosition == -1) {
            initPosition = getTestManager().getStartSeq() - 1;
        } else {
            initPosition = Math.min(errPosition, getTestManager().getTotalPageSize() - 1);
        }

        mVpContent.setCurrentItem(initPosition, false);
    }

    /**
     * Returns early if the dialog is already showing, since onPageScrolled can call this many
     * times during one drag. "Exit" sets over and calls finish, which then submits progress.
     * "Restart" clears the replies and goes back to the first page.
     */
    public void showDialogRepeat() {

        if (hintOneDialog != null && hintOneDialog.isShowing()) {
            return;
        }

        hintOneDialog = new HintOneDialog(getContext(), true, null);
        hintOneDialog.setDialog("您已做完题，是否清除记录重新做题？", "退出", R.color.font1, v -> {
            getTestManager().setOver(true);
            finish();
        }, "重新做题", R.color.main_color, v -> {
            repeatTest();
            hintOneDialog.dismiss();
        });
        hintOneDialog.show();
    }

    /**
     * Builds the header as "n/total", where n is the current page + 1 shown in green, bold, 18dp.
     * For example, page index 4 of 20 shows "5/20" with only "5" styled.
     */
    private void setQuestionInfo() {
        Question question = getTestManager().getCurrentQuestion();
        if (question != null) {
            mQuestionType.setText(question.getQuestionType().getValue());
        }

        // The text is cleared first because the styled number and the total are both added with
        // append.
        mTestPage.setText("");
        int startPos = 0;
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF20B18B);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        //设置字体大小 true表示单位为dp
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);

        String pos = String.valueOf(getTestManager().getCurrentPage() + 1);
        SpannableString spannableString = new SpannableString(pos);
        spannableString.setSpan(colorSpan, startPos, pos.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, startPos, pos.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan, startPos, pos.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTestPage.append(spannableString);

        String size = "/" + getTestManager().getTotalPageSize();
        mTestPage.append(size);
    }

    private void setSettingButton() {

        mIvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogSetting();
            }
        });

    }

    private void showDialogSetting() {

        // States 1 and 2 set day or night, and states 3, 4 and 5 set font size 1, 2 or 3. Each
        // choice saves both values together, so the unchanged one is written again with its
        // current value.
        final PopupSetting popupSetting = new PopupSetting(getContext(), mIvSetting, 1, null, new PopupSetting.ItemPopupWindowListener() {
            @Override
            public void stateChange(int state) {
                switch (state) {
                    case 1:
                        nightOrDay = 1;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
                        setNightOrDayUI();
                        break;
                    case 2:
                        nightOrDay = 2;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
                        // 切换夜间
                        setNightOrDayUI();
                        break;
                    case 3:
                        fontSize = 1;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
                        setFontSizeUI();
                        break;
                    case 4:
                        fontSize = 2;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
                        setFontSizeUI();
                        break;
                    case 5:
                        fontSize = 3;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
                        setFontSizeUI();
                        break;
                }
            }
        });

        // Opens the popup with the current selections marked.
        popupSetting.show(nightOrDay, fontSize);
    }

    private void setNavigationButtons() {
        // Runs after every successful load. Any `from` value not handled below leaves delete and
        // replies hidden, as initView set them.
        setSettingButton();
        setCollectButton();
        setComputeButton();
        setCaogaoButton();

        //2 错题本
        if (from == 2) {
            mIvDelete.setVisibility(View.VISIBLE);
            mIvReplys.setVisibility(View.GONE);
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrentWrongTest();
                }
            });
        } else if (from == 1 || from == 0 || from == 5 || from == 3 || from == 4) {
            mIvDelete.setVisibility(View.GONE);
            mIvReplys.setVisibility(View.VISIBLE);
            mIvReplys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReplys();
                }
            });
        } else if (from == 6) {//6 收藏列表
            mIvDelete.setVisibility(View.GONE);
            mIvReplys.setVisibility(View.GONE);
            // In favorites mode, with both delete and replies hidden, the calculator icon's right
            // margin is set to zero.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mIvCompute.getLayoutParams();
            marginLayoutParams.rightMargin = 0;
            mIvCompute.setLayoutParams(marginLayoutParams);
        }
    }

    private void setCaogaoButton() {
        // Each load resets the scratch pad: the bar and palette are hidden, draw mode is set, and
        // undo, redo and clear are disabled until the palette reports history.
        mIvCaogao.setVisibility(View.VISIBLE);
        // A clickable bar takes touches on itself, so they do not pass through to the views behind
        // it.
        mClCaogaoButton.setClickable(true);
        mClCaogaoButton.setVisibility(View.GONE);
        mPalette.setVisibility(View.GONE);
        mPalette.setMode(PaletteView.Mode.DRAW);

        mToCaogao.setEnabled(false);
        mBackCaogao.setEnabled(false);
        mClearCaogao.setEnabled(false);

        mCloseCaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClCaogaoButton.setVisibility(View.GONE);
                mPalette.setVisibility(View.GONE);
            }
        });

        // The buttons follow the palette's history; clear is enabled while anything can be undone
        // or redone.
        mPalette.setCallback(new PaletteView.Callback() {
            @Override
            public void onUndoRedoStatusChanged() {
                mBackCaogao.setEnabled(mPalette.canUndo());
                mToCaogao.setEnabled(mPalette.canRedo());
                mClearCaogao.setEnabled(mPalette.canUndo() || mPalette.canRedo());
            }
        });

        mBackCaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPalette.undo();
            }
        });

        mClearCaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPalette.clear();
            }
        });

        mToCaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPalette.redo();
            }
        });

        mIvCaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClCaogaoButton.setVisibility(View.VISIBLE);
                mPalette.setVisibility(View.VISIBLE);
            }
        });

    }

    private void setComputeButton() {
        // The icon toggles the calculator between visible and gone.
        mIvCompute.setVisibility(View.VISIBLE);

        mIvCompute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCalculator.getVisibility() == View.VISIBLE) {
                    mCalculator.setVisibility(View.GONE);
                } else {
                    mCalculator.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setCollectButton() {
        // The icon shows the current question's favorite state. This method runs on every page
        // selection and registers the click listener again each time.
        mIvCollect.setVisibility(View.VISIBLE);
        if (getTestManager().currentQuestionIsFavorite()) {
            mIvCollect.setImageResource(R.mipmap.collect_dark);
        } else {
            mIvCollect.setImageResource(R.mipmap.collect_black);
        }
        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Boolean tag marks a favorite request that is still in progress. Taps are
                // ignored until the success or error callback sets the tag back to null.
                if (mIvCollect.getTag() instanceof Boolean) {
                    return;
                }

                if (from == 6) {
                    removeCurrentCollectedQuestion();
                } else {
                    // Outside favorites mode, the tap toggles the state: newState is 0 if the
                    // question is already a favorite and 1 otherwise.
                    int newState = getTestManager().currentQuestionIsFavorite() ? 0 : 1;
                    setCurrentQuestionFavoriteRemote(newState); // 服务器切换状态
                    mIvCollect.setTag(true);
                }
            }
        });
    }

    /**
     * 移除当前收藏题目
     */
    private void removeCurrentCollectedQuestion() {
        // After the user confirms, it sends opType 0 if the question is currently a favorite. On a
        // true reply, a list of only one question closes the screen; otherwise the position and
        // the loaded questions are saved and the list reloads. On a false reply, the dialog stays
        // open and a debug toast is shown.
        HintOneDialog confirmDialog = new HintOneDialog(getContext(), true, null);
        confirmDialog.setDialog("确定取消收藏该题目吗？", v -> {
            // 远程移除
            RequestBean requestBean = new RequestBean();
            requestBean.examChapterQuestionId = getTestManager().getCurrentQuestion().examChapterQuestionId;
            requestBean.opType = getTestManager().currentQuestionIsFavorite() ? 0 : 1;
            getNetData().collectChapterQuestion(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Boolean>() {
                @Override
                public void success(Boolean aBoolean) throws Exception {
                    super.success(aBoolean);
                    mIvCollect.setTag(null);
                    if (aBoolean) {
                        confirmDialog.dismiss();
                        if (getTestManager().getTotalPageSize() == 1) {
                            getActivity().finish();
                        } else {
                            errPosition = mVpContent.getCurrentItem();
                            errorQuestionList = getTestManager().getAllQuestions();
                            mRefresh.onRefresh();

                        }
                    } else {
                        ToastManage.getInstance().showDebugToast(getContext(), "收藏题目操作失败");
                    }
                }

                @Override
                public void error(UnDealException unDealException) throws Exception {
                    super.error(unDealException);
                    mIvCollect.setTag(null);
                    ToastManage.getInstance().showDebugToast(getContext(), "收藏题目操作失败");
                }
            });
            // Blocks further favorite taps until this request gets a reply.
            mIvCollect.setTag(true);

        });

        confirmDialog.show();


    }

    private void setCurrentQuestionFavoriteRemote(int newState) {
        // The local favorite flag changes only when the server returns true, but the icon is
        // redrawn either way. On an error, only the tag is cleared and a debug toast is shown.
        RequestBean requestBean = new RequestBean();
        requestBean.examChapterQuestionId = getTestManager().getCurrentQuestion().examChapterQuestionId;
        requestBean.opType = newState;
        getNetData().collectChapterQuestion(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Boolean>() {
            @Override
            public void success(Boolean aBoolean) throws Exception {
                super.success(aBoolean);
                mIvCollect.setTag(null);
                if (aBoolean) {
                    getTestManager().setCurrentQuestionFavorite(newState);
                }
                setCollectButton();
            }

            @Override
            public void error(UnDealException unDealException) throws Exception {
                super.error(unDealException);
                mIvCollect.setTag(null);
                ToastManage.getInstance().showDebugToast(getContext(), "收藏题目操作失败");
            }
        });
    }

    private void showReplys() {
        // Loads the reply records and opens the dialog; failures are left to MyObserver's default
        // handling.
        getTestManager().showReplys().subscribe(new MyObserver<List<Reply>>() {
            @Override
            public void success(List<Reply> forgrounds) throws Exception {
                showReplysDialog(forgrounds);
            }
        });
    }

    private void showReplysDialog(List<Reply> Replys) {
        // Choosing a question jumps straight to its page, "back" offers to clear and restart, and
        // commit does nothing.
        ReplyDialog replyDialog = new ReplyDialog(getContext(), TestType.STUDY, Replys, from, new ReplyDialog.OnBackListener() {
            @Override
            public void comeBack() {
                showDialogClearReply();
            }

            @Override
            public void commit() {

            }

            @Override
            public void chooseTest(int position, Reply Reply) {
                mVpContent.setCurrentItem(position, false);
            }
        });
        replyDialog.show();
    }

    private void showDialogClearReply() {
        HintOneDialog hintOneDialog = new HintOneDialog(getContext(), true, null);
        // Dismisses the dialog before restarting, so it is gone by the time the restart completes.
        hintOneDialog.setDialog("确定清除记录，重新答题？", v -> {
            hintOneDialog.dismiss();
            repeatTest();
        });
        hintOneDialog.show();
    }

    private void repeatTest() {
        // Once the manager finishes clearing replies, every attached Question_KnowledgeFg is
        // refreshed and the pager returns to page 0.
        getTestManager().clearReplys().subscribe(new Action() {
            @Override
            public void run() throws Exception {
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (int i = 0; i < fragmentList.size(); ++i) {
                    if (fragmentList.get(i) instanceof Question_KnowledgeFg) {
                        ((Question_KnowledgeFg) fragmentList.get(i)).onRefresh();
                    }
                }
                mVpContent.setCurrentItem(0, false);
            }
        });
    }

    /**
     * 将当前错题移除错题本
     */
    private void deleteCurrentWrongTest() {
        // Same flow as removing a favorite. When the manager completes the deletion and a total of
        // one page is reported, the screen closes; otherwise the position and the loaded questions
        // are saved and the list reloads. Errors only go to the default handler.
        HintOneDialog confirmDialog = new HintOneDialog(getContext(), true, null);
        confirmDialog.setDialog("确定将该题移除错题本吗？", v -> {
            getTestManager().deleteCurrentQuestion().subscribe(new MyObserver() {
                @Override
                public void complete() {
                    confirmDialog.dismiss();
                    if (getTestManager().getTotalPageSize() == 1) {
                        getActivity().finish();
                    } else {
                        errPosition = mVpContent.getCurrentItem();
                        errorQuestionList = getTestManager().getAllQuestions();
                        mRefresh.onRefresh();

                    }
                }

                @Override
                public void error(UnDealException unDealException) throws Exception {
                    super.error(unDealException);
                }
            });
        });

        confirmDialog.show();
    }

    private void initView() {
        mClAppbar = findViewById(R.id.cl_appbar);
        mQlphv = findViewById(R.id.qlphv);
        mIvBack = findViewById(R.id.iv_back);
        mIvSetting = findViewById(R.id.iv_setting);
        mIvCaogao = findViewById(R.id.iv_caogao);
        mIvReplys = findViewById(R.id.iv_replys);
        mIvDelete = findViewById(R.id.iv_delete);
        mSrlRefresh = findViewById(R.id.srl_refresh);
        mMsvKnowledgePoints = findViewById(R.id.msv_knowledge_points);
        mQuestionType = findViewById(R.id.questionType);
        mTestPage = findViewById(R.id.test_page);
        mVpContent = findViewById(R.id.vp_content);
        mIvCompute = findViewById(R.id.iv_compute);
        mIvCollect = findViewById(R.id.iv_collect);
        mCalculator = findViewById(R.id.calculator);
        mClCaogaoButton = findViewById(R.id.cl_caogao_button);
        mCloseCaogao = findViewById(R.id.close_caogao);
        mClearCaogao = findViewById(R.id.clear_caogao);
        mToCaogao = findViewById(R.id.to_caogao);
        mBackCaogao = findViewById(R.id.back_caogao);
        mPalette = findViewById(R.id.palette);
        // The back icon is wired to close the screen.
        registerClickFinish(mIvBack);
        // Every optional toolbar button and the calculator start hidden until setNavigationButtons
        // runs after a load.
        mIvDelete.setVisibility(View.GONE);
        mIvReplys.setVisibility(View.GONE);
        mIvCompute.setVisibility(View.GONE);
        mIvCollect.setVisibility(View.GONE);
        mIvCaogao.setVisibility(View.GONE);
        mCalculator.setVisibility(View.GONE);
        // The pager is handed to the manager before any data is requested.
        getTestManager().setViewPager(mVpContent);
    }

    private void showContent() {
        // After a removal, each new entry with a matching questionId is replaced by the object
        // from before the reload. For example, old [A, B, C] with B removed and a new list [A',
        // C'] becomes [A, C].
        if (errorQuestionList != null) {
            List<Question> allQuestions = getTestManager().getAllQuestions();
            for (int i = 0; i < allQuestions.size(); ++i) {
                for (int j = 0; j < errorQuestionList.size(); ++j) {
                    if (errorQuestionList.get(j).questionId == allQuestions.get(i).questionId) {
                        allQuestions.set(i, errorQuestionList.get(j));
                        break;
                    }
                }
            }

        }

        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
        mSrlRefresh.setRefreshing(false);
        // Pull-to-refresh is turned off once content shows, so later reloads come only from retry
        // or from removing a question.
        mSrlRefresh.setEnabled(false);
        setNavigationButtons();
        setQuestionInfo();
        setContentUi();
    }

    private Questions_KnowledgeVM getTestManager() {
        // Fetched once from the data API for this activity and cached here; onDestroy releases it.
        if (questionsKnowledgeVM == null) {
            questionsKnowledgeVM = Module.getIns().getDataAPI().getQuestions_KnowledgeVM(this);
        }
        return questionsKnowledgeVM;
    }

    /**
     * 设置字体大小的UI
     */
    private void setFontSizeUI() {
        // Walks every view under the decor view. Each TextView gets its first-seen size times the
        // scale, and each WebView gets a text zoom of the scale times 100, truncated to an int;
        // for example, a scale of 1.25 gives 125.
        List<View> allChildViews = getAllChildViews(getWindow().getDecorView());
        for (int i = 0; i < allChildViews.size(); i++) {
            View childAt = allChildViews.get(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;

                if (!originalTextSizes.keySet().contains(textView)) {
                    originalTextSizes.put(textView, textView.getTextSize());

                }
                // The size is set in pixels because getTextSize returns pixels, so the default sp
                // unit would apply screen density a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSizes.get(textView) * TextTransform.getWebFontScale_test());
            }
            if (childAt instanceof WebView) {
                WebView webView = (WebView) childAt;
                WebSettings settings = webView.getSettings();
                settings.setTextZoom((int) (TextTransform.getWebFontScale_test() * 100));
            }
        }
    }

    /**
     * Collects descendants depth-first, each child before its own children; the starting view
     * itself is not included.
     */
    private List<View> getAllChildViews(View view) {
        List<View> views = new ArrayList<>();

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                views.add(childView);
                views.addAll(getAllChildViews(childView));
            }
        }

        return views;
    }

    private void setNightOrDayUI() {
        // A value of 1 restores the default look; any other value loads the skin named "night".
        if (nightOrDay == 1) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        } else {
            SkinCompatManager.getInstance().loadSkin("night", 1);
        }
    }

    @Override
    protected void updateStatusBarColor() {
        super.updateStatusBarColor();
        XLog.i("换肤");
        // Reads the stored day/night setting again rather than using the field, then sets the
        // status bar colour to match. Dark status bar icons are used for day, and all flags are
        // cleared for night.
        int testPageConfigNightOrDay = Module.getIns().getDataAPI().getTestPageConfigNightOrDay();
        if (testPageConfigNightOrDay == 1) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.tp_bg_5));
            // setSystemUiVisibility replaces all existing UI flags, not just this one.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.tp_bg_5_night));
            getWindow().getDecorView().setSystemUiVisibility(0);

        }

        // Passes the nightOrDay field to each attached question page so its list dividers match
        // the theme.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragmentList.size(); ++i) {
            if (fragmentList.get(i) instanceof Question_KnowledgeFg) {
                ((Question_KnowledgeFg) fragmentList.get(i)).setDividerItemDecoration(nightOrDay);
            }
        }
    }
}
