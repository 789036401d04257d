/*
 * Shows one question of a paper and lets the user answer it; after an answer is submitted in study
 * mode it also shows the analysis. The view model returned by getTestManager holds the questions
 * and sends replies. Each successful reply comes back through PreAnswerPageData, which redraws the
 * page through applyUIOfIsSubmitAnswer. onRefresh loads the question for this page's position and
 * builds either option rows or a read-only answer box. The apply* methods then set content and
 * visibility from the question's type and its isConfirmReply flag. After submission the page adds
 * scoring, a wrong-type picker, an analysis video, a paged notes list and a floating note bar that
 * follows scrolling.
 */
package com.galbevio.kbdao.question.paper.study;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.Knowledge;
import com.galbevio.kbdao.data.model.Note;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.data.model.QuestionType;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.data.model.WechatInfo;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.mine.UIUtils;
import com.galbevio.kbdao.question.Refresh;
import com.galbevio.kbdao.question.knowledge.study.AIScoringResult;
import com.galbevio.kbdao.question.knowledge.study.EditTextAnswerActivityKt;
import com.galbevio.kbdao.question.knowledge.study.InputScoreDialog;
import com.galbevio.kbdao.question.knowledge.study.QuestionUtilKt;
import com.galbevio.kbdao.question.knowledge.study.WrongTypeChooseView;
import com.galbevio.kbdao.question.knowledge.study.WrongTypeChooseViewListener;
import com.galbevio.kbdao.vip.VIPManager;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.vm.pagebase.PageDataWithRV;
import com.lib.ui.ItemViewMultiStateFoot;
import com.lib.ui.ToastManage;
import com.lib.ui.view.Hint4Dialog;
import com.lib.ui.view.RecyclerViewScrollListener;
import com.lib.util.CommonUtil;
import com.lib.videoplayer.kbd.modul.KBDVideo;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.jsoup.Jsoup;

