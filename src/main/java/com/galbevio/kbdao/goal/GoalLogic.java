/*
 * Keeps the goal list and the selected goal, saving the selection as JSON under "goal" in
 * user-level preferences. The constructor restores that JSON. initGoalInfo reuses the cached list
 * or fetches goals from the module's API, then setCurrentGoal matches the saved goal against the
 * list by id and writes it back. Fetch failures restart the request up to five more times, counted
 * in retryTimes. Listeners are stored but never called in this class.
 */
package com.galbevio.kbdao.goal;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.base.utils.SPUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/********************
 *
 * 目标管理
 *
 *******************/
public class GoalLogic {
    /**
     * Filled only through registerGoalChangeListener, which skips duplicates.
     */
    private List<GoalChangeListener> mGoalChangeListeners;

    public Goal getCurrentGoal() {
        return mCurrentGoal;
    }

    private Goal mCurrentGoal;
    private List<Goal> mGoals;

    public List<Goal> getGoals() {
        return mGoals;
    }

    public GoalLogic() {
        mGoalChangeListeners = new ArrayList<>();
        SharedPreferences sharedPreferences = SPUtils.getSP_UserLevel(Module.getIns().getApp());
        Gson gson = new Gson();
        // Gson returns null for an empty string, so on first run no goal is selected until a list
        // arrives.
        mCurrentGoal = gson.fromJson(sharedPreferences.getString("goal", ""), Goal.class);
    }

    public Completable initGoalInfo(boolean isRefresh) {
        // A forced refresh or an empty or missing cache leads to a network fetch.
        if (!isRefresh && mGoals != null && mGoals.size() >= 1) {
            setCurrentGoal();
            return Completable.complete();
        }
        return Module.getIns().getDataAPI().getKbdPayMethod().getGoals()
                .flatMapCompletable(new Function<List<Goal>, CompletableSource>() {
                    @Override
                    public CompletableSource apply(List<Goal> goals) throws Exception {
                        retryTimes = 0; //只要是正常请求就平安回到 0
                        mGoals = goals;
                        setCurrentGoal();
                        return Completable.complete();
                    }
                }).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable throwable) throws Exception {
                        // Counter values 0 to 4 allow another attempt, so six attempts run at
                        // most. After that the counter resets and the error is passed on.
                        if (retryTimes < 5) {
                            retryTimes++;
                            return initGoalInfo(isRefresh);
                        }
                        retryTimes = 0;
                        return Completable.error(throwable);
                    }
                });
    }

    /**
     * Requires mGoals to be non-null.
     */
    private void setCurrentGoal() {
        // Goals are matched by id with String equals; a goal that is no longer listed stays
        // selected as restored.
        if (mCurrentGoal != null) {
            //当前用户选择的目标
            for (int i = 0; i < mGoals.size(); i++) {
                if (mGoals.get(i).id.equals(mCurrentGoal.id)) {
                    mCurrentGoal = mGoals.get(i);
                    break;
                }
            }
        } else {
            // With no saved goal and an empty list, nothing is saved.
            if (mGoals.isEmpty()) {
                return;
            }
            //默认第一个
            mCurrentGoal = mGoals.get(0);
        }
        //保存到本地
        SharedPreferences sharedPreferences = SPUtils.getSP_UserLevel(Module.getIns().getApp());
        // apply updates the preferences in memory at once and writes to disk in the background.
        sharedPreferences.edit().putString("goal", new com.google.gson.Gson().toJson(mCurrentGoal)).apply();
    }


    /**
     * 目标变化监听
     */
    public interface GoalChangeListener {
        /**
         * 当前目标切换
         * @param bean 当前选中目标
         */
        void onGoalChange(Goal bean);
    }

    public void registerGoalChangeListener(GoalChangeListener listener) {
        if (mGoalChangeListeners.contains(listener)) {
            return;
        }
        mGoalChangeListeners.add(listener);
    }


    /**
     * Package-private and shared by all initGoalInfo calls on this instance.
     */
    int retryTimes = 0;

    /**
     * Loads goals, using the cached list when present, and logs any failure through XLog. Success
     * adds nothing beyond the base observer's handling.
     */
    public void requestChooseCourseDialog(Context context) {
        initGoalInfo(false).subscribe(new MyObserver() {
            @Override
            public void complete() {
                super.complete();
            }

            @Override
            public void error(UnDealException unDealException) throws Exception {
                super.error(unDealException);
                XLog.e(unDealException.getException());
            }
        });
    }
}
