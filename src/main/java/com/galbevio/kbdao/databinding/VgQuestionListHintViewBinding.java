/*
 * Binds the two text views of a hint layout that is inflated into, and rooted at, the caller's
 * container. inflate and bind share one rule: the container must already contain, or receive,
 * views with both ids, otherwise bind throws.
 */
package com.galbevio.kbdao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevio.kbdao.R;

public final class VgQuestionListHintViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvActionOpenVip;

  @NonNull
  public final TextView tvHintTitle;

  private VgQuestionListHintViewBinding(@NonNull View rootView,
      @NonNull TextView tvActionOpenVip, @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.tvActionOpenVip = tvActionOpenVip;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VgQuestionListHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is only a compile-time hint; this keeps a null parent from
    // reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vg_question_list_hint_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VgQuestionListHintViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's resource. For example, if the
    // action text is present but the title is not, id is R.id.tv_hint_title when the block exits.
    missingId: {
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

      return new VgQuestionListHintViewBinding(rootView, tvActionOpenVip, tvHintTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
