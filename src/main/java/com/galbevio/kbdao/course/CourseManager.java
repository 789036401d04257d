/*
 * Holds the course list and the selected course, and keeps that selection in shared preferences
 * under "sp_course_bean". The constructor restores the saved selection. initCourseInfo either
 * reuses the cached list or fetches courses through the module's API, converts them to CourseBean
 * and stores them. It then runs setCurrentCourse to match the saved selection against the fresh
 * list and save it again. Failed fetches restart the whole request, counted in the shared
 * retryTimes field. Listeners are only stored here; nothing in this class calls them.
 */
package com.galbevio.kbdao.course;

import android.content.Context;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.base.utils.JSONUtil;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.main.CourseBean;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/***************************
 *
 * 课程管理
 *
 **************************/
public class CourseManager {
    private final List<CourseChangeListener> mCourseChangeListeners;

    public CourseBean getCurrentCourse() {
        return mCurrentCourse;
    }

    private CourseBean mCurrentCourse;
    private List<CourseBean> mCourseBeans;

    private final Context mContext;

    public List<CourseBean> getCourseBeans() {
        return mCourseBeans;
    }

    public void setCurrentCourse(CourseBean mCurrentCourse) {
        this.mCurrentCourse = mCurrentCourse;
    }

    public List<CourseChangeListener> getCourseChangeListeners() {
        return mCourseChangeListeners;
    }

    public CourseManager(Context context) {
        mContext = context;
        mCourseChangeListeners = new ArrayList<>();
        // The cast assumes whatever was saved under this key is a CourseBean.
        mCurrentCourse = (CourseBean) SPUtils.getObject(context, "sp_course_bean");
    }

    public Completable initCourseInfo(boolean isRefresh) {
        // The cache is used only when a refresh is not forced and the list holds at least one
        // course; an empty cached list triggers a new fetch.
        if (!isRefresh && mCourseBeans != null && !mCourseBeans.isEmpty()) {
            setCurrentCourse();
            return Completable.complete();
        }
        return Module.getIns().getDataAPI().getKBDAPI().getCourse()
                .map(new Function<List<Course>, List<CourseBean>>() {
                    @Override
                    public List<CourseBean> apply(List<Course> courses) throws Exception {
                        // The list comes as Course; CourseBean reads the same JSON fields.
                        return JSONUtil.jsonToListObject(JSONUtil.objectToJSON(courses), CourseBean.class);
                    }
                })
                .flatMapCompletable(new Function<List<CourseBean>, CompletableSource>() {
                    @Override
                    public CompletableSource apply(List<CourseBean> courseBeans) throws Exception {
                        // Resetting on success gives each later failure sequence its full retry
                        // budget.
                        retryTimes = 0;
                        mCourseBeans = courseBeans;
                        setCurrentCourse();
                        return Completable.complete();
                    }
                }).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable throwable) throws Exception {
                        // With retryTimes going 0 to 4, five retries run, so there are six
                        // attempts in all. On the sixth failure the counter resets and the error
                        // reaches the subscriber. Each retry builds a fresh chain with the same
                        // isRefresh.
                        if (retryTimes < 5) {
                            retryTimes++;
                            return initCourseInfo(isRefresh);
                        }
                        retryTimes = 0;
                        return Completable.error(throwable);
                    }
                });
    }

    /**
     * Requires mCourseBeans to be non-null.
     */
    private void setCurrentCourse() {
        // A saved course is swapped for the fresh object with the same id, so updated fields
        // replace stale ones. If no id matches, the old object stays selected.
        if (mCurrentCourse != null) {
            for (int i = 0; i < mCourseBeans.size(); i++) {
                if (mCourseBeans.get(i).getCourseId().equals(mCurrentCourse.getCourseId())) {
                    mCurrentCourse = mCourseBeans.get(i);
                    break;
                }
            }
        } else {
            // With no saved course and no courses, nothing is selected or saved.
            if (mCourseBeans.isEmpty()) {
                return;
            }
            mCurrentCourse = mCourseBeans.get(0);
        }
        // Runs after both branches, so the selection is rewritten even when no id matched.
        SPUtils.setObject(mContext, "sp_course_bean", mCurrentCourse);
    }

    /**
     *
     * 课程变化监听
     *
     */
    public interface CourseChangeListener {
        /**
         * 当前课程切换
         * @param bean 当前选中课程
         */
        void onCourseChange(CourseBean bean);
    }

    public void registerCourseChangeListener(CourseChangeListener listener) {
        // Duplicates are skipped by equals, so a listener is stored once.
        if (mCourseChangeListeners.contains(listener)) {
            return;
        }
        mCourseChangeListeners.add(listener);
    }

    /**
     * Package-private and shared by every initCourseInfo call on this instance.
     */
    int retryTimes = 0;
}
