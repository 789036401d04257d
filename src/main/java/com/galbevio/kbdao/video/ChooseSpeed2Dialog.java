/*
 * Shows a full-width sheet at the bottom of the screen for choosing a playback speed from six
 * fixed values between 2.0 and 0.75. show(speed) checks the button matching the current speed, and
 * the sheet then waits for a tap. A tap on a speed calls the subclass's onChoosed with that float
 * and closes the sheet 200 ms later. The cancel text closes it without reporting anything. Button
 * fields and reported values are paired in the constructor, and show() must use the same values
 * for the pre-check to line up.
 */
package com.galbevio.kbdao.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;

public abstract class ChooseSpeed2Dialog extends Dialog{

    private View mDialogView;
    private RadioButton mRb200;
    private RadioButton mRb175;
    private RadioButton mRb150;
    private RadioButton mRb125;
    private RadioButton mRb100;
    private RadioButton mRb050;
    private TextView mTvCancel;

    /**
     * Runs in the constructor before setContentView, so the flags are on the decor view before any
     * content is shown.
     */
    private void hideNavigationBar() {
        int flags;
        flags = 0x00000002
                | 0x00000004
                | 0x00000100
                | 0x00000200
                | 0x00000800;

        // Hide the navigation and status bars.
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public ChooseSpeed2Dialog(Context context) {
        super(context, R.style.MaterialDialogSheet);
        setCancelable(true);
        hideNavigationBar();
        // The height is a fixed 407 dp, converted to pixels; the width fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 407));
        getWindow().setGravity(Gravity.BOTTOM);

        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_speed2, null);
        setContentView(mDialogView);

        initView(mDialogView);
        // Each listener below follows the same pattern: it reports the button's speed, then
        // dismisses after 200 ms through a Handler on the clicking thread. A tap reports the speed
        // even if that button was already checked.
        mRb200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoosed(2.0f);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 200);
            }
        });
        mRb175.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoosed(1.75f);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 200);
            }
        });
        mRb150.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoosed(1.5f);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 200);
            }
        });
        mRb125.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoosed(1.25f);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 200);
            }
        });

        mRb100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoosed(1f);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 200);
            }
        });
        // The button held in mRb050 (id rb_05) reports 0.75f, which is the same value that show()
        // matches to check it.
        mRb050.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoosed(0.75f);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 200);
            }
        });

        // Dismisses without calling onChoosed, so the caller's speed stays unchanged.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initView(View dialogView) {
        mRb200 = (RadioButton) dialogView.findViewById(R.id.rb_2);
        mRb175 = (RadioButton) dialogView.findViewById(R.id.rb_175);
        mRb150 = (RadioButton) dialogView.findViewById(R.id.rb_15);
        mRb125 = (RadioButton) dialogView.findViewById(R.id.rb_125);
        mRb100 = (RadioButton) dialogView.findViewById(R.id.rb_10);
        mRb050 = (RadioButton) dialogView.findViewById(R.id.rb_05);
        // Looked up through the dialog instead of dialogView; this relies on setContentView having
        // run earlier in the constructor.
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
    }


    /**
     * Matches speed by exact equality against the six values, so any other value, such as 1.3f,
     * checks nothing and leaves the buttons as they were last set. Each branch sets all six
     * buttons explicitly, so after a match exactly one is checked, however the buttons are grouped
     * in the layout.
     */
    public void show(float speed) {
        if (speed == 2.0f) {
            mRb200.setChecked(true);
            mRb175.setChecked(false);
            mRb150.setChecked(false);
            mRb125.setChecked(false);
            mRb100.setChecked(false);
            mRb050.setChecked(false);
        } else if (speed == 1.75) {
            mRb200.setChecked(false);
            mRb175.setChecked(true);
            mRb150.setChecked(false);
            mRb125.setChecked(false);
            mRb100.setChecked(false);
            mRb050.setChecked(false);
        } else if (speed == 1.5f) {
            mRb200.setChecked(false);
            mRb175.setChecked(false);
            mRb150.setChecked(true);
            mRb125.setChecked(false);
            mRb100.setChecked(false);
            mRb050.setChecked(false);
        } else if (speed == 1.25f) {
            mRb200.setChecked(false);
            mRb175.setChecked(false);
            mRb150.setChecked(false);
            mRb125.setChecked(true);
            mRb100.setChecked(false);
            mRb050.setChecked(false);
        } else if (speed == 1.0f) {
            mRb200.setChecked(false);
            mRb175.setChecked(false);
            mRb150.setChecked(false);
            mRb125.setChecked(false);
            mRb100.setChecked(true);
            mRb050.setChecked(false);
        } else if (speed == 0.75f) {
            mRb200.setChecked(false);
            mRb175.setChecked(false);
            mRb150.setChecked(false);
            mRb125.setChecked(false);
            mRb100.setChecked(false);
            mRb050.setChecked(true);
        }

        // The check state is set before the dialog appears, so the right button is already checked
        // when the sheet is first drawn.
        super.show();
    }

    /**
     * Receives one of 2.0, 1.75, 1.5, 1.25, 1.0 or 0.75 on each tap of a speed button.
     */
    public abstract void onChoosed(float speed);
}
