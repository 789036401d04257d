/*
 * Binds two icons and two text views that inflate places directly into the caller's parent, which
 * then serves as the root view. The constructor is private, so instances come only from bind,
 * which succeeds only when all four ids resolve under the root.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class VgMaterialRootHintViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMarkTrial;

  @NonNull
  public final TextView tvActionOpenVip;

  @NonNull
  public final TextView tvHintTitle;

  private VgMaterialRootHintViewBinding(@NonNull View rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMarkTrial, @NonNull TextView tvActionOpenVip,
      @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMarkTrial = ivMarkTrial;
    this.tvActionOpenVip = tvActionOpenVip;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VgMaterialRootHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the new views become parent's
    // children, and parent, not a fresh view, is what bind receives.
    inflater.inflate(R.layout.vg_material_root_hint_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VgMaterialRootHintViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_mark_trial;
      ImageView ivMarkTrial = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkTrial == null) {
        break missingId;
      }

      id = R.id.tv_action_open_vip;
      TextView tvActionOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvActionOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      return new VgMaterialRootHintViewBinding(rootView, ivDelete, ivMarkTrial, tvActionOpenVip,
          tvHintTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, so a missing mark icon yields a message ending in
    // id/iv_mark_trial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
