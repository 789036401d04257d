/*
 * Keeps the two guides from being on screen together: a show request for one while the other is
 * showing is parked in nextMeng and started when the showing one is dismissed. Other requests go
 * through MainDialogManager's allowShowMeng1 or allowShowMeng2 with a callback. The manager is
 * told closedMeng1 or closedMeng2 when showMeng declines or when the guide is dismissed.
 */
package com.galbevio.kbdao.meng;

import android.content.Context;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.galbevio.kbdao.home.activity.MainActivity;
import com.galbevio.kbdao.main.MainDialogManager;
import com.qw.curtain.lib.IGuide;

/**
 * <p>
 * description：蒙层1与蒙层2是并列的关系
 */
public class MengGroup {

    private MainActivity mMainActivity;
    private MengBase nextMeng;
    /**
     * On dismiss, starts a parked request directly through showMeng, skipping the manager's allow
     * step, clears the slot, and then reports closedMeng1 in every case.
     */
    private Meng1 meng1 = new Meng1() {
        @Override
        public void onDismiss(IGuide guide) {
            super.onDismiss(guide);
            if (nextMeng != null) {
                XLog.e(meng1.getTag() + "----show next meng:" + nextMeng.getTag());
                nextMeng.showMeng();
                nextMeng = null;
            }
            XLog.e("next null");
            mMainActivity.provideDialogManager().closedMeng1();
        }
    };
    private Meng2 meng2 = new Meng2() {
        @Override
        public void onDismiss(IGuide guide) {
            super.onDismiss(guide);
            if (nextMeng != null) {
                XLog.e(meng1.getTag() + "----show next meng:" + nextMeng.getTag());
                nextMeng.showMeng();
                nextMeng = null;
            }
            XLog.e("next null");
            mMainActivity.provideDialogManager().closedMeng2();
        }
    };

    public MengGroup(MainActivity activity) {
        mMainActivity = activity;
    }

    public void showMeng1(Context context, View v) {
        meng1.setContext(context);
        meng1.setView(v);
        if (meng2.isShowing()) {
            XLog.e(meng2.getTag() + "isShowing");
            // nextMeng holds one request, so a newer one overwrites it; context and view are
            // already stored above, so the later showMeng uses them.
            nextMeng = meng1;
            return;
        }

        mMainActivity.provideDialogManager().allowShowMeng1(new MainDialogManager.ExecuteQueueCallback() {
            @Override
            public void executeShowDialog() {
                // false means the guide was already marked seen, so the manager is told right away
                // instead of waiting for a dismiss that will not come.
                if (!meng1.showMeng()) {
                    mMainActivity.provideDialogManager().closedMeng1();
                }
            }
        });


    }

    public void showMeng2(Context context, View v) {
        meng2.setContext(context);
        meng2.setView(v);
        if (meng1.isShowing()) {
            XLog.e(meng1.getTag() + "isShowing");
            nextMeng = meng2;
            return;
        }

        mMainActivity.provideDialogManager().allowShowMeng2(new MainDialogManager.ExecuteQueueCallback() {
            @Override
            public void executeShowDialog() {
                if (!meng2.showMeng()) {
                    mMainActivity.provideDialogManager().closedMeng2();
                }
            }
        });
    }
}
