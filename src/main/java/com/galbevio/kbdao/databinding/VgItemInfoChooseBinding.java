/*
 * Holds typed references to the five child views of the vg_item_info_choose layout under a
 * RelativeLayout root: two ImageViews, two TextViews and a plain View. inflate creates the layout,
 * optionally adds it to a parent, and passes the new root to bind. bind checks the ids in a fixed
 * order and returns a binding only when all five are present, throwing with the first missing id
 * otherwise.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class VgItemInfoChooseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so a view of any class with the view_heng id satisfies the lookup.
     */
    @NonNull
    public final View viewHeng;

    /**
     * Private, and called only from bind once all five views have been found, in lookup order.
     */
    private VgItemInfoChooseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvTitle,
            @NonNull View viewHeng) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewHeng = viewHeng;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VgItemInfoChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VgItemInfoChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the root's layout params. Attaching, if
        // requested, is done by addView below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.vg_item_info_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VgItemInfoChooseBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. A failed lookup breaks here, so the exception reports, for
        // example, tv_content when iv_arrow and iv_icon were found but tv_content was not.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last check. Because the target type is View, this only tests that the id exists.
            id = R.id.view_heng;
            View viewHeng = ViewBindings.findChildViewById(rootView, id);
            if (viewHeng == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a RelativeLayout.
            return new VgItemInfoChooseBinding((RelativeLayout) rootView, ivArrow, ivIcon,
                    tvContent, tvTitle, viewHeng);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with null fields, so all five public fields are
        // non-null whenever an instance exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
