/*
 * Shows a modal text-entry dialog built from dialog_hint_4. The constructor inflates the layout,
 * wires the close icon, a text watcher and the confirm button, and schedules the soft keyboard to
 * open on the input field. Each edit restyles the confirm button through setConfirmUi. Confirm
 * hands the trimmed text to the listener set with setOnSubmit, or shows a toast when the text is
 * blank. The dialog does not dismiss itself after a submit, so the caller decides when to close
 * it.
 */
package com.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.lib.ui.ToastManage;

import skin.support.content.res.SkinCompatResources;

/**
 * 4.输入文字
 */
public class Hint4Dialog extends Dialog {

    private TextView mTvHint;
    private EditText mEtContent;
    private TextView mTvConfirm;
    /**
     * Set through setOnSubmit and may stay null; then a confirm with text does nothing.
     */
    private OnSubmitListener onSubmitListener;
    private ImageView mIvClose;
    private View mDialogView;

    /**
     * isCancelable decides whether the back key or an outside touch can cancel the dialog;
     * cancelListener runs on such a cancel.
     */
    public Hint4Dialog(Context context, boolean isCancelable, OnCancelListener cancelListener) {
        super(context, R.style.Theme_CustomDialog);
        setCancelable(isCancelable);
        setOnCancelListener(cancelListener);

        initView();
    }

    public void setOnSubmit(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    private void initView() {

        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hint_4, null);
        setContentView(mDialogView);

        mTvHint = (TextView) findViewById(R.id.tv_hint);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mIvClose = findViewById(R.id.iv_close);

        // Matches the button to whatever text the layout starts with, before the watcher exists to
        // do it.
        setConfirmUi(mEtContent.getText());

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the close icon's window token to hide the keyboard opened for mEtContent,
                // so it goes away together with the dialog.
                hideKeyboard(mIvClose);
                dismiss();
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setConfirmUi(s);
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty: "  " trims to length 0 and gets the toast
                // instead of a submit.
                if (mEtContent.getText().toString().trim().length() > 0) {
                    if (onSubmitListener != null) {
                        onSubmitListener.onSubmit(mEtContent.getText().toString().trim());
                    }
                } else {
                    ToastManage.getInstance().showToast(getContext(), "请输入描述");
                }
            }
        });


        // A Handler built with no argument binds to the calling thread's Looper, so the dialog
        // must be constructed on a thread that has one. The keyboard request runs once, 600 ms
        // after construction, whether or not show() has been called, and nothing cancels it on
        // dismiss.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                showKeyboard(mEtContent);
            }
        };
        handler.postDelayed(r, 600);


    }

    /**
     * Only two looks exist: non-empty trimmed text gives the raised white-text style with
     * elevation 10 px, and empty text gives the flat font4 style. Colours go through
     * SkinCompatResources so they follow the active skin.
     */
    private void setConfirmUi(Editable s) {
        if (s.toString().trim().length() > 0) {
            mTvConfirm.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
            mTvConfirm.setTextColor(SkinCompatResources.getColor(getContext(), R.color.white));
            mTvConfirm.setElevation(10);
        } else {
            mTvConfirm.setBackgroundResource(R.drawable.shape_dark_button1);
            mTvConfirm.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font4));
            mTvConfirm.setElevation(0);
        }
    }

    private void showKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager)
                        view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Focus comes first so that the input method targets this view when showSoftInput
            // runs.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager)
                        view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public interface OnSubmitListener {
        void onSubmit(String text);
    }

}
