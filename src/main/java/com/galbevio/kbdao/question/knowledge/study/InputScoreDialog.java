/*
 * Shows a dialog where the user types a score, checks it against the full marks and passes the
 * trimmed text to an OnSubmitListener. The constructor builds the views through initView, so
 * setFullMarks and setOnSubmit can only work after construction. fullMarks stays 0 until
 * setFullMarks is called, so until then any score above 0 is rejected. A text watcher restyles the
 * confirm button as text appears or is cleared, and the keyboard opens shortly after the dialog is
 * created.
 */
package com.galbevio.kbdao.question.knowledge.study;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galbevio.kbdao.R;
import com.lib.ui.ToastManage;

import skin.support.content.res.SkinCompatResources;

public class InputScoreDialog extends Dialog {
    private TextView mHint;
    private EditText mEtContent;
    private TextView mTvConfirm;
    private View mDialogView;
    private ImageView mIvClose;
    private OnSubmitListener onSubmitListener; //提交分数监听
    /**
     * The upper limit for an accepted score; the check uses greater-than, so a score equal to it
     * passes.
     */
    private float fullMarks;
    private TextView mTvTitle;

    public InputScoreDialog(@NonNull Context context,  boolean isCancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.Theme_CustomDialog3);
        setCancelable(isCancelable);
        setOnCancelListener(cancelListener);
        initView();
    }

    public void setFullMarks(float fullMarks) {
        this.fullMarks = fullMarks;
        // Zero becomes 0.01 so that a score of 0 still passes; with 0 full marks, "0" is accepted
        // and "0.5" is rejected. The hint still prints the value that was passed in.
        if(fullMarks == 0){
            this.fullMarks = 0.01f;
        }
        mHint.setText("本题满分"+fullMarks+"分，判分不要大于满分。");
    }

    public void setOnSubmit(OnSubmitListener onSubmit){
        this.onSubmitListener = onSubmit;
    }

    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_score, null);
        setContentView(mDialogView);

        mHint = findViewById(R.id.hint);
        mTvTitle = findViewById(R.id.tv_title);
        mEtContent = findViewById(R.id.et_content);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mIvClose = findViewById(R.id.iv_close);

        // Applies the empty-text style at the start, because the watcher only fires on later
        // edits.
        applyConfirmUi(mEtContent.getText());

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden using the close icon's window token before the dialog is
                // dismissed.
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
                applyConfirmUi(s);
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: empty text, then text that cannot be parsed, then a
                // score above fullMarks. Each failed check shows a toast and returns.
                if (!mEtContent.getText().toString().trim().isEmpty()) {
                    float score;
                    try {
                        // With full marks 5, "5" passes and "5.5" is rejected by the next check;
                        // "abc" throws and shows the enter-a-score toast.
                        score = Float.parseFloat(mEtContent.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastManage.getInstance().showToast(getContext(), "请输入分数");
                        return;
                    }
                    if(score > fullMarks){
                        ToastManage.getInstance().showCenterToast(getContext(),"判分不能大于满分");
                        return;
                    }
                    if (onSubmitListener != null) {
                        // The listener gets the trimmed string, not the parsed float, and the
                        // dialog stays open after submitting.
                        onSubmitListener.onSubmit(mEtContent.getText().toString().trim());
                    }
                } else {
                    ToastManage.getInstance().showToast(getContext(), "请输入分数");
                }
            }
        });

        // The Handler uses the looper of the thread that creates the dialog; after 400 ms the
        // EditText takes focus and the keyboard is requested.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(mEtContent);
            }
        }, 400);
    }

    /**
     * Text that is not blank gets the highlighted background, white text and elevation 10; empty
     * or whitespace-only text gets the dark style with no elevation.
     */
    private void applyConfirmUi(Editable s) {
        if (!s.toString().trim().isEmpty()) {
            mTvConfirm.setBackgroundResource(R.drawable.bg_1234_large_noside_high3);
            mTvConfirm.setTextColor(SkinCompatResources.getColor(getContext(), R.color.white));
            mTvConfirm.setElevation(10);
        } else {
            mTvConfirm.setBackgroundResource(R.drawable.shape_dark_button1);
            mTvConfirm.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font4));
            mTvConfirm.setElevation(0f);
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard(View v) {
        // Focus and the keyboard request happen only when the input method service is available.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 确定提交监听
     */
    public interface OnSubmitListener{
        void onSubmit(String score);
    }
}
