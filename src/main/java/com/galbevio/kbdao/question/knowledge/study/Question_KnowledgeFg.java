/*
 * Shows one knowledge-practice question on a paged test screen and redraws it as the user answers.
 * The question is fetched by its position from the view model that getTestManager returns.
 * onRefresh loads the question and lays out the material pane, the title, and either option rows
 * or a read-only answer box. applyUIOfIsSubmitAnswer then switches every block between its
 * before-answer and after-answer look, based on question.isConfirmReply. Option taps and the
 * submit and "not sure" buttons call the view model's reply methods, and their PreAnswerPageData
 * observer redraws the page when the call completes. After submission in study mode, an analysis
 * section loads explanation HTML, videos, AI or self scoring, a wrong-type tag picker, a paged
 * notes list and a floating note composer, with flags on the fragment carrying state between these
 * steps.
 */
package com.galbevio.kbdao.question.knowledge.study;

import android.content.Context;
import android.content.Intent;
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.joperate.api.JOperateInterface;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.SPUtils;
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
import com.galbevio.kbdao.vip.VIPManager;
import com.galbevio.kbdao.vm.BaseFragment;
import com.galbevio.kbdao.vm.pagebase.PageDataWithRV;
import com.lib.ui.ItemViewMultiStateFoot;
import com.lib.ui.ToastManage;
import com.lib.ui.view.Hint4Dialog;
import com.lib.ui.view.RecyclerViewScrollListener;
import com.lib.util.CommonUtil;
import com.lib.videoplayer.kbd.modul.KBDVideo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.jsoup.Jsoup;

import skin.support.content.res.SkinCompatResources;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Implements Refresh so the host can ask for a full redraw through onRefresh. Every render method
 * reads the question field, so onRefresh or setDividerItemDecoration must have run before any of
 * them.
 */
public class Question_KnowledgeFg extends BaseFragment implements Refresh {
    /**
     * Bundle key under which newInstance stores the question position and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    //界面的题目
    private Question question;
    /**
     * Index passed to getQuestionByPosition on every refresh. It stays 0 when the fragment has no
     * arguments, and also when onCreate removes the fragment early.
     */
    private int position;//题号
    /**
     * One inflated row per entry of question.items, in the same order, so index i means the same
     * option in both lists. The rows are built once, and an empty list is how initOptionsUI knows
     * they have not been built yet.
     */
    private final List<ConstraintLayout> optionsList = new ArrayList<>();//选项列表
    /**
     * Created on the first after-answer render in applyNotesUI. While it is null, the notes list
     * has not been set up.
     */
    MultiTypeAdapter multiTypeAdapter;
    DividerItemDecoration dividerItemDecoration;
    /**
     * Owns the notes item list and its paging state. It is null until applyNotesUI runs for a
     * submitted question, and every later notes call goes through it.
     */
    PageDataWithRV.QuestionNotesHand questionNotesHand;
    /**
     * True only while a full redraw runs (onRefresh, onActivityResult,
     * PreAnswerPageData.complete). applyNotesUI reads it to decide whether notes should be marked
     * for loading.
     */
    boolean isRefresh = false;//是否是刷新数据状态

    /**
     * While true, checking the guess box in code does not send checkMeng(true). applyScoreCLUI
     * clears it after the first non-subjective render, so later checks are sent. Unchecking is
     * sent whatever this flag holds.
     */
    boolean isFirstMengChange = true;//第一次更改盲猜状态，B2不上传
    /**
     * The first completed or failed tag request only stores the tag and skips tagIDChange. Every
     * later one also notifies the view model.
     */
    boolean isFirstTagIDChange = true;//第一次更改错误类型，不会上传默认的tagId=0（未填写）

    /**
     * Submit card, inflated only for MUCH_OPTION and ONE_OR_MANY questions. It stays null for
     * other types, and applyOptionSubmitButton returns early in that case.
     */
    CardView cardView;

    /**
     * Screen height in pixels, cached by getScreenHeight. The value -1 means it has not been
     * measured yet.
     */
    int screenHeight = -1;

