/*
 * Shows one quiz question inside a pager: the page position from its arguments selects a Question
 * from the session-wide QuizPresenter, and every later step reads and writes that shared Question
 * object. onViewCreated binds the views and then loads the question, which fills in the optional
 * material pane, the title and a column of option rows built once from question.items. A click on
 * a row sets the isChoose flags on the items and asks the presenter to confirm; ConfirmObserver
 * then redraws the rows and, in analysis mode, reveals the result area with answer, score,
 * analysis web views, videos and a paged notes list. The reloading, notesRequested and notesLoaded
 * flags make the first notes refresh wait until the note answer panel first appears.
 */
package com.galbevio.kbdao.test;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.chat.gpt.AIWindowView;
import com.galbevio.kbdao.data.model.Knowledge;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.data.model.QuestionType;
import com.galbevio.kbdao.data.model.WechatInfo;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.vm.BaseFragment;
import com.lib.ui.ItemViewMultiStateFoot;
import com.lib.ui.view.RecyclerViewScrollListener;
import com.lib.videoplayer.kbd.modul.KBDVideo;

import app.common.log.Logger;
import app.core.main.AppConfig;
import app.core.main.data.model.ReplyItem;
import app.core.main.quiz.QuestionUtil;
import app.core.main.quiz.QuizPresenter;
import app.core.main.storage.prefs.SpUtil;
import app.core.main.ui.note.NotePagerPresenter;
import app.core.main.util.DimensUtil;
import app.core.main.util.Navigator;
import app.lib.ui.ToastHelper;
import app.lib.ui.dialog.InputDialog;
import app.lib.web.WebViewUtil;
import theme.skin.content.res.ThemeResources;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Every update method reads the question field, so loadQuestion or refreshPage must have set it
 * before any of them runs; the view fields are filled by bindViews and are null before
 * onViewCreated.
 */
