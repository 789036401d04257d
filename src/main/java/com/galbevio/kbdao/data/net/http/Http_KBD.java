/*
 * Wraps the SAPI_KBD Retrofit service of an exam-study app and exposes each endpoint as an RxJava
 * Single or Completable. setUpOkHttp registers two interceptors, and initRetrofitConfig builds the
 * service on that client. Each method takes the ServerResult the API returns and passes it through
 * SResult2AResult, SResult2AResultList or SResult2Completable, and many then move delivery to the
 * Android main thread. Member-scoped calls first get the logged-in user's code through getMemberID
 * or getUser and write it into a RequestBean before sending; with no stored code these chains send
 * nothing and never emit. Several flows chain requests: exams are zipped with course details,
 * fast-card progress updates are followed by an add-vague call, getCodeV2 runs two signed steps,
 * and uploadOpinion uploads every image before it posts. headsInterceptor is shared state: a token
 * or uid set on it goes on every later request sent through this client.
 */
package com.galbevio.kbdao.data.net.http;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.TypeEnum;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.UserManager;
import com.galbevio.kbdao.data.model.RedeemBenefit;
import com.galbevio.kbdao.data.model.AppConfig;
import com.galbevio.kbdao.data.model.Chapter;
import com.galbevio.kbdao.data.model.Chat;
import com.galbevio.kbdao.data.model.Collect;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.FastMemoryCard;
import com.galbevio.kbdao.data.model.Knowledge;
import com.galbevio.kbdao.data.model.KnowledgeWare;
import com.galbevio.kbdao.data.model.Note;
import com.galbevio.kbdao.data.model.PDF;
import com.galbevio.kbdao.data.model.Question;
import com.galbevio.kbdao.data.model.Report;
import com.galbevio.kbdao.data.model.Response;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.data.model.UserConfig;
import com.galbevio.kbdao.data.model.WechatInfo;
import com.galbevio.kbdao.data.net.HTTP_Base;
import com.galbevio.kbdao.data.net.http.sapi.HeadsInterceptor;
import com.galbevio.kbdao.data.net.http.sapi.HttpCodeInterceptor;
import com.galbevio.kbdao.data.net.http.sapi.PageList;
import com.galbevio.kbdao.data.net.http.sapi.RequestBean;
import com.galbevio.kbdao.data.net.http.sapi.SAPIDataException;
import com.galbevio.kbdao.data.net.http.sapi.SAPI_KBD;
import com.galbevio.kbdao.data.net.http.sapi.ServerResult;
import com.galbevio.kbdao.exam.Exam;
import com.galbevio.kbdao.exam.GoalListBean;
import com.galbevio.kbdao.home.bean.AppInfoBean;
import com.galbevio.kbdao.home.bean.GetCodeStep1Bean;
import com.galbevio.kbdao.home.bean.HomeChapter;
import com.galbevio.kbdao.home.bean.HomeKnowledge;
import com.galbevio.kbdao.home.bean.LearningBean;
import com.galbevio.kbdao.home.bean.MyPlanBean;
import com.galbevio.kbdao.home.bean.MyPlanStatisBean;
import com.galbevio.kbdao.platform.ReleaseChannel;
import com.galbevio.kbdao.question.fastmemory.Overview;
import com.galbevio.kbdao.question.paper.model.PaperOverview;
import com.galbevio.kbdao.question.paper.model.PapersOverview;
import com.galbevio.kbdao.work.knowledeg.bean.AddKnowledgeBean;
import com.galbevio.kbdao.work.knowledeg.bean.FilterTipsBean;
import com.galbevio.kbdao.work.knowledeg.bean.FlashCardBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeDetailBean;
import com.galbevio.kbdao.work.knowledeg.bean.KnowledgeFiltersBean;
import com.galbevio.kbdao.work.knowledeg.bean.MotifBean;
import com.galbevio.kbdao.work.knowledeg.bean.RemindAddBean;
import com.galbevio.kbdao.work.knowledeg.bean.VideoCommentInfoBean;
import com.galbevio.kbdao.work.knowledeg.bean.WhatLearnBean;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Path;

public class Http_KBD extends HTTP_Base<SAPI_KBD> {

    /**
     * Every SAPI_KBD call goes through mOkHttpClient, and Gson reads and writes the JSON bodies.
     * The call adapter is created with Schedulers.io(), so each returned Single subscribes on the
     * io scheduler and does its network work off the main thread even when the caller adds no
     * subscribeOn. Retrofit requires the base URL to end with a slash so that relative endpoint
     * paths resolve under it.
     */
    @Override
    protected SAPI_KBD initRetrofitConfig() {
        return new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .baseUrl("https://www.exam-app.example/prod-api/")
                .build()
                .create(SAPI_KBD.class);


    }

    /**
     * Created in setUpOkHttp and kept so that later calls can change headers on the same client:
     * setServiceToken sets the authorization value, and getCodeV2 sets a uid and then clears it.
     * It stays null until setUpOkHttp has run.
     */
    protected HeadsInterceptor headsInterceptor;
    protected HttpCodeInterceptor httpCodeInterceptor;

    /**
     * The authorization value goes on the shared header interceptor, so it applies to every
     * request sent afterwards. That includes requests from Singles that were built earlier but are
     * subscribed later. Calling this before setUpOkHttp throws NullPointerException, because
     * headsInterceptor does not exist yet.
     */
    public void setServiceToken(String serviceToken) {
        headsInterceptor.setAuthorization(serviceToken);
    }

    /**
     * headsInterceptor is added as an application interceptor, which OkHttp runs once per call
     * before any retry or redirect. httpCodeInterceptor is added as a network interceptor, which
     * OkHttp runs for each request actually sent over the network, redirects included, and which
     * sees each response as it arrives.
     */
    @Override
    protected void setUpOkHttp(OkHttpClient.Builder httpClientBuilder) {
        headsInterceptor = new HeadsInterceptor();
        httpCodeInterceptor = new HttpCodeInterceptor();
        httpClientBuilder.
                addInterceptor(headsInterceptor);
        httpClientBuilder.
                addNetworkInterceptor(httpCodeInterceptor);
    }


