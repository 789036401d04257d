/*
 * Connects the activity_order_detail layout to typed references for 26 of its views, most of them
 * TextViews laid out as key and value pairs. Either inflate method builds the tree from the layout
 * and hands the root to bind, which is the only caller of the private constructor. bind checks
 * every id in a fixed order and stops at the first one with no matching view. A caller gets either
 * a complete binding, whose final fields never change, or a NullPointerException naming that id.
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

/**
 * 订单详情
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The layout's root, typed as ConstraintLayout by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root by its own id; it is a separate view from rootView
   * even though both share a type.
   */
  @NonNull
  public final ConstraintLayout clAppbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLogisticsAddressKey;

  @NonNull
  public final TextView tvLogisticsAddressValue;

  @NonNull
  public final TextView tvLogisticsContactsKey;

  @NonNull
  public final TextView tvLogisticsContactsValue;

  @NonNull
  public final TextView tvLogisticsNumKey;

  @NonNull
  public final TextView tvLogisticsNumValue;

  /**
   * Required on its own: bind looks it up by its own id, so the layout needs this view in addition
   * to tvLogisticsNumValue.
   */
  @NonNull
  public final TextView tvLogisticsNumValueCopy;

  @NonNull
  public final TextView tvOrderDes;

  @NonNull
  public final TextView tvOrderDetailEndTimeKey;

  @NonNull
  public final TextView tvOrderDetailEndTimeValue;

  @NonNull
  public final TextView tvOrderDetailNumKey;

  @NonNull
  public final TextView tvOrderDetailNumValue;

  /**
   * Like the logistics copy view, a separate required view with its own id, not taken from
   * tvOrderDetailNumValue.
   */
  @NonNull
  public final TextView tvOrderDetailNumValueCopy;

  @NonNull
  public final TextView tvOrderDetailPayTypeKey;

  @NonNull
  public final TextView tvOrderDetailPayTypeValue;

  @NonNull
  public final TextView tvOrderDetailTimeKey;

  @NonNull
  public final TextView tvOrderDetailTimeValue;

  @NonNull
  public final TextView tvOrderDetailTitle;

  @NonNull
  public final TextView tvOrderFinalPrice;

  @NonNull
  public final TextView tvOrderLogisticsTitle;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderPrice;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewHeng1;

  @NonNull
  public final View viewHeng2;

  /**
   * Takes the root plus 26 child views in the order bind finds them; bind calls it only after
   * every lookup has returned a non-null view.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppbar, @NonNull ImageView ivBack,
      @NonNull TextView tvLogisticsAddressKey, @NonNull TextView tvLogisticsAddressValue,
      @NonNull TextView tvLogisticsContactsKey, @NonNull TextView tvLogisticsContactsValue,
      @NonNull TextView tvLogisticsNumKey, @NonNull TextView tvLogisticsNumValue,
      @NonNull TextView tvLogisticsNumValueCopy, @NonNull TextView tvOrderDes,
      @NonNull TextView tvOrderDetailEndTimeKey, @NonNull TextView tvOrderDetailEndTimeValue,
      @NonNull TextView tvOrderDetailNumKey, @NonNull TextView tvOrderDetailNumValue,
      @NonNull TextView tvOrderDetailNumValueCopy, @NonNull TextView tvOrderDetailPayTypeKey,
      @NonNull TextView tvOrderDetailPayTypeValue, @NonNull TextView tvOrderDetailTimeKey,
      @NonNull TextView tvOrderDetailTimeValue, @NonNull TextView tvOrderDetailTitle,
      @NonNull TextView tvOrderFinalPrice, @NonNull TextView tvOrderLogisticsTitle,
      @NonNull TextView tvOrderName, @NonNull TextView tvOrderPrice, @NonNull View viewHeng1,
      @NonNull View viewHeng2) {
    this.rootView = rootView;
    this.clAppbar = clAppbar;
    this.ivBack = ivBack;
    this.tvLogisticsAddressKey = tvLogisticsAddressKey;
    this.tvLogisticsAddressValue = tvLogisticsAddressValue;
    this.tvLogisticsContactsKey = tvLogisticsContactsKey;
    this.tvLogisticsContactsValue = tvLogisticsContactsValue;
    this.tvLogisticsNumKey = tvLogisticsNumKey;
    this.tvLogisticsNumValue = tvLogisticsNumValue;
    this.tvLogisticsNumValueCopy = tvLogisticsNumValueCopy;
    this.tvOrderDes = tvOrderDes;
    this.tvOrderDetailEndTimeKey = tvOrderDetailEndTimeKey;
    this.tvOrderDetailEndTimeValue = tvOrderDetailEndTimeValue;
    this.tvOrderDetailNumKey = tvOrderDetailNumKey;
    this.tvOrderDetailNumValue = tvOrderDetailNumValue;
    this.tvOrderDetailNumValueCopy = tvOrderDetailNumValueCopy;
    this.tvOrderDetailPayTypeKey = tvOrderDetailPayTypeKey;
    this.tvOrderDetailPayTypeValue = tvOrderDetailPayTypeValue;
    this.tvOrderDetailTimeKey = tvOrderDetailTimeKey;
    this.tvOrderDetailTimeValue = tvOrderDetailTimeValue;
    this.tvOrderDetailTitle = tvOrderDetailTitle;
    this.tvOrderFinalPrice = tvOrderFinalPrice;
    this.tvOrderLogisticsTitle = tvOrderLogisticsTitle;
    this.tvOrderName = tvOrderName;
    this.tvOrderPrice = tvOrderPrice;
    this.viewHeng1 = viewHeng1;
    this.viewHeng2 = viewHeng2;
  }

  /**
   * Returns the same ConstraintLayout that bind received, for callers to set as content or to add
   * to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params for the root,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives every lookup one shared exit. The break skips the return, and id
    // still holds the id that failed. Lookups follow alphabetical id order, so if both iv_back and
    // tv_order_price are missing, iv_back is reported.
    missingId: {
      id = R.id.cl_appbar;
      // The lookup returns its result cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out of the block.
      ConstraintLayout clAppbar = ViewBindings.findChildViewById(rootView, id);
      if (clAppbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_logistics_address_key;
      TextView tvLogisticsAddressKey = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsAddressKey == null) {
        break missingId;
      }

      id = R.id.tv_logistics_address_value;
      TextView tvLogisticsAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_logistics_contacts_key;
      TextView tvLogisticsContactsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsContactsKey == null) {
        break missingId;
      }

      id = R.id.tv_logistics_contacts_value;
      TextView tvLogisticsContactsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsContactsValue == null) {
        break missingId;
      }

      id = R.id.tv_logistics_num_key;
      TextView tvLogisticsNumKey = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNumKey == null) {
        break missingId;
      }

      id = R.id.tv_logistics_num_value;
      TextView tvLogisticsNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNumValue == null) {
        break missingId;
      }

      // The copy id is checked separately from tv_logistics_num_value, so a layout that has the
      // value but not the copy view still fails here.
      id = R.id.tv_logistics_num_value_copy;
      TextView tvLogisticsNumValueCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNumValueCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_des;
      TextView tvOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDes == null) {
        break missingId;
      }

      // The key and value views of each pair are separate lookups, so either one can be the
      // reported missing id.
      id = R.id.tv_order_detail_end_time_key;
      TextView tvOrderDetailEndTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailEndTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_end_time_value;
      TextView tvOrderDetailEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_num_key;
      TextView tvOrderDetailNumKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailNumKey == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_num_value;
      TextView tvOrderDetailNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailNumValue == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_num_value_copy;
      TextView tvOrderDetailNumValueCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailNumValueCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_pay_type_key;
      TextView tvOrderDetailPayTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailPayTypeKey == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_pay_type_value;
      TextView tvOrderDetailPayTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailPayTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_time_key;
      TextView tvOrderDetailTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_time_value;
      TextView tvOrderDetailTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_title;
      TextView tvOrderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_final_price;
      TextView tvOrderFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_logistics_title;
      TextView tvOrderLogisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLogisticsTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      // Declared as View, so the type check at this lookup always passes, and only a missing view
      // can stop bind here.
      id = R.id.view_heng1;
      View viewHeng1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHeng1 == null) {
        break missingId;
      }

      id = R.id.view_heng2;
      View viewHeng2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHeng2 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, clAppbar, ivBack,
          tvLogisticsAddressKey, tvLogisticsAddressValue, tvLogisticsContactsKey,
          tvLogisticsContactsValue, tvLogisticsNumKey, tvLogisticsNumValue, tvLogisticsNumValueCopy,
          tvOrderDes, tvOrderDetailEndTimeKey, tvOrderDetailEndTimeValue, tvOrderDetailNumKey,
          tvOrderDetailNumValue, tvOrderDetailNumValueCopy, tvOrderDetailPayTypeKey,
          tvOrderDetailPayTypeValue, tvOrderDetailTimeKey, tvOrderDetailTimeValue, tvOrderDetailTitle,
          tvOrderFinalPrice, tvOrderLogisticsTitle, tvOrderName, tvOrderPrice, viewHeng1, viewHeng2);
    }
    // Converts the numeric id to its full resource name, in the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the last lookup fails, the message reads "Missing required view with
    // ID: com.galbevio.kbdao:id/view_heng2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
