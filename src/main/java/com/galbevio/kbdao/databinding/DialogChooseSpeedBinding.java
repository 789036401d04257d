/*
 * Binds the dialog_choose_speed layout: a RelativeLayout root with the same six RadioButtons and
 * RadioGroup as DialogChooseSpeed2Binding, but without tv_cancel or view_diver. Callers get an
 * instance from inflate or bind. bind checks the seven children in field order and only then calls
 * the private constructor, so a returned binding never holds a null view.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class DialogChooseSpeedBinding implements ViewBinding {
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

  /**
   * rg is resolved by its own ID, separately from the buttons; bind does not check that the six
   * RadioButtons are children of this group.
   */
  @NonNull
  public final RadioGroup rg;

  private DialogChooseSpeedBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rb05,
      @NonNull RadioButton rb10, @NonNull RadioButton rb125, @NonNull RadioButton rb15,
      @NonNull RadioButton rb175, @NonNull RadioButton rb2, @NonNull RadioGroup rg) {
    this.rootView = rootView;
    this.rb05 = rb05;
    this.rb10 = rb10;
    this.rb125 = rb125;
    this.rb15 = rb15;
    this.rb175 = rb175;
    this.rb2 = rb2;
    this.rg = rg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back without LayoutParams built from
    // its layout_ attributes, and whoever later adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_speed, parent, false);
    // Passing attachToParent true requires a non-null parent; with a null parent, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSpeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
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

      return new DialogChooseSpeedBinding((RelativeLayout) rootView, rb05, rb10, rb125, rb15, rb175,
          rb2, rg);
    }
    // getResourceName turns the numeric ID left by the break into a full resource name, so the
    // error names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
