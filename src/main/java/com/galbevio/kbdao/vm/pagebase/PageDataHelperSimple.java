/*
 * Forwards paging lifecycle callbacks to an optional PageDataEvent listener, and offers static
 * helpers that turn server Question objects into display-ready ones. The helpers map the numeric
 * type to a QuestionType, mark correct and chosen options, decide isConfirmReply and wrap title
 * and text fields as HTML. The two nested helpers pick a network request from their `from` value,
 * write paging fields into the shared RequestBean and run each result through these helpers inside
 * the RxJava chain. getData reads the setter-provided state on every call, so setFrom,
 * setRequestBean and the flags must be set before the first load.
 */
package com.galbevio.kbdao.vm.pagebase;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.data.model.QuestionType;
import com.galbevio.kbdao.data.net.http.sapi.PageList;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.question.TextTransform;
import com.galbevio.kbdao.question.knowledge.study.QuestionUtilKt;
import com.galbevio.kbdao.question.paper.model.PaperGroup;
import com.galbevio.kbdao.question.paper.model.PaperOverview;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The callbacks below, except dataBack, pass straight through to pageDataEvent when one was given,
 * so a helper built with null still pages but notifies nobody.
 */
public abstract class PageDataHelperSimple<T> extends PageDataHelper<T> {
    /**
     * Assigned only in the constructor and never replaced; it stays null when null was passed,
     * which is why every forwarding call checks it first.
     */
    private PageDataEvent pageDataEvent;
    public PageDataHelperSimple(PageDataEvent pageDataEvent) {
        if (pageDataEvent != null)
            this.pageDataEvent = pageDataEvent;
    }

    @Override
    public void startRefreshHaveData() {
        if (pageDataEvent != null) pageDataEvent.startRefreshHaveData();
    }

    @Override
    public void startRefreshNoData() {
        if (pageDataEvent != null) pageDataEvent.startRefreshNoData();

    }

    @Override
    public void startLoadMoreHaveData() {
        if (pageDataEvent != null) pageDataEvent.startLoadMoreHaveData();
    }

    @Override
    public void startLoadMoreNoData() {
        if (pageDataEvent != null) pageDataEvent.startLoadMoreNoData();
    }

    @Override
    public void onRefreshHaveNext() {
        if (pageDataEvent != null) pageDataEvent.onRefreshHaveNext();
    }

    @Override
    public void onRefreshErrorButHaveData() {
        if (pageDataEvent != null) pageDataEvent.onRefreshErrorButHaveData();
    }

    @Override
    public void onRefreshErrorAndNoData() {
        if (pageDataEvent != null) pageDataEvent.onRefreshErrorAndNoData();
    }

    @Override
    public void onLoadMoreSuccessHaveNext() {
        if (pageDataEvent != null) pageDataEvent.onLoadMoreSuccessHaveNext();
    }

    @Override
    public void onRefreshDataEmpty() {
        if (pageDataEvent != null) pageDataEvent.onRefreshDataEmpty();
    }

    @Override
    public void onLoadmoreDataEmpty() {
        if (pageDataEvent != null) pageDataEvent.onLoadmoreDataEmpty();
    }

    @Override
    public void onRefreshLoadAll() {
        if (pageDataEvent != null) pageDataEvent.onRefreshLoadAll();
    }

    @Override
    public void onLoadmoreLoadAll() {
        if (pageDataEvent != null) pageDataEvent.onLoadmoreLoadAll();
    }

    @Override
    public void onLoadmoreErrorHaveData() {
        if (pageDataEvent != null) pageDataEvent.onLoadmoreErrorHaveData();
    }

    @Override
    public void onLoadmoreErrorNoData() {
        if (pageDataEvent != null) pageDataEvent.onLoadmoreErrorNoData();
    }

    /**
     * Unlike the other callbacks, nothing is forwarded to the listener here.
     */
    @Override
    public void dataBack() {

    }

