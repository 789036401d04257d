/*
 * Binds the item_knowledge_video layout, whose root is a single TextView with no children to look
 * up. inflate creates it detached, optionally adds it to the parent, and bind wraps the root
 * itself.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevio.kbdao.R;

public final class ItemKnowledgeVideoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemKnowledgeVideoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeVideoBinding bind(@NonNull View rootView) {
    // There is no child lookup here to fail, so a null root is checked explicitly; a root that is
    // not a TextView throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemKnowledgeVideoBinding((TextView) rootView);
  }
}
