/*
 * Binds the four views that vg_group_chat_inlet_and_ask_boss adds into an existing container: a
 * ConstraintLayout, two ImageViews and a TextView. Unlike bindings that create their own root,
 * inflate here always needs a parent. It inflates the layout's views directly into that parent and
 * then binds the parent itself, so getRoot returns the caller's container rather than a view
 * created here. bind accepts any View as its root and does no cast.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class VgGroupChatInletAndAskBossBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the caller supplied, not a view
     * from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clGroupChatInlet;

    @NonNull
    public final ImageView ivAskBoss;

    @NonNull
    public final ImageView ivGroupChatCover;

    @NonNull
    public final TextView tvGroupChatName;

    private VgGroupChatInletAndAskBossBinding(@NonNull View rootView,
            @NonNull ConstraintLayout clGroupChatInlet, @NonNull ImageView ivAskBoss,
            @NonNull ImageView ivGroupChatCover, @NonNull TextView tvGroupChatName) {
        this.rootView = rootView;
        this.clGroupChatInlet = clGroupChatInlet;
        this.ivAskBoss = ivAskBoss;
        this.ivGroupChatCover = ivGroupChatCover;
        this.tvGroupChatName = tvGroupChatName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VgGroupChatInletAndAskBossBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail with the message "parent" before any
        // inflation, despite the @NonNull annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so there is no separate
        // addView step and no attach flag.
        inflater.inflate(R.layout.vg_group_chat_inlet_and_ask_boss, parent);
        // The value returned by inflate is not used. parent is bound instead, so the four ids are
        // looked up among parent's children.
        return bind(parent);
    }

    @NonNull
    public static VgGroupChatInletAndAskBossBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps past the return to the throw, with id still set to the id that
        // failed.
        missingId: {
            id = R.id.cl_group_chat_inlet;
            ConstraintLayout clGroupChatInlet = ViewBindings.findChildViewById(rootView, id);
            if (clGroupChatInlet == null) {
                break missingId;
            }

            id = R.id.iv_ask_boss;
            ImageView ivAskBoss = ViewBindings.findChildViewById(rootView, id);
            if (ivAskBoss == null) {
                break missingId;
            }

            id = R.id.iv_group_chat_cover;
            ImageView ivGroupChatCover = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupChatCover == null) {
                break missingId;
            }

            id = R.id.tv_group_chat_name;
            TextView tvGroupChatName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupChatName == null) {
                break missingId;
            }

            // rootView is stored as given with no cast, so any container type works as the root.
            return new VgGroupChatInletAndAskBossBinding(rootView, clGroupChatInlet, ivAskBoss,
                    ivGroupChatCover, tvGroupChatName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown when the container lacks any of the four ids, for example when bind is called on
        // a view into which this layout was never inflated.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
