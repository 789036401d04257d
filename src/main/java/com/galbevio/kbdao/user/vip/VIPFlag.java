/*
 * Image view that shows a VIP badge when the current course's VIP level is above zero and hides it
 * otherwise. Each constructor starts an asynchronous lookup of the current course that feeds its
 * vipLevel into setLevel. setAlwaysHideVip overrides any level, whichever order the two setters
 * run in.
 */
package com.galbevio.kbdao.user.vip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.MyObserver;
import com.galbevio.kbdao.data.model.Course;

import io.reactivex.functions.Consumer;

public class VIPFlag extends AppCompatImageView {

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

    public VIPFlag(Context context) {
        super(context);
        init(null, 0);
    }

    public VIPFlag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public VIPFlag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The level only arrives through doOnSuccess; until then no visibility rule has run, so
        // the view keeps whatever visibility the layout gave it.
        Module.getIns().provideExamManager().getCurrentCourse(false, 5).doOnSuccess(new Consumer<Course>() {
            @Override
            public void accept(Course course) throws Exception {
                setLevel(course.vipLevel);
            }
        }).subscribe(new MyObserver<>());
    }

    private void applyVisible(){
        if (alwaysHideVip) {
            setVisibility(GONE);
            return;
        }

        // Any positive level, 1 to 3 per the field note, shows the same image; 0 or a negative
        // level hides it.
        if (level>0) {
            //vip icon和普通vip
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }
    }
}
