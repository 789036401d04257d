/*
 * Runs a question paper in a ViewPager2 that has one page per question plus one blank trailing
 * page, with all paper state held in a shared view model fetched through getTestManager. onCreate
 * reads the intent extras and the stored theme and font settings, builds the views, then starts
 * RefreshListener, which asks the view model to load data and calls showContent on success.
 * showContent wires the toolbar, the header and the pager, and page callbacks keep the view
 * model's current page in step with the pager. Answer progress is submitted on stop and on finish
 * for logged-in users, and finish waits for that submission or asks for confirmation first.
 */
package com.galbevio.kbdao.question.paper.study;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.chat.gpt.unit.AIFloatViewUtil;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.data.model.Reply;
import com.galbevio.kbdao.data.model.TestType;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.BlankFragment;
import com.galbevio.kbdao.question.PopupSetting;
import com.galbevio.kbdao.question.ReplyDialog;
import com.galbevio.kbdao.question.SupperDarkThemeActivity;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.question.view.PaletteView;
import com.galbevio.kbdao.question.view.calculator.Calculator;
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

public class Questions_PaperActivity extends SupperDarkThemeActivity {
    /**
     * Set lazily by getTestManager; other code should go through that method rather than read this
     * field, which may still be null.
     */
    Questions_PaperVM questionsPaperVM;
    /**
     * Keys for the intent extras read in onCreate; a caller must use these exact constants,
     * because the strings only serve as extra names.
     */
    public static final String KEY_IS_CLEAR_USERANSWER
            = "初始化数据后是否清除用户答案";
    public static final String KEY_PAPER_ID
            = "paperID";
    public static String KEY_TAG_ID = "666666666996665522";
    public static String KEY_PAPER_TYPE = "paperType";
    public static String KEY_INIT_POSITION = "position";

    public static String KEY_FROM = "from";

    public static String KEY_IS_CLEAR_TAG = "86655";

    public static String KEY_SET_NO_SURE = "setNoSure";
    private MultiStateView mMsvKnowledgePoints;
    TextView tv_errorinfo;


    private SwipeRefreshLayout mSrlRefresh;
    private RefreshListener mRefresh;

    private TextView mQuestionType;

    private TextView mTestPage;

    private ViewPager2 mVpContent;

    private ViewPager2.OnPageChangeCallback mPageChangeCallback;

    private ImageView mIvBack;

    private ImageView mIvDelete;

    private ImageView mIvSetting;

    private ImageView mIvCollect;

    private ImageView mIvReplys;

    private ImageView mIvCaogao;

    private ImageView mClearCaogao;

    private ImageView mToCaogao;

    private ImageView mBackCaogao;

    private ImageView mCloseCaogao;

    private ConstraintLayout mClCaogaoButton;

    private ImageView mIvCompute;

    private PaletteView mPalette;

    private Calculator mCalculator;

    private int from;

    private int paperType;
    private int paperID;
    private boolean isSetNoSure;

    private int tagID;
    /**
     * Passed unchanged to initData on every refresh, including refreshes that follow a question
     * removal.
     */
    private boolean isClearUserAnswers = false;
    private boolean isClearTagID = false;
    /**
     * -1 means no saved position. After a question is removed it holds the pager index, so that
     * setContentUi reopens at that index instead of the paper's start sequence.
     */
    int errPosition = -1;

    private int initPosition;