public class TestPageFg extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the page position and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Index passed to quizPresenter().getQuestion; it stays 0 if the fragment was created without
     * arguments.
     */
    public int questionPosition;

    public NestedScrollView mainScroll;
    public WebView analyzeWebView;
    public WebView knowledgeWebView;
    public WebView examMethodWebView;
    public TextView titleText;
    public TextView correctText;
    public TextView userAnswerText;
    public CheckBox guessCheckBox;
    public CardView submitCard;
    public CardView multiSubmitCard;
    public ConstraintLayout analyzeVideoLayout;
    public ConstraintLayout knowledgeVideoLayout;
    public TextView relationLabel;
    public WebView relationWebView;
    public TextView scrollAnchor;
    public AIWindowView aiWindow;
    public NestedScrollView materialScroll;
    public TextView materialText;
    public ConstraintLayout splitContainer;
    public Guideline guideline;
    public RelativeLayout dragHandle;
    public RelativeLayout materialContainer;

    public ConstraintLayout optionsContainer;
    /**
     * One inflated row per entry of question.items, in the same order, so a row index is also an
     * item index; null until setupOptions builds it, and it is built at most once.
     */
    public List<ConstraintLayout> optionViews;
    public TextView feedbackButton;
    public TextView scoreText;
    /**
     * The item isChoose flags are the current selection, and isConfirmReply set on the question
     * locks the rows and switches them to the answer colors.
     */
    public Question question;

    // note submit
    public RelativeLayout answerPanel;
    public TextView sendButton;
    public EditText noteInput;

    /**
     * Paged list of notes; its adapter and presenter are created lazily by the first setupNoteList
     * call.
     */
    public RecyclerView noteList;
    public DividerItemDecoration divider;
    public MultiTypeAdapter noteAdapter;
    public NotePagerPresenter.NotePresenter notePresenter;
    public View resultView;
    /**
     * Set by ConfirmObserver after a confirm so that the layout listener added in showResult
     * scrolls the main view down to the result area.
     */
    public boolean pendingScroll;
    /**
     * True only while loadQuestion runs or while ConfirmObserver.complete refreshes the result;
     * setupNoteList reads it to decide whether to show a loading footer.
     */
    public boolean reloading = false;
    /**
     * notesRequested records that the note list was prepared during a reload; notesLoaded records
     * that showAnswerPanel already scheduled the first refresh, so that refresh happens at most
     * once per fragment.
     */
    public boolean notesRequested = false;
    public boolean notesLoaded = false;
    /**
     * Reused buffer for getLocationInWindow in onScrolled: index 0 is x and index 1 is the
     * anchor's y in window pixels.
     */
    public int[] location = new int[2];
    /**
     * -1 means the display height has not been read yet; getScreenHeight fills it on first use and
     * reuses it afterwards.
     */
    public int screenHeight = -1;

    /**
     * The position travels in the fragment arguments, which the framework restores when it
     * recreates the fragment, rather than in a constructor.
     */
    public static TestPageFg newInstance(int position) {
        TestPageFg fragment = new TestPageFg();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionPosition = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_page_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews has to run first because loadQuestion and everything it calls use the view
        // fields it sets.
        bindViews(view);
        loadQuestion();
    }

    /**
     * Stores the views that later methods need into fields and installs the scroll listener on the
     * main scroll view; the lookups kept only in locals have no further effect.
     */
    public final void bindViews(View view) {
        titleText = view.findViewById(R.id.test_page_titleText);
        optionsContainer = view.findViewById(R.id.test_page_optionsContainer);
        TextView optionPrefix = view.findViewById(R.id.test_page_option_selector);
        TextView optionText = view.findViewById(R.id.test_page_option_text);
        submitCard = view.findViewById(R.id.question_submit_card);

        view.findViewById(R.id.question_multiple_submit_card);

        TextView answerTitle =
                view.findViewById(R.id.test_page_answer_title);
        ConstraintLayout resultContainer =
                view.findViewById(R.id.test_page_resultContainer);
        TextView feedbackTitle =
                view.findViewById(R.id.test_page_feedback_title);
        correctText = view.findViewById(R.id.test_page_correction);
        TextView userAnswerTitle =
                view.findViewById(R.id.test_page_user_answer_title);
        userAnswerText = view.findViewById(R.id.test_page_user_answer);
        guessCheckBox =
                view.findViewById(R.id.test_page_guess_checkbox);
        TextView analyzeTitle =
                view.findViewById(R.id.test_page_analyze_title);
        TextView scoreTitle =
                view.findViewById(R.id.test_page_score_title);

        TextView noteTitle = view.findViewById(R.id.test_page_note_title);
        feedbackButton =
                view.findViewById(R.id.test_page_feedback_button);
        analyzeWebView = view.findViewById(R.id.test_page_analyzeWebView);
        analyzeVideoLayout =
                view.findViewById(R.id.test_page_analyze_video_layout);
        TextView analyzeVideoTitle =
                view.findViewById(R.id.test_page_analyze_video_title);
        TextView analyzeVideoSubtitle =
                view.findViewById(R.id.test_page_analyze_subtitle);
        TextView knowledgeTitle =
                view.findViewById(R.id.test_page_knowledge_title);
        knowledgeWebView =
                view.findViewById(R.id.test_page_knowledgeWebView);
        knowledgeVideoLayout =
                view.findViewById(R.id.test_page_knowledge_video_layout);
        TextView knowledgeVideoTitle =
                view.findViewById(R.id.test_page_knowledge_video_title);
        TextView knowledgeVideoSubtitle =
                view.findViewById(R.id.test_page_knowledge_subtitle);
        ConstraintLayout examMethodLayout =
                view.findViewById(R.id.test_page_exam_method_layout);
        TextView examMethodTitle =
                view.findViewById(R.id.test_page_exam_method_title);
        TextView examMethodSubtitle =
                view.findViewById(R.id.test_page_exam_method_subtitle);
        TextView relationKnowledgeTitle =
                view.findViewById(R.id.test_page_relation_knowledge_title);
        examMethodWebView =
                view.findViewById(R.id.test_page_exam_method_webView);
        relationLabel = view.findViewById(R.id.test_page_relation_label);
        relationWebView = view.findViewById(R.id.test_page_relation_webView);
        scrollAnchor = view.findViewById(R.id.scrollAnchor);
        answerPanel = view.findViewById(R.id.anwer_select_container);
        sendButton = view.findViewById(R.id.send_button);
        noteInput = view.findViewById(R.id.note_input);
        RelativeLayout answerA =
                view.findViewById(R.id.answer_a_container_main);
        RelativeLayout answerB =
                view.findViewById(R.id.answer_b_container_main);
        ImageView sendIcon = view.findViewById(R.id.send_icon);
        TextView scoreTitle2 =
                view.findViewById(R.id.test_page_analyze_title);
        scoreText = view.findViewById(R.id.test_page_score);
        resultView = view.findViewById(R.id.quiz_detail_result_view);
        mainScroll = view.findViewById(R.id.main_scroll_view);
        materialScroll = view.findViewById(R.id.material_scroll_view);
        materialText = view.findViewById(R.id.material_text);
        dragHandle = view.findViewById(R.id.view_cl_drag);
        materialContainer = view.findViewById(R.id.material_container);
        splitContainer = view.findViewById(R.id.view_cl);
        guideline = view.findViewById(com.google.android.material.R.id.guideline);
        noteList = view.findViewById(R.id.note_list);
        // Every scroll of the main view reports its new and old Y to onScrolled, whose sign of
        // difference decides whether the note answer panel appears or disappears.
        mainScroll.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener)
                        (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrolled(scrollY, oldScrollY));
        aiWindow = view.findViewById(R.id.aiWindow);
    }

    /**
     * Loads the string as HTML text with no base URL and UTF-8 encoding; when the web view is null
     * the call is skipped and an error is logged.
     */
    public final void loadHtml(WebView webView, String text) {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        } else {
            Logger.error("webView 为null");
        }
    }

    /**
     * reloading is true for the whole sequence so that setupNoteList, reached through
     * refreshResult, showResult and showConfirmedResult, marks the notes as requested and shows a
     * loading footer; option rows are built only when the question has a non-empty title.
     */
    public void loadQuestion() {
        reloading = true;
        question = quizPresenter().getQuestion(questionPosition);
        updateMaterial();
        refreshResult();
        updateTitle();
        if (!TextUtils.isEmpty(question.title)) {
            setupOptions();
        }
        reloading = false;
    }

    /**
     * Runs the same steps as loadQuestion plus a background refresh first, but leaves reloading
     * false, so setupNoteList does not add a loading footer here; the question is read from
     * questionPosition.
     */
    public void refreshPage(int position) {
        question = quizPresenter().getQuestion(questionPosition);
        updateMaterial();
        updateBackgrounds();
        refreshResult();
        updateTitle();
        if (!TextUtils.isEmpty(question.title)) {
            setupOptions();
        }
    }

    /**
     * Clicks are ignored once the answer is confirmed, and question types other than the three
     * handled here leave the click without effect.
     */
    public final void onOptionClicked(int index) {
        if (question.isConfirmReply) {
            return;
        }
        // Single-choice and true/false: the clicked item is toggled and all others cleared, then
        // the answer is confirmed at once. With A chosen, a click on B gives newState true, clears
        // A and B, then sets B, so only B is chosen; a second click on B gives newState false, so
        // nothing is chosen and the confirm is still sent.
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            boolean newState = !question.items.get(index).isChoose;
            for (int i = 0; i < question.items.size(); i++) {
                question.items.get(i).isChoose = false;
            }
            question.items.get(index).isChoose = newState;
            quizPresenter().confirmAnswer().subscribe(new ConfirmObserver());
        } else if (question.getQuestionType() == QuestionType.MUCH_OPTION) {
            question.items.get(index).isChoose = !question.items.get(index).isChoose;
            updateOptionView(index);
            updateSubmitCard();
        }
    }


    public final void updateTitle() {
        // The title comes from titleHtml parsed in compact mode, not from the plain title field
        // that loadQuestion tests for emptiness.
        titleText.setText(
                Html.fromHtml(question.titleHtml, Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Without material the guideline sits at 0, so the material pane takes no height, and the drag
     * handle is hidden and flattened; with material the split starts at 40 percent and the handle
     * gets a new SplitTouchListener on each call, replacing the previous one.
     */
    public final void updateMaterial() {
        if (TextUtils.isEmpty(question.multipleQuestionMaterial)) {
            materialScroll.setVisibility(View.GONE);
            guideline.setGuidelinePercent(0);
            this.dragHandle.setVisibility(View.GONE);
            this.materialContainer.setElevation(DimensUtil.dp2px(getContext(), 0));
        } else {
            materialScroll.setVisibility(View.VISIBLE);
            guideline.setGuidelinePercent(0.4f);
            updateMaterialText();
            this.materialContainer.setElevation(DimensUtil.dp2px(getContext(), 10));
            this.dragHandle.setVisibility(View.VISIBLE);
            dragHandle.setOnTouchListener(new SplitTouchListener());
        }
    }

    public final void updateMaterialText() {
        materialText.setText(Html.fromHtml(
                question.multipleQuestionMaterial,
                Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * The result area is touched only while the presenter is in analysis mode; otherwise the rows
     * keep their current look.
     */
    public final void refreshResult() {
        if (quizPresenter().isShowAnalysis()) {
            showResult();
        }
    }

    /**
     * Builds the note request from the presenter's course and chapter ids, the question's
     * knowledge, question id and title, the nickname stored under the sp_wechat_bean preference
     * key, and the typed text.
     */
    public final void submitNote() {
        WechatInfo wechatInfo = (WechatInfo) SpUtil.getObject(getContext(), "sp_wechat_bean");
        RequestBean bean = new RequestBean();
        bean.courseId = quizPresenter().getCourseId();
        bean.examChapterId = quizPresenter().getExamChapterId();
        bean.knowledgeId = question.knowledgeId;
        bean.examChapterQuestionId = question.examChapterQuestionId;
        bean.title = question.title;
        bean.nickName = wechatInfo.getNickName();
        bean.content = noteInput.getText().toString();
        // The keyboard is closed before the request, so it is gone whether the request succeeds or
        // fails.
        hideKeyboard(noteInput);
        getApi().addNote(bean).
                subscribe(new MyObserver<ReplyItem>() {

                    @Override
                    public void complete() {
                        // On success the input is cleared and the notes reloaded; the layout
                        // listener below then waits for the reloaded list to show the new note.
                        ToastHelper.getInstance().show(getContext(), "发布成功");
                        noteInput.setText("");
                        notePresenter.refresh();
                        noteList.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // Runs after every layout pass of the list and removes
                                        // itself only when the first adapter item is a ReplyItem
                                        // whose content equals what was sent, so it stays
                                        // registered until that note appears at the top.
                                        if (noteAdapter.getItems().size() > 0) {
                                            Object o = noteAdapter.getItems().get(0);
                                            if (o instanceof ReplyItem && ((ReplyItem) o).content.equals(bean.content)) {
                                                noteList.getViewTreeObserver().
                                                        removeOnGlobalLayoutListener(this);
                                                // The scroll target is the anchor's top plus the
                                                // result view's top, which brings the note area into
                                                // view right after the new note is shown.
                                                mainScroll.smoothScrollTo(0, scrollAnchor.getTop() +
                                                        resultView.getTop());
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void error(UnDealException e) throws Exception {
                        ToastHelper.getInstance().show(getContext(), e.getErrorText());
                    }
                });
    }


    /**
     * Fills the result area for a confirmed answer and wires its buttons; the AI window becomes
     * visible and opens the chat on click.
     */
    public final void showConfirmedResult() {
        aiWindow.setVisibility(View.VISIBLE);
        aiWindow.setOnClickListener(v -> {
            Navigator.openAiChat(getContext());
        });
        hideAnswerPanel();
        // Called with scrollY 0 and oldScrollY 1, the difference is -1, an upward scroll: the
        // panel, just hidden, stays hidden because showing it needs a difference of 0 or more.
        onScrolled(0, 1);
        this.correctText.setText(question.correct);
        // The listener is installed before updateUserAnswer runs, so a setChecked there that
        // changes the box state also runs this listener and saves the guess flag through the
        // presenter.
        this.guessCheckBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checked marks the correct answer as a guess; the icon gets explicit 15dp
                        // bounds because setCompoundDrawables draws a drawable at the bounds it
                        // already has.
                        if (isChecked) {
                            Drawable icon =
                                    getContext().getDrawable(R.mipmap.quiz_submit_checked);
                            icon.setBounds(0, 0, DimensUtil.dp2px(getContext(), 15),
                                    DimensUtil.dp2px(getContext(), 15));
                            guessCheckBox.setCompoundDrawables(icon, null, null, null);
                            quizPresenter().markGuessRight(true).save();
                        } else {
                            Drawable icon =
                                    getContext().getDrawable(R.mipmap.guess_not_checked);
                            icon.setBounds(0, 0, DimensUtil.dp2px(getContext(), 15),
                                    DimensUtil.dp2px(getContext(), 15));
                            guessCheckBox.setCompoundDrawables(icon, null, null, null);
                            quizPresenter().markGuessRight(false).save();
                        }
                        // The guess flag changes both the answer label and the score, so both are
                        // recomputed after each toggle.
                        updateUserAnswer();
                        updateScore();
                    }
                });
        updateUserAnswer();
        updateScore();
        feedbackButton.setOnClickListener(v -> showFeedbackDialog());

        WebViewUtil.setup(analyzeWebView);
        loadHtml(analyzeWebView, question.analyzeText);
        // With no analysis video the tile is hidden and its click removed; otherwise a click plays
        // the high and normal URLs with the frame image, passing -1 as the third argument.
        if (TextUtils.isEmpty(question.analyzeVideo)) {
            analyzeVideoLayout.setVisibility(View.GONE);
            analyzeVideoLayout.setOnClickListener(null);
        } else {
            analyzeVideoLayout.setVisibility(View.VISIBLE);
            analyzeVideoLayout.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(question.analyzeVideo)) {
                    KBDVideo kbdVideo = new KBDVideo();
                    kbdVideo.setHighVideoUrl(question.highAnalyzeVideo);
                    kbdVideo.setNomalVideoUrl(question.analyzeVideo);
                    kbdVideo.setImageUrl(question.analyzeVideoFrame);
                    Navigator.playVideo(getContext(), kbdVideo, -1);
                } else {
                    ToastHelper.getInstance().show(getContext(), "抱歉，视频还未准备好");
                }
            });
        }
        WebViewUtil.setup(knowledgeWebView);
        loadHtml(knowledgeWebView, question.knowledgeText);
        // The knowledge video comes from a separate request by knowledge id; its tile is shown
        // only when the reply has a video URL, and a failed request shows a toast instead.
        getApi().getKnowledge(question.knowledgeId).
                subscribe(new MyObserver<Knowledge>() {
                    @Override
                    public void error(UnDealException e) throws Exception {
                        ToastHelper.getInstance().show(getContext(), "抱歉，视频还未准备好");
                    }

                    @Override
                    public void success(Knowledge result) throws Exception {
                        if (TextUtils.isEmpty(result.videoUrl)) {
                            knowledgeVideoLayout.setVisibility(View.GONE);
                        } else {
                            knowledgeVideoLayout.setVisibility(View.VISIBLE);
                            // The player gets the course, knowledge, duration and the user's video
                            // score from the reply, and the reply's full score as the third
                            // argument.
                            knowledgeVideoLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    KBDVideo kbdVideo = new KBDVideo();
                                    kbdVideo.setHighVideoUrl(result.highVideoUrl);
                                    kbdVideo.setNomalVideoUrl(result.videoUrl);
                                    kbdVideo.setImageUrl(result.videoFrame);
                                    kbdVideo.courseId = question.courseId;
                                    kbdVideo.knowledgeId = result.knowledgeId;
                                    kbdVideo.videoDuration = result.videoDuration;
                                    kbdVideo.userVideoScore = result.userVideoScore;
                                    kbdVideo.chapterId = 0;
                                    Navigator.playVideo(getContext(), kbdVideo, result.videoFullScore);
                                }
                            });
                        }
                    }
                });
        WebViewUtil.setup(examMethodWebView);
        // An all-zero ARGB color is fully transparent, so the page background shows through the
        // exam-method and relation web views.
        this.examMethodWebView.setBackgroundColor(0x00000000);
        WebViewUtil.setup(relationWebView);
        this.relationWebView.setBackgroundColor(0x00000000);
        loadHtml(examMethodWebView, question.examMethod);
        loadHtml(relationWebView, question.relationKnowledge);
        // The relation label and its web view are shown or hidden together, depending on whether
        // there is related knowledge text.
        if (TextUtils.isEmpty(question.relationKnowledge)) {
            this.relationWebView.setVisibility(View.GONE);
            this.relationLabel.setVisibility(View.GONE);
        } else {
            this.relationWebView.setVisibility(View.VISIBLE);
            this.relationLabel.setVisibility(View.VISIBLE);
        }
        // The note list and the send button are prepared last, after the rest of the result area
        // is filled.
        setupNoteList();
        setupSendButton();
    }

    /**
     * Outside the result view the panel is always hidden. Inside it, the panel appears when the
     * anchor's window Y is above the screen height while scrolling down or not moving, and
     * disappears when the anchor is at or below that height while scrolling up. With height 2000,
     * anchor at Y 1500, scrollY 800 and oldScrollY 700, the difference is 100 and the panel is
     * shown.
     */
    public final void onScrolled(int scrollY, int oldScrollY) {
        if (this.resultView.getVisibility() == View.VISIBLE) {
            this.scrollAnchor.getLocationInWindow(location);
            if (answerPanel.getVisibility() == View.GONE) {
                if (location[1] < getScreenHeight() &&
                        scrollY - oldScrollY >= 0) {
                    showAnswerPanel();
                }
            } else if (answerPanel.getVisibility() == View.VISIBLE) {
                if (location[1] >= getScreenHeight() &&
                        scrollY - oldScrollY <= 0) {
                    hideAnswerPanel();
                }
            }
        } else {
            hideAnswerPanel();
        }
    }

    /**
     * Reads the default display's pixel height once and caches it; requireActivity throws if the
     * fragment is not attached when the first call happens.
     */
    public final int getScreenHeight() {
        if (this.screenHeight == -1) {
            WindowManager windowManager =
                    requireActivity().getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay()
                    .getMetrics(displayMetrics);
            this.screenHeight = displayMetrics.heightPixels;
        }
        return this.screenHeight;
    }

    /**
     * Looks the presenter up through the app session on every call instead of holding a reference,
     * so all pages share the session's presenter.
     */
    public final QuizPresenter quizPresenter() {
        return AppConfig.getInstance().getSession().getQuizPresenter();
    }

    /**
     * Confirmed answers hide the submit card, use a 30dp bottom padding on the options, and reveal
     * the result view only in analysis mode; unconfirmed answers hide the result, AI window and
     * panel, and show an elevated submit card with a 166dp bottom padding.
     */
    public final void showResult() {
        updateBackgrounds();
        if (question.isConfirmReply) {
            this.submitCard.setVisibility(View.GONE);
            this.optionsContainer.setPadding(DimensUtil.dp2px(getContext(), 10), 0,
                    DimensUtil.dp2px(getContext(), 10), DimensUtil.dp2px(getContext(), 30));
            if (quizPresenter().isShowAnalysis()) {
                this.resultView.setVisibility(View.VISIBLE);
            }
            // Waits for a layout pass in which the result view is visible, removes itself, and if
            // a confirm just happened scrolls to the result 100 ms later; while the result stays
            // hidden the listener stays registered.
            this.resultView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (resultView.getVisibility() == View.VISIBLE) {
                                resultView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                if (pendingScroll) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mainScroll.smoothScrollTo(0, resultView.getTop());
                                        }
                                    }, 100);
                                }
                            }
                        }
                    });
            showConfirmedResult();
        } else {
            hideAnswerPanel();
            aiWindow.setVisibility(View.GONE);
            this.resultView.setVisibility(View.GONE);
            submitCard.setVisibility(View.VISIBLE);
            // Theme mode 1 selects the white-based colors; any other mode selects the colorbg
            // colors, the same split that updateBackgrounds and setupNoteList use.
            if (AppConfig.getInstance().getSession().getThemeMode() == 1) {
                this.submitCard.setCardBackgroundColor(getContext().getColor(R.color.white1));
            } else {
                this.submitCard.setCardBackgroundColor(getContext().getColor(R.color.colorbg14));
            }
            this.submitCard.setElevation(DimensUtil.dp2px(getContext(), 20));
            this.optionsContainer.setPadding(DimensUtil.dp2px(getContext(), 10), 0,
                    DimensUtil.dp2px(getContext(), 10), DimensUtil.dp2px(getContext(), 166));
        }
    }

    /**
     * Returns early when the panel is already gone, so repeated calls from onScrolled do no extra
     * work.
     */
    public final void hideAnswerPanel() {
        if (answerPanel.getVisibility() == View.GONE) {
            return;
        }
        answerPanel.setVisibility(View.GONE);
        this.answerPanel.setElevation(DimensUtil.dp2px(getContext(), 0));
    }

    /**
     * Showing the panel also rebinds the send button and, the first time after a reload asked for
     * notes, refreshes the notes 500 ms later; notesLoaded is set before the delay so a second
     * show cannot schedule another refresh.
     */
    public final void showAnswerPanel() {
        if (answerPanel.getVisibility() == View.VISIBLE) {
            return;
        }
        answerPanel.setVisibility(View.VISIBLE);
        this.answerPanel.setElevation(DimensUtil.dp2px(getContext(), 20));
        setupSendButton();
        if (!notesLoaded && notesRequested) {
            notesLoaded = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notePresenter.refresh();
                }
            }, 500);
        }
    }

    /**
     * An empty input only shows a prompt toast; any text starts submitNote.
     */
    public final void setupSendButton() {
        this.sendButton.setOnClickListener(v -> {
            if (noteInput.getText().length() > 0) {
                submitNote();
            } else {
                ToastHelper.getInstance().show(getContext(), "请输入笔记内容");
            }
        });
    }


    /**
     * The first call creates the adapter and the note presenter for this question's course,
     * knowledge and question ids, so later calls keep those ids. Both the footer and the scroll
     * listener ask for more notes after 300 ms, and the scroll listener removes itself once the
     * presenter reports no more.
     */
    public final void setupNoteList() {
        if (noteAdapter == null) {
            noteAdapter = new MultiTypeAdapter();
            notePresenter = new NotePagerPresenter.NotePresenter(this.noteList);
            notePresenter.setParams(question.courseId, question.knowledgeId, question.questionId);
            ItemViewNote itemViewNote = new ItemViewNote();
            noteAdapter.register(ReplyItem.class, itemViewNote);
            ItemViewMultiStateFoot multiStateFoot = new ItemViewMultiStateFoot() {
                @Override
                public void onLoadMore(View view) {
                    new Handler().postDelayed((new Runnable() {
                        public void run() {
                            notePresenter.loadMore();
                        }
                    }), 300);
                }
            };
            multiStateFoot.setLoadingText("正在加载考霸笔记...");
            multiStateFoot.setLoadMoreText("上拉加载更多...");
            this.noteAdapter.register(ItemViewMultiStateFoot.FootState.class, multiStateFoot);
            // The adapter is handed the presenter's item list, and the notifyDataSetChanged calls
            // below redraw it after that list changes.
            this.noteAdapter.setItems(this.notePresenter.getItems());
            this.noteList.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.noteList.setNestedScrollingEnabled(true);
            this.noteList.addOnScrollListener(new RecyclerViewScrollListener() {
                @Override
                public void onLoadMore() {
                    super.onLoadMore();
                    if (notePresenter.isNoMore()) {
                        noteList.removeOnScrollListener(this);
                    } else {
                        new Handler().postDelayed((new Runnable() {
                            public void run() {
                                notePresenter.loadMore();
                            }
                        }), 300);
                    }
                }
            });
            divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            this.noteList.addItemDecoration(divider);
            this.noteList.setAdapter(noteAdapter);
        }
        // The divider is recolored on every call, so a theme switch takes effect the next time the
        // result is shown.
        if (divider != null) {
            Drawable drawable;
            if (AppConfig.getInstance().getSession().getThemeMode() == 1) {
                drawable = getContext().getDrawable(R.drawable.divider_note_day);
            } else {
                drawable =
                        getContext().getDrawable(R.drawable.divider_note_night);
            }
            divider.setDrawable(drawable);
        }
        if (noteAdapter != null) {
            noteAdapter.notifyDataSetChanged();
        }
        // During a reload, and before the first real refresh, the loading footer is removed and
        // added back, leaving one copy of it at the end of the list.
        if (reloading) {
            notesRequested = true;
            if (!notesLoaded) {
                notePresenter.getItems()
                        .remove(ItemViewMultiStateFoot.FootState.LOADING);
                notePresenter.getItems()
                        .add(ItemViewMultiStateFoot.FootState.LOADING);
                noteAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Compares the correct answer string with the user's answer from QuestionUtil. If they match,
     * the guess box is shown and either a fixed guess label with a checked box or the answer in
     * the theme color with an unchecked box is used, depending on whether guessRightFlag is 1; if
     * they differ, the box is hidden and the answer is shown in the b_3 color. For example,
     * correct "AC", answer "AC" and flag 0 show "AC" in the theme color.
     */
    public final void updateUserAnswer() {
        String selectedAnswers =
                QuestionUtil.getUserAnswer(question);
        if (question.correct.equals(selectedAnswers)) {
            this.guessCheckBox.setVisibility(View.VISIBLE);
            if (question.guessRightFlag == 1) {
                this.userAnswerText.setText("蒙对");
                this.userAnswerText.setTextColor(getContext().getColor(R.color.b_3));
                this.guessCheckBox.setChecked(true);
            } else {
                this.userAnswerText.setText(selectedAnswers);
                this.userAnswerText.setTextColor(getContext().getColor(R.color.theme_color));
                this.guessCheckBox.setChecked(false);
            }
        } else {
            guessCheckBox.setVisibility(View.GONE);
            userAnswerText.setText(selectedAnswers);
            userAnswerText.setTextColor(getContext().getColor(R.color.b_3));
        }
    }

    /**
     * The score is "0.00" when there is no correct answer, when the chosen answer from
     * getChosenAnswer differs from it, or when guessRightFlag is not 0; otherwise it is the
     * question score with two decimals, so 2.5 becomes "2.50".
     */
    public final void updateScore() {
        if (TextUtils.isEmpty(question.correct) || !question.correct.equals(QuestionUtil.getChosenAnswer(question)) ||
                question.guessRightFlag != 0) {
            scoreText.setText("0.00");
        } else {
            scoreText.setText(String.format("%.2f", question.score).toString());
        }
    }

    /**
     * Both the material pane and the main scroll view get the same theme color.
     */
    public final void updateBackgrounds() {
        if (AppConfig.getInstance().getSession().getThemeMode() == 1) {
            materialScroll.setBackgroundColor(getContext().getColor(R.color.white2));
            mainScroll.setBackgroundColor(getContext().getColor(R.color.white2));
        } else {
            materialScroll.setBackgroundColor(getContext().getColor(R.color.colorbg12));
            mainScroll.setBackgroundColor(getContext().getColor(R.color.colorbg12));
        }
    }

    /**
     * Handles the reply to both confirmAnswer and submitAnswer. On completion it sets
     * pendingScroll for the scroll in showResult, hides the multiple-choice card, redraws every
     * row, and refreshes the result with reloading true so the note list gets its loading footer.
     */
    public class ConfirmObserver extends MyObserver {

        @Override
        public void complete() {
            pendingScroll = true;
            if (multiSubmitCard != null) {
                multiSubmitCard.setVisibility(View.GONE);
            }
            updateAllOptionViews();
            reloading = true;
            refreshResult();
            reloading = false;
        }

        @Override
        public void error(UnDealException e) throws Exception {
            ToastHelper.getInstance().show(getContext(), e.getErrorText());
        }
    }

    /**
     * Runs its build block only while optionViews is null or empty, and refreshes every row
     * afterwards on every call.
     */
    public final void setupOptions() {
        if (optionViews == null || optionViews.size() == 0) {
            optionViews = new ArrayList<>();
            this.optionsContainer.removeAllViews(); // 清空默认option
            int lastId = -1;
            for (int i = 0; i < question.items.size(); i++) {
                ConstraintLayout optionView = (ConstraintLayout) getLayoutInflater()
                        .inflate(R.layout.view_pager_test_option, null);
                // Each row gets a generated id so the next row can constrain its top to this row's
                // bottom; with three items, row 0 hangs from the container top, row 1 sits under
                // row 0 and row 2 under row 1, each with a 10dp top margin and the container's
                // full width.
                int viewId = View.generateViewId();
                optionView.setId(viewId);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
                if (lastId == -1) {
                    params.topToTop = optionsContainer.getId();
                } else {
                    params.topToBottom = lastId;
                }
                params.leftToLeft = optionsContainer.getId();
                params.rightToRight = optionsContainer.getId();
                params.topMargin = DimensUtil.dp2px(getContext(), 10);
                this.optionsContainer.addView(optionView, params);

                // The loop index is copied into a local so the click lambda captures a fixed value
                // for each row.
                int position = i;
                optionView.setOnClickListener(v -> {
                    Logger.info("点击选项");
                    onOptionClicked(position);
                });
                optionViews.add(optionView);
                lastId = viewId;
            }
            // 添加多选提交按钮
            if (question.questionType == QuestionType.MUCH_OPTION) {
                multiSubmitCard = (CardView) getLayoutInflater()
                        .inflate(R.layout.view_pager_test_multi_option_submit_card, null);
                multiSubmitCard.setCardElevation(5);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        DimensUtil.dp2px(getContext(), 45));
                params.topToBottom = lastId;
                params.leftToLeft = optionsContainer.getId();
                params.rightToRight = optionsContainer.getId();
                params.bottomToBottom = optionsContainer.getId();
                params.leftMargin = DimensUtil.dp2px(getContext(), 45);
                params.rightMargin = DimensUtil.dp2px(getContext(), 45);
                params.topMargin = DimensUtil.dp2px(getContext(), 60);
                params.bottomMargin = DimensUtil.dp2px(getContext(), 10);
                optionsContainer.addView(multiSubmitCard, params);
                updateSubmitCard();
            }
            // The fixed submit card sends submitAnswer, while row clicks and the multiple-choice
            // card send confirmAnswer; both replies go to ConfirmObserver.
            submitCard.setOnClickListener(v -> {
                quizPresenter().submitAnswer().subscribe(new ConfirmObserver());
            });
        }

        updateAllOptionViews();
    }

    /**
     * Hidden once confirmed. Otherwise the card is enabled for single-choice or true/false with
     * exactly one choice, or multiple choice with two or more choices, or one choice when the
     * question has material. A multiple-choice question without material and one choice gets the
     * grey card whose click only shows a prompt toast; with two choices the card turns the theme
     * color and confirms on click.
     */
    public final void updateSubmitCard() {
        if (question.isConfirmReply) {
            multiSubmitCard.setVisibility(View.GONE);
            return;
        } else {
            multiSubmitCard.setVisibility(View.VISIBLE);
        }
        int selectedCount = 0;
        for (int i = 0; i < question.items.size(); i++) {
            if (question.items.get(i).isChoose) {
                selectedCount++;
            }
        }
        if (question.getQuestionType() == QuestionType.ONE_OPTION && selectedCount == 1 ||
                question.getQuestionType() == QuestionType.SWITCH && selectedCount == 1 ||
                question.getQuestionType() == QuestionType.MUCH_OPTION &&
                        selectedCount >= 1 && !TextUtils.isEmpty(question.multipleQuestionMaterial) ||
                question.getQuestionType() == QuestionType.MUCH_OPTION && selectedCount > 1) {
            this.multiSubmitCard.setCardBackgroundColor(getContext().getColor(R.color.theme_color));
            this.multiSubmitCard.setCardElevation(5);
            ((TextView) this.multiSubmitCard.findViewById(R.id.question_multiple_submit_title))
                    .setTextColor(ThemeResources.getColor(getContext(), R.color.white));
            multiSubmitCard.setOnClickListener(v ->
                    quizPresenter().confirmAnswer().subscribe(new ConfirmObserver())
            );
        } else {
            this.multiSubmitCard.setCardBackgroundColor(ThemeResources.getColor(getContext(), R.color.multi_check_bg_color));
            this.multiSubmitCard.setCardElevation(0);
            ((TextView) this.multiSubmitCard.findViewById(R.id.question_multiple_submit_title))
                    .setTextColor(ThemeResources.getColor(getContext(), R.color.colorbg8));
            multiSubmitCard.setOnClickListener(
                    v -> ToastHelper.getInstance().show(getContext(), "此题为" + question.getQuestionType().getValue() + "，请选择答案")
            );
        }
    }

    /**
     * Needs optionViews to exist, so it can only be called after setupOptions has built the rows.
     */
    public final void updateAllOptionViews() {
        for (int i = 0; i < optionViews.size(); i++) {
            updateOptionView(i);
        }
    }

    /**
     * Single-choice and true/false use the round option drawables; every other type, multiple
     * choice included, uses the multi_option ones. The three background getters below choose by
     * the same rule.
     */
    public final int getNeutralBackground() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            return R.drawable.option_normal;
        } else if (question.getQuestionType() == QuestionType.MUCH_OPTION) {
            return R.drawable.multi_option_normal;
        } else {
            return R.drawable.multi_option_normal;
        }
    }

    public final int getSelectedBackground() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            return R.drawable.option_select_done;
        } else if (question.getQuestionType() == QuestionType.MUCH_OPTION) {
            return R.drawable.multi_option_select_done;
        } else {
            return R.drawable.multi_option_select_done;
        }
    }

    public final int getMissedBackground() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            return R.drawable.option_normal_missed;
        } else if (question.getQuestionType() == QuestionType.MUCH_OPTION) {
            return R.drawable.multi_option_normal_missed;
        } else {
            return R.drawable.multi_option_normal_missed;
        }
    }

    public final int getWrongBackground() {
        if (question.getQuestionType() == QuestionType.ONE_OPTION || question.getQuestionType() == QuestionType.SWITCH) {
            return R.drawable.option_select_wrong_option;
        } else if (question.getQuestionType() == QuestionType.MUCH_OPTION) {
            return R.drawable.multi_option_select_wrong_option;
        } else {
            return R.drawable.multi_option_select_wrong_option;
        }
    }

    /**
     * Redraws one row's prefix and HTML text from its item; the prefix colors show the selection,
     * and after a confirm they also show whether each choice was right.
     */
    public final void updateOptionView(int index) {
        ConstraintLayout optionView = optionViews.get(index);
        Question.ItemsDTO item = question.items.get(index);
        TextView prefix = optionView.findViewById(R.id.test_page_option_selector);
        TextView text = optionView.findViewById(R.id.test_page_option_text);
        prefix.setText(item.prefix);
        text.setText(Html.fromHtml(item.content, Html.FROM_HTML_MODE_COMPACT));
        // After a confirm each item falls into one of four cases: chosen and correct, chosen and
        // wrong, neither chosen nor correct, or correct but missed, each with its own prefix color
        // and background.
        if (question.isConfirmReply) {
            if (item.isChoose && item.isAnswer) {
                prefix.setTextColor(getContext().getColor(R.color.white));
                prefix.setBackgroundResource(getSelectedBackground());
            } else if (item.isChoose && !item.isAnswer) {
                prefix.setTextColor(getContext().getColor(R.color.white));
                prefix.setBackgroundResource(getWrongBackground());
            } else if (!item.isChoose && !item.isAnswer) {
                prefix.setTextColor(ThemeResources.getColor(getContext(), R.color.colorbg4));
                prefix.setBackgroundDrawable(ThemeResources.getDrawable(getContext(), getNeutralBackground()));
            } else if (!item.isChoose && item.isAnswer) {
                prefix.setTextColor(getContext().getColor(R.color.theme_color));
                prefix.setBackgroundDrawable(ThemeResources.getDrawable(getContext(), getMissedBackground()));
            }
        } else {
            // Before a confirm only the selection matters: chosen rows get a white prefix on the
            // selected background, the rest the neutral look.
            if (item.isChoose) {
                prefix.setTextColor(getContext().getColor(R.color.white));
                prefix.setBackgroundResource(getSelectedBackground());
            } else {
                prefix.setTextColor(ThemeResources.getColor(getContext(), R.color.colorbg4));
                prefix.setBackgroundDrawable(ThemeResources.getDrawable(getContext(), getNeutralBackground()));
            }
        }
    }

    /**
     * Sends the entered text as feedback for this question id; the dialog is dismissed only after
     * a successful reply, and on error it stays open under the error toast.
     */
    public final void showFeedbackDialog() {
        InputDialog dialog = new InputDialog(getContext(), true, null);
        dialog.setOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void onInput(String content) {
                getApi().submitFeedback(content, question.questionId).
                        subscribe(new MyObserver() {
                            @Override
                            public void complete() {
                                super.complete();
                                ToastHelper.getInstance().show(getContext(), "提交成功，感谢您的反馈~");
                                dialog.dismiss();
                            }

                            @Override
                            public void error(UnDealException e) throws Exception {
                                super.error(e);
                                ToastHelper.getInstance().show(getContext(), e.getErrorText());
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Drags the handle between the material pane and the question by moving the guideline; handled
     * actions return true so the handle keeps receiving the rest of the gesture, and any other
     * action returns false.
     */
    public class SplitTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                // Turns off pager swiping while the handle is held, so the drag only moves the
                // guideline. ACTION_UP or ACTION_CANCEL turns swiping back on.
                case MotionEvent.ACTION_DOWN:
                    if (quizPresenter().getViewPager() != null) {
                        quizPresenter().getViewPager().setUserInputEnabled(false);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The new split is the touch's screen Y minus the container's screen top,
                    // divided by the container height, clamped to 0.1 through 0.9. With the top at
                    // 200, a height of 1000 and a raw Y of 700, the split is 0.5; a raw Y of 1150
                    // gives 0.95, which is clamped to 0.9.
                    int totalHeight = splitContainer.getHeight();
                    ConstraintLayout.LayoutParams layoutParams =
                            (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
                    int[] location = new int[2];
                    splitContainer.getLocationOnScreen(location);
                    int offset = location[1];
                    float newPercent = (event.getRawY() - offset) / totalHeight;
                    if (newPercent > 0.9) {
                        newPercent = 0.9f;
                    } else if (newPercent < 0.1) {
                        newPercent = 0.1f;
                    }
                    layoutParams.guidePercent = newPercent;
                    // The changed layout params are set back on the guideline so that a new layout
                    // pass applies the new percentage.
                    guideline.setLayoutParams(layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (quizPresenter().getViewPager() != null) {
                        quizPresenter().getViewPager().setUserInputEnabled(true);
                    }
                    break;
                default:
                    return false;
            }
            return true;
        }
    }
}
