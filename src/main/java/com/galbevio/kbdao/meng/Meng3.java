/*
 * Shows the layout_meng3 one-time guide over the target view through Curtain and outlines the
 * hollow with a thin green rounded glow. realShowMeng builds the Curtain with this object's shape
 * and padding, stores it through setCurtain so MengBase can dismiss it if the view moves, and
 * shows it. tv_confirm calls setKnowed before dismissGuide, and the dismiss callback is forwarded
 * to onDismiss. Meng3Default gives a usable concrete Meng3.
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

public abstract class Meng3 extends MengBase {

    public Meng3() {
        setTag("meng3");
    }

    @Override
    protected void realShowMeng() {

        Curtain curtain = new Curtain((FragmentActivity) getContext());
        setCurtain(curtain);

        curtain.withShape(getView(), new Shape() {
            @Override
            public void drawShape(Canvas canvas, Paint paint, HollowInfo hollowInfo) {
                Meng3.this.drawShape(canvas, paint, hollowInfo);
            }
        })
                .withPadding(getView(), Padding.only(
                        UIUtils.dip2px(getContext(), -5),
                        UIUtils.dip2px(getContext(), 5),
                        UIUtils.dip2px(getContext(), -5),
                        UIUtils.dip2px(getContext(), 5)))
                .setTopView(R.layout.layout_meng3)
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
                Meng3.this.onDismiss(guide);
            }
        }).show();
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint, HollowInfo hollowInfo) {
        RectF rect = new RectF(hollowInfo.targetBound.left, hollowInfo.targetBound.top, hollowInfo.targetBound.right, hollowInfo.targetBound.bottom);
        // Corner radius 10 is a raw value, not passed through dip2px, so the rounding does not
        // follow screen density.
        canvas.drawRoundRect(rect, 10, 10, paint);
        paint.setColor(0xff20B18B);
        paint.setStrokeWidth(UIUtils.dip2px(getContext(), 1));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        paint.setStyle(Paint.Style.STROKE);
        //使用SHADOW增加区域大小
        paint.setShadowLayer(UIUtils.dip2px(getContext(), 1), 0, 0, 0xff20B18B);
        paint.setMaskFilter(new BlurMaskFilter(UIUtils.dip2px(getContext(), 1), BlurMaskFilter.Blur.SOLID));
        // Second pass with the same rect but the mutated paint: a green stroke with a dip2px(1)
        // shadow and solid blur, drawn with LIGHTEN so it brightens the edge.
        canvas.drawRoundRect(rect, 10, 10, paint);
    }

    /**
     * Concrete Meng3 whose onDismiss only calls the base version, so dismissing just clears the
     * showing flag; it lets a Meng3 be created without an anonymous subclass.
     */
    public static class Meng3Default extends Meng3 {
        @Override
        public void onDismiss(IGuide guide) {
            super.onDismiss(guide);
        }
    }
}
