/*
 * Non-cancelable dialog showing a text with two tappable URL spans plus OK and cancel buttons.
 * onCreate inflates the layout, binds the views, sizes the window to 350 dp wide, builds the
 * spanned text from string resources and wires the buttons. Each button dismisses the dialog first
 * and then calls its listener if one was passed; onCreate wires the OK and cancel listeners to the
 * two buttons.
 */
package com.galbevio.kbdao.base.wight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbevio.kbdao.R;

//        dialog_permission
public class PermissionDlg extends Dialog {

    @BindView(R.id.tx_title)
    TextView tv_title1;


    @BindView(R.id.btn_ok)
    TextView tv_ok;

    @BindView(R.id.btn_cancel)
    TextView tv_cancle;

    @BindView(R.id.tx_info_tip)
    TextView tx_info_tip;

    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.v_1)
    View v1;

    private Context context;
    private View.OnClickListener onOkClickListener = null;
    private View.OnClickListener onCancleClickListener = null;
    private View.OnClickListener onXieYiClickListener = null;
    private View.OnClickListener onZhengCeClickListener = null;

    /**
     * A null argument leaves its field null; the button handlers check for null before calling.
     */
    public PermissionDlg(Context context, View.OnClickListener onOkClickListener, View.OnClickListener onCancleClickListener, View.OnClickListener onXieYiClickListener, View.OnClickListener onZhengCeClickListener) {
        super(context, R.style.dialog);
        this.context = context;
        if (onCancleClickListener != null) {
            this.onCancleClickListener = onCancleClickListener;
        }
        if (onOkClickListener != null) {
            this.onOkClickListener = onOkClickListener;
        }
        if (onXieYiClickListener != null) {
            this.onXieYiClickListener = onXieYiClickListener;
        }
        if (onZhengCeClickListener != null) {
            this.onZhengCeClickListener = onZhengCeClickListener;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable(false) stops the back key and outside taps from closing the dialog, so
        // only the two buttons dismiss it.
        this.setCancelable(false);
        setContentView(R.layout.dialog_permission);
        ButterKnife.bind(this);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 350 is a raw pixel value, replaced when a context is present by 350 dp converted with
        // dip2px, e.g. 1050 px at density 3.
        layoutParams.width = 350;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (this.context != null) {
            layoutParams.width = dip2px(350, this.context);
        }

        // The span offsets below index into this resource string, so they cover the intended
        // characters only while its wording and length stay as they are; text shorter than 184
        // chars makes setSpan throw.
        String text = context.getString(R.string.ysxy);
        SpannableString spannableString = new SpannableString(text);
        URLSpan urlSpan1 = new URLSpan(context.getString(R.string.xy_link));
        // Covers characters 43 to 46, end exclusive, with a link to R.string.xy_link;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        spannableString.setSpan(urlSpan1, 43, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        URLSpan urlSpan2 = new URLSpan(context.getString(R.string.ys_link));
        // Covers characters 180 to 183 with a link to R.string.ys_link, written as offsets 0 and 4
        // shifted by 180.
        spannableString.setSpan(urlSpan2, 0 + 180, 4 + 180, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        tx_info_tip.setText(spannableString);
        // LinkMovementMethod lets the URL spans respond to taps; without it they render as links
        // but do not open.
        tx_info_tip.setMovementMethod(LinkMovementMethod.getInstance());

        tv_ok.setVisibility(View.VISIBLE);
        v3.setVisibility(View.VISIBLE);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, so the listener runs with the dialog
                // already closing.
                PermissionDlg.this.dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onClick(v);
                }
            }
        });

        tv_cancle.setVisibility(View.VISIBLE);
        v3.setVisibility(View.VISIBLE);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionDlg.this.dismiss();
                if (onCancleClickListener != null) {
                    onCancleClickListener.onClick(v);
                }
            }
        });
    }


    /**
     * dp-to-pixel conversion used for the width: 350 dp at density 2 gives 700.
     */
    public static int dip2px(int dipValue, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, dm);
    }
}