    /**
     * The action string is handed on unchanged.
     */
    @Override
    public void onOperateBack(String action) {
        if (pageDataEvent != null) pageDataEvent.onOperateBack(action);
    }

/*************基础数据处理****************/
    public static void mapQuestions(PageList<Question> data) {
        // A null list is replaced by an empty one, so the loop below and any caller reading
        // getList() afterwards see an empty list rather than null.
        if(data.getList()==null) data.setList(new ArrayList<>());
        for (int i = 0; i < data.getList().size(); i++) {
            // Every question on the page gets the page's own startSeq before mapping; a page with
            // startSeq 20 gives all its questions startSeq 20.
            data.getList().get(i).startSeq = data.getStartSeq();
            mapQuestion(data.getList().get(i));
        }
    }

    /**
     * Mutates the question in place. Running it twice on the same object would wrap
     * multipleQuestionMaterial and the text fields a second time, because each result is written
     * back over its source, so each question should pass through it once.
     */
    public static void mapQuestion(Question data) {
        mapQuestionType(data);
        //处理选项
        {
            //主观题没有选项
            if (!QuestionUtilKt.isZhuGuanType(data)) {
                // For non-subjective questions, items and correct must be non-null here. Each
                // option whose prefix occurs in the answer key, ignoring case, gets isAnswer true.
                // Options that do not match keep whatever isAnswer they already had, since it is
                // never set to false.
                for (int j = 0; j < data.items.size(); j++) {
                    Question.ItemsDTO itemsDTO = data.items.get(j);//选项
                    //处理正确选项
                    data.correct = data.correct.replace("'", "");
                    data.correct = data.correct.replace("\"", "");
                    if (data.correct.toLowerCase().contains(itemsDTO.prefix.toLowerCase())) {
                        itemsDTO.isAnswer = true;
                    }
                }
            }
        }
        //处理选择
        if (QuestionUtilKt.isZhuGuanType(data) && !TextUtils.isEmpty(data.userAnswer)) {
            data.isConfirmReply = true;
        } else if (QuestionUtilKt.isZhuGuanType(data)) {
            data.isConfirmReply = false;
        } else if (!TextUtils.isEmpty(data.userAnswer)) {
            data.isConfirmReply = true;
            for (int j = 0; j < data.items.size(); j++) {
                Question.ItemsDTO itemsDTO = data.items.get(j);//选项
                //【处理选择】
                itemsDTO.isChoose = data.userAnswer.toLowerCase().contains(itemsDTO.prefix.toLowerCase());
            }
        } else if (data.nosureFlag == 1) {
            // A not-sure question counts as replied even though no option is chosen.
            data.isConfirmReply = true;
            for (int j = 0; j < data.items.size(); j++) {
                Question.ItemsDTO itemsDTO = data.items.get(j);//选项
                itemsDTO.isChoose = false;
            }
        } else {
            // isChoose is left as it came from the server in this case.
            data.isConfirmReply = false;
        }
        // Java string concatenation would put the text "null" before the title, so a missing tag
        // becomes empty.
        if(data.tag==null)data.tag="";
        //处理标题
        if (!TextUtils.isEmpty(data.multipleQuestionMaterial)) {
            data.multipleQuestionMaterial = TextTransform.toIntactHtml_TestPage("<span style=\";font-family:宋体;font-size:15px\">" + data.tag + "</span>" + data.multipleQuestionMaterial);
            data.titleHtml = TextTransform.toIntactHtml_TestPage(data.title);
            data.titleHtml2 = data.title;
        } else {
            data.titleHtml = TextTransform.toIntactHtml_TestPage("<span style=\";font-family:宋体;font-size:15px\">" + data.tag + "</span>" + data.title);
            data.titleHtml2 = "<span style=\";font-family:宋体;font-size:15px\">" + data.tag + "</span>" + data.title;
        }
        // Each text field is converted only when non-empty, so null or empty values are kept as
        // they are.
        if (!TextUtils.isEmpty(data.analyzeText))//解析
            data.analyzeText = TextTransform.toIntactHtml_TestPage(data.analyzeText);
        if (!TextUtils.isEmpty(data.knowledgeText))
            data.knowledgeText = TextTransform.toIntactHtml_TestPage(data.knowledgeText);
        if (!TextUtils.isEmpty(data.examMethod))
            data.examMethod = TextTransform.toIntactHtml_TestPage(data.examMethod);
        if (!TextUtils.isEmpty(data.relationKnowledge))
            data.relationKnowledge = TextTransform.toIntactHtml_TestPage(data.relationKnowledge);
    }
    //处理问题类型
    public static void mapQuestionType(Question question) {
        // Codes 1 to 11 map to their own constants; any other code, including 0, gives UNKNOWN.
        // questionType is overwritten on every call.
        if (question.questionTypeX == 1) question.questionType = QuestionType.ONE_OPTION;
        else if (question.questionTypeX == 2)
            question.questionType = QuestionType.MUCH_OPTION;
        else if (question.questionTypeX == 3) question.questionType = QuestionType.SWITCH;
        else if (question.questionTypeX == 4) question.questionType = QuestionType.BANK;
        else if (question.questionTypeX == 5) question.questionType = QuestionType.REPLY_TEXT;
        else if (question.questionTypeX == 6) question.questionType = QuestionType.ONE_OR_MANY;
        else if (question.questionTypeX == 7) question.questionType = QuestionType.TEXT_ANSWER;
        else if (question.questionTypeX == 8) question.questionType = QuestionType.COMPUTATIONAL;
        else if (question.questionTypeX == 9) question.questionType = QuestionType.COMPREHENSIVE;
        else if(question.questionTypeX==10) question.questionType=QuestionType.CASE_ANALYSIS;
        else if(question.questionTypeX==11) question.questionType=QuestionType.COMPREHENSIVE_ANALYSIS;
        else question.questionType = QuestionType.UNKNOWN;
    }









