/*
 * Shows a full-width sheet at the bottom of the screen for choosing one of two definitions,
 * reported as 1 or 2. A caller subclasses it, implements onChoosed, and opens it with
 * show(definition) so that the current choice is already checked. Tapping a choice calls onChoosed
 * at once and closes the sheet 200 ms later. The cancel text closes the sheet without calling
 * onChoosed.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;

public abstract class ChooseDefinition2Dialog extends Dialog{

    private View mDialogView;
    private RadioGroup mRg;
    private RadioButton mRbGq;
    private RadioButton mRbBq;
    private TextView mTvCancel;

    /**
     * Called from the constructor before the content view is set, so the flags are applied to the
     * window's decor view from the start.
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

    public ChooseDefinition2Dialog(Context context) {
        super(context, R.style.MaterialDialogSheet);
        setCancelable(true);
        hideNavigationBar();
        // The height is a fixed 187 dp, converted to pixels for the device density; the width
        // fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(getContext(), 187));
        getWindow().setGravity(Gravity.BOTTOM);

        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_definition2, null);
        setContentView(mDialogView);

        initView(mDialogView);
        mRbGq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoosed(1);
                // The Handler is bound to the thread that handles the click, and dismiss runs
                // there 200 ms later, so the new check stays visible briefly; onChoosed has
                // already run by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 200);
            }
        });
        mRbBq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoosed(2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 200);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet without reporting any choice to the subclass.
                dismiss();
            }
        });
    }

    private void initView(View dialogView) {
        mRg = (RadioGroup) dialogView.findViewById(R.id.rg);
        mRbGq = (RadioButton) dialogView.findViewById(R.id.rb_gq);
        mRbBq = (RadioButton) dialogView.findViewById(R.id.rb_bq);
        // Unlike the lines above, this lookup goes through the dialog rather than dialogView,
        // which only works because setContentView has already run in the constructor.
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
    }


    public void show(int definition) {
        // Any value other than 1 or 2 leaves both buttons as they were the last time the dialog
        // was shown.
        if (definition == 1) {
            mRbGq.setChecked(true);
            mRbBq.setChecked(false);
        } else if (definition == 2) {
            mRbGq.setChecked(false);
            mRbBq.setChecked(true);
        }

        super.show();
    }

    /**
     * Called on each tap of a choice with 1 or 2, before the dialog closes; tapping the button
     * that is already checked still calls it.
     */
    public abstract void onChoosed(int definition);

}
