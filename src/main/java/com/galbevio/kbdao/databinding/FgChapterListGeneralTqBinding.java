/*
 * Binds the fg_chapter_list_general_tq layout, whose root is a MultiStateView that contains a
 * RecyclerView. getRoot and msvKnowledgePoints return the same object, so setting a state through
 * one is visible through the other. inflate passes the tree to bind, and rv_content is the only
 * view bind has to look up.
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

public final class FgChapterListGeneralTqBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView msvKnowledgePoints;

  @NonNull
  public final RecyclerView rvContent;

  private FgChapterListGeneralTqBinding(@NonNull MultiStateView rootView,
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
  public static FgChapterListGeneralTqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgChapterListGeneralTqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching, if asked for, happens by addView
    // below, and it throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fg_chapter_list_general_tq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgChapterListGeneralTqBinding bind(@NonNull View rootView) {
    // The root view itself is the knowledge-points state view.
    MultiStateView msvKnowledgePoints = (MultiStateView) rootView;

    // The cast above runs before any lookup, so a root that is not a MultiStateView fails with
    // ClassCastException before rv_content is searched.
    int id;
    missingId: {
      // rv_content is the only ID looked up, so it is the only name the exception below can
      // report.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The same root reference is passed twice: once as the private rootView and once as
      // msvKnowledgePoints.
      return new FgChapterListGeneralTqBinding((MultiStateView) rootView, msvKnowledgePoints,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
