/*
 * Hosts one question-practice session. It reads the session parameters from the launching Intent,
 * loads questions through the shared QuizPresenter, and pages through them with a ViewPager2 that
 * has one trailing blank page. A pull-to-refresh listener drives a MultiStateView through loading,
 * empty, error and content states. Showing content wires the action buttons, the progress header
 * and the pager. Leaving the screen either closes directly or submits study records first,
 * depending on the page type and how far the session got. Display settings (theme and text scale)
 * are saved in the session and reapplied to the window, every TextView, every WebView and each
 * question fragment.
 */
package com.galbevio.kbdao.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.data.model.TestType;
import com.galbevio.kbdao.data.model.WechatInfo;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.vm.BaseActivity;
import com.kennyc.view.MultiStateView;

import common.study.core.AppConfig;
import common.study.core.callback.load.StateCallback;
import common.study.core.exam.AnswerCardDialog;
import common.study.core.exam.PracticeModePopup;
import common.study.core.exam.QuizPresenter;
import common.study.core.exam.ZoomHelper;
import common.study.core.model.card.AnswerCardItem;
import common.study.core.storage.prefs.SharedPrefsHelper;
import common.ui.widget.CommonDialog;
import common.ui.widget.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import l.a.m.g_2;

public class TestPagesActivity extends BaseActivity implements g_2 {
    
    // Intent extras
    public static String TYPE_EXTRA = "type";
    /**
     * Intent keys that the launcher must use to pass the session parameters that onCreate reads.
     */
    public static String COURSE_ID_EXTRA = "courseID";
    public static String CHAPTER_ID_EXTRA = "chapterId";
    public static String KNOWLEDGE_ID_EXTRA = "knowledgeId";
    public static String PLANED_KNOWLEDGE_IDS_EXTRA = "planedKnowledgeIds";
    public static String POSITION_EXTRA = "position";
    
    /**
     * Selects the session kind. Value 2 turns on the error-book behaviour, 0, 1 and 5 show the
     * answer card, and 3 or 4 submit with the alternate test type in finish.
     */
    public int pageType;
    public int courseId;
    public int chapterId;
    public int knowledgeId;
    /**
     * Starts as the Intent extra and is sent to loadQuestions. setupPager later overwrites it with
     * the opened page, so any later refresh sends that page index instead.
     */
    public int position;
    public List<String> planedKnowledgeIds;
    
    /**
     * 1 means day theme. Any other value is treated as night by applyNightMode and e.
     */
    public int themeMode;
    public int textSizeMode;
    /**
     * Keeps each TextView's first-seen pixel size, so scaling is always applied to the original
     * size and never compounds across repeated layout passes.
     */
    public HashMap<TextView, Float> textSizes = new HashMap<>();
    
    // UI
    public ImageView backButton;
    public ImageView shareButton;
    public ImageView answerCardButton;
    public ImageView removeErrorButton;
    public TextView typeText;
    public TextView progressText;
    public TextView errorText;
    public SwipeRefreshLayout refreshLayout;
    public MultiStateView stateView;
    public ViewPager2 viewPager;
    /**
     * Created in initStateViews. It must exist before onCreate, the retry button or
     * removeFromErrorBook call onRefresh.
     */
    public PageRefreshListener pageRefresher;
    public CommonDialog popupDialog;
    
