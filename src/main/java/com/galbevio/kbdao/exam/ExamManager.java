/*
 * Keeps the app's exam list and the currently selected exam and course, loading them through
 * RxJava chains over the network APIs and caching them in volatile fields. getAllExam fetches
 * exams and user info together, writes VIP levels and per-course permissions into the course
 * objects, then caches the list; the other methods read that cache to resolve or change the
 * current course. chooseCourse and getCurrentCourse update the selection and save it as JSON in
 * SharedPreferences under "current", and chooseCourse posts change callbacks to registered
 * listeners on the main thread. Most methods retry by calling themselves again with a smaller
 * counter.
 */
package com.galbevio.kbdao.exam;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.joperate.api.JOperateInterface;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.galbevio.kbdao.CommonFormatKt;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.data.model.Permission;
import com.galbevio.kbdao.data.model.User;
import com.galbevio.kbdao.mine.JumpActivityHelp;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 考试和课程管理
 */
public class ExamManager {
    /**
     * Cached exam list: set only when a full getAllExam load finishes, cleared when its retries
     * run out, and read directly by chooseCourse and getCurrentCourse after they call getAllExam.
     */
    private volatile List<Exam> mExams;
    /**
     * Current selection, holding the object instances taken from the exam list when they were
     * chosen, so after a reload they can be different objects from those in the new list;
     * addVipInfoToExam updates them directly as well as the list.
     */
    private volatile Exam mCurrentExam;
    private volatile Course mCurrentCourse;

    /**
     * 考试切换监听
     */
    private final List<ExamChangeListener> mExamChangeListeners = new ArrayList<>();

    /**
     * 课程切换监听
     */
    private final List<CourseChangeListener> mCourseChangeListeners = new ArrayList<>();

    /**
     * 获取全部考试，失败时按retryTimes重试
     */
    public Single<List<Exam>> getAllExam(boolean isRefresh, int retryTimes) {
        //先读取缓存
        if (!isRefresh && mExams != null && !mExams.isEmpty()) {
            // The cached list is returned as it is; an empty list counts as no cache and leads to
            // a network load.
            return Single.just(mExams);
        }
        // One-element array that lets the anonymous functions below share the fetched exam list;
        // the final map returns this list rather than the flattened course list.
        final List<Exam>[] tempExamList = new List[]{null};
        // getExamList and getUserInfo are combined by zipWith, so both must succeed; a failure of
        // either one reaches the retry handler at the end of the chain.
        return Module.getIns().getDataAPI().getKBDAPI().getExamList()
                .flatMap(new Function<List<Exam>, SingleSource<? extends List<Exam>>>() {
                    @Override
                    public SingleSource<? extends List<Exam>> apply(List<Exam> exams) throws Exception {
                        tempExamList[0] = exams;
                        return Single.just(exams);
                    }
                }).zipWith(Module.getIns().getDataAPI().getKBDAPI().getUserInfo(), new BiFunction<List<Exam>, User, List<Exam>>() {
                    @Override
                    public List<Exam> apply(List<Exam> exams, User user) throws Exception {
                        //拿到vip信息
                        addVipInfoToExam(exams, user);
                        return exams;
                    }
                }).flatMapObservable(new Function<List<Exam>, ObservableSource<Course>>() {
                    @Override
                    public ObservableSource<Course> apply(List<Exam> exams) throws Exception {
                        // Flattens each exam's courseList into one stream, skipping null or empty
                        // lists; these are the same Course objects the exams hold, so setting
                        // permissions below changes the exam list itself.
                        List<Course> allCourse = new ArrayList<>();
                        for (int i = 0; i < exams.size(); i++) {
                            if (exams.get(i).courseList != null && !exams.get(i).courseList.isEmpty()) {
                                allCourse.addAll(exams.get(i).courseList);
                            }
                        }
                        return Observable.fromIterable(allCourse);
                    }
                }).flatMapSingle(new Function<Course, SingleSource<Course>>() {
                    @Override
                    public SingleSource<Course> apply(Course course) throws Exception {
                        // One permission request per course through flatMapSingle. A failed
                        // request is replaced by an empty permission list, so one course's failure
                        // never fails the whole load.
                        return Module.getIns().getDataAPI().getKbdPayMethod().getPermissionOfUser(
                                course.getExamId(), String.valueOf(course.courseId)
                        ).map(new Function<List<Permission>, Course>() {
                            @Override
                            public Course apply(List<Permission> permissions) throws Exception {
                                course.permissions = permissions;
                                return course;
                            }
                        }).onErrorResumeNext(new Function<Throwable, SingleSource<? extends Course>>() {
                            @Override
                            public SingleSource<? extends Course> apply(Throwable throwable) throws Exception {
                                course.permissions = new ArrayList<>();
                                return Single.just(course);
                            }
                        });
                    }
                }).toList().map(new Function<List<Course>, List<Exam>>() {
                    @Override
                    public List<Exam> apply(List<Course> courses) throws Exception {
                        // The cache is written only here, after every course has its permissions.
                        // toList still emits for zero courses, so an exam list without courses is
                        // cached too.
                        mExams = tempExamList[0];
                        XLog.i(CommonFormatKt.toPrettyJsonList(mExams));
                        return mExams;
                    }
                }).onErrorResumeNext(new Function<Throwable, SingleSource<? extends List<Exam>>>() {
                    @Override
                    public SingleSource<? extends List<Exam>> apply(Throwable throwable) throws Exception {
                        // Each failure reruns the whole chain, including both first requests;
                        // retryTimes 2 allows up to 3 attempts. When none remain, the cache is
                        // cleared and the error passes on.
                        if (retryTimes > 0) {
                            return getAllExam(isRefresh, retryTimes - 1);
                        } else {
                            mExams = null;
                            return Single.error(throwable);
                        }
                    }
                });
    }

