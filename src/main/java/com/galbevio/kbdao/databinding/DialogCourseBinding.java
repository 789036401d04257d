/*
 * Binds the dialog_course layout, a RelativeLayout root with a close ImageView, two TextViews, an
 * ll LinearLayout and an ll_dlg view. inflate creates the tree, and bind resolves the five
 * children in field order. The private constructor runs only after every lookup returned a view,
 * so the public fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class DialogCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView course1;

  @NonNull
  public final TextView course2;

  @NonNull
  public final LinearLayout ll;

  /**
   * Typed as plain View, so bind accepts whatever widget carries the ll_dlg ID and no cast can
   * fail for this field.
   */
  @NonNull
  public final View llDlg;

  private DialogCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView course1, @NonNull TextView course2, @NonNull LinearLayout ll,
      @NonNull View llDlg) {
    this.rootView = rootView;
    this.close = close;
    this.course1 = course1;
    this.course2 = course2;
    this.ll = ll;
    this.llDlg = llDlg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the parent must be
    // non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.dialog_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that was not
    // found; a missing course2, for example, leaves id at R.id.course2.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.course1;
      TextView course1 = ViewBindings.findChildViewById(rootView, id);
      if (course1 == null) {
        break missingId;
      }

      id = R.id.course2;
      TextView course2 = ViewBindings.findChildViewById(rootView, id);
      if (course2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_dlg;
      View llDlg = ViewBindings.findChildViewById(rootView, id);
      if (llDlg == null) {
        break missingId;
      }

      // Casting the bound view to RelativeLayout throws ClassCastException if bind was handed a
      // root of another type.
      return new DialogCourseBinding((RelativeLayout) rootView, close, course1, course2, ll, llDlg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
