/*
 * Binds the vg_vip_lock_meng layout: a back button, two title texts, an open-VIP label and its
 * hint. inflate adds the layout's views straight into a required parent and binds against that
 * parent, so the parent becomes the root. bind checks the five views in turn and throws, naming
 * the first missing one.
 */
package com.lib.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.videoplayer.R;

public final class VgVipLockMengBinding implements ViewBinding {
    public final ImageView back;
    /**
     * A plain View, either the parent passed to inflate or whatever view is given to bind, so any
     * container type is accepted without a cast.
     */
    private final View rootView;
    public final TextView tvOpenVip;
    public final TextView tvOpenVipHint;
    public final TextView tvTitle1;
    public final TextView tvVideoTitle;

    private VgVipLockMengBinding(View rootView, ImageView back, TextView tvOpenVip, TextView tvOpenVipHint, TextView tvTitle1, TextView tvVideoTitle) {
        this.rootView = rootView;
        this.back = back;
        this.tvOpenVip = tvOpenVip;
        this.tvOpenVipHint = tvOpenVipHint;
        this.tvTitle1 = tvTitle1;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no attach flag here: a parent is required and inflation always attaches, so a null
     * parent throws NullPointerException with message parent.
     */
    public static VgVipLockMengBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches to parent and returns parent. bind is therefore
            // given parent, so its lookups search the views just added.
            inflater.inflate(R.layout.vg_vip_lock_meng, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static VgVipLockMengBinding bind(View rootView) {
        // 记录当前查找的ID，查找失败时用于报错
        int missingId = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            missingId = R.id.tv_open_vip;
            TextView tvOpenVip = ViewBindings.findChildViewById(rootView, R.id.tv_open_vip);
            if (tvOpenVip != null) {
                missingId = R.id.tv_open_vip_hint;
                TextView tvOpenVipHint = ViewBindings.findChildViewById(rootView, R.id.tv_open_vip_hint);
                if (tvOpenVipHint != null) {
                    missingId = R.id.tv_title1;
                    TextView tvTitle1 = ViewBindings.findChildViewById(rootView, R.id.tv_title1);
                    if (tvTitle1 != null) {
                        missingId = R.id.tv_video_title;
                        TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, R.id.tv_video_title);
                        if (tvVideoTitle != null) {
                            // The root passed here is the parent itself when reached through
                            // inflate.
                            return new VgVipLockMengBinding(rootView, back, tvOpenVip, tvOpenVipHint, tvTitle1, tvVideoTitle);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the message names the view that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
