/*
 * Shows the chatgpt layout, whose root view is cast to ChatListView, and detects the soft keyboard
 * opening by listening to the fragment view's layout changes. On each layout, checkKeyboardState
 * compares the visible frame with the decor height. On a change from closed to open, the fragment
 * calls postScrollToBottom and, 200 ms later, focuses the chat input. isKeyboardOpen carries the
 * last state between layout passes.
 */
package com.galbevio.kbdao.chat.gpt;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.chat.gpt.unit.ChatListView;
import com.galbevio.kbdao.vm.BaseFragment;

public class ChatgptFragment extends BaseFragment {
    public ChatListView chatListView;
    /**
     * Last keyboard state seen; because it starts false, a keyboard already open at the first
     * layout counts as an opening.
     */
    public boolean isKeyboardOpen = false; // 初始化为键盘未打开的状态

    public static ChatgptFragment newInstance() {
        ChatgptFragment fragment = new ChatgptFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chatgpt, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The inflated root itself must be a ChatListView, otherwise this cast throws
        // ClassCastException.
        chatListView = (ChatListView) v;

        requireView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (checkKeyboardState()) {
                    postScrollToBottom();
                    // The Handler is created on the thread running the layout callback, which is
                    // the main thread, and focuses the input 200 ms after the opening is detected.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getChatListView().getEtFb().requestFocus();
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Keyboard height is the decor height minus the visible frame bottom, and a gap above 15% of
     * the decor height counts as open. For example, 2400 and 1600 give 800, so open. This returns
     * true only on the closed-to-open change; later layouts while open return false.
     */
    public final boolean checkKeyboardState() {
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();
        Rect r = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int keypadHeight = screenHeight - r.bottom;
        boolean isOpen = (keypadHeight > screenHeight * 0.15);

        if (!isKeyboardOpen && isOpen) {
            isKeyboardOpen = true;
            return true; // 键盘状态从关闭到打开
        } else {
            isKeyboardOpen = isOpen;
            return false;
        }
    }

    public final void postScrollToBottom() {
        this.chatListView.getAiRv().post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private ChatListView getChatListView() {
        return this.chatListView;
    }
}
