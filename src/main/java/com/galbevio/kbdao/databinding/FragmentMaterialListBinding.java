/*
 * Binds the fragment_material_list layout, whose root is itself a MultiStateView holding a
 * RecyclerView. inflate creates the layout and passes it to bind, which checks the one required
 * child before building the instance.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;
import com.kennyc.view.MultiStateView;

public final class FragmentMaterialListBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView msvMaterial;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentMaterialListBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView msvMaterial, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.msvMaterial = msvMaterial;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the view with this field's id, so it is cast rather than searched for, and
      // msvMaterial and rootView refer to the same object. A root of another type throws
      // ClassCastException here, before any id check.
      MultiStateView msvMaterial = (MultiStateView) rootView;

      id = R.id.rv_content;
      // This is the only lookup, so it is the only id that can appear in the missing-view message.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the value getRoot returns and once as
      // msvMaterial.
      return new FragmentMaterialListBinding((MultiStateView) rootView, msvMaterial, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
