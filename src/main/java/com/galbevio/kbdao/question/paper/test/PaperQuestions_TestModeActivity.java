/*
 * Runs a mock-exam screen for one paper. It loads the paper through a view model keyed by the
 * paper id from the intent, and shows each question or section introduction as a ViewPager2 page.
 * On each page change it rebuilds the toolbar: settings, answer sheet, favorite, calculator,
 * countdown and scratch pad. The night/day and font-size settings are read from stored config,
 * applied through the skin manager and a font-scaling pass, and saved again whenever the settings
 * popup changes them. Papers are submitted by hand (back or answer sheet), when the countdown
 * expires, or by resending an earlier failed submission. After a submit, the screen closes through
 * super.finish() so that the overridden finish() does not prompt again.
 */
package com.galbevio.kbdao.question.paper.test;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.question.PopupSetting;
import com.galbevio.kbdao.question.SupperDarkThemeActivity;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.question.view.PaletteView;
import com.galbevio.kbdao.question.view.calculator.Calculator;
import com.kennyc.view.MultiStateView;
import com.lib.ui.HintOneDialog;
import com.lib.ui.ToastManage;
import com.lib.util.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

/**
 * 模拟考试做题页面
 */
public class PaperQuestions_TestModeActivity extends SupperDarkThemeActivity {

