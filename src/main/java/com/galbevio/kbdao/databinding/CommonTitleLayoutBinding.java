/*
 * Holds the views of a shared title bar: a RelativeLayout root with a title container, several
 * left and right text views, a right-side image and three ViewStub placeholders. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves all ten children in a fixed
 * order and fails on the first one absent. The stub fields are captured once at bind time, so they
 * keep referring to the ViewStub objects even after a stub has replaced itself in the hierarchy.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class CommonTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommonImageRight;

  @NonNull
  public final RelativeLayout rlCommonTitle;

  /**
   * A ViewStub removes itself from its parent when inflated. This reference therefore supports one
   * inflate call, and later work must use the view that call returns; a second call throws because
   * the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub stubEptContent;

  /**
   * Subject to the same one-shot ViewStub rule as stubEptContent.
   */
  @NonNull
  public final ViewStub stubNetErrorContent;

  /**
   * Subject to the same one-shot ViewStub rule as stubEptContent.
   */
  @NonNull
  public final ViewStub stubSysErrorContent;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvCommonTitleLeft;

  @NonNull
  public final TextView tvCommonTitleLeftText;

  @NonNull
  public final TextView tvCommonTitleRight;

  /**
   * Has its own ID, separate from tvCommonTitleRight, and bind requires both to exist before it
   * returns a holder.
   */
  @NonNull
  public final TextView tvCommonTitleTight;

  /**
   * Private, so instances come only from bind, which passes every child after checking that none
   * is null.
   */
  private CommonTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommonImageRight, @NonNull RelativeLayout rlCommonTitle,
      @NonNull ViewStub stubEptContent, @NonNull ViewStub stubNetErrorContent,
      @NonNull ViewStub stubSysErrorContent, @NonNull TextView tvCommonTitle,
      @NonNull TextView tvCommonTitleLeft, @NonNull TextView tvCommonTitleLeftText,
      @NonNull TextView tvCommonTitleRight, @NonNull TextView tvCommonTitleTight) {
    this.rootView = rootView;
    this.ivCommonImageRight = ivCommonImageRight;
    this.rlCommonTitle = rlCommonTitle;
    this.stubEptContent = stubEptContent;
    this.stubNetErrorContent = stubNetErrorContent;
    this.stubSysErrorContent = stubSysErrorContent;
    this.tvCommonTitle = tvCommonTitle;
    this.tvCommonTitleLeft = tvCommonTitleLeft;
    this.tvCommonTitleLeftText = tvCommonTitleLeftText;
    this.tvCommonTitleRight = tvCommonTitleRight;
    this.tvCommonTitleTight = tvCommonTitleTight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the RelativeLayout root, not the parent, is what bind receives.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.common_title_layout, parent, false);
    // With a null parent and a true flag, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
    // Checks run from iv_common_image_right through tv_common_title_tight as written, and the
    // exception names only the first failure. For example, a layout missing both
    // stub_net_error_content and tv_common_title reports the stub.
    missingId: {
      id = R.id.iv_common_image_right;
      ImageView ivCommonImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonImageRight == null) {
        break missingId;
      }

      id = R.id.rl_common_title;
      RelativeLayout rlCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonTitle == null) {
        break missingId;
      }

      // If a stub was inflated before bind runs, it has already left the hierarchy, so this lookup
      // can fail and report the stub's ID.
      id = R.id.stub_ept_content;
      ViewStub stubEptContent = ViewBindings.findChildViewById(rootView, id);
      if (stubEptContent == null) {
        break missingId;
      }

      id = R.id.stub_net_error_content;
      ViewStub stubNetErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (stubNetErrorContent == null) {
        break missingId;
      }

      id = R.id.stub_sys_error_content;
      ViewStub stubSysErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (stubSysErrorContent == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_common_title_left;
      TextView tvCommonTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_common_title_left_text;
      TextView tvCommonTitleLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleLeftText == null) {
        break missingId;
      }

      id = R.id.tv_common_title_right;
      TextView tvCommonTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_common_title_tight;
      TextView tvCommonTitleTight = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleTight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new CommonTitleLayoutBinding((RelativeLayout) rootView, ivCommonImageRight,
          rlCommonTitle, stubEptContent, stubNetErrorContent, stubSysErrorContent, tvCommonTitle,
          tvCommonTitleLeft, tvCommonTitleLeftText, tvCommonTitleRight, tvCommonTitleTight);
    }
    // Converts the ID still held in id into its resource name, so the message points at the exact
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
