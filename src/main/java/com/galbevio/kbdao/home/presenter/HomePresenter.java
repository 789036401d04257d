package com.galbevio.kbdao.home.presenter;

import com.galbevio.kbdao.base.mvp.presenter.impl.BasePresenter;
import com.galbevio.kbdao.base.mvp.view.IBaseView;

/**
 * 描述：首页 Presenter
 */
public abstract class HomePresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * 获取用户信息
     */
    public abstract void getUserInfo();

    /**
     * 获取课程列表
     */
    public abstract void getCourseList();

    /**
     * 获取我的规划统计
     */
    public abstract void myPlanStatis(int courseId);

    /**
     * 获取考试攻略进度统计
     */
    public abstract void getCourseGuide(int courseId);

    /**
     * 删除我的规划
     */
    public abstract void delPlan(int planId);

    /**
     * 获取续学
     */
    public abstract void getLearning(int courseId);
}
