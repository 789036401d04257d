/*
 * Gives typed access to iv_jiantou, iv_loading and tv_see_more inside the tp_see_more2 layout,
 * whose root must be a LinearLayout. TpSeeMoreBinding and TpSeeMore3Binding use the same three ids
 * in the same lookup order and differ only in the layout resource they inflate. Whether it comes
 * from inflate or bind, a binding is returned only when all three views are found.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class TpSeeMore2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivJiantou;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvSeeMore;

    private TpSeeMore2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivJiantou,
            @NonNull ImageView ivLoading, @NonNull TextView tvSeeMore) {
        this.rootView = rootView;
        this.ivJiantou = ivJiantou;
        this.ivLoading = ivLoading;
        this.tvSeeMore = tvSeeMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TpSeeMore2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root is created detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TpSeeMore2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false only derives the root's layout params. If
        // attachToParent is true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.tp_see_more2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TpSeeMore2Binding bind(@NonNull View rootView) {
        int id;
        // Any null lookup leaves this block and skips the return. For example, if iv_loading is
        // missing, id is R.id.iv_loading when the throw below runs.
        missingId: {
            id = R.id.iv_jiantou;
            ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
            if (ivJiantou == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.tv_see_more;
            TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMore == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new TpSeeMore2Binding((LinearLayout) rootView, ivJiantou, ivLoading, tvSeeMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the first missing view, so a partly matching
        // layout never yields a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
