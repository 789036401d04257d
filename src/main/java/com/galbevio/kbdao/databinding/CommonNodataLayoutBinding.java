/*
 * Binds common_nodata_layout, whose root is a LinearLayout, to two children: an inner LinearLayout
 * under ll_null_layout and a TextView under tv_null_message. inflate builds the tree and passes it
 * to bind. bind throws naming the first missing id, so a returned binding always has both views.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class CommonNodataLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from llNullLayout, which bind finds under the root, not as
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNullLayout;

  @NonNull
  public final TextView tvNullMessage;

  private CommonNodataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNullLayout, @NonNull TextView tvNullMessage) {
    this.rootView = rootView;
    this.llNullLayout = llNullLayout;
    this.tvNullMessage = tvNullMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNodataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. With attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.common_nodata_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNodataLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_null_layout is missing, tv_null_message is not searched and the message names
    // ll_null_layout.
    missingId: {
      id = R.id.ll_null_layout;
      LinearLayout llNullLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNullLayout == null) {
        break missingId;
      }

      id = R.id.tv_null_message;
      TextView tvNullMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNullMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new CommonNodataLayoutBinding((LinearLayout) rootView, llNullLayout, tvNullMessage);
    }
    // The first missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
