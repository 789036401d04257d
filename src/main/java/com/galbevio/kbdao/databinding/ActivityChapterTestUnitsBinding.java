/*
 * Binds the activity_chapter_test_units layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up seven children by id in a fixed order and gives them,
 * with the root, to the private constructor. Every field is final and set once there. bind throws
 * a NullPointerException naming the first id it cannot find, and it casts the root to
 * ConstraintLayout, so the layout's top element must be that type.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

public final class ActivityChapterTestUnitsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Carousel view from an outside library; the element with this id must be this class, or the
     * assignment in bind fails with a cast error.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout clAppbar;

    /**
     * Container that hosts a fragment inside this layout; the binding only holds the view and adds
     * no fragment to it.
     */
    @NonNull
    public final FragmentContainerView fcvFragment;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHint;

    @NonNull
    public final MultiStateView msvKnowledgePoints;

    /**
     * Swipe-to-refresh wrapper; this binding only exposes it, and callers attach any refresh
     * listener.
     */
    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    private ActivityChapterTestUnitsBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull ConstraintLayout clAppbar, @NonNull FragmentContainerView fcvFragment, @NonNull ImageView ivBack,
            @NonNull ImageView ivHint, @NonNull MultiStateView msvKnowledgePoints,
            @NonNull SwipeRefreshLayout srlRefresh) {
        this.rootView = rootView;
        this.banner = banner;
        this.clAppbar = clAppbar;
        this.fcvFragment = fcvFragment;
        this.ivBack = ivBack;
        this.ivHint = ivHint;
        this.msvKnowledgePoints = msvKnowledgePoints;
        this.srlRefresh = srlRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChapterTestUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChapterTestUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind gets the layout's root and not the parent; the parent
        // only supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.activity_chapter_test_units, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChapterTestUnitsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the id of the first missing one is reported.
        int id;
        // Example: if fcv_fragment is missing, banner and cl_appbar are found, the third lookup
        // returns null, and the break leaves id at R.id.fcv_fragment, so the message names it and
        // iv_back, iv_hint, msv_knowledge_points and srl_refresh are never looked up.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.cl_appbar;
            ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
            if (clAppbar == null) {
                break missingId;
            }

            id = R.id.fcv_fragment;
            FragmentContainerView fcvFragment = ViewBindings.findChildViewById(rootView, id);
            if (fcvFragment == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_hint;
            ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
            if (ivHint == null) {
                break missingId;
            }

            id = R.id.msv_knowledge_points;
            MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
            if (msvKnowledgePoints == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's top element is a ConstraintLayout;
            // clAppbar is a different child of that type.
            return new ActivityChapterTestUnitsBinding((ConstraintLayout) rootView, banner, clAppbar, fcvFragment,
                    ivBack, ivHint, msvKnowledgePoints, srlRefresh);
        }
        // Reached only through a break; the numeric id becomes its package:id/name form, so the
        // message names the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
