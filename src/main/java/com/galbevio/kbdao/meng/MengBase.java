/*
 * Holds the shared state and show logic for the one-time guide overlays: context, target view,
 * preference key (tag), showing flag, last screen position and current Curtain. showMeng reads a
 * boolean stored under tag in the MengGroup SharedPreferences file and chooses to show, reshow or
 * skip, calling the subclass's realShowMeng to build the overlay. setKnowed writes that flag and
 * onDismiss clears the showing flag. setContext and setView must be called before showMeng.
 */
package com.galbevio.kbdao.meng;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.IGuide;
import com.qw.curtain.lib.shape.Shape;

public abstract class MengBase implements Shape {

    private Context mContext;
    private View view;
    private String tag;
    private boolean isShowing;
    /**
     * Starts at -3,-3 and is replaced with the target's screen position on each show; it is
     * compared to spot that the view moved while its guide is up.
     */
    private int[] mLoc = {-3, -3};
    private Curtain curtain;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public String getTag() {
        return tag;
    }

    public void setCurtain(Curtain curtain) {
        this.curtain = curtain;
    }

    /**
     * @return 返回是否有成功去展示蒙层
     */
    public boolean showMeng() {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        SharedPreferences sp = getContext().getSharedPreferences("MengGroup", Context.MODE_PRIVATE);
        // Once setKnowed has stored true under this tag the method returns false and shows
        // nothing.
        if (!sp.getBoolean(tag, false)) {
            if (isShowing()) {
                XLog.e(tag + "----isShowing");
                // Example: shown with the view at (0, 200) and now at (0, 260), the old curtain is
                // dismissed and a new one built; at the same coordinates it returns true without
                // rebuilding.
                if (mLoc[0] != loc[0] || mLoc[1] != loc[1]) {
                    curtain.dismiss();
                    curtain = null;
                    setShowing(false);
                } else {
                    XLog.e(tag + "位置一样，返回");
                    return true;
                }
            }
            mLoc = loc;
            XLog.e(tag + "toShowing");
            realShowMeng();
            setShowing(true);
            return true;
        }
        return false;
    }

    protected void setKnowed() {
        SharedPreferences sp = mContext.getSharedPreferences("MengGroup", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before dismissGuide runs in the
        // confirm handlers.
        sp.edit().putBoolean(tag, true).commit();
    }

    public void onDismiss(IGuide guide) {
        setShowing(false);
    }

    protected abstract void realShowMeng();
}
