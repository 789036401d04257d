/*
 * Shows the same kind of one-time guide as the rounded-rectangle guides, but highlights an oval
 * around the target view with a wide green glow. realShowMeng builds a Curtain on the view from
 * MengBase with padding of 20 on every side and the layout_meng2 top view, keeps it through
 * setCurtain, and shows it. tv_confirm marks the guide seen and dismisses it, and the dismiss
 * callback reaches onDismiss, which MengGroup overrides to start a waiting guide.
 */
package com.galbevio.kbdao.meng;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.HollowInfo;
import com.qw.curtain.lib.IGuide;
import com.qw.curtain.lib.OnViewInTopClickListener;
import com.qw.curtain.lib.Padding;
import com.qw.curtain.lib.shape.Shape;

public abstract class Meng2 extends MengBase {

    public Meng2() {
        setTag("meng2");
    }

    @Override
    protected void realShowMeng() {

        Curtain curtain = new Curtain((FragmentActivity) getContext());
        setCurtain(curtain);

        curtain.withShape(getView(), new Shape() {
            @Override
            public void drawShape(Canvas canvas, Paint paint, HollowInfo hollowInfo) {
                Meng2.this.drawShape(canvas, paint, hollowInfo);
            }
        }).withPadding(getView(), Padding.all(20))
                .setTopView(R.layout.layout_meng2)
                .addOnTopViewClickListener(R.id.tv_confirm, new OnViewInTopClickListener<IGuide>() {

                    @Override
                    public void onClick(View view, IGuide guide) {
                        setKnowed();
                        guide.dismissGuide();
                    }
                }).setCallBack(new Curtain.CallBack() {
            @Override
            public void onShow(IGuide guide) {

            }

            @Override
            public void onDismiss(IGuide guide) {
                Meng2.this.onDismiss(guide);
            }
        }).show();
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint, HollowInfo hollowInfo) {
        RectF rect = new RectF(hollowInfo.targetBound.left, hollowInfo.targetBound.top, hollowInfo.targetBound.right, hollowInfo.targetBound.bottom);
        // The oval fills targetBound, so a target that is not square gives an ellipse; this first
        // pass uses the paint untouched.
        canvas.drawOval(rect, paint);
        paint.setColor(0xff20B18B);
        paint.setStrokeWidth(UIUtils.dip2px(getContext(), 4));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        paint.setStyle(Paint.Style.STROKE);
        //使用SHADOW增加区域大小
        // 设置阴影半径，颜色，横纵向偏移
        paint.setShadowLayer(UIUtils.dip2px(getContext(), 15), 0, 0, 0xff20B18B);
        paint.setMaskFilter(new BlurMaskFilter(UIUtils.dip2px(getContext(), 15), BlurMaskFilter.Blur.SOLID));
        canvas.drawOval(rect, paint);
    }

}
