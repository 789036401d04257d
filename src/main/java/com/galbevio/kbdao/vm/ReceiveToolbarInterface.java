/*
 * Lets a fragment take BaseOneActivity's back, title and right-side views, delivered each time the
 * fragment resumes.
 */
package com.galbevio.kbdao.vm;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 想要使用 ToolBar 的 Fragment 需要实现此接口.
 */

public interface ReceiveToolbarInterface {
    void receiveBackView(ImageView backView);

    void receiveTitleView(TextView titleView);

    void receiveRightView(LinearLayout rightView);
}
