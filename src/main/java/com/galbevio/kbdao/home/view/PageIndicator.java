/*
 * Draws one dot per pager page into a given LinearLayout and, as a ViewPager page-change listener,
 * stretches the dot of the selected page. The constructor builds the dots once and keeps them in a
 * list in page order. onPageSelected then walks that list, giving every dot its size and drawable
 * again from the position modulo the page count.
 */
package com.galbevio.kbdao.home.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.galbevio.kbdao.R;

import java.util.ArrayList;
import java.util.List;

public class PageIndicator implements ViewPager.OnPageChangeListener{
    /**
     * Sizes are raw pixels, not dp: an unselected dot is 30 wide, the selected dot 80 wide, and
     * every dot is 15 high.
     */
    final int imgSize = 30;
    final int imgSizeHeight = 15;
    final int imgSize2 = 80;
    private int img_select;
    private int img_unSelect;
    private List<ImageView> mImgList;
    private int mPageCount;

    public PageIndicator(Context context, LinearLayout linearLayout, int pageCount) {
        mPageCount = pageCount;
        mImgList = new ArrayList<>();
        img_select = R.drawable.dot_select;
        img_unSelect = R.drawable.dot_unselect;
        // Dot 0 starts selected to match a pager opening on page 0; with a page count of 0 no dots
        // are added.
        for (int i = 0; i < mPageCount; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.height = imgSizeHeight;
            if (i == 0) {
                layoutParams.width = imgSize2;
                imageView.setBackgroundResource(img_select);
            } else {
                layoutParams.width = imgSize;
                imageView.setBackgroundResource(img_unSelect);
            }
            linearLayout.addView(imageView, layoutParams);
            mImgList.add(imageView);
        }
    }

    /**
     * Scroll progress is ignored, so the dots change only when a page is reported as selected.
     */
    @Override
    public void onPageScrolled(int positon, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mPageCount; i++) {
            // These are the params set in the constructor; changing the width alone would not
            // re-layout, so setLayoutParams is called with them again.
            ViewGroup.LayoutParams layoutParams = mImgList.get(i).getLayoutParams();
            layoutParams.height = imgSizeHeight;
            // Example: with 4 pages, position 6 gives 6 % 4 = 2, so the third dot widens to 80 and
            // the rest shrink to 30.
            if (position % mPageCount == i) {
                layoutParams.width = imgSize2;
                mImgList.get(i).setLayoutParams(layoutParams);
                mImgList.get(i).setBackgroundResource(img_select);
            } else {
                layoutParams.width = imgSize;
                mImgList.get(i).setLayoutParams(layoutParams);
                mImgList.get(i).setBackgroundResource(img_unSelect);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