    /**
     * Checks the session by fetching the user info and discarding the payload. It completes when
     * SResult2Completable accepts the result and errors otherwise, with the outcome delivered on
     * the main thread. redeemBenefits uses it as a gate before its own request.
     */
    public Completable is401() {
        return getAPI().getUserInfo()
                .flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result goes through SResult2AResultList rather than SResult2AResult. No member id is
     * attached, and no observeOn is added, so the result arrives on the io scheduler.
     */
    public Single<List<Course>> getCourseCount(int examId) {
        return getAPI()
                .getCourseCount(examId)
                .compose(new SResult2AResultList<>());

    }

    /**
     * Returns courseExamList exactly as sent, without the id2 copies and without the course-detail
     * merge that getExamList adds.
     */
    public Single<List<Exam>> getExamList00() {

        return getAPI()
                .getExamList()
                .compose(new SResult2AResult<>())
                .map(new Function<GoalListBean, List<Exam>>() {
                    @Override
                    public List<Exam> apply(GoalListBean goalListBean) throws Exception {
                        return goalListBean.courseExamList;
                    }
                });


    }

    /**
     * 获取考试列表，其实还要获取课程
     */
    public Single<List<Exam>> getExamList() {

        // zipWith subscribes to both the exam request and getCourse and waits for one result from
        // each. If either request fails, the combined Single fails, so one failing endpoint means
        // no exam list at all.
        return getAPI()
                .getExamList()
                .compose(new SResult2AResult<>())
                .map(new Function<GoalListBean, List<Exam>>() {
                    @Override
                    public List<Exam> apply(GoalListBean goalListBean) throws Exception {
                        return goalListBean.courseExamList;
                    }
                })
                .zipWith(getCourse(), new BiFunction<List<Exam>, List<Course>, List<Exam>>() {
                    @Override
                    public List<Exam> apply(List<Exam> exams, List<Course> courseDetailsList) throws Exception {
                        //先加上exam和course中的id2
                        for (int i = 0; i < exams.size(); i++) {
                            // Every exam gets id2. Only courses inside a non-empty courseList get
                            // courseId2 and the detail merge; a null courseList stays null.
                            addExamID2(exams.get(i));
                            if (exams.get(i).courseList != null && !exams.get(i).courseList.isEmpty()) {
                                for (int k = 0; k < exams.get(i).courseList.size(); k++) {
                                    Course course = exams.get(i).courseList.get(k);
                                    addCourseID2(course);


                                    //再合并course中的ExamTime 等字段
                                    for (int x = 0; x < courseDetailsList.size(); x++) {
                                        Course courseDetails = courseDetailsList.get(x);
                                        // equals is called on the detail entry's courseId, so a
                                        // detail entry whose courseId is null throws, and the
                                        // whole zip fails.
                                        if (courseDetails.courseId.equals(course.courseId)) {
                                            course.examDate = courseDetails.examDate;
                                            course.examIndustryName = courseDetails.examIndustryName;
                                            course.examIntroduction = courseDetails.examIntroduction;
                                            course.examPlanGuide = courseDetails.examPlanGuide;
                                            course.scoreRule = courseDetails.scoreRule;
                                            course.userPlanedFlag = courseDetails.userPlanedFlag;
                                        }
                                    }
                                }
                            }
                        }
                        // The exam objects returned are the ones parsed from the response, changed
                        // in place.
                        return exams;
                    }
                });

    }

    /**
     * Copies exam.id into id2 and leaves id unchanged; getExamList calls it for every exam.
     */
    private void addExamID2(Exam exam) {
        exam.id2 = exam.id;
    }

    /**
     * Copies courseId into courseId2 and leaves courseId unchanged.
     */
    private void addCourseID2(Course course) {
        course.courseId2 = course.courseId;

    }


    /**
     * Maps 5, 6, 7 and 1000 to "8", "9", "10" and "11"; any other code falls through to "1000".
     * Example: 6 gives "9" and 4 gives "1000". Integer.equals compares by value, so 1000 matches
     * even though it lies outside the boxed-Integer cache. A null code throws
     * NullPointerException.
     */
    public static String convertToVIPType(Integer code) {
        if (code.equals(5)) {
            return "8";
        } else if (code.equals((6))) {
            return "9";
        } else if (code.equals(7)) {
            return "10";
        } else if (code.equals(1000)) {
            return "11";
        }
        return "1000";
    }

    /**
     * Parses the current exam's id as a decimal int and compares it with 3. A null or non-numeric
     * id throws NumberFormatException.
     */
    public static boolean currentExamIsFirst() {

        return Integer.parseInt(Module.getIns().provideExamManager().blockingGetCurrentExam().id) == 3;

    }


    //region 选择课程

    public Single<Course> getLatestChooseCourse() {
        // Nothing here moves delivery to the main thread, so the course arrives on the io
        // scheduler, and callers must switch threads before they touch views.
        return getAPI()
                .getLatestChooseCourse()
                .compose(new SResult2AResult<>());
    }

    public Completable chooseCourse(Course course) {

        // A fresh RequestBean carries only the course id and the exam id as a string.
        // course.getExamId() is read when this method is called, not when the Completable is
        // subscribed.
        RequestBean requestBean = new RequestBean();
        requestBean.courseId = course.courseId;
        requestBean.examId = String.valueOf(course.getExamId());
        return getAPI().
                chooseCourse(requestBean)
                .flatMapCompletable(new SResult2Completable<>());

    }


    //endregion

    //region 所有知识点
    public Single<List<Knowledge>> getAllKnowledge(String courseId) {
        // Flattens the course, chapter and knowledge tree into one list in server order and stamps
        // each knowledge with its chapter's name. Example: chapter A with k1 and k2, then chapter
        // B with k3, gives [k1, k2, k3] with chapterName A, A, B. The knowledge objects are the
        // parsed ones, changed in place. A null chapter or knowledge list throws inside map and
        // fails the Single.
        return getAPI()
                .getAllCourse(courseId)
                .compose(new SResult2AResult<>())
                .map(new Function<List<Course>, List<Knowledge>>() {
                    @Override
                    public List<Knowledge> apply(List<Course> courseList) throws Exception {
                        List<Knowledge> knowledgeList = new ArrayList<>();
                        for (int i = 0; i < courseList.size(); i++) {
                            for (int j = 0; j < courseList.get(i).getChapterNameList().size(); j++) {
                                for (int k = 0; k < courseList.get(i).getChapterNameList().get(j).getKnowledgeNameList().size(); k++) {
                                    Knowledge knowledge = courseList.get(i).getChapterNameList().get(j).getKnowledgeNameList().get(k);
                                    knowledge.chapterName = courseList.get(i).getChapterNameList().get(j).getChapterName();
                                    knowledgeList.add(knowledge);
                                }
                            }
                        }
                        return knowledgeList;

                    }
                });
    }
    //endregion


    //region 首页请求
    //弱项知识点
    public Single<Course> getWeakKnowledgeList(String courseId) {
        // observeOn comes after the conversion, so the conversion still runs on the io scheduler
        // and only delivery moves to the main thread.
        return getAPI().getWeakKnowledgeList(courseId)
                .compose(new SResult2AResult<>())
                // the paper screens show the result
                .observeOn(AndroidSchedulers.mainThread());
    }


    //错题总榜
    public Single<List<Course>> getWrongTestTop(String examId) {
        // examId is put into a new RequestBean; no member id is added to this request.
        RequestBean requestBean = new RequestBean();
        requestBean.examId = examId;
        return getAPI().getWrongTestTop(requestBean)
                .compose(new SResult2AResultList<>());
    }


//endregion

    //region 注册时间
    public Single<String> getRegisterTime() {
        // 获取成员编号者id
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends String>>() {
            @Override
            public SingleSource<? extends String> apply(Integer memberId) throws Exception {
                // Here the member id is passed to the API as a plain argument rather than inside a
                // RequestBean. Without a stored user code this request is never sent and the
                // Single never emits.
                return getAPI().getRegisterTime(memberId).compose(new SResult2AResult<>());
            }
        });

    }

    //endregion

    //region 加载模糊本的数量

    public Single<Integer> getVagueFastmemoryCarsCount(int courseId) {

        // Fetches the whole fast-memory overview and keeps only fuzzyCount. If fuzzyCount is null
        // the Single fails, because an RxJava map function may not return null.
        return getAPI().getFastmemoryCardOverview(courseId)
                .compose(new SResult2AResult<>())
                .map(new Function<Overview, Integer>() { // 取得 fuzzyCount
                    @Override
                    public Integer apply(Overview overview) throws Exception {
                        return overview.fuzzyCount;
                    }
                });


    }
//endregion

    //region 考点透视
    public Completable clearTestsAnswer(RequestBean requestBean) {

        // memberId is written into the caller's RequestBean when the chain is subscribed, not when
        // this method is called. A bean reused across calls therefore keeps the latest id.
        return getMemberID().flatMap(new Function<Integer, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(Integer memberId) throws Exception {
                requestBean.memberId = memberId;
                return getAPI().clearTestsAnswer(requestBean);
            }
        }).flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //endregion

    //region 考点透视_错题


    //获取考点章节
    public Single<PageList<Chapter>> getChapters(RequestBean requestBean) {
        // Sends the bean as the caller built it and adds no member id, unlike
        // getChapters_Collected.
        return getAPI().getChapters(requestBean)
                .compose(new SResult2AResult<>())
                // the chapter lists show the page
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取错题考点章节
    public Single<List<Chapter>> getWrongTestChapters(RequestBean requestBean) {
        // Returns a plain list rather than a PageList and adds no observeOn, so the list arrives
        // on the io scheduler.
        return getAPI().getWrongTestChapters(requestBean)
                .compose(new SResult2AResult<>());
    }


    public Single<PageList<PaperOverview>> getWrongQuestions_Paper(RequestBean requestBean) {

        // Subscription reads the member id, writes it into the bean and then sends the bean.
        // Because the conversion runs inside flatMap, a conversion failure becomes this Single's
        // error.
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<PaperOverview>>>() {
            @Override
            public SingleSource<? extends PageList<PaperOverview>> apply(Integer memberID) throws Exception {
                requestBean.memberId = memberID;
                return getAPI()
                        .getWrongQuestions_Paper(requestBean)
                        .compose(new SResult2AResult<>());
            }
        });


    }


