/*
 * Binds the activity_weak_knowledge_list layout to six typed child references plus its
 * ConstraintLayout root. The inflate overloads create the layout and delegate to bind, which looks
 * up each child by ID and builds the binding only once all six are present. The first ID not found
 * is turned into its resource name and thrown in a NullPointerException, so no caller receives a
 * binding with a null view.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class ActivityWeakKnowledgeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipMark;

  /**
   * Typed as the com.kennyc MultiStateView. A different view class under msv_knowledge_list_weak
   * fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MultiStateView msvKnowledgeListWeak;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityWeakKnowledgeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ImageView ivBack, @NonNull ImageView ivVipMark,
      @NonNull MultiStateView msvKnowledgeListWeak, @NonNull RecyclerView rvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.ivBack = ivBack;
    this.ivVipMark = ivVipMark;
    this.msvKnowledgeListWeak = msvKnowledgeListWeak;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeakKnowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeakKnowledgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, so layout params come from the
    // parent while the returned root stays the layout's own. Attachment happens only through
    // addView below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weak_knowledge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeakKnowledgeListBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one breaks out and is reported.
    int id;
    // After a break, id still names the lookup that failed, and that value is what the message
    // reports. For example, if iv_vip_mark is the first absent child, id is R.id.iv_vip_mark even
    // though cl_appbar and iv_back were found.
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

      id = R.id.iv_vip_mark;
      ImageView ivVipMark = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMark == null) {
        break missingId;
      }

      id = R.id.msv_knowledge_list_weak;
      MultiStateView msvKnowledgeListWeak = ViewBindings.findChildViewById(rootView, id);
      if (msvKnowledgeListWeak == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views. The root cast assumes a
      // ConstraintLayout.
      return new ActivityWeakKnowledgeListBinding((ConstraintLayout) rootView, clAppbar, ivBack,
          ivVipMark, msvKnowledgeListWeak, rvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
