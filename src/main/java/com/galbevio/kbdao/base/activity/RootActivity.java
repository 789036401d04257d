/*
 * Gives subclass screens shared plumbing: title-bar buttons, a loading dialog, placeholder layouts
 * for empty, network-error and server-error states, notice dialogs, list popups, toasts, keyboard
 * control and speech. onCreate must run first, because it sets the activity, manager, aCache and
 * listUtil fields that the later helpers read. Each kind of overlay is held in one field
 * (loadingDialog, dialog, mPopupWindow and the three stub views). Each show method first dismisses
 * or reuses what that field holds, so a new call replaces the overlay of the same kind instead of
 * stacking a second one. Title helpers null-check fixed view ids and placeholder helpers catch
 * exceptions, so a layout without those ids does not crash the screen.
 */
package com.galbevio.kbdao.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.BaseApplication;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.bean.CommListPopBean;
import com.galbevio.kbdao.base.utils.ACache;
import com.galbevio.kbdao.base.utils.CToast;
import com.galbevio.kbdao.base.utils.GlobalUtil;
import com.galbevio.kbdao.base.utils.ListUtil;
import com.galbevio.kbdao.base.utils.SpeechUtils;
import com.galbevio.kbdao.base.wight.CommListPopupWindow;
import com.galbevio.kbdao.base.wight.CommonNoticeDialog;
import com.galbevio.kbdao.base.wight.CommonProgressDialog;

import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Abstract, so it is only instantiated through subclasses; those must set a content view holding
 * the ids looked up below before using the title, placeholder or popup helpers.
 */
