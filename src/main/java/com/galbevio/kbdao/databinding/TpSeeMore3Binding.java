/*
 * Binds the three views of the tp_see_more3 layout, two ImageViews and a TextView, under a
 * LinearLayout root. Its ids and lookup order match TpSeeMoreBinding and TpSeeMore2Binding, and
 * only the layout resource inflated differs. inflate builds the view tree and delegates to bind,
 * which returns a filled, immutable binding or throws for the first id it can't find.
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

public final class TpSeeMore3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivJiantou;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvSeeMore;

    private TpSeeMore3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivJiantou,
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
    public static TpSeeMore3Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root stays detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TpSeeMore3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets matching layout params. Attaching happens
        // separately below, and it requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.tp_see_more3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TpSeeMore3Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order. The first null breaks here with id still set to that view's id,
        // which the throw below turns into a name.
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

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TpSeeMore3Binding((LinearLayout) rootView, ivJiantou, ivLoading, tvSeeMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Fails loudly rather than returning a binding that has a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
