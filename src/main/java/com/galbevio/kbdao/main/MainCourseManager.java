/*
 * A CourseManager for MainActivity that forwards every state method to the shared instance from
 * Module. Listeners, the list and the selection therefore live in one place. The superclass
 * constructor still runs, but these overrides never read its fields. requestChooseCourseDialog
 * records analytics, loads courses and opens a picker. A pick there updates the shared selection
 * and notifies listeners.
 */
package com.galbevio.kbdao.main;

import cn.jiguang.joperate.api.JOperateInterface;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.course.CourseManager;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.question.view.ChooseCourseDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Completable;

import java.util.List;

public class MainCourseManager extends CourseManager {
    private final CourseManager mCourseManager;

    private final MainActivity mMainActivity;

    public MainCourseManager(MainActivity context) {
        super(context);
        mMainActivity = context;
        mCourseManager = Module.getIns().provideCourseManager();
    }

    @Override
    public Completable initCourseInfo(boolean isRefresh) {
        return mCourseManager.initCourseInfo(isRefresh);
    }

    @Override
    public void registerCourseChangeListener(CourseChangeListener listener) {
        mCourseManager.registerCourseChangeListener(listener);
    }

    @Override
    public CourseBean getCurrentCourse() {
        return mCourseManager.getCurrentCourse();
    }

    @Override
    public List<CourseBean> getCourseBeans() {
        return mCourseManager.getCourseBeans();
    }

    @Override
    public void setCurrentCourse(CourseBean mCurrentCourse) {
        mCourseManager.setCurrentCourse(mCurrentCourse);
    }

    @Override
    public List<CourseChangeListener> getCourseChangeListeners() {
        return mCourseManager.getCourseChangeListeners();
    }

    public void requestChooseCourseDialog() {
        // The same event name goes to both analytics services before loading starts.
        MobclickAgent.onEvent(mMainActivity, "kbd_home_change_course");
        JOperateInterface.getInstance(mMainActivity).onEvent("kbd_home_change_course", null);
        mCourseManager.initCourseInfo(false).subscribe(new MyObserver() {
            @Override
            public void complete() {
                super.complete();
                // Needs a selected course with a numeric id. A null selection or a non-numeric id
                // throws inside this callback.
                new ChooseCourseDialog(mMainActivity,
                        Integer.parseInt(MainCourseManager.this.getCurrentCourse().getCourseId()),
                        MainCourseManager.this.getCourseBeans()) {
                    @Override
                    public void courseChange(CourseBean bean) {
                        // The selection is set before notifying, so listeners reading
                        // getCurrentCourse see the new course. The public setter only assigns it
                        // in memory. Preferences are rewritten at the next initCourseInfo
                        // reconciliation.
                        MainCourseManager.this.setCurrentCourse(bean);
                        // Listeners are called in registration order on the shared manager's list.
                        for (int i = 0; i < MainCourseManager.this.getCourseChangeListeners().size(); i++) {
                            MainCourseManager.this.getCourseChangeListeners().get(i).onCourseChange(bean);
                        }
                    }
                }.show();
            }

            @Override
            public void error(UnDealException unDealException) throws Exception {
                super.error(unDealException);
                XLog.e(unDealException.getException());
            }
        });
    }
}
