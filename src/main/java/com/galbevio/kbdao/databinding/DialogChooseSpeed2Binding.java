/*
 * Binds the dialog_choose_speed2 layout, whose RelativeLayout root holds six RadioButtons, a
 * RadioGroup, a tv_cancel TextView and a view_diver View. Both inflate overloads end in bind,
 * which looks up every child by ID before the private constructor runs. An instance therefore
 * exists only when all nine children were found, and each public field is then non-null. The
 * object keeps no state beyond these final references.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class DialogChooseSpeed2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rb05;

  @NonNull
  public final RadioButton rb10;

  @NonNull
  public final RadioButton rb125;

  @NonNull
  public final RadioButton rb15;

  @NonNull
  public final RadioButton rb175;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as plain View, so a view of any widget type carrying the view_diver ID satisfies this
   * field.
   */
  @NonNull
  public final View viewDiver;

  private DialogChooseSpeed2Binding(@NonNull RelativeLayout rootView, @NonNull RadioButton rb05,
      @NonNull RadioButton rb10, @NonNull RadioButton rb125, @NonNull RadioButton rb15,
      @NonNull RadioButton rb175, @NonNull RadioButton rb2, @NonNull RadioGroup rg,
      @NonNull TextView tvCancel, @NonNull View viewDiver) {
    this.rootView = rootView;
    this.rb05 = rb05;
    this.rb10 = rb10;
    this.rb125 = rb125;
    this.rb15 = rb15;
    this.rb175 = rb175;
    this.rb2 = rb2;
    this.rg = rg;
    this.tvCancel = tvCancel;
    this.viewDiver = viewDiver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSpeed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSpeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here because LayoutInflater.inflate would otherwise return
    // the parent instead of the inflated layout. The parent still supplies layout params, and
    // attaching happens by hand below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_choose_speed2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSpeed2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The label gives each failed lookup a jump to the error path while id still holds the ID that
    // failed. If rb_125 is absent, id stays R.id.rb_125 and the lookups for rb_15 onward never
    // run.
    missingId: {
      id = R.id.rb_05;
      RadioButton rb05 = ViewBindings.findChildViewById(rootView, id);
      if (rb05 == null) {
        break missingId;
      }

      id = R.id.rb_10;
      RadioButton rb10 = ViewBindings.findChildViewById(rootView, id);
      if (rb10 == null) {
        break missingId;
      }

      id = R.id.rb_125;
      RadioButton rb125 = ViewBindings.findChildViewById(rootView, id);
      if (rb125 == null) {
        break missingId;
      }

      id = R.id.rb_15;
      RadioButton rb15 = ViewBindings.findChildViewById(rootView, id);
      if (rb15 == null) {
        break missingId;
      }

      id = R.id.rb_175;
      RadioButton rb175 = ViewBindings.findChildViewById(rootView, id);
      if (rb175 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_diver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when all nine children were found.
      return new DialogChooseSpeed2Binding((RelativeLayout) rootView, rb05, rb10, rb125, rb15, rb175,
          rb2, rg, tvCancel, viewDiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
