/*
 * Holds the views of a confirm popup: a title and content text, a close icon, a divider line, a
 * cancel text, and a LinearLayout holding two text options. Inflating always ends in bind. bind
 * resolves the eight children in the order del, icon_close, line, ll_can_del, no_del, title,
 * tv_cancel, tv_content. It returns a holder with fixed references, or throws naming the first
 * absent child.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ConfirmPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView del;

  @NonNull
  public final ImageView iconClose;

  /**
   * Typed as plain View, so the lookup accepts whatever widget the layout places under the line
   * ID.
   */
  @NonNull
  public final View line;

  /**
   * Declared as LinearLayout, so a layout that uses another container type for ll_can_del fails
   * with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout llCanDel;

  @NonNull
  public final TextView noDel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance is built by bind after all eight lookups have returned views.
   */
  private ConfirmPopwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView del,
      @NonNull ImageView iconClose, @NonNull View line, @NonNull LinearLayout llCanDel,
      @NonNull TextView noDel, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.del = del;
    this.iconClose = iconClose;
    this.line = line;
    this.llCanDel = llCanDel;
    this.noDel = noDel;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Keeping attach false makes the inflated popup
    // root, not the parent, the view that bind receives.
    View root = inflater.inflate(R.layout.confirm_popwindow, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPopwindowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    // Only the first missing view is reported. If title and tv_content are both absent, the
    // message names title, which is checked sixth, ahead of tv_content in eighth place.
    missingId: {
      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_can_del;
      LinearLayout llCanDel = ViewBindings.findChildViewById(rootView, id);
      if (llCanDel == null) {
        break missingId;
      }

      id = R.id.no_del;
      TextView noDel = ViewBindings.findChildViewById(rootView, id);
      if (noDel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ConfirmPopwindowBinding((LinearLayout) rootView, del, iconClose, line, llCanDel,
          noDel, title, tvCancel, tvContent);
    }
    // Reads the name of the ID that broke out of the block above and puts it in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
