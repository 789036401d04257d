/*
 * Shows one question of a test paper as a page: an optional material pane in a WebView, a
 * draggable divider, the question title, and either tappable option rows for objective questions
 * or the typed answer and an edit button for subjective ones. Every page of the same paper shares
 * one view model, looked up by paperID. Each refresh fetches the question by position from that
 * view model, and option taps write the chosen state straight into the question's items. initView
 * must run before onRefresh, because every apply method uses the bound views. Coming back from the
 * answer editor redraws the page and starts AI scoring only when the answer changed.
 */
package com.galbevio.kbdao.question.paper.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.data.model.QuestionType;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.mine.UIUtils;
import com.galbevio.kbdao.question.Refresh;
import com.galbevio.kbdao.question.knowledge.study.AIScoringResult;
import com.galbevio.kbdao.question.knowledge.study.EditTextAnswerActivityKt;
import com.galbevio.kbdao.question.knowledge.study.QuestionUtilKt;
import com.galbevio.kbdao.vm.BaseFragment;
import com.lib.ui.view.DragHelperView;
import com.lib.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class PagerQuestion_TestModeFg extends BaseFragment implements Refresh {


    /**
     * Argument key for the page position; ARG_PAPER_ID holds the paper id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PAPER_ID = "param2";

    /**
     * Index passed to getQuestionByPosition on every refresh; it stays 0 when no arguments were
     * set.
     */
    private int position;         //在第几个item
    /**
     * Selects the shared view model through getPaperModelVM; like position, it defaults to 0
     * without arguments.
     */
    private int paperID;
    private WebView mWvQuestion, mWvCailiao;
    private DragHelperView mRlDrag;
    private RelativeLayout mRlYingyin;
    private TextView mTvQuestion;
    private ConstraintLayout mClOptions, mClContent;
    private Guideline mGuideline;
    private NestedScrollView mNvCailiao, mNvQuestionAndAnswer;

    /**
     * Rows built by initOptionsUI in item order, so row i always styles question.items index i.
     * Once the list is filled it is never rebuilt, so later refreshes only restyle the existing
     * rows.
     */
    private final List<ConstraintLayout> optionsList = new ArrayList<>(); //记录创建的选项

    /**
     * Replaced on each refresh; every apply method reads it without a null check, relying on the
     * refresh stopping early when it is null.
     */
    private Question question; //对应的题目数据
    /**
     * Captured when the edit button is tapped and compared against the answer after the editor
     * returns.
     */
    private String oldUserAnswer; //记录该题原用户的答案
    private Button mBtEditText; //编辑答案入口

    /**
     * Both values go into the fragment arguments, so they are restored when the framework
     * re-creates the fragment.
     */
    public static PagerQuestion_TestModeFg newInstance(int position, int paperID) {
        PagerQuestion_TestModeFg fragment = new PagerQuestion_TestModeFg();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        args.putInt(ARG_PAPER_ID, paperID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
            paperID = getArguments().getInt(ARG_PAPER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fg_question_paper_testmode, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before onRefresh, since its apply methods dereference them.
        initView(view);
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code, so the page is redrawn after every return from
        // another activity.
        applyPageOfNightOrDay();
        applyInputUserAnswerUi();
        applyEditTextAnswerButtonUI();

        // Example: the old answer "abc" and the current answer "abc" mean nothing changed, so no
        // scoring runs; an empty answer also skips scoring.
        if (TextUtils.isEmpty(question.userAnswer) || question.userAnswer.equals(oldUserAnswer)) {
            //如果现在用户的答案为空或者和原答案一致,就不触发AI判卷
            return;
        }
        // Success and error handling are passed on to MyObserver through the super calls.
        getVM().triggerAIScoring().subscribe(new MyObserver<AIScoringResult>() {
            @Override
            public void success(AIScoringResult aiScoringResult) throws Exception {
                super.success(aiScoringResult);
                boolean cancel = aiScoringResult.cancel;
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);

            }
        });
    }

    @Override
    public void onRefresh() {
        question = getVM().getQuestionByPosition(position);
        // A null question means this position has no data, so the fragment removes itself and
        // returns before any view is touched.
        if (question == null) {
            getFragmentManager().beginTransaction().remove(this).commit();
            XLog.i(getClass().getCanonicalName() + PagerQuestion_TestModeFg.this);
            return;
        }

        applyPageOfNightOrDay();
        applyCaiLiaoUi();
        applyQuestionTitleUi();
        applyClOptionUi();
        //有题目时,客观题显示选项,主观题显示用户答案
        if (!TextUtils.isEmpty(question.title) && !QuestionUtilKt.isZhuGuanType(question)) {

            initOptionsUI();
        } else if (!TextUtils.isEmpty(question.title)) {
            initInputUserAnswerUi();
        }
        // Runs even when the title is empty, so the edit button still matches the question type.
        applyEditTextAnswerButtonUI();


    }

    /**
     * Repeats every step of onRefresh, so whatever changed in the view model is drawn again.
     */
    public void setDividerItemDecoration(int fontSize) {
        question = getVM().getQuestionByPosition(position);
        if (question == null) {
            getFragmentManager().beginTransaction().remove(this).commit();
            XLog.i(getClass().getCanonicalName() + PagerQuestion_TestModeFg.this);
            return;
        }

        applyPageOfNightOrDay();
        applyCaiLiaoUi();
        applyQuestionTitleUi();
        applyClOptionUi();
        //有题目时,客观题显示选项,主观题显示用户答案
        if (!TextUtils.isEmpty(question.title) && !QuestionUtilKt.isZhuGuanType(question)) {

            initOptionsUI();
        } else if (!TextUtils.isEmpty(question.title)) {
            initInputUserAnswerUi();
        }
        applyEditTextAnswerButtonUI();
    }

    //根据昼夜模式设置页面背景颜色
    private void applyPageOfNightOrDay() {
        // The colour comes from the skin library, so both scroll areas follow the active skin.
        mNvCailiao.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.tp_bg_2));
        mNvQuestionAndAnswer.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.tp_bg_2));

    }

    private void applyCaiLiaoUi() {
        // With no material, guideline percent 0 collapses the material pane and the drag bar and
        // shadow are removed. Otherwise the pane takes 40% of the height.
        if (TextUtils.isEmpty(question.multipleQuestionMaterial)) {
            mNvCailiao.setVisibility(View.GONE); //不显示
            mGuideline.setGuidelinePercent(0);
            mRlDrag.setVisibility(View.GONE); //不显示拖动条
            mRlYingyin.setElevation(UIUtils.dip2px(getContext(), 0)); //去掉阴影
        } else {
            mNvCailiao.setVisibility(View.VISIBLE); //显示
            mGuideline.setGuidelinePercent(0.4f);
            applyCaiLiaoContentUI();
            mRlYingyin.setElevation(UIUtils.dip2px(getContext(), 10)); //显示阴影
            mRlDrag.setVisibility(View.VISIBLE); //显示拖动条
            // A new listener is set on each refresh and replaces the previous one.
            mRlDrag.setOnTouchListener(new DragListener());
        }
    }

    private void applyCaiLiaoContentUI() {
        CommonUtil.setWebView_TestPage(mWvCailiao);

        //设置材料区域昼夜模式背景颜色
        if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 1) {
            mWvCailiao.setBackgroundColor(getContext().getColor(R.color.tp_bg_2));
        } else {
            mWvCailiao.setBackgroundColor(getContext().getColor(R.color.tp_bg_3_night));
        }
        //加载html文本
        // The page script is told to use night colours only when the config value is 2.
        String colorSchemeScript;
        if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 2) { //是夜间模式
            colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(true) })</script>";
        } else {
            colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(false) })</script>";
        }
        // The script is appended after the material so that, once the page loads, it calls
        // onColorSchemeChange with true only for night mode.
        loadHtml(mWvCailiao, question.multipleQuestionMaterial + colorSchemeScript);

    }

    private void applyQuestionTitleUi() {
        // Titles without images go to the TextView from titleHtml2; titles with images load
        // titleHtml into the WebView, which reads a different field.
        if (question.imgFlag == 0) {
            //没有图片的文本显示
            mWvQuestion.setVisibility(View.GONE);
            mTvQuestion.setVisibility(View.VISIBLE);
            // These flags end each block element with a single line break instead of a blank line.
            mTvQuestion.setText(Html.fromHtml(question.titleHtml2, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));
        } else {
            CommonUtil.setWebView_TestPage(mWvQuestion);
            mWvQuestion.setVisibility(View.VISIBLE);
            mTvQuestion.setVisibility(View.GONE);
            String colorSchemeScript;
            if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 2) { //是夜间模式
                colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(true) })</script>";
            } else {
                colorSchemeScript = "<script>window.addEventListener('load', function () { onColorSchemeChange(false) })</script>";
            }
            loadHtml(mWvQuestion, question.titleHtml + colorSchemeScript);
        }
    }

    private void applyClOptionUi() {
        // Subjective questions get 70dp of bottom padding and objective ones 166dp; the side
        // padding of 10dp is the same for both.
        if (QuestionUtilKt.isZhuGuanType(question)) {
            //如果是主观题
            mClOptions.setPadding(UIUtils.dip2px(getContext(), 10), 0, UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 70));
        } else {
            mClOptions.setPadding(UIUtils.dip2px(getContext(), 10), 0, UIUtils.dip2px(getContext(), 10), UIUtils.dip2px(getContext(), 166));
        }

    }


    private void initOptionsUI() {
        // Rows are built only once; later calls skip straight to restyling, which assumes the item
        // count does not change.
        if (optionsList.isEmpty()) {
            // Clears any earlier children, including a subjective answer TextView, before the rows
            // are added.
            mClOptions.removeAllViews(); //清空全部选项
            // -1 marks that no row has been placed yet, so the first row is pinned to the
            // container's top.
            int belowOptionId = -1;
            for (int i = 0; i < question.items.size(); i++) {
                ConstraintLayout clOption = (ConstraintLayout) getLayoutInflater().inflate(R.layout.item_radio, null);
                // A generated id lets the next row reference this one through topToBottom.
                int optionId = View.generateViewId();
                clOption.setId(optionId);
                // Width 0 together with left and right constraints makes the row stretch to the
                // container's full width.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // For three items: row 0 sits against the top of the container, row 1 below row 0
                // and row 2 below row 1, each with a 10dp gap.
                if (belowOptionId == -1) {
                    params.topToTop = mClOptions.getId();
                } else {
                    params.topToBottom = belowOptionId;
                }
                params.leftToLeft = mClOptions.getId();
                params.rightToRight = mClOptions.getId();
                params.topMargin = UIUtils.dip2px(getContext(), 10);
                mClOptions.addView(clOption, params);
                // Copied to a final local so the click listener captures this row's index and not
                // the loop variable.
                int finalI = i;
                clOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XLog.i("点击选项");
                        optionClick(finalI);

                    }
                });
                belowOptionId = optionId;
                optionsList.add(clOption);
            }
        }

        applyOptionsUI();


    }

    //应用全部选项的UI
    private void applyOptionsUI() {
        if (QuestionUtilKt.isZhuGuanType(question)) {
            //如果是主观题就返回
            return;
        }
        for (int i = 0; i < optionsList.size(); i++) {
            applyOptionUI(i);
        }
    }

    private void applyOptionUI(int position) {
        if (QuestionUtilKt.isZhuGuanType(question)) {
            //如果是主观题就返回
            return;
        }
        // Here position is the option index; it shadows the page-position field.
        ConstraintLayout layout = optionsList.get(position);
        Question.ItemsDTO dto = question.items.get(position);
        TextView mTvTitle = layout.findViewById(R.id.tv_title);
        TextView mTvContent = layout.findViewById(R.id.tv_content);
        //第一步先设置选项的文本
        mTvTitle.setText(dto.prefix);
        mTvContent.setText(Html.fromHtml(dto.content, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH |
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));
        //第二步根据是否选中设置选项样式
        if (dto.isChoose) {
            mTvTitle.setTextColor(getContext().getColor(R.color.white));
            mTvTitle.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_HG()));
        } else {
            mTvTitle.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font1));
            mTvTitle.setBackground(SkinCompatResources.getDrawable(getContext(), getOptionBg_Dark()));
        }

    }

    private void optionClick(int position) {
        // Single choice and true/false are exclusive. Example: A is chosen and B is tapped, so
        // isChoose for B becomes true, all items are cleared and B is set, giving A false and B
        // true. Tapping B again leaves nothing chosen.
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            //判断题或者单选
            boolean isChoose = !question.items.get(position).isChoose; //取相反值
            //先把所有选项置为false,再设置当前选项
            for (int i = 0; i < question.items.size(); i++) {
                question.items.get(i).isChoose = false;
            }
            question.items.get(position).isChoose = isChoose;
            /** 选中后延迟700毫秒跳转下一页*/
            if (isChoose) {
                //false是点击原有选项取消了,不用跳转
                if (getVM().getCurrentPage() != getVM().getTotalPageSize() - 1) {
                    //当前页数不是最后一页
                    int adaPagerID = getVM().getCurrentPage();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getVM().getViewPager2().setCurrentItem(adaPagerID + 1);
                        }
                    }, 700);
                }
            }
            // Every row is restyled, because clearing the other items may have changed them.
            applyOptionsUI();

        } else {
            //多选
            question.items.get(position).isChoose = !question.items.get(position).isChoose;
            applyOptionUI(position);
        }
    }

    //主观题:在mClOptions中添加显示用户答案的TextView
    private void initInputUserAnswerUi() {
        // The answer view is added only to an empty container, so it becomes child 0, where
        // applyInputUserAnswerUi looks for it.
        if (mClOptions.getChildCount() <= 0) {
            TextView tvInputUserAnswer = new TextView(getContext());
            tvInputUserAnswer.setId(View.generateViewId());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = UIUtils.dip2px(getContext(), 0);
            params.rightMargin = UIUtils.dip2px(getContext(), 0);
            params.topMargin = UIUtils.dip2px(getContext(), 5);
            params.bottomMargin = UIUtils.dip2px(getContext(), 0);
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            tvInputUserAnswer.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_1234_limit_haveside_dark2));
            tvInputUserAnswer.setHint("在此处输入你的答案，提交答案后，系统AI判分，可以手动判分，只能提交一次手动判分，提交后以手动判分为主");
            tvInputUserAnswer.setLineSpacing(0, 1.2f);
            tvInputUserAnswer.setPadding(UIUtils.dip2px(getContext(), 12), UIUtils.dip2px(getContext(), 12), UIUtils.dip2px(getContext(), 12), UIUtils.dip2px(getContext(), 12));
            tvInputUserAnswer.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font2));
            tvInputUserAnswer.setHintTextColor(SkinCompatResources.getColor(getContext(), R.color.font4));
            tvInputUserAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            mClOptions.addView(tvInputUserAnswer, params);
        }
        applyInputUserAnswerUi();
    }

    //mClOptions的第一个位置为显示用户答案的TextView
    private void applyInputUserAnswerUi() {
        // Only child 0 is checked, and the instanceof test ignores a container that holds option
        // rows.
        if (QuestionUtilKt.isZhuGuanType(question) && mClOptions.getChildCount() > 0) {
            View view = mClOptions.getChildAt(0);
            if (view instanceof TextView) {
                TextView tvInputUserAnswer = (TextView) view;
                // With an empty answer the view is hidden; otherwise it shows the stored answer
                // text.
                if (TextUtils.isEmpty(question.userAnswer)) {
                    tvInputUserAnswer.setVisibility(View.GONE);
                } else {
                    tvInputUserAnswer.setVisibility(View.VISIBLE);
                    tvInputUserAnswer.setText(question.userAnswer);
                }
            }
        }
    }

    //设置编辑入口的按钮
    private void applyEditTextAnswerButtonUI() {
        // The button shows only for subjective questions. Its label is "start answering" when
        // there is no answer yet and "continue editing" otherwise.
        if (QuestionUtilKt.isZhuGuanType(question)) {
            //如果是主观题目
            mBtEditText.setVisibility(View.VISIBLE);
            //如果用户自己答案是空的
            if (TextUtils.isEmpty(question.userAnswer)) {
                mBtEditText.setText("开始答题");
            } else {
                mBtEditText.setText("继续编辑");
            }
        } else {
            mBtEditText.setVisibility(View.GONE);
        }
        // The listener is set for every type, though objective questions keep the button hidden.
        mBtEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XLog.i(question);
                //跳转到输入答案页面
                oldUserAnswer = question.userAnswer; //记录原先的答案
                // The editor gets its inputs through EditTextAnswerActivityKt setters, so they
                // must all be set before the jump. Only manager2 carries this paper's view model.
                EditTextAnswerActivityKt.setQuitEqualsSubmit(true); //退出相当于提交
                EditTextAnswerActivityKt.setThisQuestion(question);
                EditTextAnswerActivityKt.setManager(null);
                EditTextAnswerActivityKt.setManager2(getVM());
                EditTextAnswerActivityKt.setManager3(null);
                JumpActivityHelp.jumpToEditTextAnswer(PagerQuestion_TestModeFg.this);
            }
        });
    }


    /**
     * 选项背景,在被选中的情况下
     */
    private int getOptionBg_HG() {
        // The circle drawable marks single choice and true/false; every other type gets a rounded
        // rectangle.
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            return R.drawable.bg_circle_high;
        } else {
            return R.drawable.bg_1234_limit_high4;
        }
    }

    /**
     * 选项背景,在没被选中的情况下
     */
    private int getOptionBg_Dark() {
        // Matches the pairing in getOptionBg_HG so that chosen and unchosen options keep the same
        // shape.
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            return R.drawable.bg_circle_dark2_1;
        } else {
            return R.drawable.bg_1234_limit_dark_3;
        }
    }

    /**
     * 加载html代码的封装
     */
    private void loadHtml(WebView webview, String html) {
        if (webview != null) {
            // The HTML is passed as inline data with no base URL and a UTF-8 encoding.
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            XLog.e("webView 为null");
        }
    }

    private PaperQuestions_TestModelVM getVM() {
        // Looked up on each call by paperID, so every page of the same paper reads and writes the
        // same state.
        return PaperQuestions_TestModelVM.getPaperModelVM(paperID);
    }


    //拖动条:拖动调整材料区域与题目区域的比例
    class DragListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The masked action removes the pointer index, so the cases below match on multi-touch
            // events too.
            int action = event.getActionMasked();
            switch (action) {
                // Paging is switched off while the drag bar is held, so vertical moves resize the
                // panes instead of reaching ViewPager2. ACTION_UP or ACTION_CANCEL switches paging back on.
                case MotionEvent.ACTION_DOWN:
                    //禁止viewpager2滑动
                    if (getVM().getViewPager2() != null) {
                        getVM().getViewPager2().setUserInputEnabled(false);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The pane split is the finger's offset from the content top divided by the
                    // content height.
                    int contentLayoutHeight = mClContent.getHeight();
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mGuideline.getLayoutParams();
                    int[] location = new int[2];
                    mClContent.getLocationOnScreen(location);
                    int mContentLayoutTop = location[1];
                    // Example: content top at 200px, height 1000px and the finger at 650px give
                    // 0.45. A finger at 1150px gives 0.95, which is clamped to 0.9.
                    float mOldGuideLinePercent = (event.getRawY() - mContentLayoutTop) / contentLayoutHeight;
                    if (mOldGuideLinePercent > 0.9) {
                        //限制最大比例
                        mOldGuideLinePercent = 0.9f;
                    } else if (mOldGuideLinePercent < 0.1) {
                        //限制最小比例
                        mOldGuideLinePercent = 0.1f;
                    }
                    params.guidePercent = mOldGuideLinePercent;
                    // Setting the params again makes the layout apply the new guideline percent.
                    mGuideline.setLayoutParams(params);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (getVM().getViewPager2() != null) {
                        //恢复viewpager2滑动
                        getVM().getViewPager2().setUserInputEnabled(true);
                    }
                    break;
                default:
                    return false;
            }
            // Returning true for down, move, up and cancel keeps the later move and up events coming to
            // this listener. Other actions return false.
            return true;
        }
    }

    /**
     * Binds every view field; all the apply methods depend on these being set first.
     */
    private void initView(View view) {
        mNvCailiao = view.findViewById(R.id.nv_cailiao);
        mWvCailiao = view.findViewById(R.id.wv_cailiao);
        mGuideline = view.findViewById(R.id.guideline);
        mRlYingyin = view.findViewById(R.id.rl_yingyin);
        mRlDrag = view.findViewById(R.id.rl_drag);
        mNvQuestionAndAnswer = view.findViewById(R.id.nv_answer);
        mWvQuestion = view.findViewById(R.id.wv_question);
        mTvQuestion = view.findViewById(R.id.tv_question);
        mClOptions = view.findViewById(R.id.cl_options);
        mClContent = view.findViewById(R.id.cl_content);
        mBtEditText = view.findViewById(R.id.bt_edit_text);
    }


}
