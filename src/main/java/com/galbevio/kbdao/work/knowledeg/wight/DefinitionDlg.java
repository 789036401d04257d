/*
 * Dialog for choosing a video definition that reports the choice as an int to the listener given
 * at construction. onCreate inflates dialog_definition and binds the two option TextViews and the
 * four click targets through ButterKnife. A click on an option dismisses the dialog, reports 2 for
 * tv_gaoqing or 1 for tv_biaoqing, and recolors the options so only the chosen one uses
 * main_color.
 */
package com.galbevio.kbdao.work.knowledeg.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbevio.kbdao.R;

/**
 * 清晰度选择弹出框
 */
public class DefinitionDlg extends AlertDialog {

    @BindView(R.id.tv_gaoqing)
    TextView tv_gaoqing;
    @BindView(R.id.tv_biaoqing)
    TextView tv_biaoqing;
    private Context context;
    private setOnDefinitionListener definitionListener;

    public DefinitionDlg(Context context, setOnDefinitionListener definitionListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.definitionListener = definitionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_definition);
        // Order matters here: in Android's Dialog, setCanceledOnTouchOutside(true) also turns
        // cancelable back on, so after these two calls back press cancels too.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        // Binding must come after setContentView, because the binding looks the ids up in the
        // window's decor view and throws if any of them is missing.
        ButterKnife.bind(this);
        final Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @OnClick({R.id.ll_dlg, R.id.tv_biaoqing, R.id.tv_gaoqing, R.id.cancel})
    public void onClick(View view) {
        // Every click dismisses the dialog first, so the listener runs while the dialog is already
        // closing.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_gaoqing:
                // The listener receives only the index: 2 for tv_gaoqing and 1 for tv_biaoqing.
                definitionListener.OnDefinitionListener(2);
                restSpeedView(tv_gaoqing);
                break;
            case R.id.tv_biaoqing:
                definitionListener.OnDefinitionListener(1);
                restSpeedView(tv_biaoqing);
                break;
            case R.id.cancel:
            case R.id.ll_dlg:
                dismiss();
                break;
        }
    }

    /**
     * 重置清晰度颜色显示
     *
     * @param view 选中的清晰度选项
     */
    private void restSpeedView(TextView view) {
        // Both options are reset to white before the chosen one gets main_color, so exactly one
        // option is highlighted after each choice.
        tv_gaoqing.setTextColor(context.getResources().getColor(R.color.white));
        tv_biaoqing.setTextColor(context.getResources().getColor(R.color.white));
        view.setTextColor(context.getResources().getColor(R.color.main_color));
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dipValue dp值
     * @return px值
     */
    public static int dip2px(int dipValue, Context context) {
        // applyDimension multiplies by the display density, and the cast truncates toward zero.
        // For example, 10dp at density 1.5 gives 15, and 3dp at density 1.33 gives 3.99, which
        // becomes 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 定义接口
     */
    public interface setOnDefinitionListener {
        /**
         * onClick calls this with 2 or 1. Clicks on cancel and ll_dlg never reach it.
         */
        void OnDefinitionListener(int index);
    }
}
