/*
 * Collects a star rating and a comment of at most 300 characters, and hands both to a callback
 * when submit is tapped. The rating starts as the constructor value truncated to an int. Any later
 * rating above zero overwrites it and switches submit to its active style. Submit does nothing
 * from this class until setSubmitCommentListener is called, and submitting does not dismiss the
 * dialog here.
 */
package com.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.home.view.ToastFormat;
import com.galbevio.kbdao.work.knowledeg.wight.RatingBar;

/**
 * 公共dialog
 */
public class HintEvaluateDialog extends Dialog {
    private View mDialogView;

    private Context context;
    public EditText mEtComment;
    private TextView mTvSubmit;
    /**
     * The rating reported on submit. For example, a constructor count of 3.7 is stored as 3 until
     * the user picks a star.
     */
    private int ratingCount;

    public HintEvaluateDialog(Context context, float count) {
        super(context, R.style.Theme_CustomDialog);
        this.context = context;
        this.ratingCount = (int) count;
        initView();
    }


    private void initView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_evaluate, null);

        RatingBar ratingBar = (RatingBar) mDialogView.findViewById(R.id.star);
        ratingBar.setClickable(true);
        mEtComment = mDialogView.findViewById(R.id.et_comment);
        mTvSubmit = mDialogView.findViewById(R.id.submit);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // A rating of 0 is ignored, so ratingCount keeps its previous value and the submit
                // button keeps its current style.
                if (RatingCount > 0) {
                    mTvSubmit.setBackgroundResource(R.drawable.bg_main_color_btn);
                    mTvSubmit.setTextColor(context.getResources().getColor(R.color.white));
                    ratingCount = (int) RatingCount;
                }
            }

            @Override
            public void showComment() {

            }
        });
        // Shows the initial rating on the bar once the listener is in place.
        ratingBar.setStar(ratingCount);

        mEtComment.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = mEtComment.getSelectionStart();
                editEnd = mEtComment.getSelectionEnd();
                // Over 300 characters, the text from the character before the cursor to the end of
                // the selection is removed. The result is written back, the cursor is set back to
                // its earlier start, and a toast tells the user the limit was reached.
                if (editable.length() > 300) {
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mEtComment.setText(editable);
                    mEtComment.setSelection(tempSelection);
                    ToastFormat toast = new ToastFormat(context, "您已超过最大字数");
                    toast.show();
                }
            }
        });

        setContentView(mDialogView);
    }


    /**
     * The click reads ratingCount and the comment at tap time, not at registration, and sends an
     * empty string when getText() returns null. A later call replaces the click handler.
     */
    public void setSubmitCommentListener(onSubmitComment onSubmitComment) {
        this.onSubmitComment = onSubmitComment;
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = mEtComment.getText() == null ? "" : mEtComment.getText().toString();
                onSubmitComment.setSubmitCommentListener(ratingCount, str);
            }
        });
    }

    onSubmitComment onSubmitComment;

    /**
     * Callback that receives the integer rating and the comment text when submit is tapped.
     */
    public interface onSubmitComment {
        void setSubmitCommentListener(int count, String comment);
    }
}