    /**
     * Chooses an endpoint from `from`: 6, 2, 3 or 4, and 5 have their own branches, and every
     * other value uses the default exam request. Each branch maps the page through mapQuestions
     * before it reaches the paging callbacks.
     */
    public static class Questions_Knowledge_Hand extends PageDataHelperSimple<Question> {
        public Questions_Knowledge_Hand(PageDataEvent pageDataEvent) {
            super(pageDataEvent);
        }

        @Override
        public void initPageSize() {
            // Each request asks for up to 400 questions.
            pageSize = 400;
        }

        //来源，2、错题库 3、考试报告(历史)进来 4、考试报告(最新)进来 5、模考 6、收藏
        private int from;
        /**
         * The same bean object is written into on each getData call, so the caller's instance
         * carries the last pageSize, pageNum and tagId afterwards. It must be set before getData
         * for branches 6, 2 and 5 and for the default branch, which all assign its fields.
         */
        private RequestBean requestBean;
        /**
         * Read only by the from == 5 branch.
         */
        private boolean isClearUserAnswers;
        public void setClearUserAnswers(boolean clearUserAnswers) {
            isClearUserAnswers = clearUserAnswers;
        }
        public void setTagID(int tagID) {
            this.tagID = tagID;
        }
        /**
         * Read only by the from == 2 branch; it is 0 when setTagID was never called.
         */
        private int tagID;//标签ID
        public void setFrom(int from) {
            this.from = from;
        }

        public void setRequestBean(RequestBean requestBean) {
            this.requestBean = requestBean;
        }


