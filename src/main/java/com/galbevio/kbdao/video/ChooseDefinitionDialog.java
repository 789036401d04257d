/*
 * Shows a semi-transparent panel docked to the right edge, 240 dp wide and full height, for
 * choosing between two definitions reported as 1 or 2. show(definition) checks the current one in
 * advance, and tapping a choice calls the subclass's onChoosed and closes the panel 200 ms later.
 * The panel has no cancel control, so setCancelable(true) leaves cancelling, such as with the back
 * key, as the way to close it without choosing.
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
import android.widget.RadioGroup;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.mine.UIUtils;

public abstract class ChooseDefinitionDialog extends Dialog{

    private View mDialogView;
    private RadioGroup mRg;
    private RadioButton mRbGq;
    private RadioButton mRbBq;

    public ChooseDefinitionDialog(Context context) {
        super(context, R.style.MaterialDialogSheet_Right);
        setCancelable(true);
        // Assigning rather than OR-ing replaces every flag already in the window attributes with
        // FLAG_FULLSCREEN alone.
        getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setLayout(UIUtils.dip2px(getContext(), 240), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);

        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_definition, null);
        // The whole panel is drawn at 90% opacity, so the content behind it shows through.
        mDialogView.setAlpha(0.9f);
        setContentView(mDialogView);

        initView(mDialogView);
        mRbGq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoosed(1);
                // Delaying dismiss by 200 ms keeps the newly checked button on screen briefly;
                // onChoosed has already been delivered by then.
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

    }

    private void initView(View dialogView) {
        mRg = (RadioGroup) dialogView.findViewById(R.id.rg);
        mRbGq = (RadioButton) dialogView.findViewById(R.id.rb_gq);
        mRbBq = (RadioButton) dialogView.findViewById(R.id.rb_bq);
    }


    public void show(int definition) {
        // Values other than 1 and 2 keep whatever check state the buttons already had.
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
     * Receives 1 or 2 on every tap of a choice, including a tap on the choice that is already
     * checked.
     */
    public abstract void onChoosed(int definition);

}
