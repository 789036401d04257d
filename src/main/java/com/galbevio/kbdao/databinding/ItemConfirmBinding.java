/*
 * Binds the item_confirm layout, whose root is a CardView holding one text view, to typed fields
 * through the same inflate-then-bind path as the other bindings.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ItemConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cvConfirm and rootView are the same object, because bind casts the root once for each of them.
   */
  @NonNull
  public final CardView cvConfirm;

  @NonNull
  public final TextView tvConfirm;

  private ItemConfirmBinding(@NonNull CardView rootView, @NonNull CardView cvConfirm,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cvConfirm = cvConfirm;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_confirm, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the view that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when tv_confirm exists.
      CardView cvConfirm = (CardView) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ItemConfirmBinding((CardView) rootView, cvConfirm, tvConfirm);
    }
    // Reached only when tv_confirm is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
