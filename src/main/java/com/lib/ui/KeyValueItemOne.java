/*
 * A custom row widget that inflates key_value_item_1 into itself. It shows a title, an optional
 * tip beside it, a content value, a right arrow and a horizontal divider. All settings come from
 * the KeyValueItemOne styleable attributes, read once in init. init then positions the content
 * view and pushes each value through the matching setter. After construction, the public setters
 * change the title, content, colours and visibility at runtime.
 */
package com.lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbevio.kbdao.R;

/**
 * 左边是标题 右边可以是选项
 */
public class KeyValueItemOne extends FrameLayout {
    private TextView mTv_title;
    private TextView mTv_title_tip;
    private TextView mTv_content;
    private View     mView_heng;
    private View     mIv_arrow_right_2;
    private View     mView;

    private String  mDefTitle;
    private int     mTitleColor;
    private String  mDefTitleTip;
    private int     mTitleTipColor;
    private String  mDefContent;
    private boolean mContentLeft;
    private int     mContentColor;
    private boolean mIsVisibleArrow;
    private boolean mIsVisibleHeng;
    private boolean mIsVisibleTitleTip;

    /**
     * Every constructor ends in init. The shorter forms chain down with a null attribute set and a
     * zero default style attribute, so every value falls back to the defaults given in init.
     */
    public KeyValueItemOne(Context context) {
        this(context, null);
    }

    public KeyValueItemOne(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueItemOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public KeyValueItemOne(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The numeric indices are positions in the R.styleable.KeyValueItemOne array and must
        // match its declared attribute order. The colour defaults apply when an attribute is
        // absent. arr.recycle must come after the last read.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.KeyValueItemOne, defStyleAttr, 0);
        mDefTitle = arr.getString(5);
        mTitleColor = arr.getColor(6, 0xff333333);
        mDefTitleTip = arr.getString(8);
        mTitleTipColor = arr.getColor(9, 0xff999999);
        mDefContent = arr.getString(1);
        mContentColor = arr.getColor(2, 0xff666666);
        mContentLeft = arr.getBoolean(0, false);
        mIsVisibleArrow = arr.getBoolean(3, true);
        mIsVisibleHeng = arr.getBoolean(4, true);
        mIsVisibleTitleTip = arr.getBoolean(7, false);
        arr.recycle();
        // Passing this as root attaches the layout to the widget. mView is therefore this
        // FrameLayout itself, and the lookups below search its new children.
        mView = View.inflate(context, R.layout.key_value_item_1, this);
        mTv_title = (TextView) mView.findViewById(R.id.tv_title);
        mTv_content = (TextView) mView.findViewById(R.id.tv_content);
        mTv_title_tip = (TextView) mView.findViewById(R.id.tv_title_tip);
        mIv_arrow_right_2 = mView.findViewById(R.id.iv_arrow);
        mView_heng = mView.findViewById(R.id.view_heng);
        if (mIsVisibleTitleTip) {
            mTv_title_tip.setVisibility(VISIBLE);
        } else {
            mTv_title_tip.setVisibility(GONE);
        }
        // The layout rules are chosen only once, here. Content sits right of the title when
        // aligned left. Otherwise it sits left of the arrow when the arrow is shown, or else
        // against the parent's right edge. setVisibleArrow later only toggles visibility and does
        // not redo these rules.
        if (mContentLeft) {
            ((RelativeLayout.LayoutParams) mTv_content.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
        } else {
            if (mIsVisibleArrow) {
                ((RelativeLayout.LayoutParams) mTv_content.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.iv_arrow);
            } else {
                ((RelativeLayout.LayoutParams) mTv_content.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }

        setTitle(mDefTitle);
        // The hint starts empty here, whereas the one-argument setContent installs a fixed
        // placeholder hint.
        setContent(mDefContent,"");
        setTitleColor(mTitleColor);
        setContentColor(mContentColor);
        setVisibleArrow(mIsVisibleArrow);
        setVisibleHeng(mIsVisibleHeng);
        setTitleTip(mDefTitleTip);
        setTitleTipColor(mTitleTipColor);
    }

    private void setTitleTipColor(int titleColor) {
        mTv_title_tip.setTextColor(titleColor);
    }

    private void setTitleTip(String defTitleTip) {
        mTv_title_tip.setText(defTitleTip);
    }

    public void setTitle(String title) {
        mTv_title.setText(title);
    }

    public void setTitleColor(int titleColor) {
        mTv_title.setTextColor(titleColor);
    }

    public void setContentColor(int contentColor) {
        mTv_content.setTextColor(contentColor);
    }

    /**
     * contentSx becomes the TextView hint, which is displayed only while the content text is
     * empty.
     */
    public void setContent(String content,String contentSx) {
        mTv_content.setText(content);
        mTv_content.setHint(contentSx);
    }
    public void setContent(String content) {
        setContent(content,"未填写");
    }
    /**
     * Returns the actual text, not the hint, so an unfilled row yields an empty string.
     */
    public String getContent() {
        return mTv_content.getText().toString();
    }

    public void setVisibleHeng(boolean visibleHeng) {
        if (visibleHeng) {
            mView_heng.setVisibility(VISIBLE);
        } else {
            mView_heng.setVisibility(GONE);
        }
    }

    public void setVisibleArrow(boolean visibleArrow) {
        if (visibleArrow) {
            mIv_arrow_right_2.setVisibility(VISIBLE);
        } else {
            mIv_arrow_right_2.setVisibility(GONE);
        }
    }

    public TextView getmTv_content() {
        return mTv_content;
    }

    public void setmTv_content(TextView mTv_content) {
        this.mTv_content = mTv_content;
    }
}