    private MultiStateView mMsvKnowledgePoints;
    private RefreshListener mRefresh;
    private SwipeRefreshLayout mSrlRefresh;
    TextView tv_errorinfo;
    private ViewPager2 mVpContent;
    private TextView mQuestionType;
    private TextView mTestPage;
    private ImageView mIvSetting;
    private ImageView mIvCompute;
    private ImageView mIvCollect;
    private ImageView mIvBack;
    private ImageView mIvReplys;
    private Calculator mCalculator;
    private ImageView mIvTimer;
    private TextView mTvTime;
    private ImageView mIvCaogao;
    private ConstraintLayout mClInfo;
    /**
     * Intent extra that carries the paper id. If the extra is absent, getIntExtra falls back to 0,
     * and getVM then asks for paper 0.
     */
    public static String KEY_PAPER_ID = "paperID";
    private int paperID;
    private ConstraintLayout mClCaogaoButton;
    private ImageView mCloseCaogao;
    private ImageView mClearCaogao;
    private ImageView mToCaogao;
    private ImageView mBackCaogao;
    private PaletteView mPalette;
    private int nightOrDay;//是否为夜间模式，1代表日间，2为夜间
    private int fontSize;//字体大小，1为小，2为默认，3为中
    /**
     * Remembers each TextView's text size in pixels from the first time it is seen. Every scaling
     * pass then multiplies that original size, not the already scaled one. Without this map, each
     * layout pass would compound the scale.
     */
    private HashMap<TextView, Float> textSizes = new HashMap<>();
    /**
     * Created lazily by getVM(), which should be used instead of reading this field directly.
     */
    PaperQuestions_TestModelVM paperQuestionsTestModelVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: getVM() builds the view model from paperID, and everything after this
        // line goes through getVM().
        paperID = getIntent().getIntExtra(KEY_PAPER_ID, 0);
        // These in-memory copies seed setNightOrDayUI and setFontSizeUI. showDialogSetting later
        // changes them and writes both back together.
        nightOrDay = Module.getIns().getDataAPI().getTestPageConfigNightOrDay();
        fontSize = Module.getIns().getDataAPI().getTestPageConfigFontSize();
        super.onCreate(savedInstanceState);
        setNightOrDayUI();//设置夜间或者白天模式
        // Runs on every layout pass of the decor view, so TextViews and WebViews added later (for
        // example, new pager pages) also get scaled. The textSizes cache keeps repeated passes
        // from stacking the scale. The listener is never removed.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //设置文本
                setFontSizeUI();
            }
        });
        setContentView(R.layout.activity_paper_test);
        // initView must run before initMultistateView, which uses the refresh layout and state
        // view found here. initMultistateView also creates mRefresh, so the direct onRefresh()
        // call below depends on both having run.
        initView();
        initMultistateView();
        mSrlRefresh.setRefreshing(false);
        mRefresh.onRefresh();
        // Checked right after the first load is started, so this dialog can appear while the paper
        // is still loading.
        if (getVM().checkIsHaveSubmitFailure()) {
            showSubmitFailureDialog();
        }

    }

    /**
     * Offers two choices: resend the answers from a failed earlier submission, or discard them and
     * start the exam again.
     */
    private void showSubmitFailureDialog() {
        HintOneDialog failureDialog = new HintOneDialog(getContext(), false, null);
        failureDialog.setDialog("检测到你上次考试未交卷成功，是否重新交卷", "交卷", R.color.font1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交上次未提交的考卷信息
                submitFailedAnswers(failureDialog);

            }
        }, "重新考试", R.color.main_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before setClockButton, because that method hides the timer
                // while a failed submission is pending. If no page is shown yet, setClockButton
                // returns early, and the countdown starts later from setNavigationButtons on page
                // selection.
                getVM().clearSubmitFailure();
                failureDialog.dismiss();
                setClockButton();
            }
        });
        failureDialog.show();
    }


    /**
     * On success, closes the dialog, opens the report as a non-timeout submit and closes through
     * super.finish() to skip the submit prompt. On error, only a toast is shown and the dialog
     * stays open, so the user can try again.
     */
    private void submitFailedAnswers(HintOneDialog failureDialog) {
        getVM().submitFailure().subscribe(new MyObserver() {
            @Override
            public void complete() {
                super.complete();
                failureDialog.dismiss();
                gotoPaperReport(false);
                PaperQuestions_TestModeActivity.super.finish();
            }

            @Override
            public void error(UnDealException errorBean) throws Exception {
                super.error(errorBean);
                ToastManage.getInstance().showToast(getContext(), "提交失败");
            }
        });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvSetting = findViewById(R.id.iv_setting);
        mIvCaogao = findViewById(R.id.iv_caogao);

        mIvReplys = findViewById(R.id.iv_replys);
        mSrlRefresh = findViewById(R.id.srl_refresh);
        mMsvKnowledgePoints = findViewById(R.id.msv_knowledge_points);
        mQuestionType = findViewById(R.id.questionType);
        mTestPage = findViewById(R.id.test_page);
        mVpContent = findViewById(R.id.vp_content);
        mIvCompute = findViewById(R.id.iv_compute);
        mIvCollect = findViewById(R.id.iv_collect);
        mCalculator = findViewById(R.id.calculator);
        mIvTimer = findViewById(R.id.iv_timer);
        mTvTime = findViewById(R.id.tv_time);
        mClInfo = findViewById(R.id.cl_info);
        mClCaogaoButton = findViewById(R.id.cl_caogao_button);
        mCloseCaogao = findViewById(R.id.close_caogao);
        mClearCaogao = findViewById(R.id.clear_caogao);
        mToCaogao = findViewById(R.id.to_caogao);
        mBackCaogao = findViewById(R.id.back_caogao);
        mPalette = findViewById(R.id.palette);
        // These buttons start hidden. setNavigationButtons decides their visibility for each page
        // once content or an empty/error state is known.
        mIvReplys.setVisibility(View.GONE);
        mIvCompute.setVisibility(View.GONE);
        mIvCollect.setVisibility(View.GONE);
        mTvTime.setText("");
        registerClickFinish(mIvBack);//注册返回
        mCalculator.setVisibility(View.GONE);
        // Hands the pager to the view model before any adapter is set.
        getVM().setViewPager(mVpContent);
    }


    private void initMultistateView() {
        // Swipe-to-refresh is turned off. Loads start only from onCreate and from the retry
        // button, which both call mRefresh.onRefresh() directly.
        mSrlRefresh.setEnabled(false);
        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
        TextView tv_empty_info = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.tv_empty_info);
        tv_empty_info.setText("试卷无题目");

        tv_errorinfo = (TextView) mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_errorinfo);
        View tv_retry = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR).findViewById(R.id.tv_retry);
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSrlRefresh.setRefreshing(false);
                mRefresh.onRefresh();
            }
        });

        mSrlRefresh.setColorSchemeResources(R.color.main_color);
        // mRefresh exists only after this line; calling onRefresh before initMultistateView would
        // hit a null field.
        mRefresh = new RefreshListener();
        mSrlRefresh.setOnRefreshListener(mRefresh);
    }

    /**
     * Loads the paper through the view model and moves the state view to EMPTY, CONTENT or ERROR
     * based on the outcome.
     */
    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
            getVM().showViewModule(null).subscribe(new MyObserver() {
                @Override
                public void complete() {
                    super.complete();
                    XLog.i("请求的结束时间：" + System.currentTimeMillis());
                    // A load that returns zero questions counts as empty, not as an error.
                    // setNavigationButtons still runs so the toolbar matches a screen with no
                    // page.
                    if (getVM().getQuestionsCount() <= 0) {
                        mSrlRefresh.setRefreshing(false);
                        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.EMPTY);
                        setNavigationButtons();
                    } else {
                        mSrlRefresh.setRefreshing(false);
                        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                        // The pager adapter is attached only on this branch, so the empty and
                        // error states never create pages.
                        showContent();
                    }

                }

                @Override
                public void error(UnDealException errorBean) throws Exception {
                    super.error(errorBean);
                    mSrlRefresh.setRefreshing(false);
                    // Every load error is shown with the same no-network text, whatever its cause.
                    tv_errorinfo.setText("暂无网络");
                    mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);
                    setNavigationButtons();
                }
            });
        }
    }

    /**
     * Creates the view model on first use and reuses it afterwards. It depends on paperID, so it
     * must not be called before onCreate reads the intent.
     */
    private PaperQuestions_TestModelVM getVM() {
        if (paperQuestionsTestModelVM == null) {
            paperQuestionsTestModelVM = PaperQuestions_TestModelVM.getPaperModelVM(paperID);
        }
        return paperQuestionsTestModelVM;
    }


    /**
     * 展示试卷做题内容
     */
    private void showContent() {
        // Stops ViewPager2 from saving and restoring its own state, so pages are always rebuilt
        // from the view model rather than from saved fragment state.
        mVpContent.setSaveEnabled(false);
        mVpContent.setAdapter(new FragmentStateAdapter(getActivity()) {
            @Override
            public Fragment createFragment(int position) {
                // Pages whose introduction is set are section introductions; all others are
                // question pages built from the position and paper id. getTotalPageSize counts
                // both kinds.
                if (getVM().getQuestionByPosition(position).introduction == null) {
                    return PagerQuestion_TestModeFg.newInstance(position, paperID);
                } else {
                    return QuestionTypeIntroductionFragment.newInstance(getVM().getQuestionByPosition(position).introduction);
                }
            }

            @Override
            public int getItemCount() {
                return getVM().getTotalPageSize();
            }
        });
        // Keeps up to three pages on each side of the current one alive.
        mVpContent.setOffscreenPageLimit(3);

        mVpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Clears the scratch pad so marks from one page do not carry over to the next,
                // then records the new position before the toolbar and header read the current
                // question.
                mPalette.clear();
                getVM().setCurrentPage(position);//页面变化的时候，这里取当前的问题
                //底部显示的按钮变化
                setNavigationButtons();
                setQuestionOverview();
            }
        });

        mVpContent.setCurrentItem(0, false);
    }

    /**
     * 底部一些按钮的展示内容，由于切换题型的时候，有些按钮是不需要显示的
     */
    private void setNavigationButtons() {
        setSettingButton();
        setReplysButton();
        setCollectButton();
        setComputeButton();
        setClockButton();//设置计时器
        setCaogaoButton();
    }

    /**
     * On question pages, resets the scratch pad: its panel and canvas are hidden, draw mode is
     * set, and undo, redo and clear are disabled. The listeners are re-attached on every page
     * change, replacing the previous ones.
     */
    private void setCaogaoButton() {
        // As in the other buttons: with no page shown (empty or error) there is no current
        // question to read.
        if (getVM().getCurrentPage() == -1) {
            mIvCaogao.setVisibility(View.GONE);
            return;
        }
        if (getVM().getCurrentQuestion().introduction != null) {
            mIvCaogao.setVisibility(View.GONE);
        } else {
            mIvCaogao.setVisibility(View.VISIBLE);
            mClCaogaoButton.setVisibility(View.GONE);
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
            // Keeps the three pad buttons in step with the drawing history. Clear stays enabled
            // while there is anything to undo or redo.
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
            // Opening the pad shows both the button row and the canvas. The close button above
            // hides both again.
            mIvCaogao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClCaogaoButton.setVisibility(View.VISIBLE);
                    mPalette.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Created at most once per activity. The null check in setClockButton keeps page changes from
     * restarting it, and onDestroy cancels it.
     */
    CountDownTimer mClockTimer;

    /**
     * 设置计时器的提示内容
     */
    private void setClockButton() {
        if (getVM().getCurrentPage() == -1) {//如果当前位置是-1那么就不应该显示交卷等按钮
            mTvTime.setVisibility(View.GONE);
            mIvTimer.setVisibility(View.GONE);
            return;
        }
        // While a failed submission is still pending, no countdown is shown or started.
        if (getVM().checkIsHaveSubmitFailure()) {
            //上次交卷失败时不显示计时器
            mTvTime.setVisibility(View.GONE);
            mIvTimer.setVisibility(View.GONE);
            return;
        } else if (getVM().getPaperOverview().paperLimitTime == null) {
            // An untimed paper (no paperLimitTime) has no countdown and no time-out submit.
            mTvTime.setVisibility(View.GONE);
            mIvTimer.setVisibility(View.GONE);
            return;
        } else {
            mTvTime.setVisibility(View.VISIBLE);
            mIvTimer.setVisibility(View.VISIBLE);
        }
        if (mClockTimer == null) {
            // The total duration is paperLimitTime multiplied by 1000, so a limit of 5400 gives
            // 5,400,000 ms, with a tick every second.
            mClockTimer = new CountDownTimer(getVM().getPaperOverview().paperLimitTime * 1000, 1000) {//时间间隔1s
                public void onTick(long millisUntilFinished) {
                    // The remaining time comes from the view model's start time and the wall
                    // clock, not from millisUntilFinished. For example, with the start at T and a
                    // limit of 60, at T+45,000 ms the difference is 15,000.
                    long difference = (getVM().getStartTime() + getVM().getPaperOverview().paperLimitTime * 1000 - System.currentTimeMillis());
                    if (difference > 0) {
                        mTvTime.setText(CommonUtil.formatTime2(difference));
                    } else {
                        mTvTime.setText("已结束");
                    }
                }

                public void onFinish() {
                    //计时结束
                    mTvTime.setText("已结束");
                    // When time runs out, the paper is submitted without asking the user.
                    submitPaperWithTimeout();
                }
            };
            // Recorded before start() so the first onTick already reads the right start time.
            getVM().setStartTime(System.currentTimeMillis());
            mClockTimer.start();
        }
    }

    /**
     * On success, the report opens with the timeout flag set. On error, a toast is shown and the
     * screen still closes, with no report.
     */
    private void submitPaperWithTimeout() {
        getVM().submitReplysToService("时间结束交卷").subscribe(new MyObserver() {
            @Override
            public void complete() {
                super.complete();
                gotoPaperReport(true);
                PaperQuestions_TestModeActivity.super.finish();
            }

            @Override
            public void error(UnDealException errorBean) throws Exception {
                super.error(errorBean);
                ToastManage.getInstance().showToast(getContext(), "时间结束交卷失败");//提示用户交卷失败
                PaperQuestions_TestModeActivity.super.finish();
            }
        });
    }

    /**
     * Hidden on introduction pages. Elsewhere, a tap opens the day/night and font-size popup.
     */
    private void setSettingButton() {
        if (getVM().getCurrentPage() == -1) {//如果当前位置是-1那么就不应该显示交卷等按钮
            mIvSetting.setVisibility(View.GONE);
            return;
        }
        if (getVM().getCurrentQuestion().introduction != null) {
            mIvSetting.setVisibility(View.GONE);
        } else {
            mIvSetting.setVisibility(View.VISIBLE);
            mIvSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogSetting();
                }
            });
        }
    }

    /**
     * Hidden on introduction pages. Elsewhere, a tap loads the answer sheet.
     */
    private void setReplysButton() {
        if (getVM().getCurrentPage() == -1) {//如果当前位置是-1那么就不应该显示交卷等按钮
            mIvReplys.setVisibility(View.GONE);
            return;
        }
        if (getVM().getCurrentQuestion().introduction != null) {
            mIvReplys.setVisibility(View.GONE);
        } else {
            mIvReplys.setVisibility(View.VISIBLE);
            mIvReplys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReplys();
                }
            });
        }

    }

    /**
     * The answer-sheet dialog opens only after the view model finishes loading the reply data.
     * Errors get only MyObserver's default handling.
     */
    private void showReplys() {
        getVM().showReplys().subscribe(new MyObserver() {
            @Override
            public void complete() {
                super.complete();
                showReplysDialog();
            }
        });

    }

    /**
     * The icon shows whether the current question is a favorite. It is refreshed on every page
     * change and after each favorite request succeeds.
     */
    private void setCollectButton() {
        if (getVM().getCurrentPage() == -1) {//如果当前位置是-1那么就不应该显示交卷等按钮
            mIvCollect.setVisibility(View.GONE);
            return;
        }
        if (getVM().getCurrentQuestion().introduction != null) {
            mIvCollect.setVisibility(View.GONE);
        } else {
            mIvCollect.setVisibility(View.VISIBLE);
            if (getVM().currentQuestionIsFavorite()) {
                mIvCollect.setImageResource(R.mipmap.collect_dark);
            } else {
                mIvCollect.setImageResource(R.mipmap.collect_black);
            }
            mIvCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A Boolean tag means a favorite request is still in flight. Taps are ignored
                    // until success or error resets the tag to null.
                    if (mIvCollect.getTag() instanceof Boolean) {
                        return;
                    }
                    // Sends the opposite of the current state: 1 adds the favorite, 0 removes it.
                    int state = !getVM().currentQuestionIsFavorite() ? 1 : 0;
                    setCurrentQuestionFavoriteRemote(state);//收藏或者取消收藏当前试题
                    mIvCollect.setTag(true);
                }
            });
        }
    }

    /**
     * Sends the current question's id and the operation to the server, and handles the result on
     * the main thread.
     */
    private void setCurrentQuestionFavoriteRemote(int state) {
        RequestBean requestBean = new RequestBean();
        requestBean.questionId = getVM().getCurrentQuestion().questionId;
        requestBean.opType = state;
        getNetData().collectPaperQuestion(requestBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyObserver<Boolean>() {
            @Override
            public void success(Boolean o) throws Exception {
                super.success(o);
                mIvCollect.setTag(null);
                // Local favorite state changes only when the server answers true. The icon is
                // redrawn in both cases. On error, the local state is left unchanged.
                if (o) {
                    getVM().setCurrentQuestionFavorite(state);
                }
                setCollectButton();
            }

            @Override
            public void error(UnDealException errorBean) throws Exception {
                super.error(errorBean);
                mIvCollect.setTag(null);
                ToastManage.getInstance().showDebugToast(getContext(), "收藏题目操作失败");
            }
        });
    }

    /**
     * 显示题型信息
     */
    private void setQuestionOverview() {
        // Introduction pages hide the info bar. Question pages show the question type and an
        // "n/total" counter.
        if (getVM().getCurrentQuestion().introduction != null) {
            mClInfo.setVisibility(View.GONE);
        } else {
            mClInfo.setVisibility(View.VISIBLE);
            mQuestionType.setText(getVM().getCurrentQuestion().getQuestionType().getValue());
            mTestPage.setText("");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF20B18B);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
            // The counter uses the view model's page index plus one and its question count, not
            // the pager position. For example, index 4 with 40 questions shows "5/40", with the 5
            // in green, bold, 18dp.
            String number = String.valueOf(getVM().getCurrentPageIndex() + 1);
            SpannableString numberSpan = new SpannableString(number);
            numberSpan.setSpan(foregroundColorSpan, 0, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            numberSpan.setSpan(styleSpan, 0, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            numberSpan.setSpan(absoluteSizeSpan, 0, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTestPage.append(numberSpan);
            mTestPage.append("/" + getVM().getQuestionSize());
        }


    }

    /**
     * 弹出设置框设置当前的背景以及字体
     */
    private void showDialogSetting() {
        // The popup reports codes 1 and 2 for day and night, and 3 to 5 for small, default and
        // medium font; any other code is ignored. Each case saves both settings together, so
        // onCreate restores them next time.
        PopupSetting popupSetting = new PopupSetting(getContext(), mIvSetting, 2, getVM(), new PopupSetting.ItemPopupWindowListener() {
            @Override
            public void stateChange(int state) {
                switch (state) {
                    case 1:
                        //日间模式
                        nightOrDay = 1;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
                        setNightOrDayUI();
                        break;
                    case 2:
                        //夜间模式
                        nightOrDay = 2;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
                        setNightOrDayUI();
                        break;
                    case 3:
                        //小
                        fontSize = 1;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
                        setFontSizeUI();
                        break;
                    case 4:
                        //默认
                        fontSize = 2;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
                        setFontSizeUI();
                        break;
                    case 5:
                        //中
                        fontSize = 3;
                        Module.getIns().getDataAPI().saveTestPageConfig(nightOrDay, fontSize);
                        setFontSizeUI();
                        break;
                }
            }
        });
        popupSetting.show(nightOrDay, fontSize);
    }

    /**
     * Hidden on introduction pages. Elsewhere, a tap toggles the calculator between visible and
     * gone.
     */
    private void setComputeButton() {
        if (getVM().getCurrentPage() == -1) {//如果当前位置是-1那么就不应该显示交卷等按钮
            mIvCompute.setVisibility(View.GONE);
            return;
        }
        if (getVM().getCurrentQuestion().introduction != null) {
            mIvCompute.setVisibility(View.GONE);
        } else {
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

    }

    /**
     * Created once and then reused; it holds the paper overview that was current when it was
     * built.
     */
    PaperReplyDialog paperReplyDialog;

    private void showReplysDialog() {
        if (paperReplyDialog == null) {
            paperReplyDialog = new PaperReplyDialog(getContext(), getVM().getPaperOverview()) {
                @Override
                protected void itemClick(int MatID, int questionId, PaperReplyDialog paperReplyDialog) {
                    paperReplyDialog.dismiss();
                    // Converts the group and question ids from the sheet into a pager index and
                    // jumps there.
                    mVpContent.setCurrentItem(getVM().getPageIndexByGroupInfo(MatID, questionId));//这里要获取index位置
                }

                @Override
                public void submitPaper() {
                    // Submitting from the answer sheet goes through the same completeness check as
                    // the back action.
                    paperReplyDialog.dismiss();
                    //检查试卷是否完成
                    showSubmitPaperHintDialog(true);
                }
            };
        }
        paperReplyDialog.show();
    }

    private void gotoPaperReport(boolean isTimeout) {
        JumpActivityHelp.jumpToTestReport(getActivity(), getVM().getPaperOverview(), isTimeout);
    }


    /**
     * 拦截返回按键
     */
    @Override
    public void finish() {
        if (getVM().getPaperOverview() == null || getVM().getQuestionsCount() <= 0) {
            super.finish();
            return;
        }
        if (!getVM().checkPaperIsStart()) {
            super.finish();
            return;
        }
        showSubmitPaperHintDialog(true);
    }

    /**
     * If checkPaperIsOver reports the paper as over, it is submitted at once with no dialog.
     * Otherwise the user must confirm. isJumpReport only changes the wording and whether the
     * report opens; every caller in this class passes true.
     */
    private void showSubmitPaperHintDialog(boolean isJumpReport) {
        if (getVM().checkPaperIsOver()) {
            submitPaperToRemote(isJumpReport);
            return;
        }
        HintOneDialog hintOneDialog = new HintOneDialog(getContext(), true, null);
        hintOneDialog.setDialog(isJumpReport ? "你的试卷尚未答完，确定要交卷吗？" : "你的试卷尚未答完，确定要退出吗？"
                , isJumpReport ? "交卷" : "交卷退出", SkinCompatResources.getColor(getContext(), R.color.font6), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintOneDialog.dismiss();
                        submitPaperToRemote(isJumpReport);
                    }
                }, "继续答题", SkinCompatResources.getColor(getContext(), R.color.main_color), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintOneDialog.dismiss();
                    }
                }, null);
        hintOneDialog.show();
    }

    /**
     * Results are handled on the main thread because they open another screen and close this one.
     * The report opens only after a successful submit that asked for it.
     */
    private void submitPaperToRemote(final boolean isJumpReport) {
        getVM().submitReplysToService("手动交卷")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver() {
                    @Override
                    public void complete() {
                        super.complete();
                        if (isJumpReport) {
                            gotoPaperReport(false);
                        }
                        PaperQuestions_TestModeActivity.super.finish();
                    }

                    @Override
                    public void error(UnDealException errorBean) throws Exception {
                        super.error(errorBean);
                        PaperQuestions_TestModeActivity.super.finish();//失败也要关闭界面
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops any later tick or onFinish, so the paper is not
        // auto-submitted after this screen is gone. Only then is the view model closed.
        super.onDestroy();
        if (mClockTimer != null) {
            mClockTimer.cancel();
            mClockTimer = null;
        }
        getVM().closeViewModule();
    }


    /**
     * 通过递归getAllChildViews来找到文本控件并设置字体大小
     */
    private void setFontSizeUI() {
        // Example: a TextView first seen at 42px with a scale of 1.2 is set to 50.4px, and later
        // passes still start from 42px. WebViews get the same scale as a zoom percentage, so 1.2
        // becomes 120.
        List<View> allChildViews = getAllChildViews(getWindow().getDecorView());
        for (int index = 0; index < allChildViews.size(); index++) {
            View child = allChildViews.get(index);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (!textSizes.keySet().contains(textView)) {
                    textSizes.put(textView, textView.getTextSize());
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.get(textView) * TextTransform.getWebFontScale_test());
            }
            if (child instanceof WebView) {
                ((WebView) child).getSettings().setTextZoom((int) (TextTransform.getWebFontScale_test() * 100));
            }
        }
    }

    /**
     * Returns every descendant in depth-first pre-order, not including the view passed in. For a
     * view that is not a ViewGroup, the list is empty.
     */
    private List<View> getAllChildViews(View view) {
        List<View> allchildren = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewchild = vp.getChildAt(i);
                allchildren.add(viewchild);
                allchildren.addAll(getAllChildViews(viewchild));
            }
        }
        return allchildren;
    }

    /**
     * 设置夜间模式皮肤
     */
    private void setNightOrDayUI() {
        // 1 restores the default theme; any other value loads the built-in "night" skin.
        if (nightOrDay == 1) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        } else {
            SkinCompatManager.getInstance().loadSkin("night", SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        }
    }

    @Override
    protected void updateStatusBarColor() {
        super.updateStatusBarColor();
        XLog.e("重新设置皮肤");
        // Reads the saved setting, not the nightOrDay field. Day mode uses the light background
        // color with dark status-bar icons; night mode uses the night color and clears the UI
        // visibility flags.
        if (Module.getIns().getDataAPI().getTestPageConfigNightOrDay() == 1) {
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

        // Passes the mode to each question fragment that is currently attached so it can update
        // its divider decoration. Introduction pages are skipped.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof PagerQuestion_TestModeFg) {
                ((PagerQuestion_TestModeFg) fragments.get(i)).setDividerItemDecoration(Module.getIns().getDataAPI().getTestPageConfigNightOrDay());
            }
        }
    }
}