    /**
     * Follows the same member-id stamping as getWrongQuestions_Paper, but sends the bean to the
     * collected-paper endpoint.
     */
    public Single<PageList<PaperOverview>> getCollectQuestions_Paper(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<PaperOverview>>>() {
            @Override
            public SingleSource<? extends PageList<PaperOverview>> apply(Integer memberID) throws Exception {
                requestBean.memberId = memberID;
                return getAPI()
                        .getCollectQuestions_Paper(requestBean)
                        .compose(new SResult2AResult<>());
            }
        });
    }


    /**
     * Stamps the member id and pages through the chapters that hold collected questions; the
     * result arrives on the io scheduler.
     */
    public Single<PageList<Chapter>> getChapters_Collected(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Chapter>>>() {
            @Override
            public SingleSource<? extends PageList<Chapter>> apply(Integer memberID) throws Exception {
                requestBean.memberId = memberID;
                return getAPI()
                        .getChapters_Collected(requestBean)
                        .compose(new SResult2AResult<>());
            }
        });


    }

    /**
     * Stamps the member id, then fetches one page of questions for a collected chapter; the page
     * is delivered on the main thread.
     */
    public Single<PageList<Question>> getQuestions_In_Collected_Chapter(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Question>>>() {
            @Override
            public SingleSource<? extends PageList<Question>> apply(Integer memberID) throws Exception {
                requestBean.memberId = memberID;
                return getAPI()
                        .getQuestions_In_Collected_Chapter(requestBean)
                        .compose(new SResult2AResult<>());
            }
        })
                // the question screens show the page
                .observeOn(AndroidSchedulers.mainThread());


    }


    /**
     * Returns a plain list of question details for wrong answers in a paper, after the member id
     * is stamped.
     */
    public Single<List<Question>> getQuestionDetails_PaperWrong_Paper(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends List<Question>>>() {
            @Override
            public SingleSource<? extends List<Question>> apply(Integer memberID) throws Exception {
                requestBean.memberId = memberID;
                return getAPI()
                        .getQuestionDetails_Wrong_Paper(requestBean)
                        .compose(new SResult2AResult<>());
            }
        })
                // the paper screens show the result
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stamps the member id, then fetches one page of collected questions in a paper; the page is
     * delivered on the main thread.
     */
    public Single<PageList<Question>> getQuestions_In_Collected_Paper(RequestBean requestBean) {

        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Question>>>() {
            @Override
            public SingleSource<? extends PageList<Question>> apply(Integer memberID) throws Exception {
                requestBean.memberId = memberID;
                return getAPI()
                        .getQuestions_In_Collected_Paper(requestBean)
                        .compose(new SResult2AResult<>());
            }
        })
                // the paper screens show the result
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Passes each bean field as its own argument, with the member id last. requestBean.memberId is
     * therefore left untouched here, unlike in the other marking calls.
     */
    public Completable addWrongTypeMarkByKnowledge(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(Integer memberId) throws Exception {
                return getAPI().addWrongTypeMarkByKnowledge(requestBean.courseId, requestBean.chapterId, requestBean.examChapterQuestionId, requestBean.knowledgeId, requestBean.questionCategory, requestBean.questionId, requestBean.tagId, memberId);
            }
        }).flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The server's Boolean payload is not inspected: SResult2Completable alone decides success.
     * removeQuestion_WrongInPaper, by contrast, turns false into an error.
     */
    public Completable addWrongTypeMarkByPaper(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<ServerResult<Boolean>>>() {
            @Override
            public SingleSource<ServerResult<Boolean>> apply(Integer memberId) throws Exception {
                requestBean.memberId = memberId;
                return getAPI().addWrongTypeMarkByPaper(requestBean);
            }
        }).flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stamps the member id into the caller's bean and completes or errors on the main thread.
     */
    public Completable clearFastCardProgress(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(Integer memberId) throws Exception {
                requestBean.memberId = memberId;
                return getAPI().clearFastCardProgress(requestBean);
            }
        }).flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The toggle's direction is read only from the message text. "收藏成功" yields true (the item is
     * now collected) and "取消收藏成功" yields false (the item was removed). A null, empty or any other
     * message becomes SAPIDataException with code 789, so the server's wording must match exactly.
     */
    public Single<Boolean> collectKnowledge(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(Integer memberId) throws Exception {
                requestBean.memberId = memberId;
                return getAPI().collectKnowledge(requestBean);
            }
        }).flatMap(new Function<ServerResult<String>, SingleSource<? extends Boolean>>() {
            @Override
            public SingleSource<? extends Boolean> apply(ServerResult<String> sResult) throws Exception {
                // The whole ServerResult is logged before it is checked, whatever the outcome.
                XLog.enableBorder().d(sResult);

                if (!TextUtils.isEmpty(sResult.getMsg())) {

                    if (sResult.getMsg().equals("收藏成功")) {

                        return Single.just(true);

                    } else if (sResult.getMsg().equals("取消收藏成功")) {
                        return Single.just(false);

                    } else {
                        //返回了错误的
                        return Single.error(new SAPIDataException("789", "收藏功能数据返回异常"));

                    }
                }


                //返回了错误的
                return Single.error(new SAPIDataException("789", "收藏功能数据返回异常"));

            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    //endregion

    //region 模糊本

    //获取模糊本列表
    public Single<PageList<FastMemoryCard>> getFastMemoryCardsVague(RequestBean requestBean) {

        // All four values are read from the bean when this method is called and are passed as
        // separate arguments. memberId is not filled in here, so the caller must set it first.
        return getAPI()
                .getFastMemoryCardsVague(requestBean.memberId, requestBean.courseId, requestBean.pageNum, requestBean.pageSize)
                .compose(new SResult2AResult<>());
    }

    public Single<PageList<FastMemoryCard>> getReviewFastMemoryCardsV2(RequestBean requestBean) {

        // Sends the bean as given, with no member id stamping, and returns the whole page.
        return getAPI()
                .getFastMemoryCardsVagueV2(requestBean)
                .compose(new SResult2AResult<>());
    }


    /**
     * delay holds the server's answer for two seconds before SResult2Completable checks it.
     * Completion therefore reaches the caller at least two seconds after the response arrives.
     * Single.delay waits on the computation scheduler, and observeOn then moves delivery to the
     * main thread.
     */
    public Completable addVideoScore(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(Integer memberId) throws Exception {
                requestBean.memberId = memberId;
                return getAPI().addVideoScore(requestBean);
            }
        }).delay(2, TimeUnit.SECONDS)
                .flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stamps the member id into the bean before posting the comment; completion or error arrives
     * on the main thread.
     */
    public Completable sumbitVideoComment(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(Integer memberId) throws Exception {
                requestBean.memberId = memberId;
                return getAPI().sumbitVideoComment(requestBean);
            }
        }).flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //单个获取 模糊本的下一张
    public Single<FastMemoryCard> getFastMemoryCardVague(RequestBean requestBean) {
        // Forcing pageSize to 1 makes pageNum the index of a single card: pageNum 3 asks for the
        // third fuzzy card. The caller's bean keeps pageSize 1 afterwards.
        requestBean.pageSize = 1;
        return getFastMemoryCardsVague(requestBean)
                .map(new Function<PageList<FastMemoryCard>, FastMemoryCard>() {
                    @Override
                    public FastMemoryCard apply(PageList<FastMemoryCard> pageList) throws Exception {
                        // A missing or empty page becomes UnDealException 44, which carries the
                        // page number. A caller that pages past the last card therefore gets an
                        // error, not an empty result.
                        if (pageList.getList() == null || pageList.getList().size() == 0) {

                            throw new UnDealException(44, "没有获取到模糊本的第" + requestBean.pageNum + "页闪记卡", null);

                        }
                        return pageList.getList().get(0);
                    }
                })
                .map(new Function<FastMemoryCard, FastMemoryCard>() {
                    @Override
                    public FastMemoryCard apply(FastMemoryCard fastMemoryCard) throws Exception {
                        return fastMemoryCard;
                    }
                });
    }


    /**
     * Only courseId is set on a fresh bean, and the response is a plain list rather than a page.
     */
    public Single<List<FastMemoryCard>> getReviewFastMemoryCardsVague(int courseId) {
        RequestBean requestBean = new RequestBean();
        requestBean.courseId = courseId;
        return getAPI().getReviewFastMemoryCardsChapter(requestBean).compose(new SResult2AResult<>());
    }

    public Single<FastMemoryCard> getReviewFastMemoryCardsVagueV2(RequestBean requestBean) {
        // Uses the same single-card paging as getFastMemoryCardVague, but on the review endpoint.
        // The pageSize of 1 is written into the caller's bean.
        requestBean.pageSize = 1;
        return getReviewFastMemoryCardsV2(requestBean)
                .map(new Function<PageList<FastMemoryCard>, FastMemoryCard>() {
                    @Override
                    public FastMemoryCard apply(PageList<FastMemoryCard> pageList) throws Exception {
                        // An empty page ends the review with UnDealException 44 and its own
                        // message.
                        if (pageList.getList() == null || pageList.getList().size() <= 0) {
                            throw new UnDealException(44, "暂无遗忘点", null);
                        }
                        return pageList.getList().get(0);
                    }
                })
                .map(new Function<FastMemoryCard, FastMemoryCard>() {
                    @Override
                    public FastMemoryCard apply(FastMemoryCard fastMemoryCard) throws Exception {
                        return fastMemoryCard;
                    }
                });
    }

    //删除模糊本的闪记卡
    public Single<Integer> deleteFastMemoryCardVague(String reviewId, int coursedID) {

        // Runs two requests in sequence: the delete, then a fresh overview for coursedID. The
        // Integer returned is therefore the fuzzy count after the deletion; the delete's own
        // payload is ignored. The count is fetched only if the delete converts without error.
        return getAPI()
                .deleteFastMemoryCardVague(reviewId)
                .compose(new SResult2AResult<>())
                .flatMap(new Function<String, SingleSource<? extends Integer>>() { //删除成功后重新获取模糊本数量
                    @Override
                    public SingleSource<? extends Integer> apply(String s) throws Exception {
                        return getVagueFastmemoryCarsCount(coursedID);
                    }
                });
    }


    // 获取闪记卡详情
    public Single<FastMemoryCard> getFMCbyKnowledge(int courseId, int knowledgeId) {

        // Both ids are passed as separate arguments, and no member id is added.
        return getAPI()
                .getFMCbyKnowledge(courseId, knowledgeId)
                .compose(new SResult2AResult<>())
                .map(new Function<FastMemoryCard, FastMemoryCard>() {
                    @Override
                    public FastMemoryCard apply(FastMemoryCard fastMemoryCard) throws Exception {
                        return fastMemoryCard;
                    }
                });
    }
    //endregion

    //region 闪记卡

    //单个获取课程的 下一张闪记卡
    public Single<FastMemoryCard> getFastMemoryCardChapter(@Body RequestBean requestBean) {
        requestBean.pageSize = 1;// 强制只取单张
        // The member id is read straight from UserManager when this method is called. If no user
        // code is stored, or the code is not numeric, Integer.valueOf throws NumberFormatException
        // synchronously, before any Single exists. getMemberID behaves differently: it stays
        // silent instead.
        requestBean.memberId = Integer.valueOf(UserManager.sharedInstance().getUserCode());

        return getAPI()
                .getFastMemoryCardsChapter(requestBean)
                .compose(new SResult2AResult<>())
                .map(new Function<PageList<FastMemoryCard>, FastMemoryCard>() {
                    @Override
                    public FastMemoryCard apply(PageList<FastMemoryCard> pageList) throws Exception {


                        // Applies the same empty-page rule as the fuzzy list: UnDealException 44
                        // naming the page number.
                        if (pageList.getList() == null || pageList.getList().size() == 0) {

                            throw new UnDealException(44, "没有获取到课程的第" + requestBean.pageNum + "页闪记卡", null);

                        }
                        return pageList.getList().get(0);
                    }
                })
                .map(new Function<FastMemoryCard, FastMemoryCard>() {
                    @Override
                    public FastMemoryCard apply(FastMemoryCard fastMemoryCard) throws Exception {
                        return fastMemoryCard;
                    }
                });
    }

    public Single<List<Chapter>> getKnowledgesByCourse(int courseId) {
        // The payload is a JSON object whose keys are chapter names and whose values are arrays of
        // knowledge objects. Each key becomes a Chapter holding its parsed Knowledge list, in the
        // entry order of Gson's JsonObject, which keeps the parsed order. Example: keys Ch1 with
        // two items and Ch2 with none give two chapters, the second with an empty list.
        return getAPI().getKnowledgesByCourse(courseId)
                .compose(new SResult2AResult<>())
                .map(new Function<JsonObject, List<Chapter>>() {
                    @Override
                    public List<Chapter> apply(JsonObject result) throws Exception {
                        List<Chapter> chapterList = new ArrayList<>();
                        // A null payload gives an empty list rather than an error.
                        if (result != null) {
                            for (Map.Entry<String, JsonElement> entry : result.entrySet()) {
                                Chapter chapterName = new Chapter();
                                chapterName.setChapterName(entry.getKey());
                                List<Knowledge> knowledgeNameList = new ArrayList<>();
                                // The list is attached to the chapter before it is filled, so the
                                // chapter holds every knowledge added below.
                                chapterName.setKnowledgeList(knowledgeNameList);
                                // getAsJsonArray throws IllegalStateException when a chapter's
                                // value is not an array, and that fails the whole Single.
                                JsonArray jsonArray = entry.getValue().getAsJsonArray();
                                for (JsonElement json : jsonArray) {
                                    Gson gson = new Gson();
                                    Knowledge knowledgeName = gson.fromJson(json, Knowledge.class);
                                    knowledgeNameList.add(knowledgeName);
                                }
                                chapterList.add(chapterName);
                            }
                        }
                        return chapterList;
                    }
                });
    }

    public Completable updateFastCardProgress(RequestBean requestBean) {

        // A second bean is built now, when the method is called, carrying the fuzzy-reviewed ids
        // as reviewIds plus the member id. addVague also runs its emptiness check now, so changes
        // made to requestBean after this call do not affect the second step.
        RequestBean mRequestBean = new RequestBean();
        mRequestBean.reviewIds = requestBean.fuzzyReviewedStr;
        mRequestBean.memberId = requestBean.memberId;

        // andThen starts the add-vague request only after the progress update has completed. If
        // the update fails, the vague step never runs.
        return getAPI()
                .updateFastCardProgress(requestBean)
                .flatMapCompletable(new SResult2Completable<String>())
                .andThen(addVague(mRequestBean))
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Completable updateFastcardProgress_Report(RequestBean requestBean) {

        // Sends only the report-side progress update, with no follow-up add-vague step, unlike
        // updateFastCardProgress.
        return getAPI()
                .updateFastcardProgress_report(requestBean)
                .flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 把模糊的闪记卡加入模糊本，无记录时直接完成
    private Completable addVague(RequestBean requestBean) {
        if (TextUtils.isEmpty(requestBean.reviewIds)) {
            return Completable.complete();
        }
        // Called from updateFastCardProgress and updateHomeFastCardProgress, as the step that runs
        // after andThen.
        return getAPI()
                .addVague(requestBean)
                .flatMapCompletable(new SResult2Completable<String>());
    }

    //遗忘知识点
    public Single<PageList<Knowledge>> getMissKnowledges(RequestBean requestBean) {

        // Sends the caller's bean unchanged and returns one page of knowledge points.
        return getAPI()
                .getMissKnowledges(requestBean)
                .compose(new SResult2AResult<>());

    }

    public Single<Report> getReport(int courseId) {
        // Needs only the course id; no member id is attached to this request.
        return getAPI()
                .getReport(courseId)
                .compose(new SResult2AResult<>());

    }


    public Completable getCode(String mobile) {
        // A single request keyed by the mobile number; getCodeV2 is the signed two-step form.
        return getAPI()
                .getCode(mobile)
                .flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable getCodeV2(RequestBean requestBean) {

        // retry(4) resubscribes the step-one call up to four more times, five attempts in all. It
        // sits before the conversion, so it repeats only errors raised by the call itself; a
        // failure raised by SResult2AResult is not retried.
        return getAPI()
                .getCodeStep1(requestBean)
                .retry(4)
                .compose(new SResult2AResult<>())
                .doOnError(throwable -> XLog.e("getCodeStep1失败" + throwable.toString()))
                .flatMapCompletable(new Function<GetCodeStep1Bean, CompletableSource>() {
                    @Override
                    public CompletableSource apply(GetCodeStep1Bean getCodeStep1Bean) throws Exception {
                        // The uuid from step one goes on the shared header interceptor. Step two,
                        // and any other request sent on this client in the meantime, carries it
                        // until doFinally clears it.
                        headsInterceptor.setUid(getCodeStep1Bean.uuid);
                        // The timestamp is taken at this moment in milliseconds and written into
                        // the caller's bean, so the same value is both signed and sent.
                        requestBean.dateTime = System.currentTimeMillis();


                        // The string to sign lists date_time, device_type, imei, mobile,
                        // platform_no, sms_type and version in that key order, then the
                        // partner_key pair last. StringBuilder.append writes a null field as
                        // "null". Example: dateTime 1000 and mobile 123 start the string with
                        // date_time=1000&device_type=, and mobile=123 follows the imei pair.
                        // Changing the order, or any field, changes the signature.
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("date_time=");
                        stringBuilder.append(requestBean.dateTime);
                        stringBuilder.append("&device_type=");
                        stringBuilder.append(requestBean.deviceType);
                        stringBuilder.append("&imei=");
                        stringBuilder.append(requestBean.imei);
                        stringBuilder.append("&mobile=");
                        stringBuilder.append(requestBean.mobile);
                        stringBuilder.append("&platform_no=");
                        stringBuilder.append(requestBean.platformNo);
                        stringBuilder.append("&sms_type=");
                        stringBuilder.append(requestBean.smsType);
                        stringBuilder.append("&version=");
                        stringBuilder.append(requestBean.version);
                        stringBuilder.append("&partner_key=PARTNER_KEY_PLACEHOLDER");

                        // The lowercase hex MD5 of that string becomes the sign field sent in step
                        // two.
                        String sign = md5(stringBuilder.toString());

                        requestBean.sign = sign;

                        // Step two is addressed by uuidUrlKey from step one and carries the signed
                        // bean.
                        return getAPI().
                                getCodeStep2(getCodeStep1Bean.uuidUrlKey, requestBean)
                                .flatMapCompletable(new SResult2Completable<>())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // The uid is removed once step 2 ends, whatever the outcome.
                                        headsInterceptor.clearUID();
                                    }
                                });
                    }
                });

    }


    /**
     * Hashes the input's UTF-8 bytes and writes the 16-byte digest as 32 lowercase hex characters.
     */
    private static String md5(String input) {
        try {
            // 获取MessageDigest实例，算法使用"MD5"
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // 计算输入字符串的MD5摘要
            byte[] hashBytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));

            // hashBytes现在包含了MD5哈希的字节数组
            // 需要将字节数组转换为十六进制字符串
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : hashBytes) {
                // Masking with 0xff turns the signed byte into a value from 0 to 255. Without the
                // mask a byte of -1 would print as ffffffff instead of ff.
                String hex = Integer.toHexString(0xff & b);
                // 确保每个字节被转换为两位数的十六进制字符串
                if (hex.length() == 1) {
                    // Example: byte 10 gives "a", so a 0 goes first to make "0a".
                    stringBuilder.append('0');
                }
                stringBuilder.append(hex);
            }


            // 输出十六进制字符串表示的MD5值
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            // 如果算法不存在，抛出运行时异常
            throw new RuntimeException("MD5 algorithm not available", e);
        }
    }

    public Completable deleteUser() {
        // Carries no id of its own; it completes or errors on the main thread.
        return getAPI().deleteUser()
                .flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<PageList<PDF>> getPDF_chapter(RequestBean requestBean) {
        // Stamps the member id into the bean, then returns a page of PDF entries on the main
        // thread.
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<PDF>>>() {
            @Override
            public SingleSource<? extends PageList<PDF>> apply(Integer memberID) throws Exception {
                requestBean.memberId = memberID;
                return getAPI()
                        .getPDFChapter(requestBean)
                        .compose(new SResult2AResult<>());
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<User> loginByPhoneCode(String mobile, String code, String grantType, String openid,
                                         String refreshToken) {
        // All five values are passed as separate arguments. The returned User is only handed back:
        // nothing here stores it or sets a token.
        return getAPI().loginByPhoneCode(mobile, code, grantType, openid, refreshToken)
                .compose(new SResult2AResult<User>());
    }

    public Single<UserConfig> getUserConfig() {
        // Passes the member id as an argument and leaves delivery on the io scheduler.
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends UserConfig>>() {
            @Override
            public SingleSource<? extends UserConfig> apply(Integer memberId) throws Exception {
                return getAPI().getUserConfig(memberId)
                        .compose(new SResult2AResult<>());
            }
        });
    }

    public Completable updateUserPushTime(String pushTime) {
        // Uses flatMapCompletable directly on the member-id Single, so with no logged-in user the
        // Completable never completes.
        return getMemberID().flatMapCompletable(new Function<Integer, CompletableSource>() {
            @Override
            public CompletableSource apply(Integer memberId) throws Exception {
                return getAPI()
                        .updateUserPushTime(memberId, pushTime)
                        .flatMapCompletable(new SResult2Completable<String>());
            }

        })
                .observeOn(AndroidSchedulers.mainThread());
    }

    //region 错题

    public Completable addWrongQuestion(int chapterId, int courseId, int examChapterQuestionId, int knowledgeId, int questionCategory, int questionId, int sort, String title) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(Integer memberId) throws Exception {
                // Each value is passed as its own argument, with the member id in the middle,
                // following the parameter order of the API method.
                return getAPI()
                        .addWrongQuestion(chapterId, courseId, examChapterQuestionId, knowledgeId, memberId, questionCategory, questionId, sort, title);
            }
        }).flatMapCompletable(new SResult2Completable<String>())

                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable deleteWrongQuestion(int examChapterQuestionId) {

        // Needs no member id: the examChapterQuestionId alone is sent.
        return getAPI().deleteWrongQuestion(examChapterQuestionId)
                .flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 模拟题里面移除错题
    public Completable removeQuestion_WrongInPaper(int questionID) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> apply(Integer memberID) throws Exception {
                // A fresh bean carrying only the question id and the member id is built at
                // subscription time.
                RequestBean requestBean = new RequestBean();
                requestBean.questionId = questionID;
                requestBean.memberId = memberID;

                return getAPI()
                        .removeQuestion_WrongInPaper(requestBean)
                        .compose(new SResult2AResult<>());
            }
        })
                .flatMapCompletable(new Function<Boolean, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Boolean isSuccess) throws Exception {
                        // The server answers with a Boolean: true completes, and false becomes
                        // SAPIDataException D6655052. An accepted request that did not remove the
                        // question therefore still reaches the caller as an error.
                        if (isSuccess) {
                            return Completable.complete();
                        } else {
                            return Completable.error(new SAPIDataException("D6655052", "移除错题失败"));
                        }
                    }
                })

                .observeOn(AndroidSchedulers.mainThread());
    }
    //endregion

    //region 下载配置
    public Single<AppConfig> getAppConfigs() {
        // Leaves delivery on the io scheduler; callers must switch threads before they touch
        // views.
        return getAPI().getAppConfigs()
                .compose(new SResult2AResult<>());
    }
    //endregion

    //region 各渠道获取配置
    public Single<List<ReleaseChannel>> getPlatformConfig() {
        // Returns the list of release channels as sent, on the io scheduler.
        return getAPI().getPlatformConfig()
                .compose(new SResult2AResult<>());
    }
    //endregion

    //region 点赞、验证旧手机号


    public Completable praise(String noteid) {
        // Praise for a knowledge-point note; praise_note_in_paper uses a separate endpoint for
        // notes in papers.
        return getAPI().praise(noteid)
                .flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable praise_note_in_paper(String noteid) {
        return getAPI().praise_note_in_paper(noteid)
                .flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the old mobile number and its code and completes on the main thread when the check
     * passes.
     */
    public Completable verOldMobile(String mobile, String verificationCode) {
        return getAPI().verOldMobile(mobile, verificationCode)
                .flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //endregion

    //region 视频播放进度
    public Completable uploadVideoProgress(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(Integer memberId) throws Exception {
                // The bean is sent to updateVideoProgress after the member id is stamped.
                requestBean.memberId = memberId;
                return getAPI().updateVideoProgress(requestBean);
            }
        })
                .flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //endregion

    //region 用户信息
    public Single<User> getUserInfo() {
        return getAPI().getUserInfo()
                .compose(new SResult2AResult<>())
                .map(new Function<User, User>() {
                    @Override
                    public User apply(User user) throws Exception {
                        // Besides returning the server's user, this copies avatarUrl, balance,
                        // mobile and username into UserManager's current login user, so code
                        // reading that object sees the new values. The copy runs on the io
                        // scheduler. With no current login user this throws NullPointerException
                        // and the Single fails. The object returned is the server's, not the
                        // stored one.
                        User currentLoginUser = UserManager.sharedInstance().getCurrentLoginUser();
                        currentLoginUser.avatarUrl = user.avatarUrl;
                        currentLoginUser.balance = user.balance;
                        currentLoginUser.mobile = user.mobile;
                        currentLoginUser.username = user.username;
                        return user;
                    }
                });
    }

    public Single<String> getOpenId(String code) {
        // Returns the payload string as it is.
        return getAPI().getOpenId(code)
                .compose(new SResult2AResult<>())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String str) throws Exception {
                        return str;
                    }
                });
    }


    //endregion

    //region 上传练习（做题）记录
    public Completable sumbitQuestionProcess(RequestBean requestBean) {
        // The check runs when the method is called, not when the Completable is subscribed. A null
        // userQuestionAnswers throws NullPointerException right here.
        if (requestBean.userQuestionAnswers.isEmpty()) {//如果是空的，则不上传，直接返回空记录
            XLog.e("空答案");
            return Completable.complete()
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return getAPI().submitQuestionProcess(requestBean)
                .flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //endregion

    //region 验证新手机号
    public Single<User> verNewMobile(String mobile, String verificationCode) {
        // Returns the User from the response; nothing here stores it.
        return getAPI().verNewMobile(mobile, verificationCode)
                .compose(new SResult2AResult<>());
    }
    //endregion

    //region 删除笔记

    public Completable deleteNote(String noteid) {
        // Deletes a knowledge-point note; deleteNote_In_Paper uses a separate endpoint for notes
        // in papers.
        return getAPI().deleteNote(noteid)
                .flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable deleteNote_In_Paper(String noteid) {
        return getAPI().deleteNote_In_Paper(noteid)
                .flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Stamps the member id into the bean, then posts the score; completion arrives on the main
     * thread.
     */
    public Completable addScoreFromTestKnowledgeJiexi(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(Integer memberId) throws Exception {
                requestBean.memberId = memberId;
                return getAPI().addScoreFromTestKnowledgeJiexi(requestBean);
            }
        })
                .flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //endregion

    //region 提交笔记 编辑
    public Completable sendNote(RequestBean requestBean) {
        return getUser().flatMap(new Function<User, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(User user) throws Exception {
                // The member id comes from the stored User's memberId string rather than from the
                // user code. Integer.valueOf fails the Single if that string is null or not
                // numeric.
                requestBean.memberId = Integer.valueOf(user.memberId);
                return getAPI().sendNote(requestBean);
            }
        }).flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Single<List<PapersOverview>> getPapersOverview(@Path("courseId") int courseId) {
        // Sends only the course id and converts the result with SResult2AResultList.
        return getAPI().getPapersOverview(courseId)
                .compose(new SResult2AResultList<>());

    }

    // 模考笔记
    public Completable sendNote_To_Paper(RequestBean requestBean) {
        return getUser().flatMap(new Function<User, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(User user) throws Exception {
                // Stamps the member id the same way as sendNote, but sends the note to the paper
                // endpoint.
                requestBean.memberId = Integer.valueOf(user.memberId);
                return getAPI().sendNote_To_Paper(requestBean);
            }
        }).flatMapCompletable(new SResult2Completable<String>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //endregion

    //region 知识点课件
    public Single<PageList<KnowledgeWare>> getKnowledgeWares(int courseId) {
        // The request is sent only when a user code is stored.
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<KnowledgeWare>>>() {
            @Override
            public SingleSource<? extends PageList<KnowledgeWare>> apply(Integer memberId) throws Exception {
                return getAPI().getKnowledgeWares().compose(new SResult2AResult<>());
            }
        });


    }
    //endregion

    //region 笔记本

    public Single<PageList<Note>> getMyNotes(int courseid, int TYPE_TEXT, int pageNumber, int pageSize) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Note>>>() {
            @Override
            public SingleSource<? extends PageList<Note>> apply(Integer memberId) throws Exception {
                // A fresh bean is built at subscription time. The TYPE_TEXT argument is sent as
                // typeId, so callers choose the note type here.
                RequestBean requestBean = new RequestBean();
                requestBean.courseId = courseid;
                requestBean.memberId = memberId;
                requestBean.typeId = TYPE_TEXT;
                requestBean.pageNum = pageNumber;
                requestBean.pageSize = pageSize;
                return getAPI().getNotes(requestBean).compose(new SResult2AResult<>());
            }
        });

    }

    public Single<PageList<Note>> getNotes_Papers(int courseid, int TYPE_TEXT, int pageNumber, int pageSize) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Note>>>() {
            @Override
            public SingleSource<? extends PageList<Note>> apply(Integer memberId) throws Exception {
                // Builds the same bean as getMyNotes but sends it to the paper notes endpoint.
                RequestBean requestBean = new RequestBean();
                requestBean.courseId = courseid;
                requestBean.memberId = memberId;
                requestBean.typeId = TYPE_TEXT;
                requestBean.pageNum = pageNumber;
                requestBean.pageSize = pageSize;
                return getAPI().getNotes_Paper(requestBean).compose(new SResult2AResult<>());
            }
        });

    }


    public Single<PageList<Note>> getKnowledgeNotes(int courseid, int knowledgeID, int examChapterQuestionID, int pageNum, int pageSize) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Note>>>() {
            @Override
            public SingleSource<? extends PageList<Note>> apply(Integer memberId) throws Exception {
                // typeId is fixed to 0 here, and the notes are filtered by knowledge id and
                // examChapterQuestionId as well as by course.
                RequestBean requestBean = new RequestBean();
                requestBean.courseId = courseid;
                requestBean.knowledgeId = knowledgeID;
                requestBean.examChapterQuestionId = examChapterQuestionID;
                requestBean.memberId = memberId;
                requestBean.typeId = 0;
                requestBean.pageNum = pageNum;
                requestBean.pageSize = pageSize;
                return getAPI().getNotes(requestBean).compose(new SResult2AResult<>());
            }
        });

    }

    public Single<PageList<Note>> getNotes_Paper_Question(int courseid, int knowledgeID, int paperId, int questionId, int pageNum, int pageSize) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Note>>>() {
            @Override
            public SingleSource<? extends PageList<Note>> apply(Integer memberId) throws Exception {
                // Works like getKnowledgeNotes for paper questions: paperId and questionId take
                // the place of examChapterQuestionId, and the paper notes endpoint is used.
                RequestBean requestBean = new RequestBean();
                requestBean.courseId = courseid;
                requestBean.knowledgeId = knowledgeID;
                requestBean.paperId = paperId;
                requestBean.questionId = questionId;
                requestBean.memberId = memberId;
                requestBean.typeId = 0;
                requestBean.pageNum = pageNum;
                requestBean.pageSize = pageSize;
                return getAPI().getNotes_Paper(requestBean).compose(new SResult2AResult<>());
            }
        });

    }
    //endregion

    //region 章节收藏
    public Single<Boolean> collectChapterQuestion(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends Boolean>>() {
            @Override
            public SingleSource<? extends Boolean> apply(Integer memberID) throws Exception {
                // Returns the server's Boolean as it is, whereas collectKnowledge reads the
                // message text.
                requestBean.memberId = memberID;
                return getAPI().collectChapterQuestion(requestBean)
                        .compose(new SResult2AResult<>());
            }
        });

    }
    //endregion

    //region 更新模拟题主观题 手工评分
    public Single<Boolean> updatePaperQuestionUserHandScore(int paperID, int questionID, float userHandScore, float userScoreOld) {

        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends Boolean>>() {
            @Override
            public SingleSource<? extends Boolean> apply(Integer memberID) throws Exception {
                // A fresh bean carries the new hand score together with the previous score, for
                // example 8.5 and 6.0, plus the paper and question ids.
                RequestBean requestBean = new RequestBean();
                requestBean.memberId = memberID;
                requestBean.paperId = paperID;
                requestBean.questionId = questionID;
                requestBean.userHandScore = userHandScore;
                requestBean.userScoreOld = userScoreOld;
                return getAPI().updatePaperQuestionUserHandScore(requestBean)
                        .compose(new SResult2AResult<>());
            }
        });

    }
    //endregion

    //region 模拟题模块 收藏
    public Single<Boolean> collectPaperQuestion(RequestBean requestBean) {

        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends Boolean>>() {
            @Override
            public SingleSource<? extends Boolean> apply(Integer memberID) throws Exception {
                // Stamps the member id into the caller's bean and returns the server's Boolean
                // unchanged.
                requestBean.memberId = memberID;
                return getAPI().collectPaperQuestion(requestBean)
                        .compose(new SResult2AResult<>());
            }
        });


    }
    //endregion

    //region 模拟题
    public Single<PaperOverview> getPaperGroups(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PaperOverview>>() {
            @Override
            public SingleSource<? extends PaperOverview> apply(Integer memberID) throws Exception {
                // Stamps the member id, then returns the paper overview on the io scheduler.
                requestBean.memberId = memberID;
                return getAPI().getPaperGroups(requestBean)
                        .compose(new SResult2AResult<>());
            }
        });

    }


    public Single<Boolean> submitPaper(RequestBean requestBean) {

        return getMemberID().flatMap(new Function<Integer, SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> apply(Integer memberID) throws Exception {
                // The Boolean payload is passed on unchanged; a false value is not turned into an
                // error here.
                requestBean.memberId = memberID;
                return getAPI()
                        .submitPaper(requestBean)
                        .compose(new SResult2AResult<>());
            }
        });
    }

    public Single<PaperOverview> getPaperReport(RequestBean requestBean) {

        return getMemberID().flatMap(new Function<Integer, SingleSource<PaperOverview>>() {
            @Override
            public SingleSource<PaperOverview> apply(Integer memberID) throws Exception {
                // Stamps the member id, then returns the paper report on the main thread.
                requestBean.memberId = memberID;
                return getAPI()
                        .getPaperReport(requestBean)
                        .compose(new SResult2AResult<>());
            }
        })
                // the paper screens show the result
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Single<List<Question>> getPaperGroupQuestions(RequestBean requestBean) {

        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends List<Question>>>() {
            @Override
            public SingleSource<? extends List<Question>> apply(Integer memberID) throws Exception {
                requestBean.memberId = memberID;
                // Unlike the other paper calls, this one converts with SResult2AResultList.
                return getAPI()
                        .getPaperGroupQuestions(requestBean)
                        .compose(new SResult2AResultList<>());
            }
        });

    }


    //endregion

    //region 我的收藏
    public Single<PageList<Collect>> getCollectVideo(int courseID, int pageNum, int pageSize) {

        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Collect>>>() {
            @Override
            public SingleSource<? extends PageList<Collect>> apply(Integer memberID) throws Exception {
                // Builds a fresh bean with the course id and paging values and sends it to
                // getCollectKnowledge.
                RequestBean requestBean = new RequestBean();
                requestBean.courseId = courseID;
                requestBean.pageSize = pageSize;
                requestBean.pageNum = pageNum;
                return getAPI().getCollectKnowledge(requestBean).compose(new SResult2AResult<>());
            }
        });

    }
    //endregion

    //region 题目列表
    public Single<PageList<Question>> getWrongTests(RequestBean requestBean) {

        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Question>>>() {
            @Override
            public SingleSource<? extends PageList<Question>> apply(Integer memberID) throws Exception {
                // Stamps the member id into the caller's bean before fetching a page of wrong
                // tests.
                requestBean.memberId = memberID;
                return getAPI().getWrongTests(requestBean).compose(new SResult2AResult<>());
            }
        })
                // the question screens show the page
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<PageList<Question>> getTests(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Question>>>() {
            @Override
            public SingleSource<? extends PageList<Question>> apply(Integer memberID) throws Exception {
                // Stamps the member id into the caller's bean, then fetches one page of tests.
                requestBean.memberId = memberID;
                return getAPI().getTests(requestBean).compose(new SResult2AResult<>());
            }
        })
                // the question screens show the page
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<PageList<Question>> getQuestionDetailList_Wrong_Paper(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Question>>>() {
            @Override
            public SingleSource<? extends PageList<Question>> apply(Integer memberID) throws Exception {
                // Stamps the member id, then fetches one page of wrong-question details in a
                // paper.
                requestBean.memberId = memberID;
                return getAPI().getQuestionDetailList_Wrong_Paper(requestBean)
                        .compose(new SResult2AResult<>());
            }
        })
                // the paper screens show the result
                .observeOn(AndroidSchedulers.mainThread());


    }

    public Single<PageList<Question>> getTests_report(RequestBean requestBean) {
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Question>>>() {
            @Override
            public SingleSource<? extends PageList<Question>> apply(Integer memberID) throws Exception {
                // Stamps the member id, then fetches one page of report tests.
                requestBean.memberId = memberID;
                return getAPI().getTests_report(requestBean).compose(new SResult2AResult<>());
            }
        })
                // the question screens show the page
                .observeOn(AndroidSchedulers.mainThread());
    }

    //endregion

    //region 题库提供意见
    public Completable addQuestionOpinion(String content, int questionId) {


        return getUser().flatMap(new Function<User, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(User user) throws Exception {
                // memberId and username are read from the stored User. Integer.parseInt fails the
                // Single if memberId is not numeric.
                return getAPI().addQuestionOpinion(content, Integer.parseInt(user.memberId), user.username, questionId);
            }
        })
                .flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //endregion

    //region 上传图片
    public Single<String> uploadImage(String path) {
        // The file is sent as one multipart part named "multipart", with type image/jpg and the
        // file's own name. RequestBody.create reads the file only when the request body is
        // written, so a missing file fails then, not here.
        File file = new File(path);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("multipart", file.getName(), requestFile);

        // Only the url field of the response is kept.
        return getAPI().uploadImage(body)
                .compose(new SResult2AResult<>())
                .map(new Function<Response, String>() {


                    @Override
                    public String apply(Response r) throws Exception {
                        return r.url;
                    }
                });

    }

    public Completable uploadOpinion(String content, List<LocalMedia> paths) {

        // Every image is uploaded first. The opinion is posted only after all uploads have
        // succeeded.
        return uploadImages(paths).flatMap(new Function<List<String>, SingleSource<ServerResult<String>>>() {
            @Override
            public SingleSource<ServerResult<String>> apply(List<String> strings) throws Exception {
                // Example: URLs u1 and u2 build "u1,u2," and the trailing comma is removed to give
                // "u1,u2". No images give an empty string.
                StringBuilder imagePaths = new StringBuilder();
                for (int i = 0; i < strings.size(); i++) {
                    imagePaths.append(strings.get(i)).append(",");
                }
                if (imagePaths.length() > 0 && imagePaths.toString().contains(",")) {
                    imagePaths.deleteCharAt(imagePaths.length() - 1);
                }

                return getAPI().updateOpinion(content, imagePaths.toString());
            }

        })
                .flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //可以利用flatmap 多次网络请求
    public Single<List<String>> uploadImages(List<LocalMedia> paths) {
        // flatMap runs the uploads concurrently, so they can finish in any order. toSortedList
        // then sorts the URLs by String natural order, so the list follows neither input order nor
        // upload order. Any failed upload fails the whole Single, and an empty input gives an
        // empty list without a request.
        return Observable.fromIterable(paths)
                .flatMap(new Function<LocalMedia, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(LocalMedia s) throws Exception {
                        XLog.e("path:" + s.getPath());
                        XLog.e("compressPath:" + s.getCompressPath());
                        String filePath = null;

                        if (!TextUtils.isEmpty(s.getCompressPath())) {//默认是按压缩以后的上传
                            filePath = s.getCompressPath();
                        } else if (!TextUtils.isEmpty(s.getPath())) {
                            // Without a compressed path, the original path is parsed as a Uri and
                            // resolved to a file path through the app's ContentResolver.
                            String scheme = s.getPath();
                            Uri uri = Uri.parse(scheme);
                            filePath = getFilePathFromContentUri(uri, Module.getIns().getApp().getContentResolver());
                        }
                        // If neither branch yields a path, the result is an IOException, which
                        // fails the whole batch.
                        if (TextUtils.isEmpty(filePath)) {
                            throw new IOException("上传图片地址为null");
                        }
                        return uploadImage(filePath).toObservable();
                    }
                })
                .toSortedList();
    }


    /**
     * Reads the MediaStore DATA column from the first row of the query. With no cursor, no row or
     * no such column it returns null.
     */
    public String getFilePathFromContentUri(Uri uri, ContentResolver contentResolver) {
        String filePath;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};

        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }

        try {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // moveToFirst returns false on an empty result, and getColumnIndex returns -1 when the
            // column is absent; either case gives null.
            filePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
        } finally {
            // The close runs in finally, so the cursor is released even if getString throws.
            cursor.close();
        }
        return filePath;
    }

    public Single<Knowledge> getKnowledgeVideoInfo(int knowledgeId) {
        // Needs only the knowledge id; delivery stays on the io scheduler.
        return getAPI().getKnowledgeVideoInfo(knowledgeId)
                .compose(new SResult2AResult<>());
    }

    //endregion


    // 未登录时不发出任何结果
    private Single<Integer> getMemberID() {

        // The code is read at subscription, so a login between building and subscribing a chain is
        // seen. Single.create reports any exception thrown in subscribe through onError, so a
        // non-numeric code fails the Single with NumberFormatException. An empty code leaves every
        // dependent request unsent and the caller's Single pending, with neither success nor
        // error.
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                if (!TextUtils.isEmpty(UserManager.sharedInstance().getUserCode())) {// 如果是已经登录的情况下
                    emitter.onSuccess(Integer.parseInt(UserManager.sharedInstance().getUserCode()));
                }

            }
        });

    }

    // 未登录时不发出任何结果
    private Single<User> getUser() {

        // The User is read at subscription. If a code is stored but getCurrentLoginUser returns
        // null, onSuccess with null makes the Single fail with NullPointerException.
        return Single.create(new SingleOnSubscribe<User>() {
            @Override
            public void subscribe(SingleEmitter<User> emitter) throws Exception {
                if (!TextUtils.isEmpty(UserManager.sharedInstance().getUserCode())) {// 如果是已经登录的情况下
                    emitter.onSuccess(UserManager.sharedInstance().getCurrentLoginUser());
                }

            }
        });


    }

    public Single<String> getPhoneNumByAliToken(RequestBean requestBean) {
        // Sends the caller's bean unchanged and returns the phone number string from the payload.
        return getAPI().getPhoneNumByAliToken(requestBean)
                .compose(new SResult2AResult<>());
    }

    public Single<WechatInfo> getUserInfoByWechat(String code) {
        // Passes the code straight through and returns the parsed info without storing it.
        return getAPI().getUserInfoByWechat(code)
                .compose(new SResult2AResult<>());
    }

    public Single<TypeEnum> getTypeEnum() {
        // Takes no arguments and returns the parsed TypeEnum.
        return getAPI().getTypeEnum()
                .compose(new SResult2AResult<>());
    }

    public Single<PageList<PaperOverview>> getPapers(RequestBean requestBean) {
        // Sends the bean as the caller built it, with no member id stamping.
        return getAPI().getPapers(requestBean)
                .compose(new SResult2AResult<>())
                // the paper screens show the result
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Single<FlashCardBean> howMemory(String knowledgeId) {
        // Takes the knowledge id as a string and delivers the card data on the main thread.
        return getAPI().howMemory(knowledgeId)
                .compose(new SResult2AResult<>())
                // the knowledge screens update their views with the answer
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Single<AppInfoBean> getAppInfo() {
        // Takes no arguments and leaves delivery on the io scheduler.
        return getAPI().getAppInfo()
                .compose(new SResult2AResult<>());

    }


    public Single<Overview> getFastmemoryCardOverview(int courseId) {
        // Sends the same request as getVagueFastmemoryCarsCount but keeps the whole overview.
        return getAPI().getFastmemoryCardOverview(courseId)
                .compose(new SResult2AResult<>());

    }

    public Single<List<Overview>> getTestOverview(int courseId) {


        return getAPI().getTestOverview(courseId)
                .compose(new SResult2AResult<>());
    }

    public Single<List<Course>> getCourse() {

        // getExamList zips this list in as the source of examDate and the other merged course
        // fields.
        return getAPI().getCourse()
                .compose(new SResult2AResult<>());

    }



    public Single<MyPlanStatisBean> getPieInfo(int courseId) {


        // Needs only the course id and returns the plan statistics on the io scheduler.
        return getAPI().getPieInfo(courseId)
                .compose(new SResult2AResult<>());

    }



    public Single<List<MyPlanBean>> getMyPlanList(String courseId) {


        // Takes the course id as a string, unlike the int ids of the methods around it.
        return getAPI().getMyPlanList(courseId)
                .compose(new SResult2AResult<>());

    }

    public Single<LearningBean> getLearning(int courseId) {


        // Returns the learning data for a course on the io scheduler.
        return getAPI().getLearning(courseId)
                .compose(new SResult2AResult<>());

    }

    public Single<Integer> delPlane(int planId) {
        // Sends only the plan id and returns the Integer payload as it is.
        return getAPI().delPlane(planId)
                .compose(new SResult2AResult<>());
    }


    public Completable bindRegid(RequestBean requestBean) {
        // Sends the caller's bean unchanged and completes on the main thread.
        return getAPI().bindRegid(requestBean)
                .flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<KnowledgeDetailBean> getWhyLearn(int knowledgeId, int seqNo) {
        // Sends the knowledge id and the sequence number as separate arguments.
        return getAPI().getWhyLearn(knowledgeId, seqNo)
                .compose(new SResult2AResult<>())
                // the knowledge screens update their views with the answer
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Single<WhatLearnBean> getWhatLearn(int courseId) {
        // Needs only the course id; the result arrives on the main thread.
        return getAPI().getWhatLearn(courseId)
                .compose(new SResult2AResult<>())
                // the knowledge screens update their views with the answer
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Single<MotifBean> getHowExam(int courseId) {
        // Needs only the course id; the result arrives on the main thread.
        return getAPI().getHowExam(courseId)
                .compose(new SResult2AResult<>())
                // the knowledge screens update their views with the answer
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Single<String> reviewFastCardProgress(@Body RequestBean requestBean) {
        // Sends the bean as given and returns the payload string; no member id is stamped.
        return getAPI().reviewFastCardProgress(requestBean)
                .compose(new SResult2AResult<>());

    }

    public Single<String> addFuzzyFastCardProgress(@Body RequestBean requestBean) {
        // Sends the bean as given, like reviewFastCardProgress, but to the fuzzy-progress
        // endpoint.
        return getAPI().addFuzzyFastCardProgress(requestBean)
                .compose(new SResult2AResult<>());

    }

    public Single<PageList<Chat>> getChatList(RequestBean requestBean) {
        // The two open ids and the paging values are read from the bean and passed separately; no
        // member id is used.
        return getAPI().getChatList(requestBean.memberOpenId, requestBean.targetMemberOpenId, requestBean.pageNum, requestBean.pageSize)
                .compose(new SResult2AResult<>());

    }

    public Completable sendChatMse(RequestBean requestBean) {
        // Sends the caller's bean unchanged and completes on the main thread.
        return getAPI().sendChatMse(requestBean)
                .flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }



    public Completable addAllPlan(int courseId) {
        // Sends only the course id and completes on the main thread.
        return getAPI().addAllPlan(courseId)
                .flatMapCompletable(new SResult2Completable<>())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Single<RemindAddBean> remindAdd(List<AddKnowledgeBean> list) {
        // Passes the list unchanged; remindAddUpdate uses a separate endpoint with the same
        // argument and result types.
        return getAPI().remindAdd(list)
                .compose(new SResult2AResult<>());
    }

    public Single<RemindAddBean> remindAddUpdate(List<AddKnowledgeBean> list) {
        return getAPI().remindAddUpdate(list)
                .compose(new SResult2AResult<>());
    }


    public Single<PageList<Question>> getTests_motif(RequestBean requestBean) {
        // Stamps the member id into the caller's bean, then fetches one page of tests on the main
        // thread.
        return getMemberID().flatMap(new Function<Integer, SingleSource<? extends PageList<Question>>>() {
            @Override
            public SingleSource<? extends PageList<Question>> apply(Integer memberID) throws Exception {
                requestBean.memberId = memberID;
                return getAPI().getTests_motif(requestBean)
                        .compose(new SResult2AResult<>());
            }
        })
                // the question screens show the page
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<KnowledgeFiltersBean> getFilters(Integer courseId) {
        // Sends only the course id and returns the filter set on the io scheduler.
        return getAPI().getFilters(courseId)
                .compose(new SResult2AResult<>());
    }

    public Single<FilterTipsBean> getFilterTips(Integer courseId, String searchFilter) {
        // Sends the course id and the search filter text as separate arguments.
        return getAPI().getFilterTips(courseId, searchFilter)
                .compose(new SResult2AResult<>());
    }

    public Single<VideoCommentInfoBean> getCommentInfo(Integer videoId) {
        // Needs only the video id; the result arrives on the main thread.
        return getAPI().getCommentInfo(videoId)
                .compose(new SResult2AResult<>())
                // the knowledge screens update their views with the answer
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Boolean> postEvaluateText(RequestBean requestBean) {
        // Sends the caller's bean and returns the server's Boolean as it is.
        return getAPI().postEvaluateText(requestBean)
                .compose(new SResult2AResult<>())
                // the knowledge screens update their views with the answer
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Boolean> submitComment(RequestBean requestBean) {
        // Sends the caller's bean and returns the server's Boolean, delivered on the main thread.
        return getAPI().submitComment(requestBean)
                .compose(new SResult2AResult<>())
                // the knowledge screens update their views with the answer
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<String> updateDeviceno(RequestBean requestBean) {
        // Sends the caller's bean and returns the payload string on the io scheduler.
        return getAPI().updateDeviceno(requestBean)
                .compose(new SResult2AResult<>());
    }
    public Completable updateHomeFastCardProgress(RequestBean requestBean) {

        // Has the same two-step shape as updateFastCardProgress, on the home endpoint: the
        // follow-up bean and the empty-reviewIds check are fixed when this method is called.
        RequestBean mRequestBean = new RequestBean();
        mRequestBean.reviewIds = requestBean.fuzzyReviewedStr;
        mRequestBean.memberId = requestBean.memberId;

        return getAPI()
                .updateHomeFastCardProgress(requestBean)
                .flatMapCompletable(new SResult2Completable<String>())
                .andThen(addVague(mRequestBean))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<HomeChapter>> getHomeKnowledgeListByCourse(int courseId) {
        // Uses the same chapter-name map as getKnowledgesByCourse, but nested under the payload's
        // knowledgeList member; the other members of the payload are ignored. The payload must
        // contain a knowledgeList object, or getAsJsonObject yields null and the loop throws.
        return getAPI().getHomeKnowledgeListByCourse(courseId)
                .compose(new SResult2AResult<>())
                .map(new Function<JsonObject, List<HomeChapter>>() {
                    @Override
                    public List<HomeChapter> apply(JsonObject result) throws Exception {
                        List<HomeChapter> homeChapterList = new ArrayList<>();
                        if (result != null) {
                            for (Map.Entry<String, JsonElement> entry : result.getAsJsonObject("knowledgeList").entrySet()) {
                                HomeChapter chapterName = new HomeChapter();
                                chapterName.setChapterName(entry.getKey());
                                List<HomeKnowledge> homeKnowledgeNameList = new ArrayList<>();
                                chapterName.setKnowledgeList(homeKnowledgeNameList);
                                JsonArray jsonArray = entry.getValue().getAsJsonArray();
                                for (JsonElement json : jsonArray) {
                                    Gson gson = new Gson();
                                    HomeKnowledge homeKnowledge = gson.fromJson(json, HomeKnowledge.class);
                                    homeKnowledgeNameList.add(homeKnowledge);
                                }
                                homeChapterList.add(chapterName);
                            }
                        }
                        return homeChapterList;
                    }
                });
    }



    /**
     * 兑换码兑换权益；agentStatus 为兑换结果，agentMsg 为要显示的信息
     */
    public Single<RedeemBenefit> redeemBenefits(String code) {
        // is401 runs first, and the redeem request is subscribed only when it completes, so an
        // expired session fails before the code is sent. The RedeemBenefit arrives on the main
        // thread.
        return is401()
                .andThen(getAPI().redeemBenefits(code).compose(new SResult2AResult<>()))
                .observeOn(AndroidSchedulers.mainThread());
    }

}
