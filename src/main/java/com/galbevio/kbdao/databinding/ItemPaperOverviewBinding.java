/*
 * Gives typed access to the item_paper_overview layout: a ConstraintLayout root, one image view
 * and four text views. Either inflate overload creates the view tree and hands its root to bind.
 * bind resolves the five children in a set order and throws on the first absent one. On success it
 * passes all of them to the private constructor, so no field can be left unset.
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

public final class ItemPaperOverviewBinding implements ViewBinding {
  /**
   * Returned from getRoot. It must be a ConstraintLayout, because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by iv_vip_flag within this root's descendants only, so a view with that id elsewhere
   * on screen is never picked up.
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
   * Reachable only from bind, which calls it after every lookup has returned a view.
   */
  private ItemPaperOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipFlag,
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
  public static ItemPaperOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attachment, so the root has no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the item root. The conditional
    // addView below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_paper_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperOverviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // break exits this labelled block past the return. id is left at the failed lookup's value for
    // the message below.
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

      // ClassCastException is raised here if rootView is not a ConstraintLayout, even with all
      // children found.
      return new ItemPaperOverviewBinding((ConstraintLayout) rootView, ivVipFlag, tvContent,
          tvContent2, tvTitle, tvTo);
    }
    // The failing int id is turned into package:id/name text. For example, a missing tv_title
    // gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
