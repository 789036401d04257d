/*
 * Inflates a chat item layout into this frame and looks up its content text field. The one- and
 * two-argument constructors chain to the three-argument one, which runs init once the FrameLayout
 * superclass is set up.
 */
package com.galbevio.kbdao.chat.gpt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbevio.kbdao.R;

import java.util.ArrayList;

public class AITextView extends FrameLayout {
    public AITextView(@NonNull Context context) {
        this(context, null);
    }

    public final void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Passing this as the root attaches the inflated children straight into this view, so
        // findViews can locate them right after.
        inflate(context, R.layout.ai_chat_item_me, this);
        findViews();
        new ArrayList<>();
    }

    public final void findViews() {
        EditText editText = findViewById(R.id.content);
    }

    public AITextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AITextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void setOnEndListener(OnEndListener listener) {

    }


    public interface OnEndListener {

    }
}
