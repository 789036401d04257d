/*
 * Holds typed references to the two required views of the toast layout so callers never look them
 * up by id. Both inflate paths build the tree from R.layout.layout_toast and pass its root to
 * bind. bind checks each id in a set order and either returns a binding whose fields stay fixed or
 * throws naming the first id it could not find.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llToastContent;

  @NonNull
  public final TextView tips;

  /**
   * Private, so every instance comes from bind, and only after both lookups have succeeded.
   */
  private LayoutToastBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llToastContent, @NonNull TextView tips) {
    this.rootView = rootView;
    this.llToastContent = llToastContent;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachToRoot is false
    // and attaching is done by hand below. That means attachToParent true with a null parent makes
    // parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_toast_content;
      LinearLayout llToastContent = ViewBindings.findChildViewById(rootView, id);
      if (llToastContent == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a FrameLayout.
      return new LayoutToastBinding((FrameLayout) rootView, llToastContent, tips);
    }
    // For example, if ll_toast_content is found but tips is not, id was last set to R.id.tips. The
    // message then ends with the full resource name of tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
