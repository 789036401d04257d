package com.galbevio.kbdao.mine.opinion;

import android.view.View;

/**
 * Taps on the feedback image grid: an image tapped, or an image removed with its delete mark.
 */
public interface OnItemClickListener {

    void onItemClick(View v, int position);

    void onItemDelete();
}
