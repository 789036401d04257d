/*
 * Binds the item_tv_child layout, whose root is itself a TextView, so the binding holds just that
 * one view. inflate builds the layout unattached and adds it to the parent only when asked; bind
 * wraps a view that already exists.
 */
package com.lib.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lib.videoplayer.R;

public final class ItemTvChildBinding implements ViewBinding {
    private final TextView rootView;

    private ItemTvChildBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemTvChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTvChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root rather than the parent, which bind needs.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_tv_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTvChildBinding bind(View rootView) {
        if (rootView != null) {
            // A root that is not a TextView fails this cast with ClassCastException.
            return new ItemTvChildBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
