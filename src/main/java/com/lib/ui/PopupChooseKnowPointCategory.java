/*
 * Shows a small dropdown popup under an anchor view with two choices. It reports the tapped choice
 * to an ItemPopupWindowListener as 1 or 2, then closes the popup. The constructor sizes and
 * configures the window, and show positions it relative to the anchor.
 */
package com.lib.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;

public class PopupChooseKnowPointCategory extends PopupWindow {

    private View mContentView;
    private ItemPopupWindowListener listener;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private View anchorView;
    private Context context;

    public interface ItemPopupWindowListener {
        public void ok(int which);
    }

    public PopupChooseKnowPointCategory(Context context, View anchorView, final ItemPopupWindowListener listener) {
        super(context, null, R.style.Theme_CustomDialog);

        this.context = context;
        this.anchorView = anchorView;
        this.listener = listener;
        mContentView = LayoutInflater.from(context).inflate(R.layout.popup_choose_know_point_category, null);
        //设置窗口的内容页面
        setContentView(mContentView);

        // Fixed width of 90 dip through UIUtils.dip2px; the height follows the content.
        setWidth(UIUtils.dip2px(context, 90));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 获取焦点
        setFocusable(true);
        //必须设置背景才能点外部消失,参数随便给个透明的就行
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setElevation(UIUtils.dip2px(context, 10));
        setOutsideTouchable(true);
        initView(mContentView);

        // With a null listener no click handlers are attached. Tapping either row then does
        // nothing, and the popup closes only on an outside tap or back press.
        if (listener != null) {
            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.ok(1);
                    dismiss();
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.ok(2);
                    dismiss();
                }
            });
        }
    }

    private void initView(View mContentView) {
        rl1 = mContentView.findViewById(R.id.rl_1);
        rl2 = mContentView.findViewById(R.id.rl_2);
    }

    public void show() {
        // The offsets move the popup 70 dip left and 10 dip down from the anchor's bottom-left
        // corner.
        showAsDropDown(anchorView, UIUtils.dip2px(context, -70), UIUtils.dip2px(context, 10));
    }
}
