/*
 * Declares, as a Retrofit service interface, the client's HTTP calls to the backend: phone login
 * and SMS codes, courses and study plans, knowledge details, question practice, wrong and
 * collected questions, papers, memory cards, notes, chat, uploads and member settings. String
 * constants hold relative endpoint paths. Some of them are joined with "{...}" placeholders inside
 * the annotations, and all paths resolve against BASE_URL. Every method except refreshToken
 * returns an RxJava Single of ServerResult, so a request runs only when subscribed and ends in one
 * value or one error. Several methods share one endpoint and differ only in the type the response
 * is bound to.
 */
package com.galbevio.kbdao.data.net.http.sapi;

import com.google.gson.JsonObject;
import com.galbevio.kbdao.TypeEnum;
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
import com.galbevio.kbdao.exam.GoalListBean;
import com.galbevio.kbdao.home.bean.AppInfoBean;
import com.galbevio.kbdao.home.bean.GetCodeStep1Bean;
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

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import com.galbevio.kbdao.data.model.RedeemBenefit;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SAPI_KBD {

    /**
     * The trailing slash matters for resolution. Relative paths such as "kbdao-auth/sms-code" are
     * resolved against this URL, so they keep the "prod-api/" segment. A path written with a
     * leading slash would resolve from the host root and drop that segment.
     */
    static final String BASE_URL = "https://www.exam-app.example/prod-api/";
    /**
     * The host part of BASE_URL on its own, with no scheme or path.
     */
    static final String HOST = "www.exam-app.example";
    /**
     * login by phone code
     */
    static final String METHOD_NAME_LOGIN_BY_PHONE_CODE = "kbdao-auth/oauth/token";

    /**
     * get code
     */
    static final String METHOD_NAME_GET_CODE = "kbdao-auth/sms-code";

    /**
     * get fastmemory cards under chapter
     */
    static final String METHOD_NAME_GET_FASTMEMORY_CARDS_CHAPTER = "kbdao-course/api/v1/exam/planed/chapter/memorycard/pages/";

    /**
     * get course count
     */
    static final String METHOD_NAME_GET_COURSE_COUNT = "kbdao-course/api/v3/exam/planed/top/list/";

    /**
     * Both addFuzzyFastCardProgress and addVague post a RequestBean to this path and expect a
     * String result. Through them, two callers reach the same endpoint.
     */
    static final String METHOD_FUZZY_REVIEW_ADD = "kbdao-course/api/v1/fuzzy/review/add";
    /**
     * Ends in a slash, so anything appended after it becomes its own path segment. The vague-card
     * list read below, getFastMemoryCardsVague, uses the separate "fuzzy/review/exam/pages" path
     * with query parameters instead.
     */
    static final String METHOD_NAME_GET_FASTMEMORY_CARDS_VAGUE = "kbdao-course/api/v1/fuzzy/review/pages/";
    /**
     * getCommentInfo appends "{knowledgeId}" to this prefix, so knowledgeId 42 gives
     * ".../video/comment/info/42". The parameter is a boxed Integer, and Retrofit rejects a null
     * path value with an IllegalArgumentException before any request is sent.
     */
    static final String METHOD_GET_COMMENT_INFO = "kbdao-course/api/v1/knowledge/video/comment/info/";
    /**
     * remindAdd sends a List<AddKnowledgeBean> as the body, so the converter writes a JSON array
     * rather than a single object. An empty list is sent as an empty array.
     */
    static final String METHOD_REMIND_ADD = "kbdao-course/api/v1/plan/course/pre/remind/add";
    /**
     * This is METHOD_REMIND_ADD with "/update" added. remindAddUpdate posts the same list body and
     * binds the same RemindAddBean result as remindAdd.
     */
    static final String METHOD_REMIND_ADD_UPDATE = "kbdao-course/api/v1/plan/course/pre/remind/add/update";
    /**
     * delPlane sends an HTTP DELETE to this prefix plus "{planId}". For example, planId 7 targets
     * ".../course/planed/delete/7", and the response data is bound to an Integer.
     */
    static final String METHOD_DELETE_PLANE = "kbdao-course/api/v1/home/course/planed/delete/";



    /**
     * Ends in a slash with nothing appended to it in this interface. deleteFastMemoryCardVague
     * deletes through the separate ".../fuzzy/review/exam/delete/{reviewId}" path.
     */
    static final String METHOD_NAME_DELETE_FASTMEMORY_CARDS_VAGUE="kbdao-course/api/v1/fuzzy/review/delete/";


    /**
     * delete user
     */
    static final String METHOD_NAME_DELETE_USER = "kbdao-auth/oauth/logout";
    /**
     * get user configs
     * <p>
     * ums-用户配置信息
     */
    static final String METHOD_NAME_GET_USER_CONFIG = "kbdao-ums/api/v1/members/config/get/";
    /**
     * getChatList reads from this path with a plain GET. Both open ids and the paging pair pageNum
     * and pageSize go in the query string, so the path has no placeholder.
     */
    static final String METHOD_GET_CHAT_LIST = "kbdao-im/api/v1/im/chat/list";
    /**
     * sendChatMse posts a RequestBean here. Its raw ServerResult return type leaves the response
     * data unbound to any model class.
     */
    static final String METHOD_SEND_CHAT_MSG = "kbdao-im/api/v1/im/chat/send";
    /**
     * getCourse calls this v3 home path with no arguments and binds the data to a List<Course>.
     */
    static final String METHOD_GET_HOME_COURSE = "kbdao-course/api/v3/home/course/home/top/list";
    /**
     * getLearning appends the int courseId as a path segment, for example ".../course/learning/3",
     * and binds the data to a LearningBean.
     */
    static final String METHOD_GET_HOME_LEARNING = "kbdao-course/api/v1/home/course/learning/";
    /**
     * getPieInfo appends the courseId the same way and binds the data to a MyPlanStatisBean.
     */
    static final String METHOD_GET_HOME_PIE_INFO = "kbdao-course/api/v1/home/course/pie/info/";
    /**
     * getPhoneNumByAliToken posts here with the token carried in a RequestBean body rather than
     * the query string. The phone number comes back as a String.
     */
    static final String METHOD_GET_PHONE_NUM_BY_ALITOKEN = "kbdao-auth/oauth/aliyun/getphone";
    /**
     * getUserInfoByWechat sends its code as a query parameter in a GET and binds the data to
     * WechatInfo.
     */
    static final String METHOD_USER_INFO_BY_WECHAT = "kbdao-auth/oauth/wechat/getUserInfo";
    /**
     * Holds exactly the same string as METHOD_UPDATE_DEVICENO. bindRegid posts here and expects an
     * Integer, while updateDeviceno posts the same path and expects a String.
     */
    static final String METHOD_BIND_REGID = "kbdao-ums/app-api/v1/members/update/deviceno";

    /**
     * updateDeviceno writes this path as a literal in its annotation rather than referencing the
     * constant. The request still reaches the same URL.
     */
    static final String METHOD_UPDATE_DEVICENO = "kbdao-ums/app-api/v1/members/update/deviceno";
    /**
     * getFilters appends "{courseId}", and the response is bound to a KnowledgeFiltersBean.
     */
    static final String METHOD_GET_FILTERS = "kbdao-course/api/v1/plan/course/filters/";
    /**
     * getFilterTips passes courseId as an Integer and the selected knowledge ids as one String in
     * the query. Retrofit leaves out a query parameter whose value is null, so a null courseId is
     * simply omitted from the URL.
     */
    static final String METHOD_GET_FILTER_TIPS = "kbdao-course/api/v1/plan/course/quick/filter/result";
    /**
     * getWhatLearn appends the int knowledgeId and binds the data to a WhatLearnBean.
     */
    static final String METHOD_WHAT_LEARN = "kbdao-course/api/v1/knowledge/whatLearn/";
    /**
     * getWhyLearn appends two placeholders in order. knowledgeId 12 with seqNo 3 becomes
     * ".../knowledge/whyLearn/12/3", and the data is bound to a KnowledgeDetailBean.
     */
    static final String METHOD_WHY_LEARN = "kbdao-course/api/v1/knowledge/whyLearn/";
    /**
     * howMemory takes knowledgeId as a String. By default Retrofit percent-encodes a path value,
     * so a "/" inside the id cannot add extra segments.
     */
    static final String METHOD_HOW_MEMORY = "kbdao-course/api/v1/knowledge/howMemory/";
    /**
     * getHowExam appends an int knowledgeId and binds the data to a MotifBean.
     */
    static final String METHOD_HOW_EXAM = "kbdao-course/api/v1/knowledge/howExam/";
    /**
     * The same path is written as a literal in getAppInfo and getAppConfigs. One response can
     * therefore be read either as an AppInfoBean or as an AppConfig.
     */
    static final String METHOD_APP_INFO = "kbdao-system/api/v1/system/app/info";
    /**
     * getReviewFastMemoryCardsChapter posts here and expects a plain List of cards. The v2 path
     * below returns a PageList instead.
     */
    static final String METHOD_REVIEW_FASTMEMORY_CARDS_CHAPTER = "kbdao-course/api/v1/home/course/push/review/pages";
    /**
     * Same string as METHOD_MEMORYCARD_DORECORD. Either name refers to one record endpoint.
     */
    static final String METHOD_REVIEW_FASTMEMORY_CARDS_DORECOTD = "kbdao-course/api/v1/home/course/push/memorycard/dorecord";
    /**
     * getFastMemoryCardsVagueV2 posts a RequestBean here and receives a PageList<FastMemoryCard>,
     * so paging details come back along with the cards.
     */
    static final String METHOD_REVIEW_FASTMEMORY_CARDS_V2 = "kbdao-course/api/v1/home/course/push/review/v2/pages";
    /**
     * getChapters posts here without appending anything, so the request URL keeps the trailing
     * slash. getKnowledgeWares issues a bodyless GET to the same literal path.
     */
    static final String METHOD_NAME_GET_CHAPTERS = "kbdao-course/api/v1/exam/planed/chapter/pages/";
    /**
     * postEvaluateText posts the text evaluation in a RequestBean and binds the result to a
     * Boolean.
     */
    static final String METHOD_POST_EVALUATE = "kbdao-course/api/v1/knowledge/evaluate/text";
    /**
     * sumbitVideoComment and submitComment both post a RequestBean here. They differ only in
     * binding the result to a String or to a Boolean.
     */
    static final String METHOD_POST_COMMENT = "kbdao-course/api/v1/knowledge/evaluate/video";
    /**
     * reviewFastCardProgress expects a String from this path and updateHomeFastCardProgress
     * expects an Integer. The chapter-level updateFastCardProgress posts to the separate
     * ".../chapter/memorycard/dorecord/" path.
     */
    static final String METHOD_MEMORYCARD_DORECORD = "kbdao-course/api/v1/home/course/push/memorycard/dorecord";

   /*
     * kbdao-course: get exam list
     */
    @GET("kbdao-course/api/common/v1/exam/info")
    Single<ServerResult<GoalListBean>> getExamList();

    /**
     * Hits the same endpoint as getAppConfigs. The converter fills only the fields that
     * AppInfoBean declares, so the two methods can expose different views of one response.
     */
    @GET("kbdao-system/api/v1/system/app/info")
    Single<ServerResult<AppInfoBean>> getAppInfo();



    /*
     * kbdao-course: get course count
     */
    @GET(METHOD_NAME_GET_COURSE_COUNT + "{typeId}")
    Single<ServerResult<List<Course>>> getCourseCount(@Path("typeId") int typeId);

    /*
     * ums-base: get openid
     */
    @GET("kbdao-ums/app-api/v1/members/{memberId}/openid")
    Single<ServerResult<String>> getOpenId(@Path("memberId") String memberId);

    /*
     * kbdao-course: get all courses
     */
    @GET("kbdao-course/api/v1/course/children/list/{examId}")
    Single<ServerResult<List<Course>>> getAllCourse(@Path("examId") String examId);

    /*
     * kbdao-course: get mine plans
     */
    @GET("kbdao-course/api/v1/home/course/knowledge/planed/list/{courseId}")
    Single<ServerResult<List<MyPlanBean>>> getMyPlanList(@Path("courseId") String courseId);


    /*
     * SPA: get code step1
     */
    @POST("kbdao-auth/oauth/sms/app/v1/checkData")
    Single<ServerResult<GetCodeStep1Bean>> getCodeStep1(@Body RequestBean body);
    /*
     * SPA: get code step2
     */
    @POST("kbdao-auth/oauth/sms/app/v1/{key}")
    Single<ServerResult> getCodeStep2(@Path("key") String key,@Body RequestBean body);

    /*
     * SAPI: get code by phone number
     */
    @POST(METHOD_NAME_GET_CODE)
    Single<ServerResult> getCode(@Query("phoneNumber") String phoneNumber);

    /*
     * get chat list
     */
    @GET(METHOD_GET_CHAT_LIST)
    Single<ServerResult<PageList<Chat>>> getChatList(@Query("memberOpenId") String memberOpenId, @Query("targetMemberOpenId") String targetMemberOpenId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /*
     * send chat msg
     */
    @POST(METHOD_SEND_CHAT_MSG)
    Single<ServerResult> sendChatMse(@Body RequestBean body);

    /*
     * get my plans in home
     */
    @GET("kbdao-course/api/v1/home/course/knowledge/planed/list/{courseId}")
    Single<ServerResult<JsonObject>> getHomeKnowledgeListByCourse(@Path("courseId") int courseId);

    /*
     * kbdao-course: get planned knowledges of a course
     */
    @GET("kbdao-course/api/v1/knowledge/planed/list/{courseId}")
    Single<ServerResult<JsonObject>> getKnowledgesByCourse(@Path("courseId") int courseId);

    /*
     * kbdao-course: get course list in home
     */
    @GET(METHOD_GET_HOME_COURSE)
    Single<ServerResult<List<Course>>> getCourse();

    /*
     * kbdao-course: get learning info in home
     */
    @GET(METHOD_GET_HOME_LEARNING + "{courseId}")
    Single<ServerResult<LearningBean>> getLearning(@Path("courseId") int courseId);

    /*
     * kbdao-course: get my plan statis info in home
     */
    @GET(METHOD_GET_HOME_PIE_INFO + "{courseId}")
    Single<ServerResult<MyPlanStatisBean>> getPieInfo(@Path("courseId") int courseId);

    /*
     * kbdao-course: add all knowledges of a course to the plan
     */
    @PUT("kbdao-course/api/v1/plan/course/add/all/{courseId}")
    Single<ServerResult<String>> addAllPlan(@Path("courseId") int courseId);

    /*
     * kbdao-course: get filters
     */
    @GET(METHOD_GET_FILTERS + "{courseId}")
    Single<ServerResult<KnowledgeFiltersBean>> getFilters(@Path("courseId") int courseId);

    /*
     * kbdao-course: get filter tips
     */
    @GET(METHOD_GET_FILTER_TIPS)
    Single<ServerResult<FilterTipsBean>> getFilterTips(@Query("courseId") Integer courseId, @Query("selectedKnowledgeIds") String ids);

    /*
     * kbdao-course: get how memory
     */
    @GET(METHOD_HOW_MEMORY + "{knowledgeId}")
    Single<ServerResult<FlashCardBean>> howMemory(@Path("knowledgeId") String knowledgeId);

    /*
     * kbdao-course: get how exam
     */
    @GET(METHOD_HOW_EXAM + "{knowledgeId}")
    Single<ServerResult<MotifBean>> getHowExam(@Path("knowledgeId") int knowledgeId);

    /*
     * kbdao-course: get why learn
     */
    @GET(METHOD_WHY_LEARN + "{knowledgeId}/{seqNo}")
    Single<ServerResult<KnowledgeDetailBean>> getWhyLearn(@Path("knowledgeId") int knowledgeId, @Path("seqNo") int seqNo);

    /*
     * kbdao-course: choose course
     */
    @POST("kbdao-course/api/v1/home/course/exam/first/select")
    Single<ServerResult<Boolean>> chooseCourse(@Body RequestBean body);

    /*
     * kbdao-course: get what learn
     */
    @GET(METHOD_WHAT_LEARN + "{knowledgeId}")
    Single<ServerResult<WhatLearnBean>> getWhatLearn(@Path("knowledgeId") int knowledgeId);

    /*
     * kbdao-system: get app configs
     */
    @GET("kbdao-system/api/v1/system/app/info")
    Single<ServerResult<AppConfig>> getAppConfigs();

    /**
     * get user configs
     *
     * ums-用户配置信息
     */
    @GET(METHOD_NAME_GET_USER_CONFIG + "{memberId}")
    Single<ServerResult<UserConfig>> getUserConfig(@Path("memberId") int memberId);

    /*
     * ums: set user push time
     */
    @POST("kbdao-ums/api/v1/members/config/set")
    Single<ServerResult<String>> updateUserPushTime(@Query("memberId") int memberId, @Query("pushTime") String pushTime);

    /**
     * login by mobile phone and code
     * <p>
     * kbdao-auth: auth center
     */
    @POST(METHOD_NAME_LOGIN_BY_PHONE_CODE)
    Single<ServerResult<User>> loginByPhoneCode(@Query("mobile") String username, @Query("code") String password, @Query("grant_type") String grant_type,
                                                @Query("openid") String openid, @Query("refresh_token") String refresh_token);

    /**
     * Same endpoint and query parameters as loginByPhoneCode, but it returns a Retrofit Call
     * instead of a Single. The caller must run it with execute() or enqueue(). A Call can run only
     * once, so retrying needs clone().
     */
    @POST(METHOD_NAME_LOGIN_BY_PHONE_CODE)
    Call<ServerResult<User>> refreshToken(@Query("mobile") String username, @Query("code") String password, @Query("grant_type") String grant_type,
                                          @Query("openid") String openid, @Query("refresh_token") String refresh_token);

    /**
     * get phone number
     */
    @POST(METHOD_GET_PHONE_NUM_BY_ALITOKEN)
    Single<ServerResult<String>> getPhoneNumByAliToken(@Body RequestBean body);


    /**
     * The code travels in the query string of a GET, so it appears in the request URL.
     */
    @GET(METHOD_USER_INFO_BY_WECHAT)
    Single<ServerResult<WechatInfo>> getUserInfoByWechat(@Query("code") String code);
    /**
     * get user info
     *
     * ums-用户信息
     */
    @GET("kbdao-ums/api/v1/members/info/me")
    Single<ServerResult<User>> getUserInfo();

    /*
     * kbdao-course: get chapters
     */
    @POST(METHOD_NAME_GET_CHAPTERS)
    Single<ServerResult<PageList<Chapter>>> getChapters(@Body RequestBean body);

    /**
     * Posts to the exam favorites page endpoint but binds the response into the same
     * PageList<Chapter> shape that getChapters uses.
     */
    @POST("kbdao-exam/api/exam-user-question-favorite/v3/exam/page")
    Single<ServerResult<PageList<Chapter>>> getChapters_Collected(@Body RequestBean body);

    /*
     * kbdao-auth: delete user
     */
    @DELETE(METHOD_NAME_DELETE_USER)
    Single<ServerResult<String>> deleteUser();

    /*
     * kbdao-exam: get SAPI tests
     */
    @POST("kbdao-exam/api/v3/exam/chapter/question/pages")
    Single<ServerResult<PageList<Question>>> getTests(@Body RequestBean body);

    /*
     * kbdao-exam: get SAPI tests of motif
     */
    @POST("kbdao-exam/api/v3/exam/knowledge/question/pages")
    Single<ServerResult<PageList<Question>>> getTests_motif(@Body RequestBean body);

    /*
     * kbdao-course: report miss tests
     */
    @POST("kbdao-course/api/v3/report/course/knowledge/questions")
    Single<ServerResult<PageList<Question>>> getTests_report(@Body RequestBean body);

    /*
     * kbdao-exam: get wrong tests
     */
    @POST("kbdao-exam/api/v3/exam/chapter/question/error/pages")
    Single<ServerResult<PageList<Question>>> getWrongTests(@Body RequestBean body);

    /*
     * kbdao-course: get chapters with wrong tests
     */
    @POST("kbdao-course/api/v3/user/planed/chapter/error/pages/v2")
    Single<ServerResult<List<Chapter>>> getWrongTestChapters(@Body RequestBean body);

    /*
     * kbdao-course: get courses with wrong tests
     */
    @POST("kbdao-course/api/v3/user/planed/question/error/top")
    Single<ServerResult<List<Course>>> getWrongTestTop(@Body RequestBean body);

    /*
     * kbdao-exam: add wrong question
     */
    @GET("kbdao-exam/api/v1/exam/chapter/question/error/add")
    Single<ServerResult<String>> addWrongQuestion(@Query("chapterId") int chapterId,
                                                  @Query("courseId") int courseId,
                                                  @Query("examChapterQuestionId") int examChapterQuestionId,
                                                  @Query("knowledgeId") int knowledgeId,
                                                  @Query("memberId") int memberId,
                                                  @Query("questionCategory") int questionCategory,
                                                  @Query("questionId") int questionId,
                                                  @Query("sort") int sort,
                                                  @Query("title") String title);

    /*
     * kbdao-exam: delete wrong question
     */
    @POST("kbdao-exam/api/v1/exam/chapter/question/error/delete/{errorId}")
    Single<ServerResult<String>> deleteWrongQuestion(@Path("errorId") int errorId);

    /*
     * kbdao-course: get tests overview
     */
    @GET("kbdao-course/api/v1/exam/planed/home/question/count/{courseId}")
    Single<ServerResult<List<Overview>>> getTestOverview(@Path("courseId") int courseId);


    /**
     * The path takes courseId and then knowledgeId. For example, 5 and 88 give
     * ".../knowledge/review/5/88". The response is bound to a single FastMemoryCard, not a list.
     */
    @GET("kbdao-course/api/v2/report/course/knowledge/review/{courseId}/{knowledgeId}")
    Single<ServerResult<FastMemoryCard>> getFMCbyKnowledge(@Path("courseId") int courseId, @Path("knowledgeId") int knowledgeId);


    /*
     * kbdao-exam: submit SAPI answer
     */
    @POST("kbdao-exam/api/v3/exam/chapter/question/answer/batch")
    Single<ServerResult<String>> submitQuestionProcess(@Body RequestBean body);

    /*
     * kbdao-exam: clear SAPI answer
     */
    @POST("kbdao-exam/api/v1/exam/chapter/question/answer/batch/clear")
    Single<ServerResult<String>> clearTestsAnswer(@Body RequestBean body);

    /*
     * ums: get register time
     */
    @GET("kbdao-ums/app-api/v1/members/member/regTime/{memberId}")
    Single<ServerResult<String>> getRegisterTime(@Path("memberId") int memberId);

    /*
     * SAPI: get report
     */
    @GET("kbdao-course/api/v2/report/course/top/{courseId}")
    Single<ServerResult<Report>> getReport(@Path("courseId") int courseId);

    /*
     * SAPI: get user latest select
     */
    @GET("kbdao-course/api/v3/course/user/latest/select")
    Single<ServerResult<Course>> getLatestChooseCourse();


    /*
     * kbdao-exam: get questions in collected chapter
     */
    @POST("kbdao-exam/api/exam-user-question-favorite/v3/exam/question/page")
    Single<ServerResult<PageList<Question>>> getQuestions_In_Collected_Chapter(@Body RequestBean body);

    /*
     * kbdao-paper: get wrong questions of a paper
     */
    @POST("kbdao-paper/api/paper-user-answer-error/v3/paper/question/page")
    Single<ServerResult<PageList<Question>>> getQuestionDetailList_Wrong_Paper(@Body RequestBean body);

    /*
     * kbdao-system: get app version list
     */
    @GET("kbdao-system/api/v1/system/app/version/list")
    Single<ServerResult<List<ReleaseChannel>>> getPlatformConfig();

    /*
     * kbdao-course: get miss knowledges
     */
    @POST("kbdao-course/api/v2/report/course/knowledge/page")
    Single<ServerResult<PageList<Knowledge>>> getMissKnowledges(@Body RequestBean body);

    /*
     * kbdao-course: get weak knowledge list
     */
    @GET("kbdao-course/api/v1/paper/error/question/chapter/knowledgeId/list/{paperId}")
    Single<ServerResult<Course>> getWeakKnowledgeList(@Path("paperId") String paperId);

    /*
     * kbdao-course: commit fastcard progress of report
     */
    @POST("kbdao-course/api/v2/report/course/knowledge/memory/commit")
    Single<ServerResult<String>> updateFastcardProgress_report(@Body RequestBean body);

    /*
     * kbdao-exam: collect question
     */
    @POST("kbdao-exam/api/exam-user-question-favorite/v1/op")
    Single<ServerResult<Boolean>> collectChapterQuestion(@Body RequestBean body);

    /*
     * kbdao-course: clear FastCard Progress
     */
    @POST("kbdao-course/api/v1/exam/planed/chapter/memorycard/dorecord/clear")
    Single<ServerResult<String>> clearFastCardProgress(@Body RequestBean body);

    /*
     * kbdao-course: update FastCard Progress
     */
    @POST("kbdao-course/api/v1/exam/planed/chapter/memorycard/dorecord/")
    Single<ServerResult<String>> updateFastCardProgress(@Body RequestBean body);

    /*
     * kbdao-course: review FastCard Progress
     */
    @POST(METHOD_MEMORYCARD_DORECORD)
    Single<ServerResult<String>> reviewFastCardProgress(@Body RequestBean body);

    /*
     * kbdao-course: update Home FastCard Progress
     */
    @POST(METHOD_MEMORYCARD_DORECORD)
    Single<ServerResult<Integer>> updateHomeFastCardProgress(@Body RequestBean body);

    /*
     * kbdao-course: add fuzzy FastCard Progress
     */
    @POST(METHOD_FUZZY_REVIEW_ADD)
    Single<ServerResult<String>> addFuzzyFastCardProgress(@Body RequestBean body);

    /*
     * kbdao-course: add vague card
     */
    @POST(METHOD_FUZZY_REVIEW_ADD)
    Single<ServerResult<String>> addVague(@Body RequestBean body);

    /*
     * get fastmemory cards overview
     */
    @GET("kbdao-course/api/v1/exam/planed/home/memorycard/count/{courseId}")
    Single<ServerResult<Overview>> getFastmemoryCardOverview(@Path("courseId") int courseId);

    /*
     * kbdao-system: add opinion
     */
    @POST("kbdao-system/api/v1/system/feedback/add")
    Single<ServerResult<String>> updateOpinion(@Query("content") String content, @Query("imgs") String imgs);

    /*
     * kbdao-paper: get questions in collected paper
     */
    @POST("kbdao-paper/api/paper-user-question-favorite/v3/paper/question/page")
    Single<ServerResult<PageList<Question>>> getQuestions_In_Collected_Paper(@Body RequestBean body);

    /*
     * kbdao-paper: collect question
     */
    @POST("kbdao-paper/api/paper-user-question-favorite/v1/op")
    Single<ServerResult<Boolean>> collectPaperQuestion(@Body RequestBean body);

    /*
     * kbdao-paper: del WrongQuestion
     */
    @POST("kbdao-paper/api/paper-user-answer-error/v1/del")
    Single<ServerResult<Boolean>> removeQuestion_WrongInPaper(@Body RequestBean body);

    /*
     * kbdao-paper: get wrong questions in paper
     */
    @POST("kbdao-paper/api/paper-user-answer-error/v1/paper/page/v2")
    Single<ServerResult<PageList<PaperOverview>>> getWrongQuestions_Paper(@Body RequestBean body);

    /*
     * kbdao-paper: get collected questions in paper
     */
    @POST("kbdao-paper/api/paper-user-question-favorite/v3/paper/page")
    Single<ServerResult<PageList<PaperOverview>>> getCollectQuestions_Paper(@Body RequestBean body);

    /*
     * kbdao-course: get PDF chapter
     */
    @POST("kbdao-course/api/v1/user/planed/lecture/chapter/pages")
    Single<ServerResult<PageList<PDF>>> getPDFChapter(@Body RequestBean body);

    /*
     * kbdao-course: delete plane
     */
    @DELETE(METHOD_DELETE_PLANE + "{planId}")
    Single<ServerResult<Integer>> delPlane(@Path("planId") int planId);

    /*
     * kbdao-exam: add question opinion
     */
    @POST("kbdao-exam/api/v1/exam/question/feedback/add")
    Single<ServerResult<String>> addQuestionOpinion(@Query("content") String content,
                                                    @Query("memberId") int memberId,
                                                    @Query("memberName") String name,
                                                    @Query("questionId") int questionId);

    /*
     * kbdao-course: get Videos info of knowledge
     */
    @GET("kbdao-course/api/v1/knowledge/{knowledgeId}/user/video/progress")
    Single<ServerResult<Knowledge>> getKnowledgeVideoInfo(@Path("knowledgeId") int knowledgeId);

    /*
     * kbdao-course: get Knowledge Wares
     */
    @GET("kbdao-course/api/v1/exam/planed/chapter/pages/")
    Single<ServerResult<PageList<KnowledgeWare>>> getKnowledgeWares();

    /*
     * ums-base: get Collect Knowledge
     */
    @POST("kbdao-ums/api/v1/members/collect/knowledge/list")
    Single<ServerResult<PageList<Collect>>> getCollectKnowledge(@Body RequestBean body);

    /*
     * kbdao-course: update video progress
     */
    @POST("kbdao-course/api/v1/knowledge/video/play")
    Single<ServerResult<String>> updateVideoProgress(@Body RequestBean body);

    /*
     * kbdao-course: add video score
     */
    @POST("kbdao-course/api/v1/knowledge/user/video/score/add")
    Single<ServerResult<String>> addVideoScore(@Body RequestBean body);

    /*
     * kbdao-course: add video score from test knowledge analysis
     */
    @POST("kbdao-course/api/v1/knowledge/user/video/score/add")
    Single<ServerResult<String>> addScoreFromTestKnowledgeJiexi(@Body RequestBean body);


    /*
     * kbdao-system: upload
     */
    @Multipart
    @POST("kbdao-system/file/upload/image")
    Single<ServerResult<Response>> uploadImage(@Part MultipartBody.Part file);

    /*
     * ums-base: send note
     */
    @POST("kbdao-ums/api/v1/members/note/publish")
    Single<ServerResult<String>> sendNote(@Body RequestBean body);

    /*
     * ums-base: send paper note
     */
    @POST("kbdao-ums/api/v1/members/paper/note/publish")
    Single<ServerResult<String>> sendNote_To_Paper(@Body RequestBean body);

    /*
     * ums-base: get notes
     */
    @POST("kbdao-ums/api/v1/members/note/pages")
    Single<ServerResult<PageList<Note>>> getNotes(@Body RequestBean body);


    /*
     * ums-base: get paper notes
     */
    @POST("kbdao-ums/api/v1/members/paper/note/pages")
    Single<ServerResult<PageList<Note>>> getNotes_Paper(@Body RequestBean body);

    /*
     * ums-base: collect or uncollect knowledge
     */
    @POST("kbdao-ums/api/v1/members/collect/knowledge/collectOrNoCollect")
    Single<ServerResult<String>> collectKnowledge(@Body RequestBean body);

    /*
     * ums-base: delete note
     */
    @DELETE("kbdao-ums/api/v1/members/note/delete/{noteIds}")
    Single<ServerResult<String>> deleteNote(@Path("noteIds") String noteIds);

    /*
     * ums-base: delete paper note
     */
    @DELETE("kbdao-ums/api/v1/members/paper/note/delete/{noteIds}")
    Single<ServerResult<String>> deleteNote_In_Paper(@Path("noteIds") String noteIds);

    /*
     * ums-base: praise
     */
    @GET("kbdao-ums/api/v1/members/note/praise/{noteId}")
    Single<ServerResult<String>> praise(@Path("noteId") String noteId);

    /*
     * ums-base: praise
     */
    @GET("kbdao-ums/api/v1/members/paper/note/praise/{noteId}")
    Single<ServerResult<String>> praise_note_in_paper(@Path("noteId") String noteId);

    /*
     * update device number
     */
    @POST("kbdao-ums/app-api/v1/members/update/deviceno")
    Single<ServerResult<String>> updateDeviceno(@Body RequestBean body);

    /*
     * bind push registration id
     */
    @POST(METHOD_BIND_REGID)
    Single<ServerResult<Integer>> bindRegid(@Body RequestBean body);

    /*
     * get review fastmemory cards
     */
    @POST(METHOD_REVIEW_FASTMEMORY_CARDS_CHAPTER)
    Single<ServerResult<List<FastMemoryCard>>> getReviewFastMemoryCardsChapter(@Body RequestBean body);
    /*
     * get review fastmemory cards v2
     */
    @POST(METHOD_REVIEW_FASTMEMORY_CARDS_V2)
    Single<ServerResult<PageList<FastMemoryCard>>> getFastMemoryCardsVagueV2(@Body RequestBean body);

    /*
     * get fastmemory cards under chapter
     */
    @POST(METHOD_NAME_GET_FASTMEMORY_CARDS_CHAPTER)
    Single<ServerResult<PageList<FastMemoryCard>>> getFastMemoryCardsChapter(@Body RequestBean body);
    /*
     * get video comment info
     */
    @GET(METHOD_GET_COMMENT_INFO+"{knowledgeId}")
    Single<ServerResult<VideoCommentInfoBean>> getCommentInfo(@Path("knowledgeId") Integer knowledgeId);
    /*
     * submit video comment
     */
    @POST(METHOD_POST_COMMENT)
    Single<ServerResult<String>> sumbitVideoComment(@Body RequestBean body);

    /*
     * submit video comment
     */
    @POST(METHOD_POST_COMMENT)
    Single<ServerResult<Boolean>> submitComment(@Body RequestBean body);

    /*
     * submit text evaluation
     */
    @POST(METHOD_POST_EVALUATE)
    Single<ServerResult<Boolean>> postEvaluateText(@Body RequestBean body);

    /*
     * add the plan  注意 参数是个json数组
     */
    @POST(METHOD_REMIND_ADD )
    Single<ServerResult<RemindAddBean>> remindAdd(@Body  List<AddKnowledgeBean> body);

    /*
     * add or update the plan
     */
    @POST(METHOD_REMIND_ADD_UPDATE )
    Single<ServerResult<RemindAddBean>> remindAddUpdate(@Body  List<AddKnowledgeBean> body);

    /*
     * delete vague fastmemory card
     */
    @DELETE("kbdao-course/api/v1/fuzzy/review/exam/delete/{reviewId}")
    Single<ServerResult<String>> deleteFastMemoryCardVague(@Path("reviewId")String reviewId);
    /*
     * get vague fastmemory cards
     */
    @GET("kbdao-course/api/v1/fuzzy/review/exam/pages")
    Single<ServerResult<PageList<FastMemoryCard>>> getFastMemoryCardsVague(@Query("memberId")int memberId,@Query("courseId")int courseId,@Query("pageNum")int pageNum,@Query("pageSize")int pageSize);
    /*
     * get count of vague fastmemory cards
     */
    @GET("kbdao-course/api/v1/fuzzy/review/count/{courseId}")
    Single<ServerResult<Integer>> getFastmemoryCarsCountVague(@Path("courseId") int courseId);

    /**
     * get paper group
     */
    @POST("kbdao-paper/api/paper-question-group/v3/list")
    Single<ServerResult<PaperOverview>> getPaperGroups(@Body RequestBean body);
    /**
     * group questions
     */
    @POST("kbdao-paper/api/paper-question-group/v3/question/list")
    Single<ServerResult<List<Question>>> getPaperGroupQuestions(@Body RequestBean body);
    /**
     * wrong questions of a paper
     */
    @POST("kbdao-paper/api/paper-user-answer/v3/question/error/list")
    Single<ServerResult<List<Question>>> getQuestionDetails_Wrong_Paper(@Body RequestBean body);
    /**
     * paper questions by question ids
     */
    @POST("kbdao-paper/api/paper-question/v3/listByQuestionIds")
    Single<ServerResult<PageList<Question>>> getQuestionDetails_Paper(@Body RequestBean body);
    /**
     * submit paper
     */
    @POST("kbdao-paper/api/paper-user-answer/v3/submit")
    Single<ServerResult<Boolean>> submitPaper(@Body RequestBean body);
    /**
     * get paper report
     */
    @POST("kbdao-paper/api/paper-user-answer/v3/report")
    Single<ServerResult<PaperOverview>> getPaperReport(@Body RequestBean body);
    /**
     * submit hand score
     */
    @POST("kbdao-paper/api/paper-user-answer/v3/hand/submit")
    Single<ServerResult<Boolean>> updatePaperQuestionUserHandScore(@Body RequestBean body);
    /**
     * add wrong tag
     */
    @POST("kbdao-paper/api/paper-user-answer-error/v1/tag")
    Single<ServerResult<Boolean>> addWrongTypeMarkByPaper(@Body RequestBean body);
    /**
     * get type enum
     */
    @GET("kbdao-paper/api/paper-global/v1/enum/list")
    Single<ServerResult<TypeEnum>> getTypeEnum();
    /**
     * get paper
     */
    @POST("kbdao-paper/api/paper/v3/page")
    Single<ServerResult<PageList<PaperOverview>>> getPapers(@Body RequestBean body);
    /**
     * get papers
     */
    @POST("kbdao-paper/api/paper/v3/test/stats/{courseId}")
    Single<ServerResult<List<PapersOverview>>> getPapersOverview(@Path("courseId") int courseId);
    /**
     * verification old members phone
     */
    @POST("kbdao-ums/app-api/v1/members/check/{mobile}/{smscode}")
    Single<ServerResult<String>> verOldMobile(@Path("mobile") String mobile,
                                              @Path("smscode") String code);
    /**
     * Bind new mobile phone Mobile phone verification code
     */
    @POST("kbdao-ums/app-api/v1/members/bind/{mobile}/{smscode}")
    Single<ServerResult<User>> verNewMobile(@Path("mobile")String mobile, @Path("smscode")String code);
    /**
     * Add error tag
     */
    @GET("kbdao-exam/api/v1/exam/chapter/question/error/tag/add")
    Single<ServerResult<String>> addWrongTypeMarkByKnowledge(@Query("courseId") Integer courseId,
                                                             @Query("chapterId") Integer chapterId,
                                                             @Query("examChapterQuestionId") Integer examChapterQuestionId,
                                                             @Query("knowledgeId") Integer knowledgeId,
                                                             @Query("questionCategory") Integer questionCategory,
                                                             @Query("questionId") Integer questionId
            ,@Query("tagId")Integer tagId,@Query("memberId")Integer memberId);
    /**
     * Redeem a benefit code
     */
    @POST("kbdao-ums/api/v1/members/benefits/redeem")
    Single<ServerResult<RedeemBenefit>> redeemBenefits(@Query("code") String code);
}