        @Override
        public Single<PageList<Question>> getData(int pageNum, int pageSize) {
            if (from == 6) {//进入收藏页面
                requestBean.pageSize = pageSize;
                requestBean.pageNum = pageNum;
                return getNetDataAPI().getQuestions_In_Collected_Chapter(requestBean).map(new Function<PageList<Question>, PageList<Question>>() {
                    @Override
                    public PageList<Question> apply(PageList<Question> questionPageList) throws Exception {
                        PageDataHelperSimple.mapQuestions(questionPageList);
                        if(questionPageList.getList()==null) questionPageList.setList(new ArrayList<>());
                        for (int i = 0; i < questionPageList.getList().size(); i++) {
                            Question question=questionPageList.getList().get(i);
                            // Results from the favorites endpoint are all marked favorite after
                            // mapping, whatever the server sent.
                            question.isFavorite=1;
                        }
                        return questionPageList;
                    }
                });
            } else if (from == 2) {//进入错题库
                requestBean.pageSize = pageSize;
                requestBean.pageNum = pageNum;
                requestBean.tagId=tagID;
                return getNetDataAPI().getWrongTests(requestBean).map(new Function<PageList<Question>, PageList<Question>>() {
                    @Override
                    public PageList<Question> apply(PageList<Question> questionPageList) throws Exception {
                        PageDataHelperSimple.mapQuestions(questionPageList);
                        return questionPageList;
                    }
                });
            } else if (from == 3 || from == 4) {//考试报告
                // The report branch sets neither pageSize nor pageNum, so the bean goes out with
                // whatever paging it already holds.
                return getNetDataAPI().getTests_report(requestBean).map(new Function<PageList<Question>, PageList<Question>>() {
                    @Override
                    public PageList<Question> apply(PageList<Question> questionPageList) throws Exception {
                        PageDataHelperSimple.mapQuestions(questionPageList);
                        return questionPageList;
                    }
                });
            }  else if (from == 5) {//模考
                // Only pageSize is written here; pageNum keeps its earlier value.
                requestBean.pageSize = pageSize;
                return getNetDataAPI().getTests_motif(requestBean).map(new Function<PageList<Question>, PageList<Question>>() {
                    @Override
                    public PageList<Question> apply(PageList<Question> questionPageList) throws Exception {
                        if(questionPageList.getList()==null) questionPageList.setList(new ArrayList<>());

                        //初始化作答情况
                        if (isClearUserAnswers) {
                            for (int i = 0; i < questionPageList.getList().size(); i++) {
                                questionPageList.getList().get(i).userAnswer = "";
                                questionPageList.getList().get(i).aiAnswer = null;
                                QuestionUtilKt.initQuestionAIScore(questionPageList.getList().get(i));
                                QuestionUtilKt.initQuestionUserHandScore(questionPageList.getList().get(i));
                                questionPageList.getList().get(i).nosureFlag = 0;
                                questionPageList.getList().get(i).tagId = 0;
                            }
                        }
                        PageDataHelperSimple.mapQuestions(questionPageList);
                        return questionPageList;
                    }
                });
            } else {//考试
                // Also taken when setFrom was never called, because `from` then defaults to 0.
                requestBean.pageSize = pageSize;
                requestBean.pageNum = pageNum;
                return getNetDataAPI().getTests(requestBean).map(new Function<PageList<Question>, PageList<Question>>() {
                    @Override
                    public PageList<Question> apply(PageList<Question> questionPageList) throws Exception {
                        PageDataHelperSimple.mapQuestions(questionPageList);
                        return questionPageList;
                    }
                });
            }
        }
    }//end

    /**
     * Handles from values 8, 2, 6 and 7; branches 8 and 7 build the PageList locally instead of
     * receiving one from the server.
     */
    public static class Questions_Paper_Hand extends PageDataHelperSimple<Question> {
        public Questions_Paper_Hand(PageDataEvent pageDataEvent) {
            super(pageDataEvent);
        }

        @Override
        public void initPageSize() {
            pageSize = 400;
        }

        private int from;//来源，2、错题库 6、收藏
        private RequestBean requestBean;
        private boolean isClearUserAnswers;//是否清空作答
        /**
         * Read by branches 8 and 2 only; branch 7 marks unanswered questions as not sure whatever
         * this flag holds.
         */
        private boolean isSetNoSure;//是否设置不确定
        private int tagID;//标签ID

        public void setFrom(int from) {
            this.from = from;
        }

        public void setTagID(int tagID) {
            this.tagID = tagID;
        }

        public void setSetNoSure(boolean setNoSure) {
            isSetNoSure = setNoSure;
        }

        public void setClearUserAnswers(boolean clearUserAnswers) {
            isClearUserAnswers = clearUserAnswers;
        }

        public void setRequestBean(RequestBean requestBean) {
            this.requestBean = requestBean;
        }

