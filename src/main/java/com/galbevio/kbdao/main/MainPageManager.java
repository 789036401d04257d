/*
 * Switches the main activity's bottom-tab pages. It hides the fragment found under
 * currentFragmentTag and shows the chosen one, which is created on first use and added to
 * fl_main_content under a fixed tag. Each shown page also gets its own status-bar colour and
 * layout flags. Tab changes and every activity resume first fetch the current course and show the
 * page only if that succeeds; otherwise a debug toast appears. It observes the activity lifecycle
 * from construction and removes itself on destroy.
 */
package com.galbevio.kbdao.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Course;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.home.fragment.HomeFragment;
import com.galbevio.kbdao.home.fragment.MineFragment;
import com.galbevio.kbdao.home.fragment.TestFragment;
import com.galbevio.kbdao.live.LiveRootFragment;
import com.galbevio.kbdao.material.MaterialRootFragment;
import com.lib.ui.ToastManage;

/**
 * MainActivity中的Page页面，主要包括底部切换页面以及页面中的顶部信息
 */
public class MainPageManager implements RadioGroup.OnCheckedChangeListener, LifecycleEventObserver {
    /**
     * These strings are both the FragmentManager tags used to find each page and the values stored
     * in currentFragmentTag, so hiding and showCurrentPage find the same fragment that was added.
     */
    private static final String TAG_HOME_FG = "home_fragment";
    private static final String TAG_MINE_FG = "mine_fragment";
    private static final String TAG_MATERIAL_FG = "material_fragment";
    private static final String TAG_TEST_FG = "test_fragment";
    private static final String TAG_LIVE_FG = "live_fragment";

    /**
     * 目前显示的主界面，回到前台时重新显示该界面
     */
    private String currentFragmentTag = TAG_HOME_FG;
    private final FragmentManager fragmentManager;
    private final MainActivity mMainActivity;


    /**
     * 状态栏颜色布局，0代表渐变色背景，1代表白色，标记首页的状态栏颜色
     */
    private int homeStatusBarType = 0;

