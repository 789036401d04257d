/*
 * Drives the home screen's six server requests. Each public entry point calls a private request
 * method, which records the request kind and any id argument, shows progress and passes this
 * presenter to the HomeModul as listener. Success callbacks hide progress and hand the result to
 * the HomeView, while failure callbacks only hide progress. Network and system errors open a
 * dialog whose retry button replays the recorded request through retryLastRequest. detachView
 * cancels the model's work after the base class detaches.
 */
package com.galbevio.kbdao.home.presenter.impl;

import android.content.DialogInterface;

import com.galbevio.kbdao.base.net.bean.RootResponseModel;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.home.bean.CourseGuideBean;
import com.galbevio.kbdao.home.bean.LearningBean;
import com.galbevio.kbdao.home.bean.MyPlanStatisBean;
import com.galbevio.kbdao.home.bean.UserInfoBean;
import com.galbevio.kbdao.home.model.HomeModul;
import com.galbevio.kbdao.home.model.impl.HomeModulImpl;
import com.galbevio.kbdao.home.presenter.HomePresenter;
import com.galbevio.kbdao.home.view.HomeView;

import java.util.List;

/**
 * 描述：首页 Presenter
 */
public class HomePresenterImpl extends HomePresenter<HomeView> implements
        HomeModulImpl.UserInfoListener,
        HomeModulImpl.CourseListener,
        HomeModulImpl.MyPlanStatisListener,
        HomeModulImpl.CourseGuideListener,
        HomeModulImpl.DelplanListener,
        HomeModulImpl.LearningListener {

    /**
     * One model instance serves all six requests, and detachView cancels through it.
     */
    private HomeModul modul = new HomeModulImpl();

    /**
     * Codes stored in lastRequest; retryLastRequest maps each code back to its private request
     * method.
     */
    private static final int REQ_USER = 0, REQ_COURSE = 1, REQ_PLAN_STATIS = 2,
            REQ_GUIDE = 3, REQ_DEL_PLAN = 4, REQ_LEARNING = 5;
    /** 最近一次发出的请求及其参数，供重试使用 */
    private int lastRequest = REQ_USER;
    /**
     * Course id or plan id of the last request that takes one; requestUser and requestCourse leave
     * it unchanged because their retries need no id.
     */
    private int lastRequestId;

    /**
     * Example: after delPlan(7), lastRequest is REQ_DEL_PLAN and lastRequestId is 7, so a retry
     * calls requestDelPlan(7). REQ_USER and any unmatched code fall to the default branch and
     * fetch user info again.
     */
    private void retryLastRequest() {
        switch (lastRequest) {
            case REQ_COURSE: requestCourse(); break;
            case REQ_PLAN_STATIS: requestMyPlanStatis(lastRequestId); break;
            case REQ_GUIDE: requestCourseGuide(lastRequestId); break;
            case REQ_DEL_PLAN: requestDelPlan(lastRequestId); break;
            case REQ_LEARNING: requestLearning(lastRequestId); break;
            default: requestUser(); break;
        }
    }

    @Override
    public void getUserInfo() {
        requestUser();
    }

    /**
     * 获取用户信息
     */
    private void requestUser() {
        // Recorded before the model call, so the error dialogs can replay this request even when
        // it is the one that failed.
        lastRequest = REQ_USER;
        v.showProgress();
        modul.getUserInfo(this);
    }

    /**
     * 获取用户信息成功回调
     *
     * @param user 用户信息
     */
    @Override
    public void requestUserInfoSuccess(UserInfoBean user) {
        v.hideProgress();
        v.getUserInfo(user);
    }

    /**
     * 获取用户信息失败回调
     */
    @Override
    public void requestUserInfoFail(RootResponseModel model) {
        // A server-side failure only dismisses progress; unlike onNetErr and onSysErr it shows no
        // dialog and offers no retry.
        v.hideProgress();

    }

    @Override
    public void getCourseList() {
        requestCourse();
    }

    /**
     * 获取课程列表
     */
    private void requestCourse() {
        lastRequest = REQ_COURSE;
        v.showProgress();
        modul.getCourseList(this);
    }

    /**
     * 获取课程列表成功回调
     *
     * @param courseList 课程列表
     */
    @Override
    public void requestCourseSuccess(List<Course> courseList) {
        v.hideProgress();
        v.getCourseList(courseList);
    }

    /**
     * 获取课程列表失败回调
     */
    @Override
    public void requestCourseFail(RootResponseModel model) {
        v.hideProgress();
    }

    @Override
    public void myPlanStatis(int courseId) {
        requestMyPlanStatis(courseId);
    }

    /**
     * 获取我的规划统计
     */
    private void requestMyPlanStatis(int courseId) {
        lastRequest = REQ_PLAN_STATIS;
        // Kept so that a retry rebuilds the call with the same course id.
        lastRequestId = courseId;
        v.showProgress();
        modul.getMyPlanStatis(courseId, this);
    }

    /**
     * 获取我的规划统计成功回调
     *
     * @param myPlanStatisBean 我的规划统计列表
     */
    @Override
    public void requestMyPlanStatisSuccess(MyPlanStatisBean myPlanStatisBean) {
        v.hideProgress();
        v.getMyPlanStatis(myPlanStatisBean);
    }

    /**
     * 获取我的规划失败回调
     */
    @Override
    public void requestMyPlanStatisFail(RootResponseModel model) {
        v.hideProgress();
    }

    @Override
    public void getCourseGuide(int courseId) {
        requestCourseGuide(courseId);
    }

    /**
     * 获取考试攻略进度统计列表
     */
    private void requestCourseGuide(int courseId) {
        lastRequest = REQ_GUIDE;
        lastRequestId = courseId;
        v.showProgress();
        modul.getCourseGuide(courseId, this);
    }

    /**
     * 获取考试攻略进度统计成功回调
     *
     * @param courseGuideBean 考试攻略进度
     */
    @Override
    public void requestCourseGuideSuccess(CourseGuideBean courseGuideBean) {
        v.hideProgress();
        v.getCourseGuide(courseGuideBean);
    }

    /**
     * 获取考试攻略进度统计失败回调
     */
    @Override
    public void requestCourseGuideFail(RootResponseModel model) {
        v.hideProgress();
    }

    @Override
    public void delPlan(int planId) {
        requestDelPlan(planId);
    }

    /**
     * 删除我的规划
     */
    private void requestDelPlan(int planId) {
        lastRequest = REQ_DEL_PLAN;
        // The plan id is remembered so that a retry deletes the same plan.
        lastRequestId = planId;
        v.showProgress();
        modul.delPlan(planId, this);
    }

    /**
     * 删除规划成功回调
     *
     * @param msg 回调信息
     */
    @Override
    public void requestDelplanSuccess(Integer msg) {
        v.hideProgress();
        // The Integer from the server reaches the view unchanged.
        v.delPlan(msg);
    }

    /**
     * 删除规划失败回调
     *
     * @param model 错误信息
     */
    @Override
    public void requestDelplanFail(RootResponseModel model) {
        v.hideProgress();
    }

    @Override
    public void getLearning(int courseId) {
        requestLearning(courseId);
    }

    /**
     * 获取续学列表
     */
    private void requestLearning(int courseId) {
        lastRequest = REQ_LEARNING;
        lastRequestId = courseId;
        v.showProgress();
        modul.getLearning(courseId, this);
    }

    /**
     * 获取续学成功回调
     *
     * @param learningBean 续学列表
     */
    @Override
    public void requestLearningSuccess(LearningBean learningBean) {
        v.hideProgress();
        v.getLearning(learningBean);
    }

    /**
     * 获取续学失败回调
     */
    @Override
    public void requestLearningFail(RootResponseModel model) {
        v.hideProgress();
    }

    /**
     * 网络错误回调
     */
    @Override
    public void onNetErr() {
        v.hideProgress();
        // Shared by all six requests. Retry resends the most recently sent request.
        v.dialogShowNetError(null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // retryLastRequest goes through the private request methods, which show progress
                // again and record the request before resending.
                retryLastRequest();
            }
        });
    }

    /**
     * 系统错误回调
     */
    @Override
    public void onSysErr() {
        v.hideProgress();
        // As with network errors, retry resends the most recently sent request.
        v.dialogShowSystemError(null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                retryLastRequest();
            }
        });
    }

    @Override
    public void detachView() {
        // Outstanding calls are cancelled in the model, which owns them, after the base class has
        // detached the view.
        super.detachView();
        //取消网络请求
        modul.cancelRequest();
    }
}
