/*
 * Binds the activity_book_detail layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind, which resolves seven child views by id and hands them to the
 * private constructor. Each field is final and set only there, so an instance always has every
 * view. bind throws on the first id it cannot find, and the root must be a ConstraintLayout, since
 * bind casts it to that type.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityBookDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAppbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayoutCompat llImages;

    /**
     * Status-switching container from an outside view library; the element with this id must be
     * this class, or the assignment in bind fails with a cast error.
     */
    @NonNull
    public final MultiStateView msvKnowledgePoints;

    @NonNull
    public final TextView tvActionVip;

    @NonNull
    public final TextView tvCustomerService;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind after all seven lookups succeed, so no argument is null.
     */
    private ActivityBookDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAppbar,
            @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llImages,
            @NonNull MultiStateView msvKnowledgePoints, @NonNull TextView tvActionVip,
            @NonNull TextView tvCustomerService, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clAppbar = clAppbar;
        this.ivBack = ivBack;
        this.llImages = llImages;
        this.msvKnowledgePoints = msvKnowledgePoints;
        this.tvActionVip = tvActionVip;
        this.tvCustomerService = tvCustomerService;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes produce no layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false because with true the inflater returns the parent, and bind
        // would then search and cast the wrong view; the parent, if any, still supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the id of the first missing one is reported.
        int id;
        // Example: if iv_back is absent, cl_appbar is found, the second lookup returns null, and
        // the break leaves id at R.id.iv_back, so the message names iv_back and the last five ids
        // are never searched.
        missingId: {
            id = R.id.cl_appbar;
            ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
            if (clAppbar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_images;
            LinearLayoutCompat llImages = ViewBindings.findChildViewById(rootView, id);
            if (llImages == null) {
                break missingId;
            }

            id = R.id.msv_knowledge_points;
            MultiStateView msvKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
            if (msvKnowledgePoints == null) {
                break missingId;
            }

            id = R.id.tv_action_vip;
            TextView tvActionVip = ViewBindings.findChildViewById(rootView, id);
            if (tvActionVip == null) {
                break missingId;
            }

            id = R.id.tv_customer_service;
            TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerService == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout and must be that type; clAppbar is a separate
            // child that is also a ConstraintLayout, not the root itself.
            return new ActivityBookDetailBinding((ConstraintLayout) rootView, clAppbar, ivBack, llImages,
                    msvKnowledgePoints, tvActionVip, tvCustomerService, tvTitle);
        }
        // Converts the numeric id into its package:id/name form, so the thrown message names the
        // missing layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
