/*
 * Binds the activity_ai layout to typed fields. inflate builds the view tree and hands its root to
 * bind, which finds five children by id in a fixed order; the private constructor stores them,
 * with the root, in final fields. A missing child ends bind with a NullPointerException naming its
 * id, and the root must be a RelativeLayout for the cast in bind to succeed.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.zallerio.recyclerlibrary.PullToRefreshRecyclerView;

public final class ActivityAiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvFb;

    @NonNull
    public final EditText etFb;

    /**
     * Pull-to-refresh list from an outside library; the layout element with this id must be this
     * class, or the assignment in bind fails with a cast error.
     */
    @NonNull
    public final PullToRefreshRecyclerView recy;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvFb;

    private ActivityAiBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvFb, @NonNull EditText etFb,
            @NonNull PullToRefreshRecyclerView recy, @NonNull RelativeLayout rlTitle, @NonNull TextView tvFb) {
        this.rootView = rootView;
        this.cvFb = cvFb;
        this.etFb = etFb;
        this.recy = recy;
        this.rlTitle = rlTitle;
        this.tvFb = tvFb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that bind receives the layout's own root and not the
        // parent; attaching is done separately just below.
        View root = inflater.inflate(R.layout.activity_ai, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the id of the first missing one is reported.
        int id;
        // Example: if et_fb is missing, cv_fb is found first, then the break leaves id equal to
        // R.id.et_fb, so the message names et_fb, and recy, rl_title and tv_fb are never looked
        // up.
        missingId: {
            id = R.id.cv_fb;
            CardView cvFb = ViewBindings.findChildViewById(rootView, id);
            if (cvFb == null) {
                break missingId;
            }

            id = R.id.et_fb;
            EditText etFb = ViewBindings.findChildViewById(rootView, id);
            if (etFb == null) {
                break missingId;
            }

            id = R.id.recy;
            PullToRefreshRecyclerView recy = ViewBindings.findChildViewById(rootView, id);
            if (recy == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_fb;
            TextView tvFb = ViewBindings.findChildViewById(rootView, id);
            if (tvFb == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout's top element is a
            // RelativeLayout.
            return new ActivityAiBinding((RelativeLayout) rootView, cvFb, etFb, recy, rlTitle, tvFb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