    /**
     * Snapshot of the questions taken just before a reload after an error removal. showContent
     * uses it to put the earlier Question objects back in place, matched by errorId.
     */
    public List<Question> errorQuestions;
    /**
     * Page to reopen after a reload. The value -1 means none, and the pager then opens from the
     * presenter's progress count.
     */
    public int restoredItem = -1;
    /**
     * Kept so that setupPager can unregister the previous callback. Otherwise every reload would
     * stack another scroll handler on the pager.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        new ArrayList<>();
        
        // Get data from Intent
        pageType = getIntent().getIntExtra(TYPE_EXTRA, 0);
        courseId = getIntent().getIntExtra(COURSE_ID_EXTRA, 0);
        chapterId = getIntent().getIntExtra(CHAPTER_ID_EXTRA, 0);
        knowledgeId = getIntent().getIntExtra(KNOWLEDGE_ID_EXTRA, -1);
        position = getIntent().getIntExtra(POSITION_EXTRA, 0);
        planedKnowledgeIds = getIntent().getStringArrayListExtra(PLANED_KNOWLEDGE_IDS_EXTRA);
        
        // Load theme settings
        themeMode = AppConfig.getInstance().getSession().getThemeMode();
        textSizeMode = AppConfig.getInstance().getSession().getTextSizeMode();
        
        // Theme and text-size settings are read and applied before super.onCreate and before the
        // layout is inflated.
        applyNightMode();

        // Attach text zoom observer
        final View root = this.getWindow().getDecorView();
        ViewTreeObserver observer = root.getViewTreeObserver();
        // Runs on every global layout pass, so views added later, such as pager fragments, also
        // get scaled. textSizes prevents repeated passes from scaling the same view again.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                applyTextZoom();
            }
        });

        super.onCreate(savedInstanceState);
        setContentView(2131492924);
        
        // initViews must run first, because initStateViews uses stateView and refreshLayout and
        // creates pageRefresher, which the next lines call.
        initViews();
        initStateViews();
        
        // Trigger initial load
        refreshLayout.setRefreshing(true);
        pageRefresher.onRefresh();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared session that getQuizManager reads, so the presenter is not reused
        // after this screen is gone.
        AppConfig.getInstance().getSession().release();
        l.a.a.m().y();
    }
    
    public final void initStateViews() {
        // Configure state view messages
        View emptyView = stateView.getView(MultiStateView.ViewState.EMPTY);
        TextView emptyText = emptyView.findViewById(2131297298);
        emptyText.setText("无题目");
        
        View errorView = stateView.getView(MultiStateView.ViewState.ERROR);
        // Kept as a field so that the refresh error callback can set its message.
        errorText = errorView.findViewById(2131297300);

        View retryBtn = errorView.findViewById(2131297357);
        // Retry repeats the same load path that onCreate uses.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.setRefreshing(true);
                pageRefresher.onRefresh();
            }
        });
        
        refreshLayout.setColorSchemeResources(2131099843);
        pageRefresher = new PageRefreshListener();
        refreshLayout.setOnRefreshListener(pageRefresher);
    }
    
    public final void initViews() {
        backButton = findViewById(2131296706);
        shareButton = findViewById(2131296734);
        answerCardButton = findViewById(2131296732);
        removeErrorButton = findViewById(2131296713);
        refreshLayout = findViewById(2131297142);
        stateView = findViewById(2131296867);
        
        setBackButtonListener(backButton);
        
        ConstraintLayout topBar = findViewById(2131296460);
        findViewById(2131297431);
        typeText = findViewById(2131296987);
        progressText = findViewById(2131297188);
        
        ConstraintLayout pagerContainer = findViewById(2131296466);
        viewPager = findViewById(2131297439);
        
        // Both actions stay hidden until content loads. updateActionButtons then shows at most one
        // of them, and page types other than 0, 1, 2 and 5 keep both hidden.
        removeErrorButton.setVisibility(View.GONE);
        answerCardButton.setVisibility(View.GONE);
        
        // The presenter gets the pager before any adapter is set. setupPager adds the adapter
        // later.
        getQuizManager().bindViewPager(viewPager);
    }
    
    public final void updateActionButtons() {
        // A listener is attached on each call. Because every reload calls this again, the click
        // handler is simply replaced.
        if (pageType == 2) {
            // Error book: show remove button
            removeErrorButton.setVisibility(View.VISIBLE);
            answerCardButton.setVisibility(View.GONE);
            
            removeErrorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeFromErrorBook();
                }
            });
        } else if (pageType == 1 || pageType == 0 || pageType == 5) {
            // Show answer card button
            removeErrorButton.setVisibility(View.GONE);
            answerCardButton.setVisibility(View.VISIBLE);
            
            answerCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadAnswerCard();
                }
            });
        }
    }
    
    /**
     * Asks for confirmation, then removes the current question from the error book through the
     * presenter. The observer gives the result.
     */
    public final void removeFromErrorBook() {
        final Context context = getContext();
        
        CommonDialog dialog = new CommonDialog(context, true, null);
        dialog.setConfirmMessage("确定将该题移除错题本吗？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getQuizManager().removeCurrentError().b(new MyObserver() {
                    @Override
                    public void complete() {
                        dialog.dismiss();
                        
                        // When the presenter reports a single question, the screen closes, and
                        // finish returns directly for page type 2. Otherwise the current page and
                        // question list are saved, and a reload later restores both.
                        if (getQuizManager().getQuestionCount() == 1) {
                            TestPagesActivity.this.getActivity();
                            TestPagesActivity.this.finish();
                        } else {
                            restoredItem = viewPager.getCurrentItem();
                            errorQuestions = getQuizManager().getQuestions();
                            pageRefresher.onRefresh();
                        }
                    }
                    
                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                        ToastHelper toastHelper = ToastHelper.getInstance();
                        Context toastContext = TestPagesActivity.this.getContext();
                        toastHelper.show(toastContext, ex.getErrorText());
                    }
                });
            }
        });
        
        dialog.show();
    }
    
    /**
     * Every call reads the presenter again from the current session rather than caching it.
     */
    public final QuizPresenter getQuizManager() {
        return AppConfig.getInstance().getSession().getQuizPresenter();
    }
    
    /**
     * Sets the question-type label and a progress string. Questions carrying
     * multipleQuestionMaterial are labelled as indefinite multiple choice instead of by their own
     * type.
     */
    public final void updateTitleAndProgress() {
        Question question = getQuizManager().getCurrentQuestion();
        if (question != null) {
            if (TextUtils.isEmpty(question.multipleQuestionMaterial)) {
                typeText.setText(question.getQuestionType().getValue());
            } else {
                typeText.setText("不定项选择题");
            }
        }
        
        progressText.setText("");
        
        // Styled progress text
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(-14634613);
        StyleSpan boldSpan = new StyleSpan(1);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
        
        // Only the 1-based current number gets the colour, style and 18 dp size spans. For
        // example, index 4 with 20 questions shows "5/20", with "5" emphasised.
        String currentNum = "" + (getQuizManager().getCurrentIndex() + 1);
        SpannableString spannableText = new SpannableString(currentNum);
        spannableText.setSpan(colorSpan, 0, currentNum.length(), 33);
        spannableText.setSpan(boldSpan, 0, currentNum.length(), 33);
        spannableText.setSpan(sizeSpan, 0, currentNum.length(), 33);
        
        progressText.append(spannableText);
        progressText.append("/" + getQuizManager().getQuestionCount());
    }
    
    /**
     * Builds the adapter and scroll handling for the current question list, then opens the pager
     * at the restored or progress-based page.
     */
    public final void setupPager() {
        viewPager.setAdapter(new FragmentStateAdapter(getActivity()) {
            @Override
            @NonNull
            public Fragment createFragment(int position) {
                // The page after the last question is a blank page. For example, with 20
                // questions, positions 0 to 19 are questions and position 20 is blank.
                if (position == getQuizManager().getQuestionCount()) {
                    return BlankFragment.newInstance();
                }
                return TestPageFg.newInstance(position);
            }
            
            @Override
            public int getItemCount() {
                // One more than the question count, which makes room for the trailing blank page.
                return getQuizManager().getQuestionCount() + 1;
            }
        });
        
        viewPager.setOffscreenPageLimit(10);
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            // The pixel offset from the previous scroll event. Comparing against it tells whether
            // the user is dragging further forward.
            public int lastOffset;
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                
                // A record counts as answered when its userAnswer is non-empty, or when its
                // answerState is present and non-zero. The first unanswered record ends the scan.
                boolean allAnswered = true;
                ArrayList<RequestBean> studyRecords = getQuizManager().getRequestBeans(false);
                
                for (int i = 0; i < studyRecords.size(); i++) {
                    RequestBean record = studyRecords.get(i);
                    
                    boolean isAnswered = true;
                    if (TextUtils.isEmpty(record.userAnswer)) {
                        if (record.answerState == null || record.answerState.intValue() == 0) {
                            isAnswered = false;
                        }
                    }
                    
                    if (!isAnswered) {
                        allAnswered = false;
                        break;
                    }
                }
                
                // On the last question, block swiping further; offer a reset once all are answered
                if (position == getQuizManager().getQuestionCount() - 1 && allAnswered && 
                    positionOffsetPixels - lastOffset > 0) {
                    viewPager.setCurrentItem(position, false);
                    showExitDialog();
                } else if (position == getQuizManager().getQuestionCount() - 1 && 
                        positionOffsetPixels - lastOffset > 0) {
                    viewPager.setCurrentItem(position, false);
                }
                
                lastOffset = positionOffsetPixels;
            }
            
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the presenter's current index in step with the visible page before the
                // header is redrawn from it.
                getQuizManager().setCurrentIndex(position);
                updateTitleAndProgress();
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        
        // For example, a progress count of 6 opens page index 5. After a reload from error
        // removal, the saved page is used instead.
        if (restoredItem == -1) {
            position = getQuizManager().getProgressCount() - 1;
        } else {
            position = restoredItem;
        }
        
        viewPager.setCurrentItem(position, false);
    }
    
    // Loads the questions and drives the state view
    public class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            stateView.setViewState(MultiStateView.ViewState.LOADING);
            
            WechatInfo wechatInfo = (WechatInfo) SharedPrefsHelper.getObject(
                TestPagesActivity.this.getContext(), "sp_wechat_bean");
            // An empty openId is sent when no saved WechatInfo is found under this preference key.
            String openId = wechatInfo != null ? wechatInfo.getOpenId() : "";
            
            getQuizManager().loadQuestions(pageType, courseId, chapterId, knowledgeId, 
                position, planedKnowledgeIds, openId, new StateCallback() {
                @Override
                public void onError() {
                    refreshLayout.setRefreshing(false);
                    errorText.setText("数据异常");
                    stateView.setViewState(MultiStateView.ViewState.ERROR);
                }
                
                @Override
                public void onContentReady() {
                    showContent();
                }
                
                @Override
                public void onEmpty() {
                    refreshLayout.setRefreshing(false);
                    stateView.setViewState(MultiStateView.ViewState.EMPTY);
                }
                
                @Override
                public void onLoaded() {
                    showContent();
                }
                
                @Override
                public void onLoading() {
                    refreshLayout.setRefreshing(false);
                    stateView.setViewState(MultiStateView.ViewState.LOADING);
                }
            });
        }
    }
    
    /**
     * Swaps in the earlier objects by matching errorId, then shows content and rebuilds the
     * header, buttons and pager.
     */
    public final void showContent() {
        if (errorQuestions != null) {
            List<Question> questions = getQuizManager().getQuestions();
            for (int i = 0; i < questions.size(); i++) {
                for (int j = 0; j < errorQuestions.size(); j++) {
                    // The first snapshot entry with an equal errorId replaces the reloaded
                    // question. Questions with no match stay as loaded.
                    if (((Question)errorQuestions.get(j))
                        .errorId.equals(((Question)questions.get(i)).errorId)) {
                        questions.set(i, errorQuestions.get(j));
                        break;
                    }
                }
            }
        }
        
        stateView.setViewState(MultiStateView.ViewState.CONTENT);
        refreshLayout.setRefreshing(false);
        // Pull-to-refresh is turned off once content is shown. After that, only retry or an error
        // removal triggers another load.
        refreshLayout.setEnabled(false);
        
        updateActionButtons();
        bindShareButton();
        updateTitleAndProgress();
        setupPager();
    }
    
    @SuppressLint("CheckResult")
    public final void resetPractice() {
        // After the presenter resets its records, the action passed here clears every attached
        // question fragment and returns to the first page.
        getQuizManager().resetRecords().l(new e.a.z.a() {
            @Override
            public void run() throws Exception {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof TestPageFg) {
                        ((TestPageFg)fragments.get(i)).reset();
                    }
                }
                viewPager.setCurrentItem(0, false);
            }
        });
    }
    
    /**
     * The share button opens the display settings popup rather than a share action.
     */
    public final void bindShareButton() {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDisplaySettings();
            }
        });
    }
    
    @Override
    public void finish() {
        // Used only on the submit paths. It closes the screen after a submit, and also after a
        // failed submit once the error toast is shown.
        MyObserver observer = new MyObserver() {
            @Override
            public void complete() {
                TestPagesActivity.super.finish();
            }
            
            @Override
            public void error(UnDealException ex) throws Exception {
                super.error(ex);
                ToastHelper toastHelper = ToastHelper.getInstance();
                Context toastContext = TestPagesActivity.this.getContext();
                toastHelper.show(toastContext, ex.getErrorText());
                TestPagesActivity.super.finish();
            }
        };
        
        // Error-book sessions, and sessions whose content never loaded (no adapter set), close
        // without submitting anything.
        if (pageType == 2) {
            super.finish();
            return;
        } else if (viewPager.getAdapter() == null) {
            super.finish();
            return;
        }
        
        int testType = 0;
        // Page types 3 and 4 select the alternate submit request.
        if (pageType == 3 || pageType == 4) {
            testType = 1;
        }
        
        // Records are submitted when the session is complete or the user already chose to save.
        // Otherwise the user is asked before leaving.
        if (getQuizManager().isCompleted()) {
            getApi().submitRecords(getQuizManager().buildSubmitRequest(testType == 1)).b(observer);
        } else if (getQuizManager().isSaveRequested()) {
            getApi().submitRecords(getQuizManager().buildSubmitRequest(testType == 1)).b(observer);
        } else {
            // Show continue dialog
            Context context = getContext();
            final CommonDialog dialog = new CommonDialog(context, true, null);
            dialog.setChoiceMessage("题目未完成，是否中途离开？", "保存进度并离开", 2131099792, 
                new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Setting the flag before calling finish again makes that second call take the
                    // submit branch instead of showing this dialog again.
                    getQuizManager().setSaveRequested(true);
                    finish();
                }
            }, "继续答题", 2131099843, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    
    /**
     * onPageScrolled can call this many times during one drag, so the dialog is rebuilt only when
     * no earlier one is still showing.
     */
    public void showExitDialog() {
        if (popupDialog != null && popupDialog.isShowing()) {
            return;
        }
        
        Context context = getContext();
        popupDialog = new CommonDialog(context, true, null);
        popupDialog.setChoiceMessage("您已做完题，是否清除记录重新做题？", "退出", 2131099792, 
            new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marking the session as save-requested makes finish submit records instead of
                // asking again.
                getQuizManager().setSaveRequested(true);
                finish();
            }
        }, "重新做题", 2131099843, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPractice();
                popupDialog.dismiss();
            }
        });
        popupDialog.show();
    }
    
    public final void showDisplaySettings() {
        Context context = getContext();
        
        // Settings popup listener
        PracticeModePopup.Listener listener = new PracticeModePopup.Listener() {
            @Override
            public void onOptionSelected(int option) {
                // Options 1 and 2 set the theme, and 3 to 5 set text size modes 1 to 3. Each
                // choice saves both settings together. Other option values are ignored.
                switch (option) {
                    case 1:
                        // Day mode
                        themeMode = 1;
                        AppConfig.getInstance().getSession().saveDisplaySettings(themeMode, textSizeMode);
                        applyNightMode();
                        break;
                        
                    case 2:
                        // Night mode
                        themeMode = 2;
                        AppConfig.getInstance().getSession().saveDisplaySettings(themeMode, textSizeMode);
                        applyNightMode();
                        break;
                        
                    case 3:
                        // Text size
                        textSizeMode = 1;
                        AppConfig.getInstance().getSession().saveDisplaySettings(themeMode, textSizeMode);
                        applyTextZoom();
                        break;
                        
                    case 4:
                        // Text size
                        textSizeMode = 2;
                        AppConfig.getInstance().getSession().saveDisplaySettings(themeMode, textSizeMode);
                        applyTextZoom();
                        break;
                        
                    case 5:
                        // Text size
                        textSizeMode = 3;
                        AppConfig.getInstance().getSession().saveDisplaySettings(themeMode, textSizeMode);
                        applyTextZoom();
                        break;
                }
            }
        };
        
        PracticeModePopup popup = new PracticeModePopup(this, shareButton, listener);
        popup.show(themeMode, textSizeMode);
    }
    
    /**
     * Fetches the answer card items from the presenter and opens the card dialog once they arrive.
     */
    public final void loadAnswerCard() {
        MyObserver<List<AnswerCardItem>> observer = new MyObserver<List<AnswerCardItem>>() {
            @Override
            public void success(List<AnswerCardItem> cardItems) throws Exception {
                showAnswerCard(cardItems);
            }
        };
        
        getQuizManager().getAnswerCardItems().b(observer);
    }
    
    public final void showAnswerCard(List<AnswerCardItem> cardItems) {
        Context context = getContext();
        
        // The card is always opened as a study card, whatever the page type.
        TestType testType = TestType.STUDY;
        
        AnswerCardDialog.Listener listener = new AnswerCardDialog.Listener() {
            @Override
            public void onItemClick(int position, AnswerCardItem item) {
                // Card positions are used directly as pager positions. This relies on the card
                // items following question order.
                viewPager.setCurrentItem(position, false);
            }
            
            @Override
            public void onRedo() {
                showRedoConfirm();
            }
            
            @Override
            public void commit() {
            }
        };
        
        AnswerCardDialog dialog = new AnswerCardDialog(this, testType, cardItems, listener);
        dialog.show();
    }
    
    /**
     * Asks for confirmation before clearing the records with the same reset that the exit dialog
     * uses.
     */
    public final void showRedoConfirm() {
        final Context context = getContext();
        
        CommonDialog dialog = new CommonDialog(context, true, null);
        dialog.setConfirmMessage("确定清除记录，重新答题？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                resetPractice();
            }
        });
        dialog.show();
    }
    
    /**
     * Scales every TextView and WebView under the decor view by ZoomHelper's current scale. For
     * example, a TextView first seen at 40 px with scale 1.2 becomes 48 px, and stays 48 px on
     * later passes because the size is taken from textSizes.
     */
    public final void applyTextZoom() {
        List<View> views = collectChildViews(getWindow().getDecorView());
        
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            
            if (view instanceof TextView) {
                TextView textView = (TextView)view;
                
                // Store original text size
                if (!textSizes.keySet().contains(textView)) {
                    textSizes.put(textView, textView.getTextSize());
                }
                
                float originalSize = textSizes.get(textView);
                textView.setTextSize(0, originalSize * ZoomHelper.getTextScale());
            }
            
            if (view instanceof WebView) {
                WebView webView = (WebView)view;
                // WebView zoom is a whole percentage, so a scale of 1.2 becomes 120.
                webView.getSettings().setTextZoom((int)(ZoomHelper.getTextScale() * 100.0F));
            }
        }
    }
    
    /**
     * Walks the tree depth-first and adds each child before its descendants. The root itself is
     * left out, and a view that is not a ViewGroup yields an empty list.
     */
    public final List<View> collectChildViews(View view) {
        List<View> childViews = new ArrayList<>();
        
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                childViews.add(child);
                childViews.addAll(collectChildViews(child));
            }
        }
        
        return childViews;
    }
    
    /**
     * Theme mode 1 takes one branch. Every other mode takes the night branch.
     */
    public final void applyNightMode() {
        if (themeMode == 1) {
            l.a.a.m().y();
        } else {
            l.a.a.m().w("night", 1);
        }
    }
    
    @Override
    public void e() {
        if (themeMode == 1) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(2131100023));
            getWindow().getDecorView().setSystemUiVisibility(8192);
        } else {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(2131100024));
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        
        // Apply theme to existing fragments
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof TestPageFg) {
                ((TestPageFg)fragments.get(i)).setThemeMode(themeMode);
            }
        }
    }
}
