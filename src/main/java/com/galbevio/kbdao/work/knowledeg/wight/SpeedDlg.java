/*
 * Offers six speed choices in a dialog, highlights the one matching the speed it was opened with,
 * and reports a picked value to the listener passed in. onCreate inflates dialog_speed and binds
 * views through ButterKnife, which wires the six option views and the click handler. Each click
 * first dismisses the dialog; a speed option then updates speed, calls the listener and recolors
 * the options.
 */
package com.galbevio.kbdao.work.knowledeg.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbevio.kbdao.R;

public class SpeedDlg extends AlertDialog {
    @BindView(R.id.tv_dl_2speed)
    TextView tv_dl_2speed;
    @BindView(R.id.tv_dl_175speed)
    TextView tv_dl_175speed;
    @BindView(R.id.tv_dl_15speed)
    TextView tv_dl_15speed;
    @BindView(R.id.tv_dl_125speed)
    TextView tv_dl_125speed;
    @BindView(R.id.tv_dl_1speed)
    TextView tv_dl_1speed;
    @BindView(R.id.tv_dl_05speed)
    TextView tv_dl_05speed;


    /**
     * Selected value; compared against the six options in onCreate to choose which one to
     * highlight.
     */
    private float speed;
    private Context context;
    private setSpeedClickListener speedClickListener;

    /**
     * The listener is called without a null check, so it must not be null when an option is
     * tapped.
     */
    public SpeedDlg(Context context, float speed, setSpeedClickListener speedClickListener) {
        super(context,R.style.dialog);
        this.context=context;
        this.speed=speed;
        this.speedClickListener=speedClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speed);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        // Must follow setContentView, since binding searches the dialog window's views for each
        // id.
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.width= WindowManager.LayoutParams.MATCH_PARENT ;
        // A speed outside the six values highlights no option; each value here has an exact float
        // form, so 1.75 matches 1.75f.
        if (speed==2.0f){
            restSpeedView(tv_dl_2speed);
        } else if (speed==1.75){
            restSpeedView(tv_dl_175speed);
        }else if (speed==1.5){
            restSpeedView(tv_dl_15speed);
        }else if (speed==1.25){
            restSpeedView(tv_dl_125speed);
        }else if (speed==1f){
            restSpeedView(tv_dl_1speed);
        }else  if (speed==0.5){
            restSpeedView(tv_dl_05speed);
        }
    }

    @OnClick({R.id.ll_dlg, R.id.cancel, R.id.tv_dl_2speed, R.id.tv_dl_175speed, R.id.tv_dl_15speed, R.id.tv_dl_125speed, R.id.tv_dl_1speed, R.id.tv_dl_05speed})
    public void onClick(View view){
        // Dismisses for every bound view; the background and cancel cases do nothing more.
        dismiss();
        switch (view.getId()){
            case R.id.ll_dlg:
                break;
            case R.id.cancel:
                break;
            case R.id.tv_dl_2speed:
                // Each option case runs in the same order: store the speed, report it to the
                // listener, recolor the options.
                speed=2f;
                speedClickListener.setSpeedClick(2f);
                restSpeedView(tv_dl_2speed);
                break;
            case R.id.tv_dl_175speed:
                speed=1.75f;
                speedClickListener.setSpeedClick(1.75f);
                restSpeedView(tv_dl_175speed);
                break;
            case R.id.tv_dl_15speed:
                speed=1.5f;
                speedClickListener.setSpeedClick(1.5f);
                restSpeedView(tv_dl_15speed);
                break;
            case R.id.tv_dl_125speed:
                speed=1.25f;
                speedClickListener.setSpeedClick(1.25f);
                restSpeedView(tv_dl_125speed);
                break;
            case R.id.tv_dl_1speed:
                speed=1f;
                speedClickListener.setSpeedClick(1f);
                restSpeedView(tv_dl_1speed);
                break;
            case R.id.tv_dl_05speed:
                speed=0.5f;
                speedClickListener.setSpeedClick(0.5f);
                restSpeedView(tv_dl_05speed);
                break;
        }
    }

    /**
     * Resets all six options to the home_no_plan color, then marks the given one with main_color,
     * so exactly one is highlighted.
     */
    private void restSpeedView(TextView speedview) {
        tv_dl_2speed.setTextColor(ContextCompat.getColor(context,R.color.home_no_plan));
        tv_dl_175speed.setTextColor(ContextCompat.getColor(context,R.color.home_no_plan));
        tv_dl_15speed.setTextColor(ContextCompat.getColor(context,R.color.home_no_plan));
        tv_dl_125speed.setTextColor(ContextCompat.getColor(context,R.color.home_no_plan));
        tv_dl_1speed.setTextColor(ContextCompat.getColor(context,R.color.home_no_plan));
        tv_dl_05speed.setTextColor(ContextCompat.getColor(context,R.color.home_no_plan));
        speedview.setTextColor(ContextCompat.getColor(context,R.color.main_color));
    }
    /**
     * Converts a dip value to pixels.
     *
     * @param dipValue value in dip
     * @param context context for the display metrics
     * @return value in px
     */
    public static int dip2px(int dipValue, Context context) {
        // applyDimension multiplies by the display density and the cast truncates, so 3 dip at
        // density 1.5 gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Receives the chosen value, after the dialog has already been dismissed.
     */
    public interface setSpeedClickListener{
        void setSpeedClick(float speed);
    }
}
