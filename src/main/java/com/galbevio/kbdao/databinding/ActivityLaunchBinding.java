/*
 * Binds the activity_launch layout, whose top-level RelativeLayout is also exposed as one of the
 * named views. inflate produces the tree and hands the root to bind. bind takes the root directly
 * for that field and looks up the remaining three children by id, throwing with the id's resource
 * name on the first one not found. rootView and activitySimpleJavaExample therefore refer to the
 * same object.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbevio.kbdao.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the one root layout.
   */
  @NonNull
  public final RelativeLayout activitySimpleJavaExample;

  @NonNull
  public final LinearLayout dotHorizontal;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ViewPager vpLoopAdvertisement;

  private ActivityLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySimpleJavaExample, @NonNull LinearLayout dotHorizontal,
      @NonNull TextView tvStart, @NonNull ViewPager vpLoopAdvertisement) {
    this.rootView = rootView;
    this.activitySimpleJavaExample = activitySimpleJavaExample;
    this.dotHorizontal = dotHorizontal;
    this.tvStart = tvStart;
    this.vpLoopAdvertisement = vpLoopAdvertisement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is the root itself, which findChildViewById could never return because it
      // searches only below the root, so it is taken by a direct cast. No null check is needed,
      // and id is first assigned at the next step, before any break can happen.
      RelativeLayout activitySimpleJavaExample = (RelativeLayout) rootView;

      id = R.id.dot_horizontal;
      LinearLayout dotHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dotHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.vp_loop_advertisement;
      ViewPager vpLoopAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (vpLoopAdvertisement == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding root and once as the named view.
      return new ActivityLaunchBinding((RelativeLayout) rootView, activitySimpleJavaExample,
          dotHorizontal, tvStart, vpLoopAdvertisement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
