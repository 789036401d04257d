/*
 * Fragment whose whole view is a ChatListView inflated from fragment_chatgpt. A layout listener on
 * the root checks the window's visible frame on each layout pass. When the soft keyboard has just
 * appeared, it calls scrollToEnd and then refocuses the chat's input field 200 ms later. The
 * isSoftShowing flag carries the keyboard state between passes, so this fires once per appearance.
 * When the fragment is destroyed it closes the ChatListView.
 */
package com.galbevio.kbdao.chat.gpt.unit;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbevio.kbdao.Module;
import com.galbevio.kbdao.R;
import com.galbevio.kbdao.data.net.http.Http_AI;
import com.galbevio.kbdao.vm.BaseFragment;

public class SingleChatgptFragment extends BaseFragment {

    public static SingleChatgptFragment newInstance() {
        SingleChatgptFragment fragment = new SingleChatgptFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chatgpt, container, false);
    }

    private ChatListView chatListView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the root of fragment_chatgpt to be a ChatListView; any other root
        // fails here with a ClassCastException.
        chatListView = (ChatListView) view;
        // This fires on every layout pass, including ones unrelated to the keyboard, which is why
        // isSoftHideToShow reports only the hidden-to-shown transition.
        requireView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (isSoftHideToShow()) {
                    scrollToEnd();

                    // The Handler is created on the main thread inside a layout callback, so the
                    // focus request runs on that thread 200 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            chatListView.getEtFb().requestFocus();
                        }
                    }, 200);

                }

            }
        });
    }

    private void scrollToEnd() {
        this.chatListView.getAiRv().post(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    /**
     * Records whether the last check saw the soft keyboard showing.
     */
    boolean isSoftShowing = false;

    /**
     * A gap between the decor height and the visible bottom above 15% of the decor height counts
     * as showing, so a navigation bar gap alone does not. For example, 2400 minus 1500 gives a gap
     * of 900. This returns true only on the first check with a gap after one without.
     */
    private boolean isSoftHideToShow() {
        //获取当前根视图在屏幕上显示的大小
        int height = requireActivity().getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The bottom edge of the visible frame serves as the visible height, because the keyboard
        // shrinks the frame from below.
        int visibleHeight = rect.bottom;

        boolean change = height - visibleHeight > height * 0.15;
        if (!isSoftShowing && change) {
            isSoftShowing = true;
            return true;
        }
        isSoftShowing = change;
        return false;
    }

    /**
     * Fetches the AI HTTP interface from the Module singleton's data API on every call; nothing is
     * cached here.
     */
    protected Http_AI getAIMethod() {
        return Module.getIns().getDataAPI().getAIMethod();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // chatListView is assigned in onViewCreated, so this depends on a view having been
        // created; close runs when the fragment is destroyed, not when its view is.
        chatListView.close();
    }
}
