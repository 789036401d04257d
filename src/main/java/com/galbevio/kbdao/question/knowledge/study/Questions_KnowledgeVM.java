/*
 * Tracks one knowledge-point study session: it builds the question request from the entry mode
 * `from`, tracks the current page, writes answers and scores into the Question objects held by the
 * Questions_Knowledge_Hand paging helper, and turns them into request beans for submission.
 * initData must run first, because almost every other method reads the helper it creates. The
 * answer and scoring methods change the question at currentPage (or the one passed in), record its
 * examChapterQuestionId in userAnswerQuestionIDS, and may post it to the wrong-question book.
 * getSubmitTestProcessData later sends only the questions whose id was recorded. clearReplys
 * resets the server-side answers for some modes, then always resets the local answers.
 */
package com.galbevio.kbdao.question.knowledge.study;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.chat.gpt.unit.AIFloatViewUtil;
import com.galbevio.kbdao.data.model.Note;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.data.model.QuestionType;
import com.galbevio.kbdao.data.model.Reply;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.question.TestPageUserAction;
import com.galbevio.kbdao.vm.pagebase.PageDataEvent;
import com.galbevio.kbdao.vm.pagebase.PageDataHelperSimple;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class Questions_KnowledgeVM implements TestPageUserAction {

    private int courseId;
    private int chapterId;
    /**
     * Index into the helper's data list, set by setCurrentPage; only getQuestionByPosition checks
     * it against the list size.
     */
    private int currentPage;
    /**
     * Entry mode chosen in initData; it decides which request fields are set, the entryEnumId and
     * supplyFlag in getProcessData, and whether clearReplys_net calls the server.
     */
    private int from;
    private boolean isOver;
    private String openID;
    /**
     * Starts as the id list passed to initData; for modes 3 and 4 it is replaced by a one-element
     * list holding questionOrder as a string.
     */
    private List<String> planKnowledgeIds;

    private PageDataHelperSimple.Questions_Knowledge_Hand questionsKnowledgeHand;
    /**
     * Ids of questions answered or graded in this session; it is a list, so answering the same
     * question again adds a duplicate, which is harmless because only contains() reads it; only
     * clearReplys_local empties it.
     */
    private final List<Integer> userAnswerQuestionIDS = new ArrayList<>();

    private AIFloatViewUtil aiFloatViewUtil;

    private ViewPager2 viewPager2;
    private int tagID;

    public AIFloatViewUtil getAiFloatViewUtil() {
        return aiFloatViewUtil;
    }

    public void setAiFloatViewUtil(AIFloatViewUtil aiFloatViewUtil) {
        this.aiFloatViewUtil = aiFloatViewUtil;
    }


    public int getFrom() {
        return from;
    }

    /**
     * Must be called before any other method that reads questionsKnowledgeHand, which it creates
     * here; it then fills a RequestBean according to `from` and starts the first load.
     */
    public void initData(int from, int courseId, int chapterId, int tagID, int questionOrder, int light, List<String> questionIDS, String openID, boolean researchAll, PageDataEvent listener) {
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.openID = openID;
        this.planKnowledgeIds = questionIDS;

        this.from = from;
        this.tagID = tagID;
        //初始化整页监控
        questionsKnowledgeHand = new PageDataHelperSimple.Questions_Knowledge_Hand(listener);
        questionsKnowledgeHand.setFrom(this.from);
        questionsKnowledgeHand.setTagID(tagID);
        questionsKnowledgeHand.setClearUserAnswers(researchAll);

        // Rounds the page size up to the next multiple of the helper's default above `light`; for
        // example, with a default of 10 and light 25, (25/10 + 1) * 10 = 30, and light 30 gives
        // 40.
        questionsKnowledgeHand.setPageSize((light / questionsKnowledgeHand.getPageSize() + 1) * questionsKnowledgeHand.getPageSize());

        //参数处理
        RequestBean requestBean = new RequestBean();
        requestBean.planedKnowledgeIds = questionIDS;
        // In modes 3 and 4, questionOrder becomes both the single planned knowledge id and,
        // further down, the knowledgeId, and chapterId is left out of the request.
        if (this.from == 3 || this.from == 4) {
            planKnowledgeIds = new ArrayList<>();
            planKnowledgeIds.add(String.valueOf(questionOrder));

            requestBean.planKnowledgeIds = planKnowledgeIds;
        }
        if (from != 6) {
            requestBean.courseId = courseId;
        }
        if (!(this.from == 3 || this.from == 4)) {
            requestBean.chapterId = chapterId;
        }
        // Mode 2 leaves questionCategory unset, and modes 6 and above fall through every branch,
        // so they keep the RequestBean default as well.
        if (this.from == 0 || this.from == 3) {
            requestBean.questionCategory = 2;
        } else if (this.from == 1 || this.from == 4) {
            requestBean.questionCategory = 3;
        } else if (this.from == 2) {
            //不设置题目类别
        } else if (this.from == 5) {
            // In mode 5, researchAll picks category 0 instead of 2; the same flag was passed to
            // the helper as setClearUserAnswers.
            if (researchAll) {
                requestBean.questionCategory = 0;
            } else {
                requestBean.questionCategory = 2;
            }


        }
        if (this.from == 3 || this.from == 4 || this.from == 5) {
            requestBean.knowledgeId = questionOrder;
        } else if (this.from == 1) {
            requestBean.knowledgeId = 0;
        }

        // The request must be set before refreshData, because the refresh is what sends it;
        // results arrive through the PageDataEvent listener.
        questionsKnowledgeHand.setRequestBean(requestBean);
        questionsKnowledgeHand.refreshData();
    }

    /**
     * True only for modes 0 through 6; any other `from` value gives false.
     */
    public boolean isStudyType() {
        return from == 0 || from == 2 || from == 1 || from == 5 || from == 3 || from == 4 || from == 6;
    }


    /**
     * Stores a typed answer on the current question and marks it confirmed, but leaves rightFlag
     * unchanged and posts nothing to the wrong-question book.
     */
    public void replyWithText(String replyString) {
        Question question = questionsKnowledgeHand.getDataList().get(currentPage);

        question.isConfirmReply = true;
        question.nosureFlag = 0;
        question.userAnswer = replyString;
        userAnswerQuestionIDS.add(question.examChapterQuestionId);


    }

    /**
     * The doOnSuccess and doOnError side effects run before the subscriber sees the result; a
     * cancelled result changes nothing, and an error still reaches the subscriber after the
     * question is marked wrong.
     */
    public Single<AIScoringResult> triggerAIScoring(final Question question) {

        return AIScoringHelper.INSTANCE.getAiScoringResult(question).doOnSuccess(new Consumer<AIScoringResult>() {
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
     * Marks the question as wrong with aiScore -1 and a fixed failure message, then posts it to
     * the wrong-question book as a fire-and-forget subscription whose outcome is not reported
     * back.
     */
    private void applyAIScoreError(Question question) {
        question.aiAnswer = "得分为0，判分失败";
        question.aiScore = -1;
        userAnswerQuestionIDS.add(question.examChapterQuestionId);
        question.rightFlag = 0;
        //下面是加入错题本的逻辑
        getNetDataAPI().addWrongQuestion(chapterId, courseId, question.examChapterQuestionId,
                        question.knowledgeId, question.questionCategory, question.questionId, question.sort, question.title).subscribe(
                new MyObserver() {
                });


    }

    /**
     * Counts as right only if the AI score reaches the question's full score and is not zero; for
     * example, with a score of 10, an aiScore of 6 is wrong and 10 is right, while with a score of
     * 0 an aiScore of 0 is still wrong.
     */
    public void applyAIScoreSuccess(Question question, AIScoringResult result) {

        question.aiScore = result.aiScore;
        question.aiAnswer = result.aiBackText;


        userAnswerQuestionIDS.add(question.examChapterQuestionId);
        if (result.aiScore < question.score || result.aiScore == 0) {
            question.rightFlag = 0;
            //下面是加入错题本的逻辑
            getNetDataAPI().addWrongQuestion(chapterId, courseId, question.examChapterQuestionId,
                            question.knowledgeId, question.questionCategory, question.questionId, question.sort, question.title).subscribe(
                    new MyObserver() {
                    });
        } else {
            question.rightFlag = 1;
        }


    }

    /**
     * Manual grading: any score below question.score is wrong and is posted to the wrong-question
     * book; unlike the AI path, a zero score on a zero-point question counts as right.
     */
    public void applyUserScoringResult(Question question, float score) {


        question.userHandScore = score;

        userAnswerQuestionIDS.add(question.examChapterQuestionId);
        if (score < question.score) {
            question.rightFlag = 0;
            //下面是加入错题本的逻辑
            getNetDataAPI().addWrongQuestion(chapterId, courseId, question.examChapterQuestionId,
                            question.knowledgeId, question.questionCategory, question.questionId, question.sort, question.title)
                    .subscribe(
                            new MyObserver() {
                            });
        } else {
            question.rightFlag = 1;
        }

    }


    /**
     * Treats the current question as skipped: it clears the answer and every option selection,
     * sets the not-sure flag, and returns the wrong-question call, which only runs when the caller
     * subscribes.
     */
    @Override
    public Completable replyWithoutAnswer() {

        Question question = questionsKnowledgeHand.getDataList().get(currentPage);

        question.nosureFlag = 1;
        question.isConfirmReply = true;
        question.userAnswer = "";
        question.rightFlag = 0;
        userAnswerQuestionIDS.add(question.examChapterQuestionId);
        for (int i = 0; i < question.items.size(); i++) {
            question.items.get(i).isChoose = false;
        }

        return addWrongQuestion(currentPage);
    }

    /**
     * Builds the answer string from the selected options and compares it exactly with
     * question.correct; a match returns an already-completed Completable, and a mismatch returns
     * the wrong-question post.
     */
    @Override
    public Completable replyWithAnswer() {
        Question question = questionsKnowledgeHand.getDataList().get(currentPage);

        question.isConfirmReply = true;
        question.nosureFlag = 0;
        question.userAnswer = QuestionUtilKt.getAnswerString(question);
        userAnswerQuestionIDS.add(question.examChapterQuestionId);
        if (!question.correct.equals(question.userAnswer)) {
            question.rightFlag = 0;
            //下面是加入错题本的逻辑
            return addWrongQuestion(currentPage);
        } else {
            question.rightFlag = 1;
        }

        return Completable.complete();
    }

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    /**
     * Builds the submit payload from getProcessData(false), keeping only questions recorded in
     * userAnswerQuestionIDS, so untouched questions are never sent.
     */
    public RequestBean getSubmitTestProcessData(boolean wantSaveFlag) {
        RequestBean bean = new RequestBean();
        bean.openId = openID;
        bean.courseId = courseId;
        bean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode());
        bean.planKnowledgeIds = planKnowledgeIds;
        bean.userQuestionAnswers = new ArrayList<>();
        ArrayList<RequestBean> processData = getProcessData(false);
        for (int i = 0; i < processData.size(); i++) {

            if (userAnswerQuestionIDS.contains(processData.get(i).examChapterQuestionId)) {

                // The top-level questionCategory is overwritten on each match, so it ends up as
                // the category of the last recorded question in list order.
                bean.questionCategory = processData.get(i).questionCategory;

                RequestBean.UserQuestionAnswer answer = new RequestBean.UserQuestionAnswer();


                answer.chapterId = processData.get(i).chapterId;
                answer.doTime = processData.get(i).doTime;
                answer.examChapterQuestionId = processData.get(i).examChapterQuestionId;
                answer.fullScore = processData.get(i).fullScore;
                answer.guessRightFlag = processData.get(i).guessRightFlag;
                answer.knowledgeId = processData.get(i).knowledgeId;
                answer.nosureFlag = processData.get(i).nosureFlag;
                answer.questionCategory = processData.get(i).questionCategory;
                answer.questionId = processData.get(i).questionId;
                answer.rightFlag = processData.get(i).rightFlag;
                answer.aiAnswer = processData.get(i).aiAnswer;
                answer.aiScore = processData.get(i).aiScore;
                answer.userHandScore = processData.get(i).userHandScore;


                if (wantSaveFlag) {
                    answer.supplyFlag = 1;
                } else {
                    answer.supplyFlag = 0;
                }
                answer.userAnswer = processData.get(i).userAnswer;
                answer.userFinallyScore = processData.get(i).userFinallyScore;
                answer.userScore = processData.get(i).userScore;
                // userScore 不超过 0
                if (answer.userScore > 0) {
                    answer.userScore = 0F;
                }


                bean.userQuestionAnswers.add(answer);
            }


        }
        return bean;
    }

    @Override
    public Object submitReplysToService(String replyString) {
        return null;
    }

    /**
     * Builds one RequestBean per loaded question in list order; when clear is true, userAnswer is
     * sent as null instead of being rebuilt from the options.
     */
    public ArrayList<RequestBean> getProcessData(boolean clear) {
        ArrayList<RequestBean> requestBeans = new ArrayList<>();
        Integer integer = 0;
        for (int i = 0; i < questionsKnowledgeHand.getDataList().size(); i++) {
            Question question = questionsKnowledgeHand.getDataList().get(i);
            RequestBean bean = new RequestBean();
            bean.chapterId = chapterId;
            bean.courseId = courseId;
            bean.planKnowledgeIds = planKnowledgeIds;
            // `integer` is always 0 here, so doTime is 0, and supplyFlag is 0 except in modes 3
            // and 4.
            bean.doTime = integer;
            if (from == 0 || from == 5) {
                bean.entryEnumId = 2;
            } else if (from == 1) {
                bean.entryEnumId = 5;
            } else if (from == 2) {
                bean.entryEnumId = 3;
            }
            if (from == 3 || from == 4) {
                bean.supplyFlag = 1;
            } else {
                bean.supplyFlag = integer;
            }
            bean.examChapterQuestionId = question.examChapterQuestionId;
            bean.fullScore = question.score;
            bean.guessRightFlag = question.guessRightFlag;
            bean.knowledgeId = question.knowledgeId;
            bean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode());
            bean.nosureFlag = question.nosureFlag;
            bean.questionCategory = (question.questionCategory);
            bean.questionId = question.questionId;
            bean.questionSeqNo = question.seqNo;
            bean.rightFlag = question.rightFlag;
            bean.sort = question.sort;
            if (clear) {
                bean.userAnswer = null;
            } else {

                bean.userAnswer = QuestionUtilKt.getAnswerString(question);
            }
            // The final score is all or nothing: 0 when rightFlag is 0, otherwise the full score.
            if (bean.rightFlag == 0) {
                bean.userFinallyScore = 0F;
            } else {
                bean.userFinallyScore = bean.fullScore;
            }


            // Adjusts the stored userScore by the change in final score; for example, a question
            // scored right before (userFinallyScore 5, userScore 5) and now wrong gives 0 - 5 + 5
            // = 0.
            bean.userScore = (bean.userFinallyScore - question.userFinallyScore) + question.userScore;

            bean.aiAnswer = question.aiAnswer;
            bean.aiScore = question.aiScore;
            bean.userHandScore = question.userHandScore;
            requestBeans.add(bean);
        }

        return requestBeans;
    }

    /**
     * Returns the request without subscribing, so callers decide when, or whether, the post runs.
     */
    private Completable addWrongQuestion(int pos) {
        Question question = questionsKnowledgeHand.getDataList().get(pos);
        return getNetDataAPI().addWrongQuestion(chapterId, courseId, question.examChapterQuestionId,
                question.knowledgeId, question.questionCategory, question.questionId, question.sort, question.title);
    }

    /**
     * Records the guess flag on the current question; only a wrong guess (simplyWrong true)
     * returns the wrong-question post, otherwise the returned Completable is already complete.
     */
    @Override
    public Completable checkMeng(boolean simplyWrong) {
        Question question = questionsKnowledgeHand.getDataList().get(currentPage);
        question.guessRightFlag = simplyWrong ? 1 : 0;

        userAnswerQuestionIDS.add(question.examChapterQuestionId);
        if (simplyWrong) {
            //猜错的时候，加入错题本
            return addWrongQuestion(currentPage);
        } else {
            if (question.errorId != null && question.errorId > 0) {

            }
        }
        return Completable.complete();
    }

    /**
     * Looks up the HTTP API through the module singleton on every call rather than keeping it in a
     * field.
     */
    private Http_KBD getNetDataAPI() {
        return com.galbevio.kbdao.Module.getIns().getNetDataAPI();
    }

    /**
     * This and the following interface actions return null and change no state.
     */
    @Override
    public Object chooseQuestionOption() {
        return null;
    }

    @Override
    public Object setIsNight(boolean yes) {
        return null;
    }

    @Override
    public Object setFontSize(int size) {
        return null;
    }

    @Override
    public Object sendNote(Note model) {
        return null;
    }

    @Override
    public Object showVideoQuestion() {
        return null;
    }

    @Override
    public Object showVideoKnowledge() {
        return null;
    }

    @Override
    public Object showJiuCuo() {
        return null;
    }

    @Override
    public Object showSetting() {
        return null;
    }

    @Override
    public Object showQuestionPage(int pageIndex) {
        return null;
    }

    @Override
    public Object showViewModule(Bundle bundle) {
        return null;
    }

    @Override
    public Object closeViewModule(Bundle bundle) {
        return null;
    }

    @Override
    public Object backViewModule(Bundle bundle) {
        return null;
    }

    @Override
    public Object checkPraise(boolean praise) {
        return null;
    }


    /**
     * Builds one Reply per loaded question; for subjective questions, the answer shown is the
     * user's own reply only when it scored full marks, and otherwise a fixed placeholder text.
     */
    @Override
    public Single<List<Reply>> showReplys() {

        List<Reply> replys = new ArrayList<>();
        XLog.e(questionsKnowledgeHand.getDataList().size() + "个题目");

        for (int i = 0; i < questionsKnowledgeHand.getDataList().size(); i++) {
            Question question = questionsKnowledgeHand.getDataList().get(i);
            Reply reply = new Reply();
            reply.replay = QuestionUtilKt.getReplyString(question);
            reply.answer = question.correct;
            if (QuestionUtilKt.isZhuGuanType(question)) {
                //主观题
                if (QuestionUtilKt.isFullMarks(question)) {
                    reply.answer = reply.replay;
                } else {
                    reply.answer = "主观题没有答案";
                }
            }
            replys.add(reply);
        }

        return Single.just(replys);
    }

    /**
     * Uses the current question's errorId, which getQuestionByPosition may return from an empty
     * placeholder when currentPage is past the loaded list.
     */
    @Override
    public Completable deleteCurrentQuestion() {
        XLog.i(getCurrentQuestion());
        return getNetDataAPI().deleteWrongQuestion(getCurrentQuestion().errorId);
    }

    private void clearProcess() {

    }

    /**
     * Local answers are reset only after the server call completes, so a failed server clear
     * leaves local state untouched; modes other than 0, 1 and 5 skip the server and reset local
     * state immediately.
     */
    @Override
    public Completable clearReplys() {
        return clearReplys_net().doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                clearReplys_local();
            }
        });
    }

    private Completable clearReplys_net() {
        RequestBean requestBean = new RequestBean();
        requestBean.courseId = courseId;
        requestBean.planKnowledgeIds = planKnowledgeIds;

        // Mode 1 clears category 3, and modes 0 and 5 clear category 2.
        if (from == 1) {
            requestBean.questionCategory = 3;
        } else if (from == 0 || from == 5) {
            requestBean.questionCategory = 2;
        } else {
            return Completable.complete();
        }

        return getNetDataAPI().clearTestsAnswer(requestBean);
    }

    /**
     * Resets each loaded question to its unanswered state, including AI score fields through
     * initQuestionAIScore and a userHandScore of -1, and then forgets every recorded id.
     */
    private void clearReplys_local() {
        //遍历每一道题
        for (int questionIndex = 0; questionIndex < questionsKnowledgeHand.getDataList().size(); questionIndex++) {
            Question model = questionsKnowledgeHand.getDataList().get(questionIndex);
            model.userAnswer = "";//清除用户答案
            model.userAnswerTemp = "";
            model.aiAnswer = "";
            model.userHandScore = -1.0F;
            QuestionUtilKt.initQuestionAIScore(model);
            model.isConfirmReply = false;
            model.nosureFlag = 0;
            model.tagId = 0;
            model.guessRightFlag = 0;
            //让每一个选项都清除选中状态
            for (int itemIndex = 0; itemIndex < model.items.size(); itemIndex++) {
                Question.ItemsDTO item = model.items.get(itemIndex);
                XLog.e(item.prefix);
                item.isChoose = false;
            }

        }
        userAnswerQuestionIDS.clear();

    }

    @Override
    public void setCurrentPage(int pageIndex) {
        this.currentPage = pageIndex;
    }

    public void setViewPager(ViewPager2 vp) {
        this.viewPager2 = vp;
    }

    public ViewPager2 getViewPager2() {
        return this.viewPager2;
    }


    /**
     * Requests the next page when more questions exist than are loaded and pageIndex is within 6
     * of the end; for example, with 20 loaded out of 50, index 15 gives 20 - 15 = 5 < 6, so it
     * loads more.
     */
    public Question getQuestionByPosition(int pageIndex) {

        if (questionsKnowledgeHand.getDataList().size() < getTotalPageSize() && questionsKnowledgeHand.getDataList().size() - pageIndex < 6) {
            //直接加载更多
            questionsKnowledgeHand.initPageSize();
            questionsKnowledgeHand.loadMore();
        }

        // A load started above arrives asynchronously, so an index past the end gets a new empty
        // multiple-choice Question that is not added to the list.
        if (pageIndex >= questionsKnowledgeHand.getDataList().size()) {
            XLog.e("获取题目角标超出:" + questionsKnowledgeHand.getDataList().size() + ",只有：" + pageIndex);
            Question old = new Question();
            old.items = new ArrayList<>();
            old.questionType = QuestionType.MUCH_OPTION;
            return old;
        }

        return questionsKnowledgeHand.getDataList().get(pageIndex);
    }

    public void tagIDChange() {
        userAnswerQuestionIDS.add(getCurrentQuestion().examChapterQuestionId);
    }


    public PageDataHelperSimple.Questions_Knowledge_Hand getQuestionsKnowledgeHand() {
        return questionsKnowledgeHand;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Also true when the list is empty, since size - 1 is -1 and currentPage is at least 0 in
     * normal use.
     */
    public boolean isLast() {
        return currentPage >= questionsKnowledgeHand.getDataList().size() - 1;
    }

    public void resetTextSize() {

    }

    public boolean currentQuestionIsFavorite() {
        return getCurrentQuestion().isFavorite >= 1;
    }

    /**
     * Reads startSeq from the first loaded question, or returns 0 before anything has loaded.
     */
    public int getStartSeq() {
        if (!questionsKnowledgeHand.getDataList().isEmpty()) {
            return questionsKnowledgeHand.getDataList().get(0).startSeq;
        } else {
            return 0;
        }
    }

    public void setCurrentQuestionFavorite(int code) {
        getCurrentQuestion().isFavorite = code;
    }

    public void setTextSize() {

    }


    /**
     * Returns the helper's getPageTotal value, which getQuestionByPosition compares with the
     * loaded count to decide whether to load more.
     */
    public int getTotalPageSize() {
        return questionsKnowledgeHand.getPageTotal();
    }


    /**
     * Goes through getQuestionByPosition, so reading the current question can also start a page
     * load or return a placeholder.
     */
    public Question getCurrentQuestion() {

        return getQuestionByPosition(this.currentPage);
    }

    public List<Question> getAllQuestions() {
        return questionsKnowledgeHand.getDataList();
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getCourseId() {
        return courseId;
    }


}
