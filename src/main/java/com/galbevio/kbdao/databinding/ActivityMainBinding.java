/*
 * Builds a typed holder for the views of the activity_main layout: a RelativeLayout root with a
 * CardView, a FrameLayout, a RadioGroup and five RadioButtons. Both inflate overloads end in bind,
 * which looks up every required view under the root and only then calls the private constructor,
 * so a returned instance always has all of its fields set. If any lookup fails, bind throws and no
 * binding is returned. The instance holds nothing beyond the view references it was given.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvMainNavigation;

  @NonNull
  public final FrameLayout flMainContent;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbLive;

  @NonNull
  public final RadioButton rbMaterial;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbTest;

  @NonNull
  public final RadioGroup rgMainNavigation;

  /**
   * Private, so bind is the only path to an instance; it stores the references it is handed
   * without checking them.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvMainNavigation,
      @NonNull FrameLayout flMainContent, @NonNull RadioButton rbHome, @NonNull RadioButton rbLive,
      @NonNull RadioButton rbMaterial, @NonNull RadioButton rbMine, @NonNull RadioButton rbTest,
      @NonNull RadioGroup rgMainNavigation) {
    this.rootView = rootView;
    this.cvMainNavigation = cvMainNavigation;
    this.flMainContent = flMainContent;
    this.rbHome = rbHome;
    this.rbLive = rbLive;
    this.rbMaterial = rbMaterial;
    this.rbMine = rbMine;
    this.rbTest = rbTest;
    this.rgMainNavigation = rgMainNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated on its own and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while attaching happens explicitly below.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so only the first missing view is reported: with both rb_live
    // and rb_test absent, the message names rb_live.
    missingId: {
      id = R.id.cv_main_navigation;
      CardView cvMainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (cvMainNavigation == null) {
        break missingId;
      }

      id = R.id.fl_main_content;
      FrameLayout flMainContent = ViewBindings.findChildViewById(rootView, id);
      if (flMainContent == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_live;
      RadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
        break missingId;
      }

      id = R.id.rb_material;
      RadioButton rbMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rbMaterial == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_test;
      RadioButton rbTest = ViewBindings.findChildViewById(rootView, id);
      if (rbTest == null) {
        break missingId;
      }

      id = R.id.rg_main_navigation;
      RadioGroup rgMainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rgMainNavigation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, for example
      // a root from another layout that happens to hold every id.
      return new ActivityMainBinding((RelativeLayout) rootView, cvMainNavigation, flMainContent,
          rbHome, rbLive, rbMaterial, rbMine, rbTest, rgMainNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message ends with the package-qualified name, such
    // as com.galbevio.kbdao:id/rb_live.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
