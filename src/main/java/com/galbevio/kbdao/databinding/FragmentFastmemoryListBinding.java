/*
 * Binds the fragment_fastmemory_list layout, whose root is a MultiStateView, and exposes that root
 * along with the RecyclerView found beneath it. Both inflate overloads pass the inflated root to
 * bind. bind casts the root, looks up the one required child by id, and then either builds the
 * binding or throws naming the missing id.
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

public final class FragmentFastmemoryListBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentFastmemoryListBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView msvKnowledgePoints, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.msvKnowledgePoints = msvKnowledgePoints;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastmemoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastmemoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing attach false makes inflate return the
    // MultiStateView root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_fastmemory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastmemoryListBinding bind(@NonNull View rootView) {
    // msvKnowledgePoints and rootView are the same object; a root that is not a MultiStateView
    // throws ClassCastException here.
    MultiStateView msvKnowledgePoints = (MultiStateView) rootView;

    int id;
    // A null lookup breaks out of this labeled block with id still set, so the code after the
    // block knows which view was absent.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentFastmemoryListBinding((MultiStateView) rootView, msvKnowledgePoints,
          rvContent);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking rv_content yields a
    // message ending in id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
