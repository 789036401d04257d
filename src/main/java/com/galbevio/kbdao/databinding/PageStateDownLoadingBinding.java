/*
 * Binds the download-progress page: an inner ConstraintLayout, a ProgressBar and two text views
 * under a ConstraintLayout root. Either inflate overload creates the tree from
 * R.layout.page_state_down_loading and gives its root to bind. bind resolves cl_loading_state,
 * seek_progress, tv_loading and tv_loading_state in that order. Success yields a binding whose
 * public fields never change, and the first missing id ends the search with a NullPointerException
 * naming it.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class PageStateDownLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadingState;

  /**
   * Typed as ProgressBar, so the view with id seek_progress must be a ProgressBar or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar seekProgress;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoadingState;

  /**
   * Private, so instances exist only after bind has confirmed all four views.
   */
  private PageStateDownLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadingState, @NonNull ProgressBar seekProgress,
      @NonNull TextView tvLoading, @NonNull TextView tvLoadingState) {
    this.rootView = rootView;
    this.clLoadingState = clLoadingState;
    this.seekProgress = seekProgress;
    this.tvLoading = tvLoading;
    this.tvLoadingState = tvLoadingState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStateDownLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStateDownLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens below, and
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.page_state_down_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStateDownLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so on a break, id identifies the lookup that
    // failed. This ordering also decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.cl_loading_state;
      ConstraintLayout clLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingState == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      ProgressBar seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_state;
      TextView tvLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new PageStateDownLoadingBinding((ConstraintLayout) rootView, clLoadingState,
          seekProgress, tvLoading, tvLoadingState);
    }
    // For example, with cl_loading_state present and seek_progress absent, the second check
    // breaks. The message names seek_progress, and the two text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
