/*
 * Base activity that logs each lifecycle callback, times the screen through the JOperate interface
 * from creation to destruction, and re-checks the saved login token on every resume outside the
 * code-login screen. It listens to global layout passes of the content view to detect the soft
 * keyboard opening and closing, reporting through the overridable OnSoftPop and OnSoftClose hooks.
 * It also offers status-bar styling helpers, tag-based show, hide and lookup of fragments in its
 * own FragmentManager, an optional press-back-twice exit, keyboard helpers and a delayed finish.
 * Subclasses turn features on after onCreate, for example with setOpenDoubleBack or one of the
 * status-bar helpers.
 */
package com.galbevio.kbdao.vm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.jiguang.joperate.api.JOperateInterface;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.base.utils.SPUtils;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.galbevio.kbdao.home.activity.CodeLoginActivity;
import com.galbevio.kbdao.home.view.ToastFormat;
import com.umeng.analytics.MobclickAgent;

/**
 * 适合正常开发流程
 */
public class BaseActivity extends AppCompatActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The android.R.id.content view, set in onCreate; its tree observer is what calls
     * onGlobalLayout.
     */
    protected View mContentView;
    /**
     * True while the keyboard is judged open; only onGlobalLayout changes it, and only when the
     * measured height changes.
     */
    protected boolean mIsSoftKeyboardPop;
    /**
     * Bottom of the visible frame on the first layout pass, kept as the no-keyboard reference; 0
     * means it has not been captured yet.
     */
    private int mScreenHeight;
    /**
     * Keyboard height from the previous layout pass, compared with mNowh to decide whether a hook
     * should fire.
     */
    private int mOldh;
    private int mNowh;

    /**
     * Lowercased simple class name used as the event and timer key, e.g. CodeLoginActivity becomes
     * codeloginactivity; timer start and end must use the same key to pair up.
     */
    String className = this.getClass().getSimpleName().toLowerCase();
    private JOperateInterface mjOperateInterface;

    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press show the toast.
     */
    private long firstClickTime = 0;
    /**
     * Off by default, so the back key reaches super.onKeyDown unchanged until
     * setOpenDoubleBack(true) is called.
     */
    private boolean isOpenDoubleBack = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.d(this + "onCreate");
        mContentView = findViewById(android.R.id.content);
        // From here on onGlobalLayout runs on every layout pass of the content view.
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // The interface may be null, so each use is guarded; the timer started here is ended in
        // onDestroy with the same className key.
        mjOperateInterface = Module.getIns().provideBuryingPointManager().getMJOperateInterface();
        if (mjOperateInterface != null) {
            mjOperateInterface.onEventTimerStart(className);
            mjOperateInterface.onEvent(this.className, null);
        }

    }

    /**
     * color is a color resource id resolved through getResources(); the light-status-bar bit is
     * ORed in so other system-UI flags already set are kept, giving dark status-bar icons.
     */
    public void setBarColorLight(int color) {
        Window window = getWindow();
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(color));
        //得到 View
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setBarColorNormal(int color) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(color));
        View decorView = getWindow().getDecorView();
        // Clears only the light-status-bar bit with & ~, leaving the other flags as they were, so
        // the icons turn light again.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 侵入状态栏
     */
    public void invadeStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //得到 View
        View decorView = window.getDecorView();
        // Assigns the flags instead of ORing them, so earlier system-UI flags are dropped;
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar while the
        // icons stay dark.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

    }

    /**
     * 内部内容显示在状态栏下
     */
    public void belowStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        View decorView = window.getDecorView();
        // Replaces all flags with only the light-status-bar bit, which drops the fullscreen layout
        // flags set by invadeStatusBar so content is laid out below the bar again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * 设置双击两次返回
     *
     * @param doubleBack
     */
    public void setOpenDoubleBack(boolean doubleBack) {
        isOpenDoubleBack = doubleBack;
    }


    // 自身栈内 FragmentManager 显示 Fragment 方法
    protected <T extends BaseFragment> void showFragment(int viewId, String tag, Class<T> clazz, PreShow<T> show) {
        showFragment(viewId, tag, clazz, null, show);
    }

    protected <T extends BaseFragment> void showFragment(int viewId, String tag, Class<T> clazz, Bundle b) {
        showFragment(viewId, tag, clazz, b, null);
    }

    protected <T extends BaseFragment> void showFragment(int viewId, String tag, Class<T> clazz) {
        showFragment(viewId, tag, clazz, null, null);
    }

    /**
     * If no fragment holds the tag, one is created by reflection, which needs a public no-argument
     * constructor, and added into viewId; if one exists, show runs on it when given and the
     * fragment is shown. Other fragments in the container are not hidden here, so callers pair
     * this with hideFragment.
     */
    protected <T extends BaseFragment> void showFragment(int viewId, String tag, Class<T> clazz, Bundle b, PreShow<T> show) {
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if (f == null) {
            XLog.d(clazz.getName() + "新建的");
            try {
                // If instantiation fails the exception is only printed and nothing is added, so
                // the caller gets no signal.
                T fragment = clazz.newInstance();
                if (b != null) {
                    fragment.setArguments(b);
                }
                // commit() schedules the transaction rather than running it at once, so
                // findFragmentByTag with the same tag right afterwards may still return null.
                getSupportFragmentManager().beginTransaction().add(viewId, fragment, tag).commit();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            XLog.d(f + "恢复的");
            if (show != null) {
                // clazz.cast throws ClassCastException when the tag belongs to a fragment of
                // another type; the callback runs before the show is committed, so it can update
                // the fragment before it appears.
                show.callback(clazz.cast(f));
            }

            getSupportFragmentManager().beginTransaction().show(f).commit();
        }
    }

    // 自身栈内 FragmentManager 隐藏 Fragment 方法
    protected void hideFragment(String tag) {
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if (f != null) {
            getSupportFragmentManager().beginTransaction().hide(f).commit();
        }
    }

    // 自身栈内 FragmentManager 取出 Fragment 方法
    protected <T extends BaseFragment> T getFragment(String tag, Class<T> clazz) {
        // Returns null for an unknown tag; a tag held by a fragment of another type makes
        // clazz.cast throw.
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if (f == null) {
            return null;
        }
        return clazz.cast(f);
    }


    protected void setImmersiveAdapter() {
    }

    /**
     * 显示已存在的 Fragment 前回调
     *
     * @param <T> Fragment 类型
     */
    public interface PreShow<T> {
        void callback(T t);
    }

    @Override
    protected void onPause() {
        XLog.d(this + " onPause");
        super.onPause();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        XLog.d(this + " onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        XLog.d(this + " onResume");
        // The code-login screen is excluded, so resuming it sends no token check; on any other
        // screen with a non-empty stored sp_user_token, each resume sends the is401 request with a
        // MyObserver subscriber.
        if (!(this instanceof CodeLoginActivity)) {
            String throwToken = (String) SPUtils.getParam(getActivity(), "sp_user_token", "");
            if (!TextUtils.isEmpty(throwToken)) {
                XLog.d("onResume:获得的token");
                Module.getIns().getNetDataAPI().is401().subscribe(new MyObserver());
            }
        }
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        XLog.d(this + " onCreate persistentState");
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    protected void onRestart() {
        XLog.d(this + " onRestart");


        super.onRestart();
    }

    @Override
    protected void onStart() {
        XLog.d(this + " OnStart");
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        XLog.d(this + " onDestroy");
        // Closes the timer opened in onCreate, so the measured span runs from creation to
        // destruction rather than covering only foreground time.
        if (mjOperateInterface != null) {
            mjOperateInterface.onEventTimerEnd(className);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


        XLog.d(this + " onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        XLog.d(this + " onRestoreInstanceState");

    }

    @Override
    protected void onStop() {
        super.onStop();
        XLog.d(this + " onStop");
        if (this instanceof CodeLoginActivity) {

        }

    }

    /**
     * 获得当前 Activity
     *
     * @return activity
     */
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * 获得当前 Context
     *
     * @return activity
     */
    public Context getContext() {
        return this;
    }


    /**
     * 监听软键盘弹出收起的问题
     */
    @Override
    public void onGlobalLayout() {
        // Keyboard height is the first recorded frame bottom minus the current one. Example: the
        // first pass with bottom 2000 stores mScreenHeight 2000 and gives mNowh 0; when the
        // keyboard opens and bottom drops to 1200, mNowh is 800, differs from mOldh 0, so
        // mIsSoftKeyboardPop becomes true and OnSoftPop(800) runs; when bottom returns to 2000,
        // mNowh is 0 and OnSoftClose runs.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        if (mScreenHeight == 0) {
            mScreenHeight = r.bottom; // 也就是r.bottom
        }
        mNowh = mScreenHeight - r.bottom;

        if (mOldh != -1) {
            // Hooks fire only when the height differs from the last pass, so layout passes with
            // the keyboard unchanged do nothing.
            if (mNowh != mOldh) {
                // 软键盘状态发生改变
                if (mNowh > 0) {
                    mIsSoftKeyboardPop = true;
                    OnSoftPop(mNowh);
                } else {
                    mIsSoftKeyboardPop = false;
                    OnSoftClose();
                }
            }
        }
        mOldh = mNowh;
    }

    /**
     * 软键盘弹出后
     *
     * @param height 键盘高度
     */
    protected void OnSoftPop(int height) {

    }

    /**
     * 软键盘收起后
     */
    protected void OnSoftClose() {

    }

    @Override
    public void onBackPressed() {
        // BackHandlerHelper.handleBackPress gets the first chance at the press; the default back
        // action runs only when it returns false.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    /**
     * 退出条款
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a first back press at t=10000 ms is more than 2000 ms after firstClickTime 0,
        // so the toast shows and the key is consumed; a second press at t=11500 is only 1500 ms
        // later, so MobclickAgent.onKillProcess is called and finish() runs. That branch does not
        // return, so the event still goes on to super.onKeyDown.
        if (isOpenDoubleBack) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (System.currentTimeMillis() - firstClickTime > 2000) {
                    firstClickTime = System.currentTimeMillis();
                    new ToastFormat(this, "再次点击退出").show();
                    return true;
                } else {
                    MobclickAgent.onKillProcess(this);
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 展示软键盘
     *
     * @param editText 光标所在的输入框
     */
    public void showKeyboard(View editText) {
        // Focus is requested before showSoftInput because the input method serves the focused
        // view; nothing happens if the service is unavailable.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param editText 光标所在的输入框
     */
    public void hideKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides by the view's window token, so the view has to be attached to a window for the
            // call to reach its keyboard.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 当被注册的控件被点击, 本活动结束
     *
     * @param views 控件
     */
    public void registerClickFinish(View... views) {
        // One shared listener is set on every given view, replacing any click listener it already
        // had; an empty array registers nothing.
        BaseActivity.FinishOnclickListener l = new BaseActivity.FinishOnclickListener();
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(l);
        }
    }

    /**
     * 点击该控件, 本活动结束
     */
    public class FinishOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Reaches the enclosing activity through BaseActivity.this, since the listener is an
            // inner class.
            BaseActivity.this.finish();
        }
    }

    /**
     * 设置状态栏显示模式
     *
     * @param showDark 是否显示深色状态栏
     */
    protected void setAndroidNativeLightStatusBar(boolean showDark) {
        // Overwrites all system-UI flags: true leaves only the light-status-bar bit, which gives
        // dark icons; false leaves only LAYOUT_STABLE, which also clears any fullscreen layout
        // flags.
        View decor = getWindow().getDecorView();
        if (showDark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 延时一定时间返回上一级
     *
     * @param mills 毫秒
     */
    protected void delayFinish(long mills) {
        // Handler() binds to the looper of the calling thread, so call this from a thread with a
        // looper, normally the main thread; BaseActivity.super.finish() calls AppCompatActivity's
        // finish directly, so a finish() override in a subclass is skipped.
        new Handler().postDelayed(new Runnable() {
            public void run() { //执行的代码
                BaseActivity.super.finish();
            }
        }, mills);

    }

    /**
     * 进行网络请求
     */
    protected Http_KBD getNetData() {
        // Fetches the API from Module's data API on each call; nothing is cached here.
        return Module.getIns().getDataAPI().getKBDAPI();
    }

    /**
     * 自定义某个时间段的事件上传
     *
     * @param eventName 事件名
     */
    protected void eventUpload(String eventName) {
        // Forwards the event name to the burying-point manager provided by Module.
        Module.getIns().provideBuryingPointManager().eventUpload(eventName);
    }

}
