/*
 * Text view used as a live item's action button, showing one of five states, each with its own
 * label, typeface, text colour and background. The state is read from an XML attribute while the
 * view is constructed, and setStatus can change it later, restyling the view at once.
 */
package com.galbevio.kbdao.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galbevio.kbdao.R;

public class LiveRootItemAction extends AppCompatTextView {

    /**
     * Both applyStatus and the XML attribute value are compared against these numbers, so changing
     * one changes which look an XML-set value gets.
     */
    public static final int BEFORE = 0;
    public static final int WAIT_OPEN = 1;
    public static final int WAIT_LIVE = 2;
    public static final int LIVING = 3;
    public static final int AFTER = 4;

    private int status;

    /**
     * The new look is applied at once; a value outside 0 to 4 hits the default branch and keeps
     * the previous text, colours and background.
     */
    public void setStatus(int status) {
        this.status = status;
        applyStatus();
    }

    public LiveRootItemAction(Context context) {
        super(context);
        init(null, 0);
    }

    public LiveRootItemAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LiveRootItemAction(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        initAttrs(attrs, defStyle);
    }

    private void initAttrs(AttributeSet attrs, int defStyle) {
        // Index 0 is the first attribute declared in the LiveRootItemAction styleable. When it is
        // absent, getInt returns 0, so the view starts in BEFORE style. recycle must follow so the
        // TypedArray goes back to the system pool.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.LiveRootItemAction, defStyle, 0);

        setStatus(a.getInt(0, 0));
        a.recycle();
    }

    private void applyStatus() {
        switch (status) {
            case BEFORE:
                setText("点击预约");
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                setTextColor(0xffdb593a);
                setBackgroundResource(R.drawable.bg_1234_large_noside_dark2);
                break;
            // Same colours and background as BEFORE, so only the label tells the two states apart.
            case WAIT_OPEN:
                setText("待开通");
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                setTextColor(0xffdb593a);
                setBackgroundResource(R.drawable.bg_1234_large_noside_dark2);
                break;
            case WAIT_LIVE:
                setText("等待直播");
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                setTextColor(0xffc89b39);
                setBackgroundResource(R.drawable.bg_1234_large_noside_dark2);
                break;
            // LIVING is the only state that uses white text and the vip3 background.
            case LIVING:
                setText("进入直播");
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                setTextColor(0xffffffff);
                setBackgroundResource(R.drawable.bg_1234_large_noside_vip3);
                break;
            case AFTER:
                setText("点击回放");
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                setTextColor(0xff8f8f8f);
                setBackgroundResource(R.drawable.bg_1234_large_noside_dark2);
                break;
            // Unknown status: the view keeps whatever it showed before.
            default:
                break;
        }
    }

}
