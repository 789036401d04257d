/*
 * Gives typed access to the item_order layout: a ConstraintLayout root holding four text views and
 * one plain View. Both inflate overloads end in bind. bind checks the five children in a fixed
 * order and throws at the first absent id; otherwise it builds the binding with every reference
 * set. The fields are final, so one instance stays tied to one inflated view tree.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts to ConstraintLayout, so item_order must have that
   * class at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderDes;

  @NonNull
  public final TextView tvOrderFinalPrice;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * Declared as plain View, so any widget class placed under view_heng satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewHeng;

  /**
   * Private, so only bind creates instances, and only after each of the five lookups has returned
   * non-null.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOrderDes,
      @NonNull TextView tvOrderFinalPrice, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderTime, @NonNull View viewHeng) {
    this.rootView = rootView;
    this.tvOrderDes = tvOrderDes;
    this.tvOrderFinalPrice = tvOrderFinalPrice;
    this.tvOrderName = tvOrderName;
    this.tvOrderTime = tvOrderTime;
    this.viewHeng = viewHeng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachment off; the caller must add the root to a container
    // and give it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the returned view the item root. Attaching is left to addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // The order of the blocks below decides which id is reported when several views are missing.
    // For example, if both tv_order_name and view_heng are absent, only tv_order_name is named.
    missingId: {
      id = R.id.tv_order_des;
      TextView tvOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDes == null) {
        break missingId;
      }

      id = R.id.tv_order_final_price;
      TextView tvOrderFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.view_heng;
      View viewHeng = ViewBindings.findChildViewById(rootView, id);
      if (viewHeng == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException even though all
      // five children were found.
      return new ItemOrderBinding((ConstraintLayout) rootView, tvOrderDes, tvOrderFinalPrice,
          tvOrderName, tvOrderTime, viewHeng);
    }
    // getResourceName converts the saved int id into package:id/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
