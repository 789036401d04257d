/*
 * Shows the result report for one submitted test paper: the score against the paper's total,
 * per-outcome answer counts, a grid of answers for each question group, and a short list of weak
 * knowledge points. onCreate reads the paper id and hint flag, binds the views and puts the state
 * view into loading. onResume calls refreshData, which fetches the report, stores it in
 * paperOverview and renders the summary and group grids. On the first successful fetch it also
 * requests the weak-point list. Each weak-point row runs its own permission query to set its title
 * marker and click target, and getFrom2 reads paperOverview, so that field must be set before any
 * of this runs.
 */
package com.galbevio.kbdao.question.paper.test;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.Knowledge;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.knowledge.WeakKnowledgeItemView;
import com.galbevio.kbdao.knowledge.WeakKnowledgeListActivityKt;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.galbevio.kbdao.mine.UIUtils;
import com.galbevio.kbdao.question.knowledge.study.QuestionUtilKt;
import com.galbevio.kbdao.question.paper.model.PaperGroup;
import com.galbevio.kbdao.question.paper.model.PaperOverview;
import com.galbevio.kbdao.question.view.ReplyStatusViewGroup;
import com.galbevio.kbdao.question.view.SemicircleProgressBar;
import com.galbevio.kbdao.vip.VIPManager;
import com.galbevio.kbdao.vm.BaseActivity;
import com.galbevio.kbdao.vm.pagebase.PageDataHelperSimple;
import com.kennyc.view.MultiStateView;
import com.lib.ui.HintOneDialog;
import com.lib.ui.HintTwoDialog;
import com.lib.ui.ToolbarOne;
import com.lib.ui.view.tagtextview.TagTextView;
import com.lib.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷答题情况页面
 */
public class PaperReport_Activity extends BaseActivity {

    /**
     * Intent extra key for the paper id; onCreate reads it with a default of 0 when the extra is
     * absent.
     */
    public static final String KEY_PAPER_ID = "paperID";
    /**
     * Intent extra key for a boolean flag; when true, onCreate shows the auto-submit notice dialog
     * before the report loads.
     */
    public static final String KEY_IS_HINT = "提醒自动交卷";
    private ToolbarOne mToolbar;
    private MultiStateView mMsvKnowledgePoints;
    private SemicircleProgressBar mProgressbar;
    private TextView mTvProgress;
    private TextView mTvProgressAll;
    private TextView mTvTime;
    private TextView mTvConfirm;
    private TextView mTvPaperNameContent;
    private TextView mTvPaperCommitTimeContent;
    private TextView mTvPaperTestCount;
    private TextView mTvPaperRightCount;
    private TextView mTvPaperHalfWrongCount;
    private TextView mTvPaperWrongCount;
    private TextView mTvPaperNoReplyCount;
    private TextView mTvRetryWrongTests;
    private TextView mTvWrongTestsParse;
    /**
     * Paper id from the intent; it is sent with the report request and the weak-list request, and
     * passed to every jump helper on this page.
     */
    private int paperID;
    private LinearLayoutCompat mLlReplys;
    /**
     * Latest report response, set only in refreshData's success callback; getFrom2 dereferences
     * it, so it must be assigned before getFrom2 is called.
     */
    private PaperOverview paperOverview;
    private LinearLayoutCompat mLlWeakKnowledge;
    private TagTextView mTvPaperWeakTitle;
    private TextView mTvPaperWeakTitle2;
    private TextView mTvChapterTitle;
    private boolean isHint;
    /**
     * Stays true until the weak-list request finishes with success or error, so later refreshData
     * calls from onResume do not append the weak rows again.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paperID = getIntent().getIntExtra(KEY_PAPER_ID, 0);
        isHint = getIntent().getBooleanExtra(KEY_IS_HINT, false);
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect; the
        // light-status-bar flag then draws dark icons on the white bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_report_test_paper);
        // The dialog is shown before the views are bound, and it is independent of whether the
        // report request later succeeds.
        if (isHint) {
            showHintTimeoutSubmitPaper();
        }
        initView();
        initMultistateView();
        // No request is sent here; the first fetch comes from onResume, which the activity
        // lifecycle always runs after onCreate.
        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
    }

    /**
     * Sets the empty-state text and wires the retry button in the error view to refreshData, so a
     * failed fetch can be repeated without leaving the page.
     */
    private void initMultistateView() {
        mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.LOADING);
        final View empty = mMsvKnowledgePoints.getView(MultiStateView.ViewState.EMPTY);
        TextView tvEmptyInfo = empty.findViewById(R.id.tv_empty_info);
        tvEmptyInfo.setText("无报告");

