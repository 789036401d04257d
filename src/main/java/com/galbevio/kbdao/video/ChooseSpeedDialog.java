/*
 * Shows a semi-transparent panel on the right edge, 240 dp wide and full height, for choosing a
 * playback speed from six fixed values. show(speed) checks the matching button before the panel
 * appears. A tap calls the subclass's onChoosed with the chosen float and closes the panel 200 ms
 * later. There is no cancel control, so closing without a choice relies on the dialog being
 * cancelable, such as with the back key.
 */
package com.galbevio.kbdao.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;

public abstract class ChooseSpeedDialog extends Dialog{

    private View mDialogView;
    private RadioButton mRb200;
    private RadioButton mRb175;
    private RadioButton mRb150;
    private RadioButton mRb125;
    private RadioButton mRb100;
    private RadioButton mRb050;

    public ChooseSpeedDialog(Context context) {
        super(context, R.style.MaterialDialogSheet_Right);
        setCancelable(true);
        // Assignment, not OR, so FLAG_FULLSCREEN becomes the only flag in the window attributes
        // and any flag set earlier is cleared.
        getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setLayout(UIUtils.dip2px(getContext(), 240), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);

        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_speed, null);
        // The panel content is drawn at 90% opacity over whatever is behind it.
        mDialogView.setAlpha(0.9f);
        setContentView(mDialogView);

        initView(mDialogView);
        // Every speed listener reports its value first and then schedules dismiss 200 ms later on
        // the clicking thread's Handler, so the checked state is visible briefly before the panel
        // closes.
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
        // The field named mRb050 (id rb_05) is wired to 0.75f, and show() checks this same button
        // for 0.75f.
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
    }

    private void initView(View dialogView) {
        mRb200 = (RadioButton) dialogView.findViewById(R.id.rb_2);
        mRb175 = (RadioButton) dialogView.findViewById(R.id.rb_175);
        mRb150 = (RadioButton) dialogView.findViewById(R.id.rb_15);
        mRb125 = (RadioButton) dialogView.findViewById(R.id.rb_125);
        mRb100 = (RadioButton) dialogView.findViewById(R.id.rb_10);
        mRb050 = (RadioButton) dialogView.findViewById(R.id.rb_05);
    }


    /**
     * Exact float equality is used, so only the six listed speeds check a button; any other value,
     * such as 0.5f, leaves every button as it was. Each branch sets all six, so after a match
     * exactly one is checked.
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

        super.show();
    }

    /**
     * Called with one of the six speed values on every tap, before the panel closes.
     */
    public abstract void onChoosed(float speed);
}
