/*
 * Gives typed access to the item_paper_multi layout: a ConstraintLayout root with one image view
 * and four text views under fixed ids. inflate produces the root and passes it to bind. bind looks
 * up each child and throws at the first missing one, or else constructs the binding. The
 * references are set once in the private constructor and stay fixed for the life of the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemPaperMultiBinding implements ViewBinding {
  /**
   * Exposed by getRoot. The cast in bind requires item_paper_multi to start with a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved under iv_vip_flag, searching only the descendants of the root given to bind.
   */
  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so the only way in is bind, and only after all five lookups have succeeded.
   */
  private ItemPaperMultiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipFlag,
      @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull TextView tvTitle,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.ivVipFlag = ivVipFlag;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built during inflation; the caller supplies them when
    // adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item root rather than parent.
    // addView attaches only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_paper_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperMultiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // A missing child leaves this labelled block through break. At that point id holds that
    // child's id, which the code after the block reports.
    missingId: {
      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root cast happens last, so a non-ConstraintLayout root with all children present still
      // throws ClassCastException here.
      return new ItemPaperMultiBinding((ConstraintLayout) rootView, ivVipFlag, tvContent,
          tvContent2, tvTitle, tvTo);
    }
    // getResourceName maps the int id to package:id/name, so the message reads, for example,
    // "Missing required view with ID: " followed by text ending in id/tv_content2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
