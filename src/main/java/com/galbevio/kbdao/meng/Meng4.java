/*
 * Shows the layout_meng4 one-time guide over the target view through Curtain with zero padding and
 * no drawing of its own around the hollow. The flow matches the other guides: realShowMeng stores
 * the Curtain via setCurtain and shows it, tv_confirm calls setKnowed then dismissGuide, and the
 * dismiss callback reaches onDismiss.
 */
package com.galbevio.kbdao.meng;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galbevio.kbdao.R;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.HollowInfo;
import com.qw.curtain.lib.IGuide;
import com.qw.curtain.lib.OnViewInTopClickListener;
import com.qw.curtain.lib.Padding;
import com.qw.curtain.lib.shape.Shape;

public abstract class Meng4 extends MengBase {

    public Meng4() {
        setTag("meng4");
    }

    @Override
    protected void realShowMeng() {

        Curtain curtain = new Curtain((FragmentActivity) getContext());
        setCurtain(curtain);

        curtain.withShape(getView(), new Shape() {
            @Override
            public void drawShape(Canvas canvas, Paint paint, HollowInfo hollowInfo) {
                Meng4.this.drawShape(canvas, paint, hollowInfo);
            }
        })
                .withPadding(getView(), Padding.all(0))
                .setTopView(R.layout.layout_meng4)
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
                Meng4.this.onDismiss(guide);
            }
        }).show();
    }


    /**
     * Empty, though Curtain still calls it through the anonymous Shape above, so this class paints
     * no cut-out or outline around the target.
     */
    @Override
    public void drawShape(Canvas canvas, Paint paint, HollowInfo hollowInfo) {
    }

    /**
     * Concrete Meng4 whose onDismiss adds nothing beyond MengBase clearing the showing flag.
     */
    public static class Meng4Default extends Meng4 {
        @Override
        public void onDismiss(IGuide guide) {
            super.onDismiss(guide);
        }
    }
}
