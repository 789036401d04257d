/*
 * Shows text built from a list of pieces with a typing effect: on each tick, a 25 ms
 * CountDownTimer appends to an EditText the next piece not yet shown, and visibleCount tracks how
 * many have been shown. Callers feed pieces through append or updateContent, reset everything with
 * initConfig, and call end once no more pieces will come. After end has taken effect and every
 * piece is shown, the timer stops, the EditText is disabled and the listener's onEnd runs; onTick
 * reports the count of pieces shown. append, updateContent and end are posted to the view's
 * message queue rather than run at once.
 */
package com.galbevio.kbdao.chat.gpt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbevio.kbdao.R;

import java.util.ArrayList;
import java.util.List;

public class AITextView extends FrameLayout {
    private EditText mTvContent;
    private FrameLayout mFlMeng;
    /**
     * Every piece received so far; entries before visibleCount are already in the EditText.
     */
    private List<CharSequence> contents;
    /**
     * Set only through end(), after a 10 ms delay; once it is true, append throws.
     */
    private boolean end = false;
    CountDownTimer countDownTimer = null;
    private int mUIType = 0;

    public AITextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public AITextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    public AITextView(@NonNull Context context) {
        this(context, null);
    }

    public AITextView(@NonNull Context context, @Nullable android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AITextView, defStyleAttr, 0);
        // Index 0 is the first attribute of the AITextView styleable. A value of 0 selects the
        // font1 color at 15sp; any other value selects the main color at 14sp.
        int mUIType = a.getInt(0, 0);
        this.mUIType = mUIType;
        a.recycle();

        View.inflate(context, R.layout.viewgroup_ai_textview, this);
        initView();

        if (mUIType == 0) {
            mTvContent.setTextColor(getContext().getColor(R.color.font1));
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            mTvContent.setTextColor(getContext().getColor(R.color.main_color));
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        contents = new ArrayList<>();
    }

    /**
     * Number of pieces already appended to the EditText, which also indexes the next piece in
     * contents.
     */
    private int visibleCount = 0;

    private void startAppend() {

        // At most one timer runs, so repeated appends only add to the list.
        if (countDownTimer != null) {
            return;
        }

        // Integer.MAX_VALUE * 1000L is computed as a long because of the L suffix, giving an
        // effectively endless duration, so the timer stops only through cancel.
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE * 1000L, 25) {
            @Override
            public void onTick(long l) {
                // Each tick refocuses the field and moves the caret to the end so the newest text
                // stays in view.
                mTvContent.setEnabled(true);
                mTvContent.requestFocus();
                mTvContent.setSelection(mTvContent.getText().length());
                if (contents.size() > visibleCount) {
                    CharSequence charSequence = contents.get(visibleCount);
                    mTvContent.append(charSequence);
                    mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                    visibleCount++;

                    if (onTextChange != null) {
                        onTextChange.onTick(visibleCount);
                    }


                } else if (end) {
                    // With nothing pending and end set, the text is frozen, the timer is cancelled
                    // and nulled so a later startAppend can start a fresh one, and the listener
                    // gets onEnd.
                    mTvContent.setEnabled(false);
                    mTvContent.clearFocus();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    if (onTextChange != null) {
                        onTextChange.onEnd();
                    }

                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();

    }

    private void initView() {
        mTvContent = (EditText) findViewById(R.id.tv_content1);
        mFlMeng = (FrameLayout) findViewById(R.id.fl_meng);
    }

    public void initConfig(boolean isEnd, int count, List<CharSequence> contents) {
        // The listener is cleared, so callers must set it again after each initConfig.
        this.onTextChange = null;
        this.contents.clear();
        this.contents.addAll(contents);
        mTvContent.setText("");

        // A finished message is written out at once with no typing effect; end() still runs, so
        // later appends throw.
        if (isEnd) {
            for (CharSequence piece : this.contents) {
                mTvContent.append(piece);
            }
            end();
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } else {
            end = false;
            StringBuilder stringBuilder = new StringBuilder();
            // Prefills the first count pieces; count must not exceed contents.size(), or get
            // throws IndexOutOfBoundsException. For example, count 3 of 5 pieces shows three now
            // and types pieces 3 and 4.
            for (int i = 0; i < count; i++) {
                stringBuilder.append(this.contents.get(i));
            }
            mTvContent.setText(stringBuilder.toString());
            preAppend();
            startAppend();
        }
        // Setting this after startAppend still comes before the first tick, because CountDownTimer
        // delivers ticks through Handler messages; ticks then resume at piece count instead of
        // repeating the prefilled text.
        this.visibleCount = count;
    }

    public void preAppend() {
        post(new Runnable() {
            @Override
            public void run() {
                mTvContent.requestFocus();
            }
        });
    }

    public void append(CharSequence s) {
        post(new Runnable() {
            @Override
            public void run() {
                if (end) {
                    // A piece arriving after end has taken effect throws, with the piece as the
                    // exception message.
                    throw new IllegalArgumentException(String.valueOf(s));
                }
                contents.add(s);
                startAppend();
            }
        });

    }

    public void updateContent(List<CharSequence> contentList) {
        post(new Runnable() {
            @Override
            public void run() {
                // visibleCount is kept, so only entries at or past it get typed. With visibleCount
                // 3 and a new list of 5 entries, pieces 3 and 4 are appended, and the text already
                // shown is not rewritten.
                contents.clear();
                contents.addAll(contentList);
                startAppend();
            }
        });

    }

    public void end() {
        // Because of the 10 ms delay, append calls posted before this, or within those 10 ms,
        // still run before the flag is set.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                end = true;
                clearFocus();
            }
        }, 10);
    }

    public EditText getTvContent() {
        return mTvContent;
    }

    public FrameLayout getFlMeng() {
        return mFlMeng;
    }


    private OnTextChange onTextChange;

    public void setOnEndListener(OnTextChange onTextChange) {
        this.onTextChange = onTextChange;
    }

    /**
     * Callback from the timer: onTick gets the number of pieces shown so far, and onEnd fires when
     * typing stops after end.
     */
    public interface OnTextChange {
        void onTick(int charCount);

        void onEnd();
    }

}
