/*
 * Wraps the tp_see_more layout, a LinearLayout root holding iv_jiantou, iv_loading and
 * tv_see_more, behind typed final fields. inflate creates the view tree and passes its root to
 * bind, which must find all three ids before it builds the binding. TpSeeMore2Binding and
 * TpSeeMore3Binding repeat this structure for their own layouts.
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

public final class TpSeeMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivJiantou;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvSeeMore;

    private TpSeeMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJiantou,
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
    public static TpSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent: the root has no layout params from a parent and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TpSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView below attaches the root when asked, and
        // it needs parent to be non-null in that case.
        View root = inflater.inflate(R.layout.tp_see_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TpSeeMoreBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the throw. id then names the view
        // whose lookup returned null.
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

            // A root of any type other than LinearLayout makes this cast throw ClassCastException.
            return new TpSeeMoreBinding((LinearLayout) rootView, ivJiantou, ivLoading, tvSeeMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first id not found, using its resource name, instead of returning a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
