/*
 * Callbacks the home screen view receives on top of IBaseView: the course list, user info, course
 * guide, plan statistics, learning data and the plan id passed to delPlan.
 */
package com.galbevio.kbdao.home.view;

import com.galbevio.kbdao.base.mvp.view.IBaseView;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.home.bean.CourseGuideBean;
import com.galbevio.kbdao.home.bean.LearningBean;
import com.galbevio.kbdao.home.bean.MyPlanStatisBean;
import com.galbevio.kbdao.home.bean.UserInfoBean;

import java.util.List;

public interface HomeView extends IBaseView {
    void getCourseList(List<Course> list);
    void getUserInfo(UserInfoBean bean);
    void getCourseGuide(CourseGuideBean bean);
    void getMyPlanStatis(MyPlanStatisBean bean);
    void getLearning(LearningBean bean);
    void delPlan(int planId);

}
