/*
 * Builds the AI chat panel for the full-screen video player. onCreateView inflates the layout and
 * adds a ChatListView below the divider. onViewCreated has the close button ask the player
 * controller to hide the chat view. onDestroy closes the chat list. setController should be called
 * before the button is tapped; until then a tap does nothing.
 */
package com.galbevio.kbdao.chat.gpt.unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.databinding.FragmentVideopageChatgptBinding;
import com.galbevio.kbdao.vm.BaseFragment;
import com.lib.videoplayer.KBDVideoPlayerController;

/**
 * 全屏视频页的 AI 聊天面板：关闭按钮下方是一个 ChatListView。
 * It sits in the player's chat view; the close button hides that view through the controller,
 * which shows the AI button again. The fragment stays added and is reused.
 */
public class FullVideoPageChatFragment extends BaseFragment {

    private FragmentVideopageChatgptBinding viewRoot;
    private KBDVideoPlayerController controller;
    /**
     * Created in code each time onCreateView runs, so the layout file itself never holds it.
     */
    private ChatListView chatListView;

    public static FullVideoPageChatFragment newInstance() {
        FullVideoPageChatFragment fragment = new FullVideoPageChatFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The controller of the player whose chat view holds this panel.
     */
    public void setController(KBDVideoPlayerController controller) {
        this.controller = controller;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewRoot = FragmentVideopageChatgptBinding.inflate(inflater, container, false);
        chatListView = new ChatListView(requireContext());
        // Width and height 0 mean match-constraints, so the list fills the space from the divider
        // down to the parent's bottom and across its full width.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.topToBottom = R.id.view_diver;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        viewRoot.getRoot().addView(chatListView, params);
        return viewRoot.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewRoot.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the case where setController was never called.
                if (controller != null) {
                    controller.hideChatView();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still null if onCreateView never ran, for example when the fragment is destroyed before
        // its view is created.
        if (chatListView != null) {
            chatListView.close();
        }
    }
}
