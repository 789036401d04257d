/*
 * Holds the answering state for one paged question paper and turns it into submission data.
 * initData builds a Questions_Paper_Hand paging helper for a paper id and starts loading; the
 * reply and scoring methods then change the Question objects in that helper's data list, mostly
 * the one at currentPage. Each answered or scored question's examChapterQuestionId goes into
 * userAnswerQuestionIDS. getSubmitTestProcessData uses those ids to pick records from
 * getProcessData. clearReplys resets server and local answers. initData must run first, because
 * questionsPaperHand is only assigned there and most methods read it.
 */
package com.galbevio.kbdao.question.paper.study;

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
import com.galbevio.kbdao.question.knowledge.study.AIScoringHelper;
import com.galbevio.kbdao.question.knowledge.study.AIScoringResult;
import com.galbevio.kbdao.question.knowledge.study.QuestionUtilKt;
import com.galbevio.kbdao.vm.pagebase.PageDataEvent;
import com.galbevio.kbdao.vm.pagebase.PageDataHelperSimple;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class Questions_PaperVM implements TestPageUserAction {

    private AIFloatViewUtil aiFloatViewUtil;


    public AIFloatViewUtil getAiFloatViewUtil() {
        return aiFloatViewUtil;
    }

    public void setAiFloatViewUtil(AIFloatViewUtil aiFloatViewUtil) {
        this.aiFloatViewUtil = aiFloatViewUtil;
    }

    public int getFrom() {
        return from;
    }

    public int getPaperType() {
        return paperType;
    }

    /**
     * Only a from value of 7 turns on uploading hand scores.
     */
    private boolean isUpdateUserHandScore() {
        return from == 7;
    }

    /**
     * Runs only when uploads are on and the question is subjective. It sends the stored
     * userHandScore together with an AI-based score. A negative aiScore, such as the -1 that
     * applyAIScoreError sets, is sent as 0, while 3.5 is sent as 3.5. The request is subscribed
     * with MyObserver, so nothing here waits on its result.
     */
    public void updateUserHandScoreByCondition(Question question) {
        if (isUpdateUserHandScore() && QuestionUtilKt.isZhuGuanType(question)) {
            float userHandScore = 0;
            if (question.aiScore >= 0) {
                userHandScore = question.aiScore;
            }
            getNetDataAPI().updatePaperQuestionUserHandScore(this.paperID, question.questionId, question.userHandScore, userHandScore).subscribe(new MyObserver());
        }
    }

    private int tagID;
    /**
     * Ids of questions answered or scored since the last clear. Answering a question twice adds
     * its id twice, which is harmless because the submission only tests membership with contains.
     */
    private final List<Integer> userAnswerQuestionIDS = new ArrayList<>();

    /**
     * Stores the paper settings, then configures the helper and calls refreshData last, after the
     * request bean carrying paperId is set. The helper's settings and request bean are all in
     * place before the first load begins.
     */
    public void initData(int from, int paperType, int paperID, boolean clearUserAnswers, int tagID, boolean supplyMode, int seq, PageDataEvent pageDataEvent) {
        this.paperID = paperID;
        this.isClearUserAnswers = clearUserAnswers;
        this.from = from;
        this.tagID = tagID;
        this.paperType = paperType;
        questionsPaperHand = new PageDataHelperSimple.Questions_Paper_Hand(pageDataEvent);
        questionsPaperHand.setFrom(this.from);
        questionsPaperHand.setTagID(tagID);
        questionsPaperHand.setSetNoSure(supplyMode);
        questionsPaperHand.setClearUserAnswers(isClearUserAnswers);
        // Rounds the page size up to a whole multiple that covers seq, so the first load already
        // contains that question. With a page size of 10 and seq 23: (23 / 10 + 1) * 10 = 30. Both
        // getPageSize calls run before the setter, so each reads the old value.
        questionsPaperHand.setPageSize((seq / questionsPaperHand.getPageSize() + 1) * questionsPaperHand.getPageSize());
        com.galbevio.kbdao.data.net.http.sapi.RequestBean data = new com.galbevio.kbdao.data.net.http.sapi.RequestBean();
        data.paperId = paperID;
        questionsPaperHand.setRequestBean(data);
        questionsPaperHand.refreshData();
    }

    private PageDataHelperSimple.Questions_Paper_Hand questionsPaperHand;


    public boolean isClearUserAnswers() {
        return isClearUserAnswers;
    }

    private boolean isClearUserAnswers;


    /**
     * No bounds check here. The reply methods index the data list with this value directly, so it
     * must point at a loaded question.
     */
    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }


    private int currentPage = 0;
    private int from;
    private int paperID, paperType;


    /**
     * Records a free-text answer and clears the unsure flag. It leaves rightFlag alone, so the
     * triggerAIScoring or applyUserScoringResult path is what marks the question right or wrong.
     */
    public void replyWithText(String answer) {
        Question question = questionsPaperHand.getDataList().get(currentPage);
        question.isConfirmReply = true;
        question.nosureFlag = 0;
        question.userAnswer = answer;
        userAnswerQuestionIDS.add(question.examChapterQuestionId);
    }

    /**
     * The score updates are attached to the returned Single, so they run only once a caller
     * subscribes. A result flagged cancel leaves the question unchanged. Any error takes the
     * failure path, which marks the question as answered and wrong.
     */
    public Single<AIScoringResult> triggerAIScoring(Question question) {
        return AIScoringHelper.INSTANCE.getAiScoringResult(question).doOnSuccess(new Consumer<AIScoringResult>() {
            @Override
            public void accept(AIScoringResult aiScoringResult) throws Exception {
                if (aiScoringResult.cancel) {
                    return;
                }
                applyAIScoreSuccess(question, aiScoringResult);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                applyAIScoreError(question);
            }
        });
    }

    /**
     * The aiScore of -1 marks a failed scoring, and updateUserHandScoreByCondition later sends it
     * as 0. The id is still recorded, so the failed question is included in the submission with
     * rightFlag 0.
     */
    private void applyAIScoreError(Question question) {
        question.aiAnswer =  "得分为0，判分失败";
        question.aiScore = -1;
        userAnswerQuestionIDS.add(question.examChapterQuestionId);
        question.rightFlag = 0;
    }

    /**
     * A question counts as right only when the AI score reaches the full score and is not zero.
     * With score 5, an aiScore of 5 gives 1 and 4.5 gives 0. With score 0, an aiScore of 0 still
     * gives 0 because of the zero check.
     */
    public void applyAIScoreSuccess(Question question, AIScoringResult aiScoringResult) {
        question.aiScore = aiScoringResult.aiScore;
        question.aiAnswer = aiScoringResult.aiBackText;
        userAnswerQuestionIDS.add(question.examChapterQuestionId);
        if (aiScoringResult.aiScore < question.score || aiScoringResult.aiScore == 0) {
            question.rightFlag = 0;
        } else {
            question.rightFlag = 1;
        }
    }

    /**
     * Unlike the AI path, there is no zero check here. A user score of 0 on a zero-point question
     * sets rightFlag to 1.
     */
    public void applyUserScoringResult(Question question, float score) {
        question.userHandScore = score;
        userAnswerQuestionIDS.add(question.examChapterQuestionId);
        if (score < question.score) {
            question.rightFlag = 0;
        } else {
            question.rightFlag = 1;
        }
    }

    public PageDataHelperSimple.Questions_Paper_Hand getQuestionsPaperHand() {
        return questionsPaperHand;
    }

    @Override
    public Completable replyWithoutAnswer() {
        Question question = questionsPaperHand.getDataList().get(currentPage);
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


    @Override
    public Completable replyWithAnswer() {
        Question question = questionsPaperHand.getDataList().get(currentPage);
        question.isConfirmReply = true;
        question.nosureFlag = 0;
        question.userAnswer = QuestionUtilKt.getAnswerString(question);
        userAnswerQuestionIDS.add(question.examChapterQuestionId);
        if (!question.correct.equals(question.userAnswer)) {
            question.rightFlag = 0;
            return addWrongQuestion(currentPage);
        } else {
            question.rightFlag = 1;
            return Completable.complete();
        }
    }



    private boolean isOver = false;

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    /**
     * Builds the upload payload from getProcessData(false), so user answers are rebuilt from the
     * current option selections. Only records whose id is in userAnswerQuestionIDS are kept. The
     * payload's questionCategory ends up as that of the last kept record. supplyFlag comes from
     * the supplyMode argument, not from the from-based flag that getProcessData sets.
     */
    public com.galbevio.kbdao.data.net.http.sapi.RequestBean getSubmitTestProcessData(boolean supplyMode) {


        com.galbevio.kbdao.data.net.http.sapi.RequestBean data = new com.galbevio.kbdao.data.net.http.sapi.RequestBean();
        data.openId = "";
        data.courseId = 0;
        // Integer.valueOf throws NumberFormatException if the user code is not numeric.
        data.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode());
        data.planKnowledgeIds = null;
        data.userQuestionAnswers = new ArrayList<>();

        final ArrayList<com.galbevio.kbdao.data.net.http.sapi.RequestBean> processData = getProcessData(false);
        for (int i = 0; i < processData.size(); i++) {
            if (userAnswerQuestionIDS.contains(processData.get(i).examChapterQuestionId)) {
                data.questionCategory = processData.get(i).questionCategory;
                com.galbevio.kbdao.data.net.http.sapi.RequestBean.UserQuestionAnswer userQuestionAnswer = new com.galbevio.kbdao.data.net.http.sapi.RequestBean.UserQuestionAnswer();
                userQuestionAnswer.chapterId = processData.get(i).chapterId;
                userQuestionAnswer.doTime = processData.get(i).doTime;
                userQuestionAnswer.examChapterQuestionId = processData.get(i).examChapterQuestionId;
                userQuestionAnswer.fullScore = processData.get(i).fullScore;
                userQuestionAnswer.guessRightFlag = processData.get(i).guessRightFlag;
                userQuestionAnswer.knowledgeId = processData.get(i).knowledgeId;
                userQuestionAnswer.nosureFlag = processData.get(i).nosureFlag;
                userQuestionAnswer.questionCategory = processData.get(i).questionCategory;
                userQuestionAnswer.questionId = processData.get(i).questionId;
                userQuestionAnswer.rightFlag = processData.get(i).rightFlag;

                userQuestionAnswer.aiAnswer = processData.get(i).aiAnswer;
                userQuestionAnswer.aiScore = processData.get(i).aiScore;
                userQuestionAnswer.userHandScore = processData.get(i).userHandScore;
                if (supplyMode) {
                    userQuestionAnswer.supplyFlag = 1;
                } else {
                    userQuestionAnswer.supplyFlag = 0;
                }
                userQuestionAnswer.userAnswer = processData.get(i).userAnswer;
                userQuestionAnswer.userFinallyScore = processData.get(i).userFinallyScore;
                userQuestionAnswer.userScore = processData.get(i).userScore;

                // A positive score change is sent as 0, while a negative one is sent as it is: 2
                // becomes 0 and -3 stays -3.
                if (userQuestionAnswer.userScore > 0) userQuestionAnswer.userScore = 0.0F;

                data.userQuestionAnswers.add(userQuestionAnswer);
            }
        }
        return data;
    }



    private void clearProcess() {

    }

    /**
     * Produces one record for each loaded question, in list order. entryEnumId is mapped from
     * from: 0 or 5 gives 2, 1 gives 5, and 2 gives 3. Any other value leaves the bean's default.
     * supplyFlag is 1 only for from 3 or 4. When clearUserData is true, userAnswer is left null
     * instead of being rebuilt from the selections.
     */
    public ArrayList<com.galbevio.kbdao.data.net.http.sapi.RequestBean> getProcessData(boolean clearUserData) {
        ArrayList<com.galbevio.kbdao.data.net.http.sapi.RequestBean> answers = new ArrayList<>();
        Integer userCode;
        for (int i = 0; i < questionsPaperHand.getDataList().size(); i++) {
            Question question = questionsPaperHand.getDataList().get(i);

            com.galbevio.kbdao.data.net.http.sapi.RequestBean reduceData = new com.galbevio.kbdao.data.net.http.sapi.RequestBean();
            reduceData.chapterId = 0;
            reduceData.courseId = 0;
            reduceData.planKnowledgeIds = null;
            reduceData.doTime = 0;
            if (from == 0 || from == 5)
                reduceData.entryEnumId = 2;
            else if (from == 1)
                reduceData.entryEnumId = 5;
            else if (from == 2)
                reduceData.entryEnumId = 3;
            if (from == 3 || from == 4)
                reduceData.supplyFlag = 1;
            else reduceData.supplyFlag = 0;
            reduceData.examChapterQuestionId = question.examChapterQuestionId;
            reduceData.fullScore = question.score;
            reduceData.guessRightFlag = question.guessRightFlag;
            reduceData.knowledgeId = question.knowledgeId;
            userCode = Integer.valueOf(UserManager.sharedInstance().getUserCode());
            reduceData.memberId = userCode;
            reduceData.nosureFlag = question.nosureFlag;
            reduceData.questionCategory = question.questionCategory;
            reduceData.questionId = question.questionId;
            reduceData.questionSeqNo = question.seqNo;
            reduceData.rightFlag = question.rightFlag;
            reduceData.sort = question.sort;
            if (clearUserData) {
                reduceData.userAnswer = null;
            } else {
                reduceData.userAnswer = QuestionUtilKt.getAnswerString(question);
            }

            // The final score is all or nothing, driven by rightFlag. userScore is the change from
            // the question's previous final score plus its stored userScore. For example, with
            // fullScore 5 and rightFlag 1, userFinallyScore is 5. If question.userFinallyScore is
            // 5 and question.userScore is 0 and the answer is now wrong, the result is 0 - 5 + 0 =
            // -5.
            reduceData.userFinallyScore = reduceData.rightFlag == 0 ? 0 : reduceData.fullScore;
            reduceData.userScore =  reduceData.userFinallyScore - question.userFinallyScore + question.userScore;

            reduceData.aiAnswer = question.aiAnswer;
            reduceData.aiScore = question.aiScore;
            reduceData.userHandScore = question.userHandScore;
            answers.add(reduceData);
        }
        return answers;
    }



    private Completable addWrongQuestion(int currentPage2) {
        return Completable.complete();
    }

    @Override
    public Completable checkMeng(boolean checko)  {
        return Completable.complete();
    }

    private Http_KBD getNetDataAPI() {
        return com.galbevio.kbdao.Module.getIns().getNetDataAPI();
    }

    @Override
    public Single<List<Reply>> showReplys() {
        List<Reply> replys = new ArrayList<>();
        for (int i = 0; i < questionsPaperHand.getDataList().size(); i++) {
            XLog.e(questionsPaperHand.getDataList().size() + "个");
            Question question = questionsPaperHand.getDataList().get(i);
            Reply reply = new Reply();
            reply.replay = QuestionUtilKt.getReplyString(question);
            reply.answer = question.correct;
            if(QuestionUtilKt.isZhuGuanType(question)){
                if(QuestionUtilKt.isFullMarks(question)){
                    //满分主观题以用户作答作为答案
                    reply.answer = reply.replay;
                }else{
                    reply.answer = "主观题没有答案";
                }
            }

            replys.add(reply);
        }

        return Single.just(replys);
    }

    @Override
    public Object setIsNight(boolean isNight) {
        return null;
    }

    @Override
    public Object chooseQuestionOption() {
        return null;
    }

    @Override
    public Completable deleteCurrentQuestion() {
        XLog.i(getCurrentQuestion());
        return getNetDataAPI().removeQuestion_WrongInPaper(getCurrentQuestion().questionId);
    }


    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Compares only against the questions loaded so far, not the total. An empty list counts as
     * last, because -1 is below any currentPage.
     */
    public boolean isLast() {
        if (currentPage >= questionsPaperHand.getDataList().size() - 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Takes startSeq from the first loaded question and falls back to 0 when nothing is loaded.
     */
    public int getStartSeq() {
        if (!questionsPaperHand.getDataList().isEmpty()) {
            return questionsPaperHand.getDataList().get(0).startSeq;
        }
        return 0;
    }

    public int getTotalPageSize() {
        return questionsPaperHand.getPageTotal();
    }

    public boolean isStudyType() {
        return true;
    }

    @Override
    public Completable clearReplys() {
        return clearReplys_net().doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                clearReplys_local();
            }
        });
    }

    /**
     * Only from values 0, 5 and 1 call the server, using categories 2, 2 and 3. Any other value
     * returns an already-completed Completable, so clearReplys then only resets local state.
     */
    private Completable clearReplys_net() {
        com.galbevio.kbdao.data.net.http.sapi.RequestBean data = new com.galbevio.kbdao.data.net.http.sapi.RequestBean();
        data.courseId = 0;
        data.planKnowledgeIds = null;
        if (from == 0 || from == 5)
            data.questionCategory = 2;
        else if (from == 1)
            data.questionCategory = 3;
        else {
            return Completable.complete();
        }

        return getNetDataAPI().clearTestsAnswer(data);
    }

    private void clearReplys_local() {
        for (int i = 0; i < questionsPaperHand.getDataList().size(); i++) {
            Question question = questionsPaperHand.getDataList().get(i);
            question.userAnswer = "";
            question.userAnswerTemp = "";
            question.aiAnswer = "";
            // A value of -1 stands for no hand score given, and initQuestionAIScore resets the AI
            // score alongside it.
            question.userHandScore = -1.0F;
            QuestionUtilKt.initQuestionAIScore(question);
            question.isConfirmReply = false;
            question.nosureFlag = 0;
            question.guessRightFlag =0;
            for (int j = 0; j < question.items.size(); j++) {
                Question.ItemsDTO item = question.items.get(j);
                XLog.e(item.prefix);
                item.isChoose = false;
            }
        }
        // Emptying the ids keeps cleared questions out of any later submission.
        userAnswerQuestionIDS.clear();
    }

    @Override
    public Object submitReplysToService(String replyJson) {
        return null;
    }

    @Override
    public Object sendNote(Note note) {
        return null;
    }

    @Override
    public Object setFontSize(int fontSize) {
        return null;
    }

    @Override
    public Object checkPraise(boolean b) {
        return null;
    }

    @Override
    public Object showSetting() {
        return null;
    }

    @Override
    public Object showQuestionPage(int position) {
        return null;
    }

    @Override
    public Object showJiuCuo() {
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
    public Object showViewModule(Bundle bundle) {
        return null;
    }

    @Override
    public Object backViewModule(Bundle bundle) {
        return null;
    }

    @Override
    public Object closeViewModule(Bundle bundle) {
        return null;
    }


    private ViewPager2 viewPager2;

    public void setViewPager(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }
    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public void setTextSize() {

    }

    public void resetTextSize() {

    }

    /**
     * Loads more questions ahead of time when more remain and fewer than 6 loaded questions lie at
     * or after position. For example, with 20 loaded and position 15, 20 - 15 = 5, which triggers
     * loadMore. getTotalPageSize is compared with the list size here.
     */
    public Question getQuestionByPosition(int position) {
        if (questionsPaperHand.getDataList().size() < getTotalPageSize() && questionsPaperHand.getDataList().size() - position < 6) {
            questionsPaperHand.loadMore();
        }
        // For a position that has not loaded yet, a new multiple-option question with an empty
        // option list is returned so callers get a usable object. Changes made to it are not
        // stored in the list.
        if (position >= questionsPaperHand.getDataList().size()) {
            XLog.e("获取题目角标超出");
            Question question = new Question();
            question.items = new ArrayList<>();
            question.questionType = QuestionType.MUCH_OPTION;
            return question;
        }
        return questionsPaperHand.getDataList().get(position);
    }

    /**
     * Any isFavorite value of 1 or more counts as a favorite.
     */
    public boolean currentQuestionIsFavorite(){
        return getCurrentQuestion().isFavorite >= 1;
    }

    public void setCurrentQuestionFavorite(int favAdd){
        getCurrentQuestion().isFavorite = favAdd;
    }

    /**
     * Goes through getQuestionByPosition, so reading the current question can also start loading
     * more questions or return a placeholder.
     */
    public Question getCurrentQuestion() {
        return getQuestionByPosition(currentPage);
    }

    public List<Question> getAllQuestions() {
        return questionsPaperHand.getDataList();
    }

}
