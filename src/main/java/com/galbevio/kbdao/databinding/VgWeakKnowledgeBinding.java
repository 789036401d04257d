/*
 * Binds an icon, a TagTextView title, a text view and a plain view from a layout inflated into the
 * caller's container, which becomes the root. inflate feeds that container to bind. bind then
 * fills the four fields in one pass, or throws naming the first id it could not find.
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
import com.lib.ui.view.tagtextview.TagTextView;

public final class VgWeakKnowledgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final TagTextView tagTvKnowledgeTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final View viewHeng;

  private VgWeakKnowledgeBinding(@NonNull View rootView, @NonNull ImageView ivGoto,
      @NonNull TagTextView tagTvKnowledgeTitle, @NonNull TextView tvDes, @NonNull View viewHeng) {
    this.rootView = rootView;
    this.ivGoto = ivGoto;
    this.tagTvKnowledgeTitle = tagTvKnowledgeTitle;
    this.tvDes = tvDes;
    this.viewHeng = viewHeng;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VgWeakKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because the annotation alone does not stop it at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vg_weak_knowledge, parent);
    return bind(parent);
  }

  @NonNull
  public static VgWeakKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_goto;
      ImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoto == null) {
        break missingId;
      }

      id = R.id.tag_tv_knowledge_title;
      // findChildViewById is generic, so the type comes from this assignment. A view with this id
      // that is not a TagTextView fails with ClassCastException here rather than returning null.
      TagTextView tagTvKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTvKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.view_heng;
      // viewHeng is bound as a plain View, so any view type with this id is accepted.
      View viewHeng = ViewBindings.findChildViewById(rootView, id);
      if (viewHeng == null) {
        break missingId;
      }

      return new VgWeakKnowledgeBinding(rootView, ivGoto, tagTvKnowledgeTitle, tvDes, viewHeng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
