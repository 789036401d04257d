/*
 * Wraps the fragment_live_list layout, whose MultiStateView root doubles as the msvLives field,
 * and whose only looked-up child is the RecyclerView under rv_lives; bind throws with that id's
 * resource name if the child is missing.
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

public final class FragmentLiveListBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  /**
   * The same object as the root, taken by a cast in bind rather than found by a lookup.
   */
  @NonNull
  public final MultiStateView msvLives;

  @NonNull
  public final RecyclerView rvLives;

  private FragmentLiveListBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView msvLives, @NonNull RecyclerView rvLives) {
    this.rootView = rootView;
    this.msvLives = msvLives;
    this.rvLives = rvLives;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; either way, the returned binding wraps the new
    // root.
    View root = inflater.inflate(R.layout.fragment_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    MultiStateView msvLives = (MultiStateView) rootView;

    int id;
    missingId: {
      id = R.id.rv_lives;
      RecyclerView rvLives = ViewBindings.findChildViewById(rootView, id);
      if (rvLives == null) {
        break missingId;
      }

      // rootView fills both the root and msvLives, so getRoot and msvLives return the same view.
      return new FragmentLiveListBinding((MultiStateView) rootView, msvLives, rvLives);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