    /**
     * Snapshot of the question list taken just before a refresh that follows a removal.
     * showContent copies these objects back into the reloaded list, matching them by questionId.
     */
    private List<Question> errorQuestionList;
    /**
     * Original pixel size of each TextView, recorded the first time the view is seen. Scaling is
     * always applied to this raw size, so repeated passes never compound. For example, a 40px text
     * at scale 1.2 becomes 48px, and the next pass starts again from 40, not 48.
     */
    private final HashMap<TextView, Float> fontSizeCache = new HashMap<>();
    private int fontSize;
    /**
     * 1 selects the default (day) theme in setNightOrDayUI, and any other value loads the night
     * skin; the settings popup writes only 1 or 2.
     */
    private int nightOrDay;
    HintOneDialog hintOneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras and the stored page config are read before super.onCreate. Missing extras
        // fall back to defaults: from 0, paperType 1, start position 0, ids 0 and flags false.
        isClearTagID = getIntent().getBooleanExtra(KEY_IS_CLEAR_TAG, false);
        from = getIntent().getIntExtra(KEY_FROM, 0);
        paperType = getIntent().getIntExtra(KEY_PAPER_TYPE, 1);
        initPosition = getIntent().getIntExtra(KEY_INIT_POSITION, 0);
        tagID = getIntent().getIntExtra(KEY_TAG_ID, 0);
        paperID = getIntent().getIntExtra(KEY_PAPER_ID, 0);
        isClearUserAnswers = getIntent().getBooleanExtra(KEY_IS_CLEAR_USERANSWER, false);
        isSetNoSure = getIntent().getBooleanExtra(KEY_SET_NO_SURE, false);
        nightOrDay = Module.getIns().getDataAPI().getTestPageConfigNightOrDay();
        fontSize = Module.getIns().getDataAPI().getTestPageConfigFontSize();
        super.onCreate(savedInstanceState);
        // The skin is applied before the layout is inflated.
        setNightOrDayUI();
        // Runs on every layout pass, so TextViews and WebViews added later, such as pager pages
        // created while swiping, also receive the font scale. The size cache makes repeated calls
        // produce the same result.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setFontSizeUI();
            }
        });
        setContentView(R.layout.activity_questions_paper);
        // initView must run before initMultistateView, and initMultistateView must run before the
        // two lines below, because it is what creates mRefresh.
        initView();
        initMultistateView();
        mSrlRefresh.setRefreshing(true);
        mRefresh.onRefresh();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating AI button is created once and kept on the view model. Its click builds
        // plain text by stripping HTML with Jsoup: optional material, then the title, then each
        // option. For example, a title of <p>1+1?</p> with items A "2" and B "3" yields
        // "1+1?\t\tA.2 B.3 ".
        if (getTestManager().getAiFloatViewUtil() == null) {
            getTestManager().setAiFloatViewUtil(new AIFloatViewUtil(this, "questionPaperAI", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(getTestManager().getCurrentQuestion().multipleQuestionMaterial)) {
                        sb.append(Jsoup.parse(getTestManager().getCurrentQuestion().multipleQuestionMaterial).text());
                        sb.append("\t\t");
                    }
                    sb.append(Jsoup.parse(getTestManager().getCurrentQuestion().title).text());
                    sb.append("\t\t");
                    for (Question.ItemsDTO item : getTestManager().getCurrentQuestion().items) {
                        sb.append(item.prefix).append(".");
                        sb.append(Jsoup.parse(item.content).text());
                        sb.append(" ");
                    }
                    XLog.e(sb.toString());
                    JumpActivityHelp.jumpToAI2(getContext(), getTestManager().getCurrentQuestion().questionId, sb.toString());
                }
            }));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Submits progress on every stop, but only for a logged-in user, when from is not 2, 6, 7
        // or 8, and once the pager has an adapter (that is, content has loaded). The result is
        // ignored.
        if (!UserManager.sharedInstance()
                .isUserLogin(Module.getIns().getApp())) {
            return;
        }
        if (from == 2 || from == 6 || from == 7 || from == 8) {
            return;
        }

        if (mVpContent.getAdapter() == null) {
            return;
        }
        boolean isExam = false;
        // Only from values 3 and 4 mark the submission as an exam.
        if (from == 3 || from == 4) {
            isExam = true;
        }

        getNetData().sumbitQuestionProcess(getTestManager().getSubmitTestProcessData(isExam)).subscribe(new MyObserver<Object>());

    }

    @Override
    public void finish() {
        if (!UserManager.sharedInstance()
                .isUserLogin(Module.getIns().getApp())) {
            super.finish();
            return;
        }
        // Calls Questions_PaperActivity.super.finish so that closing does not re-enter this
        // override and re-submit. The observer is used only by the two submission branches.
        MyObserver<Object> observer = new MyObserver<Object>() {
            @Override
            public void complete() {
                Questions_PaperActivity.super.finish();
            }

            @Override
            public void error(UnDealException throwable) throws Exception {
                super.error(throwable);
                Questions_PaperActivity.super.finish();
            }
        };
        if (from == 2 || from == 6 || from == 7 || from == 8) {
            super.finish();
            return;
        }

        if (mVpContent.getAdapter() == null) {
            super.finish();
            return;
        }
        boolean isExam = false;
        if (from == 3 || from == 4) {
            isExam = true;
        }
        if (getTestManager().isLast()) {
            getNetData().sumbitQuestionProcess(getTestManager().getSubmitTestProcessData(isExam)).subscribe(observer);
            return;
        }
        if (getTestManager().isOver()) {
            getNetData().sumbitQuestionProcess(getTestManager().getSubmitTestProcessData(isExam)).subscribe(observer);
            return;
        }
        // Local dialog that shadows the field of the same name; the listeners below capture this
        // local one.
        HintOneDialog hintOneDialog = new HintOneDialog(getContext(), true, null);
        hintOneDialog.setDialog("题目未完成，是否中途离开？", "保存进度并离开", R.color.font1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintOneDialog.dismiss();
                // Marking the paper over makes the nested finish call take the isOver branch,
                // which submits and closes without showing this dialog again.
                getTestManager().setOver(true);
                finish();


            }
        }, "继续答题", R.color.main_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintOneDialog.dismiss();
            }
        });

        hintOneDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model that the data API holds for this activity; getTestManager
        // fetches it again if called afterwards.
        Module.getIns().getDataAPI().destoryQuestions_PaperVM(this);
    }

    /**
     * Puts the state view into loading, sets the empty-state text and makes retry repeat the
     * refresh. It also creates mRefresh, so it must run before any onRefresh call.
     */
    private void initMultistateView() {
        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
        TextView tvEmptyInfo = mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        tvEmptyInfo.setText("无题目");


        tv_errorinfo = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);

        mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry).setOnClickListener(v -> {
            mSrlRefresh.setRefreshing(true);
            mRefresh.onRefresh();
        });
        mSrlRefresh.setColorSchemeResources(R.color.main_color);
        mRefresh = new RefreshListener();
        mSrlRefresh.setOnRefreshListener(mRefresh);
    }

    private void setContentUi() {
        // With saving disabled, the pager keeps no saved state of its own, so its pages are
        // rebuilt from the view model every time.
        mVpContent.setSaveEnabled(false);

        // The item count is the total plus one, and the extra last index is a BlankFragment. For
        // example, with 10 questions, indices 0 to 9 are questions and index 10 is blank.
        mVpContent.setAdapter(new FragmentStateAdapter(getActivity()) {

            @Override
            public Fragment createFragment(int position) {
                if (position == getTestManager().getTotalPageSize()) {
                    return BlankFragment.newInstance();
                }
                return Question_PaperFg.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return getTestManager().getTotalPageSize() + 1;
            }
        });
        // Keeps up to three pages on each side of the current one alive.
        mVpContent.setOffscreenPageLimit(3);

        // setContentUi runs again after every refresh, so the previous callback is removed to stop
        // callbacks from stacking.
        if (mPageChangeCallback != null) {
            mVpContent.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mVpContent.registerOnPageChangeCallback(mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Clears the draft and updates the view model's current page first, because
                // setQuestionInfo and setCollectButton both read the current question.
                mPalette.clear();
                getTestManager().setCurrentPage(position);
                setQuestionInfo();
                setCollectButton();
            }

            // Last positionOffsetPixels seen; a rising offset means the user is dragging toward
            // the next page.
            int pre;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Logged-out users skip the check entirely, so they can swipe onto the blank page.
                if (!UserManager.sharedInstance()
                        .isUserLogin(Module.getIns().getApp())) {
                    return;
                }
                // finish stays true only if every entry has a non-empty userAnswer or a non-zero
                // nosureFlag. An empty list also leaves it true.
                ArrayList<RequestBean> processData = getTestManager().getProcessData(false);
                boolean finish = true;
                for (int i = 0; i < processData.size(); i++) {
                    RequestBean requestBean = processData.get(i);
                    if (TextUtils.isEmpty(requestBean.userAnswer)) {
                        if (requestBean.nosureFlag == null || requestBean.nosureFlag == 0) {
                            finish = false;
                            break;
                        }
                    }
                }
                // On the last question, a forward drag snaps the pager back, so the blank page is
                // never shown. For example, with 10 questions at position 9, an offset rising from
                // 0 to 30 calls setCurrentItem(9). The repeat dialog appears only when everything
                // is answered and from is Integer.MAX_VALUE.
                if (position == getTestManager().getTotalPageSize() - 1 && finish && positionOffsetPixels - pre > 0) {
                    mVpContent.setCurrentItem(position, false);//禁止滑动
                    if (from == Integer.MAX_VALUE) {
                        showDialogRepeat();
                    }
                } else if (position == getTestManager().getTotalPageSize() - 1 && positionOffsetPixels - pre > 0) {
                    mVpContent.setCurrentItem(position, false);
                }
                pre = positionOffsetPixels;

            }
        });


        // Start page: the saved errPosition after a removal; otherwise the intent position for
        // from 7 or 8; otherwise the start sequence minus 1, because the sequence is 1-based. For
        // example, a startSeq of 5 opens page 4.
        if (errPosition == -1) {
            if (from == 7 || from == 8) {
                initPosition = initPosition;
            } else {
                initPosition = getTestManager().getStartSeq() - 1;
            }
        } else {
            initPosition = errPosition;
        }

        mVpContent.setCurrentItem(initPosition, false);


    }

    /**
     * onPageScrolled can call this many times during a single drag, so a dialog that is already
     * showing is reused rather than stacked.
     */
    public void showDialogRepeat() {
        if (hintOneDialog != null && hintOneDialog.isShowing()) {
            return;
        }
        hintOneDialog = new HintOneDialog(getContext(), true, null);
        hintOneDialog.setDialog("您已做完题，是否清除记录重新做题？", "退出", R.color.font1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting over lets finish submit and close without asking again.
                getTestManager().setOver(true);
                finish();
            }
        }, "重新做题", R.color.main_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatTest();
                hintOneDialog.dismiss();
            }
        });

        hintOneDialog.show();
    }


    /**
     * Loads the paper through the view model using the values taken from the intent, then maps
     * each load outcome to a state of the multi-state view. Both success callbacks lead to
     * showContent.
     */
    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
            getTestManager().initData(from, paperType, paperID, isClearUserAnswers, tagID,isSetNoSure, initPosition, new PageDataEventSimple() {
                @Override
                public void startRefreshNoData() {
                    mSrlRefresh.setRefreshing(false);
                    // The swipe spinner stops but the state view stays in loading until another
                    // callback arrives.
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


    /**
     * Shows the question type and a "current/total" counter, with the 1-based current number in
     * green, bold, 18dp. For example, page index 2 of 10 reads 3/10. A null current question
     * leaves the type text unchanged.
     */
    private void setQuestionInfo() {
        Question currentQuestion = getTestManager().getCurrentQuestion();
        if (currentQuestion != null) {
            mQuestionType.setText(currentQuestion.getQuestionType().getValue());
        }
        // Cleared first because the counter is assembled with append, which would otherwise pile
        // onto the previous text.
        mTestPage.setText("");
        ForegroundColorSpan fgcspan;
        StyleSpan styleSpan;

        fgcspan = new ForegroundColorSpan(0xFF20B18B);
        styleSpan = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
        String start = String.valueOf(getTestManager().getCurrentPage() + 1);

        SpannableString ss_start = new SpannableString(start);
        ss_start.setSpan(fgcspan, 0, start.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss_start.setSpan(styleSpan, 0, start.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss_start.setSpan(absoluteSizeSpan, 0, start.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTestPage.append(ss_start);
        mTestPage.append("/" + getTestManager().getTotalPageSize());
    }


    private void setSettingButton() {
        mIvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogSetting();
            }
        });
    }

    /**
     * Popup positions 1 and 2 set the theme to 1 or 2, and positions 3 to 5 set the font size to 1
     * to 3. Each choice saves both values together and applies only the part that changed.
     */
    private void showDialogSetting() {

        new PopupSetting(getContext(), mIvSetting, 3, null, new PopupSetting.ItemPopupWindowListener() {

            @Override
            public void stateChange(int position) {
                switch (position) {
                    case 1:
                        nightOrDay = 1;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
                        setNightOrDayUI();
                        break;
                    case 2:
                        nightOrDay = 2;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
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
        }).show(nightOrDay, fontSize);
    }

    /**
     * Runs after every refresh. from 2 shows delete; 0, 1, 3, 4 and 5 show replies; 6, 7 and 8
     * show neither and zero the compute button's right margin. Any other value leaves both hidden,
     * as initView set them.
     */
    private void setNavigationButtons() {
        setSettingButton();
        setCollectButton();

        setComputeButton();
        setCaogaoButton();
        if (from == 2) {
            mIvDelete.setVisibility(View.VISIBLE);
            mIvReplys.setVisibility(View.GONE);
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrentWrongTest();
                }
            });
        } else if (from == 1 || from == 0 || from == 5
                || from == 3
                || from == 4) {
            mIvDelete.setVisibility(View.GONE);
            mIvReplys.setVisibility(View.VISIBLE);
            mIvReplys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReplys();
                }
            });
        } else if (from == 6 || from == 7 || from == 8) {
            mIvDelete.setVisibility(View.GONE);
            mIvReplys.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIvCompute.getLayoutParams();
            layoutParams.rightMargin = 0;
            mIvCompute.setLayoutParams(layoutParams);

        }
    }

    /**
     * Resets the draft panel: hidden, in draw mode, with undo, redo and clear disabled until the
     * palette callback reports history.
     */
    private void setCaogaoButton() {
        mIvCaogao.setVisibility(View.VISIBLE);
        mClCaogaoButton.setVisibility(View.GONE);
        // A clickable panel consumes taps on its own background.
        mClCaogaoButton.setClickable(true);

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

        mPalette.setCallback(new PaletteView.Callback() {

            @Override
            public void onUndoRedoStatusChanged() {
                mBackCaogao.setEnabled(mPalette.canUndo());
                mToCaogao.setEnabled(mPalette.canRedo());
                // Clear is enabled while there is either undo or redo history.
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

    /**
     * Toggles the calculator between visible and gone.
     */
    private void setComputeButton() {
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

    /**
     * Redraws the collect icon from the view model's favorite flag. A Boolean tag on the icon
     * marks a request in flight, and clicks are ignored until success or error resets it to null.
     */
    private void setCollectButton() {
        mIvCollect.setVisibility(View.VISIBLE);
        if (getTestManager().currentQuestionIsFavorite()) {
            mIvCollect.setImageResource(R.mipmap.collect_dark);
        } else {
            mIvCollect.setImageResource(R.mipmap.collect_black);
        }

        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIvCollect.getTag() instanceof Boolean) {
                    return;
                }
                if (from == 6) {
                    removeCurrentCollectedQuestion();
                } else {
                    // Sends 0 when the question is currently a favorite and 1 otherwise. from 6
                    // instead goes through the removal dialog.
                    setCurrentQuestionFavoriteRemote(getTestManager().currentQuestionIsFavorite() ? 0 : 1);
                    mIvCollect.setTag(true);
                }
            }
        });
    }

    /**
     * Removes the current question from the collection after confirmation. On success, a paper
     * with only one question closes; otherwise the position and question list are remembered and
     * the data reloads without that question.
     */
    private void removeCurrentCollectedQuestion() {
        HintOneDialog hintOneDialog = new HintOneDialog(getContext(), true, null);
        hintOneDialog.setDialog("确定取消收藏该题目吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestBean requestBean = new RequestBean();
                requestBean.questionId = getTestManager().getCurrentQuestion().questionId;
                requestBean.opType = getTestManager().currentQuestionIsFavorite() ? 0 : 1;
                getNetData().collectPaperQuestion(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) throws Exception {
                        super.success(aBoolean);
                        mIvCollect.setTag(null);
                        if (aBoolean) {
                            hintOneDialog.dismiss();
                            // With a single question, nothing would remain after the removal.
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
                    public void error(UnDealException throwable) throws Exception {
                        super.error(throwable);
                        mIvCollect.setTag(null);
                        ToastManage.getInstance().showDebugToast(getContext(), "收藏题目操作失败");
                    }

                });
                // Sets the in-flight tag as soon as the request is started.
                mIvCollect.setTag(true);
            }
        });

        hintOneDialog.show();
    }

    /**
     * Updates the local favorite flag only when the server returns true, but redraws the button in
     * either case.
     */
    private void setCurrentQuestionFavoriteRemote(int opType) {
        RequestBean requestBean = new RequestBean();
        requestBean.questionId = getTestManager().getCurrentQuestion().questionId;
        requestBean.opType = opType;
        getNetData().collectPaperQuestion(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Boolean>() {
            @Override
            public void success(Boolean aBoolean) throws Exception {
                super.success(aBoolean);
                mIvCollect.setTag(null);
                if (aBoolean) {
                    getTestManager().setCurrentQuestionFavorite(opType);
                }
                setCollectButton();
            }

            @Override
            public void error(UnDealException throwable) throws Exception {
                super.error(throwable);
                mIvCollect.setTag(null);
                ToastManage.getInstance().showDebugToast(getContext(), "收藏题目操作失败");
            }
        });
    }

    /**
     * Fetches the replies through the view model and shows them in a dialog once they arrive.
     */
    private void showReplys() {
        getTestManager().showReplys().subscribe(new MyObserver<List<Reply>>() {

            @Override
            public void success(List<Reply> replies) throws Exception {
                showReplysDialog(replies);
            }

        });
    }

    private void showReplysDialog(List<Reply> replies) {
        // chooseTest jumps the pager straight to the chosen reply's position; comeBack offers to
        // clear all replies.
        ReplyDialog replyDialog = new ReplyDialog(getContext(), TestType.STUDY, replies, from, new ReplyDialog.OnBackListener() {
            @Override
            public void comeBack() {
                showDialogClearReply();
            }

            @Override
            public void commit() {

            }

            @Override
            public void chooseTest(int position, Reply reply) {
                mVpContent.setCurrentItem(position, false);
            }
        });
        replyDialog.show();
    }

    private void showDialogClearReply() {
        HintOneDialog hintOneDialog = new HintOneDialog(getContext(), true, null);
        hintOneDialog.setDialog("确定清除记录，重新答题？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintOneDialog.dismiss();
                repeatTest();
            }
        });

        hintOneDialog.show();
    }

    /**
     * Once the view model has cleared the replies, every attached question fragment is refreshed
     * and the pager returns to the first page.
     */
    private void repeatTest() {
        getTestManager().clearReplys().subscribe(new Action() {
            @Override
            public void run() throws Exception {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (int i = 0; i < fragments.size(); i++
                ) {
                    if (fragments.get(i) instanceof Question_PaperFg) {
                        ((Question_PaperFg) fragments.get(i)).onRefresh();
                    }
                }
                mVpContent.setCurrentItem(0, false);
            }
        });
    }

    /**
     * Works like removeCurrentCollectedQuestion, but uses the view model's delete call and acts on
     * completion rather than on a Boolean result.
     */
    private void deleteCurrentWrongTest() {
        HintOneDialog hintOneDialog = new HintOneDialog(getContext(), true, null);
        hintOneDialog.setDialog("确定将该题移除错题本吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTestManager().deleteCurrentQuestion().subscribe(new MyObserver<Object>() {
                    @Override
                    public void complete() {
                        hintOneDialog.dismiss();
                        if (getTestManager().getTotalPageSize() == 1) {
                            getActivity().finish();
                        } else {
                            errPosition = mVpContent.getCurrentItem();
                            errorQuestionList = getTestManager().getAllQuestions();
                            mRefresh.onRefresh();
                        }
                    }

                    @Override
                    public void error(UnDealException throwable) throws Exception {
                        super.error(throwable);
                    }
                });
            }
        });

        hintOneDialog.show();
    }

    /**
     * Binds the views and hides the toolbar buttons and calculator until showContent decides what
     * to show for the current from value. It also hands the pager to the view model.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvSetting = findViewById(R.id.iv_setting);
        mIvReplys = findViewById(R.id.iv_replys);
        mIvCaogao = findViewById(R.id.iv_caogao);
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


        // The back button goes through registerClickFinish, so it presumably reaches the finish
        // override with its submit-or-confirm logic.
        registerClickFinish(mIvBack);

        mIvDelete.setVisibility(View.GONE);
        mIvReplys.setVisibility(View.GONE);
        mIvCompute.setVisibility(View.GONE);
        mIvCollect.setVisibility(View.GONE);
        mCalculator.setVisibility(View.GONE);

        getTestManager().setViewPager(mVpContent);


    }

    private void showContent() {
        // Each reloaded question whose questionId matches a snapshot entry is replaced by the
        // snapshot object; unmatched questions stay as loaded.
        if (errorQuestionList != null) {
            List<Question> allQuestions = getTestManager().getAllQuestions();
            for (int i = 0; i < allQuestions.size(); i++) {
                for (int j = 0; j < errorQuestionList.size(); j++) {
                    if (errorQuestionList.get(j).questionId == allQuestions.get(i).questionId) {
                        allQuestions.set(i, errorQuestionList.get(j));
                        break;
                    }
                }
            }
        }

        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
        mSrlRefresh.setRefreshing(false);
        // Pull-to-refresh is disabled once content shows, so pulling down inside a page does not
        // reload the paper.
        mSrlRefresh.setEnabled(false);

        // Order matters: the buttons and header read the view model's current question before
        // setContentUi moves the pager to its start page.
        setNavigationButtons();
        setQuestionInfo();
        setContentUi();
    }

    /**
     * The view model is held by the data API for this activity and released in onDestroy.
     */
    private Questions_PaperVM getTestManager() {
        if (questionsPaperVM == null) {
            questionsPaperVM = Module.getIns().getDataAPI().getQuestions_PaperVM(this);
        }
        return questionsPaperVM;
    }

    private void setFontSizeUI() {
        List<View> allChildViews = getAllChildViews(getWindow().getDecorView());

        for (View view : allChildViews
        ) {

            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                if (!fontSizeCache.keySet().contains(tv)) {
                    fontSizeCache.put(tv, tv.getTextSize());
                }
                Float rawFontSize = fontSizeCache.get(tv);
                // Every TextView is scaled from its cached raw pixel size. WebViews get the same
                // scale as a text zoom percentage, so a scale of 1.2 gives a zoom of 120.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rawFontSize * TextTransform.getWebFontScale_test());
            }

            if (view instanceof WebView) {
                ((WebView) view).getSettings().setTextZoom((int) (TextTransform.getWebFontScale_test() * 100));
            }

        }
    }

    /**
     * Returns every descendant in depth-first preorder, without the root itself. A view that is
     * not a ViewGroup yields an empty list.
     */
    private List<View> getAllChildViews(View view) {

        List<View> allChildren = new ArrayList<View>();

        if (view instanceof ViewGroup) {
            ViewGroup ll = (ViewGroup) view;
            for (int i = 0; i < ll.getChildCount(); i++) {
                View v = ll.getChildAt(i);
                allChildren.add(v);
                allChildren.addAll(getAllChildViews(v));
            }
        }
        return allChildren;
    }

    private void setNightOrDayUI() {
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
        // Reads the stored config rather than the nightOrDay field. Day mode gets a light status
        // bar with dark icons, and any other value clears the UI flags.
        int testPageConfigNightOrDay = Module.getIns().getDataAPI().getTestPageConfigNightOrDay();
        if (testPageConfigNightOrDay == 1) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.tp_bg_5));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.tp_bg_5_night));
            getWindow().getDecorView().setSystemUiVisibility(0);

        }
        // Re-applies the divider style in every attached question fragment, this time using the
        // nightOrDay field.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++
        ) {
            if (fragments.get(i) instanceof Question_PaperFg) {
                ((Question_PaperFg) fragments.get(i)).setDividerItemDecoration(nightOrDay);
            }
        }
    }
}
