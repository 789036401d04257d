/*
 * Binds the fg_local_material_list layout, rooted at a ConstraintLayout, to a LinearLayoutCompat,
 * a MultiStateView and a RecyclerView, each found by ID. inflate builds the tree and hands it to
 * bind. bind checks ll_tags, msv_material_list and rv_content in that order and throws on the
 * first one that is absent. Otherwise it builds a holder whose fields stay fixed for its lifetime.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class FgLocalMaterialListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTags;

  @NonNull
  public final MultiStateView msvMaterialList;

  @NonNull
  public final RecyclerView rvContent;

  private FgLocalMaterialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llTags, @NonNull MultiStateView msvMaterialList,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.llTags = llTags;
    this.msvMaterialList = msvMaterialList;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgLocalMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgLocalMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads layout params from parent. The root is
    // attached below when attachToParent is true, and that step throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.fg_local_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgLocalMaterialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tags;
      LinearLayoutCompat llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.msv_material_list;
      MultiStateView msvMaterialList = ViewBindings.findChildViewById(rootView, id);
      if (msvMaterialList == null) {
        break missingId;
      }

      // rv_content is searched under the root rather than inside msvMaterialList, so bind succeeds
      // whichever container holds it.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type, even after all three lookups succeed.
      return new FgLocalMaterialListBinding((ConstraintLayout) rootView, llTags, msvMaterialList,
          rvContent);
    }
    // Converts the id that failed into its resource name, for example ending in "id/ll_tags" when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
