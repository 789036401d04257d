/*
 * Wraps the recycler_item_weak_knowledge layout, whose root is itself a WeakKnowledgeItemView with
 * no child views bound by id; inflate loads it and bind only checks and casts the root.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevio.kbdao.R;
import com.galbevio.kbdao.knowledge.WeakKnowledgeItemView;

public final class RecyclerItemWeakKnowledgeBinding implements ViewBinding {
  @NonNull
  private final WeakKnowledgeItemView rootView;

  private RecyclerItemWeakKnowledgeBinding(@NonNull WeakKnowledgeItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WeakKnowledgeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemWeakKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemWeakKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the item root, not the parent.
    View root = inflater.inflate(R.layout.recycler_item_weak_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemWeakKnowledgeBinding bind(@NonNull View rootView) {
    // Kept explicit because no lookup dereferences rootView, so a null root would otherwise yield
    // a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a WeakKnowledgeItemView, or this cast throws.
    return new RecyclerItemWeakKnowledgeBinding((WeakKnowledgeItemView) rootView);
  }
}
