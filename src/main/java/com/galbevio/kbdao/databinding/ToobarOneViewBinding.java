/*
 * Holds typed references to the two ImageViews and the TextView of the toobar_one_view layout,
 * whose root must be a RelativeLayout. inflate builds the layout and hands it to bind. bind checks
 * each id in turn and either returns a filled instance or throws naming the first id it could not
 * find.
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

public final class ToobarOneViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvTitle;

    private ToobarOneViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivTitle = ivTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToobarOneViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToobarOneViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView below when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.toobar_one_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToobarOneViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks from this block to the throw. id still holds the id that failed,
        // for example iv_title when iv_back was found but iv_title was not.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a RelativeLayout.
            return new ToobarOneViewBinding((RelativeLayout) rootView, ivBack, ivTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with null fields, so all three public fields are
        // non-null whenever a binding exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