        View error = mMsvKnowledgePoints.getView(MultiStateView.ViewState.ERROR);
        error.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    /**
     * Fetches the report for paperID. On success it stores the response, switches to the content
     * state and renders it; on error it shows the error state, whose retry button calls this
     * method again.
     */
    private void refreshData() {
        RequestBean req = new RequestBean();
        req.paperId = paperID;
        getNetData().getPaperReport(req).subscribe(new MyObserver<PaperOverview>() {
            @Override
            public void success(PaperOverview paperOverview) throws Exception {
                super.success(paperOverview);
                PaperReport_Activity.this.paperOverview = paperOverview;
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.CONTENT);
                showContent(paperOverview);
                // The weak list is requested only after the overview has arrived, because building
                // it calls getFrom2, which reads paperOverview.
                if (isFirst) {
                    requestData_weakList();//加载薄弱点列表，第一次加才加载
                }

            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                mMsvKnowledgePoints.setViewState(MultiStateView.ViewState.ERROR);

            }
        });
    }

    private void requestData_weakList() {
        getNetData().getWeakKnowledgeList(String.valueOf(paperID)).subscribe(new MyObserver<Course>() {
            @Override
            public void success(Course course) throws Exception {
                super.success(course);
                // A total error count of zero hides the whole weak-point section, so no rows,
                // title or more link are built.
                if (course.getTotalErrorQuestionCount() > 0) {
                    mLlWeakKnowledge.setVisibility(View.VISIBLE);
                    // This permission query affects only the section title: a VIP mark type draws
                    // the title with a trailing tag image, and any other mark type draws plain
                    // text. The error callback leaves the title unchanged.
                    Module.getIns().provideVIPManager().getPermissionWeakKnowledge(
                            getFrom2()).subscribe(new MyObserver<VIPManager.ResTypeAndPermissionType>() {

                        @Override
                        public void success(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                            super.success(resTypeAndPermissionType);
                            if (resTypeAndPermissionType.getMarkType() == VIPManager.MarkType.VIP) {
                                mTvPaperWeakTitle.setTagImageEnd(getContext(), R.mipmap.item_vip_flag, "消灭弱点（" + course.getTotalErrorQuestionCount() + "个）", 28, 14);
                            } else {
                                mTvPaperWeakTitle.setText("消灭弱点（" + course.getTotalErrorQuestionCount() + "个）");
                            }
                        }

                        @Override
                        public void error(UnDealException e) throws Exception {
                            super.error(e);
                        }
                    });
                    // Flattens the course into one list that mixes Chapter and Knowledge objects;
                    // the loop below renders each entry according to its type.
                    List<Object> list = new ArrayList<>();
                    WeakKnowledgeListActivityKt.courseAddToList(course, list);


                    // The loop starts at index 1 and stops before 5, so at most indices 1 to 4 are
                    // rendered and index 0 never is. A list of size 7 renders indices 1 to 4 and
                    // also gets the more link; a list of size 3 renders indices 1 and 2. Entries
                    // that are neither type are skipped.
                    for (int i = 1; i < Math.min(list.size(), 5); i++) {
                        if (list.get(i) instanceof Chapter) {
                            addChapterItem(list, i);
                        } else if (list.get(i) instanceof Knowledge) {
                            addKnowledgeItem(list, i);
                        }
                    }
                    addMoreItem(list);

                } else {
                    mLlWeakKnowledge.setVisibility(View.GONE);
                }
                // isFirst is cleared in both branches here and in the error callback, so the list
                // is built at most once per activity instance.
                isFirst = false;
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                mLlWeakKnowledge.setVisibility(View.GONE);

                isFirst = false;
            }
        });
    }


    /**
     * When the flattened list has more than 5 entries, appends a 1px divider and a centred "查看更多"
     * link. The link opens the full weak list for this paper with the same source value from
     * getFrom2.
     */
    private void addMoreItem(List<Object> list) {
        if (list.size() > 5) {
            View line = new View(getContext());
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            line.setBackgroundColor(Color.parseColor("#E8EAED"));
            mLlWeakKnowledge.addView(line, layoutParams);
            TextView textView = new TextView(getContext());
            textView.setText("查看更多 >>");
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView.setPadding(0, UIUtils.dip2px(getContext(), 12), 0, UIUtils.dip2px(getContext(), 12));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLlWeakKnowledge.addView(textView, layoutParams2);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpActivityHelp.jumpToWeakKnowledgeList(getActivity(), paperID, getFrom2());
                }
            });
        }

    }

    /**
     * Adds a grey 12sp header row with the chapter name; it has no click handling.
     */
    private void addChapterItem(List<Object> list, int i) {
        Chapter chapter = (Chapter) list.get(i);
        TextView tvChapterTitle = new TextView(getContext());
        tvChapterTitle.setText(chapter.getChapterName());
        tvChapterTitle.setTextSize(12);
        tvChapterTitle.setTextColor(Color.parseColor("#999999"));
        tvChapterTitle.setPadding(0, UIUtils.dip2px(getContext(), 5), 0, UIUtils.dip2px(getContext(), 5));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLlWeakKnowledge.addView(tvChapterTitle, layoutParams);


    }

    /**
     * Adds one weak-point row. The row at index 2 is kept in firstKnowledgeItemView and
     * firstKnowledge so that onResume can run its permission lookup again.
     */
    private void addKnowledgeItem(List<Object> list, int i) {
        Knowledge knowledge = (Knowledge) list.get(i);
        WeakKnowledgeItemView weakKnowledgeItemView = new WeakKnowledgeItemView(getContext());
        if (i == 2) {
            firstKnowledgeItemView = weakKnowledgeItemView;
            firstKnowledge = knowledge;
        }

        // The row description is the knowledge point's question count followed by "道".
        weakKnowledgeItemView.setDes(knowledge.totalQuestionCount + "道");
        getAndApplyData_weakKnowledge(i, knowledge, weakKnowledgeItemView);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLlWeakKnowledge.addView(weakKnowledgeItemView, layoutParams);


    }

    /**
     * Maps the paper typeId to the source value passed to permission queries and jumps: 1→82,
     * 2→84, 3→81, 4→83. Any other typeId falls back to 82, the same as type 1.
     */
    private int getFrom2() {
        if (paperOverview.typeId == 1) {
            return 82;
        }
        if (paperOverview.typeId == 2) {
            return 84;
        }
        if (paperOverview.typeId == 3) {
            return 81;
        }
        if (paperOverview.typeId == 4) {
            return 83;
        }
        return 82;
    }

    /**
     * Queries permission and then sets the row title to the sequence number, a dot and the trimmed
     * name. The boolean passed to setTitle is true only for the index-2 row when the user lacks
     * permission. On error the title uses the untrimmed name plus two spaces, the flag is false,
     * and no click listener is attached.
     */
    private void getAndApplyData_weakKnowledge(int i, Knowledge knowledge, WeakKnowledgeItemView weakKnowledgeItemView) {
        Module.getIns().provideVIPManager().getPermissionWeakKnowledge(
                getFrom2()).subscribe(new MyObserver<VIPManager.ResTypeAndPermissionType>() {
            @Override
            public void success(VIPManager.ResTypeAndPermissionType resTypeAndPermissionType) throws Exception {
                super.success(resTypeAndPermissionType);
                weakKnowledgeItemView.setTitle(knowledge.currentSeqNo + "." + knowledge.knowledgeName.trim(), !resTypeAndPermissionType.isHaveOperationPermissions() && i == 2);
                weakKnowledgeItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With permission, every row opens its knowledge questions; without it,
                        // only the index-2 row does, and the other rows log an event and open the
                        // VIP info page.
                        if (resTypeAndPermissionType.isHaveOperationPermissions() || i == 2) {
                            // courseId and chapterId are parsed with Integer.parseInt, so a value
                            // that is not numeric throws NumberFormatException when the row is
                            // clicked.
                            JumpActivityHelp.jumpToQuestions_Knowledge(getContext(), Integer.parseInt(knowledge.courseId), Integer.parseInt(knowledge.chapterId), knowledge.knowledgeId, true);
                        } else {
                            CommonUtil.eventUpload(getContext(), "supple_kaoqianbaogao_vip_button");
                            JumpActivityHelp.jumpToVIPInfo(getContext());
                        }
                    }
                });
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                weakKnowledgeItemView.setTitle(knowledge.currentSeqNo + "." + knowledge.knowledgeName + "  ", false);
            }

        });

    }

    /**
     * Row view and data for index 2 of the flattened list; both are set in addKnowledgeItem and
     * reused in onResume.
     */
    WeakKnowledgeItemView firstKnowledgeItemView;
    Knowledge firstKnowledge;


    /**
     * Refetches the report each time the page returns to the foreground. The remembered index-2
     * row gets its permission lookup again, so a permission change made on another page shows up
     * in its title and click target.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
        if (firstKnowledgeItemView != null) {
            getAndApplyData_weakKnowledge(2, firstKnowledge, firstKnowledgeItemView);
        }
    }

    private void showContent(PaperOverview paperOverview) {
        mTvTime.setText("用时：" + paperOverview.info.doTime / 60 + "min");
        mTvProgress.setText(String.valueOf(paperOverview.info.score));
        // Sums questionScore over every question in all groups that have a question list. Along
        // the way each question receives its group's questionType and is passed through
        // mapQuestionType.
        double zongFen = 0;
        if (paperOverview.groups != null) {
            for (int i = 0; i < paperOverview.groups.size(); i++) {
                PaperGroup group = paperOverview.groups.get(i);
                if (group.questions == null) {
                    continue;
                }
                for (int j = 0; j < group.questions.size(); j++) {
                    Question question = group.questions.get(j);
                    question.questionTypeX = group.questionType;
                    PageDataHelperSimple.mapQuestionType(question);
                    zongFen += question.questionScore;

                }
            }
        }
        // The int cast truncates the total, so a total of 99.5 is shown as "/99".
        mTvProgressAll.setText("/" + (int) zongFen);

        // The score is converted to a percentage of the total; a total of 0 is treated as 100 so
        // the division never runs. For example, a score of 45 out of 60 gives 75.
        double i;
        if (zongFen == 0) {
            i = 100;
        } else {
            i = 100 * (paperOverview.info.score / zongFen);
        }
        // A computed percentage of 0 skips setProgress, so the bar keeps whatever value it already
        // has.
        if (i != 0) {
            mProgressbar.setProgress(i);
        }
        // The retry-whole-paper button only opens a confirmation dialog; the records are cleared
        // by the page that dialog opens.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRetryPaperHintDialog();
            }
        });
        mTvPaperNameContent.setText(paperOverview.paperName);
        mTvPaperCommitTimeContent.setText("交卷：" + paperOverview.submitTime);
        mTvPaperTestCount.setText("共" + paperOverview.info.totalNum + "题");
        mTvPaperRightCount.setText(String.valueOf(paperOverview.info.allRightNum));
        mTvPaperHalfWrongCount.setText(String.valueOf(paperOverview.info.partRightNum));
        mTvPaperWrongCount.setText(String.valueOf(paperOverview.info.errorNum));
        mTvPaperNoReplyCount.setText(String.valueOf(paperOverview.info.nodoNum));
        dockContent(paperOverview);
        mTvRetryWrongTests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both wrong-question buttons open the same helper for this paper; they differ
                // only in the two boolean flags, (true, false) here and (false, true) for the
                // analysis button.
                JumpActivityHelp.jumpToQuestions_PaperWrong_InPaper(getContext(), paperID, true, false, paperOverview.typeId);

            }
        });
        mTvWrongTestsParse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityHelp.jumpToQuestions_PaperWrong_InPaper(getContext(), paperID, false, true, paperOverview.typeId);

            }
        });

    }

    /**
     * Rebuilds the group grid from scratch; clearing first keeps repeated refreshData calls from
     * stacking duplicate rows. temp holds the number of questions in all earlier rendered groups
     * and is passed to each grid as its index offset.
     */
    private void dockContent(PaperOverview paperOverview) {
        mLlReplys.removeAllViews();
        if (paperOverview.groups == null) {
            return;
        }
        int temp = 0;
        for (int i = 0; i < paperOverview.groups.size(); i++) {
            PaperGroup group = paperOverview.groups.get(i);

            // Groups with a null or empty question list add no header, grid or divider, and they
            // do not advance temp.
            if (group.questions == null || group.questions.isEmpty()) {
                continue;
            }

            float totalScore = 0;
            float userScore = 0;

            for (int j = 0; j < group.questions.size(); j++) {
                Question question = group.questions.get(j);
                question.questionTypeX = group.questionType;
                PageDataHelperSimple.mapQuestionType(question);
                totalScore += question.questionScore;

                // 主观题优先取人工评分，其次取AI评分，都没有则记0分
                float userScore2;
                // A negative score means the value is absent, because the checks use >= 0; a score
                // of 0 therefore still counts as a real hand or AI score.
                if (QuestionUtilKt.isZhuGuanType(question)) {
                    if (question.userHandScore >= 0) {
                        userScore2 = question.userHandScore;
                    } else if (question.aiScore >= 0) {
                        userScore2 = question.aiScore;
                    } else {
                        userScore2 = 0f;
                    }
                } else {
                    userScore2 = question.userScore;
                }
                userScore += userScore2;
            }


            for (int j = 0; j < group.questions.size(); j++) {
                group.questions.get(j).questionTypeX = paperOverview.groups.get(i).questionType;
                if (group.questions.get(j).introduction == null) {
                    PageDataHelperSimple.mapQuestionType(group.questions.get(j));
                }
            }

            TextView textView = new TextView(getContext());
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = UIUtils.dip2px(getContext(), 20);
            // The score is formatted to two decimals, and an exact ".00" ending is cut off: 12.00
            // becomes "12" while 12.50 stays "12.50".
            String s = String.format("%.2f", userScore);
            if (s.endsWith(".00")) {
                s = s.substring(0, s.lastIndexOf("."));
            }
            // The header reads group name, then user score over total score; the total is cast to
            // int and truncated.
            textView.setText(group.name + "（" + s + "/" + ((int) totalScore) + "分）");
            textView.setTextColor(getContext().getColor(R.color.font3));
            textView.setTextSize(Dimension.SP, 14f);
            mLlReplys.addView(textView, layoutParams);
            ReplyStatusViewGroup replyStatusViewGroup = new ReplyStatusViewGroup(getContext());

            // 每行6个，计算行数以确定容器高度
            int row = (group.questions.size() / 6) + (group.questions.size() % 6 > 0 ? 1 : 0);
            int itemHeight;
            // The first question's type decides the item height for the whole group: 51dp for
            // subjective questions, 41dp otherwise.
            if (QuestionUtilKt.isZhuGuanType(group.questions.get(0))) {
                itemHeight = 51;
            } else {
                itemHeight = 41;
            }
            // The height is rows × item height plus 25dp between rows; 3 rows of 41dp give 123 +
            // 50 = 173dp. row is at least 1 because empty groups were skipped.
            int containerHeight = (UIUtils.dip2px(getContext(), itemHeight) * row) + (UIUtils.dip2px(getContext(), 25) * (row - 1));
            LinearLayoutCompat.LayoutParams layoutParams_r = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight);
            layoutParams_r.topMargin = UIUtils.dip2px(getContext(), 21);
            layoutParams_r.bottomMargin = UIUtils.dip2px(getContext(), 21);
            // Copied into an effectively final local so the anonymous listener can capture the
            // current group index.
            int finalI = i;
            replyStatusViewGroup.setOnItemOnClickListener(new ReplyStatusViewGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(int i) {
                    // Turns the tapped index within this group into an overall question index
                    // before opening the all-questions view.
                    JumpActivityHelp.jumptoQuestions_Paper_All(getActivity(), paperID, getPageIndexByGroupInfo(paperOverview, finalI, i), paperOverview.typeId);
                }
            });
            addItemView(replyStatusViewGroup, group.questions, temp);
            mLlReplys.addView(replyStatusViewGroup, layoutParams_r);
            // The divider is added after every group except the last index in groups.
            if (i < paperOverview.groups.size() - 1) {
                View view = new View(getContext());
                view.setBackgroundColor(getContext().getColor(R.color.background3));
                LinearLayoutCompat.LayoutParams layoutParams_v = new LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 1));
                mLlReplys.addView(view, layoutParams_v);
            }

            temp += paperOverview.groups.get(i).questions.size();


        }
    }

    /**
     * Adds the question counts of all groups before the given group, then adds itemIndex. With
     * group sizes 5 and 8, group 1 and item 3 give 5 + 3 = 8. Groups with null questions count as
     * 0. If group is not below groups.size(), the loop ends without adding itemIndex.
     */
    public int getPageIndexByGroupInfo(PaperOverview paperOverview, int group, int itemIndex) {
        int temp = 0;
        for (int i = 0; i < paperOverview.groups.size(); i++) {
            if (i >= group) {
                temp += itemIndex;
                break;
            } else {
                if (paperOverview.groups.get(i).questions != null) {
                    temp += paperOverview.groups.get(i).questions.size();
                }
            }
        }

        return temp;
    }

    /**
     * Copies each question's userAnswer into replay before handing the list to the grid, with temp
     * as the offset for its numbering.
     */
    private void addItemView(ReplyStatusViewGroup replyStatusViewGroup, List<Question> questions, int temp) {
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).replay = questions.get(i).userAnswer;
        }


        replyStatusViewGroup.setData(questions, 1, temp);

    }

    /**
     * The confirm action opens the question flow for this paper and finishes this page, so back
     * navigation does not return to this report. Cancel only dismisses the dialog.
     */
    private void showRetryPaperHintDialog() {
        final HintOneDialog hintOneDialog = new HintOneDialog(this, true,null);
        hintOneDialog.setDialog("重新答题，将会清除你的做题记录哦", "重新答题", R.color.font1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityHelp.jumpToQuestionsFromPaperReport(PaperReport_Activity.this, paperID);
                finish();
            }
        }, "取消", R.color.main_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintOneDialog.dismiss();

            }
        });

        hintOneDialog.show();
    }


    /**
     * Information-only dialog with a single acknowledge button; it passes a null click listener.
     */
    private void showHintTimeoutSubmitPaper() {

        final HintTwoDialog hintOneDialog = new HintTwoDialog(this, true,null);
        hintOneDialog.setDialog("考试结束", "考试时间结束，已自动帮你交卷，请直接查看考试报告", "我知道了", R.color.font1_stable, R.drawable.selector_hint_dialog2_bt_confirm3, null);
        hintOneDialog.show();
    }

    /**
     * Binds every view from the layout and wires the toolbar back icon to finish the page. It must
     * run after setContentView, and before refreshData, which writes to these fields.
     */
    private void initView() {
        mToolbar = (ToolbarOne) findViewById(R.id.toolbar);
        mMsvKnowledgePoints = (MultiStateView) findViewById(R.id.msv_knowledge_points);
        mProgressbar = (SemicircleProgressBar) findViewById(R.id.progressbar);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mTvProgressAll = (TextView) findViewById(R.id.tv_progress_all);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvPaperNameContent = (TextView) findViewById(R.id.tv_paper_name_content);
        mTvPaperCommitTimeContent = (TextView) findViewById(R.id.tv_paper_commit_time_content);
        mTvPaperTestCount = (TextView) findViewById(R.id.tv_paper_test_count);
        mTvPaperRightCount = (TextView) findViewById(R.id.tv_paper_right_count);
        mTvPaperHalfWrongCount = (TextView) findViewById(R.id.tv_paper_half_wrong_count);
        mTvPaperWrongCount = (TextView) findViewById(R.id.tv_paper_wrong_count);
        mTvPaperNoReplyCount = (TextView) findViewById(R.id.tv_paper_no_reply_count);
        mTvRetryWrongTests = (TextView) findViewById(R.id.tv_retry_wrong_tests);
        mTvWrongTestsParse = (TextView) findViewById(R.id.tv_wrong_tests_parse);
        mLlReplys = (LinearLayoutCompat) findViewById(R.id.ll_replys);
        registerClickFinish(mToolbar.getIvBack());
        mLlWeakKnowledge = (LinearLayoutCompat) findViewById(R.id.ll_weak_knowledge);
        mTvPaperWeakTitle = (TagTextView) findViewById(R.id.tv_paper_weak_title);
        mTvPaperWeakTitle2 = (TextView) findViewById(R.id.tv_paper_weak_title2);
        mTvChapterTitle = (TextView) findViewById(R.id.tv_chapter_title);
    }


}
