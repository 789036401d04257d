/*
 * Binds the activity_adjust_plan layout to typed fields for an activity. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up twelve child views by id and
 * passes them, with the root, to the private constructor. Every field is final and set once there,
 * so a binding either holds all of its views or is never created. bind stops at the first id it
 * cannot find and throws, and it casts the root to RelativeLayout, so the layout's top element
 * must be that type.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityAdjustPlanBinding implements ViewBinding {
    /**
     * Top element of the inflated layout, returned by getRoot; it is private, so callers reach it
     * only through that method.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView exit;

    @NonNull
    public final TextView filterTips;

    @NonNull
    public final ImageView filterTipsClose;

    @NonNull
    public final ImageView imBack;

    @NonNull
    public final LinearLayout llFilterTips;

    /**
     * Status-switching container from an outside view library; the layout element with this id
     * must be this class, or the assignment in bind fails with a cast error.
     */
    @NonNull
    public final MultiStateView msvKnowledgeContent;

    @NonNull
    public final RelativeLayout relaSort;

    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no argument is
     * null here.
     */
    private ActivityAdjustPlanBinding(@NonNull RelativeLayout rootView, @NonNull TextView exit,
            @NonNull TextView filterTips, @NonNull ImageView filterTipsClose, @NonNull ImageView imBack,
            @NonNull LinearLayout llFilterTips, @NonNull MultiStateView msvKnowledgeContent,
            @NonNull RelativeLayout relaSort, @NonNull RecyclerView rvFilter, @NonNull TabLayout tabLayout,
            @NonNull TextView tipText, @NonNull TextView title, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.exit = exit;
        this.filterTips = filterTips;
        this.filterTipsClose = filterTipsClose;
        this.imBack = imBack;
        this.llFilterTips = llFilterTips;
        this.msvKnowledgeContent = msvKnowledgeContent;
        this.relaSort = relaSort;
        this.rvFilter = rvFilter;
        this.tabLayout = tabLayout;
        this.tipText = tipText;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdjustPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root's layout_* attributes get no parent to
        // produce layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdjustPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true the inflater would return the
        // parent and bind would search the wrong view; the parent still supplies layout params,
        // and attaching happens below.
        View root = inflater.inflate(R.layout.activity_adjust_plan, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdjustPlanBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the id of the first missing one is reported.
        int id;
        // Any break jumps past the return to the throw below, with id still holding the id whose
        // lookup failed. Example: if filter_tips is absent, exit is found, the second lookup
        // returns null, and the message names filter_tips, while the last ten ids are never
        // searched.
        missingId: {
            id = R.id.exit;
            TextView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.filter_tips;
            TextView filterTips = ViewBindings.findChildViewById(rootView, id);
            if (filterTips == null) {
                break missingId;
            }

            id = R.id.filter_tips_close;
            ImageView filterTipsClose = ViewBindings.findChildViewById(rootView, id);
            if (filterTipsClose == null) {
                break missingId;
            }

            id = R.id.im_back;
            ImageView imBack = ViewBindings.findChildViewById(rootView, id);
            if (imBack == null) {
                break missingId;
            }

            id = R.id.ll_filter_tips;
            LinearLayout llFilterTips = ViewBindings.findChildViewById(rootView, id);
            if (llFilterTips == null) {
                break missingId;
            }

            id = R.id.msv_knowledge_content;
            MultiStateView msvKnowledgeContent = ViewBindings.findChildViewById(rootView, id);
            if (msvKnowledgeContent == null) {
                break missingId;
            }

            id = R.id.rela_sort;
            RelativeLayout relaSort = ViewBindings.findChildViewById(rootView, id);
            if (relaSort == null) {
                break missingId;
            }

            id = R.id.rv_filter;
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Assumes the layout's top element is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityAdjustPlanBinding((RelativeLayout) rootView, exit, filterTips, filterTipsClose, imBack,
                    llFilterTips, msvKnowledgeContent, relaSort, rvFilter, tabLayout, tipText, title, viewPager);
        }
        // Turns the numeric id into its package:id/name form, so the error message shows a
        // readable layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
