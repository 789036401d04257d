package com.galbevio.kbdao.question.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.databinding.ItemInfo5Binding;

/**
 * One tile of the Test tab: a title with its image, a corner image, a content line (for example
 * "3/20" or "10个专题") and a description. Title, images, content and description come from the
 * ItemInfo5 attributes; the content can be changed later with setTvContent1.
 */
public class ItemInfo5 extends ConstraintLayout {

    private ItemInfo5Binding binding;

    public ItemInfo5(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ItemInfo5(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ItemInfo5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        binding = ItemInfo5Binding.inflate(LayoutInflater.from(context), this);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ItemInfo5, defStyleAttr, 0);
        String title = arr.getString(R.styleable.ItemInfo5_ItemInfo5_title);
        int titleImage = arr.getResourceId(R.styleable.ItemInfo5_ItemInfo5_title_image, 0);
        int rightTopImage = arr.getResourceId(R.styleable.ItemInfo5_ItemInfo5_rt_image, 0);
        String content1 = arr.getString(R.styleable.ItemInfo5_ItemInfo5_content1);
        String des = arr.getString(R.styleable.ItemInfo5_ItemInfo5_des);
        arr.recycle();

        binding.tvTitle.setText(title);
        setImage(binding.ivTitleImage, titleImage);
        setImage(binding.ivRightTopImage, rightTopImage);
        setTvContent1(content1);
        binding.tvDes.setText(des);
    }

    /**
     * An image without a resource is hidden.
     */
    private void setImage(ImageView imageView, int resId) {
        if (resId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(resId);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void setTvContent1(String content1) {
        binding.tvContent1.setText(content1);
    }
}
