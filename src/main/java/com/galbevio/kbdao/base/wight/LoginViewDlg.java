/*
 * Full-screen dialog offering one-key login, login with another number, and two links opened
 * through ACTION_VIEW intents. ButterKnife routes clicks from every bound view to onClick, which
 * switches on the view id. AGREE gates both login paths: until the checkbox image is toggled to 1,
 * they show a toast instead. Closing and one-key login go to listeners passed to the constructor,
 * while the other-number path starts LoginActivity directly.
 */
package com.galbevio.kbdao.base.wight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.home.activity.LoginActivity;

//        实现一键登录
public class LoginViewDlg extends Dialog {
    @BindView(R.id.login_close)
    TextView login_close;
    @BindView(R.id.one_key_login)
    TextView one_key_login;
    @BindView(R.id.go_other_mobile)
    TextView go_other_mobile;
    @BindView(R.id.img_agree)
    ImageView img_agree;
    private int AGREE = 0;//协议 0:未选 1:选中

    private Context context;
    /**
     * Called from onClick for the one-key button, but only once AGREE is 1.
     */
    private View.OnClickListener onOneKeyLoginClickListener = null;
    private View.OnClickListener onCloseClickListener = null;

    public LoginViewDlg(Context context, View.OnClickListener onOneKeyLoginClickListener, View.OnClickListener onCloseClickListener) {
        super(context, R.style.dialog);
        this.context = context;
        if (onOneKeyLoginClickListener != null) {
            this.onOneKeyLoginClickListener = onOneKeyLoginClickListener;
        }
        if (onCloseClickListener != null) {
            this.onCloseClickListener = onCloseClickListener;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置点击外围消失
        this.setCancelable(true);
        // setContentView must come before ButterKnife.bind, because the binding looks up each view
        // by id under the decor view and throws when one is absent.
        setContentView(R.layout.dialog_login);
        ButterKnife.bind(this);
        // Asks the window for full width and height, so the dialog covers the screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @OnClick({R.id.login_dlg, R.id.ysxy, R.id.yhzc, R.id.login_close, R.id.one_key_login, R.id.go_other_mobile, R.id.img_agree})
    public void onClick(View v) {
        // Each case matches an id listed in @OnClick; an id added there without a case here is
        // ignored.
        switch (v.getId()) {
            case R.id.img_agree:
                // Each tap swaps the checkbox image and flips AGREE between 0 and 1; the login
                // cases below read it.
                if (AGREE == 0) {
                    img_agree.setImageResource(R.drawable.ic_sele);
                    AGREE = 1;
                } else {
                    img_agree.setImageResource(R.drawable.ic_nor);
                    AGREE = 0;
                }

                break;
            // ysxy opens the URI from R.string.xy_link and yhzc the one from R.string.ys_link,
            // each started on the dialog's context.
            case R.id.ysxy:
                Uri ysxyuri = Uri.parse(context.getString(R.string.xy_link));
                Intent intent = new Intent(Intent.ACTION_VIEW, ysxyuri);
                context.startActivity(intent);
                break;
            case R.id.yhzc:
                Uri yhzcuri = Uri.parse(context.getString(R.string.ys_link));
                Intent in = new Intent(Intent.ACTION_VIEW, yhzcuri);
                context.startActivity(in);
                break;

            case R.id.go_other_mobile:
                if (AGREE == 0) {
                    Toast.makeText(context, context.getString(R.string.login_ysxy_toast), Toast.LENGTH_SHORT).show();
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;


            // A tap on the login_dlg container falls through to the close case, so it acts like
            // the close button.
            case R.id.login_dlg:
            case R.id.login_close:
                onCloseClickListener.onClick(v);
                break;
            // With AGREE at 0 the listener is not called and the user sees the same toast as on
            // go_other_mobile.
            case R.id.one_key_login:
                if (AGREE == 0) {
                    Toast.makeText(context, context.getString(R.string.login_ysxy_toast), Toast.LENGTH_SHORT).show();
                } else {
                    onOneKeyLoginClickListener.onClick(v);
                }
                break;
        }
    }


    /**
     * Converts dp to pixels by display density and truncates: at density 2.75, 10 dp gives 27.5
     * and returns 27.
     */
    public static int dip2px(int dipValue, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, dm);
    }
}