    /**
     * Registering as an observer here means every later ON_RESUME redisplays the current page.
     */
    public MainPageManager(MainActivity mainActivity) {
        mMainActivity = mainActivity;
        mainActivity.getLifecycle().addObserver(this);
        fragmentManager = mainActivity.getSupportFragmentManager();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Must run before currentFragmentTag is updated below; afterwards it would look up the new
        // page rather than the one on screen.
        hideCurrentFragment();
        // Permission and VIP refreshes are started on every tab change, and their results are not
        // used here.
        Module.getIns().provideExamManager().refreshAllCoursePermission().subscribe(new MyObserver<>());
        Module.getIns().provideExamManager().refreshVIP().subscribe(new MyObserver<>());
        // Each case stores the new tag at once but shows the page only when the course fetch
        // succeeds. On failure, the old page stays hidden, only a debug toast appears, and the
        // next resume retries the new tag. An unmatched id hides the page and shows nothing.
        switch (checkId) {
            case R.id.rb_home:
                currentFragmentTag = TAG_HOME_FG;
                Module.getIns().provideExamManager().getCurrentCourse(false, 5).subscribe(new MyObserver<Course>() {
                    @Override
                    public void success(Course course) throws Exception {
                        super.success(course);
                        showHomePage();
                    }

                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                        ToastManage.getInstance().showDebugToast(Module.getIns().getApp(), "未选择课程");
                    }
                });
                break;
            case R.id.rb_live:
                currentFragmentTag = TAG_LIVE_FG;
                Module.getIns().provideExamManager().getCurrentCourse(false, 5).subscribe(new MyObserver<Course>() {
                    @Override
                    public void success(Course data) throws Exception {
                        super.success(data);
                        showLivePage();
                    }

                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                        ToastManage.getInstance().showDebugToast(Module.getIns().getApp(), "未选择课程");
                    }
                });
                break;
            case R.id.rb_material:
                currentFragmentTag = TAG_MATERIAL_FG;
                Module.getIns().provideExamManager().getCurrentCourse(false, 5).subscribe(new MyObserver<Course>() {
                    @Override
                    public void success(Course data) throws Exception {
                        super.success(data);
                        showMaterialPage();
                    }

                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                        ToastManage.getInstance().showDebugToast(Module.getIns().getApp(), "未选择课程");
                    }
                });
                break;
            case R.id.rb_mine:
                currentFragmentTag = TAG_MINE_FG;
                Module.getIns().provideExamManager().getCurrentCourse(false, 5).subscribe(new MyObserver<Course>() {
                    @Override
                    public void success(Course data) throws Exception {
                        super.success(data);
                        showMinePage();
                    }

                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                        ToastManage.getInstance().showDebugToast(Module.getIns().getApp(), "未选择课程");
                    }
                });

                break;
            case R.id.rb_test:
                currentFragmentTag = TAG_TEST_FG;
                Module.getIns().provideExamManager().getCurrentCourse(false, 5).subscribe(new MyObserver<Course>() {
                    @Override
                    public void success(Course data) throws Exception {
                        super.success(data);
                        showTestPage();
                    }

                    @Override
                    public void error(UnDealException ex) throws Exception {
                        super.error(ex);
                        ToastManage.getInstance().showDebugToast(Module.getIns().getApp(), "未选择课程");
                    }
                });
                break;
        }
    }

    /**
     * 显示我的页面
     */
    public void showMinePage() {
        // Mine is the only page that calls applyViewInfo after its show is committed; commit runs
        // later on the main thread, so the fragment may not be shown yet when it is called.
        belowStatusBar();
        MineFragment mMineFragment = provideMineFragment();
        changeBarColor(mMineFragment);
        fragmentManager.beginTransaction().show(mMineFragment).commit();
        mMineFragment.applyViewInfo();
    }

    /**
     * 显示直播页面
     */
    public void showLivePage() {
        // Only the live page lays out under the status bar; the other pages use belowStatusBar.
        invadeStatusBar();
        // If the fragment is new, its add transaction was committed inside provideLiveFragment,
        // before this show transaction, and they run in that order.
        LiveRootFragment liveFragment = provideLiveFragment();
        changeBarColor(liveFragment);
        fragmentManager.beginTransaction().show(liveFragment).commit();
    }

    /**
     * 显示测试页面
     */
    public void showTestPage() {
        belowStatusBar();
        TestFragment testFragment = provideTestFragment();
        changeBarColor(testFragment);
        fragmentManager.beginTransaction().show(testFragment).commit();
    }

    /**
     * 显示资料页面
     */
    public void showMaterialPage() {
        belowStatusBar();
        MaterialRootFragment materialRootFragment = provideMaterialFragment();
        changeBarColor(materialRootFragment);
        fragmentManager.beginTransaction().show(materialRootFragment).commit();
    }

    /**
     * 显示首页
     */
    public void showHomePage() {
        belowStatusBar();
        HomeFragment homeFragment = provideHomeFragment();
        changeBarColor(homeFragment);
        fragmentManager.beginTransaction().show(homeFragment).commit();
    }

    /**
     * 显示当前需要显示的Fragment
     */
    public void showCurrentPage() {
        // An unmatched tag shows nothing. Nothing is hidden first, so this relies on the current
        // page being the only one not hidden.
        switch (currentFragmentTag) {
            case TAG_HOME_FG:
                showHomePage();
                break;
            case TAG_MATERIAL_FG:
                showMaterialPage();
                break;
            case TAG_TEST_FG:
                showTestPage();
                break;
            case TAG_MINE_FG:
                showMinePage();
                break;
            case TAG_LIVE_FG:
                showLivePage();
                break;
        }
    }

    /**
     * 直播页面是否显示标题
     */
    private boolean vipPageShowTitle = true;

    /**
     * 设置直播页面是否显示标题，并刷新状态栏颜色
     */
    public void setVipPageShowTitle(boolean showTitle) {
        // changeBarColor gives the live page a transparent bar in both branches, so for now the
        // flag only changes what is stored. The call also creates and adds the live fragment if it
        // does not exist, and recolours the bar even if another page is on screen.
        vipPageShowTitle = showTitle;
        changeBarColor(provideLiveFragment());
    }

    /**
     * 设置首页状态栏类型
     */
    public void setHomeStatusBarType(int type) {
        // The early return skips recolouring when the type is unchanged. Otherwise
        // provideHomeFragment can create the home fragment, and the bar is recoloured whichever
        // page is on screen.
        if (homeStatusBarType == type) return;
        homeStatusBarType = type;
        changeBarColor(provideHomeFragment());
    }


    /**
     * Picks the colour by the fragment's runtime type. Any other type leaves the current colour.
     * getColor here is the resources form that takes no theme.
     */
    private void changeBarColor(Fragment fragment) {
        Window window = mMainActivity.getWindow();
        if (fragment instanceof HomeFragment) {
            if (homeStatusBarType == 0) {
                window.setStatusBarColor(mMainActivity.getResources().getColor(R.color.top_jianbian));
            } else {
                window.setStatusBarColor(mMainActivity.getResources().getColor(R.color.white));
            }
        } else if (fragment instanceof TestFragment) {
            window.setStatusBarColor(mMainActivity.getResources().getColor(R.color.background));
        } else if (fragment instanceof LiveRootFragment) {
            if (vipPageShowTitle) {
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (fragment instanceof MaterialRootFragment) {
            window.setStatusBarColor(mMainActivity.getResources().getColor(R.color.background2));
        } else if (fragment instanceof MineFragment) {
            window.setStatusBarColor(mMainActivity.getResources().getColor(R.color.background));
        }
    }

    /**
     * Uses commitAllowingStateLoss, so it does not throw if it runs after the activity saved its
     * state, unlike the plain commit used by the show and add calls. If the current page was never
     * created, nothing is hidden.
     */
    public void hideCurrentFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(currentFragmentTag);
        if (fragment != null) {
            transaction.hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Found by tag, so a fragment restored by the FragmentManager is reused, and a new one is
     * created and added only when none is registered under TAG_MINE_FG.
     */
    public MineFragment provideMineFragment() {
        MineFragment fragment = (MineFragment) fragmentManager.findFragmentByTag(TAG_MINE_FG);
        if (fragment == null) {
            fragment = new MineFragment();
            fragmentManager.beginTransaction().add(R.id.fl_main_content, fragment, TAG_MINE_FG).commit();
        }
        return fragment;
    }

    public LiveRootFragment provideLiveFragment() {
        LiveRootFragment fragment = (LiveRootFragment) fragmentManager.findFragmentByTag(TAG_LIVE_FG);
        if (fragment == null) {
            fragment = new LiveRootFragment();
            fragmentManager.beginTransaction().add(R.id.fl_main_content, fragment, TAG_LIVE_FG).commit();
        }
        return fragment;
    }

    public MaterialRootFragment provideMaterialFragment() {
        MaterialRootFragment fragment = (MaterialRootFragment) fragmentManager.findFragmentByTag(TAG_MATERIAL_FG);
        if (fragment == null) {
            fragment = new MaterialRootFragment();
            fragmentManager.beginTransaction().add(R.id.fl_main_content, fragment, TAG_MATERIAL_FG).commit();
        }
        return fragment;
    }

    public TestFragment provideTestFragment() {
        TestFragment fragment = (TestFragment) fragmentManager.findFragmentByTag(TAG_TEST_FG);
        if (fragment == null) {
            fragment = new TestFragment();
            fragmentManager.beginTransaction().add(R.id.fl_main_content, fragment, TAG_TEST_FG).commit();
        }
        return fragment;
    }

    public HomeFragment provideHomeFragment() {
        // Asks the activity for its support FragmentManager, which is the same manager stored in
        // fragmentManager by the constructor.
        HomeFragment fragment = (HomeFragment) mMainActivity.getSupportFragmentManager().findFragmentByTag(TAG_HOME_FG);
        if (fragment == null) {
            fragment = new HomeFragment();
            fragmentManager.beginTransaction().add(R.id.fl_main_content, fragment, TAG_HOME_FG).commit();
        }
        return fragment;
    }

    /**
     * LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend behind the status bar, and
     * LIGHT_STATUS_BAR gives dark icons. Clearing TRANSLUCENT_STATUS and adding
     * DRAWS_SYSTEM_BAR_BACKGROUNDS are needed for setStatusBarColor to take effect.
     */
    public void invadeStatusBar() {
        Window window = mMainActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public void belowStatusBar() {
        Window window = mMainActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Setting only LIGHT_STATUS_BAR replaces the flags, dropping the fullscreen layout flags
        // left by invadeStatusBar, so content moves back below the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Removing the observer on destroy stops the lifecycle holding this manager. On resume,
        // the course is fetched again before the stored page is reshown.
        if (event.equals(Lifecycle.Event.ON_DESTROY)) {
            mMainActivity.getLifecycle().removeObserver(this);
        } else if (event.equals(Lifecycle.Event.ON_RESUME)) {
            Module.getIns().provideExamManager().getCurrentCourse(false, 5).subscribe(new MyObserver<Course>() {
                @Override
                public void success(Course course) throws Exception {
                    super.success(course);
                    showCurrentPage();
                }

                @Override
                public void error(UnDealException ex) throws Exception {
                    super.error(ex);
                    ToastManage.getInstance().showDebugToast(Module.getIns().getApp(), "未选择课程");
                }
            });
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
