package com.galbevio.kbdao;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galbevio.kbdao.course.CourseManager;
import com.galbevio.kbdao.data.DataAPIImpl;
import com.galbevio.kbdao.data.net.ServerSetting;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.exam.ExamManager;
import com.galbevio.kbdao.platform.PlatformVM;
import com.galbevio.kbdao.vip.VIPManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's singleton: builds the data hub and the app-wide managers once and hands them out, and
 * keeps the list of open activities.
 */
public class Module {

    private static volatile Module ins;

    private Application app;
    private DataAPIImpl dataAPI;
    private ExamManager examManager;
    private VIPManager vipManager;
    private PlatformVM platformVM;
    private BuryingPointManager buryingPointManager;
    private CourseManager courseManager;
    private final List<Activity> activities = new ArrayList<>();
    // The paper type lists, kept once loaded: a hand-in looks its submit type up before it fills
    // the answers that a failed submit keeps, so the lookup must not need the network again.
    private TypeEnum typeEnum;

    public static Module getIns() {
        if (ins == null) {
            synchronized (Module.class) {
                if (ins == null) {
                    ins = new Module();
                }
            }
        }
        return ins;
    }

    /**
     * Called once by the Application.
     */
    public void init(Application application) {
        app = application;
        dataAPI = new DataAPIImpl();
        dataAPI.init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the current one.
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public Application getApp() {
        return app;
    }

    public DataAPIImpl getDataAPI() {
        return dataAPI;
    }

    public Http_KBD getNetDataAPI() {
        return dataAPI.getKBDAPI();
    }

    public synchronized ExamManager provideExamManager() {
        if (examManager == null) {
            examManager = new ExamManager();
        }
        return examManager;
    }

    public synchronized VIPManager provideVIPManager() {
        if (vipManager == null) {
            vipManager = new VIPManager();
        }
        return vipManager;
    }

    public synchronized BuryingPointManager provideBuryingPointManager() {
        if (buryingPointManager == null) {
            buryingPointManager = new BuryingPointManager(app);
        }
        return buryingPointManager;
    }

    public synchronized CourseManager provideCourseManager() {
        if (courseManager == null) {
            courseManager = new CourseManager(app);
        }
        return courseManager;
    }

    public synchronized PlatformVM getPlatformVM() {
        if (platformVM == null) {
            platformVM = new PlatformVM();
        }
        return platformVM;
    }

    /**
     * The activity shown last, or null when none is open.
     */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void quitAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Drops the managers that hold the logged-in member's data; they are built again on next use.
     */
    public synchronized void destroyManagers() {
        examManager = null;
        vipManager = null;
    }

    /**
     * Production while the app talks to its given servers; the server setting points it at a test
     * server.
     */
    public boolean isProduction() {
        return !ServerSetting.isSet();
    }

    public boolean isTest() {
        return ServerSetting.isSet();
    }

    /**
     * The code of a paper type, looked up by its name in the server's type lists.
     */
    public Single<Integer> getPaperType(String paperName) {
        return getTypeEnum().map(new Function<TypeEnum, Integer>() {
            @Override
            public Integer apply(TypeEnum typeEnum) throws Exception {
                return valueOf(typeEnum.paperType, paperName);
            }
        });
    }

    public Single<Integer> getPaperSubmitType(String submitName) {
        return getTypeEnum().map(new Function<TypeEnum, Integer>() {
            @Override
            public Integer apply(TypeEnum typeEnum) throws Exception {
                return valueOf(typeEnum.paperSubmitType, submitName);
            }
        });
    }

    private Single<TypeEnum> getTypeEnum() {
        if (typeEnum != null) {
            return Single.just(typeEnum);
        }
        // the callers show the type's list: its first load answers on the main thread, as the kept one does
        return getNetDataAPI().getTypeEnum().doOnSuccess(loaded -> typeEnum = loaded).observeOn(AndroidSchedulers.mainThread());
    }

    private static Integer valueOf(List<TypeEnum.KeyValue> keyValues, String text) throws UnDealException {
        if (keyValues != null) {
            for (TypeEnum.KeyValue keyValue : keyValues) {
                if (text.equals(keyValue.text)) {
                    return keyValue.value;
                }
            }
        }
        throw new UnDealException(UnDealException.RESULT_DATA_NULL_EXCEPTION, "没有找到类型：" + text, null);
    }
}
