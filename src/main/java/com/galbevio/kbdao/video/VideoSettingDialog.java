/*
 * Shows a settings sheet for the video player, aligned to the right, with a favourite checkbox and
 * a continuous-play switch. Each change goes to a subclass through two abstract callbacks. The
 * constructor sets up the window, inflates the layout and binds both controls. It seeds the
 * controls from the passed-in states before attaching their listeners.
 */
package com.galbevio.kbdao.video;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;

public abstract class VideoSettingDialog extends Dialog {
    private View mDialogView;
    private CheckBox mCbCollect;
    private FSwitchButton mFbLianxu;

    public VideoSettingDialog(Context context, boolean isFavourite, boolean isContinuePlaying) {
        super(context, R.style.MaterialDialogSheet_Right);

        setCancelable(true);
        // This assigns rather than ORs, so FLAG_FULLSCREEN replaces any flags already held in the
        // window attributes object.
        getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The sheet is 240 dp wide, converted to pixels, and full height, pinned to the right edge
        // by the gravity below.
        getWindow().setLayout(UIUtils.dip2px(getContext(), 240), WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);

        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_setting, null);
        mDialogView.setAlpha(0.90f);

        setContentView(mDialogView);

        // Must follow setContentView, because initView looks the controls up through the dialog
        // rather than through the view it is passed.
        initView(mDialogView);

        // Initial states are set before the listeners are attached, so they don't fire
        // onCollectChange or checkedChanged.
        mCbCollect.setChecked(isFavourite);
        mCbCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCollectChange(buttonView, isChecked);
            }
        });

        mFbLianxu.setChecked(isContinuePlaying, false, false);
        mFbLianxu.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton switchButton) {
                checkedChanged(isChecked);
            }
        });

    }

    /**
     * 继续播放切换回调
     */
    public abstract void checkedChanged(boolean isContinuePlaying);

    private void initView(View dialogView) {
        mCbCollect = findViewById(R.id.cb_collect);
        mFbLianxu = findViewById(R.id.fb_lianxu);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 当选择了收藏
     */
    protected abstract void onCollectChange(CompoundButton buttonView, boolean isChecked);

}
