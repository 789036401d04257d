/*
 * Holds relative endpoint paths for the home screen's HTTP calls, next to whatever BaseConfig
 * adds. Paths containing {courseId} or {planId} need that segment filled in before a request is
 * made.
 */
package com.galbevio.kbdao.home;

import com.galbevio.kbdao.base.bean.BaseConfig;

public interface HomeConfig extends BaseConfig {
    public static final String COURSE_GUIDE_URL = "kbdao-course/api/v1/course/guide/progress/{courseId}"; //课程指导进度
    public static final String COURSE_LIST_URL = "kbdao-course/api/v3/home/course/home/top/list"; //我的课程数据
    public static final String USER_LOGIN_URL = "kbdao-auth/oauth/token";
    public static final String LEARNING_URL = "kbdao-course/api/v1/home/course/learning/{courseId}"; //修改学习状态
    public static final String MY_PLAN_LIST_URL = "kbdao-course/api/v1/home/course/knowledge/planed/list/"; //获取课程的考纲列表
    public static final String MY_COURSE_INFO_URL ="kbdao-course/api/v1/home/course/pie/info/{courseId}"; // 当前课程的方案信息
    public static final String DEL_PLAN_URL = "kbdao-course/api/v1/home/course/planed/delete/{planId}"; //删除考纲
    /**
     * Fields without modifiers are still public static final, as all interface fields are; unlike
     * the others, this path starts with a slash.
     */
    String UPDATE_IMAGE_AVATAR ="/wms/mobile/api/uploadFile"; //头像上传
    String USER_INFO_URL ="kbdao-ums/api/v1/members/info/me"; //获取用户信息
    String ONE_KEY_LOGIN_URL ="kbdao-auth/oauth/aliyun/quicklogin"; //一键登录
}
