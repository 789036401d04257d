/*
 * Shows the fgvideo_page layout as a panel with a close button. Once the view exists,
 * bindCloseButton attaches a listener that removes this fragment from the activity's fragment
 * manager. If a player controller was given through setPlayer, the listener also calls its
 * hideChatView.
 */
package com.galbevio.kbdao.chat.gpt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.vm.BaseFragment;
import com.lib.videoplayer.KBDVideoPlayerController;

public class FgVideopageChatgpt extends BaseFragment {
    public ImageView closeButton;
    public KBDVideoPlayerController player;

    public static FgVideopageChatgpt newInstance() {
        FgVideopageChatgpt fragment = new FgVideopageChatgpt();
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
        return inflater.inflate(R.layout.fgvideo_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        bindCloseButton();
    }

    /**
     * getView is non-null here because this runs from onViewCreated, after the view is created;
     * the layout must contain close_button, or setting the listener throws.
     */
    public final void bindCloseButton() {
        closeButton = getView().findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .remove(FgVideopageChatgpt.this)
                        .commit();
                // The player is optional: without setPlayer, closing only removes the fragment.
                if (getPlayer() != null) {
                    getPlayer().hideChatView();
                }
            }
        });
    }

    /**
     * The host must call this before the close button is tapped, or the chat view is not hidden in
     * the player.
     */
    public void setPlayer(KBDVideoPlayerController player) {
        this.player = player;
    }

    private KBDVideoPlayerController getPlayer() {
        return player;
    }
}