abstract public class RootActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and used as the Context for dialogs, popups, toasts and view
     * lookups, so it is null until onCreate has run.
     */
    protected Activity activity;

    /**
     * Fetched again by hideSoftKeyboard on each call; toggleKeyboard uses the separate manager
     * field set in onCreate instead.
     */
    protected InputMethodManager inputMethodManager;
    /**
     * Created in onCreate; only its empty-list check is used here, by the single-select popup
     * methods.
     */
    protected ListUtil listUtil;

    /**
     * Assigned by goBack each time initGoBack runs; null when the layout has no
     * tv_common_title_left view.
     */
    protected View goBackView; // 标题栏返回按钮
    /**
     * The notice dialog behind every dialogShow method; each of them dismisses a still-showing
     * instance held here before building a new one in this field.
     */
    CommonNoticeDialog dialog;
    /**
     * Replaced on every showProgress; hideProgress and the cancel listener act on whichever
     * instance is stored at that moment.
     */
    protected CommonProgressDialog loadingDialog;
    protected ACache aCache;


    /**
     * Null until the empty-state ViewStub is first inflated. It is kept because an inflated
     * ViewStub is removed from the view tree, so the stub cannot be found by id a second time.
     */
    protected View noDataStubView;// 空布局

    /**
     * Cached after the first inflate of stub_net_error_content for the same reason as
     * noDataStubView.
     */
    protected View netErrorStubView;// 网络错误布局

    /**
     * Cached after the first inflate of stub_sys_error_content for the same reason as
     * noDataStubView.
     */
    protected View sysErrStubView;// 系统错误布局

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the activity instance at error level on every creation.
        XLog.e(this);
        activity = this;
        // The manager field is only assigned here, so toggleKeyboard depends on onCreate having
        // run.
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Obtained for this activity; nothing else in this class reads aCache.
        aCache = ACache.get(activity);
        listUtil = new ListUtil<>();

    }

    /**
     * Overrides the platform setTitle(int). It resolves the resource and calls the String
     * overload, so it writes into the layout's title view instead. A String argument also lands on
     * the overload below, while a plain CharSequence still reaches the platform method.
     */
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    public void setTitle(String str) {
        // When the layout has no tv_common_title view the call has no effect.
        TextView tv_common_title = findViewById(R.id.tv_common_title);
        if (tv_common_title != null){
            tv_common_title.setVisibility(View.VISIBLE);
            tv_common_title.setText(str);
        }
    }

    /**
     * Shows tv_common_title_tight only when the text is non-empty, the view exists and a listener
     * is given. The view is returned either way, or null when the layout lacks it, so callers can
     * style it further.
     */
    protected TextView enableRightButton(String str, View.OnClickListener listerner) {
        TextView tv_common_title_tight;
        tv_common_title_tight = findViewById(R.id.tv_common_title_tight);
        if (!TextUtils.isEmpty(str) && tv_common_title_tight != null && listerner != null) {
            tv_common_title_tight.setText(str);
            tv_common_title_tight.setOnClickListener(listerner);
            tv_common_title_tight.setVisibility(View.VISIBLE);
        }
        return tv_common_title_tight;
    }

    /**
     * Same rules as enableRightButton, but for the tv_common_title_right view, so both right-side
     * views can be enabled independently.
     */
    protected TextView enableRight1Button(String str, View.OnClickListener listerner) {
        TextView tv_common_title_right;
        tv_common_title_right = findViewById(R.id.tv_common_title_right);
        if (!TextUtils.isEmpty(str) && tv_common_title_right != null && listerner != null) {
            tv_common_title_right.setText(str);
            tv_common_title_right.setOnClickListener(listerner);
            tv_common_title_right.setVisibility(View.VISIBLE);
        }
        return tv_common_title_right;
    }


    /**
     * Also sets a text color. The value goes to setTextColor as a color value, not a resource id,
     * and is applied only when the same three conditions hold.
     */
    protected TextView enableRightButton(String str, int color, View.OnClickListener listerner) {
        TextView tv_common_title_tight;
        tv_common_title_tight = findViewById(R.id.tv_common_title_tight);
        if (!TextUtils.isEmpty(str) && tv_common_title_tight != null && listerner != null) {
            tv_common_title_tight.setText(str);
            tv_common_title_tight.setTextColor(color);
            tv_common_title_tight.setOnClickListener(listerner);
            tv_common_title_tight.setVisibility(View.VISIBLE);
        }
        return tv_common_title_tight;
    }

    /**
     * Unlike the text buttons, this shows the image whenever the view exists. A resId of zero or
     * less keeps the current drawable, and the listener is set even when null, replacing any
     * earlier one.
     */
    protected ImageView enableRightImage(int resId, View.OnClickListener listerner) {
        ImageView ivRightImg;
        ivRightImg = findViewById(R.id.iv_common_image_right);
        if (ivRightImg != null) {
            if (resId > 0) {
                ivRightImg.setImageResource(resId);
            }
            ivRightImg.setOnClickListener(listerner);
            ivRightImg.setVisibility(View.VISIBLE);
        }

        return ivRightImg;
    }

    /**
     * 返回
     */
    private void goBack(View.OnClickListener listener) {
        // Looked up again on each call, so a second initGoBack rebinds the click listener.
        goBackView = findViewById(R.id.tv_common_title_left);
        if (goBackView != null) {
            goBackView.setVisibility(View.VISIBLE);
            if (listener != null) {
                goBackView.setOnClickListener(listener);
            } else {
                // The default action first hides the soft keyboard while the focused view still
                // has its window token, then closes through baseFinish, so a subclass that
                // overrides baseFinish also changes this button.
                goBackView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideSoftKeyboard();
                        baseFinish();
                    }
                });
            }
        }
    }

    /**
     * Binds the left title view to the default hide-keyboard-then-finish action.
     */
    protected void initGoBack() {
        initGoBack(null);
    }

    /**
     * A null listener falls back to that default action.
     */
    protected void initGoBack(View.OnClickListener listerner) {
        goBack(listerner);
    }

    /**
     * 显示进度
     */
    public void showProgress() {
        // Closes a progress dialog that is still on screen before creating a new one, so repeated
        // calls leave only the newest dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The cancel listener dismisses through the loadingDialog field, which by then holds this
        // new instance.
        loadingDialog = CommonProgressDialog
                .create(RootActivity.this,
                        RootActivity.this.getResources().getString(
                                R.string.common_loading), true,
                        new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                loadingDialog.dismiss();
                            }
                        });

        // Cancel is allowed, but a touch outside the dialog is set not to cancel it.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

    }


    public void hideProgress() {
        // Does nothing when showProgress has never run or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    /**
     * 无数据时的显示
     */
    public void showNullMessageLayout() {

        // The first call inflates stub_ept_content, and the inflated view shows at once; later
        // calls only make the kept view visible again. If the id is missing or is not a ViewStub,
        // the call throws and the catch leaves the screen unchanged.
        try {
            if (noDataStubView == null) {
                noDataStubView = ((ViewStub) activity
                        .findViewById(R.id.stub_ept_content)).inflate();
            } else {
                noDataStubView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            if (BaseApplication.DEVELOP_DEBUG_MODE) {
            }
        }
    }

    /**
     * 无数据时隐藏
     */
    public void hideNullMessgeLayout() {

        try {
            // Only hides; the inflated view stays cached for the next showNullMessageLayout.
            if (noDataStubView != null)
                noDataStubView.setVisibility(View.GONE);

        } catch (Exception e) {
            if (BaseApplication.DEVELOP_DEBUG_MODE) {
            }
        }
    }

    /**
     * 网络异常提示，主动刷新
     * @param listener
     */
    public void showNetErrorLayout(View.OnClickListener listener) {
        try {
            // Inflates the stub once and keeps the result; the retry button is looked up again on
            // every call.
            if (netErrorStubView == null) {
                netErrorStubView = ((ViewStub) activity
                        .findViewById(R.id.stub_net_error_content)).inflate();
            }

            Button btn_net_again = (Button) activity
                    .findViewById(R.id.btn_net_again);
            // A null listener leaves any earlier retry listener on the button, so a listener
            // passed once keeps working on later calls that pass none.
            if (listener != null && btn_net_again != null) {
                btn_net_again.setOnClickListener(listener);
            }

            // Needed on every call because hideNetErrorLayout sets the cached view to GONE.
            netErrorStubView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

            if (BaseApplication.DEVELOP_DEBUG_MODE) {
            }
        }

    }

    /**
     * 隐藏网络异常提示
     */
    public void hideNetErrorLayout() {
        try {
            // Only changes the view when it has been inflated and is currently visible.
            if (netErrorStubView != null
                    && netErrorStubView.getVisibility() == View.VISIBLE) {
                netErrorStubView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

            if (BaseApplication.DEVELOP_DEBUG_MODE) {
            }

        }

    }

    /**
     * 显示服务器异常
     */
    public void showSysErrLayout(View.OnClickListener listener) {
        try {
            // Follows the same pattern as showNetErrorLayout, with stub_sys_error_content and
            // btn_system_again.
            if (sysErrStubView == null) {
                sysErrStubView = ((ViewStub) activity
                        .findViewById(R.id.stub_sys_error_content)).inflate();
            }
            Button btn_system_again = (Button) activity
                    .findViewById(R.id.btn_system_again);

            // A null listener keeps whatever retry listener the button already has.
            if (listener != null) {
                btn_system_again.setOnClickListener(listener);
            }

            sysErrStubView.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            if (BaseApplication.DEVELOP_DEBUG_MODE) {
            }

        }

    }

    public void hideSysErrorLayout() {
        try {
            // Acts only on an inflated layout that is visible; otherwise nothing changes.
            if (sysErrStubView != null
                    && sysErrStubView.getVisibility() == View.VISIBLE) {
                sysErrStubView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            if (BaseApplication.DEVELOP_DEBUG_MODE) {
            }
        }
    }

    /**
     * 关闭界面
     */
    public void baseFinish() {
        // The single exit path used by the default back button.
        this.finish();
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hideSoftKeyboard() {
        inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Skips hiding when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN. Otherwise it
        // needs a focused view, whose window token tells the input method which window to hide
        // from, and does nothing when no view has focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏网络，系统异常提示
     */
    public void hideErrLayout() {
        // Leaves the empty-data layout as it is; only the two error layouts are hidden.
        hideNetErrorLayout();
        hideSysErrorLayout();
    }

    /**
     * 只显示内容和确定的通用对话框,点击确定按钮后关闭对话框
     *
     * @param title
     * @param msg
     * @param positiveName
     */
    public void dialogShowMessage(String title, String msg, String positiveName) {
        // Defaults the message alignment to Gravity.CENTER.
        dialogShowMessage(title, msg, positiveName, Gravity.CENTER);
    }

    /**
     * Function:只显示内容和确定的通用对话框,点击确定按钮后关闭对话框
     */
    public void dialogShowMessage(String title, String msg,
                                  String positiveName, int waArt) {
        // Passes null for both listeners, so the confirm button only dismisses and no key listener
        // is installed.
        dialogShowMessage(title, msg, positiveName, waArt, null, null);
    }

    /**
     * 只显示内容和确定的通用对话框,点击确定按钮触发详细事件
     *
     * @param title
     * @param msg
     * @param positiveName
     * @param listener
     *            (点确定后触发监听器)
     */
    public void dialogShowMessage(String title, String msg, String positiveName,
                                  int waArt, final DialogInterface.OnClickListener listener) {
        dialogShowMessage(title, msg, positiveName, waArt, listener, null);
    }

    /**
     * Builds a one-button dialog with the divider hidden and the confirm button given the common
     * selector drawable. waArt goes to setMsgTxtpoist; every overload in this class that fills it
     * in passes Gravity.CENTER.
     */
    public void dialogShowMessage(String title, String msg, String positiveName,
                                  int waArt, final DialogInterface.OnClickListener listener,
                                  DialogInterface.OnKeyListener keyListener) {
        // All dialogShow methods share the dialog field, so a dialog still showing from any of
        // them is closed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setpositive(positiveName);
        dialog.setMsgTxtpoist(waArt);
        dialog.setDividerVisiable(false);
        dialog.setpositiveColor(R.drawable.commdialog_btn_all_selector);
        if (listener == null) {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Here dialog is the callback parameter, which shadows the field, so it
                    // dismisses the instance whose button was clicked.
                    dialog.dismiss();

                }
            });
        } else {
            dialog.setPositiveBtnListener(listener);
        }

        // Without a key listener the dialog keeps its own default key handling.
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }

        dialog.show();
    }

    /**
     * 只显示内容和确定的通用对话框,未传监听时点击确定按钮后关闭对话框
     *
     * @param title
     * @param msg
     * @param positiveName
     */
    public void dialogShowMessage(String title, String msg,
                                  String positiveName, int waArt,
                                  final DialogInterface.OnClickListener listener,
                                  boolean isCanCanCel, boolean iscancelCanelable) {
        // Builds the same dialog as the six-argument version but installs no key listener. Just
        // before show, isCanCanCel goes to setCanceledOnTouchOutside and iscancelCanelable goes to
        // setCancelable.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setpositive(positiveName);
        dialog.setMsgTxtpoist(waArt);
        dialog.setDividerVisiable(false);
        dialog.setpositiveColor(R.drawable.commdialog_btn_all_selector);
        if (listener == null) {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        } else {
            dialog.setPositiveBtnListener(listener);
        }
        dialog.setCanceledOnTouchOutside(isCanCanCel);
        dialog.setCancelable(iscancelCanelable);
        dialog.show();
    }

    /**
     * 显示带图标的通用提醒对话框:这个对话框专用在点击网络或系统错误提示时
     *
     * @param icon
     * @param msg
     * @param negativeMsg
     *            (取消的提示语)
     * @param positiveMsg
     *            (点击确定后的提示语)
     * @param negativeListener
     *            (点取消按钮触发事件)
     * @param positiveListener
     *            (点确定后触发监听器)
     */
    public void dialogShowIcon(int icon, String msg, String negativeMsg,
                               String positiveMsg,
                               final DialogInterface.OnClickListener negativeListener,
                               final DialogInterface.OnClickListener positiveListener) {
        // Two-button dialog with an icon and no title. Unlike dialogShowMessage it calls none of
        // setMsgTxtpoist, setDividerVisiable or setpositiveColor, so those stay at the dialog's
        // own settings.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonNoticeDialog(activity);
        dialog.setIcon(icon);
        dialog.setMessage(msg);
        dialog.setpositive(positiveMsg);
        dialog.setcancel(negativeMsg);
        // Each null listener is replaced by one that only dismisses, so both buttons close the
        // dialog when the caller gives nothing.
        if (positiveListener == null) {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        } else {
            dialog.setPositiveBtnListener(positiveListener);
        }

        if (negativeListener == null) {
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });

        } else {
            dialog.setCancelBtnListener(negativeListener);
        }

        dialog.show();
    }

    /**
     * 网络错误，刷新界面提醒框
     *
     * @param positiveListener
     *            {再试一次}
     * @param negativeListener
     *            {后退}
     */
    public void dialogShowNetError(
            final DialogInterface.OnClickListener negativeListener,
            final DialogInterface.OnClickListener positiveListener) {

        // Note the parameter order, negative first. The negative button gets the common_back
        // string and the positive one gets common_dialog_error_retry, and both listeners pass
        // straight through.
        dialogShowIcon(R.mipmap.icon_common_wifi_dialog,
                getString(R.string.common_neterror_exc),
                getString(R.string.common_back),
                getString(R.string.common_dialog_error_retry), negativeListener,
                positiveListener);

    }

    /**
     * 服务器错误，刷新界面提醒框
     *
     * @param positiveListener
     *            {再试一次}
     * @param negativeListener
     *            {后退}
     */
    public void dialogShowSystemError(
            final DialogInterface.OnClickListener negativeListener,
            final DialogInterface.OnClickListener positiveListener) {

        // Same layout as dialogShowNetError, with the system icon and the common_syserror_exc
        // text.
        dialogShowIcon(R.mipmap.icon_common_system_dialog,
                getString(R.string.common_syserror_exc),
                getString(R.string.common_back),
                getString(R.string.common_dialog_error_retry), negativeListener,
                positiveListener);

    }

    /**
     * 判断是否是网络异常引起,网络问题走网络异常提招框，否则走服务器异常提醒框
     *
     * @param positiveListener
     * @param negativeListener
     */
    public void dialogShowSystemError(Exception exception,
                                      final DialogInterface.OnClickListener negativeListener,
                                      final DialogInterface.OnClickListener positiveListener) {

        // Picks the network dialog when no connection is active or the exception's direct cause is
        // a ConnectTimeoutException. For example, an IOException wrapping a
        // ConnectTimeoutException gives the network dialog even when online. A bare
        // ConnectTimeoutException with no cause, on a connected device, gives the system dialog. A
        // null exception leaves only the connectivity check.
        if (!isNetworkAvailable(activity)
                || (exception != null && exception.getCause() != null && exception
                .getCause() instanceof ConnectTimeoutException)) {
            dialogShowNetError(negativeListener, positiveListener);
            return;
        }

        dialogShowSystemError(negativeListener, positiveListener);
    }

    /**
     * 通用提醒框
     *
     * @param info
     * @param positiveListener
     *            {确定}
     * @param negativeListener
     *            {取消}
     */
    public CommonNoticeDialog dialogShowRemind(String title, CharSequence info,
                                               String positiveName, String negativeName,
                                               DialogInterface.OnClickListener positiveListener,
                                               final DialogInterface.OnClickListener negativeListener) {
        // Delegates with Gravity.CENTER.
        return dialogShowRemind(title, info, positiveName, negativeName,
                positiveListener, negativeListener, Gravity.CENTER);
    }

    /**
     * 带提示语的提醒对话框,文字居中显示
     */
    public CommonNoticeDialog dialogShowRemind(boolean isEdit, String title,
                                               CharSequence contentMsg, CharSequence keyMsg,
                                               String positiveName, String negativeName,
                                               DialogInterface.OnClickListener positiveListener,
                                               final DialogInterface.OnClickListener negativeListener) {
        // Delegates to the isEdit overload with Gravity.CENTER.
        return dialogShowRemind(isEdit, title, contentMsg, keyMsg, positiveName, negativeName,
                positiveListener, negativeListener, Gravity.CENTER);
    }

    /**
     * 通用提醒框,不可取消
     *
     * @param info
     * @param positiveListener
     *            {确定}
     * @param negativeListener
     *            {取消}
     */
    public CommonNoticeDialog dialogShowRemind2(String title, CharSequence info,
                                                String positiveName, String negativeName,
                                                DialogInterface.OnClickListener positiveListener,
                                                final DialogInterface.OnClickListener negativeListener) {
        // Delegates to the non-cancelable variant with Gravity.CENTER.
        return dialogShowRemind2(title, info, positiveName, negativeName,
                positiveListener, negativeListener, Gravity.CENTER);
    }

    /**
     * 通用提醒框
     *
     * @param info
     * @param positiveListener
     *            {确定}
     * @param negativeListener
     *            {取消}
     */
    public CommonNoticeDialog dialogShowRemind(String title, CharSequence info,
                                               String positiveName, String negativeName,
                                               DialogInterface.OnClickListener positiveListener,
                                               final DialogInterface.OnClickListener negativeListener,
                                               int waArt) {
        // Two-button counterpart of dialogShowMessage. It returns the shown dialog so the caller
        // can adjust or dismiss it later, though the next dialogShow call also dismisses it if it
        // is still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new CommonNoticeDialog(activity);
        dialog.setTitle(title);
        // info is a CharSequence, so styled text can be passed as well as plain strings.
        dialog.setMessage(info);
        dialog.setpositive(positiveName);
        dialog.setcancel(negativeName);
        dialog.setMsgTxtpoist(waArt);
        // A null positive listener means the confirm button only dismisses.
        if (positiveListener != null) {
            dialog.setPositiveBtnListener(positiveListener);
        } else {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        }

        // A null negative listener likewise means the cancel button only dismisses.
        if (negativeListener != null) {
            dialog.setCancelBtnListener(negativeListener);

        } else {
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        }

        dialog.show();
        return dialog;
    }

    /**
     * 带提示语的提醒对话框
     *
     * @param isEdit 是否带上提示语
     * @param title    标题
     * @param contentMsg   内容
     * @param keyMsg   提示语
     * @param positiveName   确认按钮文字名称
     * @param negativeName   取消按钮名称
     * @param positiveListener  确认按钮监听
     * @param negativeListener   取消按钮监听（为null则监听为默认的dismiss操作）
     * @param waArt     文字所在的位置
     * @return
     */
    public CommonNoticeDialog dialogShowRemind(boolean isEdit, String title,
                                               CharSequence contentMsg, CharSequence keyMsg,
                                               String positiveName, String negativeName,
                                               DialogInterface.OnClickListener positiveListener,
                                               final DialogInterface.OnClickListener negativeListener,
                                               int waArt) {
        // Same as the seven-argument dialogShowRemind, except that isEdit true routes contentMsg
        // and keyMsg to setEditMessage; with false, keyMsg is ignored.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new CommonNoticeDialog(activity);
        dialog.setTitle(title);
        if (isEdit) {
            dialog.setEditMessage(contentMsg, keyMsg);
        } else {
            dialog.setMessage(contentMsg);
        }
        dialog.setpositive(positiveName);
        dialog.setcancel(negativeName);
        dialog.setMsgTxtpoist(waArt);
        if (positiveListener != null) {
            dialog.setPositiveBtnListener(positiveListener);
        } else {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        }

        if (negativeListener != null) {
            dialog.setCancelBtnListener(negativeListener);

        } else {
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        }

        dialog.show();
        return dialog;
    }

    /**
     * 通用提醒框,不可取消
     *
     * @param info
     * @param positiveListener
     *            {确定}
     * @param negativeListener
     *            {取消}
     */
    public CommonNoticeDialog dialogShowRemind2(String title, CharSequence info,
                                                String positiveName, String negativeName,
                                                DialogInterface.OnClickListener positiveListener,
                                                final DialogInterface.OnClickListener negativeListener,
                                                int waArt) {
        // Identical to dialogShowRemind with the same arguments, apart from the
        // setCancelable(false) call before show.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new CommonNoticeDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(info);
        dialog.setpositive(positiveName);
        dialog.setcancel(negativeName);
        dialog.setMsgTxtpoist(waArt);
        if (positiveListener != null) {
            dialog.setPositiveBtnListener(positiveListener);
        } else {
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        }

        if (negativeListener != null) {
            dialog.setCancelBtnListener(negativeListener);

        } else {
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        }
        // Applied after the listeners and before show, so the dialog is built exactly as in
        // dialogShowRemind and then made non-cancelable.
        dialog.setCancelable(false);

        dialog.show();
        return dialog;
    }

    public boolean isNetworkAvailable(Context context) {
        // Returns true only when ConnectivityManager reports an active network that is both
        // connected and available. A missing service or no active network gives false.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;

        } else {
            NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();

            if (networkinfo == null) {
                return false;
            }
            if (networkinfo != null && networkinfo.isConnected()
                    && networkinfo.isAvailable()) {
                return true;

            }
        }
        return false;
    }

    /**
     * Set once in onCreate and used only by toggleKeyboard.
     */
    private InputMethodManager manager;

    /**
     * 设置键盘的显示与隐藏
     */
    public void toggleKeyboard(boolean isShow) {
        if (isShow) {
            // Showing is skipped when the window mode is SOFT_INPUT_STATE_VISIBLE or nothing has
            // focus. toggleSoftInput flips the current state, so calling it while the keyboard is
            // already open closes it.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                if (getCurrentFocus() != null)
                    manager.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
            }

        } else {
            // Hides the same way hideSoftKeyboard does, but through the manager field.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                if (getCurrentFocus() != null) {
                    manager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

    }

    /**
     * Holds the single list popup. Every show method closes and clears a showing one first, and
     * hidePopListView does the same.
     */
    private CommListPopupWindow mPopupWindow;

    /**
     * Function:显示下拉框 mPopupWindow
     *
     * @param view          触发点击的按钮或者其他view
     * @param list          要展示的list
     * @param clickListener 监听回调
     * @param isDropDown    两种显示方式 true 在view下方下拉显示 ,false 在屏幕底部显示
     */
    public void showMultipleListPopupWindow(View view, List<String> list, CommListPopupWindow.CommListPopMultipleSelectListener clickListener, boolean isDropDown) {
        // Dismissing the old popup runs its dismiss listener, which resets the window alpha to 1.
        // Doing this before the dimming below keeps the new 0.7 from being undone.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // Each string becomes a CommListPopBean item; this multi-select popup is given an empty
        // title.
        List<CommListPopBean> commListPopBeanList = GlobalUtil.convertStringArr2Beanlist(list);

        mPopupWindow = new CommListPopupWindow(activity, commListPopBeanList, "", isDropDown);
        mPopupWindow.setOnMutipleSelectedListener(clickListener);
        // Restores full window opacity whenever the popup closes, whatever closes it.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
                lp1.alpha = 1f;
                activity.getWindow().setAttributes(lp1);
            }
        });
        // Dims the activity window to 70% opacity while the popup is up.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        // true anchors the popup below view; false places it at the bottom centre of the screen,
        // with view only supplying the window to attach to.
        if (isDropDown) {
            mPopupWindow.showAsDropDown(view);
        } else {
            mPopupWindow.showAtLocation(view,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Function:显示下拉框 mPopupWindow
     *
     * @param view          点击本方法调用的view
     * @param clickListener 监听回调
     * @param isDropDown    两种显示方式 true 在view下方下拉显示 ,false 在屏幕底部显示
     */
    public void showSingleListPopupWindow(View view, List<String> list, AdapterView.OnItemClickListener clickListener, boolean isDropDown) {
        // Delegates with an empty title.
        showSingleListPopupWindow(view, list, clickListener, "", isDropDown);
    }

    /**
     * Function:显示下拉框 mPopupWindow
     *
     * @param view          点击本方法调用的view
     * @param clickListener 监听回调
     * @param isDropDown    两种显示方式 true 在view下方下拉显示 ,false 在屏幕底部显示
     */
    public void showSingleListPopupWindow(View view, List<String> list, AdapterView.OnItemClickListener clickListener, String title, boolean isDropDown) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // Runs after the old popup is closed, so an empty list just closes any open popup and
        // shows nothing.
        if (listUtil.ListIsEmpty(list)) {
            return;
        }

        List<CommListPopBean> commListPopBeanList = GlobalUtil.convertStringArr2Beanlist(list);

        mPopupWindow = new CommListPopupWindow(activity, commListPopBeanList, title, isDropDown);
        mPopupWindow.setOnItemSelectedListener(clickListener);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
                lp1.alpha = 1f;
                activity.getWindow().setAttributes(lp1);
            }
        });
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        if (isDropDown) {
            mPopupWindow.showAsDropDown(view);
        } else {
            mPopupWindow.showAtLocation(view,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Function:显示下拉框 mPopupWindow
     *
     * @param list
     * @param clickListener
     * @param isDropDown
     */
    public void showSingleListPopupWindow(List<String> list, AdapterView.OnItemClickListener clickListener, String title, boolean isDropDown) {
        // Anchors to the activity's content root, so with isDropDown true the popup drops below
        // that root instead of below a control.
        View view = activity.findViewById(android.R.id.content);

        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // As in the other single-select overload, an empty list returns after the old popup has
        // been closed.
        if (listUtil.ListIsEmpty(list)) {
            return;
        }

        List<CommListPopBean> commListPopBeanList = GlobalUtil.convertStringArr2Beanlist(list);

        mPopupWindow = new CommListPopupWindow(activity, commListPopBeanList, title, isDropDown);
        mPopupWindow.setOnItemSelectedListener(clickListener);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
                lp1.alpha = 1f;
                activity.getWindow().setAttributes(lp1);
            }
        });
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        if (isDropDown) {
            mPopupWindow.showAsDropDown(view);
        } else {
            mPopupWindow.showAtLocation(view,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Function:如果下拉框开着 则关闭下拉框
     */
    public void hidePopListView() {
        // Dismissing triggers the popup's dismiss listener, which restores window opacity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * Function:Toast显示方式，提示消息
     * @param text 提示消息
     */
    public void toast(CharSequence text) {
         // Every toast overload ends here and shows a short toast through CToast.
         CToast.showShort(activity, text);
    }

    /**
     * Function:Toast显示方式，提示消息
     * @param stringId 消息id
     */
    public void toast(int stringId) {
        // Resolves the resource to text first, then reuses the CharSequence overload.
        toast(getString(stringId));
    }

    public void toast(int stringId, Object... args) {

        // getString fills the resource's format placeholders from args; for example, a resource
        // containing %1$d with args 3 yields the text with 3 in that place.
        toast(getString(stringId, args));
    }

    /**
     * Function:朗读一段文字
     *
     * @param msg
     */
    public void speed(String msg) {
        // Passes msg to the SpeechUtils instance returned for this activity, which speaks it
        // aloud.
        SpeechUtils.getInstance(activity).speakText(msg);
    }

}
