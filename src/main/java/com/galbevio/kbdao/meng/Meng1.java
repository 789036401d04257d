/*
 * Shows a one-time guide overlay over the view held by MengBase, using the Curtain library, and
 * outlines the highlighted area with a thin green rounded glow. realShowMeng builds the Curtain
 * with this object's shape, the layout_meng1 top view and uneven padding. It keeps the Curtain
 * through setCurtain so MengBase can dismiss it when the view moves, then shows it. Tapping
 * tv_confirm records the guide as seen before dismissing it, and the dismiss callback is forwarded
 * to onDismiss so subclasses can react.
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

public abstract class Meng1 extends MengBase {

    public Meng1() {
        setTag("meng1");
    }

    @Override
    protected void realShowMeng() {

        // getContext must return a FragmentActivity here or the cast throws; setContext and
        // setView must have been called before showMeng reaches this.
        Curtain curtain = new Curtain((FragmentActivity) getContext());
        setCurtain(curtain);

        curtain.withShape(getView(), new Shape() {
            @Override
            public void drawShape(Canvas canvas, Paint paint, HollowInfo hollowInfo) {
                // Forwards to the outer drawShape, so a subclass that overrides drawShape changes
                // what Curtain draws.
                Meng1.this.drawShape(canvas, paint, hollowInfo);
            }
        })
                .setTopView(R.layout.layout_meng1)
                .withPadding(getView(), Padding.only(UIUtils.dip2px(getContext(), 10), 0,
                        UIUtils.dip2px(getContext(), -10), 0))
                .addOnTopViewClickListener(R.id.tv_confirm, new OnViewInTopClickListener<IGuide>() {

                    @Override
                    public void onClick(View view, IGuide guide) {
                        // setKnowed writes the seen flag before dismissGuide, so the flag is
                        // stored before onDismiss can start another guide.
                        setKnowed();
                        guide.dismissGuide();
                    }
                }).setCallBack(new Curtain.CallBack() {
            @Override
            public void onShow(IGuide guide) {

            }

            @Override
            public void onDismiss(IGuide guide) {
                Meng1.this.onDismiss(guide);
            }
        }).show();
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint, HollowInfo hollowInfo) {
        RectF rect = new RectF(hollowInfo.targetBound.left, hollowInfo.targetBound.top, hollowInfo.targetBound.right, hollowInfo.targetBound.bottom);
        // This first pass uses the paint exactly as Curtain hands it in, before the lines below
        // change its colour, style and effects.
        canvas.drawRoundRect(rect, 10, 10, paint);
        paint.setColor(0xff20B18B);
        paint.setStrokeWidth(UIUtils.dip2px(getContext(), 1));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        paint.setStyle(Paint.Style.STROKE);
        //使用SHADOW增加区域大小
        paint.setShadowLayer(UIUtils.dip2px(getContext(), 1), 0, 0, 0xff20B18B);
        paint.setMaskFilter(new BlurMaskFilter(UIUtils.dip2px(getContext(), 1), BlurMaskFilter.Blur.SOLID));
        canvas.drawRoundRect(rect, 10, 10, paint);
    }
}