    /**
     * Puts the position in the arguments bundle so it survives fragment re-creation, unlike a
     * constructor argument.
     */
    public static Question_KnowledgeFg newInstance(int position) {
        Question_KnowledgeFg fragment = new Question_KnowledgeFg();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If the view model has no knowledge-question handler, the fragment removes itself and returns
     * before reading its arguments. Later lifecycle calls still run, which is why position keeps
     * its default of 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getTestManager().getQuestionsKnowledgeHand() == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
        }
    }

    /**
     * Inflates the shared layout only. The views are bound later in initView, from onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_common, container, false);
        return view;
    }

    /**
     * initView must run first because every later step reads the bound view fields. The scroll
     * listener and the tag listener are registered before the first render, so they are in place
     * when onRefresh sets up the analysis area.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        mNvQuestionAndAnswer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY minus oldScrollY is positive when the content moves up (the user scrolls
                // down), negative when scrolling back, and 0 when there is no vertical movement.
                checkFBShowOrHide(scrollY, oldScrollY);
            }
        });
        configWrongTypeChooseView();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        //界面刷新（为了防止界面内是旧数据，如在视频界面改变答案状态返回界面）
        applyJiexiVideo();
        // Re-evaluates the floating AI entry each time the page becomes visible, since other pages
        // of the same screen may have shown or hidden it.
        applyAIFloat();
    }

    /**
     * Runs when the answer editor or a video screen returns. It redraws the answer state and the
     * analysis video with isRefresh raised, so notes get marked for loading, but it does not
     * reload the title, the material or the option rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        applyJiexiVideo();
        isRefresh = true;
        applyPageOfNightOrDay();
        applyUIOfIsSubmitAnswer();
        isRefresh = false;
    }

    @Override
    public void onRefresh() {
        // Raised before the redraw and lowered after it, so only applyNotesUI calls made during
        // this pass see a refresh.
        isRefresh = true;
        question = getTestManager().getQuestionByPosition(position);
        applyPageOfNightOrDay();
        applyCaiLiaoUi();
        applyQuestionTitleUi();
        // Chooses the answer area: a title on a non-subjective question gets option rows, and a
        // title on a subjective question gets the answer text box. With an empty title, neither is
        // built.
        if (!TextUtils.isEmpty(question.title) && !QuestionUtilKt.isZhuGuanType(question)) {//有标题&&不是主观题
            initOptionsUI();
        } else if (!TextUtils.isEmpty(question.title)) {//有标题
            initInputUserAnswerUi();
        }
        applyUIOfIsSubmitAnswer();
        isRefresh = false;
    }

    /**
     * Repeats the onRefresh sequence without raising isRefresh, so applyNotesUI does not add a
     * loading footer during this redraw. The color argument is not read here.
     */
    public void setDividerItemDecoration(int color) {
        question = getTestManager().getQuestionByPosition(position);
        applyPageOfNightOrDay();
        applyCaiLiaoUi();
        applyQuestionTitleUi();
        if (!TextUtils.isEmpty(question.title) && !QuestionUtilKt.isZhuGuanType(question)) {//有标题&&不是主观题
            initOptionsUI();
        } else if (!TextUtils.isEmpty(question.title)) {//有标题
            initInputUserAnswerUi();
        }
        applyUIOfIsSubmitAnswer();
    }

    /**
     * 设置夜间/白天模式主色调
     */
    private void applyPageOfNightOrDay() {
        // A config value of 1 selects the day colours. Any other value takes the night branch.
        if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 1) {//白天模式
            mNvCailiao.setBackgroundColor(getContext().getColor(R.color.tp_bg_2));
            mNvQuestionAndAnswer.setBackgroundColor(getContext().getColor(R.color.tp_bg_2));
            mCvNoOption.setCardBackgroundColor(getContext().getColor(R.color.cv));
        } else {//夜间模式
            mNvCailiao.setBackgroundColor(getContext().getColor(R.color.tp_bg_2_night));
            mNvQuestionAndAnswer.setBackgroundColor(getContext().getColor(R.color.tp_bg_2_night));
            mCvNoOption.setCardBackgroundColor(getContext().getColor(R.color.cv_night));
        }
    }

    /**
     * 设置材料UI
     */
    private void applyCaiLiaoUi() {
        // A guideline percent of 0.0 collapses the material pane. With material, 0.4 gives the
        // material 40% of the content height and shows the drag handle that moves the guideline.
        if (TextUtils.isEmpty(question.multipleQuestionMaterial)) {
            mNvCailiao.setVisibility(View.GONE);
            mGuideline.setGuidelinePercent(0.0f);
            mRlDrag.setVisibility(View.GONE);
            mRlYingyin.setElevation(UIUtils.dip2px(getContext(), 0));
        } else {
            mNvCailiao.setVisibility(View.VISIBLE);
            mGuideline.setGuidelinePercent(0.4f);
            applyCaiLiaoContentUI();
            // Raises the answer pane by 10dp so it sits above the material pane when both are
            // shown. The elevation is reset to 0 in the no-material branch.
            mRlYingyin.setElevation(UIUtils.dip2px(getContext(), 10));

            //初始化拖动View
            mRlDrag.setVisibility(View.VISIBLE);
            // Each refresh installs a new DragListener, replacing the earlier one on the same
            // handle.
            mRlDrag.setOnTouchListener(new DragListener());
        }
    }

    /**
     * 设置材料内容UI
     */
    private void applyCaiLiaoContentUI() {
        // The WebView background is set before loading so the day or night colour shows while the
        // page is still empty.
        CommonUtil.setWebView_TestPage(mWvCailiao);
        if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 1) {//白天模式
            mWvCailiao.setBackgroundColor(getContext().getColor(R.color.tp_bg_2));
        }else {//夜间模式
            mWvCailiao.setBackgroundColor(getContext().getColor(R.color.tp_bg_3_night));
        }
        String colorSchemeScript;
        // Night mode here is the exact value 2. The appended script calls the page's
        // onColorSchemeChange once the page has loaded, passing true for night and false for any
        // other value.
        if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 2) {//夜间模式
            colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(true) })</script>";
        }else {//白天模式
            colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(false) })</script>";
        }
        // The material HTML and the script are concatenated into one document and loaded through
        // loadHtml with a null base URL.
        loadHtml(mWvCailiao, question.multipleQuestionMaterial + colorSchemeScript);
    }

    /**
     * 设置题目UI
     */
    private void applyQuestionTitleUi() {
        // With imgFlag 0, the title is drawn from titleHtml2 in a TextView through Html.fromHtml.
        // Any other value loads titleHtml into a WebView. The two branches read different fields.
        if (question.imgFlag == 0) {//为0时，题目展示tv
            mWvQuestion.setVisibility(View.GONE);
            mTvQuestion.setVisibility(View.VISIBLE);
            mTvQuestion.setText(Html.fromHtml(question.titleHtml2, Html.FROM_HTML_MODE_COMPACT));
        } else {//否则题目展示webView
            CommonUtil.setWebView_TestPage(mWvQuestion);
            mWvQuestion.setVisibility(View.VISIBLE);
            mTvQuestion.setVisibility(View.GONE);
            String colorSchemeScript;
            if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 2) {//夜间模式
                colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(true) })</script>";
            }else {//白天模式
                colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(false) })</script>";
            }
            loadHtml(mWvQuestion, question.titleHtml + colorSchemeScript);
        }
    }

    /**
     * 初始化选项UI
     */
    private void initOptionsUI() {
        //第一次创建View（ConstraintLayout以及选项）
        if(optionsList.isEmpty()){
            // Runs only when optionsList is empty, so the rows are built once for the fragment and
            // later calls only restyle them. A later question with a different number of items
            // would reuse the old rows. Clearing the container first also removes any answer
            // TextView added by initInputUserAnswerUi.
            mClOptions.removeAllViews();
            // Holds the id of the previous row so each new row can be chained below it; -1 marks
            // the first row. For three items: row 0 is pinned to the container top, row 1 to the
            // bottom of row 0, and row 2 to the bottom of row 1.
            int topId = -1;
            for (int i = 0; i < question.items.size(); i++) {
                ConstraintLayout optionCL = (ConstraintLayout) getLayoutInflater().inflate(R.layout.item_radio, null);
                // A final copy of the loop index, captured by the click listener so each row
                // reports its own option index.
                final int finalI = i;
                // Each row needs a real id because the next row and the submit card refer to it in
                // their constraints.
                int viewId = View.generateViewId();
                optionCL.setId(viewId);
                // A width of 0 together with the left and right constraints makes each row stretch
                // across the container.
                ConstraintLayout.LayoutParams optionParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                if(topId==-1){
                    optionParams.topToTop = mClOptions.getId();
                }else {
                    optionParams.topToBottom = topId;
                }
                optionParams.leftToLeft = mClOptions.getId();
                optionParams.rightToRight = mClOptions.getId();
                optionParams.topMargin = UIUtils.dip2px(getContext(), 10);
                mClOptions.addView(optionCL, optionParams);
                topId = viewId;
                optionCL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        XLog.i("点击选项");
                        optionClick(finalI);
                    }
                });
                optionsList.add(optionCL);
            }
            // Only multi-answer types get a submit card. Single-choice and true/false questions
            // submit directly in optionClick.
            if (question.questionType == QuestionType.MUCH_OPTION || question.questionType == QuestionType.ONE_OR_MANY) {//多个或者不定项 有提交按钮
                //添加提交按钮
                cardView = (CardView) getLayoutInflater().inflate(R.layout.item_confirm, null);

                cardView.setCardElevation(5.0f);
                // The card is 45dp tall with 45dp side insets. It sits 60dp below the last row
                // (topId) and is pinned 10dp above the container bottom.
                ConstraintLayout.LayoutParams cardParams = new ConstraintLayout.LayoutParams(0, UIUtils.dip2px(getContext(), 45));
                cardParams.topToBottom = topId;
                cardParams.leftToLeft = mClOptions.getId();
                cardParams.rightToRight = mClOptions.getId();
                cardParams.bottomToBottom = mClOptions.getId();
                cardParams.leftMargin = UIUtils.dip2px(getContext(), 45);
                cardParams.rightMargin = UIUtils.dip2px(getContext(), 45);
                cardParams.topMargin = UIUtils.dip2px(getContext(), 60);
                cardParams.bottomMargin = UIUtils.dip2px(getContext(), 10);
                mClOptions.addView(cardView, cardParams);
                // Styles the new card at once, so it starts disabled when nothing is chosen.
                applyOptionSubmitButton();
            }
        }
        // Runs on every call, so rows that already exist are restyled from the current item
        // states.
        applyOptionsUI();
    }

    /**
     * 点击选项
     * @param index 选项下标
     */
    private void optionClick(int index) {
        // Taps are ignored once the answer is confirmed, so a submitted answer cannot be changed
        // from the rows.
        if (question.isConfirmReply) return;
        // For single-choice and true/false questions, the tapped option is toggled, all others are
        // cleared, and the answer is submitted at once. Example: with A chosen, tapping B gives
        // isChoose true, clears A, sets B and submits. Tapping the chosen option again submits
        // with nothing chosen.
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            boolean isChoose = !question.items.get(index).isChoose;
            for (int i = 0; i < question.items.size(); i++) {
                question.items.get(i).isChoose = false;
            }
            question.items.get(index).isChoose = isChoose;
            // PreAnswerPageData redraws the page only when the reply call completes. Its error
            // handler leaves the page as it is.
            getTestManager().replyWithAnswer().subscribe(new PreAnswerPageData());
        } //多个答案或者不定项
        else if (question.getQuestionType() == QuestionType.MUCH_OPTION || question.getQuestionType() == QuestionType.ONE_OR_MANY) {
            question.items.get(index).isChoose = !question.items.get(index).isChoose;
            applyOptionUI(index);
            applyOptionSubmitButton();
        }
    }

    /**
     * 初始化输入用户答案UI
     */
    private void initInputUserAnswerUi() {
        // The box is added only while the container is empty, so it is created once.
        // applyInputUserAnswerUi later finds it as child 0. It is a read-only TextView, and text
        // is typed on the editor screen opened by mBtEditText.
        if (mClOptions.getChildCount() <= 0) {
            TextView textView = new TextView(getContext());
            textView.setId(View.generateViewId());
            // Matches the parent on all four sides, with a 5dp top margin, so the box fills the
            // options area.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = UIUtils.dip2px(getContext(), 0);
            params.rightMargin = UIUtils.dip2px(getContext(), 0);
            params.topMargin = UIUtils.dip2px(getContext(), 5);
            params.bottomMargin = UIUtils.dip2px(getContext(), 0);
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            textView.setBackground(SkinCompatResources.getDrawable(getContext(),R.drawable.bg_1234_limit_haveside_dark2));
            textView.setHint("在此处输入你的答案，提交答案后，系统AI判分，可以手动判分，只能提交一次手动判分，提交后以手动判分为主");
            textView.setLineSpacing(0, 1.2f);
            textView.setPadding(UIUtils.dip2px(getContext(), 12), UIUtils.dip2px(getContext(), 12), UIUtils.dip2px(getContext(), 12), UIUtils.dip2px(getContext(), 12));
            textView.setTextColor(SkinCompatResources.getColor(getContext(),R.color.font2));
            textView.setHintTextColor(SkinCompatResources.getColor(getContext(),R.color.font4));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            mClOptions.addView(textView, params);
        }
        applyInputUserAnswerUi();
    }

    /**
     * 设置提交答案后UI
     */
    private void applyUIOfIsSubmitAnswer() {
        // The order matters: applyNoOptionUi and applyEditTextAnswerButtonUI set the visibility of
        // the two bottom buttons before applyAnswerAnalysisUi reaches applyAIFloat, which reads
        // them. applyFBHide runs last, and its effect holds when the analysis is not shown.
        applyClOptionUi();
        applyOptionsUI();
        applyOptionSubmitButton();
        applyInputUserAnswerUi();
        applyNoOptionUi();
        applyEditTextAnswerButtonUI();
        applyAnswerAnalysisUi();
        applyFBHide();
    }

    /**
     * 设置ClOptionUi
     */
    private void applyClOptionUi() {
        // The bottom padding leaves space under the options that depends on state: 166dp before
        // answering an objective question, 95dp for a subjective question not yet submitted, and
        // 30dp after any submission.
        if (QuestionUtilKt.isZhuGuanType(question) && question.isConfirmReply) {//主观题提交答案后
            mClOptions.setPadding(UIUtils.dip2px(getContext(), 10), 0, UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 30));
        } else if (QuestionUtilKt.isZhuGuanType(question)) {//主观题未提交答案
            mClOptions.setPadding(UIUtils.dip2px(getContext(), 10), 0, UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 95));
        } else if (question.isConfirmReply) {//提交答案后
            mClOptions.setPadding(UIUtils.dip2px(getContext(), 10), 0, UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 30));
        } else {//答题前
            mClOptions.setPadding(UIUtils.dip2px(getContext(), 10), 0, UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 166));
        }
    }

    /**
     * 设置选项UI
     */
    private void applyOptionsUI() {
        // Subjective questions keep any rows built earlier untouched here, so the option styling
        // is skipped for them.
        if (QuestionUtilKt.isZhuGuanType(question)) return;//原先创建了选项，现在为主观题，选项全部隐藏
        for (int i = 0; i < optionsList.size(); i++) {//循环选项
            applyOptionUI(i);
        }
    }

    /**
     * 设置选项UI
     * @param index 选项下标
     */
    private void applyOptionUI(int index) {
        if (QuestionUtilKt.isZhuGuanType(question)) return;//原先创建了选项，现在为主观题，选项全部隐藏
        // Reads the row and the item at the same index, which relies on optionsList and
        // question.items being in the same order and at least as long as index.
        ConstraintLayout clOption = optionsList.get(index);
        Question.ItemsDTO optionData = question.items.get(index);
        TextView tvTitle = clOption.findViewById(R.id.tv_title);
        TextView tvContent = clOption.findViewById(R.id.tv_content);
        tvTitle.setText(optionData.prefix);
        tvContent.setText(Html.fromHtml(optionData.content, Html.FROM_HTML_MODE_COMPACT));
        // After submission, each option takes one of four looks. Chosen and correct uses the
        // highlight background. Chosen but wrong uses the warning background. Not chosen and wrong
        // uses the plain dark background. Not chosen but correct uses the second highlight with
        // main-colour text, so missed answers stand out.
        if (question.isConfirmReply) {//已答题
            if (optionData.isChoose && optionData.isAnswer) {//(答案)(+我的)
                tvTitle.setTextColor(getContext().getColor(R.color.white));
                tvTitle.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_HG()));
            } else if (optionData.isChoose && !optionData.isAnswer) {//(-我的)
                tvTitle.setTextColor(getContext().getColor(R.color.white));
                tvTitle.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_Warn()));
            } else if (!optionData.isChoose && !optionData.isAnswer) {//-我的
                tvTitle.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font1));
                tvTitle.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_Dark()));
            } else if (!optionData.isChoose && optionData.isAnswer) {//(答案)
                tvTitle.setTextColor(getContext().getColor(R.color.main_color));
                tvTitle.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_HG2()));
            }
        } else {//未答题
            // Before submission, only the chosen state matters: highlighted when chosen, plain
            // otherwise.
            if (optionData.isChoose) {//选择
                tvTitle.setTextColor(getContext().getColor(R.color.white));
                tvTitle.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_HG()));
            } else {//未选择
                tvTitle.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font1));
                tvTitle.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_Dark()));
            }
        }
    }

    /**
     * 设置选项提交按钮UI
     */
    private void applyOptionSubmitButton() {
        // Only multi-answer questions have the card. For other types it is null and the method
        // returns at once.
        if (cardView == null) return;
        if (question.isConfirmReply) {//答题后隐藏提交按钮
            cardView.setVisibility(View.GONE);
        } else {//答题前显示提交按钮
            cardView.setVisibility(View.VISIBLE);
            int chooseCount = 0;
            // Counts the chosen options, which the enable rule below tests.
            for (int i = 0; i < question.items.size(); i++) {
                if (question.items.get(i).isChoose) {//isChoose
                    chooseCount += 1;
                }
            }
            //OPTION(1, "单个"),//一个答案 单选    SWITCH 判断
            //MUCH_OPTION(3, "多个") //多个答案单选 材料
            //ONE_OR_MANY; //不定项 多选         答案是多个 或者（不是多个时，isChoose）
            if ((question.getQuestionType() == QuestionType.ONE_OPTION && chooseCount == 1) || (question.getQuestionType() == QuestionType.SWITCH && chooseCount == 1) || ((question.getQuestionType() == QuestionType.MUCH_OPTION && chooseCount >= 1) && !TextUtils.isEmpty(question.multipleQuestionMaterial)) || (question.getQuestionType() == QuestionType.MUCH_OPTION && chooseCount > 1) || (question.getQuestionType() == QuestionType.ONE_OR_MANY && chooseCount >= 1)) {
                cardView.setCardBackgroundColor(getContext().getColor(R.color.main_color));
                cardView.setCardElevation(5.0f);
                TextView tvConfirm = cardView.findViewById(R.id.tv_confirm);
                tvConfirm.setTextColor(SkinCompatResources.getColor(getContext(), R.color.white));
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Submitting sends the current isChoose states through the view model and
                        // redraws the page through PreAnswerPageData.
                        getTestManager().replyWithAnswer().subscribe(new PreAnswerPageData());
                    }
                });
            } else {
                // The disabled look uses the flat background, no elevation and faded text.
                cardView.setCardBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.tp_bg_22));
                cardView.setCardElevation(0.0f);
                TextView tvConfirm = cardView.findViewById(R.id.tv_confirm);
                tvConfirm.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font5));
                // The empty listener replaces any submitting listener set while the card was
                // enabled, so taps on a disabled card do nothing.
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }
    }

    /**
     * 设置输入用户答案UI
     */
    private void applyInputUserAnswerUi() {
        // Works only for subjective questions whose container already holds a child. That child is
        // expected to be the box created by initInputUserAnswerUi.
        if (QuestionUtilKt.isZhuGuanType(question) && mClOptions.getChildCount() > 0) {
            View edit = mClOptions.getChildAt(0);
            // The type check keeps option rows, which are ConstraintLayouts, from being treated as
            // the answer box if they occupy child 0.
            if (edit instanceof TextView) {
                TextView textView = (TextView) edit;
                if (question.isConfirmReply) {//答题后-显示用户答案
                    textView.setVisibility(View.VISIBLE);
                    // The submitted answer is stored as HTML, and Jsoup's text() strips the tags
                    // to plain text for display.
                    textView.setText(Jsoup.parse(question.userAnswer).text());
                } else {//答题前-显示输入框（没有内容隐藏，有内容显示）
                    // Before submission, the box shows the unsent draft from userAnswerTemp and
                    // hides when there is none.
                    if (TextUtils.isEmpty(question.userAnswerTemp)) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(question.userAnswerTemp);
                    }
                }
            }
        }
    }

    /**
     * 设置不确定按钮UI
     */
    private void applyNoOptionUi() {
        // The "not sure" card shows only for an objective question that has not been submitted.
        if (QuestionUtilKt.isZhuGuanType(question)) {//是主观题，不展示不是选项
            mCvNoOption.setVisibility(View.GONE);
        } else if (question.isConfirmReply) {//不是主观题，答案后，不显示不是选项
            mCvNoOption.setVisibility(View.GONE);
        } else {//不是主观题，答题前，显示不是选项
            mCvNoOption.setVisibility(View.VISIBLE);
            mCvNoOption.setElevation(UIUtils.dip2px(getContext(), 20));
        }
        // The listener is attached whatever the visibility. A tap logs the event and submits the
        // question as answered without an answer.
        mCvNoOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buryPoint("test_not_sure");
                getTestManager().replyWithoutAnswer().subscribe(new PreAnswerPageData());
            }
        });
    }

    /**
     * 设置编辑文本答案按钮ui
     */
    private void applyEditTextAnswerButtonUI() {
        // The edit button shows only for a subjective question not yet submitted. Its label
        // depends on whether a draft exists.
        if (QuestionUtilKt.isZhuGuanType(question)) {//是主观题
            if (question.isConfirmReply) {//答题后，不显示编辑文本按钮
                mBtEditText.setVisibility(View.GONE);
            } else {//答题前，展示编辑
                mBtEditText.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(question.userAnswerTemp)) {
                    mBtEditText.setText("开始答题");
                } else {
                    mBtEditText.setText("继续编辑");
                }
            }
        } else {//不是主观题
            mBtEditText.setVisibility(View.GONE);
        }
        // Before opening the editor, the question and this view model are handed over through
        // static setters on EditTextAnswerActivityKt, and the other two manager slots are cleared
        // to null. The editor is launched from this fragment, so its result comes back to
        // onActivityResult.
        mBtEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XLog.i(question);
                EditTextAnswerActivityKt.setThisQuestion(question);
                EditTextAnswerActivityKt.setManager(getTestManager());
                EditTextAnswerActivityKt.setManager2(null);
                EditTextAnswerActivityKt.setManager3(null);
                JumpActivityHelp.jumpToEditTextAnswer(Question_KnowledgeFg.this);
            }
        });
    }

    /**
     * 设置答案解析UI
     */
    private void applyAnswerAnalysisUi() {
        // The analysis appears only after submission and only when the view model is in study
        // mode. In any other case it is hidden, which in turn makes checkFBShowOrHide hide the
        // composer.
        if (question.isConfirmReply && getTestManager().isStudyType()) {//已提交答案且为学习模式
            mInclueAnswerContent.setVisibility(View.VISIBLE);
            // A new listener is added on each call and removes itself on the first layout pass
            // where the analysis is visible.
            mInclueAnswerContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if(mInclueAnswerContent.getVisibility() == View.VISIBLE){
                        mInclueAnswerContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);//一定要移除，不然会导致多次dispatchGlobalLayout
                        // Auto-scroll to the analysis happens only when the submission came from a
                        // tap (PreAnswerPageData sets isClickOption). A plain refresh does not
                        // jump the page. The flag is cleared so the scroll happens once.
                        if(isClickOption){
                            isClickOption = false;
                            // The 100ms delay lets the layout settle so that getTop reflects where
                            // the analysis finally sits.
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

        } else {//不是答题或者答案后
            mInclueAnswerContent.setVisibility(View.GONE);
        }
    }

    /**
     * 设置答案解析内容UI
     */
    private void applyAnswerAnalysisContentUI() {
        // applyAIFloat runs here because the two bottom buttons have just been hidden by the
        // earlier steps of applyUIOfIsSubmitAnswer.
        applyAIFloat();
        applyFBHide();
        // Passing a delta of -1 (0 minus 1) can only hide the composer. Showing it requires a
        // delta of at least 0, while hiding requires the anchor below the screen and a delta of at
        // most 0.
        checkFBShowOrHide(0, 1);
        applyScoreCLUI();
        // Runs after applyScoreCLUI, which sets the guess box visibility that
        // applyWrongTypeChooseView reads.
        applyWrongTypeChooseView();
        applyModuleVisible();
        // The correction link opens the feedback dialog for this question's questionId.
        mTvHintJiucuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestionOpinion();
            }
        });
        CommonUtil.setWebView_TestPage(mWvJiexi);
        loadHtml(mWvJiexi, question.analyzeText);
        // Runs again here so the analysis video block is set up in the same pass as the analysis
        // text.
        applyJiexiVideo();
        CommonUtil.setWebView_TestPage(mWvKaohe);
        loadHtml(mWvKaohe, question.knowledgeText);
        // Fetches the knowledge video for question.knowledgeId and handles the result on the main
        // thread. When both a video URL and knowledge text exist, the video block is hidden and
        // the detail link is shown. Without either one, both are hidden, overriding what
        // applyModuleVisible set earlier.
        getNetData().getKnowledgeVideoInfo(question.knowledgeId).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Knowledge>() {
            @Override
            public void success(Knowledge knowledge) throws Exception {
                if (!TextUtils.isEmpty(knowledge.videoUrl) && !TextUtils.isEmpty(question.knowledgeText)) {//有知识点视频&&有考核
                    mClVideoKaohe.setVisibility(View.GONE);
                    mTvGotoKnowledgeDetail.setVisibility(View.VISIBLE);
                    mTvGotoKnowledgeDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpActivityHelp.jumpToKnowledgeVideo(getContext(), knowledge.knowledgeId);
                        }
                    });

                    // The handler carries both video URLs, the cover image, the course and
                    // knowledge ids, the duration and the user's video score. chapterId is set to
                    // 0, and videoFullScore goes to the player screen.
                    mClVideoKaohe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            KBDVideo kbdVideo = new KBDVideo();
                            kbdVideo.setHighVideoUrl(knowledge.highVideoUrl);
                            kbdVideo.setNomalVideoUrl(knowledge.videoUrl);
                            kbdVideo.setImageUrl(knowledge.videoFrame);
                            kbdVideo.courseId = question.courseId;
                            kbdVideo.knowledgeID = knowledge.knowledgeId;
                            kbdVideo.videoDuration = knowledge.videoDuration;
                            kbdVideo.userVideoScore = knowledge.userVideoScore;
                            kbdVideo.chapterId = 0;
                            JumpActivityHelp.jumpToTestVideoPlay(Question_KnowledgeFg.this, kbdVideo,knowledge.videoFullScore);
                        }
                    });
                } else {//没有考核内容
                    mClVideoKaohe.setVisibility(View.GONE);
                    mTvGotoKnowledgeDetail.setVisibility(View.GONE);
                }

            }

            @Override
            public void error(UnDealException e) throws Exception {
                // On failure, the visibility set by applyModuleVisible is left unchanged and only
                // a toast is shown.
                ToastManage.getInstance().showToast(getContext(), "抱歉，视频还未准备好");
            }
        });
        CommonUtil.setWebView_TestPage(mWvQuanbukaocha);
        // A transparent background lets the surrounding block colour show through these two
        // WebViews.
        mWvQuanbukaocha.setBackgroundColor(Color.TRANSPARENT);
        CommonUtil.setWebView_TestPage(mWvGuanlian);
        mWvGuanlian.setBackgroundColor(Color.TRANSPARENT);
        loadHtml(mWvQuanbukaocha, question.examMethod);
        loadHtml(mWvGuanlian, question.relationKnowledge);
        // The related-knowledge heading follows its own content. The whole block's visibility was
        // already set by applyModuleVisible from both fields.
        if (TextUtils.isEmpty(question.relationKnowledge)) {
            mWvGuanlian.setVisibility(View.GONE);
            mTvHintGuanlian.setVisibility(View.GONE);
        } else {
            mWvGuanlian.setVisibility(View.VISIBLE);
            mTvHintGuanlian.setVisibility(View.VISIBLE);
        }
        applyNotesUI();
        // After 500ms, if the scroll view cannot scroll further down (the content fits on screen),
        // no scroll event would ever reach the composer check. So notes are loaded directly, and
        // checkFBShowOrHide(0, 0) is called, where a delta of 0 satisfies the show condition.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mNvQuestionAndAnswer.canScrollVertically(1)) {
                    questionNotesHand.refreshData();
                    checkFBShowOrHide(0, 0);
                }
            }
        }, 500);
    }

    /**
     * 设置答案解析模块UI可见（答案解析、知识考核、全部考察、关联知识点）
     */
    private void applyModuleVisible() {
        // Each module's heading and body share one visibility, based on whether its text field is
        // empty. The correction link goes with the analysis.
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
        // The exam-method and related-knowledge group is hidden only when both fields are empty.
        if (TextUtils.isEmpty(question.examMethod) && TextUtils.isEmpty(question.relationKnowledge)) {
            mGlKb.setVisibility(View.GONE);
        } else {
            mGlKb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置答案解析分数内容ui
     */
    private void applyScoreCLUI() {
        // Three layouts: hidden before submission, the subjective score panel, and the objective
        // answer panel.
        if (!question.isConfirmReply) {//答题前隐藏分数布局
            mClAnswerState.setVisibility(View.GONE);
        } else if (QuestionUtilKt.isZhuGuanType(question)) {//主观题分数布局
            mClAnswerState.setVisibility(View.VISIBLE);
            mTvTitleAnswerScore4.setVisibility(View.VISIBLE);
            mTvScoreAnswerScore4.setVisibility(View.VISIBLE);
            mTvTitleHaveScore5.setVisibility(View.VISIBLE);
            mIvAnswerScore5.setVisibility(View.VISIBLE);
            mLlContentHaveScore5.setVisibility(View.VISIBLE);
            mRlAnswerScore1.setVisibility(View.GONE);
            mRlMy.setVisibility(View.GONE);//我的回答
            mRlScore.setVisibility(View.GONE);//得分
            mRbMeng.setVisibility(View.GONE);//蒙按钮
            mTvScoreAnswerScore4.setText(String.valueOf(question.score));
            // Subjective scores are chosen in this order: a hand score of 0 or more wins, then an
            // AI score of 0 or more, then an aiScore of exactly -1, which means AI scoring failed.
            // Any other negative aiScore shows the scoring-in-progress mark and starts AI scoring.
            if (question.userHandScore >= 0) {
                mTvScoreAi.setVisibility(View.GONE);
                mTvAiError.setVisibility(View.GONE);
                mIvAiScoreMark.setVisibility(View.GONE);
                mViewDiver.setVisibility(View.GONE);
                mTvAcitonUserScore.setVisibility(View.GONE);
                mTvScoreUser.setVisibility(View.VISIBLE);
                mTvScoreUser.setText(String.valueOf(question.userHandScore));
                mTvUserScoreMark.setVisibility(View.VISIBLE);
            } else if (question.aiScore >= 0) {
                mTvScoreAi.setVisibility(View.VISIBLE);
                mTvScoreAi.setText(String.valueOf(question.aiScore));
                mTvAiError.setVisibility(View.GONE);
                mIvAiScoreMark.setVisibility(View.VISIBLE);
                mIvAiScoreMark.setImageResource(R.mipmap.ai_score_mark);
                mViewDiver.setVisibility(View.VISIBLE);
                mTvAcitonUserScore.setVisibility(View.VISIBLE);
                mTvScoreUser.setVisibility(View.GONE);
                mTvUserScoreMark.setVisibility(View.GONE);
            } else if (question.aiScore == -1) {
                mTvScoreAi.setVisibility(View.VISIBLE);
                mTvScoreAi.setText("0");
                mTvAiError.setVisibility(View.VISIBLE);
                mTvAiError.setText("AI判分失败");
                mIvAiScoreMark.setVisibility(View.GONE);
                mViewDiver.setVisibility(View.VISIBLE);
                mTvAcitonUserScore.setVisibility(View.VISIBLE);
                mTvScoreUser.setVisibility(View.GONE);
                mTvUserScoreMark.setVisibility(View.GONE);
            } else {
                mTvScoreAi.setVisibility(View.GONE);
                mTvAiError.setVisibility(View.GONE);
                mIvAiScoreMark.setVisibility(View.VISIBLE);
                mIvAiScoreMark.setImageResource(R.mipmap.ai_scoreing);
                // Scoring is started each time this branch renders. On success, unless the result
                // is cancelled, and also on error, the panel and the tag picker are redrawn from
                // the updated question fields.
                getTestManager().triggerAIScoring(question).subscribe(new MyObserver<AIScoringResult>() {
                    @Override
                    public void success(AIScoringResult aiScoringResult) throws Exception {
                        super.success(aiScoringResult);
                        if (!aiScoringResult.cancel) {
                            applyScoreCLUI();
                            applyWrongTypeChooseView();
                        }
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                        applyScoreCLUI();
                        applyWrongTypeChooseView();
                    }
                });


                // While scoring is in progress, the self-score action is hidden, so a hand score
                // cannot be entered yet.
                mViewDiver.setVisibility(View.GONE);
                mTvAcitonUserScore.setVisibility(View.GONE);
                mTvScoreUser.setVisibility(View.GONE);
                mTvUserScoreMark.setVisibility(View.GONE);
            }
            // Tapping the self-score action opens the score dialog, whose result is applied
            // through the view model.
            mTvAcitonUserScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInputUserSelfScore();
                }
            });
        } else {//非主观题分数布局
            mClAnswerState.setVisibility(View.VISIBLE);
            mTvTitleAnswerScore4.setVisibility(View.GONE);
            mTvScoreAnswerScore4.setVisibility(View.GONE);
            mTvTitleHaveScore5.setVisibility(View.GONE);
            mIvAnswerScore5.setVisibility(View.GONE);
            mLlContentHaveScore5.setVisibility(View.GONE);
            mRlAnswerScore1.setVisibility(View.VISIBLE);
            mRlMy.setVisibility(View.VISIBLE);//我的回答
            mRlScore.setVisibility(View.VISIBLE);//得分
            mRbMeng.setVisibility(View.VISIBLE);//蒙按钮
            // Shows the correct answer string as stored on the question.
            mTvRight.setText(question.correct);
            applyMyReplyUI();
            applyMyScoreUIOfNoZhuGuan();
            // Cleared after applyMyReplyUI has set the box from guessRightFlag, so only later
            // changes are sent as checkMeng(true).
            isFirstMengChange = false;
        }
    }

    /**
     * 设置我的回答UI
     */
    private void applyMyReplyUI() {
        // The listener is attached before setChecked below, so the first programmatic check also
        // reaches it. isFirstMengChange keeps that call from sending a request. CompoundButton
        // calls the listener only when the state actually changes.
        mRbMeng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Drawable drawable = getContext().getDrawable(R.mipmap.checked);
                    drawable.setBounds(0, 0, UIUtils.dip2px(getContext(), 15), UIUtils.dip2px(getContext(), 15));
                    mRbMeng.setCompoundDrawables(drawable, null, null, null);
                    // Only the checked path is guarded by isFirstMengChange. Unchecking always
                    // sends checkMeng(false).
                    if (!isFirstMengChange) {
                        getTestManager().checkMeng(true).subscribe();
                    }
                } else {
                    Drawable drawable = getContext().getDrawable(R.mipmap.check);
                    drawable.setBounds(0, 0, UIUtils.dip2px(getContext(), 15), UIUtils.dip2px(getContext(), 15));
                    mRbMeng.setCompoundDrawables(drawable, null, null, null);
                    getTestManager().checkMeng(false).subscribe();
                }
                // Re-runs the reply text, the score and the tag picker from the current question
                // fields, so a guess change immediately alters the score and whether the picker
                // shows.
                applyMyReplyUI();
                applyMyScoreUIOfNoZhuGuan();
                applyWrongTypeChooseView();
            }
        });
        // The reply string is compared as-is with question.correct. Any difference, such as a
        // missing option, counts as wrong.
        String answerString = QuestionUtilKt.getReplyString(question);
        if (question.correct.equals(answerString)) {//答案对了
            mRbMeng.setVisibility(View.VISIBLE);
            // A correct answer with guessRightFlag 1 is shown as "蒙对" in the warning colour with
            // the box checked. Otherwise the answer is shown in the main colour and the box is
            // left unchecked.
            if (question.guessRightFlag == 1) {//盲猜(黄色)
                mTvMy.setText("蒙对");
                mTvMy.setTextColor(getContext().getColor(R.color.warn));
                mRbMeng.setChecked(true);
            } else {//不是盲猜(绿色)
                mTvMy.setText(answerString);
                mTvMy.setTextColor(getContext().getColor(R.color.main_color));
                mRbMeng.setChecked(false);
            }
        } else {//答案错了,不显示盲猜按钮(红色)
            mRbMeng.setVisibility(View.GONE);
            mTvMy.setText(answerString);
            mTvMy.setTextColor(getContext().getColor(R.color.warn));
        }
    }

    /**
     * 设置答案不是主观题的分数UI
     */
    private void applyMyScoreUIOfNoZhuGuan() {
        // Full marks only when a correct answer exists, matches getAnswerString, and is not marked
        // as a guess. Example: a score of 2.5 shows "2.50". A correct answer marked as a guess
        // shows "0.00".
        if (!TextUtils.isEmpty(question.correct) && question.correct.equals(QuestionUtilKt.getAnswerString(question)) && question.guessRightFlag == 0) {//答对了，且不是盲猜
            mTvScore.setText(String.format("%.2f", question.score).toString());
        } else {
            mTvScore.setText("0.00");
        }
    }

    private void configWrongTypeChooseView() {
        mVgWrongTypeChooseView.setDataChangeListener(new WrongTypeChooseViewListener() {
            @Override
            public void onDataChange(int i) {
                // The request carries the chosen tag i plus course and chapter from the view
                // model, and the question's ids and category, for the knowledge-mode tag endpoint.
                RequestBean requestBean = new RequestBean();
                requestBean.tagId = i;
                requestBean.courseId = getTestManager().getCourseId();
                requestBean.chapterId = getTestManager().getChapterId();
                requestBean.examChapterQuestionId = question.examChapterQuestionId;
                requestBean.knowledgeId = question.knowledgeId;
                requestBean.questionCategory = question.questionCategory;
                requestBean.questionId = question.questionId;
                Module.getIns().getDataAPI().getKBDAPI().addWrongTypeMarkByKnowledge(requestBean).subscribe(new MyObserver() {
                    @Override
                    public void complete() {
                        super.complete();
                        // Both the complete and the error path store the picker's current choice
                        // in question.tagId, so the local tag follows the picker even when the
                        // request fails.
                        question.tagId = mVgWrongTypeChooseView.getChoose();
                        if (!isFirstTagIDChange) {
                            getTestManager().tagIDChange();
                        }
                        isFirstTagIDChange = false;
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        super.error(e);
                        question.tagId = mVgWrongTypeChooseView.getChoose();
                        if (!isFirstTagIDChange) {
                            getTestManager().tagIDChange();
                        }
                        XLog.e("更改失败");
                        isFirstTagIDChange = false;
                    }
                });
            }
        });
    }

    private void applyWrongTypeChooseView() {
        // Subjective questions show the picker only after being scored and when the score is below
        // full marks. Objective questions show it for wrong answers, and for correct answers
        // marked as guesses.
        if (QuestionUtilKt.isZhuGuanType(question) && QuestionUtilKt.isFullMarks(question)) {//主观题满分
            mVgWrongTypeChooseView.setVisibility(View.GONE);
        } else if (QuestionUtilKt.isZhuGuanType(question) && !QuestionUtilKt.isHaveMarks(question)) {//主观题未判分
            mVgWrongTypeChooseView.setVisibility(View.GONE);
        } else if (QuestionUtilKt.isZhuGuanType(question)) {
            mVgWrongTypeChooseView.setVisibility(View.VISIBLE);
        } else if (mRbMeng.getVisibility() == View.VISIBLE) {
            if (mRbMeng.isChecked()) {//答对但勾选了蒙对
                mVgWrongTypeChooseView.setVisibility(View.VISIBLE);
            } else {//非盲猜&&正确
                mVgWrongTypeChooseView.setVisibility(View.GONE);
            }
        } else {//非主观题&&错误
            mVgWrongTypeChooseView.setVisibility(View.VISIBLE);
        }
        XLog.i(question.tagId);
        // Puts the picker back to the question's stored tag on every render.
        mVgWrongTypeChooseView.setChoose(question.tagId);
    }

    /**
     * Maps the view model's source code for the permission check: 6 becomes 61, 2 becomes 21, and
     * any other value passes through unchanged.
     */
    private int getFrom2() {
        if (getTestManager().getFrom() == 6)//押卷
            return 61;
        else if (getTestManager().getFrom() == 2)
            return 21;
        else
            return getTestManager().getFrom();
    }

    /**
     * 设置解析视频可见
     */
    private void applyJiexiVideo() {
        // Before submission, nothing is changed, so any earlier state of the video block stays.
        if (!question.isConfirmReply) {
            return;
        }
        // The block needs both a video and an analysis text. Without either, it is hidden and its
        // click listener cleared.
        if (!TextUtils.isEmpty(question.analyzeVideo) && !TextUtils.isEmpty(question.analyzeText)) {//有答案解析视频&&有答案解析文本
            mClVideoJiexi.setVisibility(View.VISIBLE);
            // The VIP permission lookup decides the button label and target. If the lookup fails,
            // the block is hidden.
            Module.getIns().provideVIPManager().getPermissionJiexiVideo(getFrom2()).subscribe(new MyObserver<VIPManager.ResTypeAndPermissionType>() {
                @Override
                public void success(VIPManager.ResTypeAndPermissionType string) throws Exception {
                    super.success(string);
                    mClVideoJiexi.setVisibility(View.VISIBLE);

                    //视频播放记录
                    String historyVideoPlayJson = requireActivity().getSharedPreferences("videoPlayHistory", Context.MODE_PRIVATE).getString("playOneTimesVideos", "[]");
                    List<String> userHistoryOneTimesVideos = new Gson().fromJson(historyVideoPlayJson, new TypeToken<List<String>>() {
                    }.getType());

                    // Without permission, one free trial is allowed. Example: with history ["a"],
                    // video "b" sends the user to the VIP page, while video "a" can still be
                    // played. An empty history offers "免费试看".
                    if (!string.isHaveOperationPermissions() && userHistoryOneTimesVideos!=null && !userHistoryOneTimesVideos.isEmpty()
                            && !userHistoryOneTimesVideos.contains(question.analyzeVideo)) {//非VIP&&已有试看记录&&没看过当前视频
                        mTvVideoJiexiGoto.setText("视频讲解");
                        mTvVideoJiexiGoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                buryPoint("supple_go_test_jiexi_shipin");
                                JumpActivityHelp.jumpToVIPInfo(getActivity());
                            }
                        });
                    } else {
                        if (string.isHaveOperationPermissions()) {
                            mTvVideoJiexiGoto.setText("视频讲解");
                        } else {
                            mTvVideoJiexiGoto.setText("免费试看");
                        }
                        mTvVideoJiexiGoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                buryPoint("supple_go_test_jiexi_shipin");
                                if (!TextUtils.isEmpty(question.analyzeVideo)) {
                                    KBDVideo kbdVideo = new KBDVideo();
                                    kbdVideo.setHighVideoUrl(question.highAnalyzeVideo);
                                    kbdVideo.setNomalVideoUrl(question.analyzeVideo);
                                    kbdVideo.setImageUrl(question.analyzeVideoFrame);
                                    // The analysis video is launched with a full score of -1.0f,
                                    // unlike the knowledge video, which passes its videoFullScore.
                                    JumpActivityHelp.jumpToTestVideoPlay(Question_KnowledgeFg.this, kbdVideo,-1.0f);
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
        } else {//没有答案解析视频||没有解析文本隐藏视频讲解
            mClVideoJiexi.setVisibility(View.GONE);
            mClVideoJiexi.setOnClickListener(null);
        }
    }

    private void applyNotesUI() {
        // Notes are set up only after submission. Before that the method returns, leaving the
        // adapter null.
        if (!question.isConfirmReply) {
            return;
        }
        // One-time setup, guarded by a null adapter. The request ids are taken from the question
        // current at this moment and are not updated by later refreshes.
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter();

            questionNotesHand = new PageDataWithRV.QuestionNotesHand(mRvContent);
            questionNotesHand.setRequestBean(question.courseId, question.knowledgeId, question.examChapterQuestionId);
            ItemViewNote noteItemView = new ItemViewNote();
            multiTypeAdapter.register(Note.class, noteItemView);
            // The footer's load-more tap waits 300ms before asking the handler for the next page.
            ItemViewMultiStateFoot foot = new ItemViewMultiStateFoot() {
                @Override
                public void loadMore(View footView) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            questionNotesHand.loadMore();
                        }
                    }, 300);
                }
            };
            foot.setLoadingText("正在加载考霸笔记...");
            foot.setNextText("上拉加载更多...");
            multiTypeAdapter.register(ItemViewMultiStateFoot.FootState.class, foot);
            multiTypeAdapter.setItems(questionNotesHand.getItemList());
            mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvContent.setNestedScrollingEnabled(true);
            mRvContent.addOnScrollListener(new RecyclerViewScrollListener() {
                @Override
                public void onScrollToBottom() {
                    super.onScrollToBottom();
                    // Once every page is loaded, the listener removes itself, so later scrolls to
                    // the bottom stop requesting.
                    if (questionNotesHand.verLoadAll()) {//已加载全部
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
        // The divider drawable is chosen again on every call, so a day/night switch also restyles
        // the list lines. As in applyPageOfNightOrDay, any value other than 1 counts as night.
        if (dividerItemDecoration != null) {
            Drawable drawable = null;
            if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 1) {//白天模式
                drawable = getContext().getDrawable(R.drawable.shape_heng_line_two);
            }else {//夜间模式
                drawable = getContext().getDrawable(R.drawable.shape_heng_line_two_night);
            }
            dividerItemDecoration.setDrawable(drawable);
        }
        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyDataSetChanged();
        }
        // During a full redraw, notes are marked as due. They are actually fetched when the
        // composer first appears (see applyFBShow) or by the 500ms check in
        // applyAnswerAnalysisContentUI.
        if (isRefresh) {//刷新数据->显示加载视图
            isShouldLoadNotes = true;
            if (!isLoadedNotes) {//从未加载笔记数据
                //显示加载状态
                questionNotesHand.getItemList().remove(ItemViewMultiStateFoot.FootState.LOADING);
                // Removing before adding keeps a single LOADING footer at the end of the list,
                // however many refreshes run before the first load.
                questionNotesHand.getItemList().add(ItemViewMultiStateFoot.FootState.LOADING);
                multiTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置AI悬浮
     */
    private void applyAIFloat() {
        // Does nothing unless the fragment is resumed, so a page in the background does not change
        // the shared floating view.
        if (!isResumed()) return;
        // The AI float is shown only when neither bottom button (the "not sure" card and the edit
        // button) is visible, and hidden otherwise. Both use the tag "questionKnowledgeAI".
        if (mCvNoOption.getVisibility() == View.GONE && mBtEditText.getVisibility() == View.GONE) {
            getTestManager().getAiFloatViewUtil().showFloat("questionKnowledgeAI");
        } else {
            getTestManager().getAiFloatViewUtil().hideFloatView("questionKnowledgeAI");
        }
    }

    /**
     * 设置发布笔记悬浮
     */
    private void applyFBUI() {
        // Before submission, this only hides the composer. After submission it leaves the composer
        // to checkFBShowOrHide.
        if (!question.isConfirmReply) {
            applyFBHide();
        }
    }

    /**
     * Reused output buffer for getLocationInWindow, so scroll events do not allocate a new array
     * each time.
     */
    int[] location = new int[2];

    /**
     * 检测发表笔记方框可见或者隐藏
     *
     * @param scrollY
     * @param oldScrollY
     */
    private void checkFBShowOrHide(int scrollY, int oldScrollY) {
        // Uses mTvGgggggg as an anchor. The composer appears once the anchor's window y is above
        // the screen bottom while not scrolling up, and hides once the anchor is at or below it
        // while not scrolling down. Example: with a 2000px screen, y 1800 while scrolling down
        // shows it, and y 2100 while scrolling up hides it.
        if (mInclueAnswerContent.getVisibility() == View.VISIBLE) {
            mTvGgggggg.getLocationInWindow(location);
            if (mCvFb.getVisibility() == View.GONE) {
                if (location[1] < getScreenHeight() && scrollY - oldScrollY >= 0) {//共同有效
                    applyFBShow();
                }
            } else if (mCvFb.getVisibility() == View.VISIBLE) {
                if (location[1] >= getScreenHeight() && scrollY - oldScrollY <= 0) {//共同有效
                    applyFBHide();
                }
            }
        } else {
            applyFBHide();
        }
    }

    /**
     * 隐藏发布笔记样式和回复
     */
    private void applyFBHide() {
        // Returns early when already hidden, so repeated calls from every scroll event do no work.
        if (mCvFb.getVisibility() == View.GONE) {
            return;
        }
        mCvFb.setVisibility(View.GONE);
        mCvFb.setElevation(UIUtils.dip2px(getContext(), 0));
    }

    /**
     * isShouldLoadNotes is set by applyNotesUI during a redraw. isLoadedNotes ensures the
     * composer's first appearance starts the notes fetch only once.
     */
    boolean isShouldLoadNotes = false;
    boolean isLoadedNotes = false;

    /**
     * 显示发布笔记样式和回复
     */
    private void applyFBShow() {
        // Returns early when already visible. Otherwise it reconfigures the send action on each
        // show.
        if (mCvFb.getVisibility() == View.VISIBLE) return;
        mCvFb.setVisibility(View.VISIBLE);
        mCvFb.setElevation(UIUtils.dip2px(getContext(), 20));
        configFB();
        // The first show after a redraw fetches notes after 450ms. Later shows do not fetch again,
        // because isLoadedNotes stays true.
        if (!isLoadedNotes && isShouldLoadNotes) {//没加载数据&&应该加载数据
            isLoadedNotes = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    questionNotesHand.refreshData();
                }
            }, 450);
        }
    }

    /**
     * 配置发布笔记样式和回复
     */
    private void configFB() {
        mTvFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = mEtFb.getText().toString();
                // An empty input only shows a toast. Any non-empty text, including spaces, is
                // sent.
                if (s.length() <= 0) {
                    ToastManage.getInstance().showToast(getContext(), "请输入笔记内容");
                } else {
                    sendNote();
                }
            }
        });
    }

    /**
     * 发布笔记
     */
    private void sendNote() {
        // Loads the user first, so a nickname can be built before the note is posted.
        getNetData().getUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<User>() {
            @Override
            public void success(User user1) throws Exception {
                WechatInfo mWechatInfo = (WechatInfo) SPUtils.getObject(requireContext(), "sp_wechat_bean");
                RequestBean requestBean = new RequestBean();
                requestBean.chapterId = getTestManager().getChapterId();
                requestBean.courseId = getTestManager().getCourseId();
                requestBean.knowledgeId = question.knowledgeId;
                requestBean.examChapterQuestionId = question.examChapterQuestionId;
                requestBean.questionTitle = question.title;
                // The stored WeChat nickname takes priority. Without it, the username is used, and
                // with an empty username, "岛民 " followed by memberId. Example: no WeChat info, an
                // empty username and memberId 42 give "岛民 42".
                requestBean.memberNickName = mWechatInfo == null ? (TextUtils.isEmpty(user1.username) ? "岛民 " + user1.memberId : user1.username) : mWechatInfo.getNickName();
                requestBean.content = mEtFb.getText().toString();
                hideKeyboard(mEtFb);
                getNetData().sendNote(requestBean).subscribe(new MyObserver<Note>() {

                    @Override
                    public void complete() {
                        ToastManage.getInstance().showToast(getContext(), "发布成功");
                        mEtFb.setText("");
                        questionNotesHand.refreshData();
                        // After the list refresh, each layout pass checks whether the first item
                        // is a Note with exactly the sent text. Only then does the listener remove
                        // itself and scroll, so without a match it stays attached.
                        mRvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The anchor sits inside the included answer layout, so its top is
                                // relative to that layout. Adding the layout's own top gives the
                                // scroll offset within mNvQuestionAndAnswer.
                                if (!multiTypeAdapter.getItems().isEmpty()) {
                                    Object o = multiTypeAdapter.getItems().get(0);
                                    if (o instanceof Note && ((Note) o).content.equals(requestBean.content)) {
                                        mRvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        //滑动到笔记列表
                                        mNvQuestionAndAnswer.smoothScrollTo(0, mTvGgggggg.getTop() + mInclueAnswerContent.getTop());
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
                ToastManage.getInstance().showDebugToast(getContext(), e.getCode() + e.getErrorText());
            }
        });

    }

    /**
     * 输入用户自判分数
     */
    private void showInputUserSelfScore() {
        // The dialog is given the question's full score through setFullMarks.
        InputScoreDialog inputScoreDialog = new InputScoreDialog(getContext(), true, null);
        inputScoreDialog.setFullMarks(question.score);
        inputScoreDialog.setOnSubmit(new InputScoreDialog.OnSubmitListener() {
            @Override
            public void onSubmit(String userScore) {
                // The entered text is parsed as a float and stored through the view model. The
                // panel and the tag picker are then redrawn, which makes the hand-score branch of
                // applyScoreCLUI win.
                getTestManager().applyUserScoringResult(question, Float.parseFloat(userScore));
                applyScoreCLUI();
                applyWrongTypeChooseView();
                inputScoreDialog.dismiss();
            }
        });
        inputScoreDialog.show();
    }

    /**
     * 问题反馈
     */
    private void showQuestionOpinion() {
        // The dialog is dismissed only after the feedback request completes. On error it stays
        // open.
        Hint4Dialog hint4Dialog = new Hint4Dialog(getContext(), true, null);
        hint4Dialog.setOnSubmit(new Hint4Dialog.OnSubmitListener() {
            @Override
            public void onSubmit(String content) {
                getNetData().addQuestionOpinion(content, question.questionId).subscribe(new MyObserver() {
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
     * Sends the same event name to both analytics libraries, MobclickAgent and JOperateInterface.
     */
    private void buryPoint(String value) {
        MobclickAgent.onEvent(getActivity(), value);
        JOperateInterface.getInstance(getActivity()).onEvent(value, null);
    }

    /**
     * 获取屏幕高度（只计算一次）
     */
    private int getScreenHeight() {
        // Measured once from the default display's heightPixels and then served from screenHeight.
        if (screenHeight == -1) {
            WindowManager windowManager = requireActivity().getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
        }
        return screenHeight;
    }

    /**
     * Looked up through Module on every call for the hosting activity, so getActivity must be
     * non-null when it runs.
     */
    private Questions_KnowledgeVM getTestManager() {
        return Module.getIns().getDataAPI().getQuestions_KnowledgeVM(getActivity());
    }

    /**
     * complete sets isClickOption, so the analysis scrolls into view, and redraws with isRefresh
     * raised. The error handler does nothing, so a failed reply leaves the page unchanged.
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

    private boolean isClickOption = false;

    /**
     * Loads the HTML string with a null base URL and utf-8 encoding. A null WebView is only
     * logged.
     */
    private void loadHtml(WebView webView, String content) {
        if (webView != null)
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        else
            XLog.e("webView 为null");
    }

    /**
     * View references bound in initView. They are valid only between onViewCreated and the
     * destruction of the view.
     */
    private WebView mWvQuestion;
    private TextView mTvQuestion;
    private ConstraintLayout mClOptions;

    private TextView mTvTitle;
    private TextView mTvContent;
    private CardView mCvNoOption;
    private Button mBtEditText;
    private View mDiver;
    private TextView mTvDddddd;
    private ConstraintLayout mClAnswerState;
    private TextView mTvHintRight;
    private TextView mTvRight;
    private TextView mTvHintMy;
    private TextView mTvMy;
    private CheckBox mRbMeng;

    private RelativeLayout mRlScore;
    private RelativeLayout mRlScoreContent;
    private ImageView mIvScore;
    private TextView mTvHintScore;
    private TextView mTvScore;

    /**
     * Container of the whole after-answer section. Its visibility decides whether the note
     * composer may appear.
     */
    private View mInclueAnswerContent;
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

    private ConstraintLayout mGlKb;
    private TextView mTvEeee;
    private TextView mTvFffff;
    private TextView mTvHintQuanbukaocha;
    private WebView mWvQuanbukaocha;
    private TextView mTvHintGuanlian;
    private WebView mWvGuanlian;
    /**
     * Anchor view whose window position decides whether the note composer shows, and whose top is
     * the target when scrolling to the notes.
     */
    private TextView mTvGgggggg;

    /**
     * Floating note composer: a container, its send button mTvFb and its input mEtFb.
     */
    private RelativeLayout mCvFb;
    private TextView mTvFb;
    private EditText mEtFb;

    private NestedScrollView mNvCailiao;
    private WebView mWvCailiao;
    private RelativeLayout mRlDrag;
    private RelativeLayout mRlYingyin;


    private ConstraintLayout mClContent;
    private Guideline mGuideline;
    private RecyclerView mRvContent;
    private ConstraintLayout mClGotoQuestionsKnowledge;
    private TextView mTvGotoQuestionsKnowledge;
    private TextView mTvGotoKnowledgeDetail;

    private TextView mTvTitleAnswerScore4;
    private TextView mTvScoreAnswerScore4;
    private TextView mTvTitleHaveScore5;
    private ImageView mIvAnswerScore5;
    private LinearLayoutCompat mLlContentHaveScore5;
    private TextView mTvScoreAi;
    private TextView mTvAiError;
    private View mViewDiver;
    private TextView mTvAcitonUserScore;
    private TextView mTvScoreUser;
    private TextView mTvUserScoreMark;
    private NestedScrollView mNvQuestionAndAnswer;
    private RelativeLayout mRlAnswerScore1;
    private RelativeLayout mRlMy;
    private ImageView mIvAiScoreMark;
    private WrongTypeChooseView mVgWrongTypeChooseView;

    /**
     * Binds every view field from the layout. mTvHintPoint and mTvHintScore are both looked up
     * from R.id.tv_hint_score.
     */
    private void initView(View view) {
        mWvQuestion = view.findViewById(R.id.wv_question);
        mTvQuestion = view.findViewById(R.id.tv_question);
        mClOptions = view.findViewById(R.id.cl_options);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mCvNoOption = view.findViewById(R.id.cv_noOption);
        mBtEditText = view.findViewById(R.id.bt_edit_text);
        mDiver = view.findViewById(R.id.diver);
        mTvDddddd = view.findViewById(R.id.tv_dddddd);
        mClAnswerState = view.findViewById(R.id.cl_answer_state);
        mTvHintRight = view.findViewById(R.id.tv_hint_right);
        mTvRight = view.findViewById(R.id.tv_right);
        mTvHintMy = view.findViewById(R.id.tv_hint_my);
        mTvMy = view.findViewById(R.id.tv_my);
        mRbMeng = view.findViewById(R.id.rb_meng);
        mTvHintPoint = view.findViewById(R.id.tv_hint_score);
        mTvHintJiexi = view.findViewById(R.id.tv_hint_jiexi);
        mTvHintJiucuo = view.findViewById(R.id.tv_hint_jiucuo);
        mWvJiexi = view.findViewById(R.id.wv_jiexi);
        mClVideoJiexi = view.findViewById(R.id.cl_video_jiexi);
        mTvHintVideo = view.findViewById(R.id.tv_hint_video);
        mTvVideoJiexiGoto = view.findViewById(R.id.tv_video_jiexi_goto);
        mTvHintKaohe = view.findViewById(R.id.tv_hint_kaohe);
        mWvKaohe = view.findViewById(R.id.wv_kaohe);
        mClVideoKaohe = view.findViewById(R.id.cl_video_kaohe);
        mTvHintVideoKaohe = view.findViewById(R.id.tv_hint_video_kaohe);
        mTvVideoKaoheGo = view.findViewById(R.id.tv_video_kaohe_go);
        mGlKb = view.findViewById(R.id.gl_kb);
        mTvEeee = view.findViewById(R.id.tv_eeee);
        mTvFffff = view.findViewById(R.id.tv_fffff);
        mTvHintQuanbukaocha = view.findViewById(R.id.tv_hint_quanbukaocha);
        mWvQuanbukaocha = view.findViewById(R.id.wv_quanbukaocha);
        mTvHintGuanlian = view.findViewById(R.id.tv_hint_guanlian);
        mWvGuanlian = view.findViewById(R.id.wv_guanlian);
        mTvGgggggg = view.findViewById(R.id.tv_ggggggg);
        mCvFb = view.findViewById(R.id.cv_fb);
        mTvFb = view.findViewById(R.id.tv_fb);
        mEtFb = view.findViewById(R.id.et_fb);
        mRlScore = view.findViewById(R.id.rl_score);
        mRlScoreContent = view.findViewById(R.id.rl_score_content);
        mIvScore = view.findViewById(R.id.iv_score);
        mTvHintScore = view.findViewById(R.id.tv_hint_score);
        mTvScore = view.findViewById(R.id.tv_score222);
        mInclueAnswerContent = view.findViewById(R.id.include_answer_content);
        mNvQuestionAndAnswer = view.findViewById(R.id.nv_answer);
        mNvCailiao = view.findViewById(R.id.nv_cailiao);
        mWvCailiao = view.findViewById(R.id.wv_cailiao);
        mRlDrag = view.findViewById(R.id.rl_drag);
        mRlYingyin = view.findViewById(R.id.rl_yingyin);
        mClContent = view.findViewById(R.id.cl_content);
        mGuideline = view.findViewById(R.id.guideline);
        mRvContent = view.findViewById(R.id.rv_content);
        mClGotoQuestionsKnowledge = view.findViewById(R.id.cl_goto_questions_knowledge);
        mTvGotoQuestionsKnowledge = view.findViewById(R.id.tv_goto_questions_knowledge);
        mTvGotoKnowledgeDetail = view.findViewById(R.id.tv_goto_knowledge_detail);

        // The practice-questions link is hidden on every view creation, and no other method makes
        // it visible.
        mClGotoQuestionsKnowledge.setVisibility(View.GONE);//刷题

        mTvTitleAnswerScore4 = view.findViewById(R.id.tv_title_answer_score4);
        mTvScoreAnswerScore4 = view.findViewById(R.id.tv_score_answer_score4);

        mTvTitleHaveScore5 = view.findViewById(R.id.tv_title_have_score5);
        mIvAnswerScore5 = view.findViewById(R.id.iv_answer_score5);
        mLlContentHaveScore5 = view.findViewById(R.id.ll_content_have_score5);
        mTvScoreAi = view.findViewById(R.id.tv_score_ai);
        mTvAiError = view.findViewById(R.id.tv_ai_error);
        mViewDiver = view.findViewById(R.id.view_diver);
        mTvAcitonUserScore = view.findViewById(R.id.tv_aciton_user_score);
        mTvScoreUser = view.findViewById(R.id.tv_score_user);
        mTvUserScoreMark = view.findViewById(R.id.tv_user_score_mark);
        mVgWrongTypeChooseView = view.findViewById(R.id.vg_wrong_type_choose_view);
        mIvAiScoreMark = view.findViewById(R.id.iv_ai_score_mark);
        mRlAnswerScore1 = view.findViewById(R.id.rl_answer_score1);
        mRlMy = view.findViewById(R.id.rl_my);
    }

    /**
     * Drags the divider between the material pane and the answer pane by moving the guideline to
     * the finger's position.
     */
    class DragListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                // While the handle is held, swiping on the ViewPager2 is switched off, so a
                // vertical drag is not taken as a page swipe. It is switched back on in the
                // ACTION_UP and ACTION_CANCEL branch.
                case MotionEvent.ACTION_DOWN: {
                    // getViewPager2 may return null, so swiping is only toggled when a pager is
                    // present.
                    if (getTestManager().getViewPager2() != null)
                        getTestManager().getViewPager2().setUserInputEnabled(false);
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (getTestManager().getViewPager2() != null)
                        getTestManager().getViewPager2().setUserInputEnabled(true);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // The guideline percent is the finger's distance below the content's top,
                    // divided by the content height.
                    int height = mClContent.getHeight();
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mGuideline.getLayoutParams();

                    int[] locationOnScreen = new int[2];
                    mClContent.getLocationOnScreen(locationOnScreen);
                    int y = locationOnScreen[1];
                    // Example: content top at 300px, height 1000px, raw Y 700 gives 0.4. Raw Y
                    // 1250 gives 0.95, which the clamp below limits to 0.9.
                    float guidePercent = (event.getRawY() - y) / (float) height;

                    // Clamping to the range 0.1 to 0.9 keeps at least 10% of the height for each
                    // pane.
                    if(guidePercent > 0.9){
                        guidePercent = 0.9f;
                    }else if(guidePercent < 0.1){
                        guidePercent = 0.1f;
                    }
                    layoutParams.guidePercent = guidePercent;
                    mGuideline.setLayoutParams(layoutParams);
                    break;
                }
                // Other actions are not consumed. The handled actions above return true, which
                // keeps the gesture going to this listener.
                default:
                    return false;
            }
            return true;
        }
    }

    private TextView mTvHintPoint;//得分

    /**
     * ONE_OPTION and SWITCH use circle backgrounds. Every other type, MUCH_OPTION included, uses
     * the rounded square, so the MUCH_OPTION branch and the final else return the same drawable.
     * The three helpers below follow the same pattern.
     */
    private int getOptionBg_HG() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH)
            return R.drawable.bg_circle_high;
        else if (question.getQuestionType() == QuestionType.MUCH_OPTION)
            return R.drawable.bg_1234_limit_high4;
        else
            return R.drawable.bg_1234_limit_high4;
    }

    private int getOptionBg_HG2() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH)
            return R.drawable.bg_circle_high2;
        else if (question.getQuestionType() == QuestionType.MUCH_OPTION)
            return R.drawable.bg_1234_limit_high3;
        else
            return R.drawable.bg_1234_limit_high3;
    }

    private int getOptionBg_Dark() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH)
            return R.drawable.bg_circle_dark2_1;
        else if (question.getQuestionType() == QuestionType.MUCH_OPTION)
            return R.drawable.bg_1234_limit_dark_3;
        else
            return R.drawable.bg_1234_limit_dark_3;
    }

    private int getOptionBg_Warn() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH)
            return R.drawable.bg_circle_warn;
        else if (question.getQuestionType() == QuestionType.MUCH_OPTION)
            return R.drawable.bg_1234_limit_warn;
        else
            return R.drawable.bg_1234_limit_warn;
    }

}
