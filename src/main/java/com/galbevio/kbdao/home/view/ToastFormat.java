/*
 * Shows short tips through a Toast that carries a custom inflated layout. Each constructor stores
 * the context and calls InitToast, which inflates the layout once, caps the text width, sets a top
 * margin in dp, attaches the view and sets the text. The other methods pass straight through to
 * the Toast or the text view, so they need InitToast to have run, as every constructor does.
 */
package com.galbevio.kbdao.home.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.base.utils.AppUtils;

public class ToastFormat {
    /**
     * Stays null until InitToast runs; the null check makes later InitToast calls do nothing, so
     * new text must go through setText.
     */
    private Toast toast = null;
    private static final int LayoutID = R.layout.layout_toast;
    private static final int ContentID = R.id.tips;
    private TextView tipsText;
    private Context context;
    LinearLayout ll_tips;

    public ToastFormat(Context context, String txt) {
        // Defaults to a top margin of 0 and, through the next constructor, a maximum text width of
        // 200 dp.
        this(context, txt, 0);
    }

    public ToastFormat(Context context, String txt, int topMargin) {
        this.context = context;
        InitToast(txt, topMargin,200);
    }

    public ToastFormat(Context context, String txt, int topMargin,int maxWidth) {
        this.context = context;
        InitToast(txt, topMargin,maxWidth);
    }

    public void InitToast(String txt, int topMargin, int maxWidth) {
        if (null == toast) {
            toast = new Toast(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(LayoutID, null, false);
            tipsText = (TextView) v.findViewById(ContentID);
            // maxWidth is in dp and is converted to pixels before being applied.
            tipsText.setMaxWidth(AppUtils.dp2px(context,maxWidth));
            LinearLayout ll_content = (LinearLayout) v.findViewById(R.id.ll_toast_content);
            // The cast needs the content view's parent in the layout to give it margin params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_content.getLayoutParams();
            // topMargin is in dp: at density 2, a margin of 10 becomes 20 px.
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMargin, context.getResources().getDisplayMetrics());
            ll_content.setLayoutParams(params);
            toast.setView(v);
            setText(txt);
        }
    }

    public void setGravity(int gravity) {
        toast.setGravity(gravity, 0, 0);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setText(String txt) {
        tipsText.setText(txt);
        // Every setText call sets the duration to 2000 again.
        setShowTime(2000);
    }

    public void show() {
        toast.show();
    }

    public void setShowTime(int millseconds) {
        toast.setDuration(millseconds);
    }

    public void setTextColor(int colorId) {
        // colorId is a colour resource id resolved through the resources, not a colour value.
        tipsText.setTextColor(context.getResources().getColor(colorId));
    }

    public void setTextSize(float size) {
        tipsText.setTextSize(size);
    }
}
