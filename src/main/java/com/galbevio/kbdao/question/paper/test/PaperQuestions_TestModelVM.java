/*
 * Keeps the state of one exam paper across its screens: it loads the paper's groups and their
 * questions, flattens them into one page list with an intro page before each group, tracks the
 * current page and the answers, runs AI scoring for subjective questions, and submits the result.
 * A static map keyed by paper id gives one instance per paper until closePaper or closeViewModule
 * removes it. showViewModule must complete before most accessors are used, because questions and
 * paperOverview stay null until then. A failed submit is saved as JSON under the paper id in the
 * "paperAnswer" preferences, where checkIsHaveSubmitFailure, submitFailure and clearSubmitFailure
 * find it.
 */
package com.galbevio.kbdao.question.paper.test;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.data.net.http.sapi.SAPIDataException;
import com.galbevio.kbdao.question.knowledge.study.AIScoringHelper;
import com.galbevio.kbdao.question.knowledge.study.AIScoringResult;
import com.galbevio.kbdao.question.knowledge.study.QuestionUtilKt;
import com.galbevio.kbdao.question.paper.model.Introduction;
import com.galbevio.kbdao.question.paper.model.PaperGroup;
import com.galbevio.kbdao.question.paper.model.PaperOverview;
import com.galbevio.kbdao.vm.pagebase.PageDataHelperSimple;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class PaperQuestions_TestModelVM {
    /**
     * Registry of live instances, created on the first lookup; entries are removed only through
     * closePaper.
     */
    private static HashMap<Integer, PaperQuestions_TestModelVM> paperModelVMs;

    /**
     * Returns the instance already registered for this id, or creates and registers one, so every
     * screen asking for the same paper shares its loaded questions and current page.
     */
    public static PaperQuestions_TestModelVM getPaperModelVM(Integer paperId) {
        if (paperModelVMs == null) {
            paperModelVMs = new HashMap<>();
        }
        PaperQuestions_TestModelVM viewModule = paperModelVMs.get(paperId);
        if (viewModule == null) {
            viewModule = new PaperQuestions_TestModelVM(paperId);
            paperModelVMs.put(paperId, viewModule);
        }
        return viewModule;
    }

    public static void closePaper(Integer paperId) {
        if (paperModelVMs != null) {
            paperModelVMs.remove(paperId);
        }
    }

    private final Integer paperId;//试卷的id

    /**
     * Set when the question list is built in showViewModule; submitReplysToService turns the time
     * since then into doTime in seconds.
     */
    long startTime;

    private PaperOverview paperOverview;

    /**
     * Flattened page list in which each group's placeholder intro question (introduction set) is
     * followed by that group's real questions; null until the paper has loaded.
     */
    private List<Question> questions;
    //一个问题对象就是ViewPager的一个item，一个item显示一个页面
    private int currentPage = -1;//当前页面的角标

    private final List<Integer> userAnswerQuestionIDS = new ArrayList<>();

    private ViewPager2 viewPager2;

    public PaperQuestions_TestModelVM(Integer paperId) {
        this.paperId = paperId;
    }

    /**
     * 开始显示页面
     *
     * 生成如下问题列表：  题目列表将被缓存，请不要重复查询
     * ------------------- [0]
     * infoTitle--名称-
     * ------------------- [1]
     * question1--------
     * ------------------- [2]
     * infoTitle-名称------------
     * ------------------- [3]
     * question2----------------
     * ------------------- [4]
     * question3----------------
     * -------------------
     * infoTitle-名称----------------
     * -------------------
     * question4
     *
     *
     */
    public Completable showViewModule(Bundle savedInstanceState) {
        XLog.i("请求的开始时间：" + System.currentTimeMillis());
        // A paper that has already loaded is not requested again; doOnError below clears
        // paperOverview, so a failed load can be retried by calling this again.
        if (paperOverview != null) {
            return Completable.complete();
        }
        RequestBean requestBean = new RequestBean();
        requestBean.paperId = paperId;
        return getNetDataAPI().getPaperGroups(requestBean)
                .flatMapObservable(new Function<PaperOverview, ObservableSource<PaperGroup>>() {
                    @Override
                    public ObservableSource<PaperGroup> apply(PaperOverview paperOverview) throws Exception {
                        // The overview is stored before any group is fetched, because the doOnNext
                        // step looks groups up through this field.
                        paperOverview.paperId = paperId;
                        PaperQuestions_TestModelVM.this.paperOverview = paperOverview;
                        return Observable.fromIterable(paperOverview.groups);
                    }
                }).flatMap(new Function<PaperGroup, ObservableSource<List<Question>>>() {
                    @Override
                    public ObservableSource<List<Question>> apply(PaperGroup group) throws Exception {
                        XLog.i(group.groupId);
                        // An empty group still emits one empty list, so the count step below sees
                        // exactly one item per group.
                        if (group.questions == null || group.questions.isEmpty()) {
                            XLog.i(group.questionType + "数量为0");
                            group.questions = null;
                            return Observable.just(new ArrayList<>());
                        } else {
                            // The question list that came with the overview is dropped; doOnNext
                            // replaces it with the list fetched for this group.
                            group.questions= null;
                            RequestBean requestBean = new RequestBean();
                            requestBean.paperId = paperId;
                            requestBean.groupId = group.groupId;
                            return getNetDataAPI().getPaperGroupQuestions(requestBean).toObservable();
                        }
                    }
                })
                .doOnNext(new Consumer<List<Question>>() {
                    @Override
                    public void accept(List<Question> questions) throws Exception {
                        // flatMap can deliver the group lists in any order, so each list is
                        // matched to its group through the groupId of its first question rather
                        // than by position; an empty list attaches nothing and leaves that group's
                        // questions null.
                        if (!questions.isEmpty()) {
                            Question question = questions.get(0);
                            XLog.i(question);
                            for (int i = 0; i < paperOverview.groups.size(); i++) {
                                if (paperOverview.groups.get(i).groupId == question.groupId) {
                                    paperOverview.groups.get(i).questions = questions;
                                }
                            }
                        }
                    }
                })
                .count()
                .flatMapCompletable(new Function<Long, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Long count) throws Exception {
                        // The page list is built before the count is checked, so it exists even
                        // when the check fails, although paperOverview is then cleared by
                        // doOnError.
                        produceQuestionList();
                        startTime = System.currentTimeMillis();
                        // Loading succeeds only when one list arrived per group, for example 3
                        // lists for 3 groups.
                        if (count == (paperOverview.groups == null ? 0 : paperOverview.groups.size())) {
                            return Completable.complete();
                        } else {
                            return Completable.error(new IllegalArgumentException("获取试卷分组试题失败"));
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        paperOverview = null;
                    }
                })
                // the exam page shows the result
                .observeOn(AndroidSchedulers.mainThread());
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Builds the page list one group at a time: an intro page, then that group's questions. With
     * group sizes [2, 0, 3] the result is intro, q, q, intro, intro, q, q, q, which is 8 pages.
     */
    private void produceQuestionList() {
        if (paperOverview == null) {
            questions = null;
        }
        questions = new ArrayList<>();
        for (int i = 0; i < paperOverview.groups.size(); i++) {
            PaperGroup paperGroup = paperOverview.groups.get(i);
            Question question = new Question();
            question.introduction = new Introduction(paperGroup.name, paperGroup.scoreRule);
            questions.add(question);
            if (paperGroup.questions != null) {
                questions.addAll(paperGroup.questions);
            }
        }
        // Every real question starts unanswered: an empty answer, hand score -1 and no AI answer,
        // after which the shared helpers prepare it for display and scoring.
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).introduction == null) {
                questions.get(i).userAnswer = "";
                questions.get(i).userHandScore = -1f;
                questions.get(i).aiAnswer = null;
                PageDataHelperSimple.Questions_Knowledge_Hand.mapQuestion(questions.get(i));
                QuestionUtilKt.initQuestionAIScore(questions.get(i));
            }
        }
    }

    /**
     * Turns a page position into a question index by subtracting the intro pages before it. With
     * sizes [2, 0, 3], page 6 has intros at 0, 3 and 4 before it, so it gives 6 - 3 = 3. Returns
     * -1 when no page is set and Integer.MAX_VALUE past the last page.
     */
    public int getCurrentPageIndex() {
        if (currentPage == -1) {
            return -1;
        }
        if (currentPage >= questions.size()) {
            return Integer.MAX_VALUE;
        }
        int current = 0;
        for (int i = 0; i < currentPage; i++) {
            if (questions.get(i).introduction != null) {
                current++;
            }
        }
        return currentPage - current;
    }

    /**
     * There is exactly one intro page per group, so with sizes [2, 0, 3] this gives 8 - 3 = 5 real
     * questions.
     */
    public int getQuestionSize() {//减去分组介绍页的数量
        return questions.size() - paperOverview.groups.size();
    }

    public PaperOverview getPaperOverview() {
        return paperOverview;
    }

    private Http_KBD getNetDataAPI() {
        return Module.getIns().getNetDataAPI();
    }

    public Completable showReplys() {
        //生成答案String
        produceReplys();
        return Completable.complete();
    }

    /**
     * Rebuilds each real question's replay: subjective questions copy the typed userAnswer, and
     * other questions have theirs built by produceChoseString.
     */
    private void produceReplys() {
        if (questions == null) {
            return;
        }

        //生成答案String
        for (int j = 0; j < questions.size(); j++) {
            if (questions.get(j).introduction == null) {
                //替换最终的replay
                if (QuestionUtilKt.isZhuGuanType(questions.get(j))) {
                    questions.get(j).replay = questions.get(j).userAnswer;
                } else {
                    QuestionUtilKt.produceChoseString(questions.get(j));
                }
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Counts intro pages as well, and gives 0 before the paper has loaded.
     */
    public int getTotalPageSize() {
        if (paperOverview == null) {
            return 0;
        }
        return questions.size();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Returns true only when every real question has a non-empty replay; intro pages are skipped.
     * Replays are regenerated first so that the latest answers are counted.
     */
    public boolean checkPaperIsOver() {
        //主观题用户输入，选择题hand中产生
        produceReplys();
        for (int j = 0; j < questions.size(); j++) {
            if (questions.get(j).introduction == null) {
                if (TextUtils.isEmpty(questions.get(j).replay)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true as soon as any real question has a replay, and false when the paper has not
     * loaded.
     */
    public boolean checkPaperIsStart() {
        if (questions == null) {
            return false;
        }
        produceReplys();
        for (int j = 0; j < questions.size(); j++) {
            if (questions.get(j).introduction == null) {
                if (!TextUtils.isEmpty(questions.get(j).replay)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a group index and an in-group question index to a page position, counting each earlier
     * group as its size plus its intro page. With group sizes [2, 3], (1, 0) gives 3 + 1 = 4, the
     * page after group 1's intro. A group without questions still has its intro page: with sizes
     * [2, 0, 3], (2, 0) gives 3 + 1 + 1 = 5.
     */
    public int getPageIndexByGroupInfo(int group, int question) {
        int currentPage = 0;
        for (int i = 0; i < paperOverview.groups.size(); i++) {
            if (i >= group) {
                currentPage += question + 1;
                break;
            } else {
                currentPage += (paperOverview.groups.get(i).questions == null ? 0 : paperOverview.groups.get(i).questions.size()) + 1;
            }
        }
        // A group index past the last group ends the loop without adding the question offset, so
        // with sizes [2, 3] any such index gives 3 + 4 = 7, the total page count.
        return currentPage;
    }


    /**
     * Resolves the submit type, waits until no answered subjective question is left unscored, then
     * builds and sends the request. requestBean lives outside the chain so doOnError can store
     * it once its answers are filled in. The stored JSON is kept under paperId in "paperAnswer" for
     * submitFailure to resend.
     */
    public Completable submitReplysToService(String submitType) {
        RequestBean requestBean = new RequestBean();

        return Module.getIns().getPaperSubmitType(submitType)
                .flatMap(new Function<Integer, SingleSource<Boolean>>() {
                    @Override
                    public SingleSource<Boolean> apply(Integer submitType) throws Exception {
                        // The Boolean from this check is ignored, because the check only ever
                        // emits true, and it does so once no answered subjective question is
                        // waiting for a score.
                        return checkIsHaveNotAIScoreOfZhuGuan()
                                        .flatMap(new Function<Boolean, SingleSource<? extends Boolean>>() {
                                            @Override
                                            public SingleSource<? extends Boolean> apply(Boolean aBoolean) throws Exception {
                                                XLog.i("开始执行提交试卷...");
                                                // Elapsed seconds are truncated by integer division:
                                                // a start at 10,000 ms and a submit at 95,500 ms
                                                // give 85.
                                                requestBean.doTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
                                                requestBean.paperId = paperId;
                                                requestBean.submitType = submitType;
                                                requestBean.uniqueId = String.valueOf(paperOverview.serverTimestamp);
                                                requestBean.answerInfos = new ArrayList<>();

                                                for (int j = 0; j < questions.size(); j++) {
                                                    if (questions.get(j).introduction == null) {
                                                        RequestBean.AnswerInfo answerInfo = new RequestBean.AnswerInfo();
                                                        answerInfo.questionId = questions.get(j).questionId;
                                                        answerInfo.userHandScore = questions.get(j).userHandScore;
                                                        answerInfo.answers = QuestionUtilKt.getAnswerList(questions.get(j));
                                                        if (QuestionUtilKt.isZhuGuanType(questions.get(j))) {
                                                            // An unanswered subjective question is sent as a
                                                            // fixed zero-score text with aiScore -2. An answered
                                                            // one keeps its own score when it is -1 or higher,
                                                            // and anything lower is sent as a scoring failure
                                                            // with -1.
                                                            if (TextUtils.isEmpty(questions.get(j).userAnswer)) {
                                                                answerInfo.aiAnswer = "得分为0，未作答";
                                                                answerInfo.aiScore = -2f;
                                                            } else {
                                                                if (questions.get(j).aiScore >= -1f) {
                                                                    answerInfo.aiAnswer = questions.get(j).aiAnswer;
                                                                    answerInfo.aiScore = questions.get(j).aiScore;
                                                                } else {
                                                                    XLog.e("出现错误：存在没有进行AI判分的题目");
                                                                    answerInfo.aiAnswer = "得分为0，判分失败";
                                                                    answerInfo.aiScore = -1f;
                                                                }
                                                            }
                                                        } else {
                                                            // Objective questions pass their AI fields through
                                                            // unchanged.
                                                            answerInfo.aiAnswer = questions.get(j).aiAnswer;
                                                            answerInfo.aiScore = questions.get(j).aiScore;
                                                        }
                                                        requestBean.answerInfos.add(answerInfo);
                                                    }
                                                }

                                                return getNetDataAPI().submitPaper(requestBean);
                                            }
                                        });
                    }
                }).flatMapCompletable(new Function<Boolean, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Boolean aBoolean) throws Exception {
                        // A false reply from the server is turned into an error, so it takes the
                        // same doOnError path as a network failure and the answers are stored for
                        // resending.
                        return aBoolean ? Completable.complete() : Completable.error(new SAPIDataException("false", "交卷返回false"));
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //存储数据在本地，以便再次进行报送。
                        if (requestBean.answerInfos == null) {
                            return;
                        }
                        SharedPreferences saveAnswer = Module.getIns().getApp().getSharedPreferences("paperAnswer", MODE_PRIVATE);
                        // Overwrites any earlier saved attempt for this paper; submitFailure sends
                        // this JSON back as a RequestBean.
                        saveAnswer.edit().putString(String.valueOf(paperId), new Gson().toJson(requestBean)).apply();
                    }
                });

    }

    /**
     * Maps each page to true, except answered subjective questions whose aiScore is still -2:
     * those start AI scoring and map to false whatever the outcome. If any false appears, the
     * whole list is checked again after one second. Scoring sets aiScore on success and -1 on
     * error, so the next pass normally passes; a cancelled result leaves -2, and that question is
     * scored again on the next pass.
     */
    private Single<Boolean> checkIsHaveNotAIScoreOfZhuGuan() {
        XLog.i("检测一次是否存在未AI判分的主观题");
        return Observable.fromIterable(questions)
                .flatMapSingle(new Function<Question, SingleSource<Boolean>>() {
                    @Override
                    public SingleSource<Boolean> apply(Question question) throws Exception {
                        if (question.introduction != null) {//分组前置语句无需判题
                            return Single.just(true);
                        }
                        if (QuestionUtilKt.isZhuGuanType(question)) {
                            if (question.aiScore == -2f) {
                                if (!TextUtils.isEmpty(question.userAnswer)) {
                                    //开始AI判题
                                    return triggerAIScoring(question)
                                            .onErrorResumeNext(new Function<Throwable, SingleSource<? extends AIScoringResult>>() {
                                                @Override
                                                public SingleSource<? extends AIScoringResult> apply(Throwable throwable) throws Exception {
                                                    // The failure has already been written to the
                                                    // question by triggerAIScoring's doOnError, so an
                                                    // empty result lets the remaining questions carry
                                                    // on.
                                                    return Single.just(new AIScoringResult());
                                                }
                                            })
                                            .flatMap(new Function<AIScoringResult, SingleSource<Boolean>>() {
                                                @Override
                                                public SingleSource<Boolean> apply(AIScoringResult aiScoringResult) throws Exception {
                                                    return Single.just(false);
                                                }
                                            });
                                }
                            }
                        }
                        return Single.just(true);
                    }
                }).toList().flatMap(new Function<List<Boolean>, SingleSource<? extends Boolean>>() {
                    @Override
                    public SingleSource<? extends Boolean> apply(List<Boolean> booleans) throws Exception {
                        if (CollectionsKt.all(booleans, new Function1<Boolean, Boolean>() {
                            @Override
                            public Boolean invoke(Boolean aBoolean) {
                                return aBoolean;
                            }
                        })) {
                            return Single.just(true);
                        } else {
                            // Single.timer runs on RxJava's computation scheduler by default, so
                            // the re-check continues on that thread.
                            return Single.timer(1, TimeUnit.SECONDS).flatMap(new Function<Long, SingleSource<? extends Boolean>>() {
                                @Override
                                public SingleSource<? extends Boolean> apply(Long aLong) throws Exception {
                                    return checkIsHaveNotAIScoreOfZhuGuan();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Any non-empty stored JSON for this paper counts as a submit still waiting to be resent.
     */
    public boolean checkIsHaveSubmitFailure() {
        SharedPreferences paperAnswer = Module.getIns().getApp().getSharedPreferences("paperAnswer", MODE_PRIVATE);
        String answer = paperAnswer.getString(String.valueOf(paperId), null);
        XLog.i("checkIsHaveSubmitFailure:" + paperId + ":" + answer);
        return !TextUtils.isEmpty(answer);
    }

    public void clearSubmitFailure() {
        SharedPreferences saveAnswer = Module.getIns().getApp().getSharedPreferences("paperAnswer", MODE_PRIVATE);
        // Putting null removes the key in SharedPreferences, so checkIsHaveSubmitFailure returns
        // false afterwards.
        saveAnswer.edit().putString(String.valueOf(paperId), null).apply();
        XLog.i("clearSubmitFailure:" + paperId);
    }

    /**
     * Resends the stored request unchanged, including its original doTime, and clears it only when
     * the server answers true. It is meant to be called after checkIsHaveSubmitFailure has
     * returned true.
     */
    public Completable submitFailure() {
        SharedPreferences saveAnswer = Module.getIns().getApp().getSharedPreferences("paperAnswer", MODE_PRIVATE);
        String answer = saveAnswer.getString(String.valueOf(paperId), null);
        RequestBean requestBean = new Gson().fromJson(answer, RequestBean.class);
        return getNetDataAPI().submitPaper(requestBean)
                .flatMapCompletable(new Function<Boolean, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            clearSubmitFailure();
                            return Completable.complete();
                        } else {
                            return Completable.error(new SAPIDataException("false", "交卷返回false"));
                        }
                    }
                });
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager2 = viewPager;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }


    /**
     * These current-question helpers dereference getCurrentQuestion, so they need a current page
     * inside the loaded list; an isFavorite of 1 or more counts as a favourite.
     */
    public boolean currentQuestionIsFavorite() {
        return getCurrentQuestion().isFavorite >= 1;
    }

    public void setCurrentQuestionFavorite(int value) {
        getCurrentQuestion().isFavorite = value;
    }

    public boolean currentQuestionIsMark() {
        return getCurrentQuestion().mark;
    }

    public void changeCurrentQuestionMark() {
        getCurrentQuestion().mark = !getCurrentQuestion().mark;
    }

    /**
     * May return an intro placeholder, because the current page can point at a group's intro.
     */
    public Question getCurrentQuestion() {
        if (getCurrentPage() == -1) {
            return null;
        }
        return getQuestionByPosition(getCurrentPage());
    }

    /**
     * Gives null before the paper has loaded or when the position is past the last page.
     */
    public Question getQuestionByPosition(int position) {
        if (questions == null) {
            return null;
        }
        if (position >= questions.size()) {
            XLog.e("获取题目角标超出");
            return null;
        }

        return questions.get(position);
    }

    /**
     * Counts only the questions attached to groups, so after loading it matches getQuestionSize;
     * it gives 0 before loading.
     */
    public Integer getQuestionsCount() {
        if (paperOverview == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < paperOverview.groups.size(); i++) {
            count += paperOverview.groups.get(i).questions == null ? 0 : paperOverview.groups.get(i).questions.size();
        }
        return count;
    }

    /**
     * Only stores the text; produceReplys copies it into replay when the paper is checked or
     * shown.
     */
    public void replyWithText(String userAnswer) {
        Question currentQuestion = getCurrentQuestion();
        currentQuestion.nosureFlag = 0;//文字回答标记为确定
        currentQuestion.userAnswer = userAnswer;
    }

    public Single<AIScoringResult> triggerAIScoring() {
        return triggerAIScoring(getCurrentQuestion());
    }

    /**
     * A cancelled result leaves the question untouched. An error writes the failure marker onto
     * the question and is still passed on to the caller.
     */
    public Single<AIScoringResult> triggerAIScoring(Question question) {
        return AIScoringHelper.INSTANCE.getAiScoringResult(question)
                .doOnSuccess(new Consumer<AIScoringResult>() {
                    @Override
                    public void accept(AIScoringResult aiScoringResult) throws Exception {
                        if (!aiScoringResult.cancel) {
                            applyAIScoreSuccess(question, aiScoringResult);
                        }
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        applyAIScoreError(question);
                    }
                });
    }

    /**
     * -1 marks a failed scoring; submit sends it as it is, since it is not below -1.
     */
    private void applyAIScoreError(Question question) {
        question.aiAnswer = "得分为0，判分失败";
        question.aiScore = -1f;
        question.rightFlag = 0;//失败情况一律标记为错误
    }

    /**
     * rightFlag becomes 1 only when the AI score reaches the question's full score: with score 10,
     * an AI score of 8 gives 0 and 10 gives 1.
     */
    public void applyAIScoreSuccess(Question question, AIScoringResult aiScoringResult) {
        question.aiScore = aiScoringResult.aiScore;
        question.aiAnswer = aiScoringResult.aiBackText;
        if (aiScoringResult.aiScore < question.score) {
            question.rightFlag = 0;
        } else {
            question.rightFlag = 1;
        }
    }

    /**
     * After this, getPaperModelVM creates a fresh instance for the same id, and a new
     * showViewModule call on this one would load the paper again.
     */
    public void closeViewModule() {
        PaperQuestions_TestModelVM.closePaper(paperId);
        paperOverview = null;
    }
}
