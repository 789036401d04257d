/*
 * Base fragment that logs most lifecycle and menu callbacks and records a page session with
 * JOperate and Umeng while the fragment is both resumed and visible. Visibility comes from two
 * sources: hide and show transactions, reported through onHiddenChanged, and the user-visible
 * hint, reported through setUserVisibleHint. onResume and onPause open and close a session under
 * the same visibility test, and each toggle while resumed closes or opens one. A back press goes
 * first to interceptBackPressed and then to BackHandlerHelper, and the keyboard helpers mirror the
 * activity's.
 */
package com.galbevio.kbdao.vm;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.jiguang.joperate.api.JOperateInterface;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.BaseModule;
import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.data.net.http.Http_KBD;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment implements OnBackPressedInterface, BaseModule {
    /**
     * Lowercased simple class name, the key shared by every timer start, timer end, event and
     * Umeng page call, so starts and ends match.
     */
    String className = this.getClass().getSimpleName().toLowerCase();
    private JOperateInterface mjOperateInterface;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        XLog.d(this.getClass().getCanonicalName() + "：onInflate");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        XLog.d(this.getClass().getCanonicalName() + "：onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        XLog.d(this.getClass().getCanonicalName() + "：onCreate");
        // Fetched here, so before onCreate it is null and an early setUserVisibleHint call records
        // nothing.
        mjOperateInterface = Module.getIns().provideBuryingPointManager().getMJOperateInterface();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        XLog.d(this.getClass().getCanonicalName() + "：onCreateView");
        // Returns null without inflating anything, so a subclass must override this to have a view
        // at all.
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLog.d(this.getClass().getCanonicalName() + "：onViewCreated");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        XLog.d(this.getClass().getCanonicalName() + "：onActivityCreated");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        XLog.d(this.getClass().getCanonicalName() + "：onConfigurationChanged");

    }

    @Override
    public void onStart() {
        super.onStart();
        XLog.d(this.getClass().getCanonicalName() + "：onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        XLog.d(this.getClass().getCanonicalName() + "：onResume");

        // A session starts here only if the fragment is neither hidden nor off-page; otherwise it
        // starts later from onHiddenChanged or setUserVisibleHint. The Umeng call sits inside the
        // null check, so it is skipped too when the JOperate interface is null.
        if (!isHidden() && getUserVisibleHint()) {
            if (mjOperateInterface != null) {
                mjOperateInterface.onEventTimerStart(className);
                mjOperateInterface.onEvent(this.className, null);
                MobclickAgent.onPageStart(className);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d(this.getClass().getCanonicalName() + "：onActivityResult");

    }

    @Override
    public void onPause() {
        super.onPause();
        XLog.d(this.getClass().getCanonicalName() + "：onPause");
        // Uses the same test as onResume, so it closes the session that onResume or a later
        // visibility change opened.
        if (!isHidden() && getUserVisibleHint()) {
            if (mjOperateInterface != null) {
                mjOperateInterface.onEventTimerEnd(className);
                MobclickAgent.onPageEnd(className);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        XLog.d(this.getClass().getCanonicalName() + "：onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        XLog.d(this.getClass().getCanonicalName() + "：onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.d(this.getClass().getCanonicalName() + "：onDestroy");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        XLog.d(this.getClass().getCanonicalName() + "：onDetach");

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        XLog.d(this.getClass().getCanonicalName() + "：onViewStateRestored");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = super.onOptionsItemSelected(item);
        // Logs the item title rather than the class name; the superclass result is returned
        // unchanged.
        XLog.d(item.getTitle() + "：onOptionsItemSelected");
        return b;
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
        XLog.d(this.getClass().getCanonicalName() + "：onOptionsMenuClosed");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        XLog.d(this.getClass().getCanonicalName() + "：onSaveInstanceState");
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        XLog.d(this.getClass().getCanonicalName() + "：onCreateAnimation");
        return animation;
    }

    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        XLog.d(this.getClass().getCanonicalName() + "：onCreateContextMenu");
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        XLog.d(this.getClass().getCanonicalName() + "：onCreateOptionsMenu");
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        boolean b = super.onContextItemSelected(item);
        XLog.d(this.getClass().getCanonicalName() + "：onContextItemSelected");
        return b;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        XLog.d(hidden);
        XLog.d(this.getClass().getCanonicalName() + "：onHiddenChanged:" + hidden);

        // isResumed keeps this from doubling onResume and onPause, which handle the session
        // outside the resumed state; while resumed, hiding ends the timer and Umeng page, and
        // showing starts both and logs the page event again.
        if (mjOperateInterface != null && isResumed()) {
            if (hidden) {
                mjOperateInterface.onEventTimerEnd(className);
                MobclickAgent.onPageEnd(className);
            } else {
                mjOperateInterface.onEventTimerStart(className);
                mjOperateInterface.onEvent(this.className, null);
                MobclickAgent.onPageStart(className);
            }
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        XLog.d(this.getClass().getCanonicalName() + "：onLowMemory");
    }


    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        XLog.d(this.getClass().getCanonicalName() + "：onDestroyOptionsMenu");
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        XLog.d(this.getClass().getCanonicalName() + "：onPrepareOptionsMenu");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        XLog.d(this.getClass().getCanonicalName() + "：setUserVisibleHint:" + isVisibleToUser);
        // 仅在已处于 resume 状态时上传页面事件
        if (mjOperateInterface != null && isResumed()) {
            XLog.d(this.getClass().getCanonicalName() + " isVisibleToUser:" + isVisibleToUser);
            // true opens a session and logs the page event; false closes it, pairing with a start
            // made in onResume or here.
            if (isVisibleToUser) {
                mjOperateInterface.onEventTimerStart(className);
                mjOperateInterface.onEvent(this.className, null);
                MobclickAgent.onPageStart(className);
            } else {
                mjOperateInterface.onEventTimerEnd(className);
                MobclickAgent.onPageEnd(className);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XLog.d(this.getClass().getCanonicalName() + "：onRequestPermissionsResult");
    }

    @Override
    public boolean onBackPressed() {
        // Short-circuits, so BackHandlerHelper is not called when interceptBackPressed returns
        // true; true from either means the press was consumed.
        return interceptBackPressed() || BackHandlerHelper.handleBackPress(this);
    }

    /**
     * Override to consume the back press in the fragment itself; the default lets it pass on.
     */
    public boolean interceptBackPressed() {
        return false;
    }

    @Override
    public Context getMContext() {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only between onAttach and onDetach.
        return requireContext();
    }

    /**
     * 进行网络请求
     */
    protected Http_KBD getNetData() {
        // Uses Module's getNetDataAPI directly, a different accessor from the one
        // BaseActivity.getNetData calls.
        return Module.getIns().getNetDataAPI();
    }

    /**
     * 展示软键盘
     *
     * @param editText 光标所在的输入框
     */
    public void showKeyboard(View editText) {
        // Focus is requested first so that showSoftInput has a focused view to serve; skipped when
        // the service is missing.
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
        // Hides by the view's window token; does nothing if the input method service is
        // unavailable.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