import skin.support.content.res.SkinCompatResources;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class Question_PaperFg extends BaseFragment implements Refresh {

    /**
     * Bundle key for the page index. newInstance writes it and onCreate reads it back into
     * position.
     */
    private static final String ARG_PARAM1 = "param1";
    DividerItemDecoration dividerItemDecoration;
    CardView cardView;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Pages the notes list into mRvContent. It is created lazily by applyNotesUI on the first
     * redraw after the question is confirmed, so it is null until then.
     */
    PageDataWithRV.QuestionNotes_Paper_Hand questionNotesHand;
    /**
     * True only while a full redraw runs (onRefresh, onActivityResult, PreAnswerPageData).
     * applyNotesUI reads it to decide whether to queue a notes load; setDividerItemDecoration
     * redraws without setting it.
     */
    boolean isRefresh = false;
    /**
     * Index of this page's question in the view model. It defaults to 0 when no arguments were
     * supplied.
     */
    private int position;
    /**
     * The question being shown. It is replaced by onRefresh and setDividerItemDecoration, and
     * every apply* method reads its fields, so none of them may run before one of those two
     * methods.
     */
    private Question question;
    private TextView mTvQuestion;
    private ConstraintLayout mClOptions;
    private TextView mTvTitle;
    private TextView mTvContent;
    private CardView mCvNoOption;
    private View mDiver;
    private TextView mTvDddddd;
    private ConstraintLayout mClAnswerState;
    private TextView mTvHintRight;
    private TextView mTvRight;
    private TextView mTvHintMy;
    private TextView mTvMy;
    private CheckBox mRbMeng;
    private TextView mTvHintPoint;
    private TextView mTvHintJiexi;
    private TextView mTvHintJiucuo;
    private WebView mWvJiexi;
    private ConstraintLayout mClVideoJiexi;
    private TextView mTvHintVideo;
    private TextView mTvVideoJiexiGoto;
    private TextView mTvHintKaohe;
    private WebView mWvKaohe;
    private ConstraintLayout mClVideoKaohe;
    private TextView mTvHintVideoKaohe;
    private TextView mTvVideoKaoheGo;
    private WebView mWvQuanbukaocha;
    private TextView mTvEeee;
    private WebView mWvGuanlian;
    private TextView mTvFffff;
    private View mViewHeng;
    private ConstraintLayout mGlKb;
    private TextView mTvHintQuanbukaocha;
    private TextView mTvHintGuanlian;
    private RelativeLayout mCvFb;
    private TextView mTvFb;
    private EditText mEtFb;
    private View mInclueAnswerContent;
    private WebView mWvQuestion;
    private NestedScrollView mNvQuestionAndAnswer;
    private NestedScrollView mNvCailiao;
    private WebView mWvCailiao;
    private RelativeLayout mRlDrag;
    private RelativeLayout mRlYingyin;
    private ConstraintLayout mClContent;
    private Guideline mGuideline;
    private RecyclerView mRvContent;
    private TextView mTvGgggggg;
    private ConstraintLayout mClGotoQuestionsKnowledge;
    private TextView mTvGotoQuestionsKnowledge;
    private TextView mTvGotoKnowledgeDetail;
    private RelativeLayout mRlScore;
    private RelativeLayout mRlScoreContent;
    private ImageView mIvScore;
    private TextView mTvHintScore;
    private TextView mTvScore;
    private WrongTypeChooseView mVgWrongTypeChooseView;
    private LinearLayoutCompat mLlContentHaveScore5;
    private TextView mTvTitleHaveScore5;
    private ImageView mIvAnswerScore5;
    private TextView mTvTitleAnswerScore4;
    private TextView mTvScoreAnswerScore4;
    private TextView mTvScoreAi;
    private TextView mTvAiError;
    private TextView mTvAcitonUserScore;
    private TextView mTvScoreUser;
    private TextView mTvUserScoreMark;
    private RelativeLayout mRlAnswerScore1;
    private View mViewDiver;
    private ImageView mIvAiScoreMark;
    private Button mBtEditText;
    private RelativeLayout mRlMy;
    private boolean isClickOption;//在回答答案后 如果是每点击答案选项 那么 答案解析模块出现时 不移动该模块至屏幕顶部
    /**
     * One inflated row per entry in question.items, in the same order, so an index into this list
     * is also an index into items. It is filled only once, and a non-empty list stops
     * initOptionsUI from rebuilding the rows.
     */
    private final List<ConstraintLayout> optionsList = new ArrayList<>();
    /**
     * Set when a full redraw reaches the notes step. applyFBShow then loads notes the first time
     * the note bar appears, and isLoadedNotes ensures that load happens at most once.
     */
    boolean isShouldLoadNotes = false;
    boolean isLoadedNotes = false;
    /**
     * Reused buffer for getLocationInWindow, which avoids allocating an array on every scroll
     * event.
     */
    int[] location = new int[2];

    public Question_PaperFg() {
    }

    /**
     * Creates a page for the given index. The index goes through the arguments bundle so the
     * fragment can be rebuilt after a configuration change.
     */
    public static Question_PaperFg newInstance(int position) {
        Question_PaperFg fragment = new Question_PaperFg();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without the paper data in the view model there is nothing to show, so the fragment
        // removes itself. onCreateView then returns no view, and Android skips onViewCreated when
        // no view exists.
        super.onCreate(savedInstanceState);

        if (getTestManager().getQuestionsPaperHand() == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }

        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getTestManager().getQuestionsPaperHand() == null) {
            return null;
        }

        return inflater.inflate(R.layout.fg_question_paper_studymode, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views must be bound before any listener or apply* call touches them.
        // configWrongTypeChooseView runs before onRefresh so the picker's listener is in place
        // before its selection is first set.
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        mNvQuestionAndAnswer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Each scroll re-evaluates the floating note bar, passing the direction as the
                // difference between the new and old offsets.
                checkFBShowOrHide(scrollY, oldScrollY);
            }
        });


        // The row linking to the knowledge practice page stays visible only if the permission
        // query succeeds. Inside it, users with operation permission open the practice page and
        // everyone else is sent to the VIP page. An error from the query hides the row.
        Module.getIns().provideVIPManager().getPermissionJuyifansan(getFrom2()).subscribe(new MyObserver<VIPManager.ResTypeAndPermissionType>() {
            @Override
            public void success(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                super.success(resTypeAndPermissionType);
                mClGotoQuestionsKnowledge.setVisibility(View.VISIBLE);
                mTvGotoQuestionsKnowledge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        eventUpload("supple_go_shijuan_jiexi_zhishidian");

                        if (resTypeAndPermissionType.isHaveOperationPermissions()) {
                            JumpActivityHelp.jumpToQuestions_Knowledge(getContext(), question.courseId, question.chapterId, question.knowledgeId,
                                    true);
                        } else {
                            JumpActivityHelp.jumpToVIPInfo(getActivity());
                        }
                    }
                });
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                mClGotoQuestionsKnowledge.setVisibility(View.GONE);
            }
        });

        configWrongTypeChooseView();
        onRefresh();
    }

    /**
     * Turns getFrom() into the code passed to the VIP permission queries. From 6 and from 2 each
     * map to one fixed code. From 7 or 8 is split further by paper type 1 to 4: for example, from
     * 8 with paper type 2 gives 84. Any other case, including 7 or 8 with a fifth paper type,
     * returns getFrom() unchanged.
     */
    private int getFrom2(){
        if (getTestManager().getFrom() == 6){
            return 62;
        }
        if (getTestManager().getFrom() == 2){
            return 22;
        }
        if (getTestManager().getFrom() == 7 || getTestManager().getFrom() == 8){
            if (getTestManager().getPaperType() == 1){
                return 82;
            }
            if (getTestManager().getPaperType() == 2){
                return 84;
            }
            if (getTestManager().getPaperType() == 3){
                return 81;
            }
            if (getTestManager().getPaperType() == 4){
                return 83;
            }
        }
        return getTestManager().getFrom();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Nothing is refreshed for a logged-out user. question is set only by onRefresh or
        // setDividerItemDecoration, so it is null if the view was never built.
        if (!UserManager.sharedInstance().isUserLogin(Module.getIns().getApp())) {
            return;
        }
        if (question == null) {
            return;
        }
        // Reapplies the analysis video, since permission may have changed while the page was away,
        // and the AI float, which applyAIFloat only touches once the fragment is resumed.
        applyJiexiVideo();
        applyAIFloat();
        XLog.i(question);

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs when the answer editor or a video player returns. The page is redrawn from the
        // current question field without fetching it again, wrapped in isRefresh so the notes list
        // can queue a load.
        super.onActivityResult(requestCode, resultCode, data);
        applyJiexiVideo();
        isRefresh = true;
        applyPageOfNightOrDay();
        applyUIOfIsSubmitAnswer();
        isRefresh = false;
    }

    @Override
    public void onRefresh() {
        // Full rebuild: fetch the question, then theme, material pane, title, and answer area,
        // then the state-dependent parts. The answer-area branch works like this: an empty title
        // builds neither options nor input box; a subjective question with a title builds the
        // input box; any other question with a title builds option rows.
        isRefresh = true;
        question = getTestManager().getQuestionByPosition(position);

        applyPageOfNightOrDay();
        applyCaiLiaoUi();
        applyQuestionTitleUi();
        if (TextUtils.isEmpty(question.title) || QuestionUtilKt.isZhuGuanType(question)) {
            if (!TextUtils.isEmpty(question.title)) {
                initInputUserAnswerUi();
            }
        } else {
            initOptionsUI();
        }
        applyUIOfIsSubmitAnswer();
        isRefresh = false;
    }

    /**
     * Does the same rebuild as onRefresh but leaves isRefresh false. As a result, applyNotesUI
     * does not mark the notes for loading or add the loading footer.
     */
    public void setDividerItemDecoration(int index) {
        this.question = getTestManager().getQuestionByPosition(position);

        applyPageOfNightOrDay();
        applyCaiLiaoUi();
        applyQuestionTitleUi();
        if (TextUtils.isEmpty(question.title) || QuestionUtilKt.isZhuGuanType(question)) {
            if (!TextUtils.isEmpty(question.title)) {
                initInputUserAnswerUi();
            }
        } else {
            initOptionsUI();
        }
        applyUIOfIsSubmitAnswer();
    }

    /**
     * Mode 1 gives the light colours and any other value gives the night colours. The option rows
     * and web views are coloured elsewhere.
     */
    private void applyPageOfNightOrDay() {
        if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 1) {
            mNvCailiao.setBackgroundColor(getContext().getColor(R.color.tp_bg_2));
            mNvQuestionAndAnswer.setBackgroundColor(getContext().getColor(R.color.tp_bg_2));
            mCvNoOption.setCardBackgroundColor(getContext().getColor(R.color.cv));
        } else {
            mNvCailiao.setBackgroundColor(getContext().getColor(R.color.tp_bg_2_night));
            mNvQuestionAndAnswer.setBackgroundColor(getContext().getColor(R.color.tp_bg_2_night));
            mCvNoOption.setCardBackgroundColor(getContext().getColor(R.color.cv_night));
        }
    }

    /**
     * Empty material collapses the split. The guideline goes to 0%, and the drag handle and the
     * controls' shadow are removed. Otherwise the material takes the top 40% and the handle,
     * through DragListener, lets the user move the split.
     */
    private void applyCaiLiaoUi() {
        if (TextUtils.isEmpty(question.multipleQuestionMaterial)) {
            mNvCailiao.setVisibility(View.GONE);
            mGuideline.setGuidelinePercent(0);
            mRlDrag.setVisibility(View.GONE);
            mRlYingyin.setElevation(UIUtils.dip2px(getContext(), 0));
        } else {
            mNvCailiao.setVisibility(View.VISIBLE);
            mGuideline.setGuidelinePercent(0.4f);

            applyCaiLiaoContentUI();
            //影音控制的阴影
            mRlYingyin.setElevation(UIUtils.dip2px(getContext(), 10));
            mRlDrag.setVisibility(View.VISIBLE);

            mRlDrag.setOnTouchListener(new DragListener());
        }
    }

    private void applyCaiLiaoContentUI() {
        CommonUtil.setWebView_TestPage(mWvCailiao);

        if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 1) {
            mWvCailiao.setBackgroundColor(getContext().getColor(R.color.tp_bg_2));
        } else {
            mWvCailiao.setBackgroundColor(getContext().getColor(R.color.tp_bg_3_night));
        }

        // The appended script runs once the page has loaded and calls the page's
        // onColorSchemeChange. It passes true only when the configured mode is 2.
        String colorSchemeScript;
        if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 2) {
            colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(true) })</script>";
        } else {
            colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(false) })</script>";
        }
        loadHtml(mWvCailiao, question.multipleQuestionMaterial + colorSchemeScript);
    }

    /**
     * Moves the guideline between the material pane and the question pane as the finger drags the
     * handle. The touch is consumed for down, move, up and cancel, and every other action returns
     * false.
     */
    class DragListener implements View.OnTouchListener {


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getActionMasked();
            ConstraintLayout.LayoutParams layoutParams;
            switch (action) {

                case MotionEvent.ACTION_DOWN:

                    // Pager swiping is turned off while the divider is dragged and turned back on
                    // at ACTION_UP or ACTION_CANCEL.
                    if (getTestManager().getViewPager2() != null)
                        getTestManager().getViewPager2().setUserInputEnabled(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The guideline position is a fraction of mClContent's height, measured from
                    // its top on screen. For example, with the top at 200 px and a height of 1000
                    // px, a touch at raw Y 1050 gives 0.85, while a touch at 1200 gives 1.0, which
                    // is clamped to 0.90. Values are held between 0.10 and 0.90 so neither pane
                    // disappears.
                    int contentHeight = mClContent.getHeight();
                    layoutParams = (ConstraintLayout.LayoutParams) mGuideline.getLayoutParams();
                    int[] mLocation = new int[2];
                    mClContent.getLocationOnScreen(mLocation);
                    int y = mLocation[1];

                    float guidePercent = (event.getRawY() - y) / contentHeight;
                    if (guidePercent > 0.9) {
                        guidePercent = 0.90f;
                    } else if (guidePercent < 0.1) {
                        guidePercent = 0.10f;
                    }
                    layoutParams.guidePercent = guidePercent;
                    mGuideline.setLayoutParams(layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:

                    if (getTestManager().getViewPager2() != null)
                        getTestManager().getViewPager2().setUserInputEnabled(true);
                    break;
                default:
                    return false;
            }
            return true;
        }
    }

    private void applyQuestionTitleUi() {
        // When imgFlag is 0 the title is rendered from titleHtml2 into a plain TextView. Any other
        // value loads titleHtml into a WebView with the same colour-scheme script used for the
        // material.
        if (question.imgFlag == 0) {
            mWvQuestion.setVisibility(View.GONE);
            mTvQuestion.setVisibility(View.VISIBLE);
            mTvQuestion.setText(Html.fromHtml(question.titleHtml2, Html.FROM_HTML_MODE_COMPACT));
        } else {
            CommonUtil.setWebView_TestPage(mWvQuestion);
            mWvQuestion.setVisibility(View.VISIBLE);
            mTvQuestion.setVisibility(View.GONE);

            String colorSchemeScript;
            if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 2) {
                colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(true) })</script>";
            } else {
                colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(false) })</script>";
            }
            loadHtml(mWvQuestion, question.titleHtml + colorSchemeScript);
        }
    }

    private void initOptionsUI() {
        // Rows are built only on the first call. Later calls go straight to applyOptionsUI, which
        // restyles the existing rows from the choice flags.
        if (optionsList.isEmpty()) {
            mClOptions.removeAllViews();
            int lastTopViewId = -1;
            for (int i = 0; i < question.items.size(); i++) {
                ConstraintLayout constraintLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.item_radio, null);
                int viewId = View.generateViewId();
                constraintLayout.setId(viewId);

                // Each row spans the full width, because a width of 0 together with left and right
                // constraints fills the parent. Each row is chained below the previous one by its
                // generated id, and the first row is pinned to the container's top.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                if (lastTopViewId == -1) {
                    layoutParams.topToTop = mClOptions.getId();
                } else {
                    layoutParams.topToBottom = lastTopViewId;
                }
                layoutParams.leftToLeft = mClOptions.getId();
                layoutParams.rightToRight = mClOptions.getId();
                layoutParams.topMargin = UIUtils.dip2px(getContext(), 10);
                mClOptions.addView(constraintLayout, layoutParams);

                //构建点击事件
                int finalI = i;
                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        XLog.i("点击选项");
                        optionClick(finalI);
                    }
                });
                // The row is added at index i, so optionsList stays aligned with question.items
                // for optionClick and applyOptionUI.
                optionsList.add(constraintLayout);
                lastTopViewId = viewId;

            }

            //如果是 多选、多或的类型
            if (question.questionType == QuestionType.MUCH_OPTION || question.questionType == QuestionType.ONE_OR_MANY) {
                cardView = (CardView) getLayoutInflater().inflate(R.layout.item_confirm, null);
                cardView.setCardElevation(5);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, UIUtils.dip2px(getContext(), 45));
                layoutParams.topToBottom = lastTopViewId;
                layoutParams.leftToLeft = mClOptions.getId();
                layoutParams.rightToRight = mClOptions.getId();
                layoutParams.bottomToBottom = mClOptions.getId();
                layoutParams.leftMargin = UIUtils.dip2px(getContext(), 45);
                layoutParams.rightMargin = UIUtils.dip2px(getContext(), 45);
                layoutParams.topMargin = UIUtils.dip2px(getContext(), 60);
                layoutParams.bottomMargin = UIUtils.dip2px(getContext(), 10);
                mClOptions.addView(cardView, layoutParams);
                applyOptionSubmitButton();

            }
            // The same listener is set again by applyNoOptionUi on every redraw. A "no answer"
            // reply redraws the page through PreAnswerPageData.
            mCvNoOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    eventUpload("test_not_sure");
                    getTestManager().replyWithoutAnswer().subscribe(new PreAnswerPageData());
                }
            });
        }
        applyOptionsUI();
    }

    /**
     * Taps are ignored once the reply is confirmed. For single-choice and switch questions, a tap
     * clears all items, sets the tapped one to the inverse of its previous state, and submits
     * straight away, so tapping the selected option submits with nothing chosen. Multi-answer
     * types only toggle the item and restyle it and the confirm card; nothing is sent until the
     * card is pressed.
     */
    private void optionClick(int position) {
        //只有在未回答状态下才能点击
        if (question.isConfirmReply) return;
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            boolean isChoose = !question.items.get(position).isChoose;
            for (int i = 0; i < question.items.size(); i++) {
                question.items.get(i).isChoose = false;
            }
            question.items.get(position).isChoose = isChoose;
            //更新回答
            getTestManager().replyWithAnswer().subscribe(new PreAnswerPageData());
            return;
        }
        if (question.getQuestionType() == QuestionType.MUCH_OPTION || question.getQuestionType() == QuestionType.ONE_OR_MANY) {
            question.items.get(position).isChoose = !question.items.get(position).isChoose;
            applyOptionUI(position);
            applyOptionSubmitButton();
            return;
        }
    }

    //initUI UI部分
    private void initInputUserAnswerUi() {
        // The answer box is added only when the container is empty. applyInputUserAnswerUi finds
        // it as child 0. Constraint id 0 is ConstraintLayout's parent id, so the box fills the
        // container.
        if (mClOptions.getChildCount() <= 0) {
            TextView textView = new TextView(getContext());
            int id = View.generateViewId();
            textView.setId(id);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = UIUtils.dip2px(getContext(), 0);
            layoutParams.rightMargin = UIUtils.dip2px(getContext(), 0);
            layoutParams.topMargin = UIUtils.dip2px(getContext(), 5);
            layoutParams.bottomMargin = UIUtils.dip2px(getContext(), 0);
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            textView.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_1234_limit_haveside_dark2));
            textView.setHint("在此处输入你的答案，提交答案后，系统AI判分，可以手动判分，只能提交一次手动判分，提交后以手动判分为主");
            textView.setLineSpacing(0, 1.2f);
            textView.setPadding(UIUtils.dip2px(getContext(), 12), UIUtils.dip2px(getContext(), 12), UIUtils.dip2px(getContext(), 12), UIUtils.dip2px(getContext(), 12));
            textView.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font2));
            textView.setHintTextColor(SkinCompatResources.getColor(getContext(), R.color.font4));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            mClOptions.addView(textView, layoutParams);
        }
        applyInputUserAnswerUi();
    }


    //applyUI 刷新部分的逻辑
    private void applyUIOfIsSubmitAnswer() {
        // The order matters. applyNoOptionUi must run before applyAIFloat because the float
        // depends on the no-option card's visibility. The analysis block must become visible
        // before checkFBShowOrHide reads it. Passing (0, 1) gives a difference of -1, so the check
        // can hide the note bar but never show it.
        applyClOptionUi();
        applyOptionsUI();
        applyOptionSubmitButton();
        applyInputUserAnswerUi();
        applyNoOptionUi();
        applyEditTextAnswerButtonUI();
        applyAnswerAnalysisUi();
        applyFBUI();
        checkFBShowOrHide(0, 1);


        applyAIFloat();
    }

    /**
     * Bottom padding depends on state. It is 30 dp once any reply is confirmed, 95 dp for an
     * unanswered subjective question, and 166 dp for an unanswered objective one.
     */
    private void applyClOptionUi() {
        if (QuestionUtilKt.isZhuGuanType(question) && question.isConfirmReply) {//简答题 已经提交答案了
            mClOptions.setPadding(UIUtils.dip2px(getContext(), 10), 0, UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 30));
        } else if (QuestionUtilKt.isZhuGuanType(question)) {//简答题 没有提交答案
            mClOptions.setPadding(UIUtils.dip2px(getContext(), 10), 0, UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 95));
        } else if (question.isConfirmReply) {//非简答题 已经提交答案了
            mClOptions.setPadding(UIUtils.dip2px(getContext(), 10), 0, UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 30));
        } else {//非简答题 没有提交答案
            mClOptions.setPadding(UIUtils.dip2px(getContext(), 10), 0, UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 166));
        }

    }

    private void applyOptionsUI() {
        if (QuestionUtilKt.isZhuGuanType(question)) return;
        for (int i = 0; i < optionsList.size(); i++) {
            applyOptionUI(i);
        }
    }

    /**
     * Before confirmation the option badge only reflects whether the option is chosen. After
     * confirmation the four chosen/answer combinations each get their own colour and background:
     * chosen and correct, chosen and wrong, neither, and an unchosen correct answer. The
     * background shape comes from the getOptionBg_* helpers according to the question type.
     */
    private void applyOptionUI(int position) {
        if (QuestionUtilKt.isZhuGuanType(question)) return;

        ConstraintLayout constraintLayout = optionsList.get(position);
        Question.ItemsDTO item = question.items.get(position);
        TextView tv_title = constraintLayout.findViewById(R.id.tv_title);
        TextView tv_content = constraintLayout.findViewById(R.id.tv_content);
        tv_title.setText(item.prefix);
        tv_content.setText(Html.fromHtml(item.content, Html.FROM_HTML_MODE_COMPACT));
        if (question.isConfirmReply) {
            if (item.isChoose && item.isAnswer) {//我选择了答案选项
                tv_title.setTextColor(getContext().getColor(R.color.white));
                tv_title.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_HG()));
            } else if (item.isChoose && !item.isAnswer) { //我选择了其他选项 非答案选项
                tv_title.setTextColor(getContext().getColor(R.color.white));
                tv_title.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_Warn()));
            } else if (!item.isChoose && !item.isAnswer) { //我未选择了其他选项且不是答案选项
                tv_title.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font1));
                tv_title.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_Dark()));
            } else if (!item.isChoose && item.isAnswer) { //我未选择了其他选项且是答案选项
                tv_title.setTextColor(getContext().getColor(R.color.main_color));
                tv_title.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_HG2()));
            }
        } else {
            if (item.isChoose) {//我选择了
                tv_title.setTextColor(getContext().getColor(R.color.white));
                tv_title.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_HG()));
            } else {//未选择
                tv_title.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font1));
                tv_title.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_Dark()));
            }
        }
    }

    private void applyOptionSubmitButton() {
        if (cardView == null) return;
        if (question.isConfirmReply) {//已经回答了答案了
            cardView.setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.VISIBLE);
            // Chosen items are counted on every call, because toggles in optionClick change them
            // directly.
            int chooseCount = 0;
            for (int i = 0; i < question.items.size(); i++) {
                if (question.items.get(i).isChoose) chooseCount++;
            }
            /**
             * 未提交答案前 是否可提交的判断
             */
            if (
                    (question.getQuestionType() == QuestionType.ONE_OPTION && chooseCount == 1) ||
                            (question.getQuestionType() == QuestionType.SWITCH && chooseCount == 1) ||
                            (question.getQuestionType() == QuestionType.MUCH_OPTION && (chooseCount >= 1 && !TextUtils.isEmpty(question.multipleQuestionMaterial))) ||
                            (question.getQuestionType() == QuestionType.MUCH_OPTION && (chooseCount > 1)) ||
                            (question.getQuestionType() == QuestionType.ONE_OR_MANY && (chooseCount >= 1))
            ) {
                cardView.setCardBackgroundColor(getContext().getColor(R.color.main_color));
                cardView.setCardElevation(5);
                ((TextView) cardView.findViewById(R.id.tv_confirm)).setTextColor(SkinCompatResources.getColor(getContext(), R.color.white));
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getTestManager().replyWithAnswer().subscribe(new PreAnswerPageData());
                    }
                });
            } else {
                cardView.setCardBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.tp_bg_22));
                cardView.setCardElevation(0);
                ((TextView) cardView.findViewById(R.id.tv_confirm)).setTextColor(SkinCompatResources.getColor(getContext(), R.color.font5));
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastManage.getInstance().showToast(getContext(), "此题为" + question.getQuestionType().getValue() + "，请选择答案");
                    }
                });
            }
        }
    }

    /**
     * Only acts if child 0 is the answer TextView, so option-row layouts are never touched. Once
     * confirmed, the submitted answer is shown with its HTML stripped by Jsoup, and an empty
     * answer shows fixed placeholder text. Before that, a non-empty draft in userAnswerTemp is
     * shown and an empty draft hides the box.
     */
    private void applyInputUserAnswerUi() {
        if (QuestionUtilKt.isZhuGuanType(question) && mClOptions.getChildCount() > 0) {
            View view_key = mClOptions.getChildAt(0);
            if (view_key instanceof TextView) {
                TextView tv = (TextView) view_key;
                if (question.isConfirmReply) {//输入框 已经提交答案 判空
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(TextUtils.isEmpty(question.userAnswer) ? "未作答" : Jsoup.parse(question.userAnswer).text());
                } else {
                    if (TextUtils.isEmpty(question.userAnswerTemp)) {
                        tv.setVisibility(View.GONE);
                    } else {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(question.userAnswerTemp);
                    }
                }
            }
        }
    }

    /**
     * The no-option card shows only for an unanswered objective question. It is lifted to 20 dp
     * elevation so it sits above the content.
     */
    private void applyNoOptionUi() {
        if (QuestionUtilKt.isZhuGuanType(question)) {
            mCvNoOption.setVisibility(View.GONE);
        } else if (question.isConfirmReply) {
            mCvNoOption.setVisibility(View.GONE);
        } else {
            mCvNoOption.setVisibility(View.VISIBLE);
            mCvNoOption.setElevation(UIUtils.dip2px(getContext(), 20));
        }
        mCvNoOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventUpload("test_not_sure");
                getTestManager().replyWithoutAnswer().subscribe(new PreAnswerPageData());
            }
        });
    }

    /**
     * The edit button exists only for an unanswered subjective question. Its label switches once a
     * draft is saved in userAnswerTemp.
     */
    private void applyEditTextAnswerButtonUI() {
        if (QuestionUtilKt.isZhuGuanType(question)) {
            if (question.isConfirmReply) {//已经提交答案了
                mBtEditText.setVisibility(View.GONE);
            } else {
                mBtEditText.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(question.userAnswerTemp)) {
                    mBtEditText.setText("开始答题");
                } else {
                    mBtEditText.setText("继续编辑");
                }
            }
        } else {
            mBtEditText.setVisibility(View.GONE);
        }
        mBtEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XLog.i(question);
                // The editor receives the question and this paper model through static setters.
                // The other two manager slots are cleared so that only this model is set, and a
                // test mode's "leaving submits" is reset: here leaving asks first.
                EditTextAnswerActivityKt.setQuitEqualsSubmit(false);
                EditTextAnswerActivityKt.setThisQuestion(question);
                EditTextAnswerActivityKt.setManager(null);
                EditTextAnswerActivityKt.setManager2(null);
                EditTextAnswerActivityKt.setManager3(getTestManager());

                JumpActivityHelp.jumpToEditTextAnswer(Question_PaperFg.this);
            }
        });
    }

    /**
     * Shown only after confirmation and only when the view model is in study type. The layout
     * listener removes itself on the first pass that sees the block visible. If the redraw came
     * from a reply (isClickOption), it also scrolls the block to the top 100 ms later and clears
     * the flag, so later layouts do not scroll again.
     */
    private void applyAnswerAnalysisUi() {//完全应该在学习模式才出现的模块
        if (question.isConfirmReply && getTestManager().isStudyType()) {
            mInclueAnswerContent.setVisibility(View.VISIBLE);

            mInclueAnswerContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mInclueAnswerContent.getVisibility() == View.VISIBLE) {
                        mInclueAnswerContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (isClickOption) {
                        isClickOption = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mNvQuestionAndAnswer.smoothScrollTo(0, mInclueAnswerContent.getTop());
                            }
                        }, 100);
                        }
                    }

                }
            });

            applyAnswerAnalysisContentUI();
        } else {
            mInclueAnswerContent.setVisibility(View.GONE);
        }
    }

    /**
     * The floating parts are set first: the AI float, and the note bar, which is hidden and
     * re-checked. Then the score row, the wrong-type picker and section visibility are set, and
     * the web views are loaded. The picker must follow applyScoreCLUI because it reads the
     * visibility of mRbMeng.
     */
    private void applyAnswerAnalysisContentUI() {
        applyAIFloat();
        applyFBHide();
        checkFBShowOrHide(0, 1);


        applyScoreCLUI();

        applyWrongTypeChooseView();

        applyModuleVisible();
        mTvHintJiucuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionOpinion();
            }
        });
        CommonUtil.setWebView_TestPage(mWvJiexi);
        loadHtml(mWvJiexi, question.analyzeText);
        applyJiexiVideo();
        CommonUtil.setWebView_TestPage(mWvKaohe);
        loadHtml(mWvKaohe, question.knowledgeText);
        // Asks for the knowledge's video. When either the video URL or knowledgeText is empty, the
        // detail link is hidden and nothing is wired. In either outcome mClVideoKaohe ends hidden,
        // overriding applyModuleVisible; only the detail link changes. A failed request shows a
        // debug toast and leaves the views as they were.
        getNetData().getKnowledgeVideoInfo(question.knowledgeId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Knowledge>() {
            @Override
            public void success(Knowledge knowledge) throws Exception {
                if (TextUtils.isEmpty(knowledge.videoUrl) || TextUtils.isEmpty(question.knowledgeText)) {
                    mClVideoKaohe.setVisibility(View.GONE);
                    mTvGotoKnowledgeDetail.setVisibility(View.GONE);
                    return;
                } else {
                    mClVideoKaohe.setVisibility(View.GONE);
                    mTvGotoKnowledgeDetail.setVisibility(View.VISIBLE);
                }
                mTvGotoKnowledgeDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpActivityHelp.jumpToKnowledgeVideo(getContext(), knowledge.knowledgeId);
                    }
                });
                mClVideoKaohe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KBDVideo knowledgeVideo = new KBDVideo();
                        knowledgeVideo.setHighVideoUrl(knowledge.highVideoUrl);
                        knowledgeVideo.setNomalVideoUrl(knowledge.videoUrl);
                        knowledgeVideo.setImageUrl(knowledge.videoFrame);
                        knowledgeVideo.courseId = question.courseId;
                        knowledgeVideo.knowledgeID = knowledge.knowledgeId;
                        knowledgeVideo.videoDuration = knowledge.videoDuration;
                        knowledgeVideo.userVideoScore = knowledge.userVideoScore;
                        knowledgeVideo.chapterId = 0;//这个变量无法给到
                        JumpActivityHelp.jumpToTestVideoPlay(Question_PaperFg.this, knowledgeVideo,knowledge.videoFullScore);
                    }
                });
            }

            @Override
            public void error(UnDealException e) throws Exception {
                ToastManage.getInstance().showDebugToast(getContext(), "抱歉，视频还未准备好");
            }
        });
        CommonUtil.setWebView_TestPage(mWvQuanbukaocha);
        mWvQuanbukaocha.setBackgroundColor(Color.TRANSPARENT);
        CommonUtil.setWebView_TestPage(mWvGuanlian);
        mWvGuanlian.setBackgroundColor(Color.TRANSPARENT);
        loadHtml(mWvQuanbukaocha, question.examMethod);
        loadHtml(mWvGuanlian, question.relationKnowledge);
        if (TextUtils.isEmpty(question.relationKnowledge)) {
            mWvGuanlian.setVisibility(View.GONE);
            mTvHintGuanlian.setVisibility(View.GONE);
        } else {
            mWvGuanlian.setVisibility(View.VISIBLE);
            mTvHintGuanlian.setVisibility(View.VISIBLE);
        }

        applyNotesUI();
        // After half a second, if the scroll view already cannot scroll further down (a short
        // page), the notes are refreshed. The note bar is then re-checked with (0, 0): a
        // difference of 0 lets it be shown as well as hidden.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // 不能再向下滚动，则已经到达底部
                if (!mNvQuestionAndAnswer.canScrollVertically(1)) {
                    questionNotesHand.refreshData();
                    checkFBShowOrHide(0, 0);
                }
            }
        }, 500);

    }

    /**
     * Each section's title, link and content are hidden together when the text that feeds them is
     * empty. The lower block is hidden only when both examMethod and relationKnowledge are empty.
     */
    private void applyModuleVisible() {//判空解析、考核，考核和关联 为空则Wb和Tv一并隐藏
        if (TextUtils.isEmpty(question.analyzeText)) {
            mTvHintJiexi.setVisibility(View.GONE);
            mTvHintJiucuo.setVisibility(View.GONE);
            mWvJiexi.setVisibility(View.GONE);
        } else {
            mTvHintJiexi.setVisibility(View.VISIBLE);
            mTvHintJiucuo.setVisibility(View.VISIBLE);
            mWvJiexi.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(question.knowledgeText)) {
            mTvHintKaohe.setVisibility(View.GONE);
            mTvGotoKnowledgeDetail.setVisibility(View.GONE);
            mWvKaohe.setVisibility(View.GONE);
            mClVideoKaohe.setVisibility(View.GONE);
        } else {
            mTvHintKaohe.setVisibility(View.VISIBLE);
            mTvGotoKnowledgeDetail.setVisibility(View.VISIBLE);
            mWvKaohe.setVisibility(View.VISIBLE);
            mClVideoKaohe.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(question.examMethod) &&
                TextUtils.isEmpty(question.relationKnowledge)) {
            mGlKb.setVisibility(View.GONE);
            mViewHeng.setVisibility(View.GONE);
        } else {
            mGlKb.setVisibility(View.VISIBLE);
            mViewHeng.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Before confirmation the whole state row is hidden. Subjective questions show full marks plus
     * one score source, checked in this order: hand score if 0 or more, then AI score if 0 or
     * more, then AI failure if aiScore is -1, then not-sure if nosureFlag is 1, else scoring still
     * pending. Objective questions show the correct answer, the reply and the score.
     */
    private void applyScoreCLUI() {
        if (!question.isConfirmReply) {//未提交答案前 是没有答案分析的
            mClAnswerState.setVisibility(View.GONE);
        } else if (QuestionUtilKt.isZhuGuanType(question)) { //简答题 要多一个得分
            mClAnswerState.setVisibility(View.VISIBLE);
            mTvTitleAnswerScore4.setVisibility(View.VISIBLE);
            mTvScoreAnswerScore4.setVisibility(View.VISIBLE);
            mTvTitleHaveScore5.setVisibility(View.VISIBLE);
            mIvAnswerScore5.setVisibility(View.VISIBLE);
            mLlContentHaveScore5.setVisibility(View.VISIBLE);
            mRlAnswerScore1.setVisibility(View.GONE);
            mRlMy.setVisibility(View.GONE);
            mRlScore.setVisibility(View.GONE);
            mRbMeng.setVisibility(View.GONE);
            mTvScoreAnswerScore4.setText(String.valueOf(question.score));

            // For example, userHandScore -1 with aiScore -1 reaches the AI-failure branch, which
            // shows 0 and offers manual scoring. Any userHandScore of 0 or more hides everything
            // AI-related.
            if (question.userHandScore >= 0) {//手动评分
                mTvScoreAi.setVisibility(View.GONE);
                mTvAiError.setVisibility(View.GONE);
                mIvAiScoreMark.setVisibility(View.GONE);
                mViewDiver.setVisibility(View.GONE);
                mTvAcitonUserScore.setVisibility(View.GONE);
                mTvScoreUser.setVisibility(View.VISIBLE);
                mTvScoreUser.setText(String.valueOf(question.userHandScore));
                mTvUserScoreMark.setVisibility(View.VISIBLE);

            } else if (question.aiScore >= 0) {//由AI评分
                mTvScoreAi.setVisibility(View.VISIBLE);
                mTvScoreAi.setText(String.valueOf(question.aiScore));
                mTvAiError.setVisibility(View.GONE);
                mIvAiScoreMark.setVisibility(View.VISIBLE);
                mIvAiScoreMark.setImageResource(R.mipmap.ai_score_mark);
                mViewDiver.setVisibility(View.VISIBLE);
                mTvAcitonUserScore.setVisibility(View.VISIBLE);
                mTvScoreUser.setVisibility(View.GONE);
                mTvUserScoreMark.setVisibility(View.GONE);

            } else if (question.aiScore == -1) {//AI判分失败
                mTvScoreAi.setVisibility(View.VISIBLE);
                mTvScoreAi.setText(String.valueOf("0"));
                mTvAiError.setVisibility(View.VISIBLE);
                mTvAiError.setText("AI判分失败");
                mIvAiScoreMark.setVisibility(View.GONE);
                mViewDiver.setVisibility(View.VISIBLE);
                mTvAcitonUserScore.setVisibility(View.VISIBLE);
                mTvScoreUser.setVisibility(View.GONE);
                mTvUserScoreMark.setVisibility(View.GONE);
            } else if (question.nosureFlag == 1) {//不确定的
                mTvScoreAi.setVisibility(View.VISIBLE);
                mTvScoreAi.setText(String.valueOf("0"));
                mTvAiError.setVisibility(View.GONE);
                mIvAiScoreMark.setVisibility(View.GONE);
                mViewDiver.setVisibility(View.GONE);
                mTvAcitonUserScore.setVisibility(View.GONE);
                mTvScoreUser.setVisibility(View.GONE);
                mTvUserScoreMark.setVisibility(View.GONE);
            } else {//AI判分中
                mTvScoreAi.setVisibility(View.GONE);
                mTvAiError.setVisibility(View.GONE);
                mIvAiScoreMark.setVisibility(View.VISIBLE);
                mIvAiScoreMark.setImageResource(R.mipmap.ai_scoreing);
                // The pending case asks the view model to score and then re-enters this method to
                // show the result. That is skipped when the result reports cancel, but an error
                // always re-enters. If the re-entered state is still pending, scoring is triggered
                // again.
                getTestManager().triggerAIScoring(question).subscribe(new MyObserver<AIScoringResult>() {
                    @Override
                    public void success(AIScoringResult aiScoringResult) throws Exception {
                        super.success(aiScoringResult);
                        if (!aiScoringResult.cancel){
                            applyScoreCLUI();
                        }
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                        applyScoreCLUI();
                    }
                });


                mViewDiver.setVisibility(View.GONE);
                mTvAcitonUserScore.setVisibility(View.GONE);
                mTvScoreUser.setVisibility(View.GONE);
                mTvUserScoreMark.setVisibility(View.GONE);
            }

            // Manual scoring opens the input dialog. The link is hidden in the hand-scored,
            // not-sure and pending states.
            mTvAcitonUserScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInputUserSelfScore();
                }
            });
        } else {
            //我的回答和是否蒙对
            mClAnswerState.setVisibility(View.VISIBLE);
            mTvTitleAnswerScore4.setVisibility(View.GONE);
            mTvScoreAnswerScore4.setVisibility(View.GONE);
            mTvTitleHaveScore5.setVisibility(View.GONE);
            mIvAnswerScore5.setVisibility(View.GONE);
            mLlContentHaveScore5.setVisibility(View.GONE);
            mRlAnswerScore1.setVisibility(View.VISIBLE);
            mRlMy.setVisibility(View.VISIBLE);
            mRlScore.setVisibility(View.VISIBLE);
            mRbMeng.setVisibility(View.VISIBLE);
            mTvRight.setText(question.correct);//正确答案
            applyMyReplyUI();
            applyMyScoreUIOfNoZhuGuan();

        }

    }

    private void applyMyReplyUI() {
        // The listener is attached before setChecked below, so any state change made here also
        // fires it, sending checkMeng and setting guessRightFlag to match. Its own call back into
        // this method sets the same state again, which fires nothing, so the recursion stops after
        // one level.
        mRbMeng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    Drawable drawable = getContext().getDrawable(R.mipmap.checked);
                    drawable.setBounds(0, 0, UIUtils.dip2px(getContext(), 15), UIUtils.dip2px(getContext(), 15));
                    mRbMeng.setCompoundDrawables(drawable, null, null, null);
                    getTestManager().checkMeng(true).subscribe();
                    question.setGuessRightFlag(1);
                } else {
                    Drawable drawable = getContext().getDrawable(R.mipmap.check);
                    drawable.setBounds(0, 0, UIUtils.dip2px(getContext(), 15), UIUtils.dip2px(getContext(), 15));
                    mRbMeng.setCompoundDrawables(drawable, null, null, null);
                    getTestManager().checkMeng(false).subscribe();
                    question.setGuessRightFlag(0);
                }
                applyMyReplyUI();
                applyMyScoreUIOfNoZhuGuan();
                applyWrongTypeChooseView();
            }
        });
        // A reply equal to question.correct shows mRbMeng. If guessRightFlag is 1 it shows a fixed
        // label in the warning colour, otherwise the reply in the main colour. A wrong reply hides
        // mRbMeng and shows the reply in the warning colour, blank when it equals the fixed
        // not-sure text.
        String replyString = QuestionUtilKt.getReplyString(question);
        if (question.correct.equals(replyString)) {//如果对
            mRbMeng.setVisibility(View.VISIBLE);
            if (question.guessRightFlag == 1) {
                mTvMy.setText("蒙对");
                mTvMy.setTextColor(getContext().getColor(R.color.warn));
                mRbMeng.setChecked(true);
            } else {
                mTvMy.setText(replyString);
                mTvMy.setTextColor(getContext().getColor(R.color.main_color));
                mRbMeng.setChecked(false);
            }
        } else {//如果错
            mRbMeng.setVisibility(View.GONE);
            mTvMy.setText("不确定".equals(replyString) ? "" : replyString);
            mTvMy.setTextColor(getContext().getColor(R.color.warn));
        }

    }

    private void applyMyScoreUIOfNoZhuGuan() {
        mTvScore.setText(String.valueOf(question.userScore));//得分
    }

    /**
     * Each change sends the paper, question and tag to the server. question.tagId is updated from
     * the picker on success and also on error, so the local choice is kept either way.
     */
    private void configWrongTypeChooseView() {
        mVgWrongTypeChooseView.setDataChangeListener(new WrongTypeChooseViewListener() {
            @Override
            public void onDataChange(int tag) {

                RequestBean bean = new RequestBean();
                bean.tagId = tag;
                bean.paperId = question.paperId;
                bean.questionId = question.questionId;
                Module.getIns().getDataAPI().getKBDAPI().addWrongTypeMarkByPaper(bean).subscribe(new MyObserver() {
                    @Override
                    public void complete() {
                        super.complete();
                        question.tagId = mVgWrongTypeChooseView.getChoose();
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);

                        question.tagId = mVgWrongTypeChooseView.getChoose();
                        XLog.e("更改失败");
                    }
                });

            }
        });
    }

    /**
     * Subjective questions hide the picker at full marks or with no marks, and show it otherwise.
     * For objective questions, if mRbMeng is visible (reply correct) the picker shows only while
     * it is checked. A wrong reply always shows it. The stored tagId is then restored into the
     * picker.
     */
    private void applyWrongTypeChooseView() {
        if (QuestionUtilKt.isZhuGuanType(question) && QuestionUtilKt.isFullMarks(question)) {
            mVgWrongTypeChooseView.setVisibility(View.GONE);
        } else if (QuestionUtilKt.isZhuGuanType(question) && !QuestionUtilKt.isHaveMarks(question)) {
            mVgWrongTypeChooseView.setVisibility(View.GONE);
        } else if (QuestionUtilKt.isZhuGuanType(question)) {
            mVgWrongTypeChooseView.setVisibility(View.VISIBLE);
        } else if (mRbMeng.getVisibility() == View.VISIBLE) {
            if (mRbMeng.isChecked()) {
                mVgWrongTypeChooseView.setVisibility(View.VISIBLE);
            } else {
                mVgWrongTypeChooseView.setVisibility(View.GONE);
            }
        } else {
            mVgWrongTypeChooseView.setVisibility(View.VISIBLE);
        }

        XLog.i(question.tagId);
        mVgWrongTypeChooseView.setChoose(question.tagId);
    }

    /**
     * Does nothing until the reply is confirmed. The video row needs both analyzeVideo and
     * analyzeText. A failed permission query hides it.
     */
    private void applyJiexiVideo() {
        if (!question.isConfirmReply) return;
        if (TextUtils.isEmpty(question.analyzeVideo) || TextUtils.isEmpty(question.analyzeText)) {
            mClVideoJiexi.setVisibility(View.GONE);
            mClVideoJiexi.setOnClickListener(null);
        } else {
            mClVideoJiexi.setVisibility(View.VISIBLE);
            Module.getIns().provideVIPManager().getPermissionJiexiVideo(getFrom2()).subscribe(new MyObserver<VIPManager.ResTypeAndPermissionType>() {
                @Override
                public void success(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                    super.success(resTypeAndPermissionType);
                    mClVideoJiexi.setVisibility(View.VISIBLE);

                    // The list of played-once videos is read as JSON, defaulting to an empty
                    // array. Without operation permission, a non-empty list that lacks this video
                    // sends the user to the VIP page. Otherwise the video opens, for example with
                    // an empty list, only the label differs by permission.
                    SharedPreferences preferences = requireActivity().getSharedPreferences("videoPlayHistory", Context.MODE_PRIVATE);
                    String jsonList = preferences.getString("playOneTimesVideos", "[]");
                    Gson gson = new Gson();
                    List<String> videos = gson.fromJson(jsonList, new TypeToken<List<String>>() {
                    }.getType());

                    if (!resTypeAndPermissionType.isHaveOperationPermissions() && videos != null && !videos.isEmpty() && !videos.contains(question.analyzeVideo)) {
                        mTvVideoJiexiGoto.setText("视频讲解");
                        mTvVideoJiexiGoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                eventUpload("supple_go_shijuan_jiexi_shipin");

                                JumpActivityHelp.jumpToVIPInfo(getActivity());
                            }
                        });
                    } else {

                        if (resTypeAndPermissionType.isHaveOperationPermissions()) {
                            mTvVideoJiexiGoto.setText("视频讲解");
                        } else {
                            mTvVideoJiexiGoto.setText("免费试看");
                        }
                        mTvVideoJiexiGoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                eventUpload("supple_go_shijuan_jiexi_shipin");

                                if (!TextUtils.isEmpty(question.analyzeVideo)) {
                                    KBDVideo video = new KBDVideo();
                                    video.setHighVideoUrl(question.highAnalyzeVideo);
                                    video.setNomalVideoUrl(question.analyzeVideo);
                                    video.setImageUrl(question.analyzeVideoFrame);
                                    // The video is passed with -1 as the score argument, while the
                                    // knowledge video passes knowledge.videoFullScore.
                                    JumpActivityHelp.jumpToTestVideoPlay(Question_PaperFg.this,video,-1);
                                } else {
                                    ToastManage.getInstance().showDebugToast(getContext(), "抱歉，视频还未准备好");
                                }
                            }
                        });
                    }
                }

                @Override
                public void error(UnDealException e) throws Exception {
                    super.error(e);
                    mClVideoJiexi.setVisibility(View.GONE);
                }
            });

        }
    }

    //用户笔记
    private void applyNotesUI() {
        // Setup runs once per fragment, the first time it is reached after confirmation. The notes
        // handler is bound to this question's ids at that point.
        if (!question.isConfirmReply) return;
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter();
            questionNotesHand = new PageDataWithRV.QuestionNotes_Paper_Hand(mRvContent);
            questionNotesHand.setRequestBean(question.courseId, question.knowledgeId, question.paperId, question.questionId);
            ItemNote_Paper itemNote = new ItemNote_Paper();
            multiTypeAdapter.register(Note.class, itemNote);
            //FOOT 条状态监听
            ItemViewMultiStateFoot footListener = new ItemViewMultiStateFoot() {
                @Override
                public void loadMore(View parent) {
                    // The footer's load-more is delayed 300 ms before asking the handler for the
                    // next page.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            questionNotesHand.loadMore();
                        }
                    }, 300);
                }
            };
            footListener.setLoadingText("正在加载考霸笔记...");
            footListener.setNextText("上拉加载更多...");
            multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, footListener);

            multiTypeAdapter.setItems(questionNotesHand.getItemList());

            mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));

            mRvContent.setNestedScrollingEnabled(true);
            // Reaching the bottom loads the next page after 300 ms. Once verLoadAll reports
            // everything loaded, the listener removes itself and no further loads are made.
            mRvContent.addOnScrollListener(new RecyclerViewScrollListener() {
                @Override
                public void onScrollToBottom() {
                    super.onScrollToBottom();
                    if (questionNotesHand.verLoadAll()) {
                        mRvContent.removeOnScrollListener(this);
                        return;
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            questionNotesHand.loadMore();
                        }
                    }, 300);
                }
            });
            dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            mRvContent.addItemDecoration(dividerItemDecoration);
            mRvContent.setAdapter(multiTypeAdapter);
        }
        // The divider drawable is swapped on every call so it follows the current light or night
        // mode.
        if (dividerItemDecoration != null) {
            Drawable drawable = Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 1 ?
                    getContext().getDrawable(R.drawable.shape_heng_line_two) :
                    getContext().getDrawable(R.drawable.shape_heng_line_two_night);
            dividerItemDecoration.setDrawable(drawable);
        }

        if (multiTypeAdapter != null) multiTypeAdapter.notifyDataSetChanged();
        // During a full redraw the notes are only marked for loading, and the actual request waits
        // for applyFBShow. Removing the LOADING footer before adding it keeps a single footer at
        // the end of the list when redraws repeat.
        if (isRefresh) {
            isShouldLoadNotes = true;
            if (!isLoadedNotes) {
                questionNotesHand.getItemList().remove(ItemViewMultiStateFoot.FootState.LOADING);
                questionNotesHand.getItemList().add(ItemViewMultiStateFoot.FootState.LOADING);
                multiTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    //applyAIUI
    private void applyAIFloat() {
        // Does nothing unless the fragment is resumed, so only the visible page changes the shared
        // float. The float is shown whenever the no-option card is gone, and hidden otherwise.
        if (!isResumed()) return;
        if (mCvNoOption.getVisibility() == View.GONE) {
            getTestManager().getAiFloatViewUtil().showFloat("questionPaperAI");
        } else {
            getTestManager().getAiFloatViewUtil().hideFloatView("questionPaperAI");
        }
    }

    //applyFB
    private void applyFBUI() {
        if (!question.isConfirmReply) {
            applyFBHide();
        }
    }

    /**
     * Acts only while the analysis block is visible; otherwise the bar is hidden. For example, on
     * a 2000 px screen, with mTvGgggggg's top at 1800 px and a scroll down (difference 0 or more),
     * the bar is shown. If that top is at or below 2000 px while scrolling up, the bar is hidden.
     */
    private void checkFBShowOrHide(int scrollY, int oldScrollY) {
        if (mInclueAnswerContent.getVisibility() == View.VISIBLE) {
            mTvGgggggg.getLocationInWindow(location);
            if (mCvFb.getVisibility() == View.GONE) {//看FB 显示
                if (location[1] < getScreenHeight() && scrollY - oldScrollY >= 0) {
                    applyFBShow();
                }
            } else if (mCvFb.getVisibility() == View.VISIBLE) {//看FB 隐藏
                if (location[1] >= getScreenHeight() && scrollY - oldScrollY <= 0) {
                    applyFBHide();
                }
            }
        } else {
            applyFBHide();
        }
    }

    /**
     * Cached screen height in pixels, where -1 means not measured yet. getScreenHeight measures it
     * once from the default display and reuses it.
     */
    int screenHeight = -1;

    private int getScreenHeight() {
        if (screenHeight == -1) {
            WindowManager wm = requireActivity().getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            screenHeight = outMetrics.heightPixels;
        }
        return screenHeight;
    }

    /**
     * Returns early when already gone, so repeated scroll events do not redo the work. The
     * elevation is dropped with the visibility.
     */
    private void applyFBHide() {
        if (mCvFb.getVisibility() == View.GONE) return;
        mCvFb.setVisibility(View.GONE);
        mCvFb.setElevation(UIUtils.dip2px(getContext(), 0));
    }

    /**
     * Showing the bar wires its send button. The first time the bar appears after a redraw has
     * marked notes for loading, it refreshes the notes 500 ms later; isLoadedNotes stops any
     * further loads of this kind.
     */
    private void applyFBShow() {
        if (mCvFb.getVisibility() == View.VISIBLE) return;
        mCvFb.setVisibility(View.VISIBLE);
        mCvFb.setElevation(UIUtils.dip2px(getContext(), 20));
        configFB();
        if (!isLoadedNotes && isShouldLoadNotes) {
            isLoadedNotes = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    questionNotesHand.refreshData();
                }
            }, 500);
        }

    }

    private void configFB() {
        mTvFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty input only shows a toast; any non-empty text is sent.
                if (mEtFb.getText().length() <= 0) {
                    ToastManage.getInstance().showToast(getContext(), "请输入笔记内容");
                } else {
                    sendNote();
                }
            }
        });
    }

    /**
     * User info is fetched first to build the author name. The saved WeChat nickname is used if
     * present, otherwise the username, otherwise a fixed prefix followed by memberId.
     */
    private void sendNote() {
        getNetData().getUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<User>() {
            @Override
            public void success(User user) throws Exception {

                WechatInfo wechatInfo = (WechatInfo) SPUtils.getObject(requireContext(), "sp_wechat_bean");
                RequestBean requestBean = new RequestBean();
                requestBean.questionId = question.questionId;
                requestBean.questionTitle = question.title;
                requestBean.memberNickName = wechatInfo == null ?
                        (TextUtils.isEmpty(user.username) ? ("岛民 " + user.memberId) : user.username)
                        : wechatInfo.getNickName();
                requestBean.content = mEtFb.getText().toString();

                hideKeyboard(mEtFb);
                getNetData().sendNote_To_Paper(requestBean).
                        subscribe(new MyObserver<Note>() {
                            @Override
                            public void complete() {

                                ToastManage.getInstance().showToast(getContext(), "发布成功");

                                mEtFb.setText("");

                                questionNotesHand.refreshData();

                                // After a successful post the list is refreshed. The layout
                                // listener keeps waiting until the first item is a Note with the
                                // posted text, then removes itself and scrolls to the notes
                                // header. The header's position is taken relative to the analysis
                                // block, so the two tops are added together.
                                mRvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        if (multiTypeAdapter.getItems().size() > 0) {
                                            Object obj = multiTypeAdapter.getItems().get(0);
                                            if (obj instanceof Note) {
                                                Note temp = (Note) obj;
                                                if (temp.content.equals(requestBean.content)) {
                                                    mRvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                    mNvQuestionAndAnswer.smoothScrollTo(0, mTvGgggggg.getTop() + mInclueAnswerContent.getTop());
                                                }
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void error(UnDealException e) throws Exception {
                                ToastManage.getInstance().showToast(getContext(), "发布失败");
                            }
                        });
            }

            @Override
            public void error(UnDealException e) throws Exception {
                ToastManage.getInstance().showDebugToast(getContext(), e.getCode() + "" + e.getErrorText());
            }
        });


    }

    //提交得分
    private void showInputUserSelfScore() {
        // Full marks are the question's score. The entered text is parsed as a float and stored
        // through the view model before the score row is redrawn from it. The dialog is closed
        // only after that.
        InputScoreDialog inputScoreDialog = new InputScoreDialog(getContext(), true, null);
        inputScoreDialog.setFullMarks(question.score);
        inputScoreDialog.setOnSubmit(new InputScoreDialog.OnSubmitListener() {
            @Override
            public void onSubmit(String score) {
                getTestManager().applyUserScoringResult(question, Float.parseFloat(score));

                applyScoreCLUI();
                inputScoreDialog.dismiss();
                getTestManager().updateUserHandScoreByCondition(question);
            }
        });

        inputScoreDialog.show();
    }

    /**
     * The feedback dialog stays open if sending fails, and closes only on success.
     */
    private void showQuestionOpinion() {
        Hint4Dialog hint4Dialog = new Hint4Dialog(getContext(), true, null);
        hint4Dialog.setOnSubmit(new Hint4Dialog.OnSubmitListener() {
            @Override
            public void onSubmit(String text) {
                getNetData().addQuestionOpinion(text, question.questionId).subscribe(new MyObserver() {
                    @Override
                    public void complete() {
                        super.complete();
                        ToastManage.getInstance().showToast(getContext(), "提交成功，感谢您的反馈~");
                        hint4Dialog.dismiss();
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                    }
                });
            }
        });
        hint4Dialog.show();
    }

    /**
     * Content is loaded with no base URL as UTF-8 HTML. A null WebView is only logged.
     */
    private void loadHtml(WebView webView, String html) {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            XLog.e("webView 为null");
        }
    }


    /**
     * The view model is looked up per activity, so every question page in the same activity shares
     * it, along with its question list.
     */
    private Questions_PaperVM getTestManager() {
        return Module.getIns().getDataAPI().getQuestions_PaperVM(getActivity());
    }

    /**
     * The four background helpers pick circle shapes for single-choice and switch questions. Every
     * other type gets the same square drawable, whether MUCH_OPTION or not.
     */
    private int getOptionBg_HG() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            return R.drawable.bg_circle_high;
        } else if (question.getQuestionType() == QuestionType.MUCH_OPTION) {
            return R.drawable.bg_1234_limit_high4;
        } else {
            return R.drawable.bg_1234_limit_high4;
        }
    }

    private int getOptionBg_HG2() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            return R.drawable.bg_circle_high2;
        } else if (question.getQuestionType() == QuestionType.MUCH_OPTION) {
            return R.drawable.bg_1234_limit_high3;
        } else {
            return R.drawable.bg_1234_limit_high3;
        }
    }

    private int getOptionBg_Dark() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            return R.drawable.bg_circle_dark2_1;
        } else if (question.getQuestionType() == QuestionType.MUCH_OPTION) {
            return R.drawable.bg_1234_limit_dark_3;
        } else {
            return R.drawable.bg_1234_limit_dark_3;
        }
    }

    private int getOptionBg_Warn() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            return R.drawable.bg_circle_warn;
        } else if (question.getQuestionType() == QuestionType.MUCH_OPTION) {
            return R.drawable.bg_1234_limit_warn;
        } else {
            return R.drawable.bg_1234_limit_warn;
        }
    }

    private void initView(View inflate) {
        mWvQuestion = inflate.findViewById(R.id.wv_question);
        mViewHeng = inflate.findViewById(R.id.view_heng);
        mTvQuestion = inflate.findViewById(R.id.tv_question);
        mClOptions = inflate.findViewById(R.id.cl_options);
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mTvContent = inflate.findViewById(R.id.tv_content);
        mCvNoOption = inflate.findViewById(R.id.cv_noOption);
        mDiver = inflate.findViewById(R.id.diver);
        mTvDddddd = inflate.findViewById(R.id.tv_dddddd);
        mClAnswerState = inflate.findViewById(R.id.cl_answer_state);
        mTvHintRight = inflate.findViewById(R.id.tv_hint_right);
        mTvRight = inflate.findViewById(R.id.tv_right);
        mTvHintMy = inflate.findViewById(R.id.tv_hint_my);
        mTvMy = inflate.findViewById(R.id.tv_my);
        mRbMeng = inflate.findViewById(R.id.rb_meng);
        mTvHintPoint = inflate.findViewById(R.id.tv_hint_score);
        mTvHintJiexi = inflate.findViewById(R.id.tv_hint_jiexi);
        mTvHintJiucuo = inflate.findViewById(R.id.tv_hint_jiucuo);
        mWvJiexi = inflate.findViewById(R.id.wv_jiexi);
        mClVideoJiexi = inflate.findViewById(R.id.cl_video_jiexi);
        mTvHintVideo = inflate.findViewById(R.id.tv_hint_video);
        mTvVideoJiexiGoto = inflate.findViewById(R.id.tv_video_jiexi_goto);
        mTvHintKaohe = inflate.findViewById(R.id.tv_hint_kaohe);
        mWvKaohe = inflate.findViewById(R.id.wv_kaohe);
        mClVideoKaohe = inflate.findViewById(R.id.cl_video_kaohe);
        mTvHintVideoKaohe = inflate.findViewById(R.id.tv_hint_video_kaohe);
        mTvVideoKaoheGo = inflate.findViewById(R.id.tv_video_kaohe_go);
        mGlKb = inflate.findViewById(R.id.gl_kb);
        mTvEeee = inflate.findViewById(R.id.tv_eeee);
        mTvFffff = inflate.findViewById(R.id.tv_fffff);
        mTvHintQuanbukaocha = inflate.findViewById(R.id.tv_hint_quanbukaocha);
        mWvQuanbukaocha = inflate.findViewById(R.id.wv_quanbukaocha);
        mTvHintGuanlian = inflate.findViewById(R.id.tv_hint_guanlian);
        mWvGuanlian = inflate.findViewById(R.id.wv_guanlian);
        mTvGgggggg = inflate.findViewById(R.id.tv_ggggggg);
        mCvFb = inflate.findViewById(R.id.cv_fb);
        mTvFb = inflate.findViewById(R.id.tv_fb);
        mEtFb = inflate.findViewById(R.id.et_fb);
        mRlScore = inflate.findViewById(R.id.rl_score);
        mRlScoreContent = inflate.findViewById(R.id.rl_score_content);
        mIvScore = inflate.findViewById(R.id.iv_score);
        mTvHintScore = inflate.findViewById(R.id.tv_hint_score);
        mTvScore = inflate.findViewById(R.id.tv_score222);
        mInclueAnswerContent = inflate.findViewById(R.id.include_answer_content);
        mNvQuestionAndAnswer = inflate.findViewById(R.id.nv_answer);
        mNvCailiao = inflate.findViewById(R.id.nv_cailiao);
        mWvCailiao = inflate.findViewById(R.id.wv_cailiao);
        mRlDrag = inflate.findViewById(R.id.rl_drag);
        mRlYingyin = inflate.findViewById(R.id.rl_yingyin);
        mClContent = inflate.findViewById(R.id.cl_content);
        mGuideline = inflate.findViewById(R.id.guideline);
        mRvContent = inflate.findViewById(R.id.rv_content);
        mClGotoQuestionsKnowledge = inflate.findViewById(R.id.cl_goto_questions_knowledge);
        mTvGotoQuestionsKnowledge = inflate.findViewById(R.id.tv_goto_questions_knowledge);
        mTvGotoKnowledgeDetail = inflate.findViewById(R.id.tv_goto_knowledge_detail);
        mVgWrongTypeChooseView = inflate.findViewById(R.id.vg_wrong_type_choose_view);
        // The knowledge link row starts visible. The permission result in onViewCreated may hide
        // it later.
        mClGotoQuestionsKnowledge.setVisibility(View.VISIBLE);

        mTvTitleAnswerScore4 = inflate.findViewById(R.id.tv_title_answer_score4);
        mTvScoreAnswerScore4 = inflate.findViewById(R.id.tv_score_answer_score4);
        mTvTitleHaveScore5 = inflate.findViewById(R.id.tv_title_have_score5);
        mIvAnswerScore5 = inflate.findViewById(R.id.iv_answer_score5);
        mLlContentHaveScore5 = inflate.findViewById(R.id.ll_content_have_score5);

        mTvScoreAi = inflate.findViewById(R.id.tv_score_ai);
        mTvAiError = inflate.findViewById(R.id.tv_ai_error);
        mIvAiScoreMark = inflate.findViewById(R.id.iv_ai_score_mark);
        mViewDiver = inflate.findViewById(R.id.view_diver);
        mTvAcitonUserScore = inflate.findViewById(R.id.tv_aciton_user_score);
        mTvScoreUser = inflate.findViewById(R.id.tv_score_user);
        mTvUserScoreMark = inflate.findViewById(R.id.tv_user_score_mark);
        mRlAnswerScore1 = inflate.findViewById(R.id.rl_answer_score1);
        mBtEditText = inflate.findViewById(R.id.bt_edit_text);
        mRlMy = inflate.findViewById(R.id.rl_my);
    }

    /**
     * Receives the result of any reply (chosen options or no answer). On completion it sets
     * isClickOption so the analysis block scrolls into view, then redraws under isRefresh. Errors
     * leave the page unchanged.
     */
    private class PreAnswerPageData extends MyObserver {

        @Override
        public void complete() {

            isClickOption = true;

            isRefresh = true;
            applyPageOfNightOrDay();
            applyUIOfIsSubmitAnswer();
            isRefresh = false;
        }

        @Override
        public void error(UnDealException e) throws Exception {

        }
    }
}
