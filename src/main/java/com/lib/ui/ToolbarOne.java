/*
 * Builds a toolbar from a back icon, an optional title image and a title text, all taken from the
 * styled attributes on the view. Every constructor hands its arguments to init. init reads the
 * attributes, inflates the layout into this view, finds the child views, and then applies the
 * values it read. The child views must be found after inflation, because before it they do not
 * exist. The getters return those same children, so callers can change them after construction.
 */
package com.lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbevio.kbdao.R;

public class ToolbarOne extends RelativeLayout {
    private ImageView ivBack;
    private ImageView ivTitle;
    private TextView tvTitle;
    /**
     * Attribute values are read once in init and copied onto the child views there.
     */
    private int mBackImage;
    private int mImage;
    private String mTitle;

    public ToolbarOne(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ToolbarOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ToolbarOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public ToolbarOne(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        //加载自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarOne, defStyleAttr
                , 0);
        //标题图片
        mImage = typedArray.getResourceId(2, 0);
        //返回图片
        mBackImage = typedArray.getResourceId(0, R.mipmap.toolbar_one_icon_nav_back);
        //标题
        mTitle = typedArray.getString(3);
        //填充视图
        View view = LayoutInflater.from(context).inflate(R.layout.toobar_one_view, this, true);
        // Inflating with attachToRoot true returns the root, so this background goes on the
        // toolbar itself; a resource id of 0 clears it.
        view.setBackgroundResource(typedArray.getResourceId(1, 0));
        // Every attribute read above must happen before this line, since the array cannot be used
        // after it is recycled.
        typedArray.recycle();
        //初始化视图
        initView();
        ivBack.setImageResource(mBackImage);
        // When the title-image attribute is absent the id stays 0, and GONE hides the image
        // without keeping room for it.
        if (mImage == 0) {
            ivTitle.setVisibility(View.GONE);
        } else {
            ivTitle.setVisibility(View.VISIBLE);
            ivTitle.setImageResource(mImage);
        }
        // When the title attribute is absent, mTitle is null here.
        tvTitle.setText(mTitle);
    }

    /**
     * 设置沉浸式适配
     */
    private void setImmersiveAdapter() {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * 获取statusbar高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // The system status_bar_height dimension is looked up by name; when it cannot be found the
        // id is 0 and the method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivTitle = findViewById(R.id.iv_title);
        tvTitle = findViewById(R.id.tv_title);
    }


    /**
     * Returns the child found in init, so it is only set after construction has finished.
     */
    public ImageView getIvBack() {
        return ivBack;
    }

    public ImageView getIvTitle() {
        return ivTitle;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
