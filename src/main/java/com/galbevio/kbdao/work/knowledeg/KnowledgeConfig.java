/*
 * Holds the relative request paths for the course and knowledge screens as string constants. None
 * has a host or a leading slash, so a caller must join each one to a base address. Paths with
 * braces, such as {courseId}, {knowledgeId} and {seqNo}, need those parts replaced first; for
 * example, GET_WHAT_LEARN_URL with knowledgeId 42 becomes
 * kbdao-course/api/v1/knowledge/whatLearn/42. GET_KNOWLEDGE_LIST_URL ends in a slash, so the
 * caller appends a segment to it.
 */
package com.galbevio.kbdao.work.knowledeg;

import com.galbevio.kbdao.base.bean.BaseConfig;

/**
 * Fields in an interface are implicitly final, so these paths cannot be reassigned. Because this
 * interface extends BaseConfig, an implementing class reaches both these paths and BaseConfig's
 * members by their simple names.
 */
public interface KnowledgeConfig extends BaseConfig {


    //要练习的课程列表信息
    public static String KNOWLEDGE_LIST_URL = "kbdao-course/api/v3/plan/course";

    // 已计划的知识点列表
    public static String GET_KNOWLEDGE_LIST_URL = "kbdao-course/api/v1/knowledge/planed/list/";

    // 课程主页引导文字
    public static String GUIDE_URL ="kbdao-course/api/v1/home/course/home/guide/text/{courseId}";

    // 提交视频评价
    public static String SUBMIT_COMMENT_INFO_URL = "kbdao-course/api/v1/knowledge/evaluate/video";


    // 涉及到学哪些知识
    public static String GET_WHAT_LEARN_URL = "kbdao-course/api/v1/knowledge/whatLearn/{knowledgeId}";

    // 涉及到怎么考试
    public static String GET_HOW_EXAM_URL = "kbdao-course/api/v1/knowledge/howExam/{knowledgeId}";

    // 教学视频：知识点跳转
    public static String KNOWLEDGE_DETAIL_URL = "kbdao-course/api/v1/knowledge/whyLearn/{knowledgeId}/{seqNo}";

    // 添加/更新知识点接口
    public static String ADD_KNOWLEDGE_URL = "kbdao-course/api/v1/plan/course/add/update";

    // 添加知识点接口
    public static String ADD_KNOWLEDGE_URL_OLD = "kbdao-course/api/v1/plan/course/add";

    //  知识点复习
    public static String KNOWLEDGE_REVIEW_URL = "kbdao-course/api/v1/knowledge/howMemory/{knowledgeId}";
    // 收藏知识点
    public static String COLLECT_URL = "kbdao-ums/api/v1/members/collect/knowledge/collectOrNoCollect";
    // 视频播放情况上传
    public static String POST_LEARN_INFO_URL = "kbdao-course/api/v1/knowledge/video/play";
    // 获取评论上传的信息
    public static String GET_COMMENT_INFO_URL = "kbdao-course/api/v1/knowledge/video/comment/info/{knowledgeId}";
    // 提交文字评价
    public static String POST_EVALUATE_TEXT_URL = "kbdao-course/api/v1/knowledge/evaluate/text";

    //根据知识点列表筛选结果
    public static String KNOWLEDGE_LIST_BY_FILTERS_URL = "kbdao-course/api/v1/course/knowledge/quick/filter/result";

    //快速标注本节内容没有或者已掌握的接口
    public static String FILTER_TIPS_URL = "kbdao-course/api/v1/plan/course/quick/filter/result";
    // 获取课程的筛选条件
    public static String QUESTIONS_FILTERS_URL = "kbdao-course/api/v1/plan/course/filters/{courseId}";
}