        @Override
        public Single<PageList<Question>> getData(int pageNum, int pageSize) {
            // This endpoint returns a plain list. mapQuestion is called per item instead of
            // mapQuestions, so no startSeq is copied onto the questions.
            if (from == 8) {//错题重做
                return getNetDataAPI().getQuestionDetails_PaperWrong_Paper(requestBean).flatMap(new Function<List<Question>, SingleSource<? extends PageList<Question>>>() {
                    @Override
                    public SingleSource<? extends PageList<Question>> apply(List<Question> questions) throws Exception {
                        // Clearing comes before mapping so that mapQuestion works from the cleared
                        // answers.
                        if (isClearUserAnswers) {
                            for (int i = 0; i < questions.size(); i++) {
                                Question item = questions.get(i);
                                item.userAnswer = null;
                                QuestionUtilKt.initQuestionAIScore(item);
                                item.aiAnswer = null;
                                QuestionUtilKt.initQuestionUserHandScore(item);
                                item.nosureFlag = 0;
                                item.tagId = 0;
                            }
                        }
                        //处理题目
                        for (int i = 0; i < questions.size(); i++) {
                            PageDataHelperSimple.mapQuestion(questions.get(i));
                            //设置不确定
                            if (isSetNoSure && TextUtils.isEmpty(questions.get(i).userAnswer)) {
                                questions.get(i).nosureFlag = 1;
                                questions.get(i).isConfirmReply = true;
                            }
                        }
                        PageList<Question> data = new PageList<>();
                        data.setList(questions);
                        // Total is the full list size and startSeq is 0, so the result is one page
                        // holding every returned question.
                        data.setTotal(questions.size());
                        data.setStartSeq(0);
                        return Single.just(data);
                    }
                });
            } else if (from == 2) {//错题库(带套卷标签的）
                requestBean.pageSize = pageSize;
                requestBean.pageNum = pageNum;
                // As in the knowledge helper, tagId is 0 unless setTagID was called.
                requestBean.tagId = tagID;
                return getNetDataAPI().getQuestionDetailList_Wrong_Paper(requestBean).map((new Function<PageList<Question>, PageList<Question>>() {
                    @Override
                    public PageList<Question> apply(PageList<Question> questionPageList) throws Exception {
                        if (isClearUserAnswers) {
                            // This guard is needed here because the clearing loop runs before
                            // mapQuestions, which would otherwise be the first to replace a null
                            // list.
                            if(questionPageList.getList()==null){
                                questionPageList.setList(new ArrayList<>());
                            }
                            for (int i = 0; i < questionPageList.getList().size(); i++) {
                                Question item = questionPageList.getList().get(i);
                                item.userAnswer = null;
                                QuestionUtilKt.initQuestionAIScore(item);
                                item.aiAnswer = null;
                                QuestionUtilKt.initQuestionUserHandScore(item);
                                item.nosureFlag = 0;
                                item.tagId = 0;
                            }
                        }
                        //处理题目
                        mapQuestions(questionPageList);

                        //设置不确定
                        if (isSetNoSure) {
                            if(questionPageList.getList()==null) {
                                questionPageList.setList(new ArrayList<>());
                            }
                            for (int i = 0; i < questionPageList.getList().size(); i++) {
                                Question item = questionPageList.getList().get(i);
                                if (TextUtils.isEmpty(item.userAnswer)) {
                                    item.nosureFlag = 1;
                                    item.setConfirmReply(true);
                                }
                            }
                        }
                        return questionPageList;
                    }
                }));
            } else if (from == 6) {//收藏套卷试题
                //初始化作答情况
                requestBean.pageSize = pageSize;
                requestBean.pageNum = pageNum;
                // isClearUserAnswers and isSetNoSure are not read in this branch; answers are
                // mapped as received.
                return getNetDataAPI().getQuestions_In_Collected_Paper(requestBean).map(new Function<PageList<Question>, PageList<Question>>() {
                    @Override
                    public PageList<Question> apply(PageList<Question> data) throws Exception {
                        PageDataHelperSimple.mapQuestions(data);
                        if(data.getList()==null) {
                            data.setList(new ArrayList<>());
                        }
                        for (int i = 0; i < data.getList().size(); i++) {
                            // These resets run after mapQuestions. So isChoose still reflects the
                            // answer that was received, and isConfirmReply is cleared with the
                            // not-sure flag when there is no answer.
                            Question question = data.getList().get(i);
                            question.isFavorite = 1;
                            QuestionUtilKt.initQuestionUserHandScore(question);
                            QuestionUtilKt.initQuestionAIScore(question);
                            question.aiAnswer = null;
                            question.nosureFlag = 0;
                            if (TextUtils.isEmpty(question.userAnswer)) question.isConfirmReply = false;
                        }
                        return data;
                    }
                });
            } else if (from == 7) {//套卷题目
                // The final list and one-element array hold state shared by the stages below,
                // since the anonymous functions cannot assign to local variables. Both are created
                // once per getData call.
                final List<Question> allQuestions = new ArrayList<>();
                final PaperOverview[] thisPaperOverview = new PaperOverview[1];
                return getNetDataAPI().getPaperGroups(requestBean).flatMapObservable(new Function<PaperOverview, ObservableSource<PaperGroup>>() {
                    @Override
                    public ObservableSource<PaperGroup> apply(PaperOverview paperOverview) throws Exception {
                        // The overview is tagged with the requested paperId and kept for the later
                        // stages, then each of its groups is emitted in turn.
                        paperOverview.paperId = requestBean.paperId;
                        thisPaperOverview[0] = paperOverview;
                        return Observable.fromIterable(paperOverview.groups);
                    }
                }).flatMap(new Function<PaperGroup, ObservableSource<List<Question>>>() {
                    @Override
                    public ObservableSource<List<Question>> apply(PaperGroup paperGroup) throws Exception {
                        // The groupId of each emitted group is written to the log.
                        XLog.i(paperGroup.groupId);
                        // The inline question list only tells whether a group has questions. It is
                        // cleared in both cases, so after the chain only lists written back by
                        // doOnNext remain, and an empty group yields an empty list without a
                        // request.
                        if (paperGroup.questions == null || paperGroup.questions.isEmpty()) {
                            XLog.i(paperGroup.questionType + "数量为0");
                            paperGroup.questions = null;
                            return Observable.just(new ArrayList<>());//一个空数据
                        } else {
                            paperGroup.questions = null;
                        }
                        RequestBean bean = new RequestBean();
                        bean.paperId = requestBean.paperId;
                        bean.groupId = paperGroup.groupId;
                        // flatMap merges the per-group requests, so their results can arrive in
                        // any order; the next stage therefore matches them by groupId rather than
                        // by position.
                        return getNetDataAPI().getPaperGroupQuestions(bean).toObservable();
                    }
                }).doOnNext(new Consumer<List<Question>>() {
                    @Override
                    public void accept(List<Question> questions) throws Exception {
                        // Empty results are skipped. The group is found from the first question's
                        // groupId, and every group with that id receives the list.
                        if (questions.isEmpty()) return;
                        Question question = questions.get(0);
                        for (int i = 0; i < thisPaperOverview[0].groups.size(); i++) {
                            if (thisPaperOverview[0].groups.get(i).groupId == question.groupId) {
                                thisPaperOverview[0].groups.get(i).questions = questions;
                            }
                        }
                    }
                }).count().toMaybe().flatMapSingle(new Function<Long, SingleSource<? extends PageList<Question>>>() {
                    @Override
                    public SingleSource<? extends PageList<Question>> apply(Long aLong) throws Exception {
                        // Questions are concatenated in the overview's group order, not arrival
                        // order; with groups of 3, 0 and 2 questions the list has 5, starting with
                        // the first group's.
                        for (int j = 0; j < thisPaperOverview[0].groups.size(); j++) {
                            PaperGroup paperGroup = thisPaperOverview[0].groups.get(j);
                            //处理对应的问题
                            if (paperGroup.questions != null)
                                allQuestions.addAll(paperGroup.questions);
                        }
                        for (int i = 0; i < allQuestions.size(); i++) {
                            PageDataHelperSimple.mapQuestion(allQuestions.get(i));
                            //设置不确定
                            if (TextUtils.isEmpty(allQuestions.get(i).userAnswer)) {
                                allQuestions.get(i).nosureFlag = 1;
                                allQuestions.get(i).isConfirmReply = true;
                            }//不确定处理结束
                        }
                        PageList<Question> data = new PageList<>();
                        // As in branch 8, the whole paper becomes one page with startSeq 0.
                        data.setTotal(allQuestions.size());
                        data.setStartSeq(0);
                        data.setList(allQuestions);
                        return Single.just(data);
                    }
                })
                        // the study screen shows the result
                        .observeOn(AndroidSchedulers.mainThread());//处理结束
            }//套卷题目结束
            else {
                // Any other value, including 0 when setFrom was never called, returns null instead
                // of a Single.
                return null;
            }
        }
    }
}