    //添加vip
    private void addVipInfoToExam(List<Exam> exams, User user) {
        // Same flattening as in getAllExam; VIP levels are written into these Course objects in
        // place.
        List<Course> allCourse = new ArrayList<>();
        for (int i = 0; i < exams.size(); i++) {
            if (exams.get(i).courseList != null && !exams.get(i).courseList.isEmpty()) {
                allCourse.addAll(exams.get(i).courseList);
            }
        }

        // Entries are applied in list order, so a later entry overwrites an earlier one for the
        // same course. For example, an exam-wide entry with level 3 for exam 7, followed by a
        // course entry with level 5 for one of its courses, leaves that course at -1 and the other
        // courses of exam 7 at 3.
        if (user.memberLevelList != null) {
            //对每个考试的科目信息更改
            for (int i = 0; i < user.memberLevelList.size(); i++) {
                //设置整个大考试的vip等级
                if (user.memberLevelList.get(i).courseId.equals(0)) {
                    //设置这些考试下的所有科目的vip等级
                    for (int j = 0; j < allCourse.size(); j++) {
                        if (allCourse.get(j).getExamId() == user.memberLevelList.get(i).examId) {
                            allCourse.get(j).vipLevel = user.memberLevelList.get(i).level;
                            // Level 5 is stored as -1, here and in every branch below.
                            if (user.memberLevelList.get(i).level == 5) {
                                allCourse.get(j).vipLevel = -1;
                            }
                        }
                    }
                    // The current course and exam are updated as well because they may be
                    // different objects from those in the given list; with an empty list they are
                    // the only ones changed.
                    if (mCurrentCourse != null) {
                        if (mCurrentCourse.getExamId() == user.memberLevelList.get(i).examId) {
                            mCurrentCourse.vipLevel = user.memberLevelList.get(i).level;
                            if (user.memberLevelList.get(i).level == 5) {
                                mCurrentCourse.vipLevel = -1;
                            }
                        }
                    }
                    if (mCurrentExam != null && mCurrentExam.courseList != null) {
                        // mCurrentExam.id is parsed as an integer here, so a non-numeric id throws
                        // out of this method.
                        if (Integer.valueOf(mCurrentExam.id).equals(user.memberLevelList.get(i).examId)) {
                            for (int j = 0; j < mCurrentExam.courseList.size(); j++) {
                                mCurrentExam.courseList.get(j).vipLevel = user.memberLevelList.get(i).level;
                                if (user.memberLevelList.get(i).level == 5) {
                                    mCurrentExam.courseList.get(j).vipLevel = -1;
                                }
                            }
                        }
                    }

                } else {
                    //单个科目设置vip等级
                    for (int j = 0; j < allCourse.size(); j++) {
                        // Course entries match on courseId with equals, so only the listed course
                        // changes.
                        if (allCourse.get(j).courseId.equals(user.memberLevelList.get(i).courseId)) {
                            allCourse.get(j).vipLevel = user.memberLevelList.get(i).level;
                            if (user.memberLevelList.get(i).level == 5) {
                                allCourse.get(j).vipLevel = -1;
                            }
                        }
                    }
                    if (mCurrentCourse != null &&
                            mCurrentCourse.courseId.equals(
                                    user.memberLevelList.get(i).courseId)) {
                        mCurrentCourse.vipLevel = user.memberLevelList.get(i).level;
                        if (user.memberLevelList.get(i).level == 5) {
                            mCurrentCourse.vipLevel = -1;
                        }
                    }

                    if (mCurrentExam != null && mCurrentExam.courseList != null) {
                        for (int j = 0; j < mCurrentExam.courseList.size(); j++) {
                            if (mCurrentExam.courseList.get(j).courseId.equals(
                                    user.memberLevelList.get(i).courseId)) {
                                mCurrentExam.courseList.get(j).vipLevel =
                                        user.memberLevelList.get(i).level;
                                if (user.memberLevelList.get(i).level == 5) {
                                    mCurrentExam.courseList.get(j).vipLevel = -1;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches the selection to the given course on the server and locally. Only the argument's
     * courseId is used: the stored course is the matching object from the exam list. If the course
     * is already current, this completes at once, before any network call.
     */
    public Completable chooseCourse(Course course, int retryTimes) {
        //同一个科目，不需要重复选择
        if (mCurrentCourse != null) {
            if (mCurrentCourse.courseId.equals(course.courseId)) {
                return Completable.complete();
            }
        }
        // getAllExam gets the same retryTimes, so the retries nest: each chooseCourse retry calls
        // getAllExam again with its own retry count.
        return getAllExam(false, retryTimes).flatMap(new Function<List<Exam>, SingleSource<Course>>() {
            @Override
            public SingleSource<Course> apply(List<Exam> exams) throws Exception {
                for (int i = 0; i < exams.size(); i++) {
                    if (exams.get(i).courseList != null && !exams.get(i).courseList.isEmpty()) {
                        for (int j = 0; j < exams.get(i).courseList.size(); j++) {
                            if (course.courseId.equals(exams.get(i).courseList.get(j).courseId)) {
                                return Single.just(exams.get(i).courseList.get(j));
                            }
                        }
                    }
                }
                // A course missing from the list fails the chain, which then goes through the
                // retries below.
                return Single.error(new IllegalArgumentException("选择的课程没有从全部课程列表中找到"));
            }
        }).flatMap(new Function<Course, SingleSource<Course>>() {
            @Override
            public SingleSource<Course> apply(Course course) throws Exception {
                // The server call must complete before the course is emitted, so local state
                // changes only after the server accepts the choice.
                return Module.getIns().getNetDataAPI().chooseCourse(course)
                        .andThen(Single.just(course));
            }
        }).flatMapCompletable(new Function<Course, CompletableSource>() {
            @Override
            public CompletableSource apply(Course course) throws Exception {
                // The course is set, saved and announced before the exam is checked, so course
                // listeners are posted before exam listeners.
                mCurrentCourse = course;
                saveCurrentCourse(mCurrentCourse);
                notifyCourseChange();
                //检查exam是否也变化了
                if (mCurrentExam == null ||
                        !mCurrentExam.id.equals(String.valueOf(mCurrentCourse.getExamId()))) {
                    for (int i = 0; i < mExams.size(); i++) {
                        if (Integer.parseInt(mExams.get(i).id) == mCurrentCourse.getExamId()) {
                            mCurrentExam = mExams.get(i);
                            notifyExamChange();
                            break;
                        }
                    }
                }
                // The exam is saved even when it did not change, and is saved as null when there
                // was none and nothing matched.
                saveCurrentExam(mCurrentExam);
                return Completable.complete();
            }
        }).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
            @Override
            public CompletableSource apply(Throwable throwable) throws Exception {
                // A retry repeats the whole chain, including the same-course check and the server
                // call.
                if (retryTimes > 0) {
                    return chooseCourse(course, retryTimes - 1);
                }
                return Completable.error(throwable);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 刷新vip等级和全部课程的权限
     */
    public Completable refreshVIP() {
        // A current course is required because the log step below reads it; without one the
        // Completable fails at once.
        if (mCurrentCourse == null) {
            return Completable.error(new IllegalArgumentException("当前课程为null"));
        }
        // refreshAllCoursePermission() is called when refreshVIP itself runs, so its getAllExam
        // cache check happens at that moment, not after the user info arrives; the returned
        // Completable only starts once the VIP step completes.
        return Module.getIns().getDataAPI().getKBDAPI().getUserInfo()
                .flatMapCompletable(new Function<User, CompletableSource>() {
                    @Override
                    public CompletableSource apply(User user) throws Exception {
                        // With no cached list, only the current course and exam get the new
                        // levels.
                        addVipInfoToExam(mExams != null ? mExams : new ArrayList<Exam>(), user);
                        XLog.i("刷新后当前课程" + mCurrentCourse.getCourseName() + "的vip等级是" + mCurrentCourse.vipLevel);
                        return Completable.complete();
                    }
                }).andThen(refreshAllCoursePermission());
    }

    public Completable refreshAllCoursePermission() {
        // Uses 5 outer retries by default.
        return refreshAllCoursePermission(5);
    }


    /**
     * Refreshes permissions on the cached course objects in place, and the collected list is
     * thrown away. Every attempt takes the exam list from getAllExam(false, 5), so I_RETRY counts
     * only the outer retries.
     */
    private Completable refreshAllCoursePermission(int I_RETRY) {
        return getAllExam(false, 5).flatMapObservable(new Function<List<Exam>, ObservableSource<Course>>() {
            @Override
            public ObservableSource<Course> apply(List<Exam> exams) throws Exception {
                List<Course> allCourse = new ArrayList<>();
                for (int i = 0; i < exams.size(); i++) {
                    if (exams.get(i).courseList != null && !exams.get(i).courseList.isEmpty()) {
                        allCourse.addAll(exams.get(i).courseList);
                    }
                }
                return Observable.fromIterable(allCourse);
            }
        }).flatMapSingle(new Function<Course, SingleSource<Course>>() {
            @Override
            public SingleSource<Course> apply(Course course) throws Exception {
                // Same rule per course as in getAllExam: a failed request leaves that course with
                // an empty permission list.
                return Module.getIns().getDataAPI().getKbdPayMethod().getPermissionOfUser(
                        course.getExamId(), String.valueOf(course.courseId)
                ).map(new Function<List<Permission>, Course>() {
                    @Override
                    public Course apply(List<Permission> permissions) throws Exception {
                        course.permissions = permissions;
                        return course;
                    }
                }).onErrorResumeNext(new Function<Throwable, SingleSource<? extends Course>>() {
                    @Override
                    public SingleSource<? extends Course> apply(Throwable throwable) throws Exception {
                        course.permissions = new ArrayList<>();
                        return Single.just(course);
                    }
                });
            }
        }).toList().flatMapCompletable(new Function<List<Course>, CompletableSource>() {
            @Override
            public CompletableSource apply(List<Course> courses) throws Exception {
                return Completable.complete();
            }
        }).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
            @Override
            public CompletableSource apply(Throwable throwable) throws Exception {
                // After the last retry the error is dropped and the Completable completes
                // normally, so callers such as refreshVIP never see a permission failure.
                if (I_RETRY > 0) {
                    return refreshAllCoursePermission(I_RETRY - 1);
                }
                return Completable.complete();
            }
        });
    }

    /**
     * 阻塞获取当前课程
     */
    public Course blockingGetCurrentCourse() {
        // Reads the in-memory selection and falls back to the JSON saved in SharedPreferences. It
        // makes no network call and returns null when nothing was saved. The fallback is a newly
        // built object and is not stored in mCurrentCourse.
        if (mCurrentCourse == null) {
            return getCurrentCourse();
        }
        return mCurrentCourse;
    }

    /**
     * 获取当前课程
     * isRefresh表示从网络上刷新课程列表
     * 没有选择过课程时，选择第一个有课程的考试中的第一个课程作为当前课程
     */
    public Single<Course> getCurrentCourse(boolean isRefresh, int retryTimes) {
        //先查找缓存
        if (!isRefresh && mCurrentCourse != null) {
            // The cached course is returned without checking mExams; the result is still delivered
            // on the main thread.
            return Single.just(mCurrentCourse).observeOn(AndroidSchedulers.mainThread());
        }
        // getAllExam must run first because the lookup below reads mExams, which that call fills.
        return getAllExam(isRefresh, retryTimes).flatMap(new Function<List<Exam>, SingleSource<Course>>() {
            @Override
            public SingleSource<Course> apply(List<Exam> exams) throws Exception {
                // This is the server's last chosen course; only its exam id and courseId are used
                // to find the matching objects in mExams.
                return Module.getIns().getDataAPI().getKBDAPI().getLatestChooseCourse();
            }
        }).map(new Function<Course, Course>() {
            @Override
            public Course apply(Course course) throws Exception {
                Exam foundExam = null;
                Course foundCourse = null;
                // The first exam whose parsed id equals the course's exam id is used, and the
                // search stops there even if its course list has no match. Both UnDealExceptions
                // below go to the error handler and are retried like network errors.
                for (int i = 0; i < mExams.size(); i++) {
                    //找到考试
                    if (Integer.parseInt(mExams.get(i).id) == course.getExamId()) {
                        foundExam = mExams.get(i);
                        for (int j = 0; j < mExams.get(i).courseList.size(); j++) {
                            //找到课程
                            if (Objects.equals(mExams.get(i).courseList.get(j).courseId, course.courseId)) {
                                foundCourse = mExams.get(i).courseList.get(j);
                                break;
                            }
                        }
                        break;
                    }
                }

                if (foundExam == null) {
                    throw new UnDealException(58555, "根据选择的课程，找不到选择的考试", null);
                }

                // The current fields change only when both the exam and the course were found.
                if (foundCourse == null) {
                    throw new UnDealException(85666, "科目列表中没有找到网络返回的最后选择的课程", null);
                }
                mCurrentExam = foundExam;
                mCurrentCourse = foundCourse;
                return mCurrentCourse;
            }
        }).onErrorResumeNext(new Function<Throwable, SingleSource<Course>>() {
            @Override
            public SingleSource<Course> apply(Throwable throwable) throws Exception {
                // A ClassCastException is treated as the case where no course was ever chosen; it
                // takes this branch on every attempt without using retryTimes.
                if (throwable instanceof ClassCastException) {
                    XLog.i("获取已经选择的课程科目返回空指针异常,也就是没有选择当前课程");
                    //这个是没有选择当前课程导致的
                    //需要选择一个默认的作为当前课程
                    Course currentCourse = null;
                    Exam currentExam = null;
                    // The default is the first course of the first exam, in list order, that has a
                    // non-empty course list. For exams [A with no courses, B with courses b1, b2],
                    // b1 of B is chosen.
                    for (int i = 0; i < mExams.size(); i++) {
                        if (mExams.get(i).courseList != null && !mExams.get(i).courseList.isEmpty()) {
                            currentCourse = mExams.get(i).courseList.get(0);
                            currentExam = mExams.get(i);
                            break;
                        }
                    }
                    if (currentCourse == null) {
                        // Thrown inside the handler, this fails the Single directly instead of
                        // being retried.
                        throw new UnDealException(5855655, "考试列表中找不到可以作为默认选择的课程", null);
                    }
                    Course finalCurrentCourse = currentCourse;
                    Exam finalCurrentExam = currentExam;
                    // The local fields are set and saved only after the server selection succeeds.
                    // chooseCourse also writes them to SharedPreferences.
                    return chooseCourse(currentCourse, 5)
                            .andThen(Single.create(new SingleOnSubscribe<Course>() {
                                @Override
                                public void subscribe(SingleEmitter<Course> emitter) throws Exception {
                                    // Runs only after chooseCourse has completed, so the fields
                                    // change only when the selection succeeds.
                                    mCurrentCourse = finalCurrentCourse;
                                    mCurrentExam = finalCurrentExam;
                                    saveCurrentCourse(mCurrentCourse);
                                    saveCurrentExam(mCurrentExam);
                                    emitter.onSuccess(mCurrentCourse);
                                }
                            }));
                }

                // Any other error is retried with the same isRefresh; a non-refresh retry returns
                // at once if mCurrentCourse was set in the meantime.
                if (retryTimes > 0) {
                    return getCurrentCourse(isRefresh, retryTimes - 1);
                }
                // When the retries are used up, the selection is cleared before the error passes
                // on.
                mCurrentExam = null;
                mCurrentCourse = null;
                return Single.error(throwable);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 本地持久化当前考试
     */
    private void saveCurrentExam(Exam exam) {
        // Stored as JSON with apply(), which writes asynchronously. A null exam is written as the
        // JSON text null, which getCurrentExam reads back as null.
        Module.getIns().getApp().getSharedPreferences("current", Context.MODE_PRIVATE).edit().putString("exam", new Gson().toJson(exam)).apply();
    }

    private void saveCurrentCourse(Course course) {
        // Same store and format as saveCurrentExam, under the key course.
        Module.getIns().getApp().getSharedPreferences("current", Context.MODE_PRIVATE).edit().putString("course", new Gson().toJson(course)).apply();
    }

    /**
     * 获取缓存的当前考试
     */
    private Exam getCurrentExam() {
        // Builds a new Exam from the saved JSON that is not linked to mExams or mCurrentExam;
        // returns null when nothing was saved.
        String json = Module.getIns().getApp().getSharedPreferences("current", Context.MODE_PRIVATE).getString("exam", null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, Exam.class);
    }

    private Course getCurrentCourse() {
        String json = Module.getIns().getApp().getSharedPreferences("current", Context.MODE_PRIVATE).getString("course", null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, Course.class);
    }

    /**
     * 阻塞获取当前考试
     */
    public Exam blockingGetCurrentExam() {
        // Same fallback rule as blockingGetCurrentCourse: the deserialized exam is not kept in
        // mCurrentExam.
        if (mCurrentExam == null) {
            return getCurrentExam();
        }
        return mCurrentExam;
    }

    /**
     * 获取当前考试的方法
     */
    public Single<Exam> getCurrentExam(boolean isRefresh, int retryTimes) {
        // Resolves the course first because that step sets mCurrentExam; the map reads the field
        // when the course is emitted, on the main thread.
        return getCurrentCourse(isRefresh, retryTimes).map(new Function<Course, Exam>() {
            @Override
            public Exam apply(Course course) throws Exception {
                return mCurrentExam;
            }
        });
    }

    /**
     * 监听考试更改
     */
    public interface ExamChangeListener {
        void onExamChange();
    }

    /**
     * Null entries are skipped. Each listener is posted to the main looper separately and is
     * called when the post runs if it is still registered.
     */
    private void notifyExamChange() {
        // Posts to the main looper run in the order they were made, so listeners are called in
        // registration order.
        for (int i = 0; i < mExamChangeListeners.size(); i++) {
            if (mExamChangeListeners.get(i) != null) {
                final ExamChangeListener listener = mExamChangeListeners.get(i);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mExamChangeListeners.contains(listener)) {
                            listener.onExamChange();
                        }
                    }
                });
            }
        }
    }


    /**
     * 监听课程更改
     */
    public interface CourseChangeListener {
        void onCourseChange();
    }

    /**
     * Same delivery as notifyExamChange: one post per non-null listener, and each is checked for
     * registration when it runs.
     */
    private void notifyCourseChange() {
        for (int i = 0; i < mCourseChangeListeners.size(); i++) {
            if (mCourseChangeListeners.get(i) != null) {
                final CourseChangeListener listener = mCourseChangeListeners.get(i);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCourseChangeListeners.contains(listener)) {
                            listener.onCourseChange();
                        }
                    }
                });
            }
        }
    }

    /**
     * 根据courseId2获取课程vip等级，找不到时返回-1
     */
    public int getVipLevel(int courseID2) {
        // Blocks the calling thread until the exam list is available, loading it with up to 5
        // retries if it is not cached; a final failure is thrown from blockingGet.
        return getAllExam(false,5).map(new Function<List<Exam>, Integer>() {
            @Override
            public Integer apply(List<Exam> exams) throws Exception {
                XLog.e("资料的课程id："+courseID2);
                for (int i = 0; i < exams.size(); i++) {
                    if (exams.get(i).courseList != null && !exams.get(i).courseList.isEmpty()) {
                        for (int j = 0; j < exams.get(i).courseList.size(); j++) {
                            // Matches on courseId2, not courseId; the first match in exam and
                            // course order wins.
                            if (exams.get(i).courseList.get(j).courseId2.equals(courseID2)) {
                                return exams.get(i).courseList.get(j).vipLevel;
                            }
                        }
                    }
                }
                // The -1 for not found is also the value addVipInfoToExam stores for level 5.
                return -1;
            }
        }).blockingGet();
    }

    /**
     * Duplicates are ignored through an equals check, so a listener is called once per event.
     */
    public void registerExamChangeListener(ExamChangeListener listener) {
        if (mExamChangeListeners.contains(listener)) {
            return;
        }
        mExamChangeListeners.add(listener);
    }

    /**
     * Unregistering also stops callbacks that are already posted, because each post checks the
     * list when it runs.
     */
    public void unRegisterExamChangeListener(ExamChangeListener listener) {
        mExamChangeListeners.remove(listener);
    }

    public void registerCourseChangeListener(CourseChangeListener listener) {
        if (mCourseChangeListeners.contains(listener)) {
            return;
        }
        mCourseChangeListeners.add(listener);
    }

    public void unRegisterCourseChangeListener(CourseChangeListener listener) {
        mCourseChangeListeners.remove(listener);
    }

    public List<CourseChangeListener> getCourseChangeListeners() {
        // Returns the live list, so changes made by callers affect which listeners are notified.
        return mCourseChangeListeners;
    }

    //跳转选择课程页面，并埋点
    public static void requestChooseCoursePage(Activity activity) {
        // Two analytics events with the same event name are sent before the choose-course screen
        // opens.
        MobclickAgent.onEvent(Module.getIns().getApp(), "kbd_home_change_course");
        JOperateInterface.getInstance(Module.getIns().getApp()).onEvent("kbd_home_change_course", null);
        JumpActivityHelp.jumpToChooseCourseActivity(activity);
    }
}
