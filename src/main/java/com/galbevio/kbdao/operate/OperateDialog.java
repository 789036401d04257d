/*
 * Shows a pop-up image for a HomeDialogRule and routes a tap on it. The constructor inflates the
 * layout and wires the close icon; setDialog must then be called to load the image and install the
 * tap handler. The close icon and each routed tap except -1 go through close(), which reports to
 * the listener before dismissing.
 */
package com.galbevio.kbdao.operate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.mine.JumpActivityHelp;

public class OperateDialog extends Dialog {
    private View mDialogView;
    private ImageView mIvContent;
    private ImageView mIvClose;


    /**
     * isCancel decides whether the system may cancel the dialog; the listener given here is kept
     * only in closeListener, not passed to setOnCancelListener, so such a cancel does not reach
     * it.
     */
    public OperateDialog(Context context, boolean isCancel, DialogInterface.OnCancelListener listener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(isCancel);
        closeListener = listener;
        initView();
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_operate, null);
        mIvClose = mDialogView.findViewById(R.id.iv_close);
        mIvContent = mDialogView.findViewById(R.id.iv_content);
        setContentView(mDialogView);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

    }

    /**
     * Calls the listener with this dialog first, then dismisses; a null listener just skips the
     * report.
     */
    private void close() {
        if (closeListener != null) {
            closeListener.onCancel(this);
        }
        dismiss();
    }

    DialogInterface.OnCancelListener closeListener;


    /**
     * The image address is the fixed prefix joined with rule.picUrl, loaded by Glide into the
     * content view; the rule and activity are captured by the tap handler for use when the image
     * is tapped.
     */
    public void setDialog(final HomeDialogRule rule, final MainActivity mainActivity) {
        Glide.with(getContext()).load("https://www.shop.example/shopping" + rule.picUrl).into(mIvContent);

        mIvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pageName is matched against "0" to "6" and "-1". Any other value, or none, makes
                // the tap do nothing and leaves the dialog open.
                if (rule.pageName == null) {
                    return;
                }
                if (rule.pageName.equals("0")) {
                    JumpActivityHelp.jumpToVIPInfo(getContext());
                    close();
                } else if (rule.pageName.equals("1")) {
                    JumpActivityHelp.jumpToVIPInfo(getContext(), 1);
                    close();
                } else if (rule.pageName.equals("2")) {
                    mainActivity.checkLive();
                    close();
                } else if (rule.pageName.equals("3")) {
                    mainActivity.checkTest();
                    close();
                } else if (rule.pageName.equals("4")) {
                    mainActivity.checkMine();
                    close();
                } else if (rule.pageName.equals("5")) {
                    JumpActivityHelp.jumpToMakeMoney(getContext());
                    close();
                } else if (rule.pageName.equals("6")) {
                    JumpActivityHelp.jumpToHuoDong(getContext(), rule.linkUrl);
                    close();
                }else if (rule.pageName.equals("-1")){
                    // Unlike the other cases this dismisses without close(), so closeListener is
                    // not told.
                    dismiss();
                }
            }
        });

    }
}
