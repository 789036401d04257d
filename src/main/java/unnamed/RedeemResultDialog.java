/*
 * Shows the result of a redeem request as a centred, cancelable dialog. Each static helper builds
 * one with the success flag and the message and shows it at once. The private constructor picks
 * the title from that flag, sets the message as the content and makes the confirm button dismiss
 * the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbevio.kbdao.R;

/**
 * The answer to redeeming a code on the redeem page: a centred dialog with a success or failure
 * title, the server's message and a button that closes it.
 */
public class RedeemResultDialog extends Dialog {

    private RedeemResultDialog(Context context, boolean success, String message) {
        super(context, R.style.DialogStyle);
        setCancelable(true);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_redeem_result, null);
        setContentView(layout);
        // The window is sized after setContentView, so the dialog spans the full width and its
        // height follows the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        ((TextView) findViewById(R.id.tv_title)).setText(success ? "兑换成功" : "兑换失败");
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static void showSuccess(Context context, String message) {
        new RedeemResultDialog(context, true, message).show();
    }

    public static void showFailure(Context context, String message) {
        new RedeemResultDialog(context, false, message).show();
    }
}
