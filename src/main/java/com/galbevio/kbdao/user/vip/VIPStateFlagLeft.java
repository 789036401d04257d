/*
 * Image view that picks a VIP-state badge by the current course's VIP level: the forever, super or
 * base VIP image for levels 3, 2 and 1, and hidden otherwise. Each constructor subscribes to the
 * current-course lookup; its success path calls setLevel and its error path hides the view.
 * setAlwaysHideVip and setLevel both re-run applyVisible, and the always-hide flag wins over any
 * level.
 */
package com.galbevio.kbdao.user.vip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.UnDealException;
import com.galbevio.kbdao.data.model.Course;

public class VIPStateFlagLeft extends AppCompatImageView {

    private boolean alwaysHideVip = false;
    private int level;//0为没开通vip，1为普通vip，2为超级,3永久VIP，

    public void setAlwaysHideVip(boolean alwaysHideVip) {
        this.alwaysHideVip = alwaysHideVip;
        applyVisible();
    }
    public void setLevel(int level){
        this.level = level;
        applyVisible();
    }

    public VIPStateFlagLeft(Context context) {
        super(context);
        init(null, 0);
    }

    public VIPStateFlagLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public VIPStateFlagLeft(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // On failure the view is hidden directly without changing level, so a later setLevel call
        // can still show it.
        Module.getIns().provideExamManager().getCurrentCourse(false, 5).subscribe(new MyObserver<Course>(){
            @Override
            public void success(Course course) throws Exception {
                super.success(course);
                setLevel(course.vipLevel);
            }

            @Override
            public void error(UnDealException e) throws Exception {
                super.error(e);
                setVisibility(GONE);
            }
        });
    }

    /**
     * The image resource is only set on the visible branches; any level outside 1 to 3, including
     * 0, just hides the view and leaves the previous image loaded but unseen.
     */
    private void applyVisible(){
        if (alwaysHideVip) {
            setVisibility(GONE);
            return;
        }

        if (level == 3) {
            //vip icon和普通vip
            setVisibility(VISIBLE);
            setImageResource(R.mipmap.vip_state_forever);
        }else if (level == 2){
            setVisibility(VISIBLE);
            setImageResource(R.mipmap.vip_state_super);
        } else if (level == 1) {
            setVisibility(VISIBLE);
            setImageResource(R.mipmap.vip_state_base_vip);
        }else {
            setVisibility(GONE);
        }
    }
}
